/*
 * Lets the user pick a vehicle and edit its weekday and weekend timed lock rules on one activity
 * that swaps panels rather than opening screens. Creation loads the "TimeLock" layout, gives
 * credentials to the lockingcallswebservice helper and requests the vehicle list; the _timelock_*
 * handlers rebuild vehicle rows in _scvehicles or rule rows in _scrules from the helper's lists.
 * Tapping a vehicle stores _selectedvehicleid and requests its rules; edit buttons fill the add
 * panel from "lock;unlock" tags, and saving posts a rule and reloads. _previousscreen lets the
 * back key step out one panel at a time. Static handlers reach views only through mostCurrent.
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
import android.view.View;
import android.view.Window;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Android lifecycle callbacks here forward into the BA runtime (hooks and raised events), which in
 * turn calls the static underscore handlers further down; those handlers hold no reference to an
 * instance and act on whatever mostCurrent points at.
 */
public class timelock extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, cleared in onPause unless dontPause is true; the static
	 * handlers, ResumeMessage and WaitForLayout all read it to find the live instance.
	 */
	public static timelock mostCurrent;
	/**
	 * Reset to false by each onCreate and set to true by WaitForLayout the moment the layout has a
	 * width, so afterFirstLayout runs once per creation even if several wait runnables are queued.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first completed afterFirstLayout in this process; it is passed as the
	 * firsttime argument of activity_create and chooses the "(first time)" log suffix. Being
	 * static, later instances see false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process by the first onCreate and reused by every later instance; events and
	 * hooks for this screen all go through it.
	 */
	public static BA processBA;
	/**
	 * Null from onCreate until afterFirstLayout builds it; onResume uses that null to know
	 * creation is still pending and skips posting its own resume message.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Created lazily by addMenuItem; while it stays null onCreateOptionsMenu returns false and no
	 * options menu is shown.
	 */
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes that
     * instance so only one copy of this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the runtime unpaused and keeps
     * mostCurrent pointing here.
     */
    public static boolean dontPause;
    /**
     * Cached answer to whether an activity_keypress handler exists; looked up on the first key
     * press only, with onKeyUpSubExist doing the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * These statics outlive a single activity instance; _globals clears them on each create.
     */
    public static String _password = "";
/**
 * Navigation level for the back key: "" while the vehicle list shows, "VehicleList" while a
 * vehicle's rules show, "Timed Locks" while the add panel was opened with the add button.
 */
public static String _previousscreen = "";
/**
 * Set by _butvehicle_click and _lvvehicles_itemclick; saving a rule, toggling the switch and both
 * rule callbacks send this id to the web helper.
 */
public static String _selectedvehicleid = "";
/**
 * Only filled on the path that decodes credentials from the local Cred table; when main already
 * holds credentials these stay empty.
 */
public static String _username = "";
public Common __c = null;
public LabelWrapper _lblheading = null;
public ListViewWrapper _lvvehicles = null;
public PanelWrapper _pnlback = null;
public PanelWrapper _pnlheading = null;
public SQL _sqlmain = null;
/**
 * Turns the Base64-decoded credential bytes back into UTF-8 strings in _activity_create.
 */
public ByteConverter _conv = null;
/**
 * Sends every request of this screen; the handlers below read its _downloadedvehicles and
 * _timelocktext lists and hand it _username and _password before the first request.
 */
public lockingcallswebservice _webcalls = null;
public PanelWrapper _pnladd = null;
public LabelWrapper _lbllock = null;
public LabelWrapper _lblunlock = null;
public LabelWrapper _lblfreq = null;
public LabelWrapper _lbllockheading = null;
public LabelWrapper _lblunlockheading = null;
public PanelWrapper _pnlrcorner = null;
/**
 * Its tag is "Set" or "Not Set" and mirrors the timed lock switch; _btned_click flips it and
 * _timelock_timedlocksreceived reads it to decide whether rule rows are usable.
 */
public ButtonWrapper _btned = null;
public PanelWrapper _pnledit = null;
public ScrollViewWrapper _scrules = null;
/**
 * Holds "Weekdays" or "Weekends"; _btnsave_click maps that text to day code W or E.
 */
public LabelWrapper _lbldays = null;
public ScrollViewWrapper _scvehicles = null;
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
public com.zalsalor.connect.vehiclelist _vehiclelist = null;
public com.zalsalor.connect.viewcontacts _viewcontacts = null;
public com.zalsalor.connect.firebasemessaging _firebasemessaging = null;
public com.zalsalor.connect.httputils2service _httputils2service = null;

/**
 * Resumable handler for tapping the lock time label. State 0 shows a time dialog and suspends;
 * state 5 runs when the dialog result is delivered and stores it; state 1 branches on the answer;
 * state 3 writes the time; state 4 ends the run at -1. It reaches the label through mostCurrent,
 * not parent.
 */
public static class ResumableSub_lblLock_Click extends BA.ResumableSub {
public ResumableSub_lblLock_Click(timelock parent) {
this.parent = parent;
}
timelock parent;
/**
 * These fields keep the dialog and its answer alive between the call that shows the dialog and the
 * later resume with the result.
 */
InputDialog.TimeDialog _time = null;
Object _sf = null;
int _ans = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_time = new InputDialog.TimeDialog();
// Starts the picker at the current hour and minute, with true asking for 24-hour mode.
_time.SetTime(DateTime.GetHour(DateTime.getNow()),DateTime.GetMinute(DateTime.getNow()),true);
_sf = _time.ShowAsync("Select a time to LOCK the vehicle","LOCK Time","Ok","Cancel","",mostCurrent.activityBA,(Bitmap)(Common.Null),false);
// continues in state 5 once the dialog result arrives
Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 5;
return;
case 5:
this.state = 1;
// result[0] is the DialogResponse code the dialog closed with.
_ans = (Integer) result[0];
break;

case 1:
this.state = 4;
// Only a positive answer goes to state 3; Cancel skips to state 4 and leaves the label's text
// unchanged.
if (_ans==DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// The format is set before parsing and formatting, and stays "HH:mm" for the rest of the process.
// Example: hour 7 and minute 5 give "7:5", which is parsed and shown as "07:05" in _lbllock.
DateTime.setTimeFormat("HH:mm");
mostCurrent._lbllock.setText(BA.ObjectToCharSequence(DateTime.Time(DateTime.TimeParse(BA.NumberToString(_time.getHour())+":"+BA.NumberToString(_time.getMinute())))));
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Same state machine as the lock handler, but the answer is written to _lblunlock; see
 * ResumableSub_lblLock_Click for the meaning of each state.
 */
public static class ResumableSub_lblUnlock_Click extends BA.ResumableSub {
public ResumableSub_lblUnlock_Click(timelock parent) {
this.parent = parent;
}
timelock parent;
InputDialog.TimeDialog _time = null;
Object _sf = null;
int _ans = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_time = new InputDialog.TimeDialog();
// Starts at the current time in 24-hour mode, as the lock dialog does.
_time.SetTime(DateTime.GetHour(DateTime.getNow()),DateTime.GetMinute(DateTime.getNow()),true);
_sf = _time.ShowAsync("Select a time to UNLOCK the vehicle","UNLOCK Time","Ok","Cancel","",mostCurrent.activityBA,(Bitmap)(Common.Null),false);
// continues in state 5 once the dialog result arrives
Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 5;
return;
case 5:
this.state = 1;
_ans = (Integer) result[0];
break;

case 1:
this.state = 4;
// Any answer other than positive leaves _lblunlock as it was.
if (_ans==DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// Same "HH:mm" formatting as the lock handler, so both labels hold zero-padded times that
// _btnsave_click sends unchanged.
DateTime.setTimeFormat("HH:mm");
mostCurrent._lblunlock.setText(BA.ObjectToCharSequence(DateTime.Time(DateTime.TimeParse(BA.NumberToString(_time.getHour())+":"+BA.NumberToString(_time.getMinute())))));
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Builds the process-wide BA on the first creation, or finishes a stale paused instance on later
 * ones, then installs an empty BALayout and starts polling for its first layout; events for the
 * new instance only start in afterFirstLayout.
 */
@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.zalsalor.connect", "com.zalsalor.connect.timelock");
		processBA.loadHtSubs(this.getClass());
        // The display density is handed to BALayout once, together with the first processBA.
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
    
}
else if (previousOne != null) {
	Activity p = previousOne.get();
	// Skips the finish when the remembered instance is this same object.
	if (p != null && p != this) {
        BA.LogInfo("Killing previous instance (timelock).");
		p.finish();
	}
}
// Marked paused until afterFirstLayout raises create and resume, so the runtime does not treat
// this half-built screen as active.
processBA.setActivityPaused(true);
processBA.runHook("oncreate", this, null);
// Requesting the window feature must happen before setContentView below, or Android rejects it.
this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// Drops the link to the previous activity BA; afterFirstLayout installs a fresh weak
		// reference to this instance's BA.
		processBA.sharedProcessBA.activityBA = null;
        
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The WaitForLayout runnable is posted here only when the starter helper returns true; the
        // same runnable is handed to that helper as well.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);

}
@Override
public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
/**
 * Runs once the layout has a size: builds this instance's BA and ActivityWrapper, initialises
 * globals, raises activity_create and then activity_resume. Returns at once when a newer instance
 * has become mostCurrent.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
	return;
	activityBA = new BA(this, layout, processBA, "com.zalsalor.connect", "com.zalsalor.connect.timelock");
	processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    // View ids restart from zero for each new activity BA.
    ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
	if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "com.zalsalor.connect.timelock", processBA, activityBA, _activity, Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
	}
    // Globals must be initialised before activity_create: _globals creates _webcalls, _sqlmain and
    // _conv, which _activity_create uses straight away.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (timelock) Create " + (isFirst ? "(first time)" : "") + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// Checked again because activity_create runs screen code, after which this may no longer be
	// the current instance.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (timelock) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // On API 11 and above the options menu is rebuilt by reflection so items added during
    // activity_create show up.
    if (Build.VERSION.SDK_INT >= 11) {
try {
Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
} catch (Exception e) {
e.printStackTrace();
}
}
}
/**
 * Collects menu items in call order; onCreateOptionsMenu adds them to the Android menu in that
 * same order.
 */
@Override
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
/**
 * Enables the action bar home button only when an activity_actionbarhomeclick handler exists, lets
 * an oncreateoptionsmenu hook take over entirely, and otherwise adds each collected item with its
 * icon and show-as-action flag.
 */
@Override
public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
         // Each item raises "<eventname>_click" with the event name lowercased, so the handler
         // name does not depend on the case used when the item was added.
         mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	
	return true;
}   
 /**
  * Only the home button is turned into an event; every other item falls through to Android's
  * default handling, because collected items already have their own click listeners.
  */
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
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
/**
 * A hook may consume the key first. When an activity_keypress handler exists, Back on API 18 and
 * above is consumed at once and handled on a later message loop pass; other keys are handled
 * synchronously and fall back to the platform only when the handler returns false.
 */
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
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
            boolean res = new HandleKeyDelayed().runDirectly(keyCode);
            if (res)
                return true;
        }
	}
	return super.onKeyDown(keyCode, event);
}
/**
 * Runs the activity_keypress event either directly or from a posted message. A null or true result
 * consumes the key; false for Back finishes the activity. With _activity_keypress here, Back while
 * _previousscreen is "" returns false and so closes the screen.
 */
private class HandleKeyDelayed implements Runnable {
    int kc;
    @Override
    public void run() {
        runDirectly(kc);
    }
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
/**
 * Same pattern as onKeyDown for key releases, without the deferred Back path and without finishing
 * on false.
 */
@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
        return true;
	if (onKeyUpSubExist == null)
	    onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
        if (res == null || res == true)
            return true;
	}
	return super.onKeyUp(keyCode, event);
}
/**
 * Gives the runtime the class object for this screen.
 */
public static Class<?> getObject() {
	return timelock.class;
}
/**
 * The runtime gets the result first; the hook only receives the request and result codes, not the
 * Intent.
 */
@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
	    processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        
}
/**
 * Skipped until afterFirstLayout has built _activity and for instances that are no longer current.
 * Dismisses open message boxes, raises activity_pause with whether the activity is finishing, and,
 * unless dontPause is set, marks the runtime paused and clears mostCurrent.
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
        BA.LogInfo("** Activity (timelock) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    else
        BA.LogInfo("** Activity (timelock) Pause event (activity is not paused). **");
    if (mostCurrent != null)
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
    if (!dontPause) {
        processBA.setActivityPaused(true);
        mostCurrent = null;
    }

    // A paused instance that is not finishing is remembered so the next onCreate can finish it.
    if (!activityBA.activity.isFinishing())
        previousOne = new WeakReference<Activity>(this);
    Msgbox.isDismissing = false;
    processBA.runHook("onpause", this, null);
}

@Override
public void onDestroy() {
    super.onDestroy();
	// A destroyed instance no longer needs to be finished by a later onCreate.
	previousOne = null;
    processBA.runHook("ondestroy", this, null);
}
/**
 * Makes this the current instance again. The resume event is posted rather than raised here;
 * during first creation activityBA is still null and afterFirstLayout raises resume instead.
 */
@Override
public void onResume() {
    super.onResume();
    mostCurrent = this;
    Msgbox.isDismissing = false;
    if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        ResumeMessage rm = new ResumeMessage(mostCurrent);
        BA.handler.post(rm);
    }
    processBA.runHook("onresume", this, null);
}

/**
 * Posted resume message that holds only a weak reference, so a queued message does not keep a
 * closed activity alive.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    @Override
    public void run() {
        timelock mc = mostCurrent;
        // Dropped if the screen paused, or another instance became current, between posting and
        // running.
        if (mc == null || mc != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (timelock) Resume **");
        if (mc != mostCurrent)
            return;
	    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
    }
}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then fixes the layout params to the
	 * measured size and calls afterFirstLayout. Returns quietly when that already ran or no
	 * instance is current.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
		
	        if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
			}
	        else {
	            // Pinning the params to the measured size keeps later layout passes from changing
	            // the dimensions the screen code is laid out against.
	            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
	            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
                afterFirstLayout = true;
	            mostCurrent.afterFirstLayout();
	        }
		}
	}
/**
 * Turns a menu click into "<eventname>_click", passing the item title as the sender, and always
 * reports the click as handled.
 */
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
    private final String eventName;
    public B4AMenuItemsClickListener(String eventName) {
        this.eventName = eventName;
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
        return true;
    }
}

/**
 * Raises the "globals" event, which reaches _globals and recreates this screen's view wrappers and
 * resets its statics.
 */
private static void initializeGlobals() {
processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // Raises one activity_permissionresult event per permission, each with the permission name and
    // whether it was granted.
    for (int i = 0;i < permissions.length;i++) {
        // The permissions and grantResults arrays are read at the same indexes.
        Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
            
}
/**
 * Calls initializeProcessGlobals on the package's main class by reflection; any failure, including
 * a missing class or method, is rethrown unchecked and ends creation.
 */
public static void  initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null,null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            
    }
/**
 * Loads the layout, prepares the web helper and picks credentials: main's statics when both are
 * non-empty, otherwise the first row of the local Cred table. A missing or empty stored username
 * finishes the activity before any request; otherwise the vehicle list is requested.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
String _suser = "";
String _spassword = "";
mostCurrent._activity.LoadLayout("TimeLock",mostCurrent.activityBA);
mostCurrent._webcalls._initialize(processBA,"TimeLock","TimeLock");
// Both fields must be non-empty; one empty value sends the code to the local database instead.
if (!main._username.equals("") && !main._password.equals("")) { 
mostCurrent._webcalls._username = main._username;
mostCurrent._webcalls._password = main._password;
 }else {
// fall back to the credentials stored on the device
mostCurrent._sqlmain.Initialize(File.getDirInternal(),"bidtrackcred.db",false);
final SQL.CursorWrapper _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._sqlmain.ExecQuery("SELECT Username, Password FROM Cred"));
// Only the first row of Cred is read.
_c.setPosition((int) (0));
if (_c.GetString("UserName")== null || _c.GetString("UserName").equals("")) { 
mostCurrent._activity.Finish();
_c.Close();
mostCurrent._sqlmain.Close();
return "";
 }else if(_c.GetString("Password")!= null && !_c.GetString("Password").equals("")) { 
StringUtils _su = new StringUtils();
// Both stored values are Base64; the decoded bytes are read as UTF-8 strings.
byte[] _u = _su.DecodeBase64(_c.GetString("UserName"));
byte[] _p = _su.DecodeBase64(_c.GetString("Password"));
_suser = mostCurrent._conv.StringFromBytes(_u,"UTF8");
_spassword = mostCurrent._conv.StringFromBytes(_p,"UTF8");
_username = _suser;
_password = _spassword;
mostCurrent._webcalls._username = _suser;
mostCurrent._webcalls._password = _password;
 };
_c.Close();
mostCurrent._sqlmain.Close();
 };
// The reply is handled later in _timelock_vehiclelisttimelockreceived.
mostCurrent._webcalls._getvehiclestimelock();
mostCurrent._lblheading.setText(BA.ObjectToCharSequence("SELECT A VEHICLE"));
return "";
}
/**
 * Handles Back only, stepping back one panel according to _previousscreen. switchObjectToInt gives
 * 0 for "VehicleList", 1 for "Timed Locks" and -1 for anything else; -1 and every other key return
 * false, which for Back finishes the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
switch (BA.switchObjectToInt(_previousscreen,"VehicleList","Timed Locks")) {
// From a vehicle's rules back to the vehicle list: the list is emptied and requested again, so
// switch states changed meanwhile are shown fresh.
case 0: {
mostCurrent._lblheading.setText(BA.ObjectToCharSequence("SELECT A VEHICLE"));
_previousscreen = "";
mostCurrent._scvehicles.setVisible(true);
mostCurrent._scvehicles.getPanel().RemoveAllViews();
mostCurrent._webcalls._getvehiclestimelock();
mostCurrent._pnledit.setVisible(false);
mostCurrent._pnladd.setVisible(false);
return true;
 }
// From the add panel back to the rule list of the same vehicle, which is requested again.
case 1: {
mostCurrent._lblheading.setText(BA.ObjectToCharSequence("TIMED LOCK RULES"));
_previousscreen = "VehicleList";
mostCurrent._pnladd.setVisible(false);
mostCurrent._webcalls._gettimedlocks(_selectedvehicleid);
return true;
 }
}
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Runs on every resume and stores this screen's name in firebasemessaging's static field.
 */
public static String  _activity_resume() throws Exception{
firebasemessaging._currentactivityname = "TimeLock";
return "";
}
/**
 * Opens the add panel on top of the rule list and marks the level so Back returns to the rules.
 * _lbldays keeps whatever day text it last had.
 */
public static String  _btnaddtimelock_click() throws Exception{
_previousscreen = "Timed Locks";
mostCurrent._pnladd.setVisible(true);
mostCurrent._lblheading.setText(BA.ObjectToCharSequence("ADD NEW TIMED LOCK RULE"));
return "";
}
/**
 * Leaves the add panel without saving, clears both times to the "__:__" placeholder and returns to
 * the rule list.
 */
public static String  _btncancel_click() throws Exception{
mostCurrent._pnladd.setVisible(false);
mostCurrent._pnledit.setVisible(true);
mostCurrent._lbllock.setText(BA.ObjectToCharSequence("__:__"));
mostCurrent._lblunlock.setText(BA.ObjectToCharSequence("__:__"));
_previousscreen = "VehicleList";
mostCurrent._lblheading.setText(BA.ObjectToCharSequence("TIMED LOCK RULES"));
return "";
}
/**
 * Opens the add panel for the weekend row. The tag is split at its first ';', e.g. "22:00;06:00"
 * fills lock "22:00" and unlock "06:00". A pair of "00:00" means no rule, so it is shown as
 * placeholders.
 */
public static String  _btne_click() throws Exception{
ButtonWrapper _btn = null;
String _tag = "";
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)));
// the tag holds "lock;unlock"
_tag = BA.ObjectToString(_btn.getTag());
mostCurrent._pnladd.setVisible(true);
mostCurrent._pnledit.setVisible(false);
mostCurrent._lbldays.setText(BA.ObjectToCharSequence("Weekends"));
mostCurrent._lbllock.setText(BA.ObjectToCharSequence(_tag.substring((int) (0),_tag.indexOf(";"))));
mostCurrent._lblunlock.setText(BA.ObjectToCharSequence(_tag.substring((int) (_tag.indexOf(";")+1),_tag.length())));
if (mostCurrent._lbllock.getText().equals("00:00") && mostCurrent._lblunlock.getText().equals("00:00")) { 
mostCurrent._lbllock.setText(BA.ObjectToCharSequence("__:__"));
mostCurrent._lblunlock.setText(BA.ObjectToCharSequence("__:__"));
 };
return "";
}
/**
 * Flips the timed lock switch for the selected vehicle. From "Set" it shows the off image, tags
 * "Not Set", requests disabling and disables every view in the rule panel; from anything else it
 * shows the on image, tags "Set", requests enabling and enables them all.
 */
public static String  _btned_click() throws Exception{
BitmapDrawable _bd = null;
BitmapDrawable _bdpressed = null;
BitmapDrawable _bddisable = null;
StateListDrawable _sld = null;
BA.IterableList _views = null;
int _count = 0;
_bd = new BitmapDrawable();
_bdpressed = new BitmapDrawable();
_bddisable = new BitmapDrawable();
// The same bitmap serves the pressed, enabled and disabled states, so the switch looks alike in
// all of them.
_sld = new StateListDrawable();
_sld.Initialize();
if (mostCurrent._btned.getTag().equals((Object)("Set"))) { 
_bd.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"offswitch.png").getObject()));
_bdpressed.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"offswitch.png").getObject()));
_bddisable.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"offswitch.png").getObject()));
_sld.AddState(StateListDrawable.State_Pressed,(android.graphics.drawable.Drawable)(_bdpressed.getObject()));
_sld.AddState(StateListDrawable.State_Enabled,(android.graphics.drawable.Drawable)(_bd.getObject()));
_sld.AddState(StateListDrawable.State_Disabled,(android.graphics.drawable.Drawable)(_bddisable.getObject()));
mostCurrent._btned.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
mostCurrent._btned.setTag((Object)("Not Set"));
mostCurrent._webcalls._disabletimelock(_selectedvehicleid);
_views = mostCurrent._scrules.getPanel().GetAllViewsRecursive();
_count = _views.getSize();
for (int _i = 0; _i < _count; _i++) {
((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_views.Get(_i)))).setEnabled(false);
 }
 }else {
_bd.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"onswitch.png").getObject()));
_bdpressed.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"onswitch.png").getObject()));
_bddisable.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"onswitch.png").getObject()));
_sld.AddState(StateListDrawable.State_Pressed,(android.graphics.drawable.Drawable)(_bdpressed.getObject()));
_sld.AddState(StateListDrawable.State_Enabled,(android.graphics.drawable.Drawable)(_bd.getObject()));
_sld.AddState(StateListDrawable.State_Disabled,(android.graphics.drawable.Drawable)(_bddisable.getObject()));
mostCurrent._btned.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
mostCurrent._btned.setTag((Object)("Set"));
mostCurrent._webcalls._enabletimelock(_selectedvehicleid);
_views = mostCurrent._scrules.getPanel().GetAllViewsRecursive();
_count = _views.getSize();
for (int _i = 0; _i < _count; _i++) {
((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_views.Get(_i)))).setEnabled(true);
 }
 };
return "";
}
/**
 * Only clears the two time labels; day, panel and navigation level stay as they are.
 */
public static String  _btnreset_click() throws Exception{
mostCurrent._lbllock.setText(BA.ObjectToCharSequence("__:__"));
mostCurrent._lblunlock.setText(BA.ObjectToCharSequence("__:__"));
return "";
}
/**
 * Saves the rule in the add panel. Day text "Weekdays" becomes "W", "Weekends" becomes "E",
 * anything else "". Example: lock "22:00", unlock "__:__", Weekends sends ("E", "22:00", "00:00").
 * Both branches then return to the rule list and request it again.
 */
public static String  _btnsave_click() throws Exception{
String _day = "";
// Both times set: they are sent exactly as the labels show them.
if (mostCurrent._lbllock.getText().equals("__:__") == false && mostCurrent._lblunlock.getText().equals("__:__") == false) { 
_day = "";
if (mostCurrent._lbldays.getText().equals("Weekdays")) { 
_day = "W";};
if (mostCurrent._lbldays.getText().equals("Weekends")) { 
_day = "E";};
// The rules are requested right after this call; _timelock_timedlockrulecreated requests them once
// more.
mostCurrent._webcalls._addtimedlockrule(_selectedvehicleid,_day,mostCurrent._lbllock.getText(),mostCurrent._lblunlock.getText());
mostCurrent._pnladd.setVisible(false);
mostCurrent._pnledit.setVisible(true);
mostCurrent._webcalls._gettimedlocks(_selectedvehicleid);
mostCurrent._lbllock.setText(BA.ObjectToCharSequence("__:__"));
mostCurrent._lblunlock.setText(BA.ObjectToCharSequence("__:__"));
_previousscreen = "VehicleList";
 }else {
_day = "";
if (mostCurrent._lbldays.getText().equals("Weekdays")) { 
_day = "W";};
if (mostCurrent._lbldays.getText().equals("Weekends")) { 
_day = "E";};
// unset times are sent as midnight
if (mostCurrent._lbllock.getText().equals("__:__")) { 
mostCurrent._lbllock.setText(BA.ObjectToCharSequence("00:00"));};
if (mostCurrent._lblunlock.getText().equals("__:__")) { 
mostCurrent._lblunlock.setText(BA.ObjectToCharSequence("00:00"));};
mostCurrent._webcalls._addtimedlockrule(_selectedvehicleid,_day,mostCurrent._lbllock.getText(),mostCurrent._lblunlock.getText());
mostCurrent._pnladd.setVisible(false);
mostCurrent._pnledit.setVisible(true);
mostCurrent._webcalls._gettimedlocks(_selectedvehicleid);
mostCurrent._lbllock.setText(BA.ObjectToCharSequence("__:__"));
mostCurrent._lblunlock.setText(BA.ObjectToCharSequence("__:__"));
_previousscreen = "VehicleList";
 };
return "";
}
/**
 * Same as _btne_click but for the weekday row, so the day label is set to "Weekdays".
 */
public static String  _btnw_click() throws Exception{
ButtonWrapper _btn = null;
String _tag = "";
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)));
// the tag holds "lock;unlock"
_tag = BA.ObjectToString(_btn.getTag());
mostCurrent._pnladd.setVisible(true);
mostCurrent._pnledit.setVisible(false);
mostCurrent._lbldays.setText(BA.ObjectToCharSequence("Weekdays"));
mostCurrent._lbllock.setText(BA.ObjectToCharSequence(_tag.substring((int) (0),_tag.indexOf(";"))));
mostCurrent._lblunlock.setText(BA.ObjectToCharSequence(_tag.substring((int) (_tag.indexOf(";")+1),_tag.length())));
if (mostCurrent._lbllock.getText().equals("00:00") && mostCurrent._lblunlock.getText().equals("00:00")) { 
mostCurrent._lbllock.setText(BA.ObjectToCharSequence("__:__"));
mostCurrent._lblunlock.setText(BA.ObjectToCharSequence("__:__"));
 };
return "";
}
/**
 * Opens the rules of the tapped vehicle. Vehicles whose Enabled is "False" only get a toast.
 * Otherwise the switch image and tag follow TimeLockStatus ("Not Set" gives off, any other value
 * on), the old rule rows are cleared, the edit panel shown and the rules requested.
 */
public static String  _butvehicle_click() throws Exception{
ButtonWrapper _btn = null;
lockingcallswebservice._vehicletimelock _vt = null;
String _vid = "";
BitmapDrawable _bd = null;
BitmapDrawable _bdpressed = null;
BitmapDrawable _bddisable = null;
StateListDrawable _sld = null;
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)));
// the button tag is the index in the downloaded vehicle list
_vt = (lockingcallswebservice._vehicletimelock)(mostCurrent._webcalls._downloadedvehicles.Get((int)(BA.ObjectToNumber(_btn.getTag()))));
if (_vt.Enabled.equals("False")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(_vt.Product.trim()+" units to do not have access to this feature"),true);
 }else {
_previousscreen = "VehicleList";
_vid = _vt.VehicleId;
// Only the exact text "Not Set" counts as off; every other status, including an empty one, shows
// the on switch.
if (_vt.TimeLockStatus.equals("Not Set")) { 
_bd = new BitmapDrawable();
_bdpressed = new BitmapDrawable();
_bddisable = new BitmapDrawable();
_sld = new StateListDrawable();
_sld.Initialize();
_bd.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"offswitch.png").getObject()));
_bdpressed.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"offswitch.png").getObject()));
_bddisable.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"offswitch.png").getObject()));
_sld.AddState(StateListDrawable.State_Pressed,(android.graphics.drawable.Drawable)(_bdpressed.getObject()));
_sld.AddState(StateListDrawable.State_Enabled,(android.graphics.drawable.Drawable)(_bd.getObject()));
_sld.AddState(StateListDrawable.State_Disabled,(android.graphics.drawable.Drawable)(_bddisable.getObject()));
mostCurrent._btned.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
mostCurrent._btned.setTag((Object)("Not Set"));
 }else {
_bd = new BitmapDrawable();
_bdpressed = new BitmapDrawable();
_bddisable = new BitmapDrawable();
_sld = new StateListDrawable();
_sld.Initialize();
_bd.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"onswitch.png").getObject()));
_bdpressed.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"onswitch.png").getObject()));
_bddisable.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"onswitch.png").getObject()));
_sld.AddState(StateListDrawable.State_Pressed,(android.graphics.drawable.Drawable)(_bdpressed.getObject()));
_sld.AddState(StateListDrawable.State_Enabled,(android.graphics.drawable.Drawable)(_bd.getObject()));
_sld.AddState(StateListDrawable.State_Disabled,(android.graphics.drawable.Drawable)(_bddisable.getObject()));
mostCurrent._btned.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
mostCurrent._btned.setTag((Object)("Set"));
 };
mostCurrent._webcalls._gettimedlocks(_vid);
mostCurrent._scrules.getPanel().RemoveAllViews();
mostCurrent._pnledit.setVisible(true);
// The request above already received the id directly; the static is set for later saves, toggles
// and callbacks.
_selectedvehicleid = _vid;
 };
return "";
}
/**
 * Reached through the "globals" event on every creation, before activity_create: builds fresh
 * wrappers for the views this screen uses and resets the navigation and credential statics to "".
 */
public static String  _globals() throws Exception{
mostCurrent._lblheading = new LabelWrapper();
mostCurrent._lvvehicles = new ListViewWrapper();
mostCurrent._pnlback = new PanelWrapper();
mostCurrent._pnlheading = new PanelWrapper();
_selectedvehicleid = "";
mostCurrent._sqlmain = new SQL();
mostCurrent._conv = new ByteConverter();
_username = "";
_password = "";
mostCurrent._webcalls = new lockingcallswebservice();
mostCurrent._lblheading = new LabelWrapper();
mostCurrent._lvvehicles = new ListViewWrapper();
mostCurrent._pnladd = new PanelWrapper();
mostCurrent._lbllock = new LabelWrapper();
mostCurrent._lblunlock = new LabelWrapper();
mostCurrent._lblfreq = new LabelWrapper();
mostCurrent._lbllockheading = new LabelWrapper();
mostCurrent._lblunlockheading = new LabelWrapper();
mostCurrent._pnlrcorner = new PanelWrapper();
_previousscreen = "";
mostCurrent._btned = new ButtonWrapper();
mostCurrent._pnledit = new PanelWrapper();
mostCurrent._scrules = new ScrollViewWrapper();
mostCurrent._lbldays = new LabelWrapper();
mostCurrent._scvehicles = new ScrollViewWrapper();
return "";
}
/**
 * Starts the lock time state machine at state 0; this call returns once the dialog is shown, and
 * the rest runs when the dialog result arrives.
 */
public static void  _lbllock_click() throws Exception{
ResumableSub_lblLock_Click rsub = new ResumableSub_lblLock_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same as _lbllock_click for the unlock time.
 */
public static void  _lblunlock_click() throws Exception{
ResumableSub_lblUnlock_Click rsub = new ResumableSub_lblUnlock_Click(null);
rsub.resume(processBA, null);
}
/**
 * Older list view entry point whose value string carries the vehicle id between the first ';' and
 * the first ':' and the status after that ':'. Example: "X;42:Not Set" gives id "42" and the off
 * switch.
 */
public static String  _lvvehicles_itemclick(int _position,Object _value) throws Exception{
String _s = "";
String _vid = "";
BitmapDrawable _bd = null;
BitmapDrawable _bdpressed = null;
BitmapDrawable _bddisable = null;
StateListDrawable _sld = null;
_previousscreen = "VehicleList";
_s = BA.ObjectToString(_value);
_vid = _s.substring((int) (_s.indexOf(";")+1),_s.indexOf(":"));
if (_s.substring((int) (_s.indexOf(":")+1),_s.length()).equals("Not Set")) { 
_bd = new BitmapDrawable();
_bdpressed = new BitmapDrawable();
_bddisable = new BitmapDrawable();
_sld = new StateListDrawable();
_sld.Initialize();
_bd.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"offswitch.png").getObject()));
_bdpressed.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"offswitch.png").getObject()));
_bddisable.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"offswitch.png").getObject()));
_sld.AddState(StateListDrawable.State_Pressed,(android.graphics.drawable.Drawable)(_bdpressed.getObject()));
_sld.AddState(StateListDrawable.State_Enabled,(android.graphics.drawable.Drawable)(_bd.getObject()));
_sld.AddState(StateListDrawable.State_Disabled,(android.graphics.drawable.Drawable)(_bddisable.getObject()));
mostCurrent._btned.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
mostCurrent._btned.setTag((Object)("Not Set"));
 }else {
_bd = new BitmapDrawable();
_bdpressed = new BitmapDrawable();
_bddisable = new BitmapDrawable();
_sld = new StateListDrawable();
_sld.Initialize();
_bd.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"onswitch.png").getObject()));
_bdpressed.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"onswitch.png").getObject()));
_bddisable.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"onswitch.png").getObject()));
_sld.AddState(StateListDrawable.State_Pressed,(android.graphics.drawable.Drawable)(_bdpressed.getObject()));
_sld.AddState(StateListDrawable.State_Enabled,(android.graphics.drawable.Drawable)(_bd.getObject()));
_sld.AddState(StateListDrawable.State_Disabled,(android.graphics.drawable.Drawable)(_bddisable.getObject()));
mostCurrent._btned.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
mostCurrent._btned.setTag((Object)("Set"));
 };
mostCurrent._webcalls._gettimedlocks(_vid);
mostCurrent._scrules.getPanel().RemoveAllViews();
mostCurrent._pnledit.setVisible(true);
_selectedvehicleid = _vid;
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static void  _dialog_result(int _result) throws Exception{
}
/**
 * After a rule is created the selected vehicle's rules are requested again so the rows show the
 * stored values.
 */
public static String  _timelock_timedlockrulecreated() throws Exception{
mostCurrent._webcalls._gettimedlocks(_selectedvehicleid);
return "";
}
/**
 * Same reload after a rule is deleted.
 */
public static String  _timelock_timedlockruledeleted() throws Exception{
mostCurrent._webcalls._gettimedlocks(_selectedvehicleid);
return "";
}
/**
 * Rebuilds the rule rows for the selected vehicle: weekdays at top 0, weekends one row lower.
 * Columns line up with header views _lblfreq, _lbllockheading and _lblunlockheading; each row ends
 * with a square edit button whose tag carries "lock;unlock" for _btnw_click or _btne_click.
 */
public static String  _timelock_timedlocksreceived() throws Exception{
BitmapDrawable _bd = null;
BitmapDrawable _bdpressed = null;
BitmapDrawable _bddisable = null;
StateListDrawable _sld = null;
BitmapDrawable _bdw = null;
BitmapDrawable _bdpressedw = null;
BitmapDrawable _bddisablew = null;
StateListDrawable _sldw = null;
int _maxheight = 0;
lockingcallswebservice._timelocks _td = null;
LabelWrapper _lbldays = null;
LabelWrapper _lbllock = null;
LabelWrapper _lblunlock = null;
ButtonWrapper _btnw = null;
ButtonWrapper _btne = null;
LabelWrapper _lbldays2 = null;
LabelWrapper _lbllock2 = null;
LabelWrapper _lblunlock2 = null;
boolean _e = false;
boolean _w = false;
// The vehicle list is hidden once rules arrive.
mostCurrent._scvehicles.setVisible(false);
mostCurrent._scrules.getPanel().RemoveAllViews();
_bd = new BitmapDrawable();
_bdpressed = new BitmapDrawable();
_bddisable = new BitmapDrawable();
_sld = new StateListDrawable();
_sld.Initialize();
_bd.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"edit.png").getObject()));
_bdpressed.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"editclick.png").getObject()));
_bddisable.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"editdisabled.png").getObject()));
_sld.AddState(StateListDrawable.State_Pressed,(android.graphics.drawable.Drawable)(_bdpressed.getObject()));
_sld.AddState(StateListDrawable.State_Enabled,(android.graphics.drawable.Drawable)(_bd.getObject()));
_sld.AddState(StateListDrawable.State_Disabled,(android.graphics.drawable.Drawable)(_bddisable.getObject()));
// A second StateListDrawable is built from the same images so the weekday and weekend edit buttons
// each get their own drawable.
_bdw = new BitmapDrawable();
_bdpressedw = new BitmapDrawable();
_bddisablew = new BitmapDrawable();
_sldw = new StateListDrawable();
_sldw.Initialize();
_bdw.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"edit.png").getObject()));
_bdpressedw.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"editclick.png").getObject()));
_bddisablew.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"editdisabled.png").getObject()));
_sldw.AddState(StateListDrawable.State_Pressed,(android.graphics.drawable.Drawable)(_bdpressedw.getObject()));
_sldw.AddState(StateListDrawable.State_Enabled,(android.graphics.drawable.Drawable)(_bdw.getObject()));
_sldw.AddState(StateListDrawable.State_Disabled,(android.graphics.drawable.Drawable)(_bddisablew.getObject()));
// No rules: both rows are drawn as placeholders whose tags are "__:__;__:__".
if (mostCurrent._webcalls._timelocktext.getSize()==0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("No Time Lock rules for this Vehicle"),false);
_lbldays = new LabelWrapper();
_lbllock = new LabelWrapper();
_lblunlock = new LabelWrapper();
_lbldays2 = new LabelWrapper();
_lbllock2 = new LabelWrapper();
_lblunlock2 = new LabelWrapper();
_btnw = new ButtonWrapper();
_btne = new ButtonWrapper();
_btnw.Initialize(mostCurrent.activityBA,"btnW");
_btne.Initialize(mostCurrent.activityBA,"btnE");
_lbldays.Initialize(mostCurrent.activityBA,"");
_lbldays.setText(BA.ObjectToCharSequence("Weekdays"));
_lbldays.setTextColor(Colors.White);
_lbldays.setGravity(Gravity.CENTER);
mostCurrent._scrules.getPanel().AddView((View)(_lbldays.getObject()),mostCurrent._lblfreq.getLeft(),(int) (0),mostCurrent._lblfreq.getWidth(),mostCurrent._lblfreq.getHeight());
_lbllock.Initialize(mostCurrent.activityBA,"");
_lbllock.setText(BA.ObjectToCharSequence("__:__"));
_lbllock.setTextColor(Colors.White);
_lbllock.setGravity(Gravity.CENTER);
mostCurrent._scrules.getPanel().AddView((View)(_lbllock.getObject()),mostCurrent._lbllockheading.getLeft(),(int) (0),mostCurrent._lbllockheading.getWidth(),mostCurrent._lbllockheading.getHeight());
_lblunlock.Initialize(mostCurrent.activityBA,"");
_lblunlock.setText(BA.ObjectToCharSequence("__:__"));
_lblunlock.setTextColor(Colors.White);
_lblunlock.setGravity(Gravity.CENTER);
mostCurrent._scrules.getPanel().AddView((View)(_lblunlock.getObject()),mostCurrent._lblunlockheading.getLeft(),(int) (0),mostCurrent._lblunlockheading.getWidth(),mostCurrent._lblunlockheading.getHeight());
_btnw.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
_btnw.setTag((Object)("__:__;__:__"));
// The button is a square of _pnlrcorner's height centred in it. Example: left 300, width 100,
// height 40 gives x = 300 + (100 - 40) / 2 = 330 and a 40 by 40 button.
mostCurrent._scrules.getPanel().AddView((View)(_btnw.getObject()),(int) (mostCurrent._pnlrcorner.getLeft()+(mostCurrent._pnlrcorner.getWidth()-mostCurrent._pnlrcorner.getHeight())/(double)2),(int) (0),mostCurrent._pnlrcorner.getHeight(),mostCurrent._pnlrcorner.getHeight());
// The weekend row starts right below the weekday row, at that label's height.
_maxheight = _lbldays.getHeight();
_lbldays2.Initialize(mostCurrent.activityBA,"");
_lbldays2.setText(BA.ObjectToCharSequence("Weekends"));
_lbldays2.setTextColor(Colors.White);
_lbldays2.setGravity(Gravity.CENTER);
mostCurrent._scrules.getPanel().AddView((View)(_lbldays2.getObject()),mostCurrent._lblfreq.getLeft(),_maxheight,mostCurrent._lblfreq.getWidth(),mostCurrent._lblfreq.getHeight());
_lbllock2.Initialize(mostCurrent.activityBA,"");
_lbllock2.setText(BA.ObjectToCharSequence("__:__"));
_lbllock2.setTextColor(Colors.White);
_lbllock2.setGravity(Gravity.CENTER);
mostCurrent._scrules.getPanel().AddView((View)(_lbllock2.getObject()),mostCurrent._lbllockheading.getLeft(),_maxheight,mostCurrent._lbllockheading.getWidth(),mostCurrent._lbllockheading.getHeight());
_lblunlock2.Initialize(mostCurrent.activityBA,"");
_lblunlock2.setText(BA.ObjectToCharSequence("__:__"));
_lblunlock2.setTextColor(Colors.White);
_lblunlock2.setGravity(Gravity.CENTER);
mostCurrent._scrules.getPanel().AddView((View)(_lblunlock2.getObject()),mostCurrent._lblunlockheading.getLeft(),_maxheight,mostCurrent._lblunlockheading.getWidth(),mostCurrent._lblunlockheading.getHeight());
_btne.setBackground((android.graphics.drawable.Drawable)(_sldw.getObject()));
_btne.setTag((Object)("__:__;__:__"));
mostCurrent._scrules.getPanel().AddView((View)(_btne.getObject()),(int) (mostCurrent._pnlrcorner.getLeft()+(mostCurrent._pnlrcorner.getWidth()-mostCurrent._pnlrcorner.getHeight())/(double)2),_maxheight,mostCurrent._pnlrcorner.getHeight(),mostCurrent._pnlrcorner.getHeight());
 }else {
_e = false;
_w = false;
// find out which of the weekday and weekend rules exist
for (int _i = 0; _i < mostCurrent._webcalls._timelocktext.getSize(); _i++){
_td = (lockingcallswebservice._timelocks)(mostCurrent._webcalls._timelocktext.Get(_i));
if (_td.DayOfWeek.equals("W")) { 
_w = true;
 }else if(_td.DayOfWeek.equals("E")) { 
_e = true;
 };
 }
// Which rows are drawn depends on the flags: only E gives a placeholder weekday row plus a weekend
// row from the rule, only W the reverse, and both each rule in its own row. Rows of later passes
// are laid at the same positions.
for (int _i = 0; _i < mostCurrent._webcalls._timelocktext.getSize(); _i++){
_td = (lockingcallswebservice._timelocks)(mostCurrent._webcalls._timelocktext.Get(_i));
_lbldays = new LabelWrapper();
_lbllock = new LabelWrapper();
_lblunlock = new LabelWrapper();
_lbldays2 = new LabelWrapper();
_lbllock2 = new LabelWrapper();
_lblunlock2 = new LabelWrapper();
_btnw = new ButtonWrapper();
_btne = new ButtonWrapper();
_btnw.Initialize(mostCurrent.activityBA,"btnW");
_btne.Initialize(mostCurrent.activityBA,"btnE");
if (_w==false && _e==true) { 
// weekday rule missing: placeholder row for weekdays
_lbldays.Initialize(mostCurrent.activityBA,"");
_lbldays.setText(BA.ObjectToCharSequence("Weekdays"));
_lbldays.setTextColor(Colors.White);
_lbldays.setGravity(Gravity.CENTER);
mostCurrent._scrules.getPanel().AddView((View)(_lbldays.getObject()),mostCurrent._lblfreq.getLeft(),(int) (0),mostCurrent._lblfreq.getWidth(),mostCurrent._lblfreq.getHeight());
_lbllock.Initialize(mostCurrent.activityBA,"");
_lbllock.setText(BA.ObjectToCharSequence("__:__"));
_lbllock.setTextColor(Colors.White);
_lbllock.setGravity(Gravity.CENTER);
mostCurrent._scrules.getPanel().AddView((View)(_lbllock.getObject()),mostCurrent._lbllockheading.getLeft(),(int) (0),mostCurrent._lbllockheading.getWidth(),mostCurrent._lbllockheading.getHeight());
_lblunlock.Initialize(mostCurrent.activityBA,"");
_lblunlock.setText(BA.ObjectToCharSequence("__:__"));
_lblunlock.setTextColor(Colors.White);
_lblunlock.setGravity(Gravity.CENTER);
mostCurrent._scrules.getPanel().AddView((View)(_lblunlock.getObject()),mostCurrent._lblunlockheading.getLeft(),(int) (0),mostCurrent._lblunlockheading.getWidth(),mostCurrent._lblunlockheading.getHeight());
_btnw.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
_btnw.setTag((Object)("__:__;__:__"));
mostCurrent._scrules.getPanel().AddView((View)(_btnw.getObject()),(int) (mostCurrent._pnlrcorner.getLeft()+(mostCurrent._pnlrcorner.getWidth()-mostCurrent._pnlrcorner.getHeight())/(double)2),(int) (0),mostCurrent._pnlrcorner.getHeight(),mostCurrent._pnlrcorner.getHeight());
_maxheight = _lbldays.getHeight();
_lbldays2.Initialize(mostCurrent.activityBA,"");
_lbldays2.setText(BA.ObjectToCharSequence("Weekends"));
_lbldays2.setTextColor(Colors.White);
_lbldays2.setGravity(Gravity.CENTER);
mostCurrent._scrules.getPanel().AddView((View)(_lbldays2.getObject()),mostCurrent._lblfreq.getLeft(),_maxheight,mostCurrent._lblfreq.getWidth(),mostCurrent._lblfreq.getHeight());
_lbllock2.Initialize(mostCurrent.activityBA,"");
_lbllock2.setText(BA.ObjectToCharSequence(_td.LockTime));
_lbllock2.setTextColor(Colors.White);
_lbllock2.setGravity(Gravity.CENTER);
mostCurrent._scrules.getPanel().AddView((View)(_lbllock2.getObject()),mostCurrent._lbllockheading.getLeft(),_maxheight,mostCurrent._lbllockheading.getWidth(),mostCurrent._lbllockheading.getHeight());
_lblunlock2.Initialize(mostCurrent.activityBA,"");
_lblunlock2.setText(BA.ObjectToCharSequence(_td.UnlockTime));
_lblunlock2.setTextColor(Colors.White);
_lblunlock2.setGravity(Gravity.CENTER);
mostCurrent._scrules.getPanel().AddView((View)(_lblunlock2.getObject()),mostCurrent._lblunlockheading.getLeft(),_maxheight,mostCurrent._lblunlockheading.getWidth(),mostCurrent._lblunlockheading.getHeight());
// A rule with both times "00:00" is shown as unset; its tag keeps the "00:00" values, which
// _btne_click turns back into placeholders.
if (_lbllock2.getText().equals("00:00") && _lblunlock2.getText().equals("00:00")) { 
_lbllock2.setText(BA.ObjectToCharSequence("__:__"));
_lblunlock2.setText(BA.ObjectToCharSequence("__:__"));
 };
_btne.setBackground((android.graphics.drawable.Drawable)(_sldw.getObject()));
// The tag keeps the rule's own times so the edit button can prefill the add panel.
_btne.setTag((Object)(_td.LockTime+";"+_td.UnlockTime));
mostCurrent._scrules.getPanel().AddView((View)(_btne.getObject()),(int) (mostCurrent._pnlrcorner.getLeft()+(mostCurrent._pnlrcorner.getWidth()-mostCurrent._pnlrcorner.getHeight())/(double)2),_maxheight,mostCurrent._pnlrcorner.getHeight(),mostCurrent._pnlrcorner.getHeight());
 }else if(_e==false && _w==true) { 
// weekend rule missing: placeholder row for weekends
_lbldays.Initialize(mostCurrent.activityBA,"");
_lbldays.setText(BA.ObjectToCharSequence("Weekdays"));
_lbldays.setTextColor(Colors.White);
_lbldays.setGravity(Gravity.CENTER);
mostCurrent._scrules.getPanel().AddView((View)(_lbldays.getObject()),mostCurrent._lblfreq.getLeft(),(int) (0),mostCurrent._lblfreq.getWidth(),mostCurrent._lblfreq.getHeight());
_lbllock.Initialize(mostCurrent.activityBA,"");
_lbllock.setText(BA.ObjectToCharSequence(_td.LockTime));
_lbllock.setTextColor(Colors.White);
_lbllock.setGravity(Gravity.CENTER);
mostCurrent._scrules.getPanel().AddView((View)(_lbllock.getObject()),mostCurrent._lbllockheading.getLeft(),(int) (0),mostCurrent._lbllockheading.getWidth(),mostCurrent._lbllockheading.getHeight());
_lblunlock.Initialize(mostCurrent.activityBA,"");
_lblunlock.setText(BA.ObjectToCharSequence(_td.UnlockTime));
_lblunlock.setTextColor(Colors.White);
_lblunlock.setGravity(Gravity.CENTER);
mostCurrent._scrules.getPanel().AddView((View)(_lblunlock.getObject()),mostCurrent._lblunlockheading.getLeft(),(int) (0),mostCurrent._lblunlockheading.getWidth(),mostCurrent._lblunlockheading.getHeight());
if (_lbllock.getText().equals("00:00") && _lblunlock.getText().equals("00:00")) { 
_lbllock.setText(BA.ObjectToCharSequence("__:__"));
_lblunlock.setText(BA.ObjectToCharSequence("__:__"));
 };
_btnw.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
_btnw.setTag((Object)(_td.LockTime+";"+_td.UnlockTime));
mostCurrent._scrules.getPanel().AddView((View)(_btnw.getObject()),(int) (mostCurrent._pnlrcorner.getLeft()+(mostCurrent._pnlrcorner.getWidth()-mostCurrent._pnlrcorner.getHeight())/(double)2),(int) (0),mostCurrent._pnlrcorner.getHeight(),mostCurrent._pnlrcorner.getHeight());
_maxheight = _lbldays.getHeight();
_lbldays2.Initialize(mostCurrent.activityBA,"");
_lbldays2.setText(BA.ObjectToCharSequence("Weekends"));
_lbldays2.setTextColor(Colors.White);
_lbldays2.setGravity(Gravity.CENTER);
mostCurrent._scrules.getPanel().AddView((View)(_lbldays2.getObject()),mostCurrent._lblfreq.getLeft(),_maxheight,mostCurrent._lblfreq.getWidth(),mostCurrent._lblfreq.getHeight());
_lbllock2.Initialize(mostCurrent.activityBA,"");
_lbllock2.setText(BA.ObjectToCharSequence("__:__"));
_lbllock2.setTextColor(Colors.White);
_lbllock2.setGravity(Gravity.CENTER);
mostCurrent._scrules.getPanel().AddView((View)(_lbllock2.getObject()),mostCurrent._lbllockheading.getLeft(),_maxheight,mostCurrent._lbllockheading.getWidth(),mostCurrent._lbllockheading.getHeight());
_lblunlock2.Initialize(mostCurrent.activityBA,"");
_lblunlock2.setText(BA.ObjectToCharSequence("__:__"));
_lblunlock2.setTextColor(Colors.White);
_lblunlock2.setGravity(Gravity.CENTER);
mostCurrent._scrules.getPanel().AddView((View)(_lblunlock2.getObject()),mostCurrent._lblunlockheading.getLeft(),_maxheight,mostCurrent._lblunlockheading.getWidth(),mostCurrent._lblunlockheading.getHeight());
_btne.setBackground((android.graphics.drawable.Drawable)(_sldw.getObject()));
_btne.setTag((Object)("__:__;__:__"));
mostCurrent._scrules.getPanel().AddView((View)(_btne.getObject()),(int) (mostCurrent._pnlrcorner.getLeft()+(mostCurrent._pnlrcorner.getWidth()-mostCurrent._pnlrcorner.getHeight())/(double)2),_maxheight,mostCurrent._pnlrcorner.getHeight(),mostCurrent._pnlrcorner.getHeight());
 }else {
// With both kinds present the second row sits one header height down, at _lblfreq's height,
// instead of the first label's height.
_maxheight = mostCurrent._lblfreq.getHeight();
// Day codes other than "W" or "E" give -1 and draw nothing for that rule.
switch (BA.switchObjectToInt(_td.DayOfWeek,"W","E")) {
case 0: {
_lbldays.Initialize(mostCurrent.activityBA,"");
_lbldays.setText(BA.ObjectToCharSequence("Weekdays"));
_lbldays.setTextColor(Colors.White);
_lbldays.setGravity(Gravity.CENTER);
mostCurrent._scrules.getPanel().AddView((View)(_lbldays.getObject()),mostCurrent._lblfreq.getLeft(),(int) (0),mostCurrent._lblfreq.getWidth(),mostCurrent._lblfreq.getHeight());
_lbllock.Initialize(mostCurrent.activityBA,"");
_lbllock.setText(BA.ObjectToCharSequence(_td.LockTime));
_lbllock.setTextColor(Colors.White);
_lbllock.setGravity(Gravity.CENTER);
mostCurrent._scrules.getPanel().AddView((View)(_lbllock.getObject()),mostCurrent._lbllockheading.getLeft(),(int) (0),mostCurrent._lbllockheading.getWidth(),mostCurrent._lbllockheading.getHeight());
_lblunlock.Initialize(mostCurrent.activityBA,"");
_lblunlock.setText(BA.ObjectToCharSequence(_td.UnlockTime));
_lblunlock.setTextColor(Colors.White);
_lblunlock.setGravity(Gravity.CENTER);
mostCurrent._scrules.getPanel().AddView((View)(_lblunlock.getObject()),mostCurrent._lblunlockheading.getLeft(),(int) (0),mostCurrent._lblunlockheading.getWidth(),mostCurrent._lblunlockheading.getHeight());
if (_lbllock.getText().equals("00:00") && _lblunlock.getText().equals("00:00")) { 
_lbllock.setText(BA.ObjectToCharSequence("__:__"));
_lblunlock.setText(BA.ObjectToCharSequence("__:__"));
 };
_btnw.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
_btnw.setTag((Object)(_td.LockTime+";"+_td.UnlockTime));
mostCurrent._scrules.getPanel().AddView((View)(_btnw.getObject()),(int) (mostCurrent._pnlrcorner.getLeft()+(mostCurrent._pnlrcorner.getWidth()-mostCurrent._pnlrcorner.getHeight())/(double)2),(int) (0),mostCurrent._pnlrcorner.getHeight(),mostCurrent._pnlrcorner.getHeight());
 break; }
case 1: {
_lbldays2.Initialize(mostCurrent.activityBA,"");
_lbldays2.setText(BA.ObjectToCharSequence("Weekends"));
_lbldays2.setTextColor(Colors.White);
_lbldays2.setGravity(Gravity.CENTER);
mostCurrent._scrules.getPanel().AddView((View)(_lbldays2.getObject()),mostCurrent._lblfreq.getLeft(),_maxheight,mostCurrent._lblfreq.getWidth(),mostCurrent._lblfreq.getHeight());
_lbllock2.Initialize(mostCurrent.activityBA,"");
_lbllock2.setText(BA.ObjectToCharSequence(_td.LockTime));
_lbllock2.setTextColor(Colors.White);
_lbllock2.setGravity(Gravity.CENTER);
mostCurrent._scrules.getPanel().AddView((View)(_lbllock2.getObject()),mostCurrent._lbllockheading.getLeft(),_maxheight,mostCurrent._lbllockheading.getWidth(),mostCurrent._lbllockheading.getHeight());
_lblunlock2.Initialize(mostCurrent.activityBA,"");
_lblunlock2.setText(BA.ObjectToCharSequence(_td.UnlockTime));
_lblunlock2.setTextColor(Colors.White);
_lblunlock2.setGravity(Gravity.CENTER);
mostCurrent._scrules.getPanel().AddView((View)(_lblunlock2.getObject()),mostCurrent._lblunlockheading.getLeft(),_maxheight,mostCurrent._lblunlockheading.getWidth(),mostCurrent._lblunlockheading.getHeight());
if (_lbllock2.getText().equals("00:00") && _lblunlock2.getText().equals("00:00")) { 
_lbllock2.setText(BA.ObjectToCharSequence("__:__"));
_lblunlock2.setText(BA.ObjectToCharSequence("__:__"));
 };
_btne.setBackground((android.graphics.drawable.Drawable)(_sldw.getObject()));
_btne.setTag((Object)(_td.LockTime+";"+_td.UnlockTime));
mostCurrent._scrules.getPanel().AddView((View)(_btne.getObject()),(int) (mostCurrent._pnlrcorner.getLeft()+(mostCurrent._pnlrcorner.getWidth()-mostCurrent._pnlrcorner.getHeight())/(double)2),_maxheight,mostCurrent._pnlrcorner.getHeight(),mostCurrent._pnlrcorner.getHeight());
 break; }
}
 };
 }
 };
// With the switch off every rule view is disabled, so the edit buttons show the disabled image and
// cannot be tapped until _btned_click turns the switch on.
if (mostCurrent._btned.getTag().equals((Object)("Not Set"))) { 
final BA.IterableList _views = mostCurrent._scrules.getPanel().GetAllViewsRecursive();
final int _count = _views.getSize();
for (int _i = 0; _i < _count; _i++){
((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_views.Get(_i)))).setEnabled(false);
 }
 };
mostCurrent._lblheading.setText(BA.ObjectToCharSequence("TIMED LOCK RULES"));
return "";
}
/**
 * Builds one tappable row per downloaded vehicle in _scvehicles, or loads the "start" layout with
 * a toast when the list is empty. Each row has a label, an optional lock icon, a 1-dip separator
 * and a transparent button over the label whose tag is the vehicle's list index.
 */
public static String  _timelock_vehiclelisttimelockreceived() throws Exception{
lockingcallswebservice._vehicletimelock _vt = null;
LabelWrapper _lbl = null;
ButtonWrapper _btn = null;
CanvasWrapper.BitmapWrapper _bw = null;
ImageViewWrapper _iw = null;
PanelWrapper _pnl = null;
ColorDrawable _clr = null;
StateListDrawable _sld = null;
int _yval = 0;
int _i = 0;
mostCurrent._scvehicles.getPanel().RemoveAllViews();
if (mostCurrent._webcalls._downloadedvehicles.getSize()==0) { 
mostCurrent._activity.LoadLayout("start",mostCurrent.activityBA);
Common.ToastMessageShow(BA.ObjectToCharSequence("No Vehicles loaded for this profile"),false);
 }else {
_vt = new lockingcallswebservice._vehicletimelock();
_lbl = new LabelWrapper();
_btn = new ButtonWrapper();
_bw = new CanvasWrapper.BitmapWrapper();
_iw = new ImageViewWrapper();
_pnl = new PanelWrapper();
_clr = new ColorDrawable();
// Translucent black, alpha 30, shown only while a row is pressed.
_clr.Initialize(Colors.ARGB(30,(int) (0),(int) (0),(int) (0)),(int) (0));
_sld = new StateListDrawable();
_yval = (int) (0);
{
final int limit = (int) (mostCurrent._webcalls._downloadedvehicles.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i++ ) {
_vt = (lockingcallswebservice._vehicletimelock)(mostCurrent._webcalls._downloadedvehicles.Get(_i));
// Initialize on each pass gives the same wrapper a new view, so one wrapper variable serves every
// row.
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setText(BA.ObjectToCharSequence(_vt.RegNo+" "+_vt.Description));
_lbl.setTextColor(Colors.White);
if (_vt.Enabled.equals("False")) { 
// Vehicles without access to the feature are shown in grey, and _butvehicle_click answers them
// with a toast.
_lbl.setTextColor(Colors.ARGB(255,(int) (180),(int) (180),(int) (180)));
 };
_lbl.setGravity(Gravity.CENTER_VERTICAL);
_lbl.setTextSize((float) (16));
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setColor(Colors.ARGB(50,(int) (180),(int) (180),(int) (180)));
_btn.Initialize(mostCurrent.activityBA,"butVehicle");
// The list index stored here is what _butvehicle_click uses to look the vehicle up again.
_btn.setTag((Object)(_i));
_sld.Initialize();
_sld.AddState(StateListDrawable.State_Pressed,(android.graphics.drawable.Drawable)(_clr.getObject()));
_btn.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
// Placed at 14 dip from the left, 48 dip narrower than the scroll view, with a 60 dip height that
// is replaced next by the measured text height plus 40 dip.
mostCurrent._scvehicles.getPanel().AddView((View)(_lbl.getObject()),Common.DipToCurrent(14),_yval,(int) (mostCurrent._scvehicles.getWidth()-Common.DipToCurrent(48)),Common.DipToCurrent(60));
_lbl.setHeight(new StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText()))+Common.DipToCurrent(40));
if (_vt.TimeLockStatus.equals("Set")) { 
_bw.Initialize(File.getDirAssets(),"timelockicon2.png");
_iw.Initialize(mostCurrent.activityBA,"");
_iw.SetBackgroundImageNew((Bitmap)(_bw.getObject()));
_iw.setGravity(Gravity.FILL);
// The 20 dip icon sits 34 dip from the right edge and is centred on the label: top = label top +
// (label height - 20 dip) / 2, e.g. a 100 px label with 20 dip = 40 px gives an offset of 30 px.
mostCurrent._scvehicles.getPanel().AddView((View)(_iw.getObject()),(int) (mostCurrent._scvehicles.getWidth()-Common.DipToCurrent(34)),_yval,Common.DipToCurrent(20),Common.DipToCurrent(20));
_iw.setTop((int) (_lbl.getTop()+((double)(_lbl.getHeight()-Common.DipToCurrent(20)))/2));
 };
// The separator lies right under the label, and its bottom becomes the next row's top.
mostCurrent._scvehicles.getPanel().AddView((View)(_pnl.getObject()),(int) (0),(int) (_lbl.getTop()+_lbl.getHeight()),mostCurrent._scvehicles.getWidth(),Common.DipToCurrent(1));
// Added after the label and icon so it lies on top of them and receives the row's taps.
mostCurrent._scvehicles.getPanel().AddView((View)(_btn.getObject()),(int) (0),_lbl.getTop(),mostCurrent._scvehicles.getWidth(),_lbl.getHeight());
// the next row starts below the separator line
_yval = (int) (_pnl.getTop()+_pnl.getHeight());
 }
};
// The inner panel grows to the bottom of the last separator so every row can be scrolled into
// view.
mostCurrent._scvehicles.getPanel().setHeight(_yval);
 };
return "";
}
}
