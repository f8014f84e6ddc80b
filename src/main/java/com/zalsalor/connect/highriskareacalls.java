/*
 * Wraps a remote web service for vehicle high-risk-area features and reports results back to the
 * owning module. Each request sub posts form-encoded credentials and ids through an httpjob named
 * after the web method; the finished job returns through callSub to _jobdone. _jobdone clears the
 * matching lists and SAX-parses the XML reply under that same name, so the parser invokes the
 * matching _endelement sub for each closing tag. Those subs fill a shared "current" record, append
 * it to the lists at the record's end tag, and at the array end tag call _eventname plus a suffix
 * on _module. _initialize must run first, and _username and _password must be set before any
 * request.
 */
package com.zalsalor.connect;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Instances are driven by the BA runtime: subs are looked up by name, and callbacks arrive through
 * callSub.
 */
public class highriskareacalls  extends B4AClass.ImplB4AClass implements BA.SubDelegator{
     /**
      * Sub lookup table shared by every instance; it is filled by reflection the first time any
      * instance initializes and reused afterwards.
      */
     private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA context only once per instance, but runs class_globals on every call, so
     * calling _initialize again resets credentials, lists and current records to their defaults.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.zalsalor.connect.highriskareacalls");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection; otherwise the runtime raises it
        // as the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", highriskareacalls.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Base address; each request appends "/" and the web method name to it.
 */
public String _serverurl = "";
/**
 * Sent as the CellNo form field with every request; empty until the caller sets it after
 * _initialize.
 */
public String _username = "";
public String _password = "";
/**
 * Callback target: CallSubNew invokes _eventname plus a suffix such as "_VehicleListReceived" on
 * this object.
 */
public Object _module = null;
public String _eventname = "";
/**
 * Record being assembled while a GetVehicles reply is parsed; each VehicleId tag replaces it with
 * a new one.
 */
public com.zalsalor.connect.highriskareacalls._vehiclehra _currentvehicle = null;
public com.zalsalor.connect.highriskareacalls._vehicleshighriskareas _currentvehiclehighriskarea = null;
/**
 * Shared by GetVehicles and GetVehiclesHighRiskAreas, so it holds _vehiclehra or
 * _vehicleshighriskareas records depending on which reply was parsed last.
 */
public anywheresoftware.b4a.objects.collections.List _downloadedvehicles = null;
/**
 * Receives the same record objects as _downloadedvehicles, not copies.
 */
public anywheresoftware.b4a.objects.collections.List _vehicletext = null;
public anywheresoftware.b4a.objects.collections.List _downloadedvehicleareas = null;
public anywheresoftware.b4a.objects.collections.List _areatext = null;
/**
 * Set true when a vehicle request starts and set false only when a reply ends with a non-empty
 * VehicleId; after an empty or failed reply it stays true.
 */
public boolean _vehicledownloadinprogress = false;
/**
 * Same pattern as _vehicledownloadinprogress, but for GetVehicleAreas.
 */
public boolean _vehicleareadownloadinprogress = false;
public String _addvehiclepassword = "";
public com.zalsalor.connect.highriskareacalls._vehicleareas _currentvehicleareas = null;
public com.zalsalor.connect.lockingcallswebservice._vehicledetails _currentvehicledetails = null;
public boolean _vehicledetailsdownloadinprogress = false;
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
 * One vehicle from a GetVehicles reply; Initialize sets every string to "" and marks it
 * initialized, and toString formats it through BA.TypeToString.
 */
public static class _vehiclehra{
public boolean IsInitialized;
public String VehicleId;
public String RegNo;
public String Description;
public String HighRiskAreaStatus;
public void Initialize() {
IsInitialized = true;
VehicleId = "";
RegNo = "";
Description = "";
HighRiskAreaStatus = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * One vehicle from a GetVehiclesHighRiskAreas reply, with Enabled and Product added to the
 * _vehiclehra fields.
 */
public static class _vehicleshighriskareas{
public boolean IsInitialized;
public String VehicleId;
public String RegNo;
public String Description;
public String HighRiskAreaStatus;
public String Enabled;
public String Product;
public void Initialize() {
IsInitialized = true;
VehicleId = "";
RegNo = "";
Description = "";
HighRiskAreaStatus = "";
Enabled = "";
Product = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * One area entry for a vehicle from a GetVehicleAreas reply.
 */
public static class _vehicleareas{
public boolean IsInitialized;
public String VehicleId;
public String AreaId;
public String AreaName;
public String VehicleAreaStatus;
public void Initialize() {
IsInitialized = true;
VehicleId = "";
AreaId = "";
AreaName = "";
VehicleAreaStatus = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Restores every global to its default and creates fresh, uninitialized lists and records; the new
 * records keep null strings until their Initialize runs.
 */
public String  _class_globals() throws Exception{
_serverurl = "https://logins.tracker.example/mobimap/highriskareacalls.asmx";
_username = "";
_password = "";
_module = new Object();
_eventname = "";
_currentvehicle = new _vehiclehra();
_currentvehiclehighriskarea = new _vehicleshighriskareas();
_downloadedvehicles = new anywheresoftware.b4a.objects.collections.List();
_vehicletext = new anywheresoftware.b4a.objects.collections.List();
_downloadedvehicleareas = new anywheresoftware.b4a.objects.collections.List();
_areatext = new anywheresoftware.b4a.objects.collections.List();
_vehicledownloadinprogress = false;
_vehicleareadownloadinprogress = false;
_addvehiclepassword = "";
_currentvehicleareas = new _vehicleareas();
_currentvehicledetails = new com.zalsalor.connect.lockingcallswebservice._vehicledetails();
_vehicledetailsdownloadinprogress = false;
return "";
}
/**
 * Fire-and-forget: it returns at once, and the outcome arrives later in _jobdone. The job name
 * must match a case in _jobdone, or the reply is never parsed.
 */
public String  _disablehighriskalarm(String _vehicleid) throws Exception{
httpjob _job = null;
String _params = "";
_job = new httpjob();
_job._initialize(ba,"DisableHighRiskAlarm",highriskareacalls.this);
// Values are URL-encoded as UTF-8, so a password "a b&c" is sent as "a+b%26c" and cannot break the
// field separators.
_params = "CellNo="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8");
_job._poststring(_serverurl+"/DisableHighRiskAlarm",_params);
return "";
}
/**
 * Handles a reply whose single "string" element carries the status. "Ok" notifies the owner
 * through the _HighRiskAlarmDisabled callback; any other text shows a toast and returns to the
 * main activity.
 */
public String  _disablehighriskalarm_endelement(String _uri,String _localname,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _content = "";
_content = _text.ToString();
// switchObjectToInt yields -1 for any other tag name, so wrapper elements fall through without
// effect.
switch (BA.switchObjectToInt(_localname,"string")) {
case 0: {
if ((_content).equals("Ok")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_HighRiskAlarmDisabled");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to Disable Alarm"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(main.getObject()));
 };
 break; }
}
;
return "";
}
/**
 * Posts the vehicle and area ids; the reply is handled by _disablehighriskarea_endelement.
 */
public String  _disablehighriskarea(String _vehicleid,String _areaid) throws Exception{
httpjob _job = null;
String _params = "";
_job = new httpjob();
_job._initialize(ba,"DisableHighRiskArea",highriskareacalls.this);
_params = "CellNo="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8")+"&AreaId="+java.net.URLEncoder.encode(_areaid,"UTF8");
_job._poststring(_serverurl+"/DisableHighRiskArea",_params);
return "";
}
/**
 * On "Ok" shows a toast and calls _HighRiskAreaDisabled on the owner; otherwise shows a toast and
 * goes back to the main activity.
 */
public String  _disablehighriskarea_endelement(String _uri,String _localname,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _content = "";
_content = _text.ToString();
switch (BA.switchObjectToInt(_localname,"string")) {
case 0: {
if ((_content).equals("Ok")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Area Excluded"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_HighRiskAreaDisabled");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to Disable Area"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(main.getObject()));
 };
 break; }
}
;
return "";
}
/**
 * Posts the vehicle id; the reply is handled by _enablehighriskalarm_endelement.
 */
public String  _enablehighriskalarm(String _vehicleid) throws Exception{
httpjob _job = null;
String _params = "";
_job = new httpjob();
_job._initialize(ba,"EnableHighRiskAlarm",highriskareacalls.this);
_params = "CellNo="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8");
_job._poststring(_serverurl+"/EnableHighRiskAlarm",_params);
return "";
}
/**
 * On "Ok" shows "Enabled" and calls _HighRiskAlarmEnabled on the owner; otherwise shows a toast
 * and goes to the main activity.
 */
public String  _enablehighriskalarm_endelement(String _uri,String _localname,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _content = "";
_content = _text.ToString();
switch (BA.switchObjectToInt(_localname,"string")) {
case 0: {
if ((_content).equals("Ok")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Enabled"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_HighRiskAlarmEnabled");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to Enable Alarm"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(main.getObject()));
 };
 break; }
}
;
return "";
}
/**
 * Posts the vehicle and area ids; the reply is handled by _enablehighriskarea_endelement.
 */
public String  _enablehighriskarea(String _vehicleid,String _areaid) throws Exception{
httpjob _job = null;
String _params = "";
_job = new httpjob();
_job._initialize(ba,"EnableHighRiskArea",highriskareacalls.this);
_params = "CellNo="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8")+"&AreaId="+java.net.URLEncoder.encode(_areaid,"UTF8");
_job._poststring(_serverurl+"/EnableHighRiskArea",_params);
return "";
}
/**
 * On "Ok" calls _HighRiskAreaEnabled without a toast; otherwise shows a toast and goes to the main
 * activity.
 */
public String  _enablehighriskarea_endelement(String _uri,String _localname,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _content = "";
_content = _text.ToString();
switch (BA.switchObjectToInt(_localname,"string")) {
case 0: {
if ((_content).equals("Ok")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_HighRiskAreaEnabled");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to Enable Area"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(main.getObject()));
 };
 break; }
}
;
return "";
}
/**
 * Marks the area download as running before the job is sent, so the flag is true while the reply
 * is pending.
 */
public String  _getvehicleareas(String _vehicleid) throws Exception{
httpjob _job = null;
String _params = "";
_vehicleareadownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
_job = new httpjob();
_job._initialize(ba,"GetVehicleAreas",highriskareacalls.this);
_params = "CellNo="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8");
_job._poststring(_serverurl+"/GetVehicleAreas",_params);
return "";
}
/**
 * Builds area records from end tags. The order matters: VehicleId must close first in each record
 * because it creates the new object, and the later fields are written onto whatever record is
 * current.
 */
public String  _getvehicleareas_endelement(String _uri,String _localname,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _content = "";
_content = _text.ToString();
switch (BA.switchObjectToInt(_localname,"VehicleId","AreaId","AreaName","VehicleAreaStatus","VehicleAreaList","ArrayOfVehicleAreaList")) {
case 0: {
// VehicleId starts a new record
_currentvehicleareas = new _vehicleareas();
_currentvehicleareas.Initialize();
_currentvehicleareas.VehicleId = _content;
 break; }
case 1: {
_currentvehicleareas.AreaId = _content;
 break; }
case 2: {
_currentvehicleareas.AreaName = _content;
 break; }
case 3: {
_currentvehicleareas.VehicleAreaStatus = _content;
 break; }
case 4: {
// The same object goes into both lists, so a change made through one list shows in the other.
_downloadedvehicleareas.Add((Object)(_currentvehicleareas));
_areatext.Add((Object)(_currentvehicleareas));
 break; }
case 5: {
// Judges the whole reply by the last record seen. _jobdone does not reset this record, so on a
// fresh instance a reply with no records leaves VehicleId null and shows "Failed". A record that
// was created but carries an empty VehicleId shows "Failed to Download Areas".
if (_currentvehicleareas.VehicleId== null) { 
_vehicleareadownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed"),anywheresoftware.b4a.keywords.Common.False);
 }else if(_currentvehicleareas.VehicleId.equals("")) { 
_vehicleareadownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to Download Areas"),anywheresoftware.b4a.keywords.Common.False);
 }else {
_vehicleareadownloadinprogress = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_AreaListReceived");
 }
 break; }
}
;
return "";
}
/**
 * Requests every vehicle for the stored credentials; the reply is handled by
 * _getvehicles_endelement.
 */
public String  _getvehicles() throws Exception{
httpjob _job = null;
String _params = "";
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
_job = new httpjob();
_job._initialize(ba,"GetVehicles",highriskareacalls.this);
_params = "CellNo="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8");
_job._poststring(_serverurl+"/GetVehicles",_params);
return "";
}
/**
 * Same record-building scheme as _getvehicleareas_endelement, using _vehiclehra records and the
 * VehicleList and ArrayOfVehicleList tags.
 */
public String  _getvehicles_endelement(String _uri,String _localname,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _content = "";
_content = _text.ToString();
switch (BA.switchObjectToInt(_localname,"VehicleId","RegNo","Description","HighRiskAreaStatus","VehicleList","ArrayOfVehicleList")) {
case 0: {
// VehicleId starts a new record
_currentvehicle = new _vehiclehra();
_currentvehicle.Initialize();
_currentvehicle.VehicleId = _content;
 break; }
case 1: {
_currentvehicle.RegNo = _content;
 break; }
case 2: {
_currentvehicle.Description = _content;
 break; }
case 3: {
_currentvehicle.HighRiskAreaStatus = _content;
 break; }
case 4: {
_downloadedvehicles.Add((Object)(_currentvehicle));
_vehicletext.Add((Object)(_currentvehicle));
 break; }
case 5: {
// _jobdone replaces _currentvehicle with an uninitialized record before parsing, so a reply with
// no VehicleList entries reaches this branch with VehicleId null and shows the long toast.
if (_currentvehicle.VehicleId== null) { 
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Vehicles Loaded OR Your Vehicles Do Not Have This Functionality"),anywheresoftware.b4a.keywords.Common.True);
 }else if(_currentvehicle.VehicleId.equals("")) { 
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Vehicle Download Failed"),anywheresoftware.b4a.keywords.Common.False);
 }else {
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_VehicleListReceived");
 }
 break; }
}
;
return "";
}
/**
 * Shares _vehicledownloadinprogress and the vehicle lists with _getvehicles, so running both at
 * once mixes their results.
 */
public String  _getvehicleshighriskareas() throws Exception{
httpjob _job = null;
String _params = "";
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
_job = new httpjob();
_job._initialize(ba,"GetVehiclesHighRiskAreas",highriskareacalls.this);
_params = "CellNo="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8");
_job._poststring(_serverurl+"/GetVehiclesHighRiskAreas",_params);
return "";
}
/**
 * Eight tags are matched here: six record fields, the record end tag, and the array end tag that
 * triggers the completion check.
 */
public String  _getvehicleshighriskareas_endelement(String _uri,String _localname,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _content = "";
_content = _text.ToString();
switch (BA.switchObjectToInt(_localname,"VehicleId","RegNo","Description","HighRiskAreaStatus","Enabled","Product","VehicleListHighRiskAreas","ArrayOfVehicleListHighRiskAreas")) {
case 0: {
// VehicleId starts a new record
_currentvehiclehighriskarea = new _vehicleshighriskareas();
_currentvehiclehighriskarea.Initialize();
_currentvehiclehighriskarea.VehicleId = _content;
 break; }
case 1: {
_currentvehiclehighriskarea.RegNo = _content;
 break; }
case 2: {
_currentvehiclehighriskarea.Description = _content;
 break; }
case 3: {
_currentvehiclehighriskarea.HighRiskAreaStatus = _content;
 break; }
case 4: {
_currentvehiclehighriskarea.Enabled = _content;
 break; }
case 5: {
_currentvehiclehighriskarea.Product = _content;
 break; }
case 6: {
// These records go into the same lists that GetVehicles fills, so readers must check which record
// type they receive.
_downloadedvehicles.Add((Object)(_currentvehiclehighriskarea));
_vehicletext.Add((Object)(_currentvehiclehighriskarea));
 break; }
case 7: {
// Unlike GetVehicles, _jobdone does not reset this record, so a null VehicleId here means that no
// record has ever been parsed by this instance.
if (_currentvehiclehighriskarea.VehicleId== null) { 
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Vehicles Loaded"),anywheresoftware.b4a.keywords.Common.True);
 }else if(_currentvehiclehighriskarea.VehicleId.equals("")) { 
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Vehicle Download Failed"),anywheresoftware.b4a.keywords.Common.False);
 }else {
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_VehicleListHighRiskAreasReceived");
 }
 break; }
}
;
return "";
}
/**
 * Must be the first call: it resets every global through innerInitialize and then stores the
 * callback target. It initializes the two download lists so callers can read them before any reply
 * arrives.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _mymodule,String _myeventname) throws Exception{
innerInitialize(_ba);
_module = _mymodule;
_eventname = _myeventname;
_downloadedvehicles.Initialize();
_downloadedvehicleareas.Initialize();
return "";
}
/**
 * Runs when an httpjob finishes. A successful job is parsed under its own job name; a failed one
 * shows "Failed" and returns to the main activity.
 */
public String  _jobdone(httpjob _job) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _res = null;
anywheresoftware.b4a.objects.SaxParser _parser = null;
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
_res = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_res = _job._getinputstream();
_parser = new anywheresoftware.b4a.objects.SaxParser();
_parser.Initialize(ba);
// The parse prefix selects which <prefix>_EndElement sub handles the response
switch (BA.switchObjectToInt(_job._jobname,"GetVehicles","GetVehiclesHighRiskAreas","GetVehicleAreas","DisableHighRiskAlarm","EnableHighRiskAlarm","DisableHighRiskArea","EnableHighRiskArea")) {
case 0: {
// Clearing both lists before parsing makes each reply replace the previous results instead of
// adding to them.
_downloadedvehicles.Initialize();
_vehicletext.Initialize();
_currentvehicle = new _vehiclehra();
_parser.Parse((java.io.InputStream)(_res.getObject()),"GetVehicles");
 break; }
// Clears the same lists as GetVehicles but leaves _currentvehiclehighriskarea as it was.
case 1: {
_downloadedvehicles.Initialize();
_vehicletext.Initialize();
_parser.Parse((java.io.InputStream)(_res.getObject()),"GetVehiclesHighRiskAreas");
 break; }
case 2: {
// Only the area lists are cleared; the vehicle lists keep their contents.
_downloadedvehicleareas.Initialize();
_areatext.Initialize();
_parser.Parse((java.io.InputStream)(_res.getObject()),"GetVehicleAreas");
 break; }
case 3: {
_parser.Parse((java.io.InputStream)(_res.getObject()),"DisableHighRiskAlarm");
 break; }
case 4: {
_parser.Parse((java.io.InputStream)(_res.getObject()),"EnableHighRiskAlarm");
 break; }
case 5: {
_parser.Parse((java.io.InputStream)(_res.getObject()),"DisableHighRiskArea");
 break; }
case 6: {
_parser.Parse((java.io.InputStream)(_res.getObject()),"EnableHighRiskArea");
 break; }
}
;
 }
else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(main.getObject()));
 };
// Runs on both success and failure, so every job is released exactly once after handling.
_job._release();
return "";
}
/**
 * Fast dispatch used by the runtime. Only JOBDONE is handled here, and its first argument is cast
 * to httpjob; every other name returns the SubNotFound marker.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender so the handler can see which object raised the call.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "JOBDONE"))
	return _jobdone((httpjob) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
