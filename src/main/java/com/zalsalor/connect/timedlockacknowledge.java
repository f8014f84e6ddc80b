/*
 * Shows a Yes/No dialog asking whether to acknowledge a vehicle's timed lock. On Yes it sends the
 * acknowledgement through a lockingcallswebservice, and it closes when that service reports back.
 * Android lifecycle callbacks drive a BA runtime: onCreate installs an empty layout, WaitForLayout
 * polls until the layout has a size, and afterFirstLayout then creates the per-screen BA and
 * raises globals and activity_create. activity_create runs ResumableSub_Activity_Create, a small
 * state machine around the dialog. _globals must run before _activity_create, because the create
 * sub uses the _webcalls that _globals builds.
 */
package com.zalsalor.connect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class timedlockacknowledge extends Activity implements B4AActivity{
	/**
	 * Instance that last went through onCreate or onResume. onPause clears it unless dontPause is
	 * set, and the layout, resume and create paths compare against it so that a stale instance
	 * does nothing.
	 */
	public static timedlockacknowledge mostCurrent;
	/**
	 * False until WaitForLayout has seen a non-zero width once. It is reset in every onCreate, so
	 * each new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in the process has been raised. It is passed to
	 * that event as the first-time flag and also decides whether SHELL is raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by all instances for the life of the process. The first onCreate creates it and later
	 * creates reuse it, which is why they take the previousOne branch instead.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when the screen is not finishing and cleared in onDestroy, so a later
     * onCreate can finish an instance that was left paused behind it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the screen marked active and leaves
     * mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Lazily cached answers to whether the activity_keypress and activity_keyup subs exist; null
     * means the question has not been asked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
/**
 * Set by viewnotifications before it starts this screen.
 */
public static String _vehicleid = "";
/**
 * Used in the dialog text. Both vehicle fields go back to empty strings in _process_globals.
 */
public static String _vehicledescription = "";
/**
 * Rebuilt by _globals on every activity create, then given the WebCalls1 event prefix and main's
 * credentials inside the create sub.
 */
public lockingcallswebservice _webcalls = null;
public Common __c = null;
public com.zalsalor.connect.main _main = null;
public com.zalsalor.connect.starter _starter = null;
public com.zalsalor.connect.addvehicle _addvehicle = null;
public com.zalsalor.connect.violations _violations = null;
public com.zalsalor.connect.viewnotifications _viewnotifications = null;
public com.zalsalor.connect.trackvehicle _trackvehicle = null;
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
 * Runs Activity_Create as a resumable state machine: state 0 sets up the web service and shows the
 * dialog, 5 takes the dialog result, 1 acts on it, and -1 ends. Each resume call loops through
 * cases until one returns.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(timedlockacknowledge parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
timedlockacknowledge parent;
boolean _firsttime;
/**
 * Button code of the dialog. It stays 0 until state 5 stores result[0].
 */
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
mostCurrent._webcalls._initialize(processBA,"TimedLockAcknowledge","WebCalls1");
// Credentials are copied from main at each create, so later changes to main's fields are seen only
// on the next create.
mostCurrent._webcalls._username = main._username;
mostCurrent._webcalls._password = main._password;
// The middle button text is empty, so only Yes and No are offered.
Common.Msgbox2Async(BA.ObjectToCharSequence("Would you like to acknowledge the timed lock of "+_vehicledescription+"?"),BA.ObjectToCharSequence("Acknowledge Timed Lock?"),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,false);
// WaitFor ties this sub to the msgbox_result event. The state is then set to 5 and resume returns,
// so the next resume call, which carries the button code in result[0], continues at case 5.
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
// Yes gives DialogResponse.POSITIVE. Any other code, such as the one from No, falls to the else
// branch below.
_result = (Integer) result[0];
break;

case 1:
// The machine is marked finished before it acts, so the break loops to case -1 and returns.
this.state = -1;
// Yes sends the acknowledgement and the screen closes on its event; No closes with nothing sent.
if (_result==DialogResponse.POSITIVE) { 
mostCurrent._webcalls._acknowledgetimelocknotification(_vehicleid);
 }else {
mostCurrent._activity.Finish();
 };
break;

            }
        }
    }
}
/**
 * Makes this instance mostCurrent and sets up processBA, or finishes an earlier paused instance
 * when processBA already exists. It then installs an empty BALayout and schedules WaitForLayout.
 * The screen stays marked paused until afterFirstLayout raises resume.
 */
@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
// Null only on the first create in the process, so the sub table and the device scale are loaded
// once.
if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.zalsalor.connect", "com.zalsalor.connect.timedlockacknowledge");
		processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
    
}
else if (previousOne != null) {
	Activity p = previousOne.get();
	// The p != this guard keeps an instance from finishing itself.
	if (p != null && p != this) {
        BA.LogInfo("Killing previous instance (timedlockacknowledge).");
		p.finish();
	}
}
processBA.setActivityPaused(true);
processBA.runHook("oncreate", this, null);
// Android requires window features to be requested before setContentView, which follows.
this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// Cleared so that no event reaches an earlier instance's BA before afterFirstLayout sets a
		// new one.
		processBA.sharedProcessBA.activityBA = null;
        
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is posted with a 5 ms delay only when startFromActivity returns true; otherwise it is
        // left with that helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);

}
@Override
public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Storing the new intent makes later getIntent calls return it, not the one that created the
    // screen.
    this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
/**
 * Called by WaitForLayout once the layout has a size. It does nothing if another instance has
 * become current in the meantime.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
	return;
	activityBA = new BA(this, layout, processBA, "com.zalsalor.connect", "com.zalsalor.connect.timedlockacknowledge");
	processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
	if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "com.zalsalor.connect.timedlockacknowledge", processBA, activityBA, _activity, Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
	}
    // Order matters here: process globals first, then globals, which creates _webcalls, then
    // activity_create, which uses _webcalls.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (timedlockacknowledge) Create " + (isFirst ? "(first time)" : "") + " **");
    // The create sub returns as soon as the dialog is shown, not when the user answers it.
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// Checked again because this screen may have paused during create, and onPause clears
	// mostCurrent; in that case resume is skipped.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (timedlockacknowledge) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // invalidateOptionsMenu is looked up by reflection, because it exists only from API 11. Any
    // failure is only printed.
    if (Build.VERSION.SDK_INT >= 11) {
try {
Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
} catch (Exception e) {
e.printStackTrace();
}
}
}
@Override
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists.
            // Reflection keeps ActionBar out of the compiled calls, and failures are only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    // A hook that returns true has built the menu itself. With no items, false is returned so that
    // Android shows no menu.
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;
	if (menuItems == null)
		return false;
	for (B4AMenuItem bmi : menuItems) {
		MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
         if (Build.VERSION.SDK_INT >= 11) {
			try {
                if (bmi.addToBar) {
				MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		 }
         // Event names are lowercased with BA.cul, so an item with event name mnuAbout raises
         // mnuabout_click.
         mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	
	return true;
}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
     // The action bar home button arrives with id android.R.id.home and is raised as
     // activity_actionbarhomeclick.
     if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
     }
     else
         return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    // A hook can consume the key first. If activity_keypress exists, back on API 18 or later is
    // posted to run after this callback and is reported as handled at once. Other keys are passed
    // to the sub straight away.
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
	if (onKeySubExist == null)
	    onKeySubExist = processBA.subExists("activity_keypress");
    if (onKeySubExist) {
        if (keyCode == KeyCodes.KEYCODE_BACK &&
            Build.VERSION.SDK_INT >= 18) {
            HandleKeyDelayed hk = new HandleKeyDelayed();
            hk.kc = keyCode;
            BA.handler.post(hk);
            return true;
        }
        else {
            // Example: if the sub returns false for a volume key, res is false and the key goes on
            // to super.onKeyDown.
            boolean res = new HandleKeyDelayed().runDirectly(keyCode);
            if (res)
                return true;
        }
	}
	return super.onKeyDown(keyCode, event);
}
private class HandleKeyDelayed implements Runnable {
    int kc;
    @Override
    public void run() {
        runDirectly(kc);
    }
    /**
     * A null or true result from activity_keypress consumes the key. A false result for back
     * finishes the screen, so a sub that returns false for back closes it.
     */
    public boolean runDirectly(int keyCode) {
    Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
	if (res == null || res == true) {
        return true;
    }
    else if (keyCode == KeyCodes.KEYCODE_BACK) {
		finish();
        return true;
    }
    return false;
        
    }
}
@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
        return true;
	if (onKeyUpSubExist == null)
	    onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
        // Same rule as key-down: a null or true result from activity_keyup consumes the key, and
        // false lets Android handle it.
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
        if (res == null || res == true)
            return true;
	}
	return super.onKeyUp(keyCode, event);
}
public static Class<?> getObject() {
	return timedlockacknowledge.class;
}
@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
	    // The result goes to the BA runtime first; the hook then gets only the request and result
	    // codes, not the data intent.
	    processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        
}
/**
 * Skipped when the layout never finished (_activity is null) or another instance is current.
 * Otherwise it dismisses open dialogs and tells activity_pause whether the screen is finishing.
 * Unless dontPause is set, it also marks the screen paused and clears mostCurrent.
 */
@Override
public void onPause() {
    super.onPause();
    if (_activity == null)
        return;
    if (this != mostCurrent)
		return;
    Msgbox.dismiss(true);
    if (!dontPause)
        BA.LogInfo("** Activity (timedlockacknowledge) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    else
        BA.LogInfo("** Activity (timedlockacknowledge) Pause event (activity is not paused). **");
    if (mostCurrent != null)
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
    if (!dontPause) {
        processBA.setActivityPaused(true);
        mostCurrent = null;
    }

    // Only an instance that is not finishing is remembered; a finishing one needs nothing done on
    // the next create.
    if (!activityBA.activity.isFinishing())
        previousOne = new WeakReference<Activity>(this);
    Msgbox.isDismissing = false;
    processBA.runHook("onpause", this, null);
}

@Override
public void onDestroy() {
    super.onDestroy();
	// Cleared so that a later create does not try to finish an instance that is already destroyed.
	previousOne = null;
    processBA.runHook("ondestroy", this, null);
}
@Override
public void onResume() {
    super.onResume();
    // Set before the resume message is posted, so ResumeMessage can tell whether this instance is
    // still current when it runs.
    mostCurrent = this;
    Msgbox.isDismissing = false;
    if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        ResumeMessage rm = new ResumeMessage(mostCurrent);
        BA.handler.post(rm);
    }
    processBA.runHook("onresume", this, null);
}

/**
 * Raises activity_resume from a posted message, not inline. It holds the instance weakly and
 * raises the event only if that same instance is still mostCurrent when the message runs, checking
 * again after logging.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    @Override
    public void run() {
        timedlockacknowledge mc = mostCurrent;
        if (mc == null || mc != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (timedlockacknowledge) Resume **");
        if (mc != mostCurrent)
            return;
	    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
    }
}
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
		
	        // Polls every 5 ms while the width is 0. After that it pins the layout params to the
	        // measured size, sets the flag so that later runs return at once, and calls
	        // afterFirstLayout.
	        if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
			}
	        else {
	            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
	            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
                afterFirstLayout = true;
	            mostCurrent.afterFirstLayout();
	        }
		}
	}
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
    private final String eventName;
    public B4AMenuItemsClickListener(String eventName) {
        this.eventName = eventName;
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The item title becomes the event sender, and the event name has the _click suffix.
        processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
        return true;
    }
}

private static void initializeGlobals() {
// Raises the globals sub, which rebuilds _webcalls for the current instance.
processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // Each permission raises its own activity_permissionresult with its name and whether it was
    // granted, so two permissions asked together give two events.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
            
}
public static void  initializeProcessGlobals() {
             try {
                // Process globals are kept in main and reached by reflection on the package name;
                // any failure is rethrown as a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null,null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            
    }
public static void  _activity_create(boolean _firsttime) throws Exception{
// Starts the state machine at state 0. The call returns once the dialog is showing.
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Records this screen's name in firebasemessaging on every resume.
firebasemessaging._currentactivityname = "TimedLockAcknowledge";
return "";
}
public static String  _globals() throws Exception{
// Runs on every create through initializeGlobals, before activity_create, so _webcalls exists when
// the create sub runs.
mostCurrent._webcalls = new lockingcallswebservice();
return "";
}
public static String  _process_globals() throws Exception{
// Clears the vehicle id and description to empty strings.
_vehicleid = "";
_vehicledescription = "";
return "";
}
public static String  _webcalls1_acknowledged() throws Exception{
// Matches the WebCalls1 prefix given at _initialize. It closes the screen once the acknowledgement
// is reported, which is how the Yes branch ends in this code.
mostCurrent._activity.Finish();
return "";
}
}
