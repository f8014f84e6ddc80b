/*
 * Sends three form POSTs to a web service (vehicle health list, contact list for one vehicle,
 * panic alarm) and turns each XML reply into toasts and callbacks on the owning module. Each
 * request method builds an httpjob that names this object as its target, so the reply returns
 * through _jobdone. _jobdone picks a parser prefix from the job name and feeds the response stream
 * to a SAX parser. The parser then calls the matching _<prefix>_endelement method per closing tag,
 * and those methods fill _currentvehicle or _currentcontact and append them to the shared lists.
 * _initialize must run before any request so that ba, the lists, _module and _eventname exist.
 */
package com.zalsalor.connect;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class panichealthcalls  extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by all instances: the first instance fills it from this class's
     * methods and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is created only once per instance, but a second call still reruns _class_globals
        // below, which resets every field it assigns.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.zalsalor.connect.panichealthcalls");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked directly by reflection; otherwise the runtime
        // raises the class_globals event. Both paths reset the fields to their defaults.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", com.zalsalor.connect.panichealthcalls.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
public String _serverurl = "";
public String _username = "";
public String _password = "";
public Object _module = null;
public String _eventname = "";
/**
 * Record being filled while a reply is parsed. Each id tag replaces it with a fresh instance, and
 * the later tags of that record write into it.
 */
public com.zalsalor.connect.panichealthcalls._panichealthvehicle _currentvehicle = null;
public com.zalsalor.connect.panichealthcalls._contactitem _currentcontact = null;
/**
 * _vehicletext and _downloadedvehicles receive the same record objects, so a change to a record
 * made through one list shows in the other.
 */
public anywheresoftware.b4a.objects.collections.List _vehicletext = null;
public anywheresoftware.b4a.objects.collections.List _downloadedvehicles = null;
public anywheresoftware.b4a.objects.collections.List _downloadedcontacts = null;
public anywheresoftware.b4a.objects.collections.List _contacttext = null;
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
_serverurl = "https://logins.tracking-service.example/mobimap/panichealth.asmx";
_username = "";
_password = "";
// Placeholder only; _initialize replaces it after this method has run.
_module = new Object();
_eventname = "";
_currentvehicle = new com.zalsalor.connect.panichealthcalls._panichealthvehicle();
_currentcontact = new com.zalsalor.connect.panichealthcalls._contactitem();
_vehicletext = new anywheresoftware.b4a.objects.collections.List();
_downloadedvehicles = new anywheresoftware.b4a.objects.collections.List();
_downloadedcontacts = new anywheresoftware.b4a.objects.collections.List();
_contacttext = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public String  _getcontactlist(String _vehicleid) throws Exception{
com.zalsalor.connect.httpjob _job = null;
String _data = "";
_job = new com.zalsalor.connect.httpjob();
// The job name GetContactList selects the contact branch in _jobdone and the parser prefix that
// routes tags to _getcontactlist_endelement.
_job._initialize(ba,"GetContactList",this);
// Each value is URL-encoded so that a character such as & cannot split the fields: vehicle id 12&3
// is sent as VehicleId=12%263.
_data = "CellNo="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8");
// Posting only starts the request; this method returns at once and the outcome arrives later
// through _jobdone.
_job._poststring(_serverurl+"/GetContactList",_data);
return "";
}
public String  _getcontactlist_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _element = "";
_element = "";
_element = _text.ToString();
// Tags not in this list map to -1 and match no case, so they are ignored.
switch (BA.switchObjectToInt(_name,"ContactId","Name","RelationShip","CellNo","ContactList","ArrayOfContactList")) {
case 0:
 // A new contact record starts with its id
_currentcontact = new com.zalsalor.connect.panichealthcalls._contactitem();
// Initialize sets every field to an empty string, so a field whose tag is missing from a record
// stays empty rather than null.
_currentcontact.Initialize();
_currentcontact.ContactId /*String*/  = _element;
 break;
case 1:
_currentcontact.Name /*String*/  = _element;
 break;
case 2:
_currentcontact.Relationship /*String*/  = _element;
 break;
case 3:
_currentcontact.CellNo /*String*/  = _element;
 break;
case 4:
// A record is stored only when its ContactList element closes, after its field tags; the same
// object goes into both lists.
_downloadedcontacts.Add((Object)(_currentcontact));
_contacttext.Add((Object)(_currentcontact));
 break;
// ContactId is null only if no ContactId tag has been read since _class_globals, because
// Initialize sets it to an empty string. An empty id means the last record's ContactId tag had no
// text; that case shows a failure toast and returns the user to the main activity.
case 5:
 // End of the whole list: report the result
if (_currentcontact.ContactId /*String*/ == null) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Contacts"),anywheresoftware.b4a.keywords.Common.False);
 }else if((_currentcontact.ContactId /*String*/ .equals(""))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Contact Download Failed"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_main.getObject()));
 }else {
// On success the sub named by _eventname plus the suffix is called on _module: event name PH calls
// PH_ContactListReceived, which can then read _downloadedcontacts.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_ContactListReceived");
 };
 break;
}
;
return "";
}
public String  _getvehiclehealth() throws Exception{
com.zalsalor.connect.httpjob _job = null;
String _data = "";
_job = new com.zalsalor.connect.httpjob();
_job._initialize(ba,"GetVehicleHealth",this);
_data = "CellNo="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8");
_job._poststring(_serverurl+"/GetVehicleHealth",_data);
return "";
}
public String  _getvehiclehealth_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _element = "";
_element = "";
_element = _text.ToString();
// Same scheme as the contact parser: a VehicleId tag opens a record, HealthList closes it, and
// ArrayOfHealthList ends the reply.
switch (BA.switchObjectToInt(_name,"VehicleId","RegNo","Description","LastMessage","HealthList","ArrayOfHealthList")) {
case 0:
 // A new vehicle record starts with its id
_currentvehicle = new com.zalsalor.connect.panichealthcalls._panichealthvehicle();
_currentvehicle.Initialize();
_currentvehicle.VehicleId /*String*/  = _element;
 break;
case 1:
_currentvehicle.RegNo /*String*/  = _element;
 break;
case 2:
_currentvehicle.Description /*String*/  = _element;
 break;
case 3:
_currentvehicle.LastMessage /*String*/  = _element;
 break;
case 4:
_downloadedvehicles.Add((Object)(_currentvehicle));
_vehicletext.Add((Object)(_currentvehicle));
 break;
// _jobdone puts an uninitialized record here before parsing, so a null VehicleId means the reply
// held no VehicleId tag at all.
case 5:
 // End of the whole list: report the result
if (_currentvehicle.VehicleId /*String*/ == null) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Vehicles Loaded"),anywheresoftware.b4a.keywords.Common.False);
 }else if((_currentvehicle.VehicleId /*String*/ .equals(""))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Vehicle Download Failed"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_main.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_VehicleHealthReceived");
 };
 break;
}
;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _mymodule,String _myeventname) throws Exception{
innerInitialize(_ba);
// Assigned after innerInitialize because _class_globals, which runs inside it, resets _module and
// _eventname to their defaults.
_module = _mymodule;
_eventname = _myeventname;
// _class_globals only constructs the list objects; Initialize gives this one an empty backing
// list. The other lists are initialized in _jobdone before anything is added.
_downloadedvehicles.Initialize();
return "";
}
public String  _jobdone(com.zalsalor.connect.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _res = null;
anywheresoftware.b4a.objects.SaxParser _parser = null;
// A failed request skips parsing; the user gets a toast and is sent to the main activity.
if (_job._success /*boolean*/ ) { 
_res = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_res = _job._getinputstream /*anywheresoftware.b4a.objects.streams.File.InputStreamWrapper*/ ();
_parser = new anywheresoftware.b4a.objects.SaxParser();
_parser.Initialize(ba);
 // The parser raises <JobName>_EndElement for each closing tag
switch (BA.switchObjectToInt(_job._jobname,"GetVehicleHealth","Panic","GetContactList")) {
case 0:
// The lists are emptied before each parse, so a repeated download replaces the previous results
// instead of extending them.
_downloadedvehicles.Initialize();
_vehicletext.Initialize();
// A fresh uninitialized record leaves VehicleId null, which the end-of-list check in
// _getvehiclehealth_endelement reads as an empty reply.
_currentvehicle = new com.zalsalor.connect.panichealthcalls._panichealthvehicle();
_parser.Parse((java.io.InputStream)(_res.getObject()),"GetVehicleHealth");
 break;
case 1:
// The Panic reply fills no list; its handler only checks the text of the string element.
_parser.Parse((java.io.InputStream)(_res.getObject()),"Panic");
 break;
case 2:
_downloadedcontacts.Initialize();
_contacttext.Initialize();
_parser.Parse((java.io.InputStream)(_res.getObject()),"GetContactList");
 break;
}
;
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_main.getObject()));
 };
// Release runs on both the success and the failure path, after Parse has consumed the stream.
_job._release();
return "";
}
public String  _panic() throws Exception{
com.zalsalor.connect.httpjob _job = null;
String _data = "";
_job = new com.zalsalor.connect.httpjob();
_job._initialize(ba,"Panic",this);
// Only the credentials are posted, with no vehicle id, as in the health request.
_data = "CellNo="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8");
_job._poststring(_serverurl+"/Panic",_data);
return "";
}
public String  _panic_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _element = "";
_element = "";
_element = _text.ToString();
// The reply is a single string element. Only the exact text Ok counts as success, so ok, or Ok
// with surrounding whitespace, takes the failure branch.
switch (BA.switchObjectToInt(_name,"string")) {
case 0:
if ((_element).equals("Ok")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Panic Alarm Sent"),anywheresoftware.b4a.keywords.Common.True);
// PanicSent is raised only after the success toast; on failure the user is returned to the main
// activity instead.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_PanicSent");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Could Not Send Panic Alarm"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_main.getObject()));
 };
 break;
}
;
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored before dispatch so that the called sub can read it.
BA.senderHolder.set(sender);
// Only JOBDONE has a direct dispatch here; any other name returns the SubNotFound marker.
if (BA.fastSubCompare(sub, "JOBDONE"))
	return _jobdone((com.zalsalor.connect.httpjob) args[0]);
return BA.SubDelegator.SubNotFound;
}
/**
 * Contact record filled field by field by _getcontactlist_endelement; its fields stay null until
 * Initialize runs.
 */
public static class _contactitem{
public boolean IsInitialized;
public String ContactId;
public String Name;
public String Relationship;
public String CellNo;
public void Initialize() {
IsInitialized = true;
ContactId = "";
Name = "";
Relationship = "";
CellNo = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
/**
 * Vehicle record with the same lifecycle as _contactitem, filled by _getvehiclehealth_endelement.
 */
public static class _panichealthvehicle{
public boolean IsInitialized;
public String VehicleId;
public String RegNo;
public String Description;
public String LastMessage;
public void Initialize() {
IsInitialized = true;
VehicleId = "";
RegNo = "";
Description = "";
LastMessage = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
}
