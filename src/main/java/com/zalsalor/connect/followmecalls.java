/*
 * Client for a follow-me web service. Each public request method posts a form to a named endpoint
 * under _serverurl. The form carries the stored cell number and password, and the httpjob is
 * tagged with the endpoint's name. When the job finishes, callSub routes JOBDONE to _jobdone,
 * which hands the XML reply to a SaxParser using the job name as the event prefix. Each closing
 * tag therefore lands in the matching _..._endelement handler. List replies are built tag by tag
 * into one shared current record, which is appended to a per-request list, and the closing array
 * tag triggers an <eventname>_... callback on the caller's module. Single-status replies call back
 * only on "Ok". _initialize must run before any request, because it creates ba, sets the callback
 * target and prepares the lists.
 */
package com.zalsalor.connect;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Holds the request credentials, the callback target, and one result list plus one busy flag for
 * each of the three list downloads. The nested record types are filled by the end-element
 * handlers.
 */
public class followmecalls extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * One past destination parsed from a PastLocation element. Its fields are null until Initialize
 * sets them to empty strings, and the ArrayOfPastLocation check reads a null LocationName as no
 * record ever having been parsed.
 */
public static class _pastlocations {
public boolean IsInitialized;
public String LocationName;
public String Longitude;
public String Latitude;
public void Initialize() {
IsInitialized = true;
LocationName = "";
Longitude = "";
Latitude = "";
}
@Override
 public String toString() {
return BA.TypeToString(this, false);
}}
/**
 * One saved destination parsed from a MyLocation element. The handlers create a new instance only
 * when a LocationId tag closes, so the instance from _class_globals keeps a null LocationId until
 * then.
 */
public static class _mylocations {
public boolean IsInitialized;
public String LocationId;
public String LocationName;
public String Longitude;
public String Latitude;
public void Initialize() {
IsInitialized = true;
LocationId = "";
LocationName = "";
Longitude = "";
Latitude = "";
}
@Override
 public String toString() {
return BA.TypeToString(this, false);
}}
/**
 * One vehicle row parsed from a VehicleList element. All fields stay as raw strings, including
 * Enabled and FollowMeStatus.
 */
public static class _vehiclesfollowmes {
public boolean IsInitialized;
public String VehicleId;
public String RegNo;
public String Description;
public String FollowMeStatus;
public String Enabled;
public String Product;
public void Initialize() {
IsInitialized = true;
VehicleId = "";
RegNo = "";
Description = "";
FollowMeStatus = "";
Enabled = "";
Product = "";
}
@Override
 public String toString() {
return BA.TypeToString(this, false);
}}
/**
 * Static, so the sub-name-to-method table is scanned by reflection the first time any instance
 * initializes and is reused by later instances.
 */
private static HashMap<String, Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
// ba is built only once per instance, so a repeated _initialize keeps the existing BA but still
// reruns the globals below.
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.zalsalor.connect.followmecalls");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// Both branches run _class_globals, which resets every field below to its default, including
// _module and the three lists.
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", followmecalls.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
public Common __c = null;
/**
 * Every endpoint path is appended to this base, for example _serverurl + "/GetMyDestinations".
 */
public String _serverurl = "";
/**
 * Sent as CellNo on every request. _class_globals leaves it empty and nothing in this class
 * assigns it.
 */
public String _username = "";
public String _password = "";
/**
 * Target of every CallSubNew result callback, with _eventname as the sub-name prefix. For example,
 * event name "FM" makes a successful start call FM_StartFollowMe on this module.
 */
public Object _module = null;
public String _eventname = "";
public followmecalls._pastlocations _pastlocation = null;
public followmecalls._mylocations _mylocation = null;
public followmecalls._vehiclesfollowmes _vehiclesfollowme = null;
public anywheresoftware.b4a.objects.collections.List _downloadedpastdestinations = null;
/**
 * Set True when GetPastDestinations is sent and cleared only when the reply ends with a non-empty
 * LocationName. It stays True after an empty or failed list.
 */
public boolean _pastdestinationsdownloadinprogress = false;
public anywheresoftware.b4a.objects.collections.List _downloadedmydestinations = null;
/**
 * Same rule for saved destinations: it is cleared only when the last parsed LocationId is
 * non-empty.
 */
public boolean _mydestinationsdownloadinprogress = false;
public anywheresoftware.b4a.objects.collections.List _downloadedvehiclesfollowme = null;
/**
 * Same rule for the vehicle list: it is cleared only when the last parsed VehicleId is non-empty.
 */
public boolean _vehiclesfollowmeinprogress = false;
public main _main = null;
public starter _starter = null;
public addvehicle _addvehicle = null;
public violations _violations = null;
public viewnotifications _viewnotifications = null;
public trackvehicle _trackvehicle = null;
public timedlockacknowledge _timedlockacknowledge = null;
public unlockprompt _unlockprompt = null;
public viewtrips _viewtrips = null;
public charts _charts = null;
public followme _followme = null;
public highriskareas _highriskareas = null;
public licensereminder _licensereminder = null;
public panichealth _panichealth = null;
public timelock _timelock = null;
public vehiclelist _vehiclelist = null;
public viewcontacts _viewcontacts = null;
public firebasemessaging _firebasemessaging = null;
public httputils2service _httputils2service = null;
/**
 * Sends the destination name as Base64 with "/" and "+" swapped for "_" and "-", prefixed with the
 * literal "BASE64", and form-encodes it like every other value. For example, "Home" is sent as
 * Name=BASE64SG9tZQ%3D%3D.
 */
public String  _adddestination(String _vehicleid,String _longitude,String _latitude,String _name) throws Exception{
httpjob _job = null;
String _encodedname = "";
_job = new httpjob();
// The job name must match a case in _jobdone, or the reply is never parsed and no callback fires.
_job._initialize(ba,"AddDestination",this);
// URL-safe Base64 of the destination name
_encodedname = new anywheresoftware.b4a.objects.StringUtils().EncodeBase64(_name.getBytes("UTF8"));
_encodedname = _encodedname.replace("/","_").replace("+","-");
// Each value is URL-encoded so that "&" or "=" inside a credential or coordinate cannot split the
// form body.
_job._poststring(_serverurl+"/AddDestination","CellNo="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8")+"&Longitude="+java.net.URLEncoder.encode(_longitude,"UTF8")+"&Latitude="+java.net.URLEncoder.encode(_latitude,"UTF8")+"&Name="+"BASE64"+java.net.URLEncoder.encode(_encodedname,"UTF8"));
// Returns before any reply; the outcome arrives later through _jobdone and
// _adddestination_endelement.
return "";
}
public String  _adddestination_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text1) throws Exception{
String _text = "";
_text = _text1.ToString();
// The "string" element carries the service status. The text of a "Message" element is shown to the
// user exactly as received.
switch (BA.switchObjectToInt(_name,"string","Message")) {
case 0: {
// Only an exact "Ok" notifies the caller. "error" and any other text produce the same failure
// toast with no callback.
if ((_text).equals("Ok")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_AddDestination");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Destination Added"),anywheresoftware.b4a.keywords.Common.True);
 }else if((_text).equals("error")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed To Add Destination"),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed To Add Destination"),anywheresoftware.b4a.keywords.Common.False);
 }
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_text),anywheresoftware.b4a.keywords.Common.True);
 break; }
}
return "";
}
public String  _cancelfollowme(String _vehicleid) throws Exception{
httpjob _job = null;
_job = new httpjob();
_job._initialize(ba,"CancelFollowMe",this);
_job._poststring(_serverurl+"/CancelFollowMe","CellNo="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8"));
return "";
}
public String  _cancelfollowme_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text1) throws Exception{
String _text = "";
_text = _text1.ToString();
// Only the "string" status element is handled; every other closing tag in the reply is ignored.
switch (BA.switchObjectToInt(_name,"string")) {
case 0: {
// As with the other status replies, the <eventname>_CancelFollowMe callback fires only on "Ok".
if ((_text).equals("Ok")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_CancelFollowMe");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Canceled Follow Me"),anywheresoftware.b4a.keywords.Common.True);
 }else if((_text).equals("error")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed To Cancel Follow Me"),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed To Cancel Follow Me"),anywheresoftware.b4a.keywords.Common.False);
 }
 break; }
}
return "";
}
public String  _class_globals() throws Exception{
_serverurl = "https://logins.fleet-service.example/app/followmecalls.asmx";
_username = "";
_password = "";
// _initialize replaces this with the caller's module, which is why it must assign _module after
// innerInitialize.
_module = new Object();
_eventname = "";
_pastlocation = new followmecalls._pastlocations();
_mylocation = new followmecalls._mylocations();
_vehiclesfollowme = new followmecalls._vehiclesfollowmes();
// These lists exist but are not usable until Initialize is called in _initialize.
_downloadedpastdestinations = new anywheresoftware.b4a.objects.collections.List();
_pastdestinationsdownloadinprogress = false;
_downloadedmydestinations = new anywheresoftware.b4a.objects.collections.List();
_mydestinationsdownloadinprogress = false;
_downloadedvehiclesfollowme = new anywheresoftware.b4a.objects.collections.List();
_vehiclesfollowmeinprogress = false;
return "";
}
public String  _getmydestinations(String _vehicleid) throws Exception{
httpjob _job = null;
// The flag goes up before the request, so a caller can see a download is pending until the reply
// is parsed.
_mydestinationsdownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
_job = new httpjob();
_job._initialize(ba,"GetMyDestinations",this);
_job._poststring(_serverurl+"/GetMyDestinations","CellNo="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8"));
return "";
}
public String  _getmydestinations_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text1) throws Exception{
String _text = "";
_text = _text1.ToString();
// Handlers run on closing tags, and each field closes before its MyLocation wrapper. Example:
// <MyLocation><LocationId>7</LocationId><LocationName>Home</LocationName>…</MyLocation> creates a
// record with id "7", then fills the name, longitude and latitude, and finally appends it. Because
// a record starts only on LocationId, any field that closes before LocationId is written into the
// previous record.
switch (BA.switchObjectToInt(_name,"LocationId","LocationName","Longitude","Latitude","MyLocation","ArrayOfMyLocation")) {
case 0: {
// A new LocationId starts a new record
_mylocation = new followmecalls._mylocations();
_mylocation.Initialize();
_mylocation.LocationId = _text;
 break; }
case 1: {
_mylocation.LocationName = _text;
 break; }
case 2: {
_mylocation.Longitude = _text;
 break; }
case 3: {
_mylocation.Latitude = _text;
 break; }
case 4: {
// The same object is appended, and the next LocationId replaces _mylocation with a fresh instance,
// so list entries are never overwritten.
_downloadedmydestinations.Add(_mylocation);
 break; }
case 5: {
// End of the list: report the result
if (_mylocation.LocationId== null) { 
_mydestinationsdownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_MyLocationsReceived");
 }else if(_mylocation.LocationId.equals("")==false) { 
_mydestinationsdownloadinprogress = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_MyLocationsReceived");
 }else {
_mydestinationsdownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Location Download Failed"),anywheresoftware.b4a.keywords.Common.False);
 }
 break; }
}
return "";
}
public String  _getpastdestinations(String _vehicleid) throws Exception{
httpjob _job = null;
_pastdestinationsdownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
_job = new httpjob();
_job._initialize(ba,"GetPastDestinations",this);
_job._poststring(_serverurl+"/GetPastDestinations","CellNo="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8"));
return "";
}
public String  _getpastdestinations_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text1) throws Exception{
String _text = "";
_text = _text1.ToString();
// Past destinations have no id, so the LocationName tag opens each record and must close first
// within every PastLocation.
switch (BA.switchObjectToInt(_name,"LocationName","Longitude","Latitude","PastLocation","ArrayOfPastLocation")) {
case 0: {
// A new LocationName starts a new record
_pastlocation = new followmecalls._pastlocations();
_pastlocation.Initialize();
_pastlocation.LocationName = _text;
 break; }
case 1: {
_pastlocation.Longitude = _text;
 break; }
case 2: {
_pastlocation.Latitude = _text;
 break; }
case 3: {
_downloadedpastdestinations.Add(_pastlocation);
 break; }
case 4: {
// End of the list: report the result
if (_pastlocation.LocationName== null) { 
_pastdestinationsdownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("You have no past destinations"),anywheresoftware.b4a.keywords.Common.True);
 }else if(_pastlocation.LocationName.equals("")==false) { 
_pastdestinationsdownloadinprogress = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_GetPastDestinationsReceived");
 }else {
_pastdestinationsdownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Past Locations Download Failed"),anywheresoftware.b4a.keywords.Common.False);
 }
 break; }
}
return "";
}
public String  _getvehiclesfollowme() throws Exception{
httpjob _job = null;
_vehiclesfollowmeinprogress = anywheresoftware.b4a.keywords.Common.True;
_job = new httpjob();
_job._initialize(ba,"GetVehiclesFollowMe",this);
_job._poststring(_serverurl+"/GetVehiclesFollowMe","CellNo="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8"));
return "";
}
public String  _getvehiclesfollowme_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text1) throws Exception{
String _text = "";
_text = _text1.ToString();
// The vehicle list follows the same pattern: VehicleId opens a record, the next five tags fill it
// in any order, and VehicleList appends it.
switch (BA.switchObjectToInt(_name,"VehicleId","RegNo","Description","FollowMeStatus","Product","Enabled","VehicleList","ArrayOfVehicleList")) {
case 0: {
// A new VehicleId starts a new record
_vehiclesfollowme = new followmecalls._vehiclesfollowmes();
_vehiclesfollowme.Initialize();
_vehiclesfollowme.VehicleId = _text;
 break; }
case 1: {
_vehiclesfollowme.RegNo = _text;
 break; }
case 2: {
_vehiclesfollowme.Description = _text;
 break; }
case 3: {
_vehiclesfollowme.FollowMeStatus = _text;
 break; }
case 4: {
_vehiclesfollowme.Product = _text;
 break; }
case 5: {
_vehiclesfollowme.Enabled = _text;
 break; }
case 6: {
_downloadedvehiclesfollowme.Add(_vehiclesfollowme);
 break; }
case 7: {
// End of the list: report the result
if (_vehiclesfollowme.VehicleId== null) { 
_vehiclesfollowmeinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Vehicles Loaded"),anywheresoftware.b4a.keywords.Common.True);
 }else if(_vehiclesfollowme.VehicleId.equals("")==false) { 
_vehiclesfollowmeinprogress = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_GetVehiclesFollowMeReceived");
 }else {
_vehiclesfollowmeinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Follow Me Vehicle List Download Failed"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,main.getObject());
 }
 break; }
}
return "";
}
/**
 * innerInitialize must come first because its _class_globals resets _module and _eventname.
 * Assigning them before it would lose the caller's values.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _mymodule,String _myeventname) throws Exception{
innerInitialize(_ba);
_module = _mymodule;
_eventname = _myeventname;
// Initializing the lists here lets a caller read them empty before any download has run.
_downloadedmydestinations.Initialize();
_downloadedpastdestinations.Initialize();
_downloadedvehiclesfollowme.Initialize();
return "";
}
public String  _jobdone(httpjob _job) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _response = null;
anywheresoftware.b4a.objects.SaxParser _parser = null;
// _success covers the HTTP transfer only; the service's own "Ok" or "error" status is checked
// later by the end-element handlers.
if (_job._success) { 
_response = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_response = _job._getinputstream();
_parser = new anywheresoftware.b4a.objects.SaxParser();
_parser.Initialize(ba);
// The parser raises <JobName>_EndElement on this class
switch (BA.switchObjectToInt(_job._jobname,"GetMyDestinations","GetPastDestinations","GetVehiclesFollowMe","StartFollowMe","AddDestination","CancelFollowMe","RemoveDestination")) {
case 0: {
// Each list is cleared just before its reply is parsed, so a reply replaces the old contents.
// Example: a download of 3 saved destinations followed by one of 2 leaves 2 entries.
_downloadedmydestinations.Initialize();
_parser.Parse(_response.getObject(),"GetMyDestinations");
 break; }
case 1: {
_downloadedpastdestinations.Initialize();
_parser.Parse(_response.getObject(),"GetPastDestinations");
 break; }
case 2: {
_downloadedvehiclesfollowme.Initialize();
_parser.Parse(_response.getObject(),"GetVehiclesFollowMe");
 break; }
case 3: {
// The four single-status replies build no list, so they are parsed directly with no reset.
_parser.Parse(_response.getObject(),"StartFollowMe");
 break; }
case 4: {
_parser.Parse(_response.getObject(),"AddDestination");
 break; }
case 5: {
_parser.Parse(_response.getObject(),"CancelFollowMe");
 break; }
case 6: {
_parser.Parse(_response.getObject(),"RemoveDestination");
 break; }
}
 }else {
// Any transfer failure shows one generic toast and returns to the main activity, whichever request
// failed.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,main.getObject());
 }
// Runs after both branches, so the job's resources are released whether or not the reply was
// parsed.
_job._release();
return "";
}
public String  _removedestination(String _vehicleid,String _locationid) throws Exception{
httpjob _job = null;
_job = new httpjob();
_job._initialize(ba,"RemoveDestination",this);
// The service sees the same fields in any order, so LocationId may come before VehicleId.
_job._poststring(_serverurl+"/RemoveDestination","CellNo="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&LocationId="+java.net.URLEncoder.encode(_locationid,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8"));
return "";
}
public String  _removedestination_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text1) throws Exception{
String _text = "";
_text = _text1.ToString();
switch (BA.switchObjectToInt(_name,"string")) {
case 0: {
if ((_text).equals("Ok")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_RemoveDestination");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Destination Removed"),anywheresoftware.b4a.keywords.Common.True);
 }else if((_text).equals("error")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed To Removed Destination"),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed To Removed Destination"),anywheresoftware.b4a.keywords.Common.False);
 }
 break; }
}
return "";
}
public String  _startfollowme(String _vehicleid,String _locationid) throws Exception{
httpjob _job = null;
_job = new httpjob();
_job._initialize(ba,"StartFollowMe",this);
// LocationId names a saved destination, as produced by GetMyDestinations.
_job._poststring(_serverurl+"/StartFollowMe","CellNo="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8")+"&LocationId="+java.net.URLEncoder.encode(_locationid,"UTF8"));
return "";
}
public String  _startfollowme_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text1) throws Exception{
String _text = "";
_text = _text1.ToString();
switch (BA.switchObjectToInt(_name,"string")) {
case 0: {
if ((_text).equals("Ok")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_StartFollowMe");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Follow Me Started"),anywheresoftware.b4a.keywords.Common.True);
 }else if((_text).equals("error")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed To Start Follow Me"),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed To Start Follow Me"),anywheresoftware.b4a.keywords.Common.False);
 }
 break; }
}
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender so the called sub can read it while it runs.
BA.senderHolder.set(sender);
// Only JOBDONE is dispatched here; any other name returns SubNotFound, telling the framework this
// delegator does not handle it.
if (BA.fastSubCompare(sub, "JOBDONE"))
	return _jobdone((httpjob) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
