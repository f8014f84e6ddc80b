/*
 * Carries one web request's name, target, result fields and reply location, and passes the request
 * to httputils2service. _initialize must run first. It sets up the class BA, resets every field
 * through class_globals, then stores the name and target. _taskid names the file under
 * httputils2service._tempfolder that _getinputstream reads and _release deletes, so both calls
 * depend on it matching the stored reply.
 */
package com.zalsalor.connect;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * One web request. _poststring hands it to httputils2service, which runs it and then calls JobDone
 * on the target with this job. The reply body is read with _getinputstream until _release.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all jobs: the first job loads the sub table and later jobs reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only once per job, so calling _initialize again keeps it but still
        // resets the fields below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.zalsalor.connect.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Fields are reset directly in shell mode, and through the class_globals event otherwise.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.zalsalor.connect.httpjob.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public int _taskid = 0;
public com.zalsalor.connect.main _main = null;
public com.zalsalor.connect.starter _starter = null;
public com.zalsalor.connect.addvehicle _addvehicle = null;
public com.zalsalor.connect.violations _violations = null;
public com.zalsalor.connect.viewnotifications _viewnotifications = null;
public com.zalsalor.connect.trackvehicle _trackvehicle = null;
public com.zalsalor.connect.timedlockacknowledge _timedlockacknowledge = null;
public com.zalsalor.connect.unlockprompt _unlockprompt = null;
public com.zalsalor.connect.viewtrips _viewtrips = null;
public com.zalsalor.connect.charts _charts = null;
public com.zalsalor.connect.followme _followme = null;
public com.zalsalor.connect.highriskareas _highriskareas = null;
public com.zalsalor.connect.licensereminder _licensereminder = null;
public com.zalsalor.connect.panichealth _panichealth = null;
public com.zalsalor.connect.timelock _timelock = null;
public com.zalsalor.connect.vehiclelist _vehiclelist = null;
public com.zalsalor.connect.viewcontacts _viewcontacts = null;
public com.zalsalor.connect.firebasemessaging _firebasemessaging = null;
public com.zalsalor.connect.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_jobname = "";
_success = anywheresoftware.b4a.keywords.Common.False;
_errormessage = "";
_target = new Object();
_taskid = (int) (0);
return "";
}
/**
 * _name comes back as _jobname. _targetmodule is the class module whose JobDone gets the job.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _targetmodule;
return "";
}
/**
 * Sends _text as the body of a form POST (application/x-www-form-urlencoded), as it is.
 */
public String  _poststring(String _link,String _text) throws Exception{
// The text is encoded as UTF-8 bytes; for example "a=1&b=2" is sent as those 7 bytes.
httputils2service._submitjob(this,_link,_text.getBytes("UTF8"));
return "";
}
/**
 * The reply body, read from the file httputils2service stored it in.
 */
public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper  _getinputstream() throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
// The whole body is read into memory at once, so the stream stays readable after _release deletes
// the file. A missing file makes Files.readAllBytes throw. For example, _taskid 5 reads the file
// "5" in _tempfolder.
_in = (anywheresoftware.b4a.objects.streams.File.InputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper(), new java.io.ByteArrayInputStream(java.nio.file.Files.readAllBytes(new java.io.File(httputils2service._tempfolder,BA.NumberToString(_taskid)).toPath())));
return _in;
}
/**
 * Deletes the stored reply body.
 */
public String  _release() throws Exception{
// File.delete reports failure only by returning false, so a file that is missing or cannot be
// removed is silently left alone.
new java.io.File(httputils2service._tempfolder,BA.NumberToString(_taskid)).delete();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender for later Sender lookups; this method never runs a sub itself.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
