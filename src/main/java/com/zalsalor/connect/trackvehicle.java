/*
 * Shows the user's vehicles as a tappable list, then one vehicle's live position in a web view
 * with ignition, speed, location and time labels, and lets the user add, rename or delete named
 * points. On start, onCreate sets up the layout and polls with WaitForLayout until it has a size.
 * Then afterFirstLayout builds the activity context, runs the globals and raises activity_create
 * and activity_resume. _activity_create starts the vehicle list request on _webcalls, whose
 * results return through the _webcalls1_* methods. The static _previousscreen string records which
 * of three screens is showing and drives the back key. The async dialogs run as ResumableSub state
 * machines that return at each WaitFor and resume with the dialog result.
 */
package com.zalsalor.connect;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class trackvehicle extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set. Lifecycle
	 * callbacks and posted runnables compare themselves with it so that a replaced instance does
	 * nothing.
	 */
	public static trackvehicle mostCurrent;
	/**
	 * True once WaitForLayout has seen a measured layout. onCreate resets it, and it stops any
	 * extra WaitForLayout runs that are still queued.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process, so _activity_create
	 * and the log line can tell a first start from a recreation.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process by the first onCreate and reused by every later instance, so event
	 * and hook calls keep working across recreations.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weakly held so that a paused, unfinished instance is not kept alive only by this field. The
     * next onCreate finishes that instance if it is still around.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Cached result of the activity_keypress lookup, filled on the first key press. Null means the
     * lookup has not run yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

public anywheresoftware.b4a.sql.SQL _sqlmain = null;
public anywheresoftware.b4a.agraham.byteconverter.ByteConverter _conv = null;
/**
 * Reset to empty in _globals. The screen's own requests and URLs read the credentials from _main
 * and _webcalls, not from here.
 */
public static String _username = "";
public static String _password = "";
/**
 * Created in _globals and initialized in _activity_create with the event prefix WebCalls1. It
 * holds the downloaded vehicles, points and vehicle details that the callbacks below read.
 */
public com.zalsalor.connect.bitsfleetcalls _webcalls = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblheading = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lvvehicles = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlback = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlheading = null;
public anywheresoftware.b4a.objects.WebViewWrapper _wvshowvehicle = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlinfo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblselectedvehicle = null;
/**
 * Set when a vehicle row is tapped. Every later position load, point creation and details request
 * is keyed by it.
 */
public static String _selectedvehicleid = "";
public static String _selectedvehicletext = "";
/**
 * Screen state read by _activity_keypress: "" is the vehicle list, "VehicleList" is a single
 * vehicle's map, and "ShowVehicle" is a point preview over that map.
 */
public static String _previousscreen = "";
/**
 * Set together with _selectedpointname when a point is picked in the points list, and cleared
 * whenever the point preview is closed.
 */
public static String _selectedpointid = "";
public static String _selectedpointname = "";
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvehicles = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnaddpoint = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnleditdelete = null;
public anywheresoftware.b4a.objects.WebViewWrapper _wvpreviewpoint = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblselectedpoint = null;
public com.zalsalor.connect.main _main = null;
public com.zalsalor.connect.starter _starter = null;
public com.zalsalor.connect.addvehicle _addvehicle = null;
public com.zalsalor.connect.violations _violations = null;
public com.zalsalor.connect.viewnotifications _viewnotifications = null;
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
     * Creates the process-wide processBA only on the first creation. On later creations it
     * finishes the paused instance that is still held in previousOne. It then installs an empty
     * layout and waits for its measurement before any event is raised.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.zalsalor.connect", "com.zalsalor.connect.trackvehicle");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (trackvehicle).");
                previous.finish();
            }
        }
        // Kept paused until afterFirstLayout has created the activity context and raised the
        // create and resume events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Cleared so that nothing reaches a previous instance's context in the gap before
        // afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // waitForLayout is posted after 5 ms only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
            BA.handler.postDelayed(waitForLayout, 5);
    }

    /**
     * Runs once per instance after the first measurement. It returns early if another instance has
     * become current meanwhile, because events raised from a stale instance would act on views
     * that are not on screen.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.zalsalor.connect", "com.zalsalor.connect.trackvehicle");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter so views loaded by this instance get ids from a fresh start.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.zalsalor.connect.trackvehicle", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must run before the per-activity globals. Both must run before
        // activity_create, because _activity_create uses the _webcalls object that _globals
        // creates.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (trackvehicle) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // the activity may have been replaced while Activity_Create was running
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (trackvehicle) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called by reflection, and a
        // failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the list on first use. Items are appended in call order with no check for
     * duplicates, and onCreateOptionsMenu adds them to the menu in that order.
     */
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    /**
     * A hook that returns true takes over the whole menu. With no items added, false is returned,
     * so no menu is shown. The home button is enabled only when an activity_actionbarhomeclick
     * handler exists, and any reflection failure is printed and ignored.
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
        for (B4AMenuItem b4aItem : menuItems) {
            MenuItem menuItem = menu.add(b4aItem.title);
            if (b4aItem.drawable != null)
                menuItem.setIcon(b4aItem.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (b4aItem.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each item raises an event named from its lower-cased event name plus "_click",
            // handled by B4AMenuItemsClickListener.
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(b4aItem.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    /**
     * Only the action bar home button is turned into an event here; every other item is handled by
     * its own click listener.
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

    /**
     * Raised only when a handler exists, so a missing handler costs nothing on each focus change.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    public static Class<?> getObject() {
        return trackvehicle.class;
    }

    /**
     * A hook that returns true consumes the key first. On API 18 and later the back key is
     * consumed at once, and the keypress event runs in a later message through HandleKeyDelayed.
     * Other keys run the event directly and fall back to the default handling when it is not
     * handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // the back key is handled on a later message on newer devices
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            else {
                boolean handled = new HandleKeyDelayed().runDirectly(keyCode);
                if (handled)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A missing result (null) from activity_keyup counts as handled, as does true. Only an
     * explicit false passes the key on to the default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (handled == null || handled == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * setIntent makes later getIntent calls see this new intent instead of the one the activity
     * was started with.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    /**
     * Returns without raising activity_pause when the instance never got past the first layout
     * (_activity still null) or is no longer current. Unless dontPause is set, it marks the
     * process paused and clears mostCurrent. An unfinished instance is remembered in previousOne
     * so the next onCreate can finish it.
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
            BA.LogInfo("** Activity (trackvehicle) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (trackvehicle) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    /**
     * Clears previousOne because a destroyed instance no longer needs to be finished by the next
     * onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    /**
     * The resume event is posted only when activityBA already exists, that is on a return from
     * pause. On the first start, afterFirstLayout raises it itself.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Raises one activity_permissionresult event per permission, pairing each name with whether
     * its grant result equals PERMISSION_GRANTED. The loop indexes grantResults by the permissions
     * index, so both arrays must have the same length.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] args = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

/**
 * Calls initializeProcessGlobals on the main class of this package by reflection. Any failure is
 * rethrown unchecked, so a missing or failing method stops the activity creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public Common __c = null;
/**
 * Loads the TrackVehicle layout, then leaves early when _main has no username or password. Finish
 * does not stop the method, so the explicit return keeps the request below from running on a
 * closing screen. Otherwise it hands the credentials to _webcalls and asks for the vehicle list.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("TrackVehicle",mostCurrent.activityBA);
if ((mostCurrent._main._username).equals("") || (mostCurrent._main._password).equals("")) { 
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please add a vehicle"),anywheresoftware.b4a.keywords.Common.True);
return "";
 };
// The WebCalls1 prefix ties the _webcalls results to the _webcalls1_* methods below.
mostCurrent._webcalls._initialize(processBA,"TrackVehicle","WebCalls1");
mostCurrent._webcalls._username = mostCurrent._main._username;
mostCurrent._webcalls._password = mostCurrent._main._password;
mostCurrent._webcalls._gettrackvehicles();
mostCurrent._lblheading.setText(BA.ObjectToCharSequence("SELECT A VEHICLE"));
return "";
}
/**
 * Returning true consumes the back key, and false lets HandleKeyDelayed finish the activity.
 * Trace: "VehicleList" maps to case 0 and shows the list again; "ShowVehicle" maps to case 1 and
 * goes back to the vehicle map; "" maps to no case and reaches the final false, so back on the
 * list closes the screen.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
switch (BA.switchObjectToInt(_previousscreen,"VehicleList","ShowVehicle")) {
case 0: {
// back from a vehicle returns to the vehicle list
_previousscreen = "";
mostCurrent._pnlback.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlheading.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 break; }
case 1: {
// back from a point preview returns to the selected vehicle
_previousscreen = "VehicleList";
mostCurrent._pnleditdelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_showvehicle();
_selectedpointid = "";
_selectedpointname = "";
if (true) return anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
 };
return false;
}
/**
 * Records this screen as the current activity on _firebasemessaging each time the screen resumes.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._firebasemessaging._currentactivityname = "TrackVehicle";
return "";
}
/**
 * Starts the state machine with a null parent. Its parent.mostCurrent reads still work, because
 * Java resolves a static field through a null reference without dereferencing it.
 */
public static void  _btnaddpoint_click() throws Exception{
ResumableSub_btnAddPoint_Click rsub = new ResumableSub_btnAddPoint_Click(null);
rsub.resume(processBA, null);
}
/**
 * State 0 shows the action list and suspends. Selection 0 goes through the name dialog (3, 28),
 * then the empty check (7), the length check (10) and the confirm box (14, 29). Selection 1 asks
 * for the points list (25). Any other selection and every rejected step end in state 26. States 20
 * to 23 only merge the branches back into the end state.
 */
public static class ResumableSub_btnAddPoint_Click extends BA.ResumableSub {
public ResumableSub_btnAddPoint_Click(com.zalsalor.connect.trackvehicle parent) {
this.parent = parent;
}
com.zalsalor.connect.trackvehicle parent;
anywheresoftware.b4a.objects.collections.List _choices = null;
int _selection = 0;
anywheresoftware.b4a.agraham.dialogs.InputDialog _pointname = null;
Object _sf = null;
int _pointnameentered = 0;
int _confirm = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_choices = new anywheresoftware.b4a.objects.collections.List();
_choices.Initialize();
_choices.Add((Object)("Add A Point Here"));
_choices.Add((Object)("Edit/Delete A Point"));
// Suspends here. state 27 is stored before return so the next resume call, carrying the chosen
// index in result[0], continues after the list.
anywheresoftware.b4a.keywords.Common.InputListAsync(_choices,BA.ObjectToCharSequence("Select An Action"),(int) (-1),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 27;
return;
case 27:
this.state = 1;
_selection = (Integer) result[0];
_pointname = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_pointname.setHint("My Point");
_pointname.setInputType(_pointname.INPUT_TYPE_TEXT);
// The dialog built here is replaced by a new one in state 3 before it is ever shown.
if (true) break;

case 1:
this.state = 26;
// A selection other than 0 or 1 skips both branches and ends the sub.
if (_selection==0) { 
this.state = 3;
}else if (_selection==1) { 
this.state = 25;
}if (true) break;

case 3:
this.state = 4;
_pointname = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_pointname.setHint("My Point");
_pointname.setInputType(_pointname.INPUT_TYPE_TEXT);
_sf = _pointname.ShowAsync("Please enter a name for this point: ","Name Current Point","Ok","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.False);
// _sf is passed to WaitFor so only this dialog's dialog_result resumes this sub, at state 28.
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 28;
return;
case 28:
this.state = 4;
_pointnameentered = (Integer) result[0];
if (true) break;

case 4:
this.state = 23;
// Any response other than POSITIVE, such as Cancel, skips to state 23 and ends without a message.
if (_pointnameentered==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 22;
if (_pointname.getInput().length()>0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 21;
// The limit of 50 applies to the text as typed, before trim. The confirm text and the request both
// use the trimmed name.
if (_pointname.getInput().length()>50) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 21;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Point name is too long"),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Create point '"+_pointname.getInput().trim()+"' at Vehicle's current position?"),BA.ObjectToCharSequence("Confirm Point Creation"),"Yes","","No",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 29;
return;
case 29:
this.state = 15;
_confirm = (Integer) result[0];
if (true) break;

case 15:
this.state = 20;
if (_confirm==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
this.state = 20;
// The point is created at the selected vehicle's position. _webcalls1_currentpositionpointadded
// reloads the vehicle view when the request completes.
parent.mostCurrent._webcalls._addpointvehicle(_pointname.getInput().trim(),parent.mostCurrent._selectedvehicleid);
 if (true) break;

case 19:
this.state = 20;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Cancelled"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 20:
this.state = 21;
if (true) break;

case 21:
this.state = 22;
if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
this.state = 26;
if (true) break;

case 25:
this.state = 26;
// The list of points is shown later by _webcalls1_pointsreceived when the download completes.
parent.mostCurrent._webcalls._getpoints();
if (true) break;

case 26:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Closes the point preview and returns to the selected vehicle's map. It also clears the point
 * selection so no stale id reaches a later rename or delete.
 */
public static String  _btnback_click() throws Exception{
_previousscreen = "VehicleList";
mostCurrent._pnleditdelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_selectedpointid = "";
_selectedpointname = "";
_showvehicle();
return "";
}
/**
 * Starts the delete confirmation. As with add, the null parent only matters for static field
 * reads.
 */
public static void  _btndeletepoint_click() throws Exception{
ResumableSub_btnDeletePoint_Click rsub = new ResumableSub_btnDeletePoint_Click(null);
rsub.resume(processBA, null);
}
/**
 * State 0 asks for confirmation and suspends. On resume, state 7 stores the answer, and state 1
 * branches to the delete (3) or to a "Cancelled" toast (5).
 */
public static class ResumableSub_btnDeletePoint_Click extends BA.ResumableSub {
public ResumableSub_btnDeletePoint_Click(com.zalsalor.connect.trackvehicle parent) {
this.parent = parent;
}
com.zalsalor.connect.trackvehicle parent;
int _confirm = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Are you sure you want to delete point: "+parent.mostCurrent._selectedpointname),BA.ObjectToCharSequence("Confirm Point Delete"),"Yes","","No",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_confirm = (Integer) result[0];
if (true) break;

case 1:
this.state = 6;
if (_confirm==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// The preview is closed and the selection cleared right after the request is sent, without waiting
// for its result. _webcalls1_pointremoved calls _showvehicle again when the removal completes.
parent.mostCurrent._webcalls._pointremove(parent.mostCurrent._selectedpointid);
parent.mostCurrent._previousscreen = "VehicleList";
parent.mostCurrent._pnleditdelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._selectedpointid = "";
parent.mostCurrent._selectedpointname = "";
_showvehicle();
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Cancelled"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 6:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Starts the rename flow for the point in _selectedpointid.
 */
public static void  _btneditpoint_click() throws Exception{
ResumableSub_btnEditPoint_Click rsub = new ResumableSub_btnEditPoint_Click(null);
rsub.resume(processBA, null);
}
/**
 * Follows the add flow: name dialog (0, 21), positive check (1), empty check (4), the 50-character
 * check on the untrimmed text (7), confirm box (11, 22), then the rename request (14). The preview
 * stays open until _webcalls1_pointrenamed returns to the vehicle map.
 */
public static class ResumableSub_btnEditPoint_Click extends BA.ResumableSub {
public ResumableSub_btnEditPoint_Click(com.zalsalor.connect.trackvehicle parent) {
this.parent = parent;
}
com.zalsalor.connect.trackvehicle parent;
anywheresoftware.b4a.agraham.dialogs.InputDialog _pointname = null;
Object _sf = null;
int _pointnameentered = 0;
int _confirm = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_pointname = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_pointname.setHint("My Point");
_pointname.setInputType(_pointname.INPUT_TYPE_TEXT);
_sf = _pointname.ShowAsync("Please enter a new name for this point: ","Change Point Name for: "+parent.mostCurrent._selectedpointname,"Ok","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 21;
return;
case 21:
this.state = 1;
_pointnameentered = (Integer) result[0];
if (true) break;

case 1:
this.state = 20;
if (_pointnameentered==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 19;
if (_pointname.getInput().length()>0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 18;
if (_pointname.getInput().length()>50) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 18;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Point name is too long"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Rename point to: "+_pointname.getInput().trim()+"?"),BA.ObjectToCharSequence("Confirm Point Rename"),"Yes","","No",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 22;
return;
case 22:
this.state = 12;
_confirm = (Integer) result[0];
if (true) break;

case 12:
this.state = 17;
if (_confirm==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
// Unlike delete, nothing is reset here. The selection and preview are cleared only when the rename
// callback calls _btnback_click.
parent.mostCurrent._webcalls._pointrename(parent.mostCurrent._selectedpointid,_pointname.getInput().trim());
 if (true) break;

case 16:
this.state = 17;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Cancelled"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = -1;
if (true) break;
}
}
}
}
public static String  _btnhome_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Shows the vehicle list panels again and resets _previousscreen, so the next back key press
 * closes the screen.
 */
public static String  _btnlist_click() throws Exception{
mostCurrent._pnlback.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlheading.setVisible(anywheresoftware.b4a.keywords.Common.True);
_previousscreen = "";
return "";
}
/**
 * Asks for the points list, which appears in _webcalls1_pointsreceived.
 */
public static String  _btnlistpoints_click() throws Exception{
mostCurrent._webcalls._getpoints();
return "";
}
public static String  _btnrefresh_click() throws Exception{
_showvehiclerefresh();
return "";
}
/**
 * Runs for every vehicle row button. The sender's tag is the row's loop index. That index is
 * looked up in _downloadedvehicles while the rows were built from _vehicletext, so both lists must
 * hold the same vehicles in the same order. A vehicle whose Enabled is exactly "False" only shows
 * a toast; any other value opens the map.
 */
public static String  _butvehicle_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
com.zalsalor.connect.bitsfleetcalls._vehicletrackfleet _v = null;
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// the button tag holds the index of the vehicle
_v = (com.zalsalor.connect.bitsfleetcalls._vehicletrackfleet)(mostCurrent._webcalls._downloadedvehicles.Get((int)(BA.ObjectToNumber(_but.getTag()))));
if ((_v.Enabled).equals("False")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_v.Product.trim()+" units to do not have access to this feature"),anywheresoftware.b4a.keywords.Common.True);
 }else {
_selectedvehicleid = _v.VehicleId;
_selectedvehicletext = _v.RegNo+" "+_v.Description;
_showvehicle();
 };
return "";
}
/**
 * Runs through initializeGlobals before every activity_create. It replaces all view wrappers and
 * resets the static selection strings, so a recreated screen starts with no vehicle or point
 * selected.
 */
public static String  _globals() throws Exception{
mostCurrent._sqlmain = new anywheresoftware.b4a.sql.SQL();
mostCurrent._conv = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
mostCurrent._username = "";
mostCurrent._password = "";
mostCurrent._webcalls = new com.zalsalor.connect.bitsfleetcalls();
mostCurrent._lblheading = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lvvehicles = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._pnlback = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlheading = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._wvshowvehicle = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlinfo = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblselectedvehicle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._selectedvehicleid = "";
mostCurrent._selectedvehicletext = "";
mostCurrent._previousscreen = "";
mostCurrent._selectedpointid = "";
mostCurrent._selectedpointname = "";
mostCurrent._scvehicles = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._btnaddpoint = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnleditdelete = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._wvpreviewpoint = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._lblselectedpoint = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static void  _dialog_result(int _result) throws Exception{
}
public static void  _inputlist_result(int _result) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Switches to the map screen: it sets _previousscreen to "VehicleList", hides the list panels and
 * loads the live position page. The credentials are URL-encoded, so a username such as "a b&c" is
 * sent as "a+b%26c". The details request fills the labels later in
 * _webcalls1_vehiclepositionreceived.
 */
public static String  _showvehicle() throws Exception{
_previousscreen = "VehicleList";
mostCurrent._pnlback.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlheading.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._wvshowvehicle.LoadUrl("https://portal.fleet.example/mobimap/BitsShowVehicleLive.aspx?vid="+mostCurrent._selectedvehicleid+"&u="+java.net.URLEncoder.encode(mostCurrent._main._username,"UTF8")+"&p="+java.net.URLEncoder.encode(mostCurrent._main._password,"UTF8"));
mostCurrent._webcalls._getvehicledetails(mostCurrent._selectedvehicleid);
mostCurrent._lblselectedvehicle.setText(BA.ObjectToCharSequence(_selectedvehicletext));
return "";
}
/**
 * Same as _showvehicle, but the page URL carries the extra parameter z=r.
 */
public static String  _showvehiclerefresh() throws Exception{
_previousscreen = "VehicleList";
mostCurrent._pnlback.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlheading.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._wvshowvehicle.LoadUrl("https://portal.fleet.example/mobimap/BitsShowVehicleLive.aspx?vid="+mostCurrent._selectedvehicleid+"&u="+java.net.URLEncoder.encode(mostCurrent._main._username,"UTF8")+"&p="+java.net.URLEncoder.encode(mostCurrent._main._password,"UTF8")+"&z=r");
mostCurrent._webcalls._getvehicledetails(mostCurrent._selectedvehicleid);
mostCurrent._lblselectedvehicle.setText(BA.ObjectToCharSequence(_selectedvehicletext));
return "";
}
/**
 * Reloads the map after a point has been added at the vehicle's position.
 */
public static String  _webcalls1_currentpositionpointadded() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Updating..."),anywheresoftware.b4a.keywords.Common.False);
_showvehicle();
return "";
}
public static String  _webcalls1_pointremoved() throws Exception{
_showvehicle();
return "";
}
/**
 * Goes back to the vehicle map through _btnback_click, which also clears the renamed point's
 * selection.
 */
public static String  _webcalls1_pointrenamed() throws Exception{
_btnback_click();
return "";
}
/**
 * Starts the point picker from the downloaded points. Nothing is shown when the list is empty.
 */
public static void  _webcalls1_pointsreceived() throws Exception{
ResumableSub_WebCalls1_PointsReceived rsub = new ResumableSub_WebCalls1_PointsReceived(null);
rsub.resume(processBA, null);
}
/**
 * State 1 ends at once when no points were downloaded. States 4, 13, 14 and 6 copy every PointName
 * into _choices in list order, so a picked index is also an index into _downloadedpoints. State 7
 * shows the list and suspends, and on resume state 15 reads the index. State 8 opens the preview
 * only for an index of 0 or more.
 */
public static class ResumableSub_WebCalls1_PointsReceived extends BA.ResumableSub {
public ResumableSub_WebCalls1_PointsReceived(com.zalsalor.connect.trackvehicle parent) {
this.parent = parent;
}
com.zalsalor.connect.trackvehicle parent;
com.zalsalor.connect.bitsfleetcalls._point _tempp = null;
anywheresoftware.b4a.objects.collections.List _choices = null;
int _i = 0;
int _selection = 0;
com.zalsalor.connect.bitsfleetcalls._point _selectedp = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
String _base64pointname = "";
int step5;
int limit5;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 12;
if (parent.mostCurrent._webcalls._downloadedpoints.getSize()>0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_tempp = new com.zalsalor.connect.bitsfleetcalls._point();
_choices = new anywheresoftware.b4a.objects.collections.List();
_choices.Initialize();
if (true) break;

case 4:
// loop over all downloaded points
this.state = 7;
step5 = 1;
// The loop runs from 0 to size-1 in steps of 1. With 3 points, _i takes 0, 1 and 2, and the check
// in state 13 fails at 3.
limit5 = (int) (parent.mostCurrent._webcalls._downloadedpoints.getSize()-1);
_i = (int) (0) ;
this.state = 13;
if (true) break;

case 13:
this.state = 7;
if ((step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5)) {
this.state = 6;
}if (true) break;

case 14:
this.state = 13;
_i = ((int)(0 + _i + step5));
if (true) break;

case 6:
this.state = 14;
_tempp = (com.zalsalor.connect.bitsfleetcalls._point)(parent.mostCurrent._webcalls._downloadedpoints.Get(_i));
_choices.Add((Object)(_tempp.PointName));
 if (true) break;

case 7:
this.state = 8;
anywheresoftware.b4a.keywords.Common.InputListAsync(_choices,BA.ObjectToCharSequence("Select a Point to Edit/Delete"),(int) (-1),processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 15;
return;
case 15:
this.state = 8;
_selection = (Integer) result[0];
if (true) break;

case 8:
// a negative selection means the list was cancelled
this.state = 11;
if (_selection>=0) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
_selectedp = new com.zalsalor.connect.bitsfleetcalls._point();
_selectedp = (com.zalsalor.connect.bitsfleetcalls._point)(parent.mostCurrent._webcalls._downloadedpoints.Get(_selection));
parent.mostCurrent._lblselectedpoint.setText(BA.ObjectToCharSequence(_selectedp.PointName));
_su = new anywheresoftware.b4a.objects.StringUtils();
_base64pointname = "";
// URL-safe base64 of the point name
_base64pointname = _su.EncodeBase64(_selectedp.PointName.getBytes("UTF8"));
// After these two replacements, Base64 text such as "ab+/" becomes "ab-_". Any trailing "="
// padding is kept as it is.
_base64pointname = _base64pointname.replace("/","_");
_base64pointname = _base64pointname.replace("+","-");
// Unlike _showvehicle, the credentials here come from _webcalls, which _activity_create set to the
// same values from _main.
parent.mostCurrent._wvpreviewpoint.LoadUrl("https://portal.fleet.example/MobiMap/BitsShowPoint.aspx?lon="+_selectedp.Longitude+"&lat="+_selectedp.Latitude+"&text=BASE64"+_base64pointname+"&u="+java.net.URLEncoder.encode(parent.mostCurrent._webcalls._username,"UTF8")+"&p="+java.net.URLEncoder.encode(parent.mostCurrent._webcalls._password,"UTF8"));
parent.mostCurrent._pnleditdelete.setVisible(anywheresoftware.b4a.keywords.Common.True);
// From now on the back key takes case 1 in _activity_keypress, which closes this preview.
parent.mostCurrent._previousscreen = "ShowVehicle";
parent.mostCurrent._selectedpointid = _selectedp.PointId;
parent.mostCurrent._selectedpointname = _selectedp.PointName;
 if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Builds the vehicle list once the download completes. When no vehicles came back, it loads the
 * "start" layout and shows a toast instead.
 */
public static String  _webcalls1_vehiclelistreceived() throws Exception{
com.zalsalor.connect.bitsfleetcalls._vehicletrackfleet _temp = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bit = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int _currentheight = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sd = null;
String _ign = "";
int _i = 0;
// no vehicles for this profile
if (mostCurrent._webcalls._vehicletext.getSize()==0) { 
mostCurrent._activity.LoadLayout("start",mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Vehicles loaded for this profile"),anywheresoftware.b4a.keywords.Common.False);
 }else {
_temp = new com.zalsalor.connect.bitsfleetcalls._vehicletrackfleet();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_bit = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_currentheight = (int) (0);
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Translucent black used as the pressed state of every row button.
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB(30,(int) (0),(int) (0),(int) (0)),(int) (0));
_sd = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_ign = "";
{
final int step28 = 1;
final int limit28 = (int) (mostCurrent._webcalls._vehicletext.getSize()-1);
_i = (int) (0) ;
// Rows are stacked from the top. _currentheight carries the next row's top, and its final value
// becomes the scroll panel height.
for (;(step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28) ;_i = ((int)(0 + _i + step28)) ) {
_temp = (com.zalsalor.connect.bitsfleetcalls._vehicletrackfleet)(mostCurrent._webcalls._vehicletext.Get(_i));
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setText(BA.ObjectToCharSequence(_temp.RegNo+" "+_temp.Description));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// disabled vehicles are shown greyed out
if ((_temp.Enabled).equals("False")) { 
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (180),(int) (180),(int) (180)));
 };
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lbl.setTextSize((float) (16));
// Only the exact string "ON" picks the ignition-on icon; any other value shows the off icon.
if ((_temp.IgnStatus).equals("ON")) { 
_ign = "ignOn.png";
 }else {
_ign = "ignOff.png";
 };
_bit.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_ign);
_iv.Initialize(mostCurrent.activityBA,"");
_iv.SetBackgroundImageNew(_bit.getObject());
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// thin panel used as the row separator
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (180),(int) (180),(int) (180)));
_but.Initialize(mostCurrent.activityBA,"butVehicle");
// Stores the row index, which _butvehicle_click uses to find this vehicle again.
_but.setTag((Object)(_i));
// the button darkens while pressed
_sd.Initialize();
_sd.AddState(_sd.STATE_PRESSED,(android.graphics.drawable.Drawable)(_cd.getObject()));
_but.setBackground((android.graphics.drawable.Drawable)(_sd.getObject()));
// The label is added before it is measured, because the height measurement below depends on the
// width this call gives it.
mostCurrent._scvehicles.getPanel().AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),_currentheight,(int) (mostCurrent._scvehicles.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (108))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._scvehicles.getPanel().AddView((android.view.View)(_iv.getObject()),(int) (mostCurrent._scvehicles.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (94))),_currentheight,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The height becomes the measured text height plus 40 dip, so a 20 dip line of text gives a 60 dip
// label.
_lbl.setHeight((int) (new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
// center the ignition icon vertically on the label
_iv.setTop((int) (_lbl.getTop()+((_lbl.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)))/(double)2)));
mostCurrent._scvehicles.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (_lbl.getTop()+_lbl.getHeight()),mostCurrent._scvehicles.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// transparent button covering the whole row
mostCurrent._scvehicles.getPanel().AddView((android.view.View)(_but.getObject()),(int) (0),_lbl.getTop(),mostCurrent._scvehicles.getWidth(),_lbl.getHeight());
// The next row starts below this row's 1 dip separator. A row at top 0 with a 60 dip label puts
// the separator at 60 and the next row at 61.
_currentheight = (int) (_pnl.getTop()+_pnl.getHeight());
 }
};
// Sizes the scroll panel to the total height of all rows, which sets the scroll range.
mostCurrent._scvehicles.getPanel().setHeight(_currentheight);
 };
return "";
}
/**
 * Fills the three info labels from _currentvehicledetails and sizes each label to its text. It
 * then places the location label and grows _pnlinfo to fit it.
 */
public static String  _webcalls1_vehiclepositionreceived() throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
mostCurrent._label1.setText(BA.ObjectToCharSequence("Ignition: "+mostCurrent._webcalls._currentvehicledetails.IgnStatus+"   Speed: "+mostCurrent._webcalls._currentvehicledetails.Speed));
mostCurrent._label2.setText(BA.ObjectToCharSequence(mostCurrent._webcalls._currentvehicledetails.Location));
mostCurrent._label3.setText(BA.ObjectToCharSequence(mostCurrent._webcalls._currentvehicledetails.LastPosTime));
mostCurrent._label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._label2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._label3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_su = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._label1.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._label1.getObject()),BA.ObjectToCharSequence(mostCurrent._label1.getText())));
mostCurrent._label3.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._label3.getObject()),BA.ObjectToCharSequence(mostCurrent._label3.getText())));
mostCurrent._label2.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._label2.getObject()),BA.ObjectToCharSequence(mostCurrent._label2.getText())));
// place the location label below the taller of the two top labels
if (mostCurrent._label1.getHeight()>=mostCurrent._label3.getHeight()) { 
mostCurrent._label2.setTop((int) (mostCurrent._label1.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
 }else {
mostCurrent._label2.setTop((int) (mostCurrent._label3.getTop()+mostCurrent._label3.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
 };
// The panel ends 2 percent of the width below label2. With label2 at 76 px and 50 px tall on a 400
// px screen, that gives 76 + 50 + 8 = 134 px.
mostCurrent._pnlinfo.setHeight((int) (mostCurrent._label2.getTop()+mostCurrent._label2.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
return "";
}

    /**
     * Posted by onResume so the resume event runs in a later message. The activity is held weakly,
     * so the message neither keeps it alive nor acts on it once another instance is current.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            trackvehicle current = mostCurrent;
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (trackvehicle) Resume **");
            // Checked again because mostCurrent can change before the resume event is raised.
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

    /**
     * Raises activity_keypress for one key. run is used for the delayed back key, and runDirectly
     * for the other keys.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * Null or true from the event means handled. A false for the back key finishes the
         * activity, which is how back on the vehicle list closes the screen. Any other false is
         * returned so onKeyDown passes the key on.
         */
        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (handled == null || handled == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    /**
     * Sends a menu click as the lower-cased event name plus "_click", with the item's title as the
     * sender, and always reports the click as handled.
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
     * Posted from onCreate, it reposts itself every 5 ms until the layout has a width. It then
     * fixes the layout params to the measured size and runs afterFirstLayout once. It stops
     * without action when mostCurrent is null or the work has already been done.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // wait until the layout has been measured
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // The measured size is written into the layout params so the layout keeps that size
            // from here on.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
