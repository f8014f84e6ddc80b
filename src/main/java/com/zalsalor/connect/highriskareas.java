/*
 * Lets the user pick a vehicle, then switch its high-risk alarm and each of its high-risk areas on
 * or off. Two panels share the screen: _pnlvehicles lists the vehicles returned by
 * highriskareacalls. Choosing one hides that panel, shows _pnlhighriskareas and requests that
 * vehicle's areas. Each switch press sends a request through _webcalls, and each confirming reply
 * reloads the list from the server, which redraws the rows. _previousscreen and _selectedvehicleid
 * are the state shared by the click handlers, the Back key handler and the reply handlers. The
 * rest of the class turns Android lifecycle callbacks into activity_create, activity_resume,
 * activity_pause and key events.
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
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class highriskareas extends Activity implements B4AActivity{
	/**
	 * The instance that last ran onCreate or onResume; a real pause sets it to null. The static
	 * subs below reach every view through it, so they only work while it is set.
	 */
	public static highriskareas mostCurrent;
	/**
	 * False until WaitForLayout sees a window with a width. Once true it stops further polling, so
	 * afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag. It is true only until the first creation
	 * in the process has raised that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Recorded when the activity pauses without finishing, so the next onCreate can finish that
     * older instance if it is still alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the activity paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached lookups: null until the first key event, then whether activity_keypress (and, on the
     * next line, activity_keyup) exists, so the sub table is searched only once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
/**
 * Holds "VehicleList" while the areas panel is showing, so Back returns to the vehicle list
 * instead of closing. It is empty otherwise.
 */
public static String _previousscreen = "";
/**
 * The vehicle whose areas are showing. Every alarm or area request, and the area reload after a
 * change, uses this id.
 */
public static String _selectedvehicleid = "";
public highriskareacalls _webcalls = null;
public LabelWrapper _lblheading = null;
public PanelWrapper _pnlvehicles = null;
public ScrollViewWrapper _scvehicles = null;
public PanelWrapper _pnlhighriskareas = null;
public ButtonWrapper _btntoggle = null;
public ScrollViewWrapper _scareas = null;
public Common __c = null;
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
public com.zalsalor.connect.licensereminder _licensereminder = null;
public com.zalsalor.connect.panichealth _panichealth = null;
public com.zalsalor.connect.timelock _timelock = null;
public com.zalsalor.connect.vehiclelist _vehiclelist = null;
public com.zalsalor.connect.viewcontacts _viewcontacts = null;
public com.zalsalor.connect.firebasemessaging _firebasemessaging = null;
public com.zalsalor.connect.httputils2service _httputils2service = null;

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
// The first creation in a process builds the process BA and sets the layout scale from the screen
// density. A later creation instead finishes the older instance kept in previousOne, unless it is
// already gone or is this one.
if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.zalsalor.connect", "com.zalsalor.connect.highriskareas");
		processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
    
}
else if (previousOne != null) {
	Activity p = previousOne.get();
	if (p != null && p != this) {
        BA.LogInfo("Killing previous instance (highriskareas).");
		p.finish();
	}
}
// Stays marked paused until afterFirstLayout resumes it, because the views and the activity BA do
// not exist yet.
processBA.setActivityPaused(true);
processBA.runHook("oncreate", this, null);
// requestFeature must come before setContentView, otherwise Android throws.
this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		processBA.sharedProcessBA.activityBA = null;
        
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // Sizes are unknown until the first layout pass, so WaitForLayout polls for them. wl is
        // handed to startFromActivity either way and is posted after 5 ms only when that call
        // returns true.
        WaitForLayout wl = new WaitForLayout();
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
 * Runs after the window has a size. It builds the activity BA, wraps the activity, runs the
 * process and activity globals, then raises activity_create followed by activity_resume. It does
 * nothing if a newer instance has taken over mostCurrent in the meantime.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
	return;
	activityBA = new BA(this, layout, processBA, "com.zalsalor.connect", "com.zalsalor.connect.highriskareas");
	processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
	if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "com.zalsalor.connect.highriskareas", processBA, activityBA, _activity, Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
	}
    // Process globals run before the activity globals, so _globals and then activity_create run
    // with main's state already in place.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (highriskareas) Create " + (isFirst ? "(first time)" : "") + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// activity_create may finish this screen or start another, so resume is raised only if this is
	// still the current instance.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (highriskareas) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // Called through reflection so the options menu is rebuilt with any items added during
    // activity_create.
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
	// Items are collected as they are added; onCreateOptionsMenu turns them into menu entries.
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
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
    // A hook that returns true takes over the whole menu, and the collected items are not added.
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;
	// No collected items: returning false shows no menu.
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
         // Event names are lower-cased with BA.cul, the same case as the sub names, so an item
         // with event name "Refresh" raises "refresh_click".
         mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	
	return true;
}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
     // The action bar home button raises its own event and is not passed on to the default
     // handling.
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
    // A hook that returns true consumes the key before any sub sees it.
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
	if (onKeySubExist == null)
	    onKeySubExist = processBA.subExists("activity_keypress");
    if (onKeySubExist) {
        // On API 18 and later, Back is consumed at once and handled on the next looper turn. Other
        // keys are handled immediately and fall through to the default handling when the sub does
        // not consume them.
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
private class HandleKeyDelayed implements Runnable {
    int kc;
    @Override
    public void run() {
        runDirectly(kc);
    }
    public boolean runDirectly(int keyCode) {
    Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
	// A null or true result consumes the key. A false result for Back finishes the activity, so
	// when _activity_keypress returns false on the vehicle list, the screen closes.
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
        // As with key presses, a null or true result from activity_keyup consumes the key.
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
        if (res == null || res == true)
            return true;
	}
	return super.onKeyUp(keyCode, event);
}
public static Class<?> getObject() {
	return highriskareas.class;
}
@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
	    processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        
}
@Override
public void onPause() {
    super.onPause();
    // A pause before afterFirstLayout, when there is no _activity yet, or a pause of a replaced
    // instance raises nothing.
    if (_activity == null)
        return;
    if (this != mostCurrent)
		return;
    Msgbox.dismiss(true);
    if (!dontPause)
        BA.LogInfo("** Activity (highriskareas) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    else
        BA.LogInfo("** Activity (highriskareas) Pause event (activity is not paused). **");
    if (mostCurrent != null)
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
    // A real pause clears mostCurrent. Static subs must not touch views again until onResume sets
    // it.
    if (!dontPause) {
        processBA.setActivityPaused(true);
        mostCurrent = null;
    }

    // Only an activity that is not finishing is remembered, so the next onCreate can finish it.
    if (!activityBA.activity.isFinishing())
        previousOne = new WeakReference<Activity>(this);
    Msgbox.isDismissing = false;
    processBA.runHook("onpause", this, null);
}

@Override
public void onDestroy() {
    super.onDestroy();
	// Cleared so the next onCreate does not try to finish a destroyed instance.
	previousOne = null;
    processBA.runHook("ondestroy", this, null);
}
@Override
public void onResume() {
    super.onResume();
    // mostCurrent is set again at once, but activity_resume waits for the posted ResumeMessage.
    mostCurrent = this;
    Msgbox.isDismissing = false;
    if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        ResumeMessage rm = new ResumeMessage(mostCurrent);
        BA.handler.post(rm);
    }
    processBA.runHook("onresume", this, null);
}

/**
 * Raises activity_resume on a later looper turn, and only if the instance it was made for is still
 * mostCurrent. The reference is weak so a pending message does not keep a finished activity alive.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    @Override
    public void run() {
        highriskareas mc = mostCurrent;
        if (mc == null || mc != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (highriskareas) Resume **");
        if (mc != mostCurrent)
            return;
	    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
    }
}
	/**
	 * Polls every 5 ms until the layout has a width. It then fixes the layout params to the
	 * measured size and calls afterFirstLayout once. It stops quietly if the activity was paused
	 * meanwhile, which leaves mostCurrent null.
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
        // The item title is passed as the event's sender.
        processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
        return true;
    }
}

/**
 * Raises the "globals" sub, _globals, which resets the shared state and creates new wrappers for
 * this instance.
 */
private static void initializeGlobals() {
processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // Raises one activity_permissionresult event per permission, carrying its name and whether it
    // was granted. The two arrays are read by the same index.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
            
}
/**
 * Process globals are owned by main and reached through reflection. Any failure is rethrown and
 * stops creation.
 */
public static void  initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null,null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            
    }
/**
 * The layout is loaded first, before the credentials check. Without credentials the screen closes
 * with a toast. Otherwise _webcalls receives the credentials, the areas panel starts hidden and
 * the vehicle list is requested; the reply is drawn by
 * _webcalls1_vehiclelisthighriskareasreceived.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("HighRiskAreas",mostCurrent.activityBA);
// An empty user name or an empty password closes the screen before any request is sent.
if ((main._username).equals("") || (main._password).equals("")) { 
mostCurrent._activity.Finish();
Common.ToastMessageShow(BA.ObjectToCharSequence("Please add a vehicle"),true);
return "";
 }
// _webcalls must be initialized and given credentials before the request below. "WebCalls1"
// matches the webcalls1_ prefix of the reply subs in this class.
mostCurrent._webcalls._initialize(processBA,"HighRiskAreas","WebCalls1");
mostCurrent._webcalls._username = main._username;
mostCurrent._webcalls._password = main._password;
mostCurrent._pnlhighriskareas.setVisible(false);
mostCurrent._webcalls._getvehicleshighriskareas();
mostCurrent._lblheading.setText(BA.ObjectToCharSequence("SELECT A VEHICLE"));
return "";
}
/**
 * Back from a vehicle's areas returns to the vehicle list; otherwise Back closes the screen.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK && _previousscreen.equals("VehicleList")) { 
// Cleared so that a second Back, now pressed on the vehicle list, returns false and closes the
// screen.
_previousscreen = "";
mostCurrent._pnlhighriskareas.setVisible(false);
mostCurrent._pnlvehicles.setVisible(true);
mostCurrent._lblheading.setText(BA.ObjectToCharSequence("SELECT A VEHICLE"));
return true;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Tells firebasemessaging which screen is showing. Its message handler refreshes nothing for this
// name.
firebasemessaging._currentactivityname = "HighRiskAreas";
return "";
}
/**
 * Area row switch: the tag is the index in _downloadedvehicleareas. The new state shows when the
 * area list comes back.
 */
public static String  _btnarea_click() throws Exception{
ButtonWrapper _btn = null;
highriskareacalls._vehicleareas _va = null;
// The sender is the button that was pressed. The cast assumes only the btnArea buttons raise this
// event.
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)));
// For example, the third row has tag 2 and reads _downloadedvehicleareas.Get(2). This matches only
// while that list is the one the rows were drawn from.
_va = (highriskareacalls._vehicleareas)(mostCurrent._webcalls._downloadedvehicleareas.Get((int)(BA.ObjectToNumber(_btn.getTag()))));
// Any status other than "Enabled" counts as off, so pressing the switch sends an enable request.
if (_va.VehicleAreaStatus.equals("Enabled")) { 
mostCurrent._webcalls._disablehighriskarea(_selectedvehicleid,_va.AreaId);
 }else {
mostCurrent._webcalls._enablehighriskarea(_selectedvehicleid,_va.AreaId);
 };
return "";
}
/**
 * The vehicle's high-risk alarm switch. Like timelock's btnED, the tag "Set"/"Not Set" mirrors the
 * image.
 */
public static String  _btntoggle_click() throws Exception{
// The tag, not the server, decides the direction. The image flips at once, before the request is
// answered, and the reload after the reply redraws the list.
if (mostCurrent._btntoggle.getTag().equals((Object)("Set"))) { 
_setswitch(mostCurrent._btntoggle,false);
mostCurrent._webcalls._disablehighriskalarm(_selectedvehicleid);
 }else {
_setswitch(mostCurrent._btntoggle,true);
mostCurrent._webcalls._enablehighriskalarm(_selectedvehicleid);
 };
return "";
}
/**
 * A vehicle whose Enabled is "False" only gets a toast. Otherwise it becomes the selected vehicle,
 * and the alarm switch takes its HighRiskAreaStatus, where "On" means set. The old area rows are
 * cleared and the panels swap before the areas are requested.
 */
public static String  _butvehicle_click() throws Exception{
ButtonWrapper _btn = null;
highriskareacalls._vehicleshighriskareas _vh = null;
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)));
_vh = (highriskareacalls._vehicleshighriskareas)(mostCurrent._webcalls._downloadedvehicles.Get((int)(BA.ObjectToNumber(_btn.getTag()))));
if (_vh.Enabled.equals("False")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(_vh.Product.trim()+" units to do not have access to this feature"),true);
 }else {
_previousscreen = "VehicleList";
_selectedvehicleid = _vh.VehicleId;
_setswitch(mostCurrent._btntoggle,_vh.HighRiskAreaStatus.equals("On"));
// Clearing first keeps the previous vehicle's areas off the screen until the new list arrives.
mostCurrent._scareas.getPanel().RemoveAllViews();
mostCurrent._pnlvehicles.setVisible(false);
mostCurrent._pnlhighriskareas.setVisible(true);
mostCurrent._lblheading.setText(BA.ObjectToCharSequence("HIGH RISK AREAS"));
mostCurrent._webcalls._getvehicleareas(_selectedvehicleid);
 };
return "";
}
/**
 * Runs on every creation through initializeGlobals. A recreated screen therefore starts on the
 * vehicle list, with no vehicle selected and with new wrappers.
 */
public static String  _globals() throws Exception{
_previousscreen = "";
_selectedvehicleid = "";
mostCurrent._webcalls = new highriskareacalls();
mostCurrent._lblheading = new LabelWrapper();
mostCurrent._pnlvehicles = new PanelWrapper();
mostCurrent._scvehicles = new ScrollViewWrapper();
mostCurrent._pnlhighriskareas = new PanelWrapper();
mostCurrent._btntoggle = new ButtonWrapper();
mostCurrent._scareas = new ScrollViewWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Shows the on or off switch image and sets the tag to "Set" or "Not Set".
 */
public static String  _setswitch(ButtonWrapper _btn,boolean _on) throws Exception{
BitmapDrawable _bd = null;
_bd = new BitmapDrawable();
if (_on) { 
_bd.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"onswitch.png").getObject()));
_btn.setTag((Object)("Set"));
 }else {
_bd.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"offswitch.png").getObject()));
_btn.setTag((Object)("Not Set"));
 };
_btn.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
return "";
}
/**
 * One row per area: its name and its own on/off switch, whose tag is the list index.
 */
public static String  _webcalls1_arealistreceived() throws Exception{
highriskareacalls._vehicleareas _va = null;
LabelWrapper _lbl = null;
ButtonWrapper _btn = null;
PanelWrapper _pnl = null;
int _yval = 0;
int _i = 0;
// The old rows are removed first, so each reply redraws the whole list.
mostCurrent._scareas.getPanel().RemoveAllViews();
// One label, one button and one panel wrapper are reused for every row. Each Initialize creates a
// new view, and the views already added stay in the panel.
_lbl = new LabelWrapper();
_btn = new ButtonWrapper();
_pnl = new PanelWrapper();
_yval = (int) (0);
{
// limit is size - 1, so an empty list draws no rows and leaves the panel height at 0.
final int limit = (int) (mostCurrent._webcalls._downloadedvehicleareas.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i++ ) {
_va = (highriskareacalls._vehicleareas)(mostCurrent._webcalls._downloadedvehicleareas.Get(_i));
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setText(BA.ObjectToCharSequence(_va.AreaName));
_lbl.setTextColor(Colors.White);
_lbl.setGravity(Gravity.CENTER_VERTICAL);
_lbl.setTextSize((float) (16));
// The label is added 60 dip tall, then resized to its measured text height plus 40 dip, so long
// area names wrap into taller rows.
mostCurrent._scareas.getPanel().AddView((View)(_lbl.getObject()),Common.DipToCurrent(14),_yval,(int) (mostCurrent._scareas.getWidth()-Common.DipToCurrent(80)),Common.DipToCurrent(60));
_lbl.setHeight(new StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText()))+Common.DipToCurrent(40));
_btn.Initialize(mostCurrent.activityBA,"btnArea");
_setswitch(_btn,_va.VehicleAreaStatus.equals("Enabled"));
// Set after _setswitch, this replaces its "Set" or "Not Set" tag with the row index that
// _btnarea_click reads.
_btn.setTag((Object)(_i));
// The switch is 45 by 30 dip, placed 60 dip from the right edge and centred on the row, with top =
// row top + (row height - 30 dip) / 2. For example, a 100-pixel row with a 30-pixel switch gives
// row top + 35.
mostCurrent._scareas.getPanel().AddView((View)(_btn.getObject()),(int) (mostCurrent._scareas.getWidth()-Common.DipToCurrent(60)),(int) (_lbl.getTop()+(_lbl.getHeight()-Common.DipToCurrent(30))/(double)2),Common.DipToCurrent(45),Common.DipToCurrent(30));
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setColor(Colors.ARGB(50,(int) (180),(int) (180),(int) (180)));
// A 1 dip divider goes under the row, and the next row starts just below it.
mostCurrent._scareas.getPanel().AddView((View)(_pnl.getObject()),(int) (0),(int) (_lbl.getTop()+_lbl.getHeight()),mostCurrent._scareas.getWidth(),Common.DipToCurrent(1));
_yval = (int) (_pnl.getTop()+_pnl.getHeight());
 }
};
// The panel height is the total of all rows, so the scroll view can reach the last one.
mostCurrent._scareas.getPanel().setHeight(_yval);
return "";
}
/**
 * Each change is confirmed by reloading from the server, which redraws the rows with the new state.
 */
public static String  _webcalls1_highriskalarmdisabled() throws Exception{
mostCurrent._webcalls._getvehicleshighriskareas();
return "";
}
/**
 * Alarm changes reload the vehicle list, which carries each vehicle's alarm status. Area changes
 * reload only the selected vehicle's areas.
 */
public static String  _webcalls1_highriskalarmenabled() throws Exception{
mostCurrent._webcalls._getvehicleshighriskareas();
return "";
}
public static String  _webcalls1_highriskareadisabled() throws Exception{
mostCurrent._webcalls._getvehicleareas(_selectedvehicleid);
return "";
}
public static String  _webcalls1_highriskareaenabled() throws Exception{
mostCurrent._webcalls._getvehicleareas(_selectedvehicleid);
return "";
}
/**
 * Builds the vehicle rows as timelock does; the switch icon marks a vehicle whose alarm is "On".
 */
public static String  _webcalls1_vehiclelisthighriskareasreceived() throws Exception{
highriskareacalls._vehicleshighriskareas _vh = null;
LabelWrapper _lbl = null;
ButtonWrapper _btn = null;
CanvasWrapper.BitmapWrapper _bw = null;
ImageViewWrapper _iw = null;
PanelWrapper _pnl = null;
ColorDrawable _clr = null;
StateListDrawable _sld = null;
int _yval = 0;
int _i = 0;
// The rows are cleared first, so the list is rebuilt from scratch on each reply.
mostCurrent._scvehicles.getPanel().RemoveAllViews();
// With no vehicles, the "start" layout is loaded on top of this screen with a toast, and no rows
// are drawn.
if (mostCurrent._webcalls._downloadedvehicles.getSize()==0) { 
mostCurrent._activity.LoadLayout("start",mostCurrent.activityBA);
Common.ToastMessageShow(BA.ObjectToCharSequence("No Vehicles loaded for this profile"),false);
 }else {
_lbl = new LabelWrapper();
_btn = new ButtonWrapper();
_bw = new CanvasWrapper.BitmapWrapper();
_iw = new ImageViewWrapper();
_pnl = new PanelWrapper();
_clr = new ColorDrawable();
// The colour shown over a row while it is pressed: black at alpha 30.
_clr.Initialize(Colors.ARGB(30,(int) (0),(int) (0),(int) (0)),(int) (0));
_sld = new StateListDrawable();
_yval = (int) (0);
{
final int limit = (int) (mostCurrent._webcalls._downloadedvehicles.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i++ ) {
_vh = (highriskareacalls._vehicleshighriskareas)(mostCurrent._webcalls._downloadedvehicles.Get(_i));
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setText(BA.ObjectToCharSequence(_vh.RegNo+" "+_vh.Description));
_lbl.setTextColor(Colors.White);
// Vehicles without access are drawn grey but stay clickable; _butvehicle_click answers them with a
// toast.
if (_vh.Enabled.equals("False")) { 
_lbl.setTextColor(Colors.ARGB(255,(int) (180),(int) (180),(int) (180)));
 };
_lbl.setGravity(Gravity.CENTER_VERTICAL);
_lbl.setTextSize((float) (16));
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setColor(Colors.ARGB(50,(int) (180),(int) (180),(int) (180)));
_btn.Initialize(mostCurrent.activityBA,"butVehicle");
// The tag is the index into _downloadedvehicles that _butvehicle_click reads.
_btn.setTag((Object)(_i));
// _sld is initialized again for each row, so every button gets its own state list, while the one
// _clr drawable is shared by all of them.
_sld.Initialize();
_sld.AddState(StateListDrawable.State_Pressed,(android.graphics.drawable.Drawable)(_clr.getObject()));
_btn.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
mostCurrent._scvehicles.getPanel().AddView((View)(_lbl.getObject()),Common.DipToCurrent(14),_yval,(int) (mostCurrent._scvehicles.getWidth()-Common.DipToCurrent(48)),Common.DipToCurrent(60));
_lbl.setHeight(new StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText()))+Common.DipToCurrent(40));
// Only vehicles whose alarm is "On" get the switch icon; the others show nothing in that place.
if (_vh.HighRiskAreaStatus.equals("On")) { 
_bw.Initialize(File.getDirAssets(),"onswitch.png");
_iw.Initialize(mostCurrent.activityBA,"");
_iw.SetBackgroundImageNew((Bitmap)(_bw.getObject()));
_iw.setGravity(Gravity.FILL);
mostCurrent._scvehicles.getPanel().AddView((View)(_iw.getObject()),(int) (mostCurrent._scvehicles.getWidth()-Common.DipToCurrent(40)),_yval,Common.DipToCurrent(30),Common.DipToCurrent(20));
// Centred the same way as the area switches: row top + (row height - 20 dip) / 2.
_iw.setTop((int) (_lbl.getTop()+((double)(_lbl.getHeight()-Common.DipToCurrent(20)))/2));
 };
mostCurrent._scvehicles.getPanel().AddView((View)(_pnl.getObject()),(int) (0),(int) (_lbl.getTop()+_lbl.getHeight()),mostCurrent._scvehicles.getWidth(),Common.DipToCurrent(1));
// The transparent button is added last and covers the whole row, so a tap anywhere on the row
// raises butVehicle_click.
mostCurrent._scvehicles.getPanel().AddView((View)(_btn.getObject()),(int) (0),_lbl.getTop(),mostCurrent._scvehicles.getWidth(),_lbl.getHeight());
_yval = (int) (_pnl.getTop()+_pnl.getHeight());
 }
};
// The panel height is the total of all rows and dividers, so every vehicle can be scrolled to.
mostCurrent._scvehicles.getPanel().setHeight(_yval);
 };
return "";
}
}
