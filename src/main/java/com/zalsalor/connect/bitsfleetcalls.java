/*
 * Wraps a set of form-POST web service calls for vehicles, trips, saved points, work-hour rules,
 * business and private kilometres, tax reports and violations, and turns each XML reply into typed
 * records. Each request method builds an httpjob named after the operation and posts URL-encoded
 * credentials and parameters to _serverurl plus "/" plus that name. When a job ends, callSub hands
 * it to _jobdone, which clears the result lists for that operation and feeds the body to a
 * SaxParser whose event prefix is the same name, so every closing element reaches that operation's
 * _endelement handler. Those handlers fill shared holder records and lists, set or clear the
 * *downloadinprogress flags, show toasts, and notify the owner by calling a sub named _eventname
 * plus a suffix on _module. _initialize must run before any request, and _username and _password
 * must be set after it, because it reruns _class_globals, which blanks them.
 */
package com.zalsalor.connect;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Implements BA.SubDelegator so that callSub can route a finished httpjob to _jobdone; each
 * instance serves one owner module and one event-name prefix, both stored by _initialize.
 */
public class bitsfleetcalls extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name-to-method table shared by all instances; it is filled once, on the first
     * innerInitialize, and then handed to every later BA created for this class.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

       /**
        * One trip row from a GetTrips reply, built field by field by _gettrips_endelement; every
        * field stays a raw string, so StartTime and EndTime are cut as text, not parsed as dates.
        */
       public static class _trip{
        /**
         * Set only by Initialize; the handlers test field values for null, and a field is null
         * only on an instance that never had Initialize called.
         */
        public boolean IsInitialized;
        public String VehicleId;
        public String TripId;
        public String StartTime;
        public String EndTime;
        public String Distance;
        public String EndLocation;
        public String Business;
        /**
         * Blanks every field to "" so that a handler can tell a record that was started but got
         * empty text ("") from the never-initialized holder made in _class_globals (null fields).
         */
        public void Initialize() {
            IsInitialized = true;
            VehicleId = "";
            TripId = "";
            StartTime = "";
            EndTime = "";
            Distance = "";
            EndLocation = "";
            Business = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
/**
 * Vehicle row from a GetTripVehicles reply; it has the same fields as _vehicletrackfleet but is a
 * separate type, so code that reads _downloadedvehicles must cast to the type of whichever vehicle
 * call filled it last.
 */
public static class _vehicletripfleet{
        public boolean IsInitialized;
        public String VehicleId;
        public String RegNo;
        public String Description;
        public String IgnStatus;
        public String Speed;
        public String Enabled;
        public String Product;
        public void Initialize() {
            IsInitialized = true;
            VehicleId = "";
            RegNo = "";
            Description = "";
            IgnStatus = "";
            Speed = "";
            Enabled = "";
            Product = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
/**
 * Vehicle row from a GetTrackVehicles reply; instances are added both to _downloadedvehicles and,
 * as the same object, to _vehicletext.
 */
public static class _vehicletrackfleet{
        public boolean IsInitialized;
        public String VehicleId;
        public String RegNo;
        public String Description;
        public String IgnStatus;
        public String Speed;
        public String Enabled;
        public String Product;
        public void Initialize() {
            IsInitialized = true;
            VehicleId = "";
            RegNo = "";
            Description = "";
            IgnStatus = "";
            Speed = "";
            Enabled = "";
            Product = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
/**
 * Vehicle row from a GetVehicles reply; unlike the trip and track rows it carries Group and
 * LockStatus and has no Enabled or Product.
 */
public static class _vehiclefleet{
        public boolean IsInitialized;
        public String VehicleId;
        public String RegNo;
        public String Description;
        public String Group;
        public String LockStatus;
        public String IgnStatus;
        public String Speed;
        public void Initialize() {
            IsInitialized = true;
            VehicleId = "";
            RegNo = "";
            Description = "";
            Group = "";
            LockStatus = "";
            IgnStatus = "";
            Speed = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
/**
 * One work-hours rule (vehicle, day, start, end) as read back by GetWorkHours; AddWorkHoursRule
 * sends the same four values as form fields.
 */
public static class _workhours{
        public boolean IsInitialized;
        public String VehicleId;
        public String DayOfWeek;
        public String StartTime;
        public String EndTime;
        public void Initialize() {
            IsInitialized = true;
            VehicleId = "";
            DayOfWeek = "";
            StartTime = "";
            EndTime = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
/**
 * A saved point from GetPoints; coordinates stay strings exactly as sent by the server.
 */
public static class _point{
        public boolean IsInitialized;
        public String PointId;
        public String PointName;
        public String Longitude;
        public String Latitude;
        public void Initialize() {
            IsInitialized = true;
            PointId = "";
            PointName = "";
            Longitude = "";
            Latitude = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
/**
 * Single position snapshot from a GetVehiclePosition reply; only one is kept, in
 * _currentvehicledetails, and it is replaced whenever a VehicleId element closes.
 */
public static class _vehicledetailsfleet{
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
        public String Odometer;
        public String Odometertime;
        public String Location;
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
        }
    }
/**
 * Business and private kilometre totals for one record of a GetBusinessPrivateKm reply; BusinessKm
 * must come first in each record because its closing tag is what creates a new holder.
 */
public static class _taxmonths{
        public boolean IsInitialized;
        public String BusinessKm;
        public String PrivateKm;
        public void Initialize() {
            IsInitialized = true;
            BusinessKm = "";
            PrivateKm = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
/**
 * Vehicle row from GetViolationVehicles; _getviolationvehicles_endelement checks its RegNo, not
 * its VehicleId, to judge whether a download succeeded.
 */
public static class _violationvehicles{
        public boolean IsInitialized;
        public String VehicleId;
        public String RegNo;
        public String Description;
        public String Product;
        public String Enabled;
        public void Initialize() {
            IsInitialized = true;
            VehicleId = "";
            RegNo = "";
            Description = "";
            Product = "";
            Enabled = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
/**
 * One violation event from a GetViolationVehicleDay reply; Query is filled from the reply like the
 * other fields and is sent back by no shown method.
 */
public static class _violationvehicledays{
        public boolean IsInitialized;
        public String ViolationId;
        public String ViolationTime;
        public String Violation;
        public String RecordedSpeed;
        public String Duration;
        public String SpeedLimit;
        public String Location;
        public String Query;
        public void Initialize() {
            IsInitialized = true;
            ViolationId = "";
            ViolationTime = "";
            Violation = "";
            RecordedSpeed = "";
            Duration = "";
            SpeedLimit = "";
            Location = "";
            Query = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
/**
 * Same shape as _violationvehicledays, filled from a GetViolationVehicleMonth reply, whose records
 * use the same element names as the day reply.
 */
public static class _violationvehiclemonths{
        public boolean IsInitialized;
        public String ViolationId;
        public String ViolationTime;
        public String Violation;
        public String RecordedSpeed;
        public String Duration;
        public String SpeedLimit;
        public String Location;
        public String Query;
        public void Initialize() {
            IsInitialized = true;
            ViolationId = "";
            ViolationTime = "";
            Violation = "";
            RecordedSpeed = "";
            Duration = "";
            SpeedLimit = "";
            Location = "";
            Query = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
/**
 * Per-month violation count from GetViolationVehicle6Month; GraphOrder is kept as text for the
 * caller to sort or place the bars by.
 */
public static class _violationvehicle6months{
        public boolean IsInitialized;
        public String Year;
        public String Month;
        public String Violation;
        public String ViolationCount;
        public String GraphOrder;
        public void Initialize() {
            IsInitialized = true;
            Year = "";
            Month = "";
            Violation = "";
            ViolationCount = "";
            GraphOrder = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Base address of the service; each request appends "/" and its operation name, e.g. "/GetTrips",
 * and _class_globals resets it to its built-in value.
 */
public String _serverurl = "";
/**
 * Sent URL-encoded in the body of every request; _class_globals sets it and _password to "", so
 * the owner must assign both after each _initialize.
 */
public String _username = "";
public String _password = "";
/**
 * Owner that receives the completion subs; _class_globals gives it a plain placeholder Object, and
 * _initialize replaces it with the real caller.
 */
public Object _module = null;
/**
 * Prefix for each callback name; with prefix "Fleet" a finished GetTrips raises
 * Fleet_TripsReceived on _module.
 */
public String _eventname = "";
/**
 * Holders for the record now being parsed; they outlive a download, so after a reply with no
 * records they still hold the last record of an earlier reply, or the uninitialized object from
 * _class_globals.
 */
public com.zalsalor.connect.bitsfleetcalls._vehiclefleet _currentvehicle = null;
public com.zalsalor.connect.bitsfleetcalls._vehicletrackfleet _currenttrackvehicle = null;
public com.zalsalor.connect.bitsfleetcalls._vehicletripfleet _currenttripvehicle = null;
/**
 * Shared by GetVehicles, GetTrackVehicles and GetTripVehicles; _jobdone clears it before each of
 * those replies, so it holds only the rows of the latest vehicle call, of whichever of the three
 * record types that call returns.
 */
public anywheresoftware.b4a.objects.collections.List _downloadedvehicles = null;
/**
 * Receives the same record objects as _downloadedvehicles, not strings, and is cleared with it in
 * _jobdone.
 */
public anywheresoftware.b4a.objects.collections.List _vehicletext = null;
/**
 * Initialized by _initialize and cleared again by _jobdone before each GetPoints reply is parsed.
 */
public anywheresoftware.b4a.objects.collections.List _downloadedpoints = null;
/**
 * Filled by _getworkhours_endelement and cleared by _jobdone before each GetWorkHours reply.
 */
public anywheresoftware.b4a.objects.collections.List _downloadedworkhours = null;
public com.zalsalor.connect.bitsfleetcalls._workhours _workhour = null;
/**
 * Busy flag shared by the three vehicle-list calls: each request sets it, and it is cleared only
 * when a reply ends with a non-empty VehicleId; failed jobs and empty replies leave it set.
 */
public boolean _vehicledownloadinprogress = false;
public String _addvehiclepassword = "";
public com.zalsalor.connect.bitsfleetcalls._trip _currenttrip = null;
public com.zalsalor.connect.bitsfleetcalls._point _currentpoint = null;
/**
 * Not initialized by _initialize; _jobdone initializes it just before the first GetTrips reply is
 * parsed.
 */
public anywheresoftware.b4a.objects.collections.List _downloadedtrips = null;
/**
 * Display strings that line up index for index with _downloadedtrips, since both are appended in
 * the same TripList step.
 */
public anywheresoftware.b4a.objects.collections.List _triptext = null;
/**
 * Set by _gettrips and cleared only when the trip reply ends with a VehicleId that is not "".
 */
public boolean _tripsdownloadinprogress = false;
public boolean _workhoursdownloadinprogress = false;
/**
 * Latest position snapshot; read it after the VehiclePositionReceived callback, because a new
 * reply replaces the object rather than updating it.
 */
public com.zalsalor.connect.bitsfleetcalls._vehicledetailsfleet _currentvehicledetails = null;
public boolean _vehicledetailsdownloadinprogress = false;
/**
 * Holder for the tax-month record being parsed; completed records go into _downloadedtaxmonth,
 * which _jobdone initializes before each reply.
 */
public com.zalsalor.connect.bitsfleetcalls._taxmonths _taxmonth = null;
public anywheresoftware.b4a.objects.collections.List _downloadedtaxmonth = null;
public boolean _taxmonthdownloadinprogress = false;
public com.zalsalor.connect.bitsfleetcalls._violationvehicles _violationvehicle = null;
/**
 * The four violation lists are initialized in _initialize and cleared again by _jobdone before
 * their own reply is parsed.
 */
public anywheresoftware.b4a.objects.collections.List _downloadedviolationvehicle = null;
public boolean _violationvehicledownloadinprogress = false;
public com.zalsalor.connect.bitsfleetcalls._violationvehicledays _violationvehicleday = null;
public anywheresoftware.b4a.objects.collections.List _downloadedviolationvehicleday = null;
public boolean _violationvehicledaydownloadinprogress = false;
public com.zalsalor.connect.bitsfleetcalls._violationvehiclemonths _violationvehiclemonth = null;
public anywheresoftware.b4a.objects.collections.List _downloadedviolationvehiclemonth = null;
public boolean _violationvehiclemonthdownloadinprogress = false;
public com.zalsalor.connect.bitsfleetcalls._violationvehicle6months _violationvehicle6month = null;
public anywheresoftware.b4a.objects.collections.List _downloadedviolationvehicle6month = null;
public boolean _violationvehicle6monthdownloadinprogress = false;
/**
 * Decoded tax report bytes from the last successful GetTaxReport; _class_globals starts it as an
 * empty array, so length 0 means no report received yet.
 */
public byte[] _taxreportbyte = null;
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
  * Creates this instance's BA the first time it runs, loading the sub table only if no instance
  * has loaded it yet, then runs _class_globals on each call, which resets every field.
  */
 private void innerInitialize(BA _ba) throws Exception{
    // Guard so a second _initialize reuses the existing BA instead of creating a new one; the
    // field reset below still happens.
    if (this.ba == null) {
        this.ba = new BA(_ba, this, htSubs, "com.zalsalor.connect.bitsfleetcalls");
        // The class-wide table is loaded by reflection once and cached in the static field for all
        // later instances.
        if (htSubs == null) {
            this.ba.loadHtSubs(this.getClass());
            htSubs = this.ba.htSubs;
        }
    }

    // In BA's shell mode the globals sub is invoked by reflection on this class; otherwise it goes
    // through raiseEvent2. Both paths end in _class_globals.
    if (BA.isShellModeRuntimeCheck(this.ba)){
        this.getClass().getMethod("_class_globals",bitsfleetcalls.class).invoke(this,new Object[] {null});
    }
    else
        this.ba.raiseEvent2(null, true, "class_globals", false);
}
/**
 * Asks the server to save a point named _pointname at the end of trip _tripid; the reply goes to
 * _addpointtripend_endelement through _jobdone under the job name "AddPointTripEnd".
 */
public String  _addpointtripend(String _pointname,String _tripid) throws Exception{
com.zalsalor.connect.httpjob _job1 = null;
_job1 = new com.zalsalor.connect.httpjob();
// The job name must match a case in _jobdone exactly, since that string picks the parser prefix
// and so the handler that reads the reply.
_job1._initialize(ba,"AddPointTripEnd",bitsfleetcalls.this);
// point names are sent as URL-safe base64 behind a "BASE64" marker
_pointname = new anywheresoftware.b4a.objects.StringUtils().EncodeBase64(_pointname.getBytes("UTF8")).replace("/","_").replace("+","-");
// Each form value is URL-encoded. The point name is Base64-encoded first.
_job1._poststring(_serverurl+"/AddPointTripEnd","PointName=BASE64"+java.net.URLEncoder.encode(_pointname,"UTF8")+"&TripId="+java.net.URLEncoder.encode(_tripid,"UTF8")+"&UserName="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8"));
// Returns at once; the outcome arrives later as the TripEndPointAdded callback or a toast.
return "";
}
/**
 * Reads a reply with Status and Message elements: Status "Ok" raises TripEndPointAdded, "error"
 * does nothing, and any other status shows a short failure toast and starts the main activity;
 * Message text is shown as a long toast whatever the status.
 */
public String  _addpointtripend_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text1) throws Exception{
String _text = "";
_text = "";
_text = _text1.ToString();
// switchObjectToInt returns -1 for element names not listed, so wrapper elements and unknown tags
// fall through with no effect.
switch (BA.switchObjectToInt(_name,"Status","Message")) {
case 0: {
if ((_text).equals("Ok")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_TripEndPointAdded");
 }else 
if ((_text).equals("error")) { 
 }else {
// Reached for any status other than "Ok" or "error", including empty text, e.g. "Failed".
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed To Add Point"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(com.zalsalor.connect.main.getObject()));
 };
 break; }
case 1: {
// Shown as long since ToastMessageShow's second argument is True; it runs separately from the
// Status branch, so both can produce toasts.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_text),anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
return "";
}
/**
 * Same request as _addpointtripend but against "/AddPointTripStart"; the reply goes to
 * _addpointtripstart_endelement.
 */
public String  _addpointtripstart(String _pointname,String _tripid) throws Exception{
com.zalsalor.connect.httpjob _job1 = null;
_job1 = new com.zalsalor.connect.httpjob();
_job1._initialize(ba,"AddPointTripStart",bitsfleetcalls.this);
// Converts to URL-safe base64: the name "A" encodes to "QQ==", and URLEncoder then turns each "="
// into "%3D", so the form value sent is "BASE64QQ%3D%3D".
_pointname = new anywheresoftware.b4a.objects.StringUtils().EncodeBase64(_pointname.getBytes("UTF8")).replace("/","_").replace("+","-");
_job1._poststring(_serverurl+"/AddPointTripStart","PointName=BASE64"+java.net.URLEncoder.encode(_pointname,"UTF8")+"&TripId="+java.net.URLEncoder.encode(_tripid,"UTF8")+"&UserName="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8"));
return "";
}
/**
 * Same Status and Message handling as the trip-end handler, raising TripStartPointAdded on "Ok".
 */
public String  _addpointtripstart_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text1) throws Exception{
String _text = "";
_text = "";
_text = _text1.ToString();
switch (BA.switchObjectToInt(_name,"Status","Message")) {
case 0: {
if ((_text).equals("Ok")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_TripStartPointAdded");
 }else 
if ((_text).equals("error")) { 
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed To Add Point"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(com.zalsalor.connect.main.getObject()));
 };
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_text),anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
return "";
}
/**
 * Saves a point named _pointname for vehicle _vehicleid; the name is base64-wrapped as in the
 * trip-point calls.
 */
public String  _addpointvehicle(String _pointname,String _vehicleid) throws Exception{
com.zalsalor.connect.httpjob _job1 = null;
_job1 = new com.zalsalor.connect.httpjob();
_job1._initialize(ba,"AddPointVehicle",bitsfleetcalls.this);
// "+" and "/" become "-" and "_" first, so standard base64 "ab+/" is sent as "ab-_", and
// URLEncoder leaves those two characters unchanged.
_pointname = new anywheresoftware.b4a.objects.StringUtils().EncodeBase64(_pointname.getBytes("UTF8")).replace("/","_").replace("+","-");
_job1._poststring(_serverurl+"/AddPointVehicle","PointName=BASE64"+java.net.URLEncoder.encode(_pointname,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8")+"&UserName="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8"));
return "";
}
/**
 * Same Status and Message handling as the other add-point handlers; "Ok" raises
 * CurrentPositionPointAdded.
 */
public String  _addpointvehicle_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text1) throws Exception{
String _text = "";
_text = "";
_text = _text1.ToString();
switch (BA.switchObjectToInt(_name,"Status","Message")) {
case 0: {
if ((_text).equals("Ok")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_CurrentPositionPointAdded");
 }else 
if ((_text).equals("error")) { 
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed To Add Point"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(com.zalsalor.connect.main.getObject()));
 };
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_text),anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
return "";
}
/**
 * Posts a new work-hours rule for one vehicle and day; day and times are sent as given, only
 * URL-encoded.
 */
public String  _addworkhoursrule(String _vehicleid,String _day,String _starttime,String _endtime) throws Exception{
com.zalsalor.connect.httpjob _job1 = null;
// Sets the shared work-hours busy flag; the AddWorkHoursRule handler never clears it, so it stays
// set until a later GetWorkHours reply ends with a non-empty VehicleId.
_workhoursdownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
_job1 = new com.zalsalor.connect.httpjob();
_job1._initialize(ba,"AddWorkHoursRule",bitsfleetcalls.this);
// The form key order has UserName and Password first here, unlike the point calls; only the key
// names reach the server's lookup, so order does not change the request's meaning.
_job1._poststring(_serverurl+"/AddWorkHoursRule","UserName="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8")+"&DayOfWeek="+java.net.URLEncoder.encode(_day,"UTF8")+"&StartTime="+java.net.URLEncoder.encode(_starttime,"UTF8")+"&EndTime="+java.net.URLEncoder.encode(_endtime,"UTF8"));
return "";
}
/**
 * Expects a single "string" element: "Ok" raises AddedWorkHoursRule and shows a long "Work Hours
 * Added" toast; "error" and any other text both show the failure toast and start the main
 * activity.
 */
public String  _addworkhoursrule_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text1) throws Exception{
String _text = "";
_text = "";
_text = _text1.ToString();
// Only an element named "string" is read; a reply that wraps the status in any other element name
// raises nothing.
switch (BA.switchObjectToInt(_name,"string")) {
case 0: {
if ((_text).equals("Ok")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_AddedWorkHoursRule");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Work Hours Added"),anywheresoftware.b4a.keywords.Common.True);
 }else 
if ((_text).equals("error")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed To Add Work Hours"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(com.zalsalor.connect.main.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed To Add Work Hours"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(com.zalsalor.connect.main.getObject()));
 };
 break; }
}
;
return "";
}
/**
 * Resets every field to its start value; it runs from innerInitialize on each _initialize, so any
 * lists, records or credentials set before that are lost.
 */
public String  _class_globals() throws Exception{
// Default base address; the owner may overwrite _serverurl after _initialize, and every later
// request uses the new value.
_serverurl = "https://logins.fleettracker.example/mobimap/bitsfleetcalls.asmx";
_username = "";
_password = "";
// Placeholder until _initialize stores the real owner; callbacks sent before that target this
// plain Object.
_module = new Object();
_eventname = "";
// These holders are created without Initialize, so their string fields are null; several
// end-of-reply checks use that null to tell "no record parsed yet".
_currentvehicle = new com.zalsalor.connect.bitsfleetcalls._vehiclefleet();
_currenttrackvehicle = new com.zalsalor.connect.bitsfleetcalls._vehicletrackfleet();
_currenttripvehicle = new com.zalsalor.connect.bitsfleetcalls._vehicletripfleet();
// Lists here are only constructed; B4A lists must be initialized before use, which _initialize
// does for some and _jobdone does for the rest.
_downloadedvehicles = new anywheresoftware.b4a.objects.collections.List();
_vehicletext = new anywheresoftware.b4a.objects.collections.List();
_downloadedpoints = new anywheresoftware.b4a.objects.collections.List();
_downloadedworkhours = new anywheresoftware.b4a.objects.collections.List();
_workhour = new com.zalsalor.connect.bitsfleetcalls._workhours();
_vehicledownloadinprogress = false;
_addvehiclepassword = "";
_currenttrip = new com.zalsalor.connect.bitsfleetcalls._trip();
_currentpoint = new com.zalsalor.connect.bitsfleetcalls._point();
_downloadedtrips = new anywheresoftware.b4a.objects.collections.List();
_triptext = new anywheresoftware.b4a.objects.collections.List();
_tripsdownloadinprogress = false;
_workhoursdownloadinprogress = false;
_currentvehicledetails = new com.zalsalor.connect.bitsfleetcalls._vehicledetailsfleet();
_vehicledetailsdownloadinprogress = false;
_taxmonth = new com.zalsalor.connect.bitsfleetcalls._taxmonths();
_downloadedtaxmonth = new anywheresoftware.b4a.objects.collections.List();
_taxmonthdownloadinprogress = false;
_violationvehicle = new com.zalsalor.connect.bitsfleetcalls._violationvehicles();
_downloadedviolationvehicle = new anywheresoftware.b4a.objects.collections.List();
_violationvehicledownloadinprogress = false;
_violationvehicleday = new com.zalsalor.connect.bitsfleetcalls._violationvehicledays();
_downloadedviolationvehicleday = new anywheresoftware.b4a.objects.collections.List();
_violationvehicledaydownloadinprogress = false;
_violationvehiclemonth = new com.zalsalor.connect.bitsfleetcalls._violationvehiclemonths();
_downloadedviolationvehiclemonth = new anywheresoftware.b4a.objects.collections.List();
_violationvehiclemonthdownloadinprogress = false;
_violationvehicle6month = new com.zalsalor.connect.bitsfleetcalls._violationvehicle6months();
_downloadedviolationvehicle6month = new anywheresoftware.b4a.objects.collections.List();
_violationvehicle6monthdownloadinprogress = false;
// An empty array, not null, so callers can test the length before the first report arrives.
_taxreportbyte = new byte[(int) (0)];
return "";
}
/**
 * Requests the business and private kilometre totals for one vehicle and month; the reply fills
 * _downloadedtaxmonth and ends with the TaxMonthReceived callback.
 */
public String  _getbusinessprivatekm(String _vehicleid,String _year,String _month) throws Exception{
com.zalsalor.connect.httpjob _job1 = null;
_taxmonthdownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
_job1 = new com.zalsalor.connect.httpjob();
_job1._initialize(ba,"GetBusinessPrivateKm",bitsfleetcalls.this);
_job1._poststring(_serverurl+"/GetBusinessPrivateKm","UserName="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8")+"&Year="+java.net.URLEncoder.encode(_year,"UTF8")+"&Month="+java.net.URLEncoder.encode(_month,"UTF8"));
return "";
}
/**
 * For each record, BusinessKm closes first and starts a new _taxmonths, PrivateKm fills it, and
 * the closing TaxMonthList adds it to the list; the array end then clears the busy flag and raises
 * the callback even when no record arrived.
 */
public String  _getbusinessprivatekm_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text1) throws Exception{
String _text = "";
_text = "";
_text = _text1.ToString();
switch (BA.switchObjectToInt(_name,"BusinessKm","PrivateKm","TaxMonthList","ArrayOfTaxMonthList")) {
case 0: {
// A new object per record is needed because the list holds references; reusing one holder would
// leave every list entry pointing to the last record's values.
_taxmonth = new com.zalsalor.connect.bitsfleetcalls._taxmonths();
_taxmonth.Initialize();
_taxmonth.BusinessKm = _text;
 break; }
case 1: {
_taxmonth.PrivateKm = _text;
 break; }
case 2: {
// Adds the holder filled since the last BusinessKm; if a record had no BusinessKm, the previous
// holder would be added a second time.
_downloadedtaxmonth.Add((Object)(_taxmonth));
 break; }
case 3: {
// Unlike the vehicle and trip handlers, there is no empty-result check here, so the flag clears
// and the callback fires for an empty array too.
_taxmonthdownloadinprogress = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_TaxMonthReceived");
 break; }
}
;
return "";
}
/**
 * Fetches every saved point for the current user; _jobdone clears _downloadedpoints before the
 * reply is parsed.
 */
public String  _getpoints() throws Exception{
com.zalsalor.connect.httpjob _job1 = null;
_job1 = new com.zalsalor.connect.httpjob();
_job1._initialize(ba,"GetPoints",bitsfleetcalls.this);
_job1._poststring(_serverurl+"/GetPoints","UserName="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8"));
return "";
}
/**
 * Builds one _point per PointsList record, starting a new one at each closing PointId, and at the
 * end of the array either reports failure or raises PointsReceived.
 */
public String  _getpoints_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text1) throws Exception{
String _text = "";
_text = "";
_text = _text1.ToString();
switch (BA.switchObjectToInt(_name,"PointId","PointName","Longitude","Latitude","PointsList","ArrayOfPointsList")) {
case 0: {
// PointId must close before the other fields of its record, since this is where the new holder is
// made; fields that closed earlier would land on the previous point.
_currentpoint = new com.zalsalor.connect.bitsfleetcalls._point();
_currentpoint.Initialize();
_currentpoint.PointId = _text;
 break; }
case 1: {
_currentpoint.PointName = _text;
 break; }
case 2: {
_currentpoint.Longitude = _text;
 break; }
case 3: {
_currentpoint.Latitude = _text;
 break; }
case 4: {
// The record end adds the current holder; with records [1, 2] the list ends as the point with id 1
// followed by the point with id 2.
_downloadedpoints.Add((Object)(_currentpoint));
 break; }
case 5: {
// Failure is reported only when the last PointId is exactly ""; a null id, which holds until the
// first PointId element is ever seen, takes the else branch and raises PointsReceived with an
// empty list.
if (_currentpoint.PointId!= null && (_currentpoint.PointId).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Point Download Failed"),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_PointsReceived");
 };
 break; }
}
;
return "";
}
/**
 * Requests a tax report for one vehicle and month; the reply is a single base64Binary element
 * decoded into _taxreportbyte.
 */
public String  _gettaxreport(String _vehicleid,String _year,String _month) throws Exception{
com.zalsalor.connect.httpjob _job1 = null;
_job1 = new com.zalsalor.connect.httpjob();
_job1._initialize(ba,"GetTaxReport",bitsfleetcalls.this);
_job1._poststring(_serverurl+"/GetTaxReport","UserName="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8")+"&Year="+java.net.URLEncoder.encode(_year,"UTF8")+"&Month="+java.net.URLEncoder.encode(_month,"UTF8"));
return "";
}
/**
 * Reads only the base64Binary element; on success the bytes replace _taxreportbyte before
 * TaxReportReceived is raised, so the callback can read them at once.
 */
public String  _gettaxreport_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text1) throws Exception{
String _text = "";
_text = "";
_text = _text1.ToString();
switch (BA.switchObjectToInt(_name,"base64Binary")) {
case 0: {
// Any element text other than "" or "error" is decoded as the report. Those two lead to the failure
// toast.
if ((_text).equals("") == false && (_text).equals("error") == false) { 
// the report arrives base64 encoded
_taxreportbyte = new anywheresoftware.b4a.objects.StringUtils().DecodeBase64(_text);
// Raised only after the decode above succeeds; text that is not valid base64 would fail in
// DecodeBase64 before this line runs.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_TaxReportReceived");
 }else 
if ((_text).equals("error")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed To Retrieve Tax Report"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(com.zalsalor.connect.main.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed To Retrieve Tax Report"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(com.zalsalor.connect.main.getObject()));
 };
 break; }
}
;
return "";
}
/**
 * Requests the tracking vehicle list; the reply fills _downloadedvehicles and _vehicletext with
 * _vehicletrackfleet rows.
 */
public String  _gettrackvehicles() throws Exception{
com.zalsalor.connect.httpjob _job1 = null;
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
_job1 = new com.zalsalor.connect.httpjob();
_job1._initialize(ba,"GetTrackVehicles",bitsfleetcalls.this);
_job1._poststring(_serverurl+"/GetTrackVehicles","UserName="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8"));
return "";
}
/**
 * Each record starts at its closing VehicleId, collects six more fields, and is added to both
 * lists at VehicleList2; the array end decides between LoadLogin, VehicleListReceived and a
 * failure toast.
 */
public String  _gettrackvehicles_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text1) throws Exception{
String _text = "";
_text = "";
_text = _text1.ToString();
switch (BA.switchObjectToInt(_name,"VehicleId","RegNo","Description","Enabled","Product","IgnStatus","Speed","VehicleList2","ArrayOfVehicleList2")) {
case 0: {
// The previous holder stays referenced by the lists, so a new instance per record keeps earlier
// rows intact.
_currenttrackvehicle = new com.zalsalor.connect.bitsfleetcalls._vehicletrackfleet();
_currenttrackvehicle.Initialize();
_currenttrackvehicle.VehicleId = _text;
 break; }
case 1: {
_currenttrackvehicle.RegNo = _text;
 break; }
case 2: {
_currenttrackvehicle.Description = _text;
 break; }
case 3: {
_currenttrackvehicle.Enabled = _text;
 break; }
case 4: {
_currenttrackvehicle.Product = _text;
 break; }
case 5: {
_currenttrackvehicle.IgnStatus = _text;
 break; }
case 6: {
_currenttrackvehicle.Speed = _text;
 break; }
case 7: {
// Both lists get the same object, so a change made through one list shows in the other.
_downloadedvehicles.Add((Object)(_currenttrackvehicle));
_vehicletext.Add((Object)(_currenttrackvehicle));
 break; }
case 8: {
// Null here means no VehicleId element has closed since _class_globals created the holder, i.e.
// the first vehicle reply of this instance had no records; the owner then gets LoadLogin and a
// long "No Vehicles Loaded" toast, and the busy flag stays set.
if (_currenttrackvehicle.VehicleId== null) { 
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Vehicles Loaded"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_LoadLogin");
 }else {
// A non-empty last VehicleId counts as success; with ids ["5", "9"] the check sees "9", clears the
// flag and raises VehicleListReceived.
if ((_currenttrackvehicle.VehicleId).equals("") == false) { 
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_VehicleListReceived");
 }else {
// Empty last id: the flag stays set, a short failure toast shows and the main activity is started.
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Vehicle Download Failed"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(com.zalsalor.connect.main.getObject()));
 };
 };
 break; }
}
;
return "";
}
/**
 * Requests the trips of one vehicle on one date; _tripdate is sent as given, and _jobdone clears
 * both trip lists before the reply is parsed.
 */
public String  _gettrips(String _vehicleid,String _tripdate) throws Exception{
com.zalsalor.connect.httpjob _job1 = null;
_tripsdownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
_job1 = new com.zalsalor.connect.httpjob();
_job1._initialize(ba,"GetTrips",bitsfleetcalls.this);
_job1._poststring(_serverurl+"/GetTrips","UserName="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8")+"&TripDate="+java.net.URLEncoder.encode(_tripdate,"UTF8"));
return "";
}
/**
 * Collects _trip records from a TripList array, also building a display line per trip, and at the
 * array end clears the busy flag and raises TripsReceived unless the last VehicleId is "".
 */
public String  _gettrips_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text1) throws Exception{
String _text = "";
_text = "";
_text = _text1.ToString();
switch (BA.switchObjectToInt(_name,"VehicleId","TripId","StartTime","EndTime","Distance","EndLocation","Business","TripList","ArrayOfTripList")) {
case 0: {
// Trip records start at VehicleId, so the reply must send it before TripId and the other fields
// within each TripList.
_currenttrip = new com.zalsalor.connect.bitsfleetcalls._trip();
_currenttrip.Initialize();
_currenttrip.VehicleId = _text;
 break; }
case 1: {
_currenttrip.TripId = _text;
 break; }
case 2: {
_currenttrip.StartTime = _text;
 break; }
case 3: {
_currenttrip.EndTime = _text;
 break; }
case 4: {
_currenttrip.Distance = _text;
 break; }
case 5: {
_currenttrip.EndLocation = _text;
 break; }
case 6: {
_currenttrip.Business = _text;
 break; }
case 7: {
// The display line below takes characters 11 to 15 of StartTime and EndTime, so for a
// "yyyy-MM-ddTHH:mm:ss" layout it keeps HH:mm; times shorter than 16 characters make substring
// throw and stop the parse.
_downloadedtrips.Add((Object)(_currenttrip));
// list text shows the HH:mm part of start and end time plus the distance
_triptext.Add((Object)(_currenttrip.StartTime.substring((int) (11),(int) (16))+" - "+_currenttrip.EndTime.substring((int) (11),(int) (16))+"  "+_currenttrip.Distance+"km"));
 break; }
case 8: {
// Only an exactly empty VehicleId counts as failure; a null one, meaning no trip record was ever
// parsed, takes the success branch with empty lists.
if (_currenttrip.VehicleId!= null && (_currenttrip.VehicleId).equals("")) { 
_tripsdownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Trip Download Failed"),anywheresoftware.b4a.keywords.Common.False);
 }else {
_tripsdownloadinprogress = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_TripsReceived");
 };
 break; }
}
;
return "";
}
/**
 * Requests the trip-capable vehicle list; it shares _downloadedvehicles, _vehicletext and the busy
 * flag with the other two vehicle calls.
 */
public String  _gettripvehicles() throws Exception{
com.zalsalor.connect.httpjob _job1 = null;
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
_job1 = new com.zalsalor.connect.httpjob();
_job1._initialize(ba,"GetTripVehicles",bitsfleetcalls.this);
_job1._poststring(_serverurl+"/GetTripVehicles","UserName="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8"));
return "";
}
/**
 * Same record and end-of-array handling as _gettrackvehicles_endelement, but it builds
 * _vehicletripfleet rows in _currenttripvehicle.
 */
public String  _gettripvehicles_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text1) throws Exception{
String _text = "";
_text = "";
_text = _text1.ToString();
switch (BA.switchObjectToInt(_name,"VehicleId","RegNo","Description","Enabled","Product","IgnStatus","Speed","VehicleList2","ArrayOfVehicleList2")) {
case 0: {
_currenttripvehicle = new com.zalsalor.connect.bitsfleetcalls._vehicletripfleet();
_currenttripvehicle.Initialize();
_currenttripvehicle.VehicleId = _text;
 break; }
case 1: {
_currenttripvehicle.RegNo = _text;
 break; }
case 2: {
_currenttripvehicle.Description = _text;
 break; }
case 3: {
_currenttripvehicle.Enabled = _text;
 break; }
case 4: {
_currenttripvehicle.Product = _text;
 break; }
case 5: {
_currenttripvehicle.IgnStatus = _text;
 break; }
case 6: {
_currenttripvehicle.Speed = _text;
 break; }
case 7: {
_downloadedvehicles.Add((Object)(_currenttripvehicle));
_vehicletext.Add((Object)(_currenttripvehicle));
 break; }
case 8: {
// Null only if _currenttripvehicle has never been replaced by a VehicleId element, so an empty
// first reply triggers LoadLogin; after any earlier reply with records, the stale id decides
// instead.
if (_currenttripvehicle.VehicleId== null) { 
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Vehicles Loaded"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_LoadLogin");
 }else {
// Success test on the last record's id, e.g. last id "12" leads to VehicleListReceived.
if ((_currenttripvehicle.VehicleId).equals("") == false) { 
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_VehicleListReceived");
 }else {
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Vehicle Download Failed"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(com.zalsalor.connect.main.getObject()));
 };
 };
 break; }
}
;
return "";
}
/**
 * Requests the current position of one vehicle; the job name differs from this method's name, and
 * that job name is what routes the reply.
 */
public String  _getvehicledetails(String _vehicleid) throws Exception{
com.zalsalor.connect.httpjob _job1 = null;
_vehicledetailsdownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
_job1 = new com.zalsalor.connect.httpjob();
// "GetVehiclePosition" is both the server path and the job name, so the reply reaches
// _getvehicleposition_endelement.
_job1._initialize(ba,"GetVehiclePosition",bitsfleetcalls.this);
_job1._poststring(_serverurl+"/GetVehiclePosition","UserName="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8"));
return "";
}
/**
 * Fills one _vehicledetailsfleet from a single VehiclePosition element, not an array, then checks
 * its VehicleId when VehiclePosition closes.
 */
public String  _getvehicleposition_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text1) throws Exception{
String _text = "";
_text = "";
_text = _text1.ToString();
// The reply sends OdometerTime, which this switch maps to the holder field spelled Odometertime.
switch (BA.switchObjectToInt(_name,"VehicleId","Longitude","Latitude","IgnStatus","LastPosTime","Heading","Speed","LastMessage","LastMessageTime","Odometer","OdometerTime","Location","LockStatus","VehiclePosition")) {
case 0: {
_currentvehicledetails = new com.zalsalor.connect.bitsfleetcalls._vehicledetailsfleet();
_currentvehicledetails.Initialize();
_currentvehicledetails.VehicleId = _text;
 break; }
case 1: {
_currentvehicledetails.Longitude = _text;
 break; }
case 2: {
_currentvehicledetails.Latitude = _text;
 break; }
case 3: {
_currentvehicledetails.IgnStatus = _text;
 break; }
case 4: {
_currentvehicledetails.LastPosTime = _text;
 break; }
case 5: {
_currentvehicledetails.Heading = _text;
 break; }
case 6: {
_currentvehicledetails.Speed = _text;
 break; }
case 7: {
_currentvehicledetails.LastMessage = _text;
 break; }
case 8: {
_currentvehicledetails.LastMessageTime = _text;
 break; }
case 9: {
_currentvehicledetails.Odometer = _text;
 break; }
case 10: {
_currentvehicledetails.Odometertime = _text;
 break; }
case 11: {
_currentvehicledetails.Location = _text;
 break; }
case 12: {
_currentvehicledetails.LockStatus = _text;
 break; }
case 13: {
// Non-empty id clears the busy flag and raises VehiclePositionReceived; an empty id keeps it set,
// shows a long failure toast and starts the main activity.
if ((_currentvehicledetails.VehicleId).equals("") == false) { 
_vehicledetailsdownloadinprogress = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_VehiclePositionReceived");
 }else {
_vehicledetailsdownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Vehicle Download Failed"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(com.zalsalor.connect.main.getObject()));
 };
 break; }
}
;
return "";
}
/**
 * Requests the main vehicle list, filling _downloadedvehicles with _vehiclefleet rows.
 */
public String  _getvehicles() throws Exception{
com.zalsalor.connect.httpjob _job1 = null;
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
_job1 = new com.zalsalor.connect.httpjob();
_job1._initialize(ba,"GetVehicles",bitsfleetcalls.this);
_job1._poststring(_serverurl+"/GetVehicles","UserName="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8"));
return "";
}
/**
 * Same pattern as the other vehicle-list handlers, but records end at VehicleList, the array at
 * ArrayOfVehicleList, and the fields include Group and LockStatus.
 */
public String  _getvehicles_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text1) throws Exception{
String _text = "";
_text = "";
_text = _text1.ToString();
switch (BA.switchObjectToInt(_name,"VehicleId","RegNo","Description","Group","LockStatus","IgnStatus","Speed","VehicleList","ArrayOfVehicleList")) {
case 0: {
_currentvehicle = new com.zalsalor.connect.bitsfleetcalls._vehiclefleet();
_currentvehicle.Initialize();
_currentvehicle.VehicleId = _text;
 break; }
case 1: {
_currentvehicle.RegNo = _text;
 break; }
case 2: {
_currentvehicle.Description = _text;
 break; }
case 3: {
_currentvehicle.Group = _text;
 break; }
case 4: {
_currentvehicle.LockStatus = _text;
 break; }
case 5: {
_currentvehicle.IgnStatus = _text;
 break; }
case 6: {
_currentvehicle.Speed = _text;
 break; }
case 7: {
_downloadedvehicles.Add((Object)(_currentvehicle));
_vehicletext.Add((Object)(_currentvehicle));
 break; }
case 8: {
// Null means no VehicleId element has reached _currentvehicle since _class_globals, so the owner
// is sent to LoadLogin with a long "No Vehicles Loaded" toast.
if (_currentvehicle.VehicleId== null) { 
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Vehicles Loaded"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_LoadLogin");
 }else {
if ((_currentvehicle.VehicleId).equals("") == false) { 
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_VehicleListReceived");
 }else {
_vehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Vehicle Download Failed"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(com.zalsalor.connect.main.getObject()));
 };
 };
 break; }
}
;
return "";
}
/**
 * Requests per-month violation counts for one vehicle, keyed by a year and month sent as given.
 */
public String  _getviolationvehicle6month(String _vehicleid,String _year,String _month) throws Exception{
com.zalsalor.connect.httpjob _job1 = null;
_violationvehicle6monthdownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
_job1 = new com.zalsalor.connect.httpjob();
_job1._initialize(ba,"GetViolationVehicle6Month",bitsfleetcalls.this);
_job1._poststring(_serverurl+"/GetViolationVehicle6Month","UserName="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8")+"&Year="+java.net.URLEncoder.encode(_year,"UTF8")+"&Month="+java.net.URLEncoder.encode(_month,"UTF8"));
return "";
}
/**
 * Each record starts at its closing Violation element; the record end adds it to
 * _downloadedviolationvehicle6month, and the array end raises ViolationVehicle6MonthReceived
 * unless no record was ever parsed.
 */
public String  _getviolationvehicle6month_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text1) throws Exception{
String _text = "";
_text = "";
_text = _text1.ToString();
switch (BA.switchObjectToInt(_name,"Violation","ViolationCount","Year","Month","GraphOrder","ViolationVehicle6MonthList","ArrayOfViolationVehicle6MonthList")) {
case 0: {
_violationvehicle6month = new com.zalsalor.connect.bitsfleetcalls._violationvehicle6months();
_violationvehicle6month.Initialize();
_violationvehicle6month.Violation = _text;
 break; }
case 1: {
_violationvehicle6month.ViolationCount = _text;
 break; }
case 2: {
_violationvehicle6month.Year = _text;
 break; }
case 3: {
_violationvehicle6month.Month = _text;
 break; }
case 4: {
_violationvehicle6month.GraphOrder = _text;
 break; }
case 5: {
_downloadedviolationvehicle6month.Add((Object)(_violationvehicle6month));
 break; }
case 6: {
// Violation is null only on the uninitialized holder from _class_globals, so any earlier parsed
// record, even from a previous reply, makes this branch succeed.
if (_violationvehicle6month.Violation!= null) { 
_violationvehicle6monthdownloadinprogress = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_ViolationVehicle6MonthReceived");
 }else {
_violationvehicle6monthdownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Month Violations Download Failed"),anywheresoftware.b4a.keywords.Common.False);
 };
 break; }
}
;
return "";
}
/**
 * Requests one vehicle's violations for one date, sent under the form key ViolationDate.
 */
public String  _getviolationvehicleday(String _vehicleid,String _date) throws Exception{
com.zalsalor.connect.httpjob _job1 = null;
_violationvehicledaydownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
_job1 = new com.zalsalor.connect.httpjob();
_job1._initialize(ba,"GetViolationVehicleDay",bitsfleetcalls.this);
_job1._poststring(_serverurl+"/GetViolationVehicleDay","UserName="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8")+"&ViolationDate="+java.net.URLEncoder.encode(_date,"UTF8"));
return "";
}
/**
 * Builds _violationvehicledays records that start at ViolationId and end at
 * ViolationVehicleDayList; the array end clears the flag and raises ViolationVehicleDayReceived
 * with no emptiness check.
 */
public String  _getviolationvehicleday_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text1) throws Exception{
String _text = "";
_text = "";
_text = _text1.ToString();
switch (BA.switchObjectToInt(_name,"ViolationId","ViolationTime","Violation","RecordedSpeed","Duration","SpeedLimit","Location","Query","ViolationVehicleDayList","ArrayOfViolationVehicleDayList")) {
case 0: {
_violationvehicleday = new com.zalsalor.connect.bitsfleetcalls._violationvehicledays();
_violationvehicleday.Initialize();
_violationvehicleday.ViolationId = _text;
 break; }
case 1: {
_violationvehicleday.ViolationTime = _text;
 break; }
case 2: {
_violationvehicleday.Violation = _text;
 break; }
case 3: {
_violationvehicleday.RecordedSpeed = _text;
 break; }
case 4: {
_violationvehicleday.Duration = _text;
 break; }
case 5: {
_violationvehicleday.SpeedLimit = _text;
 break; }
case 6: {
_violationvehicleday.Location = _text;
 break; }
case 7: {
_violationvehicleday.Query = _text;
 break; }
case 8: {
_downloadedviolationvehicleday.Add((Object)(_violationvehicleday));
 break; }
case 9: {
// Raised even for an empty array, so the owner sees an empty list rather than a failure toast.
_violationvehicledaydownloadinprogress = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_ViolationVehicleDayReceived");
 break; }
}
;
return "";
}
/**
 * Requests one vehicle's violations for a month; the month reply is parsed under its own job name.
 */
public String  _getviolationvehiclemonth(String _vehicleid,String _year,String _month) throws Exception{
com.zalsalor.connect.httpjob _job1 = null;
_violationvehiclemonthdownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
_job1 = new com.zalsalor.connect.httpjob();
_job1._initialize(ba,"GetViolationVehicleMonth",bitsfleetcalls.this);
// The form keys here are lowercase "year" and "month", whereas the six-month call sends "Year" and
// "Month".
_job1._poststring(_serverurl+"/GetViolationVehicleMonth","UserName="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8")+"&year="+java.net.URLEncoder.encode(_year,"UTF8")+"&month="+java.net.URLEncoder.encode(_month,"UTF8"));
return "";
}
/**
 * Parses the month reply with the same element names as the day reply, but into
 * _violationvehiclemonths holders and _downloadedviolationvehiclemonth.
 */
public String  _getviolationvehiclemonth_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text1) throws Exception{
String _text = "";
_text = "";
_text = _text1.ToString();
// Records and the array are named ViolationVehicleDayList and ArrayOfViolationVehicleDayList here
// too, so a reply must use those names to be collected.
switch (BA.switchObjectToInt(_name,"ViolationId","ViolationTime","Violation","RecordedSpeed","Duration","SpeedLimit","Location","Query","ViolationVehicleDayList","ArrayOfViolationVehicleDayList")) {
case 0: {
_violationvehiclemonth = new com.zalsalor.connect.bitsfleetcalls._violationvehiclemonths();
_violationvehiclemonth.Initialize();
_violationvehiclemonth.ViolationId = _text;
 break; }
case 1: {
_violationvehiclemonth.ViolationTime = _text;
 break; }
case 2: {
_violationvehiclemonth.Violation = _text;
 break; }
case 3: {
_violationvehiclemonth.RecordedSpeed = _text;
 break; }
case 4: {
_violationvehiclemonth.Duration = _text;
 break; }
case 5: {
_violationvehiclemonth.SpeedLimit = _text;
 break; }
case 6: {
_violationvehiclemonth.Location = _text;
 break; }
case 7: {
_violationvehiclemonth.Query = _text;
 break; }
case 8: {
_downloadedviolationvehiclemonth.Add((Object)(_violationvehiclemonth));
 break; }
case 9: {
// A non-null ViolationId means at least one record has been parsed by this instance, so the flag
// clears and the callback fires.
if (_violationvehiclemonth.ViolationId!= null) { 
_violationvehiclemonthdownloadinprogress = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_ViolationVehicleMonthReceived");
 }else 
{
// Still uninitialized means no record has been seen, so the callback fires with an empty list but
// the busy flag stays set.
if (_violationvehiclemonth.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_ViolationVehicleMonthReceived");
 }else {
// Reachable only for an initialized holder with a null ViolationId, which Initialize never leaves
// behind, so in practice the branches above decide.
_violationvehiclemonthdownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 break; }
}
;
return "";
}
/**
 * Requests the list of vehicles that have violations; _jobdone clears _downloadedviolationvehicle
 * before the reply is parsed.
 */
public String  _getviolationvehicles() throws Exception{
com.zalsalor.connect.httpjob _job1 = null;
_violationvehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
_job1 = new com.zalsalor.connect.httpjob();
_job1._initialize(ba,"GetViolationVehicles",bitsfleetcalls.this);
_job1._poststring(_serverurl+"/GetViolationVehicles","UserName="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8"));
return "";
}
/**
 * Records start at VehicleId and end at ViolationVehicleList; the array end picks LoadLogin for a
 * never-filled holder, success for a non-empty last RegNo, and a toast otherwise.
 */
public String  _getviolationvehicles_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text1) throws Exception{
String _text = "";
_text = "";
_text = _text1.ToString();
switch (BA.switchObjectToInt(_name,"VehicleId","Description","RegNo","Product","Enabled","ViolationVehicleList","ArrayOfViolationVehicleList")) {
case 0: {
_violationvehicle = new com.zalsalor.connect.bitsfleetcalls._violationvehicles();
_violationvehicle.Initialize();
_violationvehicle.VehicleId = _text;
 break; }
case 1: {
_violationvehicle.Description = _text;
 break; }
case 2: {
_violationvehicle.RegNo = _text;
 break; }
case 3: {
_violationvehicle.Product = _text;
 break; }
case 4: {
_violationvehicle.Enabled = _text;
 break; }
case 5: {
_downloadedviolationvehicle.Add((Object)(_violationvehicle));
 break; }
case 6: {
// Null VehicleId means no record has reached this holder since _class_globals, which sends the
// owner to LoadLogin.
if (_violationvehicle.VehicleId== null) { 
_violationvehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Vehicles Loaded"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_LoadLogin");
 }else {
// Success depends on the last record's RegNo, not its VehicleId, e.g. RegNo "" fails even when
// VehicleId is "7".
if ((_violationvehicle.RegNo).equals("") == false) { 
_violationvehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_ViolationVehiclesReceived");
 }else {
_violationvehicledownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Tax Download Failed"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
 break; }
}
;
return "";
}
/**
 * Requests the work-hours rules of one vehicle; the reply fills _downloadedworkhours.
 */
public String  _getworkhours(String _vehicleid) throws Exception{
com.zalsalor.connect.httpjob _job1 = null;
_workhoursdownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
_job1 = new com.zalsalor.connect.httpjob();
_job1._initialize(ba,"GetWorkHours",bitsfleetcalls.this);
_job1._poststring(_serverurl+"/GetWorkHours","UserName="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8"));
return "";
}
/**
 * Each WorkHoursRule record starts at VehicleId and is added when WorkHoursRule closes;
 * ArrayOfWorkHoursRule then checks the last VehicleId.
 */
public String  _getworkhours_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text1) throws Exception{
String _text = "";
_text = "";
_text = _text1.ToString();
switch (BA.switchObjectToInt(_name,"VehicleId","DayOfWeek","StartTime","EndTime","WorkHoursRule","ArrayOfWorkHoursRule")) {
case 0: {
_workhour = new com.zalsalor.connect.bitsfleetcalls._workhours();
_workhour.Initialize();
_workhour.VehicleId = _text;
 break; }
case 1: {
_workhour.DayOfWeek = _text;
 break; }
case 2: {
_workhour.StartTime = _text;
 break; }
case 3: {
_workhour.EndTime = _text;
 break; }
case 4: {
_downloadedworkhours.Add((Object)(_workhour));
 break; }
case 5: {
// Null means no rule has been parsed since _class_globals, shown as "No Data Available"; the flag
// stays set and no callback is raised.
if (_workhour.VehicleId== null) { 
_workhoursdownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Data Available"),anywheresoftware.b4a.keywords.Common.False);
 }else {
// A non-empty last id is the only path that clears _workhoursdownloadinprogress and raises
// WorkHoursReceived.
if ((_workhour.VehicleId).equals("") == false) { 
_workhoursdownloadinprogress = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_WorkHoursReceived");
 }else {
_workhoursdownloadinprogress = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Work Hours Download Failed"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
 break; }
}
;
return "";
}
/**
 * Sets up the instance for one owner: it resets all fields through innerInitialize, stores the
 * owner and callback prefix, and initializes seven of the result lists; call it before any request
 * method.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _mymodule,String _myeventname) throws Exception{
// Must come first, because the reset it triggers would otherwise wipe _module and _eventname
// assigned below.
innerInitialize(_ba);
_module = _mymodule;
_eventname = _myeventname;
// The trip, trip-text, vehicle-text and tax-month lists are left for _jobdone to initialize when
// their reply arrives.
_downloadedvehicles.Initialize();
_downloadedpoints.Initialize();
_downloadedworkhours.Initialize();
_downloadedviolationvehicle.Initialize();
_downloadedviolationvehicleday.Initialize();
_downloadedviolationvehiclemonth.Initialize();
_downloadedviolationvehicle6month.Initialize();
return "";
}
/**
 * Receives every finished httpjob, picks the response handling by job name, clears the lists that
 * reply refills, and parses the body synchronously; the job is released afterwards in both the
 * success and failure paths.
 */
public String  _jobdone(com.zalsalor.connect.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _is1 = null;
anywheresoftware.b4a.objects.SaxParser _parser = null;
// Failed jobs skip parsing, so no callback is raised and the busy flag set by the request stays
// set.
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
_is1 = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_is1 = _job._getinputstream();
_parser = new anywheresoftware.b4a.objects.SaxParser();
// A new parser per reply, bound to this instance's BA so its events look up this class's handler
// subs.
_parser.Initialize(ba);
// the parser event name routes each response to its <name>_EndElement handler
switch (BA.switchObjectToInt(_job._jobname,"GetVehicles","GetTrackVehicles","GetTripVehicles","GetVehiclePosition","GetTrips","GetPoints","AddPointVehicle","AddPointTripStart","AddPointTripEnd","PointRemove","PointRename","GetWorkHours","AddWorkHoursRule","SetTripBusiness","SetTripPrivate","GetBusinessPrivateKm","GetViolationVehicles","GetViolationVehicleDay","GetViolationVehicleMonth","GetViolationVehicle6Month","QueryViolation","GetTaxReport")) {
case 0: {
// Clearing before the parse makes each vehicle reply replace, not extend, the previous list.
_downloadedvehicles.Initialize();
_vehicletext.Initialize();
_parser.Parse((java.io.InputStream)(_is1.getObject()),"GetVehicles");
 break; }
case 1: {
_downloadedvehicles.Initialize();
_vehicletext.Initialize();
_parser.Parse((java.io.InputStream)(_is1.getObject()),"GetTrackVehicles");
 break; }
case 2: {
_downloadedvehicles.Initialize();
_vehicletext.Initialize();
_parser.Parse((java.io.InputStream)(_is1.getObject()),"GetTripVehicles");
 break; }
case 3: {
// No list is cleared here, since a position reply fills only the single _currentvehicledetails
// holder.
_parser.Parse((java.io.InputStream)(_is1.getObject()),"GetVehiclePosition");
 break; }
case 4: {
// Both trip lists are reset together, which keeps their indexes aligned for the new reply.
_downloadedtrips.Initialize();
_triptext.Initialize();
_parser.Parse((java.io.InputStream)(_is1.getObject()),"GetTrips");
 break; }
case 5: {
_downloadedpoints.Initialize();
_parser.Parse((java.io.InputStream)(_is1.getObject()),"GetPoints");
 break; }
case 6: {
_parser.Parse((java.io.InputStream)(_is1.getObject()),"AddPointVehicle");
 break; }
case 7: {
_parser.Parse((java.io.InputStream)(_is1.getObject()),"AddPointTripStart");
 break; }
case 8: {
_parser.Parse((java.io.InputStream)(_is1.getObject()),"AddPointTripEnd");
 break; }
// Point removal and rename replies only carry a status string, so nothing is cleared before
// parsing them.
case 9: {
_parser.Parse((java.io.InputStream)(_is1.getObject()),"PointRemove");
 break; }
case 10: {
_parser.Parse((java.io.InputStream)(_is1.getObject()),"PointRename");
 break; }
case 11: {
_downloadedworkhours.Initialize();
_parser.Parse((java.io.InputStream)(_is1.getObject()),"GetWorkHours");
 break; }
case 12: {
_parser.Parse((java.io.InputStream)(_is1.getObject()),"AddWorkHoursRule");
 break; }
case 13: {
_parser.Parse((java.io.InputStream)(_is1.getObject()),"SetTripBusiness");
 break; }
case 14: {
_parser.Parse((java.io.InputStream)(_is1.getObject()),"SetTripPrivate");
 break; }
case 15: {
_downloadedtaxmonth.Initialize();
_parser.Parse((java.io.InputStream)(_is1.getObject()),"GetBusinessPrivateKm");
 break; }
case 16: {
_downloadedviolationvehicle.Initialize();
_parser.Parse((java.io.InputStream)(_is1.getObject()),"GetViolationVehicles");
 break; }
case 17: {
_downloadedviolationvehicleday.Initialize();
_parser.Parse((java.io.InputStream)(_is1.getObject()),"GetViolationVehicleDay");
 break; }
case 18: {
_downloadedviolationvehiclemonth.Initialize();
_parser.Parse((java.io.InputStream)(_is1.getObject()),"GetViolationVehicleMonth");
 break; }
case 19: {
_downloadedviolationvehicle6month.Initialize();
_parser.Parse((java.io.InputStream)(_is1.getObject()),"GetViolationVehicle6Month");
 break; }
case 20: {
_parser.Parse((java.io.InputStream)(_is1.getObject()),"QueryViolation");
 break; }
case 21: {
_parser.Parse((java.io.InputStream)(_is1.getObject()),"GetTaxReport");
 break; }
}
;
 }else {
// A job whose name is unknown but that succeeded falls through the switch silently; only a failed
// job produces this toast.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed"),anywheresoftware.b4a.keywords.Common.False);
 };
// Releases the job's resources once parsing is done; the parse above reads the stream before this
// runs.
_job._release();
return "";
}
/**
 * Deletes the saved point with id _pointid; the reply raises PointRemoved on "Ok".
 */
public String  _pointremove(String _pointid) throws Exception{
com.zalsalor.connect.httpjob _job1 = null;
_job1 = new com.zalsalor.connect.httpjob();
_job1._initialize(ba,"PointRemove",bitsfleetcalls.this);
// PointId comes first in the body here; the key names, not their order, identify the fields.
_job1._poststring(_serverurl+"/PointRemove","PointId="+java.net.URLEncoder.encode(_pointid,"UTF8")+"&UserName="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8"));
return "";
}
/**
 * "Ok" raises PointRemoved and shows a long "Point Removed" toast; "error" and any other text show
 * the failure toast and start the main activity.
 */
public String  _pointremove_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text1) throws Exception{
String _text = "";
_text = "";
_text = _text1.ToString();
switch (BA.switchObjectToInt(_name,"string")) {
case 0: {
if ((_text).equals("Ok")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_PointRemoved");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Point Removed"),anywheresoftware.b4a.keywords.Common.True);
 }else 
if ((_text).equals("error")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed To Remove Point"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(com.zalsalor.connect.main.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed To Remove Point"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(com.zalsalor.connect.main.getObject()));
 };
 break; }
}
;
return "";
}
/**
 * Renames a saved point; the new name goes through the same URL-safe base64 step as point names in
 * the add calls.
 */
public String  _pointrename(String _pointid,String _newname) throws Exception{
com.zalsalor.connect.httpjob _job1 = null;
_job1 = new com.zalsalor.connect.httpjob();
_job1._initialize(ba,"PointRename",bitsfleetcalls.this);
// Encoding the UTF-8 bytes lets any characters in the new name survive the form body as plain
// base64 text.
_newname = new anywheresoftware.b4a.objects.StringUtils().EncodeBase64(_newname.getBytes("UTF8")).replace("/","_").replace("+","-");
// The literal "BASE64" prefix is placed before the encoded name, inside the NewName value.
_job1._poststring(_serverurl+"/PointRename","PointId="+java.net.URLEncoder.encode(_pointid,"UTF8")+"&NewName="+"BASE64"+java.net.URLEncoder.encode(_newname,"UTF8")+"&UserName="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8"));
return "";
}
/**
 * "Ok" raises PointRenamed with a long toast; any other text shows "Failed To Rename Point" and
 * starts the main activity.
 */
public String  _pointrename_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text1) throws Exception{
String _text = "";
_text = "";
_text = _text1.ToString();
switch (BA.switchObjectToInt(_name,"string")) {
case 0: {
if ((_text).equals("Ok")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_PointRenamed");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Point Renamed"),anywheresoftware.b4a.keywords.Common.True);
 }else 
if ((_text).equals("error")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed To Rename Point"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(com.zalsalor.connect.main.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed To Rename Point"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(com.zalsalor.connect.main.getObject()));
 };
 break; }
}
;
return "";
}
/**
 * Sends a query about one violation of one vehicle; the server's reply string is shown to the
 * user.
 */
public String  _queryviolation(String _vehicleid,String _violationid) throws Exception{
com.zalsalor.connect.httpjob _job1 = null;
_job1 = new com.zalsalor.connect.httpjob();
_job1._initialize(ba,"QueryViolation",bitsfleetcalls.this);
_job1._poststring(_serverurl+"/QueryViolation","UserName="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8")+"&ViolationId="+java.net.URLEncoder.encode(_violationid,"UTF8"));
return "";
}
/**
 * Shows the text of the "string" element as a short toast, whatever it says; no callback is
 * raised.
 */
public String  _queryviolation_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text1) throws Exception{
String _text = "";
_text = "";
_text = _text1.ToString();
switch (BA.switchObjectToInt(_name,"string")) {
case 0: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_text),anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
return "";
}
/**
 * Marks one trip of one vehicle as a business trip; the trip key is sent as lowercase "tripId".
 */
public String  _settripbusiness(String _vehicleid,String _tripid) throws Exception{
com.zalsalor.connect.httpjob _job1 = null;
_job1 = new com.zalsalor.connect.httpjob();
_job1._initialize(ba,"SetTripBusiness",bitsfleetcalls.this);
// Uses the same body layout as _settripprivate, so the two differ only in the endpoint path.
_job1._poststring(_serverurl+"/SetTripBusiness","UserName="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8")+"&tripId="+java.net.URLEncoder.encode(_tripid,"UTF8"));
return "";
}
/**
 * "Ok" raises SetTripBusiness and shows a long confirmation; any other text shows the failure
 * toast and starts the main activity.
 */
public String  _settripbusiness_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text1) throws Exception{
String _text = "";
_text = "";
_text = _text1.ToString();
switch (BA.switchObjectToInt(_name,"string")) {
case 0: {
if ((_text).equals("Ok")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_SetTripBusiness");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Set As Business Trip"),anywheresoftware.b4a.keywords.Common.True);
 }else 
if ((_text).equals("error")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed To Set Trip To Business"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(com.zalsalor.connect.main.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed To Set Trip To Business"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(com.zalsalor.connect.main.getObject()));
 };
 break; }
}
;
return "";
}
/**
 * Marks one trip of one vehicle as private; the reply goes to _settripprivate_endelement.
 */
public String  _settripprivate(String _vehicleid,String _tripid) throws Exception{
com.zalsalor.connect.httpjob _job1 = null;
_job1 = new com.zalsalor.connect.httpjob();
_job1._initialize(ba,"SetTripPrivate",bitsfleetcalls.this);
_job1._poststring(_serverurl+"/SetTripPrivate","UserName="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&VehicleId="+java.net.URLEncoder.encode(_vehicleid,"UTF8")+"&tripId="+java.net.URLEncoder.encode(_tripid,"UTF8"));
return "";
}
/**
 * "Ok" raises SetTripPrivate and shows a long confirmation; "error" and all other text share the
 * failure path.
 */
public String  _settripprivate_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text1) throws Exception{
String _text = "";
_text = "";
_text = _text1.ToString();
switch (BA.switchObjectToInt(_name,"string")) {
case 0: {
if ((_text).equals("Ok")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_SetTripPrivate");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Set As Private Trip"),anywheresoftware.b4a.keywords.Common.True);
 }else 
if ((_text).equals("error")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed To Set Trip To Private"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(com.zalsalor.connect.main.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed To Set Trip To Private"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(com.zalsalor.connect.main.getObject()));
 };
 break; }
}
;
return "";
}
/**
 * Entry point for subs raised on this instance by name; here that is the JobDone raised when an
 * httpjob finishes.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender so code run during this call can read it through BA's sender holder.
BA.senderHolder.set(sender);
// finished HTTP jobs are delivered through JobDone
if (BA.fastSubCompare(sub, "JOBDONE"))
	return _jobdone((com.zalsalor.connect.httpjob) args[0]);
// Any sub name other than JobDone is reported as not found by this delegator.
return BA.SubDelegator.SubNotFound;
}
}
