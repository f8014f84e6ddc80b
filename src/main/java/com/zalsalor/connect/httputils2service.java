/*
 * Sends form-encoded POST requests for httpjob objects on background threads and reports each
 * outcome back on the main thread. onReceive builds the shared processBA once and raises
 * receiver_receive, which points _tempfolder at the cache directory; post fails every job until
 * that folder is set. _submitjob numbers the job and starts a thread running post. post writes a
 * successful reply body to a file named by the task id, then posts _completejob to the handler,
 * which fills in the job and calls its target's JobDone. _taskcounter and _tempfolder are static
 * and shared by all jobs.
 */
package com.zalsalor.connect;

import anywheresoftware.b4a.BA;

/**
 * Runs the requests of httpjob objects. main creates it by name and calls onReceive(null, null),
 * which sets _tempfolder. Each request runs on a thread of its own; the finished job is handed
 * to its target's JobDone on the main thread.
 */
public class httputils2service extends android.content.BroadcastReceiver{
    static httputils2service mostCurrent;
	public static BA processBA;
    public static Class<?> getObject() {
		return httputils2service.class;
	}
    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
        mostCurrent = this;
        // processBA is created only on the first broadcast and reused afterwards. A null context,
        // as in the onReceive(null, null) call from main, falls back to BA.applicationContext.
        if (processBA == null) {
            processBA = new BA(context == null ? BA.applicationContext : context.getApplicationContext(), null, null, "com.zalsalor.connect", "com.zalsalor.connect.httputils2service");
            processBA.loadHtSubs(this.getClass());
        }
        BA.LogInfo("** Receiver (httputils2service) OnReceive **");
        processBA.raiseEvent(null, "receiver_receive", true);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public static String _tempfolder = "";
/**
 * Incremented before each submission, so the first job gets id 1. Only _process_globals sets it
 * back to 0, so ids stay distinct within a run until the int wraps past Integer.MAX_VALUE.
 */
public static int _taskcounter = 0;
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
public static String  _process_globals() throws Exception{
_tempfolder = "";
_taskcounter = (int) (0);
return "";
}
/**
 * Reply bodies are kept in the cache folder until their job is released.
 */
public static String  _receiver_receive(boolean _firsttime) throws Exception{
_tempfolder = BA.applicationContext.getCacheDir().getAbsolutePath();
return "";
}
/**
 * Posts data to link as a form. The job gets a task id, which names the file its reply goes to.
 */
public static String  _submitjob(final com.zalsalor.connect.httpjob _job,final String _link,final byte[] _data) throws Exception{
// Runs on the caller's thread before the worker starts, so the id exists before post uses it as a
// file name. Three submissions get ids 1, 2 and 3 and reply files "1", "2" and "3" in _tempfolder.
_taskcounter = (int) (_taskcounter+1);
_job._taskid = _taskcounter;
new Thread(new Runnable() {
    public void run() {
        post(_job, _link, _data);
    }}).start();
return "";
}
/**
 * Runs on the request thread. Any failure (refused connection, timeout, a status of 300 or more)
 * gives a failed job whose error message is the reason, or the error body the server sent.
 */
private static void post(final com.zalsalor.connect.httpjob _job, String _link, byte[] _data) {
    boolean success = false;
    String error = "";
    java.net.HttpURLConnection con = null;
    try {
        if (_tempfolder.equals(""))
            throw new IllegalStateException("httputils2service was not started.");
        con = (java.net.HttpURLConnection) new java.net.URL(_link).openConnection();
        con.setConnectTimeout(30000);
        con.setReadTimeout(30000);
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Sends the body with a fixed length of _data.length instead of chunking it. A null _data
        // throws here, and the catch below reports that as a failed job.
        con.setFixedLengthStreamingMode(_data.length);
        try (java.io.OutputStream out = con.getOutputStream()) {
            out.write(_data);
        }
        int status = con.getResponseCode();
        // Any status below 300 counts as success. REPLACE_EXISTING overwrites a file left behind
        // under the same task id.
        if (status < 300) {
            try (java.io.InputStream in = con.getInputStream()) {
                java.nio.file.Files.copy(in, new java.io.File(_tempfolder, BA.NumberToString(_job._taskid)).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
            success = true;
        } else {
            // getErrorStream can return null when there is no body. In that case, or when the body
            // is empty, the message becomes the status and its reason, for example "503 Service
            // Unavailable".
            java.io.InputStream in = con.getErrorStream();
            error = in == null ? "" : new String(in.readAllBytes(), "UTF8");
            if (error.equals(""))
                error = status + " " + con.getResponseMessage();
        }
    } catch (Throwable e) {
        // Throwable also catches the not-started IllegalStateException above, so the job fails
        // with that exception's toString as its message.
        error = e.toString();
    } finally {
        if (con != null)
            con.disconnect();
    }
    // The anonymous Runnable can capture only effectively final locals, so the results are copied
    // here.
    final boolean s = success;
    final String err = error;
    // Any exception from _completejob is rethrown as a RuntimeException on the handler's thread.
    BA.handler.post(new Runnable() {
        public void run() {
            try {
                _completejob(_job, s, err);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }});
}
/**
 * Runs on the main thread. The target receives the job through its JobDone sub.
 */
public static String  _completejob(com.zalsalor.connect.httpjob _job,boolean _success,String _errormessage) throws Exception{
// Both fields are set before the callback, so JobDone can read them from the job it receives.
_job._success = _success;
_job._errormessage = _errormessage;
((BA.SubDelegator) _job._target).callSub("JobDone", _job, new Object[]{(Object)(_job)});
return "";
}
}
