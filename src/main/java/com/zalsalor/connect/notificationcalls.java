/*
 * Wraps four form-encoded POST calls to a web service for notification messages and turns their
 * XML replies into callbacks on a module the caller supplies. Each request method builds a job
 * named after its service method and posts to serverurl plus that name. _jobdone, reached through
 * callSub, uses the job name as the parser event prefix, so the matching *_endelement method
 * receives each closing tag. Parsed results land in the shared fields _messagecount, _messagelist,
 * _currentmessageitem and _messageread, which the callback receiver reads afterwards; _initialize
 * must run first, since it creates ba and sets the module and event name every callback uses.
 */
package com.zalsalor.connect;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class notificationcalls extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the method table loaded by the first instance is reused by every later one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is built only once per instance; a second _initialize call keeps the existing one but
        // still reruns the globals routine below, resetting all fields.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.zalsalor.connect.notificationcalls");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode the globals routine is invoked by reflection, otherwise it is raised as an
        // event; either way the fields get their start values.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.zalsalor.connect.notificationcalls.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public String _serverurl = "";
public String _username = "";
public String _password = "";
public Object _module = null;
public String _eventname = "";
public int _messagecount = 0;
/**
 * Record being filled while a message list reply is parsed; it starts uninitialized, so its
 * MessageId is null until a MessageId element is seen.
 */
public com.zalsalor.connect.notificationcalls._messageitem _currentmessageitem = null;
public anywheresoftware.b4a.objects.collections.List _messagelist = null;
/**
 * Result of the last SetMessageRead reply, true only when its string element read Ok.
 */
public boolean _messageread = false;
/**
 * Module references; _main is the activity started when a job fails or a list reply ends with an
 * empty MessageId.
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
public String  _class_globals() throws Exception{
_serverurl = "https://push.example/mobimap/pushmsgbits.asmx";
_username = "";
_password = "";
// Placeholder until _initialize replaces it with the caller's module.
_module = new Object();
_eventname = "";
_messagecount = (int) (0);
_currentmessageitem = new com.zalsalor.connect.notificationcalls._messageitem();
_messagelist = new anywheresoftware.b4a.objects.collections.List();
_messageread = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public String  _getmessagelist(String _starttime,String _endtime) throws Exception{
com.zalsalor.connect.httpjob _job = null;
String _param = "";
_job = new com.zalsalor.connect.httpjob();
_job._initialize(ba,"GetMessageList",this);
// Every value is URL-encoded as UTF-8, so a value such as "a b" is sent as "a+b".
_param = "UserName="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&StartTime="+java.net.URLEncoder.encode(_starttime,"UTF8")+"&EndTime="+java.net.URLEncoder.encode(_endtime,"UTF8");
// Only starts the request; the reply arrives later through _jobdone, which clears _messagelist
// before parsing.
_job._poststring(_serverurl+"/GetMessageList",_param);
return "";
}
public String  _getmessagelist_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _stext = "";
_stext = _text.ToString();
// Called once per closing tag; a record's other fields must close after its MessageId, because
// MessageId is what creates a fresh item for them to fill.
switch (BA.switchObjectToInt(_name,"MessageId","MessageTime","Message","MessageRead","Source","VehicleId","VehicleDescription","MessageList","ArrayOfMessageList")) {
case 0:
// A new object per record matters because the list stores references; reusing one item would make
// every entry the same message.
_currentmessageitem = new com.zalsalor.connect.notificationcalls._messageitem();
_currentmessageitem.Initialize();
_currentmessageitem.MessageId = _stext;
 break;
case 1:
_currentmessageitem.MessageTime = _stext;
 break;
case 2:
_currentmessageitem.Message = _stext;
 break;
case 3:
_currentmessageitem.MessageRead = _stext;
 break;
case 4:
_currentmessageitem.Source = _stext;
 break;
case 5:
_currentmessageitem.VehicleId = _stext;
 break;
case 6:
_currentmessageitem.VehicleDescription = _stext;
 break;
case 7:
// Closing MessageList ends one record and appends the item built since its MessageId.
_messagelist.Add((Object)(_currentmessageitem));
 break;
case 8:
// With no records in the reply, the item left from an earlier parse is checked; on the first parse
// that is the uninitialized one with a null MessageId, so the callback still fires with an empty
// list.
if (_currentmessageitem.MessageId== null) {
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_MessageListReceived");
 }else if(_currentmessageitem.MessageId.equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_main.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_MessageListReceived");
 };
 break;
}
;
return "";
}
public String  _getunreadmessagecount() throws Exception{
com.zalsalor.connect.httpjob _job = null;
String _param = "";
_job = new com.zalsalor.connect.httpjob();
_job._initialize(ba,"GetUnreadMessageCount",this);
_param = "UserName="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8");
_job._poststring(_serverurl+"/GetUnreadMessageCount",_param);
return "";
}
public String  _getunreadmessagecount_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _stext = "";
_stext = _text.ToString();
switch (BA.switchObjectToInt(_name,"string")) {
case 0:
// The text is parsed as a double and truncated, so "4" or "4.7" both give 4; non-numeric text
// throws NumberFormatException.
_messagecount = (int)(Double.parseDouble(_stext));
 break;
}
;
// Outside the switch, so the callback fires after every closing tag in the reply, not only after
// the string element.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_UnreadMessageCountReceived");
return "";
}
/**
 * Callbacks go to _mymodule with this prefix; for example, "nc" raises "nc_MessageListReceived".
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _mymodule,String _myeventname) throws Exception{
innerInitialize(_ba);
_module = _mymodule;
_eventname = _myeventname;
return "";
}
/**
 * Single completion handler for all four job names; the name chosen at request time decides which
 * parser prefix, and hence which *_endelement method, handles the reply.
 */
public String  _jobdone(com.zalsalor.connect.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _is = null;
anywheresoftware.b4a.objects.SaxParser _parser = null;
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
_is = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_is = _job._getinputstream();
_parser = new anywheresoftware.b4a.objects.SaxParser();
_parser.Initialize(ba);
switch (BA.switchObjectToInt(_job._jobname,"GetUnreadMessageCount","GetMessageList","SetMessageRead","SetMessageReceived")) {
case 0:
// Reset before parsing so a reply without a string element leaves 0 rather than the previous
// count.
_messagecount = (int) (0);
_parser.Parse((java.io.InputStream)(_is.getObject()),"GetUnreadMessageCount");
 break;
case 1:
// Clearing the list here keeps records of an earlier call from mixing into this reply.
_messagelist.Initialize();
_parser.Parse((java.io.InputStream)(_is.getObject()),"GetMessageList");
 break;
case 2:
_parser.Parse((java.io.InputStream)(_is.getObject()),"SetMessageRead");
 break;
case 3:
_parser.Parse((java.io.InputStream)(_is.getObject()),"SetMessageReceived");
 break;
}
;
 }else {
// Any failed job, whatever its name, shows a toast and opens the main activity; no callback is
// raised.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_main.getObject()));
 };
// Released on both paths, after the reply is parsed or the failure handled.
_job._release();
return "";
}
public String  _setmessageread(String _messageid) throws Exception{
com.zalsalor.connect.httpjob _job = null;
String _param = "";
_job = new com.zalsalor.connect.httpjob();
_job._initialize(ba,"SetMessageRead",this);
_param = "UserName="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&MessageId="+java.net.URLEncoder.encode(_messageid,"UTF8");
_job._poststring(_serverurl+"/SetMessageRead",_param);
return "";
}
public String  _setmessageread_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _stext = "";
_stext = _text.ToString();
// Cleared on every closing tag, so the flag reflects only the last element; with a single string
// element that is the Ok check below.
_messageread = anywheresoftware.b4a.keywords.Common.False;
switch (BA.switchObjectToInt(_name,"string")) {
case 0:
// Exact, case-sensitive match: "ok" or "Ok " counts as a failure.
if ((_stext).equals("Ok")) { 
_messageread = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_module,_eventname+"_MessageRead");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Connection Error"),anywheresoftware.b4a.keywords.Common.True);
 };
 break;
}
;
return "";
}
public String  _setmessagereceived(String _messageid) throws Exception{
com.zalsalor.connect.httpjob _job = null;
String _param = "";
_job = new com.zalsalor.connect.httpjob();
_job._initialize(ba,"SetMessageReceived",this);
_param = "UserName="+java.net.URLEncoder.encode(_username,"UTF8")+"&Password="+java.net.URLEncoder.encode(_password,"UTF8")+"&MessageId="+java.net.URLEncoder.encode(_messageid,"UTF8");
_job._poststring(_serverurl+"/SetMessageReceived",_param);
return "";
}
public String  _setmessagereceived_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _stext = "";
_stext = _text.ToString();
switch (BA.switchObjectToInt(_name,"string")) {
case 0:
// Only logs; this call has no callback, and a non-Ok reply is ignored.
if ((_stext).equals("Ok")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("87012361","Message Received",0);}
 break;
}
;
return "";
}
public static class _messageitem{
public boolean IsInitialized;
public String MessageId;
public String MessageTime;
public String Message;
public String MessageRead;
public String Source;
public String VehicleId;
public String VehicleDescription;
/**
 * Marks the record as set up and replaces every null field with an empty string.
 */
public void Initialize() {
IsInitialized = true;
MessageId = "";
MessageTime = "";
Message = "";
MessageRead = "";
Source = "";
VehicleId = "";
VehicleDescription = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender so the called sub can look it up.
BA.senderHolder.set(sender);
// Only JOBDONE is dispatched here; the job passes itself as the single argument.
if (BA.fastSubCompare(sub, "JOBDONE"))
	return _jobdone((com.zalsalor.connect.httpjob) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
