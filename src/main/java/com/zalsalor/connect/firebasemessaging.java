/*
 * Keeps the push subscription in step with the logged-in user and turns each arriving message into
 * a notification. _fm_tokenrefresh reads main._pushusername and main._pushpassword, loads them
 * into the shared _webcalls object and subscribes to that user's topic through
 * standin.push.PushMessaging, or unsubscribes when no user name is set. _fm_messagearrived uses
 * the same _webcalls to report the message id. It then posts a notification that opens main and
 * asks the screen named in _currentactivityname to refresh. Other screens write
 * _currentactivityname when they resume, so only the screen that resumed last can be refreshed.
 */
package com.zalsalor.connect;

import android.app.Service;
import android.content.Intent;

import anywheresoftware.b4a.BA;

/**
 * Receives the logged-in user's push messages from the push stand-in (standin.push.PushMessaging),
 * reports each one received, shows it as a notification and refreshes the screen that lists them.
 */
public class firebasemessaging extends Service{
    /**
     * Set on every onCreate, so it always points at the newest instance of the service.
     */
    static firebasemessaging mostCurrent;
	public static BA processBA;
    public static Class<?> getObject() {
		return firebasemessaging.class;
	}
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // The process-wide BA is built only once per process. That first creation also runs
        // main.initializeProcessGlobals through reflection. Any exception there is wrapped and
        // rethrown, so the service fails to be created.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.zalsalor.connect", "com.zalsalor.connect.firebasemessaging");
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's subs by name so the runtime can find them when raising
            // events.
            processBA.loadHtSubs(this.getClass());
        }
        processBA.service = this;
		processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (firebasemessaging) Create ***");
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
		// Start commands do no work here, and with START_NOT_STICKY the system does not recreate
		// the service by itself after killing it.
		return Service.START_NOT_STICKY;
    }
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
public static String _currentactivityname = "";
public static com.zalsalor.connect.notificationcalls _webcalls = null;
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
public com.zalsalor.connect.httputils2service _httputils2service = null;
public static String  _process_globals() throws Exception{
_currentactivityname = "";
// _webcalls is only created here. Its user name and password are filled in by _fm_tokenrefresh
// alone.
_webcalls = new com.zalsalor.connect.notificationcalls();
return "";
}
/**
 * Messages are addressed to the user name, so the logged-in user is subscribed as the topic.
 * Nothing is subscribed while nobody is logged in: after logout the subscription ends.
 */
public static String  _fm_tokenrefresh(String _token) throws Exception{
if ((main._pushusername).equals("")) { 
standin.push.PushMessaging.Unsubscribe();
return "";
 };
// Initialized again on every token refresh, so a new login replaces the previous user's name and
// password in the shared object.
_webcalls._initialize(processBA,"FirebaseMessaging","WebCalls1");
_webcalls._username = main._pushusername;
_webcalls._password = main._pushpassword;
standin.push.PushMessaging.SubscribeToTopic(processBA,"fm",main._pushusername);
return "";
}
/**
 * Reports the message received, shows it and refreshes the unread count or the message list,
 * whichever screen is current.
 */
public static String  _fm_messagearrived(String _messageid,String _title,String _body) throws Exception{
android.content.Context _ctx = null;
android.app.NotificationManager _nm = null;
android.app.Notification.Builder _nb = null;
// Reported before the notification is built, using whatever credentials the last token refresh
// stored in _webcalls.
_webcalls._setmessagereceived(_messageid);
_ctx = BA.applicationContext;
_nm = (android.app.NotificationManager)(_ctx.getSystemService(android.content.Context.NOTIFICATION_SERVICE));
// Android 8.0 (API 26) and later require a channel. Creating the "messages" channel again on each
// message leaves the existing channel in place.
if (android.os.Build.VERSION.SDK_INT >= 26) { 
_nm.createNotificationChannel(new android.app.NotificationChannel("messages","Messages",android.app.NotificationManager.IMPORTANCE_DEFAULT));
_nb = new android.app.Notification.Builder(_ctx,"messages");
 }else {
_nb = new android.app.Notification.Builder(_ctx);
 };
_nb.setSmallIcon(android.R.drawable.ic_dialog_email);
_nb.setContentTitle(_title);
_nb.setContentText(_body);
_nb.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
// Tapping opens main. Request code 0 with the same intent means every notification shares one
// pending intent.
_nb.setContentIntent(android.app.PendingIntent.getActivity(_ctx,0,new Intent(_ctx,main.class),android.app.PendingIntent.FLAG_IMMUTABLE));
// The id is the message id's hash, so a repeated message id replaces its earlier notification
// instead of adding a second one.
_nm.notify(_messageid.hashCode(),_nb.build());
// Gives 0 for "Main", 1 for "ViewNotifications" and -1 for any other name, such as
// "HighRiskAreas", which refreshes nothing.
switch (BA.switchObjectToInt(_currentactivityname,"Main","ViewNotifications")) {
case 0:
main._getunreadmessagecountglobal();
 break;
case 1:
viewnotifications._reloadmessagelistglobal();
 break;
}
;
return "";
}
}
