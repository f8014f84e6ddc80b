/*
 * Calls a reminder web service to download each vehicle's reminder settings, and to set or cancel
 * a reminder for one vehicle. Each request builds an httpjob that targets this object. _jobdone
 * receives the reply and hands the stream to a SAX parser, using the job name as prefix, so the
 * matching _<job>_endelement method runs per closing tag. The download fills
 * _downloadedvehiclesreminders through the shared _current record. Set and cancel only check for
 * an Ok string before raising ReminderSet or ReminderCancelled on the owning module. Failures here
 * only show a toast; no activity is started.
 */
package com.zalsalor.connect;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class remindercalls  extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is built once per instance, but later calls still rerun _class_globals, which resets
        // the fields below, including _module and _eventname.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.zalsalor.connect.remindercalls");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection, otherwise through the
        // class_globals event; either way the defaults are restored.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", com.zalsalor.connect.remindercalls.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
public String _serverurl = "";
public String _username = "";
public String _password = "";
public Object _module = null;
public String _eventname = "";
public anywheresoftware.b4a.objects.collections.List _downloadedvehiclesreminders = null;
/**
 * Record being filled by _getvehiclesreminders_endelement; it is replaced each time a VehicleId
 * tag closes.
 */
public com.zalsalor.connect.remindercalls._vehiclereminders _current = null;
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

public String  _cancelreminder(String _vehicleid,String _month) throws Exception{
com.zalsalor.connect.httpjob _job = null;
String _data = "";
_job = new com.zalsalor.connect.httpjob();
// The job name CancelReminder routes the reply in _jobdone to _cancelreminder_endelement.
_job._initialize(ba,"CancelReminder",this);
// Only the vehicle id is posted, and _month is not sent.
_data = "CellNo="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8");
// The call returns before any reply arrives. ReminderCancelled is raised later, and only if the
// server answers with the exact text Ok.
_job._poststring(_serverurl+"/CancelReminder",_data);
return "";
}
public String  _cancelreminder_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _element = "";
_element = "";
_element = _text.ToString();
switch (BA.switchObjectToInt(_name,"string")) {
case 0:
// Only the exact text Ok is success. Any other text in the string element gives the failure toast
// and no callback.
if ((_element).equals("Ok")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Reminder cancelled"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_ReminderCancelled");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to cancel reminder"),anywheresoftware.b4a.keywords.Common.False);
 };
 break;
}
;
return "";
}
public String  _class_globals() throws Exception{
_serverurl = "https://logins.tracking-service.example/mobimap/remindercalls.asmx";
_username = "";
_password = "";
_module = new Object();
_eventname = "";
// Constructed here; it gets a backing list in _initialize and again before each download in
// _jobdone.
_downloadedvehiclesreminders = new anywheresoftware.b4a.objects.collections.List();
_current = new com.zalsalor.connect.remindercalls._vehiclereminders();
return "";
}
public String  _getvehiclesreminders() throws Exception{
com.zalsalor.connect.httpjob _job = null;
String _data = "";
_job = new com.zalsalor.connect.httpjob();
_job._initialize(ba,"GetVehiclesReminders",this);
_data = "CellNo="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8");
_job._poststring(_serverurl+"/GetVehiclesReminders",_data);
return "";
}
public String  _getvehiclesreminders_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _element = "";
_element = "";
_element = _text.ToString();
// Six field tags fill _current, VehicleList closes one record, and ArrayOfVehicleList ends the
// reply. Unlisted tags map to -1 and are ignored.
switch (BA.switchObjectToInt(_name,"VehicleId","RegNo","Description","ReminderStatus","Enabled","Product","VehicleList","ArrayOfVehicleList")) {
case 0:
 // A new vehicle record starts with its id
_current = new com.zalsalor.connect.remindercalls._vehiclereminders();
// Initialize sets all six fields to empty strings, so a tag missing from a record leaves that
// field empty, not null.
_current.Initialize();
_current.VehicleId /*String*/  = _element;
 break;
case 1:
_current.RegNo /*String*/  = _element;
 break;
case 2:
_current.Description /*String*/  = _element;
 break;
case 3:
_current.ReminderStatus /*String*/  = _element;
 break;
case 4:
_current.Enabled /*String*/  = _element;
 break;
case 5:
_current.Product /*String*/  = _element;
 break;
case 6:
// Added only when VehicleList closes, so each record is stored once, with every field its tags
// supplied.
_downloadedvehiclesreminders.Add((Object)(_current));
 break;
// VehicleId is null only while _current is still the uninitialized record from _class_globals,
// meaning no VehicleId tag has been read yet.
case 7:
 // End of the whole list: report the result
if (_current.VehicleId /*String*/ == null) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Vehicles Loaded"),anywheresoftware.b4a.keywords.Common.False);
 }else if((_current.VehicleId /*String*/ .equals(""))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Vehicle Download Failed"),anywheresoftware.b4a.keywords.Common.False);
 }else {
// With event name Rem this calls Rem_VehicleListReceived on _module, which can then read
// _downloadedvehiclesreminders.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_VehicleListReceived");
 };
 break;
}
;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _mymodule,String _myeventname) throws Exception{
innerInitialize(_ba);
_module = _mymodule;
// Assigned after innerInitialize, since _class_globals inside it resets these fields.
_eventname = _myeventname;
_downloadedvehiclesreminders.Initialize();
return "";
}
public String  _jobdone(com.zalsalor.connect.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _res = null;
anywheresoftware.b4a.objects.SaxParser _parser = null;
// On failure only a toast is shown; no handler runs and no list changes.
if (_job._success /*boolean*/ ) { 
_res = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_res = _job._getinputstream /*anywheresoftware.b4a.objects.streams.File.InputStreamWrapper*/ ();
_parser = new anywheresoftware.b4a.objects.SaxParser();
_parser.Initialize(ba);
 // The parser raises <JobName>_EndElement for each closing tag
switch (BA.switchObjectToInt(_job._jobname,"GetVehiclesReminders","SetReminder","CancelReminder")) {
case 0:
// Emptied before parsing so that each download replaces the previous list instead of appending to
// it.
_downloadedvehiclesreminders.Initialize();
_parser.Parse((java.io.InputStream)(_res.getObject()),"GetVehiclesReminders");
 break;
case 1:
_parser.Parse((java.io.InputStream)(_res.getObject()),"SetReminder");
 break;
case 2:
_parser.Parse((java.io.InputStream)(_res.getObject()),"CancelReminder");
 break;
}
;
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed"),anywheresoftware.b4a.keywords.Common.False);
 };
// Released on both paths, once the reply has been parsed or rejected.
_job._release();
return "";
}
public String  _setreminder(String _vehicleid,String _month) throws Exception{
com.zalsalor.connect.httpjob _job = null;
String _data = "";
_job = new com.zalsalor.connect.httpjob();
_job._initialize(ba,"SetReminder",this);
// Month is URL-encoded like the other fields: month 3 is sent as Month=3, and vehicle id A B as
// VehicleId=A+B.
_data = "CellNo="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8")+"&Month="+java.net.URLEncoder.encode(_month,"UTF8");
_job._poststring(_serverurl+"/SetReminder",_data);
return "";
}
public String  _setreminder_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _element = "";
_element = "";
_element = _text.ToString();
switch (BA.switchObjectToInt(_name,"string")) {
case 0:
// Success raises ReminderSet on _module; failure only shows a toast.
if ((_element).equals("Ok")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Reminder set"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_ReminderSet");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to set reminder"),anywheresoftware.b4a.keywords.Common.False);
 };
 break;
}
;
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only JOBDONE is dispatched directly; any other name returns SubNotFound.
if (BA.fastSubCompare(sub, "JOBDONE"))
	return _jobdone((com.zalsalor.connect.httpjob) args[0]);
return BA.SubDelegator.SubNotFound;
}
/**
 * Reminder fields for one vehicle, all held as text, including Enabled. They stay null until
 * Initialize runs.
 */
public static class _vehiclereminders{
public boolean IsInitialized;
public String VehicleId;
public String RegNo;
public String Description;
public String ReminderStatus;
public String Enabled;
public String Product;
public void Initialize() {
IsInitialized = true;
VehicleId = "";
RegNo = "";
Description = "";
ReminderStatus = "";
Enabled = "";
Product = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
}
