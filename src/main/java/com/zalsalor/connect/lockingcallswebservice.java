/*
 * Wraps form-POST calls to a vehicle locking web service and turns its XML replies into callbacks
 * on a module the caller chooses. A caller runs _initialize with a BA, a target module and an
 * event prefix, assigns _username and _password, then calls a request method such as _getvehicles.
 * Each request starts an HttpJob named after its operation and returns at once. When the job
 * finishes, _jobdone is reached through callSub and feeds the body to a SaxParser, using the job
 * name as event prefix, so end-element events land in the matching ..._endelement method. Those
 * handlers fill shared current-record fields and lists, show a toast, and then either call back
 * the module with eventname plus a suffix or open the main activity on failure.
 */
package com.zalsalor.connect;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Holds one connection's credentials, callback target and download state. The instance passes
 * itself as the callback owner of every HttpJob it starts, so replies come back to this same
 * object.
 */
public class lockingcallswebservice extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance. The first instance to initialize loads it from
     * the class and later ones reuse it.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates this object's BA only once, so a repeated call keeps the existing BA. It then runs
     * _class_globals, which resets every field to its default; that is why _initialize calls it
     * before assigning the module and event name.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.zalsalor.connect.lockingcallswebservice");
            // Only the first instance scans the class; after that the table stays in the static
            // field.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", lockingcallswebservice.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Base address that every request appends its operation path to. It is set by _class_globals.
 */
public String _serverurl = "";
/**
 * _username and _password are encoded as CellNo and Password in every request except _addvehicles
 * and _addvehicle2. _class_globals leaves them empty, so they are sent empty until a caller
 * assigns them.
 */
public String _username = "";
public String _password = "";
/**
 * _module is the object whose subs receive callbacks, and _eventname is the prefix of each
 * callback name. For example, the prefix "lws" plus the suffix "_VehicleLocked" calls
 * "lws_VehicleLocked" on _module.
 */
public Object _module = null;
public String _eventname = "";
/**
 * Record being filled while a GetTimedLocks reply is parsed. Each VehicleId element replaces it
 * with a new one.
 */
public lockingcallswebservice._timelocks _currenttimelock = null;
/**
 * _downloadedtimelocks and _timelocktext receive the same record objects, one per TimedLockRule
 * element. _jobdone empties both before each GetTimedLocks reply is parsed.
 */
public anywheresoftware.b4a.objects.collections.List _downloadedtimelocks = null;
public anywheresoftware.b4a.objects.collections.List _timelocktext = null;
/**
 * Set True when _gettimedlocks starts. Only the timed-lock handler's null and non-empty VehicleId
 * branches set it back to False.
 */
public boolean _timelockdownloadinprogress = false;
/**
 * _currentvehicleparkalert, _currentvehicletimelock and _currentvehicle are the in-progress
 * records of the three kinds of vehicle list reply. Each starts afresh at a VehicleId element.
 */
public lockingcallswebservice._vehicleparkalert _currentvehicleparkalert = null;
public lockingcallswebservice._vehicletimelock _currentvehicletimelock = null;
public lockingcallswebservice._vehicle _currentvehicle = null;
/**
 * Shared by all four vehicle list replies. _jobdone empties both lists before parsing, so they
 * hold only the record type of the last reply: _vehicle, _vehicleparkalert or _vehicletimelock.
 */
public anywheresoftware.b4a.objects.collections.List _downloadedvehicles = null;
public anywheresoftware.b4a.objects.collections.List _vehicletext = null;
/**
 * Set True when any vehicle list request starts. It goes back to False only when a reply ends with
 * a non-empty VehicleId.
 */
public boolean _vehicledownloadinprogress = false;
/**
 * Text of the last AddVehicle reply that was not "error".
 */
public String _addvehiclepassword = "";
public lockingcallswebservice._vehicledetails _currentvehicledetails = null;
public boolean _vehicledetailsdownloadinprogress = false;
/**
 * Activity opened whenever a job fails or a command reply reports failure.
 */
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
/**
 * Posts an acknowledgement for one vehicle's timed-lock notification and returns at once. The
 * outcome arrives later through _jobdone and _acknowledgetimelocknotification_endelement. A null
 * vehicle id fails in URLEncoder before any job is posted.
 */
public String  _acknowledgetimelocknotification(String _vehicleid) throws Exception{
com.zalsalor.connect.httpjob _job = null;
String _data = "";
_timelockdownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
_job = new com.zalsalor.connect.httpjob();
// Passing this instance as the callback target is what brings the finished job back to JobDone
// here. The job name given here, not the URL path, later picks the reply handler.
_job._initialize(ba,"AcknowledgeTimeLockNotification",lockingcallswebservice.this);
_data = "";
// Each value is form-encoded. For example, with user "u", password "p&1" and id "42", the body is
// "CellNo=u&Password=p%261&VehicleId=42".
_data = "CellNo="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8");
_job._poststring(_serverurl+"/AcknowledgeTimeLockNotification",_data);
return "";
}
/**
 * Runs for every element that closes in the reply, but only an element named "string" counts. Its
 * text must equal "Ok" exactly, case included, for success, which raises eventname_Acknowledged on
 * the module. Any other text, including empty, shows a failure toast and opens the main activity.
 */
public String  _acknowledgetimelocknotification_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _s = _text.ToString();
// switchObjectToInt gives the index of the matching name, or -1 when there is none. Every other
// element name therefore matches no case and is ignored.
switch (BA.switchObjectToInt(_name,"string")) {
case 0: {
if ((_s).equals("Ok")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Acknowledged"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_Acknowledged");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to Acknowledge"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_main.getObject()));
 };
 break; }
}
;
return "";
}
/**
 * Creates a timed-lock rule from a day of week, a lock time and an unlock time. All three are sent
 * exactly as given, with no format check here.
 */
public String  _addtimedlockrule(String _vehicleid,String _dayofweek,String _locktime,String _unlocktime) throws Exception{
com.zalsalor.connect.httpjob _job = null;
String _data = "";
_job = new com.zalsalor.connect.httpjob();
_job._initialize(ba,"AddTimedLockRule",lockingcallswebservice.this);
_data = "";
// For example, day "Mon", lock "18:00" and unlock "06:00" append
// "&DayOfWeek=Mon&LockTime=18%3A00&UnlockTime=06%3A00" after the vehicle id.
_data = "CellNo="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8")+"&DayOfWeek="+java.net.URLEncoder.encode(_dayofweek,"UTF8")+"&LockTime="+java.net.URLEncoder.encode(_locktime,"UTF8")+"&UnlockTime="+java.net.URLEncoder.encode(_unlocktime,"UTF8");
_job._poststring(_serverurl+"/AddTimedLockRule",_data);
return "";
}
/**
 * Uses the same "string" check as the other command replies. "Ok" raises
 * eventname_TimedLockRuleCreated; any other text opens the main activity.
 */
public String  _addtimedlockrule_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _s = _text.ToString();
switch (BA.switchObjectToInt(_name,"string")) {
case 0: {
if ((_s).equals("Ok")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Rule Created"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_TimedLockRuleCreated");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to Create Rule"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_main.getObject()));
 };
 break; }
}
;
return "";
}
/**
 * Handles the reply to _addvehicles, whose job is named AddVehicle. Here failure is the exact text
 * "error", which only shows a toast. Any other text, even empty, counts as success: it is kept in
 * _addvehiclepassword and raises eventname_VehicleAdded.
 */
public String  _addvehicle_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _s = _text.ToString();
switch (BA.switchObjectToInt(_name,"string")) {
case 0: {
if ((_s).equals("error")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Incorrect Details"),anywheresoftware.b4a.keywords.Common.False);
 }else {
_addvehiclepassword = _s;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Vehicle Added Successfully"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_VehicleAdded");
 };
 break; }
}
;
return "";
}
/**
 * Sends an explicit cell number instead of _username, and no password. The body also carries the
 * registration, the account number and a ChangePassword value.
 */
public String  _addvehicle2(String _cellno,String _regno,String _accountno,String _changepassword) throws Exception{
com.zalsalor.connect.httpjob _job = null;
String _data = "";
_job = new com.zalsalor.connect.httpjob();
_job._initialize(ba,"AddVehicle2",lockingcallswebservice.this);
_data = "";
_data = "CellNo="+java.net.URLEncoder.encode(_cellno,"UTF8")+"&RegNo="+java.net.URLEncoder.encode(_regno,"UTF8")+"&AccountNo="+java.net.URLEncoder.encode(_accountno,"UTF8")+"&ChangePassword="+java.net.URLEncoder.encode(_changepassword,"UTF8");
_job._poststring(_serverurl+"/AddVehicle2",_data);
return "";
}
/**
 * Works like the AddVehicle handler but keeps nothing from the reply text. Any text except "error"
 * raises eventname_VehicleAdded2.
 */
public String  _addvehicle2_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _s = _text.ToString();
switch (BA.switchObjectToInt(_name,"string")) {
case 0: {
if ((_s).equals("error")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Incorrect Details"),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Account Verified"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_VehicleAdded2");
 };
 break; }
}
;
return "";
}
/**
 * The job is named AddVehicle, not AddVehicles, and that name is what routes the reply to
 * _addvehicle_endelement.
 */
public String  _addvehicles(String _cellno,String _regno,String _accountno) throws Exception{
com.zalsalor.connect.httpjob _job = null;
String _data = "";
_job = new com.zalsalor.connect.httpjob();
_job._initialize(ba,"AddVehicle",lockingcallswebservice.this);
_data = "";
_data = "CellNo="+java.net.URLEncoder.encode(_cellno,"UTF8")+"&RegNo="+java.net.URLEncoder.encode(_regno,"UTF8")+"&AccountNo="+java.net.URLEncoder.encode(_accountno,"UTF8");
_job._poststring(_serverurl+"/AddVehicle",_data);
return "";
}
/**
 * Resets every state field: empty credentials and event name, and a placeholder Object as module.
 * Records are created without Initialize, so their strings stay null, and the List wrappers are
 * not yet initialized; _initialize and _jobdone initialize them later.
 */
public String  _class_globals() throws Exception{
_serverurl = "https://logins.tracking.example/mobimap/lockingcalls.asmx";
_username = "";
_password = "";
_module = new Object();
_eventname = "";
// Records built with new but not Initialize have null fields. The list handlers test VehicleId for
// null to detect that no VehicleId element has been parsed since this reset.
_currenttimelock = new lockingcallswebservice._timelocks();
_downloadedtimelocks = new anywheresoftware.b4a.objects.collections.List();
_timelocktext = new anywheresoftware.b4a.objects.collections.List();
_timelockdownloadinprogress = false;
_currentvehicleparkalert = new lockingcallswebservice._vehicleparkalert();
_currentvehicletimelock = new lockingcallswebservice._vehicletimelock();
_currentvehicle = new lockingcallswebservice._vehicle();
_downloadedvehicles = new anywheresoftware.b4a.objects.collections.List();
_vehicletext = new anywheresoftware.b4a.objects.collections.List();
_vehicledownloadinprogress = false;
_addvehiclepassword = "";
_currentvehicledetails = new lockingcallswebservice._vehicledetails();
_vehicledetailsdownloadinprogress = false;
return "";
}
/**
 * Turns off timed locking for one vehicle. _disabletimelock_endelement handles the reply.
 */
public String  _disabletimelock(String _vehicleid) throws Exception{
com.zalsalor.connect.httpjob _job = null;
String _data = "";
_job = new com.zalsalor.connect.httpjob();
_job._initialize(ba,"DisableTimeLock",lockingcallswebservice.this);
_data = "";
_data = "CellNo="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8");
_job._poststring(_serverurl+"/DisableTimeLock",_data);
return "";
}
/**
 * "Ok" raises eventname_DisabledTimeLock; any other text shows a failure toast and opens the main
 * activity.
 */
public String  _disabletimelock_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _s = _text.ToString();
switch (BA.switchObjectToInt(_name,"string")) {
case 0: {
if ((_s).equals("Ok")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Disabled"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_DisabledTimeLock");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to Disable Timed Lock"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_main.getObject()));
 };
 break; }
}
;
return "";
}
/**
 * Turns on timed locking for one vehicle. _enabletimelock_endelement handles the reply.
 */
public String  _enabletimelock(String _vehicleid) throws Exception{
com.zalsalor.connect.httpjob _job = null;
String _data = "";
_job = new com.zalsalor.connect.httpjob();
_job._initialize(ba,"EnableTimeLock",lockingcallswebservice.this);
_data = "";
_data = "CellNo="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8");
_job._poststring(_serverurl+"/EnableTimeLock",_data);
return "";
}
/**
 * "Ok" raises eventname_EnabledTimeLock; any other text shows a failure toast and opens the main
 * activity.
 */
public String  _enabletimelock_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _s = _text.ToString();
switch (BA.switchObjectToInt(_name,"string")) {
case 0: {
if ((_s).equals("Ok")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Enabled"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_EnabledTimeLock");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to Enable Timed Lock"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_main.getObject()));
 };
 break; }
}
;
return "";
}
/**
 * Requests the timed-lock rules of one vehicle and marks that download as busy. The rules arrive
 * in _downloadedtimelocks once the closing ArrayOfTimedLockRule element is parsed.
 */
public String  _gettimedlocks(String _vehicleid) throws Exception{
com.zalsalor.connect.httpjob _job = null;
String _data = "";
_timelockdownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
_job = new com.zalsalor.connect.httpjob();
_job._initialize(ba,"GetTimedLocks",lockingcallswebservice.this);
_data = "";
_data = "CellNo="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8");
_job._poststring(_serverurl+"/GetTimedLocks",_data);
return "";
}
/**
 * Builds rules from a flat stream of end-element events. Each field's end copies its text into
 * _currenttimelock, the end of TimedLockRule appends that record, and the end of
 * ArrayOfTimedLockRule closes the reply.
 */
public String  _gettimedlocks_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _s = "";
_s = "";
_s = _text.ToString();
switch (BA.switchObjectToInt(_name,"VehicleId","TimedLockId","DayOfWeek","LockTime","UnlockTime","TimedLockRule","ArrayOfTimedLockRule")) {
// VehicleId starts a fresh record, so within each rule it has to end before the other fields. A
// field that ends before it is written into the previous record.
case 0: {
_currenttimelock = new lockingcallswebservice._timelocks();
_currenttimelock.Initialize();
_currenttimelock.VehicleId = _s;
 break; }
case 1: {
// The TimedLockId element fills the field named TimeLockId.
_currenttimelock.TimeLockId = _s;
 break; }
case 2: {
_currenttimelock.DayOfWeek = _s;
 break; }
case 3: {
_currenttimelock.LockTime = _s;
 break; }
case 4: {
_currenttimelock.UnlockTime = _s;
 break; }
case 5: {
// Appends the same record object to both lists.
_downloadedtimelocks.Add((Object)(_currenttimelock));
_timelocktext.Add((Object)(_currenttimelock));
 break; }
// The outcome is judged from the last record only. A null VehicleId (for example an empty array on
// the first download) still raises eventname_TimedLocksReceived with an empty list. An empty
// VehicleId keeps the flag set, shows a toast and opens the main activity. Any other value clears
// the flag and raises the event.
case 6: {
if (_currenttimelock.VehicleId== null) { 
_timelockdownloadinprogress = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_TimedLocksReceived");
 }else if((_currenttimelock.VehicleId).equals("")) { 
_timelockdownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("List Download Failed"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_main.getObject()));
 }else {
_timelockdownloadinprogress = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_TimedLocksReceived");
 };
 break; }
}
;
return "";
}
/**
 * Requests the account's vehicle list using only the stored credentials, and flags the vehicle
 * download as busy.
 */
public String  _getvehicles() throws Exception{
com.zalsalor.connect.httpjob _job = null;
String _data = "";
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
_job = new com.zalsalor.connect.httpjob();
_job._initialize(ba,"GetVehicles",lockingcallswebservice.this);
_data = "";
_data = "CellNo="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8");
_job._poststring(_serverurl+"/GetVehicles",_data);
return "";
}
/**
 * Follows the same record-building scheme as the timed-lock handler. It fills _vehicle records and
 * appends one at each VehicleList end.
 */
public String  _getvehicles_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _s = "";
_s = "";
_s = _text.ToString();
switch (BA.switchObjectToInt(_name,"VehicleId","RegNo","Description","Group","LockStatus","TimeLockStatus","VehicleList","ArrayOfVehicleList")) {
case 0: {
_currentvehicle = new lockingcallswebservice._vehicle();
_currentvehicle.Initialize();
_currentvehicle.VehicleId = _s;
 break; }
case 1: {
_currentvehicle.RegNo = _s;
 break; }
case 2: {
_currentvehicle.Description = _s;
 break; }
case 3: {
_currentvehicle.Group = _s;
 break; }
case 4: {
_currentvehicle.LockStatus = _s;
 break; }
case 5: {
_currentvehicle.TimeLockStatus = _s;
 break; }
case 6: {
_downloadedvehicles.Add((Object)(_currentvehicle));
_vehicletext.Add((Object)(_currentvehicle));
 break; }
case 7: {
// Unlike the timed-lock reply, a null VehicleId here means no vehicles: a toast is shown, the flag
// stays True and no event is raised. An empty ArrayOfVehicleList on a first download takes this
// branch, because _currentvehicle still has null fields.
if (_currentvehicle.VehicleId== null) { 
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Vehicles Loaded"),anywheresoftware.b4a.keywords.Common.False);
 }else if((_currentvehicle.VehicleId).equals("")) { 
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Vehicle Download Failed"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_main.getObject()));
 }else {
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_VehicleListReceived");
 };
 break; }
}
;
return "";
}
/**
 * Sends the same body as _getvehicles, but to the GetVehiclesLock operation. The reply fills the
 * same lists with _vehicle records.
 */
public String  _getvehicleslock() throws Exception{
com.zalsalor.connect.httpjob _job = null;
String _data = "";
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
_job = new com.zalsalor.connect.httpjob();
_job._initialize(ba,"GetVehiclesLock",lockingcallswebservice.this);
_data = "";
_data = "CellNo="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8");
_job._poststring(_serverurl+"/GetVehiclesLock",_data);
return "";
}
/**
 * Parses exactly like _getvehicles_endelement; only the success callback,
 * eventname_VehicleListLockReceived, differs.
 */
public String  _getvehicleslock_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _s = "";
_s = "";
_s = _text.ToString();
switch (BA.switchObjectToInt(_name,"VehicleId","RegNo","Description","Group","LockStatus","TimeLockStatus","VehicleList","ArrayOfVehicleList")) {
case 0: {
_currentvehicle = new lockingcallswebservice._vehicle();
_currentvehicle.Initialize();
_currentvehicle.VehicleId = _s;
 break; }
case 1: {
_currentvehicle.RegNo = _s;
 break; }
case 2: {
_currentvehicle.Description = _s;
 break; }
case 3: {
_currentvehicle.Group = _s;
 break; }
case 4: {
_currentvehicle.LockStatus = _s;
 break; }
case 5: {
_currentvehicle.TimeLockStatus = _s;
 break; }
case 6: {
_downloadedvehicles.Add((Object)(_currentvehicle));
_vehicletext.Add((Object)(_currentvehicle));
 break; }
case 7: {
if (_currentvehicle.VehicleId== null) { 
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Vehicles Loaded"),anywheresoftware.b4a.keywords.Common.False);
 }else if((_currentvehicle.VehicleId).equals("")) { 
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Vehicle Download Failed"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_main.getObject()));
 }else {
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_VehicleListLockReceived");
 };
 break; }
}
;
return "";
}
/**
 * Requests the park-alert vehicle list. Its _vehicleparkalert records replace whatever the shared
 * vehicle lists held.
 */
public String  _getvehiclesparkalert() throws Exception{
com.zalsalor.connect.httpjob _job = null;
String _data = "";
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
_job = new com.zalsalor.connect.httpjob();
_job._initialize(ba,"GetVehiclesParkAlert",lockingcallswebservice.this);
_data = "";
_data = "CellNo="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8");
_job._poststring(_serverurl+"/GetVehiclesParkAlert",_data);
return "";
}
/**
 * Uses different element names from the plain list: Enabled and Product instead of Group and
 * TimeLockStatus. VehicleListParkAlert closes each record.
 */
public String  _getvehiclesparkalert_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _s = "";
_s = "";
_s = _text.ToString();
switch (BA.switchObjectToInt(_name,"VehicleId","RegNo","Description","LockStatus","Enabled","Product","VehicleListParkAlert","ArrayOfVehicleListParkAlert")) {
case 0: {
_currentvehicleparkalert = new lockingcallswebservice._vehicleparkalert();
_currentvehicleparkalert.Initialize();
_currentvehicleparkalert.VehicleId = _s;
 break; }
case 1: {
_currentvehicleparkalert.RegNo = _s;
 break; }
case 2: {
_currentvehicleparkalert.Description = _s;
 break; }
case 3: {
_currentvehicleparkalert.LockStatus = _s;
 break; }
case 4: {
_currentvehicleparkalert.Enabled = _s;
 break; }
case 5: {
_currentvehicleparkalert.Product = _s;
 break; }
case 6: {
_downloadedvehicles.Add((Object)(_currentvehicleparkalert));
_vehicletext.Add((Object)(_currentvehicleparkalert));
 break; }
case 7: {
// Follows the outcome rules of the other vehicle lists, checked on _currentvehicleparkalert.
// Success raises eventname_VehicleListParkAlertReceived.
if (_currentvehicleparkalert.VehicleId== null) { 
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Vehicles Loaded"),anywheresoftware.b4a.keywords.Common.False);
 }else if((_currentvehicleparkalert.VehicleId).equals("")) { 
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Vehicle Download Failed"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_main.getObject()));
 }else {
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_VehicleListParkAlertReceived");
 };
 break; }
}
;
return "";
}
/**
 * Requests the timed-lock vehicle list. Its _vehicletimelock records also go into the shared
 * vehicle lists.
 */
public String  _getvehiclestimelock() throws Exception{
com.zalsalor.connect.httpjob _job = null;
String _data = "";
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
_job = new com.zalsalor.connect.httpjob();
_job._initialize(ba,"GetVehiclesTimeLock",lockingcallswebservice.this);
_data = "";
_data = "CellNo="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8");
_job._poststring(_serverurl+"/GetVehiclesTimeLock",_data);
return "";
}
/**
 * Fills _vehicletimelock records from TimeLockStatus, Enabled and Product, closing each at
 * VehicleListTimeLock. Success raises eventname_VehicleListTimeLockReceived.
 */
public String  _getvehiclestimelock_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _s = "";
_s = "";
_s = _text.ToString();
switch (BA.switchObjectToInt(_name,"VehicleId","RegNo","Description","TimeLockStatus","Enabled","Product","VehicleListTimeLock","ArrayOfVehicleListTimeLock")) {
case 0: {
_currentvehicletimelock = new lockingcallswebservice._vehicletimelock();
_currentvehicletimelock.Initialize();
_currentvehicletimelock.VehicleId = _s;
 break; }
case 1: {
_currentvehicletimelock.RegNo = _s;
 break; }
case 2: {
_currentvehicletimelock.Description = _s;
 break; }
case 3: {
_currentvehicletimelock.TimeLockStatus = _s;
 break; }
case 4: {
_currentvehicletimelock.Enabled = _s;
 break; }
case 5: {
_currentvehicletimelock.Product = _s;
 break; }
case 6: {
_downloadedvehicles.Add((Object)(_currentvehicletimelock));
_vehicletext.Add((Object)(_currentvehicletimelock));
 break; }
case 7: {
if (_currentvehicletimelock.VehicleId== null) { 
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Vehicles Loaded"),anywheresoftware.b4a.keywords.Common.False);
 }else if((_currentvehicletimelock.VehicleId).equals("")) { 
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Vehicle Download Failed"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_main.getObject()));
 }else {
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_VehicleListTimeLockReceived");
 };
 break; }
}
;
return "";
}
/**
 * Has to run before any request. innerInitialize resets all fields through _class_globals, so the
 * module and event name are assigned only after it. This method initializes the two downloaded
 * lists; _jobdone initializes the text lists before they are first filled.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _mymodule,String _myeventname) throws Exception{
innerInitialize(_ba);
_module = _mymodule;
_eventname = _myeventname;
_downloadedvehicles.Initialize();
_downloadedtimelocks.Initialize();
anywheresoftware.b4a.keywords.Common.LogImpl("810813447","LockingCallsWebService Initialized",0);
return "";
}
/**
 * Runs when an HttpJob started here finishes. On success it hands the body stream to a new
 * SaxParser with the job name as event prefix; a job named GetVehicles, for example, is parsed
 * into _getvehicles_endelement calls. A job name that matches no case leaves its body unparsed.
 * Any failed job shows "Failed" and opens the main activity.
 */
public String  _jobdone(com.zalsalor.connect.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _res = null;
anywheresoftware.b4a.objects.SaxParser _parser = null;
if (_job._success) { 
_res = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_res = _job._getinputstream();
_parser = new anywheresoftware.b4a.objects.SaxParser();
_parser.Initialize(ba);
switch (BA.switchObjectToInt(_job._jobname,"AddVehicle","AddVehicle2","GetVehicles","GetVehiclesLock","GetVehiclesParkAlert","GetVehiclesTimeLock","RemoveVehicle","LockVehicle","UnlockVehicle","GetTimedLocks","AddTimedLockRule","AcknowledgeTimeLockNotification","EnableTimeLock","DisableTimeLock")) {
case 0: {
_parser.Parse((java.io.InputStream)(_res.getObject()),"AddVehicle");
 break; }
case 1: {
_parser.Parse((java.io.InputStream)(_res.getObject()),"AddVehicle2");
 break; }
// List replies empty the shared vehicle lists first, so each reply's records replace the previous
// ones.
case 2: {
_downloadedvehicles.Initialize();
_vehicletext.Initialize();
_parser.Parse((java.io.InputStream)(_res.getObject()),"GetVehicles");
 break; }
case 3: {
_downloadedvehicles.Initialize();
_vehicletext.Initialize();
_parser.Parse((java.io.InputStream)(_res.getObject()),"GetVehiclesLock");
 break; }
case 4: {
_downloadedvehicles.Initialize();
_vehicletext.Initialize();
_parser.Parse((java.io.InputStream)(_res.getObject()),"GetVehiclesParkAlert");
 break; }
case 5: {
_downloadedvehicles.Initialize();
_vehicletext.Initialize();
_parser.Parse((java.io.InputStream)(_res.getObject()),"GetVehiclesTimeLock");
 break; }
case 6: {
_parser.Parse((java.io.InputStream)(_res.getObject()),"RemoveVehicle");
 break; }
case 7: {
_parser.Parse((java.io.InputStream)(_res.getObject()),"LockVehicle");
 break; }
case 8: {
_parser.Parse((java.io.InputStream)(_res.getObject()),"UnlockVehicle");
 break; }
case 9: {
// Both lists are cleared here, so each reply replaces the rules of the one before.
_downloadedtimelocks.Initialize();
_timelocktext.Initialize();
_parser.Parse((java.io.InputStream)(_res.getObject()),"GetTimedLocks");
 break; }
case 10: {
_parser.Parse((java.io.InputStream)(_res.getObject()),"AddTimedLockRule");
 break; }
case 11: {
_parser.Parse((java.io.InputStream)(_res.getObject()),"AcknowledgeTimeLockNotification");
 break; }
case 12: {
_parser.Parse((java.io.InputStream)(_res.getObject()),"EnableTimeLock");
 break; }
case 13: {
_parser.Parse((java.io.InputStream)(_res.getObject()),"DisableTimeLock");
 break; }
}
;
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_main.getObject()));
 };
// Releases the job on both paths. Parse runs the handlers before it returns, so the stream is no
// longer needed by this point.
_job._release();
return "";
}
/**
 * Posts to the /Lock path while the job keeps the name LockVehicle, which is the name _jobdone
 * matches on.
 */
public String  _lockvehicle(String _vehicleid) throws Exception{
com.zalsalor.connect.httpjob _job = null;
String _data = "";
_job = new com.zalsalor.connect.httpjob();
_job._initialize(ba,"LockVehicle",lockingcallswebservice.this);
_data = "";
_data = "CellNo="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8");
_job._poststring(_serverurl+"/Lock",_data);
return "";
}
/**
 * "Ok" raises eventname_VehicleLocked; any other text shows a failure toast and opens the main
 * activity.
 */
public String  _lockvehicle_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _s = _text.ToString();
switch (BA.switchObjectToInt(_name,"string")) {
case 0: {
if ((_s).equals("Ok")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Vehicle Lock Acknowledged"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_VehicleLocked");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Vehicle Lock Failed"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_main.getObject()));
 };
 break; }
}
;
return "";
}
/**
 * Removes one vehicle from the account. _removevehicle_endelement handles the reply.
 */
public String  _removevehicle(String _vehicleid) throws Exception{
com.zalsalor.connect.httpjob _job = null;
String _data = "";
_job = new com.zalsalor.connect.httpjob();
_job._initialize(ba,"RemoveVehicle",lockingcallswebservice.this);
_data = "";
_data = "CellNo="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8");
_job._poststring(_serverurl+"/RemoveVehicle",_data);
return "";
}
/**
 * "Ok" raises eventname_VehicleRemoved; any other text shows a failure toast and opens the main
 * activity.
 */
public String  _removevehicle_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _s = _text.ToString();
switch (BA.switchObjectToInt(_name,"string")) {
case 0: {
if ((_s).equals("Ok")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Vehicle Removed"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_VehicleRemoved");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to Remove Vehicle"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_main.getObject()));
 };
 break; }
}
;
return "";
}
/**
 * Posts to /UnLock, while the reply is routed by the job name UnlockVehicle.
 */
public String  _unlockvehicle(String _vehicleid) throws Exception{
com.zalsalor.connect.httpjob _job = null;
String _data = "";
_job = new com.zalsalor.connect.httpjob();
_job._initialize(ba,"UnlockVehicle",lockingcallswebservice.this);
_data = "";
_data = "CellNo="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8");
_job._poststring(_serverurl+"/UnLock",_data);
return "";
}
/**
 * "Ok" raises eventname_VehicleUnlocked; any other text shows a failure toast and opens the main
 * activity.
 */
public String  _unlockvehicle_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _s = _text.ToString();
switch (BA.switchObjectToInt(_name,"string")) {
case 0: {
if ((_s).equals("Ok")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Vehicle Unlock Acknowledged"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_VehicleUnlocked");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Vehicle Unlock Failed"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_main.getObject()));
 };
 break; }
}
;
return "";
}
/**
 * Entry point the BA uses to call subs by name. It records the sender, and only JOBDONE is
 * dispatched here, with the finished HttpJob as the first argument. Any other name returns
 * SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// HttpJob completion callbacks are routed to JobDone
if (BA.fastSubCompare(sub, "JOBDONE"))
	return _jobdone((com.zalsalor.connect.httpjob) args[0]);
return BA.SubDelegator.SubNotFound;
}
/**
 * One timed-lock rule held as text fields. Initialize sets every string to empty and IsInitialized
 * to true, while a record made with new alone keeps null strings, and the list handlers rely on
 * that difference.
 */
public static class _timelocks{
public boolean IsInitialized;
public String VehicleId;
public String TimeLockId;
public String DayOfWeek;
public String LockTime;
public String UnlockTime;
public void Initialize() {
IsInitialized = true;
VehicleId = "";
TimeLockId = "";
DayOfWeek = "";
LockTime = "";
UnlockTime = "";
}
/**
 * Text form of the record, built by BA.TypeToString from its fields.
 */
@Override
		 public String toString() {
			 return BA.TypeToString(this, false);
		 }}
/**
 * One row of the park-alert vehicle list, filled by _getvehiclesparkalert_endelement.
 */
public static class _vehicleparkalert{
public boolean IsInitialized;
public String VehicleId;
public String RegNo;
public String Description;
public String LockStatus;
public String Enabled;
public String Product;
public void Initialize() {
IsInitialized = true;
VehicleId = "";
RegNo = "";
Description = "";
LockStatus = "";
Enabled = "";
Product = "";
}
@Override
		 public String toString() {
			 return BA.TypeToString(this, false);
		 }}
/**
 * One row of the timed-lock vehicle list, filled by _getvehiclestimelock_endelement.
 */
public static class _vehicletimelock{
public boolean IsInitialized;
public String VehicleId;
public String RegNo;
public String Description;
public String TimeLockStatus;
public String Enabled;
public String Product;
public void Initialize() {
IsInitialized = true;
VehicleId = "";
RegNo = "";
Description = "";
TimeLockStatus = "";
Enabled = "";
Product = "";
}
@Override
		 public String toString() {
			 return BA.TypeToString(this, false);
		 }}
/**
 * One row of the plain and lock vehicle lists, filled by _getvehicles_endelement and
 * _getvehicleslock_endelement.
 */
public static class _vehicle{
public boolean IsInitialized;
public String VehicleId;
public String RegNo;
public String Description;
public String Group;
public String LockStatus;
public String TimeLockStatus;
public void Initialize() {
IsInitialized = true;
VehicleId = "";
RegNo = "";
Description = "";
Group = "";
LockStatus = "";
TimeLockStatus = "";
}
@Override
		 public String toString() {
			 return BA.TypeToString(this, false);
		 }}
/**
 * Position and status record for one vehicle, held in _currentvehicledetails. Initialize sets its
 * thirteen text fields to empty.
 */
public static class _vehicledetails{
public boolean IsInitialized;
public String VehicleId;
public String Longitude;
public String Latitude;
public String IgnStatus;
public String LastPosTime;
public String Heading;
public String Speed;
public String LastMessage;
public String LastMessageTime;
public String Location;
public String Odometer;
public String Odometertime;
public String LockStatus;
public void Initialize() {
IsInitialized = true;
VehicleId = "";
Longitude = "";
Latitude = "";
IgnStatus = "";
LastPosTime = "";
Heading = "";
Speed = "";
LastMessage = "";
LastMessageTime = "";
Location = "";
Odometer = "";
Odometertime = "";
LockStatus = "";
}
@Override
		 public String toString() {
			 return BA.TypeToString(this, false);
		 }}
/**
 * Returns an empty string and does nothing else.
 */
public String  _lblviolations_click() throws Exception{
return "";
}
/**
 * Returns an empty string and does nothing else.
 */
public String  _btnviolations_click() throws Exception{
return "";
}
}
