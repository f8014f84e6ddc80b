/*
 * Lists the user's vehicles and lets them set or cancel a reminder for one vehicle, choosing a
 * month. The Android lifecycle methods drive a process-wide processBA and a per-instance
 * activityBA. onCreate waits for the first layout pass, then afterFirstLayout raises globals,
 * activity_create and activity_resume in that order; later lifecycle calls forward to hooks and
 * events of the same names. _activity_create loads the layout and asks the remindercalls object
 * for the vehicles, and the webcalls1 handlers rebuild the list or close the panel. Tapping a row
 * stores its vehicle id and opens the reminder panel, whose Set and Cancel buttons send that id
 * with the chosen month.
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
import anywheresoftware.b4a.keywords.DateTime;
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
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class licensereminder extends Activity implements B4AActivity{
	/**
	 * The instance the static event handlers reach the views through. It is set in onCreate and
	 * onResume and cleared on a real pause.
	 */
	public static licensereminder mostCurrent;
	/**
	 * Reset in onCreate and set by WaitForLayout once the layout has a width, so the create path
	 * runs once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed as that
	 * event's firsttime argument.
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
     * Holds an instance that paused without finishing. The next onCreate finishes it if it is
     * still alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the activity paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Filled on the first key press, so subExists is looked up only once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
/**
 * Holds "VehicleList" while the reminder panel is open; _activity_keypress uses it to decide what
 * Back does.
 */
public static String _previousscreen = "";
public static String _selectedvehicleid = "";
public remindercalls _webcalls = null;
public LabelWrapper _lblheading = null;
public ScrollViewWrapper _scvehicles = null;
public PanelWrapper _pnlsetreminder = null;
public SpinnerWrapper _spmonth = null;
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
public com.zalsalor.connect.highriskareas _highriskareas = null;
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
// Only the first instance in the process builds processBA, loads its subs and sets the device
// scale. Later instances instead finish an older paused instance that is still alive.
if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.zalsalor.connect", "com.zalsalor.connect.licensereminder");
		processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
    
}
else if (previousOne != null) {
	Activity p = previousOne.get();
	if (p != null && p != this) {
        BA.LogInfo("Killing previous instance (licensereminder).");
		p.finish();
	}
}
// The activity counts as paused until afterFirstLayout or ResumeMessage clears the flag.
processBA.setActivityPaused(true);
processBA.runHook("oncreate", this, null);
// Android accepts requestFeature only before content is added, so this must come before
// setContentView.
this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// Drops the previous instance's activityBA; afterFirstLayout stores the new one.
		processBA.sharedProcessBA.activityBA = null;
        
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, polling starts here after 5 ms. Otherwise this
        // method never posts wl.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);

}
@Override
public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
private void afterFirstLayout() {
    // A newer instance may have become mostCurrent while the layout was pending. In that case this
    // one does nothing.
    if (this != mostCurrent)
	return;
	activityBA = new BA(this, layout, processBA, "com.zalsalor.connect", "com.zalsalor.connect.licensereminder");
	processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
	if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "com.zalsalor.connect.licensereminder", processBA, activityBA, _activity, Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
	}
    // Globals must exist before activity_create, because _activity_create uses _webcalls,
    // _pnlsetreminder and _spmonth, which stay null until _globals creates them.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (licensereminder) Create " + (isFirst ? "(first time)" : "") + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// activity_create may have let another instance become current. Resume is then left to that
	// instance.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (licensereminder) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // Rebuilds the options menu by reflection so that items added during activity_create appear.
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
	// Items are only collected here; onCreateOptionsMenu turns them into real menu entries.
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. A reflection failure is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    // A hook that returns true takes over the menu, and the items below are not added.
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;
	// With no items the method returns false, so Android shows no menu.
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
         // Each click raises the item's event name in lower case followed by "_click".
         mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	
	return true;
}   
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
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    // A hook that returns true consumes the key. Otherwise the activity_keypress sub, if it
    // exists, decides.
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
	if (onKeySubExist == null)
	    onKeySubExist = processBA.subExists("activity_keypress");
    if (onKeySubExist) {
        // On API 18 and above, Back is consumed at once and handled on a later handler turn. Other
        // keys are handled synchronously and fall through to super only when the sub returns
        // false.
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
	// A null result counts as handled. A false result for Back finishes the activity, so a sub
	// that returns false still lets Back close the screen.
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
	// Works like onKeyDown but without the Back special case; the lookup for activity_keyup is
	// cached.
	if (onKeyUpSubExist == null)
	    onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
        if (res == null || res == true)
            return true;
	}
	return super.onKeyUp(keyCode, event);
}
public static Class<?> getObject() {
	return licensereminder.class;
}
@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
	    // processBA handles the result before the hook sees it. The hook gets only the two codes,
	    // not the data intent.
	    processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        
}
@Override
public void onPause() {
    super.onPause();
    // A null _activity means afterFirstLayout never ran, so there is nothing to pause.
    if (_activity == null)
        return;
    if (this != mostCurrent)
		return;
    Msgbox.dismiss(true);
    if (!dontPause)
        BA.LogInfo("** Activity (licensereminder) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    else
        BA.LogInfo("** Activity (licensereminder) Pause event (activity is not paused). **");
    if (mostCurrent != null)
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
    if (!dontPause) {
        processBA.setActivityPaused(true);
        mostCurrent = null;
    }

    // An activity that pauses without finishing is remembered, so a new instance created later can
    // finish it.
    if (!activityBA.activity.isFinishing())
        previousOne = new WeakReference<Activity>(this);
    Msgbox.isDismissing = false;
    processBA.runHook("onpause", this, null);
}

@Override
public void onDestroy() {
    super.onDestroy();
	previousOne = null;
    processBA.runHook("ondestroy", this, null);
}
@Override
public void onResume() {
    super.onResume();
    mostCurrent = this;
    Msgbox.isDismissing = false;
    // During the first create, afterFirstLayout raises activity_resume itself. This check keeps
    // the event from being raised twice.
    if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        ResumeMessage rm = new ResumeMessage(mostCurrent);
        BA.handler.post(rm);
    }
    processBA.runHook("onresume", this, null);
}

private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    @Override
    public void run() {
        licensereminder mc = mostCurrent;
        // The message runs after onResume returns. It is dropped if another instance has become
        // current or this one was paused in the meantime.
        if (mc == null || mc != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (licensereminder) Resume **");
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
		
	        // Polls every 5 ms until the layout has a width, then pins the layout parameters to
	        // the measured size before running afterFirstLayout once.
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
        processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
        return true;
    }
}

private static void initializeGlobals() {
processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // Raises one activity_permissionresult event per permission, carrying the name and whether it
    // was granted.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
            
}
public static void  initializeProcessGlobals() {
             try {
                // Calls main's initializeProcessGlobals by reflection; any failure is rethrown as
                // a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null,null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            
    }
public static String  _activity_create(boolean _firsttime) throws Exception{
ColorDrawable _cd = null;
mostCurrent._activity.LoadLayout("LicenseReminder",mostCurrent.activityBA);
// With no stored username or password the screen closes with a toast and returns before _webcalls
// is initialized.
if ((main._username).equals("") || (main._password).equals("")) { 
mostCurrent._activity.Finish();
Common.ToastMessageShow(BA.ObjectToCharSequence("Please add a vehicle"),true);
return "";
 }
mostCurrent._webcalls._initialize(processBA,"LicenseReminder","WebCalls1");
mostCurrent._webcalls._username = main._username;
mostCurrent._webcalls._password = main._password;
mostCurrent._pnlsetreminder.setVisible(false);
_cd = new ColorDrawable();
// An alpha of 0 makes the spinner's own background fully transparent, while the dropdown below
// stays opaque grey.
_cd.Initialize(Colors.ARGB((int) (0),(int) (20),(int) (37),(int) (80)),(int) (0));
mostCurrent._spmonth.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._spmonth.setDropdownBackgroundColor(Colors.ARGB((int) (255),(int) (169),(int) (169),(int) (169)));
mostCurrent._spmonth.AddAll(Common.ArrayToList(new String[]{"January","February","March","April","May","June","July","August","September","October","November","December"}));
// GetMonth returns 1 to 12, so subtracting 1 gives the spinner index. In March, 3 - 1 selects
// index 2, "March".
mostCurrent._spmonth.setSelectedIndex((int) (DateTime.GetMonth(DateTime.getNow())-1));
// The list is built only later, when the vehicles arrive and _webcalls1_vehiclelistreceived runs.
mostCurrent._webcalls._getvehiclesreminders();
mostCurrent._lblheading.setText(BA.ObjectToCharSequence("SELECT A VEHICLE"));
return "";
}
/**
 * Back hides the reminder panel; otherwise Back closes the screen.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// After a row tap sets "VehicleList", the first Back hides the panel and returns true. A second
// Back returns false, and HandleKeyDelayed then finishes the screen.
if (_keycode==KeyCodes.KEYCODE_BACK && _previousscreen.equals("VehicleList")) { 
_previousscreen = "";
mostCurrent._pnlsetreminder.setVisible(false);
return true;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Records this screen in firebasemessaging._currentactivityname each time it resumes.
firebasemessaging._currentactivityname = "LicenseReminder";
return "";
}
public static String  _btncancel_click() throws Exception{
// Sends the month the same way as Set, so both carry the spinner index plus one.
mostCurrent._webcalls._cancelreminder(_selectedvehicleid,BA.NumberToString(mostCurrent._spmonth.getSelectedIndex()+1));
return "";
}
/**
 * The month is sent as its number, 1 for January to 12 for December.
 */
public static String  _btnset_click() throws Exception{
mostCurrent._webcalls._setreminder(_selectedvehicleid,BA.NumberToString(mostCurrent._spmonth.getSelectedIndex()+1));
return "";
}
public static String  _butvehicle_click() throws Exception{
ButtonWrapper _btn = null;
remindercalls._vehiclereminders _vr = null;
// Sender is the row button. Its tag holds the row index set in _webcalls1_vehiclelistreceived,
// which indexes _downloadedvehiclesreminders in the same order.
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)));
_vr = (remindercalls._vehiclereminders)(mostCurrent._webcalls._downloadedvehiclesreminders.Get((int)(BA.ObjectToNumber(_btn.getTag()))));
// A vehicle whose Enabled is "False" only gets a toast naming its trimmed Product; the panel stays
// closed and no vehicle is selected.
if (_vr.Enabled.equals("False")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(_vr.Product.trim()+" units to do not have access to this feature"),true);
 }else {
_previousscreen = "VehicleList";
_selectedvehicleid = _vr.VehicleId;
mostCurrent._pnlsetreminder.setVisible(true);
 };
return "";
}
/**
 * Runs from initializeGlobals before activity_create. It resets the selection and creates new
 * wrapper objects, so nothing is carried over from an earlier instance.
 */
public static String  _globals() throws Exception{
_previousscreen = "";
_selectedvehicleid = "";
mostCurrent._webcalls = new remindercalls();
mostCurrent._lblheading = new LabelWrapper();
mostCurrent._scvehicles = new ScrollViewWrapper();
mostCurrent._pnlsetreminder = new PanelWrapper();
mostCurrent._spmonth = new SpinnerWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Set and cancel both close the panel and reload the list, which shows the new status.
 */
public static String  _webcalls1_remindercancelled() throws Exception{
_previousscreen = "";
mostCurrent._pnlsetreminder.setVisible(false);
mostCurrent._webcalls._getvehiclesreminders();
return "";
}
public static String  _webcalls1_reminderset() throws Exception{
_previousscreen = "";
mostCurrent._pnlsetreminder.setVisible(false);
mostCurrent._webcalls._getvehiclesreminders();
return "";
}
/**
 * Builds the vehicle rows as timelock does; the switch icon marks a vehicle whose reminder is "Set".
 */
public static String  _webcalls1_vehiclelistreceived() throws Exception{
remindercalls._vehiclereminders _vr = null;
LabelWrapper _lbl = null;
ButtonWrapper _btn = null;
CanvasWrapper.BitmapWrapper _bw = null;
ImageViewWrapper _iw = null;
PanelWrapper _pnl = null;
ColorDrawable _clr = null;
StateListDrawable _sld = null;
int _yval = 0;
int _i = 0;
// Clears the old rows first, so a reload after Set or Cancel replaces the list instead of adding
// to it.
mostCurrent._scvehicles.getPanel().RemoveAllViews();
if (mostCurrent._webcalls._downloadedvehiclesreminders.getSize()==0) { 
// With no vehicles, the "start" layout is loaded into this activity and a short toast is shown.
mostCurrent._activity.LoadLayout("start",mostCurrent.activityBA);
Common.ToastMessageShow(BA.ObjectToCharSequence("No Vehicles loaded for this profile"),false);
 }else {
// The same wrapper objects are re-initialized for every row before their views are added to the
// panel.
_lbl = new LabelWrapper();
_btn = new ButtonWrapper();
_bw = new CanvasWrapper.BitmapWrapper();
_iw = new ImageViewWrapper();
_pnl = new PanelWrapper();
_clr = new ColorDrawable();
// The pressed state shows black at alpha 30, a light darkening over the row.
_clr.Initialize(Colors.ARGB(30,(int) (0),(int) (0),(int) (0)),(int) (0));
_sld = new StateListDrawable();
_yval = (int) (0);
{
final int limit = (int) (mostCurrent._webcalls._downloadedvehiclesreminders.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i++ ) {
_vr = (remindercalls._vehiclereminders)(mostCurrent._webcalls._downloadedvehiclesreminders.Get(_i));
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setText(BA.ObjectToCharSequence(_vr.RegNo+" "+_vr.Description));
_lbl.setTextColor(Colors.White);
// Disabled vehicles get grey text but remain tappable, so _butvehicle_click can show the toast.
if (_vr.Enabled.equals("False")) { 
_lbl.setTextColor(Colors.ARGB(255,(int) (180),(int) (180),(int) (180)));
 };
_lbl.setGravity(Gravity.CENTER_VERTICAL);
_lbl.setTextSize((float) (16));
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setColor(Colors.ARGB(50,(int) (180),(int) (180),(int) (180)));
_btn.Initialize(mostCurrent.activityBA,"butVehicle");
_btn.setTag((Object)(_i));
_sld.Initialize();
_sld.AddState(StateListDrawable.State_Pressed,(android.graphics.drawable.Drawable)(_clr.getObject()));
_btn.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
// The label starts at 60 dip and is then resized to its measured text height plus 40 dip. Its
// width is 48 dip less than the scroll view's, leaving room on the right for the switch icon.
mostCurrent._scvehicles.getPanel().AddView((View)(_lbl.getObject()),Common.DipToCurrent(14),_yval,(int) (mostCurrent._scvehicles.getWidth()-Common.DipToCurrent(48)),Common.DipToCurrent(60));
_lbl.setHeight(new StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText()))+Common.DipToCurrent(40));
if (_vr.ReminderStatus.equals("Set")) { 
_bw.Initialize(File.getDirAssets(),"onswitch.png");
_iw.Initialize(mostCurrent.activityBA,"");
_iw.SetBackgroundImageNew((Bitmap)(_bw.getObject()));
_iw.setGravity(Gravity.FILL);
mostCurrent._scvehicles.getPanel().AddView((View)(_iw.getObject()),(int) (mostCurrent._scvehicles.getWidth()-Common.DipToCurrent(40)),_yval,Common.DipToCurrent(30),Common.DipToCurrent(20));
// Centers the 20 dip icon on the label. For an 80 dip label, the icon's top is label top + (80 -
// 20) / 2 = 30 dip.
_iw.setTop((int) (_lbl.getTop()+((double)(_lbl.getHeight()-Common.DipToCurrent(20)))/2));
 };
mostCurrent._scvehicles.getPanel().AddView((View)(_pnl.getObject()),(int) (0),(int) (_lbl.getTop()+_lbl.getHeight()),mostCurrent._scvehicles.getWidth(),Common.DipToCurrent(1));
// The transparent button covers the whole label area at full width, so a tap anywhere on the row
// raises butVehicle_click.
mostCurrent._scvehicles.getPanel().AddView((View)(_btn.getObject()),(int) (0),_lbl.getTop(),mostCurrent._scvehicles.getWidth(),_lbl.getHeight());
// The next row starts below the 1 dip separator. A first label 80 dip high puts the separator at
// 80 dip and the next row at 81 dip.
_yval = (int) (_pnl.getTop()+_pnl.getHeight());
 }
};
// Sets the inner panel to the total row height, so the scroll range covers every row.
mostCurrent._scvehicles.getPanel().setHeight(_yval);
 };
return "";
}
}
