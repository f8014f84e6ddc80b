/*
 * Drives a screen that lists vehicles and, for a chosen vehicle, shows its violations for one day,
 * for one month, and as a six month stacked bar chart with a summary table for the selected month.
 * The Activity lifecycle methods at the top pass Android callbacks to the BA runtime, which then
 * raises the lower-case event subs further down (_activity_create, _activity_keypress and the
 * rest) on the single current instance held in mostCurrent. Data arrives asynchronously: _webcalls
 * is started with the prefix WebCalls1, so each finished download lands in one of the
 * _webcalls1_*received subs, which rebuild the views from the lists it downloaded. Row buttons
 * carry their list index as a tag, so the click subs look records up in those same lists. The
 * static _previousscreen string records which overlay is open and steers the back key.
 */
package com.zalsalor.connect;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Only one instance is live at a time. Static fields carry state from one instance to the next,
 * and all event subs below are static and reach views through mostCurrent.
 */
public class violations extends Activity implements B4AActivity{
	/**
	 * Points to the instance that last ran onCreate or onResume, and onPause clears it unless
	 * dontPause is set. Every underscore-prefixed sub reads and writes its views through this
	 * field, so those subs depend on it being non-null when they run.
	 */
	public static violations mostCurrent;
	/**
	 * Reset to false on each onCreate and set by WaitForLayout once the root layout has a width,
	 * so afterFirstLayout runs only once for each creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create in this process has been raised. It is passed to
	 * that sub as its firsttime argument and cleared right after.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA built only by the first onCreate in the process. It outlives single
	 * instances, so hooks, events and the paused flag all go through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes that
     * instance so two copies are not left open, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the process marked active and
     * leaves mostCurrent in place.
     */
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress sub exists. Null means the lookup has not run yet, so it
     * happens once per instance, on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Set first so that WaitForLayout and any event raised during creation see this instance.
        mostCurrent = this;
		// Only the first creation in the process builds processBA and loads its sub table. The
		// screen density stored here is used to scale layout values afterwards.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.zalsalor.connect", "com.zalsalor.connect.violations");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// On recreation, the older instance remembered by onPause is finished, unless it is
			// this one or has already been collected.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (violations).");
				p.finish();
			}
		}
        // Marks the activity as paused until afterFirstLayout clears the flag after
        // activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// includeTitle is a constant false, so the title bar is always removed. Android requires
		// requestFeature to come before setContentView, which is why this runs here.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        // Drops the link to any earlier instance's activity BA. afterFirstLayout installs a new
        // one once layout is ready.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the layout poll below runs setup exactly once for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll starts 5 ms later only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the root BALayout has a non-zero width. It then
	 * pins the layout params to the measured size and runs afterFirstLayout. It stops without
	 * doing anything if setup already ran or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel size into the layout params, so width and height hold
			// fixed values from here on instead of the earlier settings.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once per creation, after measurement. It builds the activity BA, resets view ids,
	 * initialises process and instance globals, raises activity_create and then activity_resume.
	 * It returns early if another instance has become current, and checks again after
	 * activity_create because code run inside that sub may change mostCurrent.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.zalsalor.connect", "com.zalsalor.connect.violations");
        
        // Published as a weak reference so the shared process BA does not keep this instance
        // alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode: raise SHELL on the first creation, then CREATE with this instance
        // and its BAs, and rebind the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.zalsalor.connect.violations", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come before instance globals, and both come before activity_create,
        // because that sub uses fields that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (violations) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (violations) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through a reflective call to
        // invalidateOptionsMenu. Any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Queues menu items that are added before the menu exists. onCreateOptionsMenu turns each
	 * queued item into a real MenuItem.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // When an activity_actionbarhomeclick sub exists, the action bar home button is enabled
        // through reflection, so taps reach onOptionsItemSelected as android.R.id.home.
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
         // A hook that returns true takes over menu creation completely.
         if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
             return true;
		// With no queued items, returning false shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar are shown on the action bar when there is room.
                    // Others stay in the overflow menu.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The listener raises the item's event name, lower-cased with BA.cul, followed by
            // _click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and consumes the tap. Every other item
    // falls through to the framework default.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored, and true is always returned so the menu is shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only if its sub exists, and it receives the new focus state.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Raises eventName plus _click from the UI thread, with the item title passed as the sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return violations.class;
	}
    /**
     * Shared key-down logic. A hook may consume the key first; otherwise an existing
     * activity_keypress sub decides. A true result means the key is consumed, so the public
     * onKeyDown skips the framework's own handling.
     */
    private Boolean onKeyDown(Object[] args) {
    if (processBA.runHook("onkeydown", this, args))
        return true;
    if (onKeySubExist == null)
        onKeySubExist = processBA.subExists("activity_keypress");
    if (onKeySubExist) {
        // On API 18 and later the back key is reported consumed at once and handed to the sub on a
        // later handler turn. HandleKeyDelayed may then finish the activity itself.
        if ((Integer)args[0] == android.view.KeyEvent.KEYCODE_BACK &&
            android.os.Build.VERSION.SDK_INT >= 18) {
            HandleKeyDelayed hk = new HandleKeyDelayed();
            hk.kc = (Integer)args[0];
            BA.handler.post(hk);
            return true;
        }
        else {
            // Other keys are decided synchronously. A false result falls through to the framework.
            boolean res = new HandleKeyDelayed().runDirectly((Integer)args[0]);
            if (res)
                return true;
        }
    }
	return false;
}
/**
 * Runs activity_keypress for a key code. A null or true result consumes the key. For the back key,
 * a false result finishes the activity here, because the framework's own back handling was
 * skipped. With this screen's _activity_keypress, back with _previousscreen empty returns false,
 * so the screen closes.
 */
private class HandleKeyDelayed implements Runnable {
	int kc;
	public void run() {
		runDirectly(kc);
	}
	public boolean runDirectly(int keyCode) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode); 
		// Null is treated like true, so the key counts as consumed.
		if (res == null || res == true) {
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
        return false;
	}
	
}
    @Override
 	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (onKeyDown(new Object[] {keyCode, event}))
            return true;
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Same pattern as the key-down logic but for activity_keyup, with no special case for the back
     * key. A null or true result consumes the key.
     */
    private Boolean onKeyUp(Object[] args) {
    if (processBA.runHook("onkeyup", this, args))
        return true;
    if (onKeyUpSubExist == null)
        onKeyUpSubExist = processBA.subExists("activity_keyup");
    if (onKeyUpSubExist) {
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, (Integer)args[0]);
		if (res == null || res == true)
            return true;
    }
    return false;
}
    @Override
 	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUp(new Object[] {keyCode, event}))
            return true;
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that getIntent returns the new one to code that runs
		// afterwards.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing to pause if afterFirstLayout has not run yet, since the activity wrapper does
        // not exist.
        if (_activity == null)
            return;
        // A stale instance that pauses after a newer one became current must not raise events on
        // the newer one's behalf.
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (violations) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (violations) Pause event (activity is not paused). **");
        // activity_pause receives UserClosed equal to isFinishing(), which is true when the
        // activity is closing rather than going to the background.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the process is marked paused and mostCurrent is cleared. Queued
        // ResumeMessage and WaitForLayout runs then find no current instance and do nothing.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Remembered so that a later onCreate can finish this instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so a later onCreate does not try to finish an instance that is already
		// destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// activity_resume is posted rather than raised here, so it runs on a later handler
        	// turn. ResumeMessage drops it if another instance has taken over by then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly so a queued resume does not keep a replaced activity alive. run
     * checks that it is still mostCurrent, clears the paused flag and raises activity_resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            violations mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (violations) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first. Hooks then get only the request and result codes,
		// not the Intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals sub, which is _globals below, so every instance field is reset before
     * activity_create.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, pairing its name with whether
     * grantResults at the same index equals PERMISSION_GRANTED. Both arrays are read with the same
     * index, so they must be the same length.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Finds the package's main class by name and runs its initializeProcessGlobals through
     * reflection. Any failure, including a missing class, is rethrown as an unchecked exception
     * and stops the creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.sql.SQL _sqlmain = null;
public anywheresoftware.b4a.agraham.byteconverter.ByteConverter _conv = null;
/**
 * Cleared by _globals and not read again in this screen. The web calls take their credentials from
 * main instead.
 */
public static String _username = "";
public static String _password = "";
/**
 * Web-call object whose completion events arrive in the _webcalls1_* subs. Its downloaded lists
 * back every tagged row button on this screen.
 */
public com.zalsalor.connect.bitsfleetcalls _webcalls = null;
/**
 * Records the open view for back-key handling. VehicleList means the violations panel is open,
 * DayViolations means the web view is open over it, and empty means the vehicle list itself is
 * showing.
 */
public static String _previousscreen = "";
/**
 * Id of the vehicle chosen in _butvehicle_click. Every violation request made on this screen uses
 * it.
 */
public static String _selectedvehicleid = "";
/**
 * Year last chosen in the year spinner. _spyear_itemclick compares the new year against it to
 * choose January or December.
 */
public static int _selectedyear = 0;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvehicles = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlback = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlviolations = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblselectedvehicle = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scdaily = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldailyheading = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldailynodata = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmonthly = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndaily = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnldailyviolations = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmonthlyviolations = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spyear = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spmonth = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmonthlynodata = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scmonthly = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnviewsummary = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlchart = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl6month = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntochart = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnto6month = null;
public anywheresoftware.b4a.objects.WebViewWrapper _wvviewviolation = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlwebview = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlchartarea = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblselectedvio = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scviolations = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntobreakdown = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmonthlybreakdown = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblviolations = null;
/**
 * Maps a violation name to its count text for the selected month. The six month handler fills it
 * and then reads it back to build the summary table.
 */
public anywheresoftware.b4a.objects.collections.Map _mapcurrentmonth = null;
public com.zalsalor.connect.main _main = null;
public com.zalsalor.connect.starter _starter = null;
public com.zalsalor.connect.addvehicle _addvehicle = null;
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
 * Loads the layout, checks main's credentials, starts the vehicle list download and fills both
 * spinners. It runs on every creation, with firsttime true only once per process.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _background = null;
int _currentyear = 0;
mostCurrent._activity.LoadLayout("Violations",mostCurrent.activityBA);
// An empty username or an empty password both end the activity with the same prompt to add a
// vehicle. Finish only requests closing, so the setup below still runs.
if ((mostCurrent._main._username /*String*/ ).equals("") == false) { 
if ((mostCurrent._main._password /*String*/ ).equals("")) { 
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please add a vehicle"),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please add a vehicle"),anywheresoftware.b4a.keywords.Common.True);
 };
// The event prefix WebCalls1 is why download results arrive in this screen's _webcalls1_* subs.
mostCurrent._webcalls._initialize(processBA,"Violations","WebCalls1");
mostCurrent._webcalls._username = mostCurrent._main._username /*String*/ ;
mostCurrent._webcalls._password = mostCurrent._main._password /*String*/ ;
// The vehicle list arrives later in _webcalls1_violationvehiclesreceived.
mostCurrent._webcalls._getviolationvehicles();
_background = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Alpha 0 gives both spinners a transparent closed background. Their dropdowns get an opaque grey
// instead.
_background.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB(0,(int) (20),(int) (37),(int) (80)),(int) (0));
mostCurrent._spmonth.setBackground(_background.getObject());
mostCurrent._spmonth.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (169),(int) (169),(int) (169)));
mostCurrent._spyear.setBackground(_background.getObject());
mostCurrent._spyear.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (169),(int) (169),(int) (169)));
// current year followed by the 49 years before it
_currentyear = DateTime.GetYear(DateTime.getNow());
mostCurrent._spyear.Add(BA.NumberToString(_currentyear));
// Fifty entries in descending order, so index 0 is always the current year. For a current year Y
// the list runs Y, Y-1 and so on down to Y-49.
for (int _i = 1; _i <= 49; _i++) {
mostCurrent._spyear.Add(BA.NumberToString(_currentyear - _i));
}
mostCurrent._spmonth.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"January","February","March","April","May","June","July","August","September","October","November","December"}));
// GetMonth returns 1 to 12 while the spinner index starts at 0, so one is subtracted to preselect
// the current month.
mostCurrent._spmonth.setSelectedIndex(DateTime.GetMonth(DateTime.getNow())-1);
// Process-wide date format. The daily heading, the date dialog and the month list's date parsing
// all rely on it.
DateTime.setDateFormat("yyyy/MM/dd");
// The spinner has just been filled and index 0 is selected, so this starts as the current year.
_selectedyear = (int)(Double.parseDouble(mostCurrent._spyear.getSelectedItem()));
return "";
}
/**
 * Routes the back key by _previousscreen. With the violations panel open it returns to the vehicle
 * list and clears the chart, table and month list. With the web view open it closes the view and
 * blanks the page. Any other key, or back with nothing open, returns false, and HandleKeyDelayed
 * then finishes the activity for back.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
switch (BA.switchObjectToInt(_previousscreen,"VehicleList","DayViolations")) {
case 0: {
mostCurrent._previousscreen = "";
mostCurrent._scvehicles.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlviolations.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlwebview.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlchart.RemoveAllViews();
mostCurrent._pnl6month.RemoveAllViews();
mostCurrent._scviolations.getPanel().RemoveAllViews();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 break; }
case 1: {
mostCurrent._previousscreen = "VehicleList";
mostCurrent._pnlwebview.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Blanks the web view so it holds no violation page while hidden.
mostCurrent._wvviewviolation.LoadUrl("about:blank");
if (true) return anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Stores this screen's name in _firebasemessaging._currentactivityname each time the screen
 * resumes.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._firebasemessaging._currentactivityname /*String*/  = "Violations";
return "";
}
/**
 * Same effect as the DayViolations back-key case: it hides the web view and hands back-key
 * handling back to the violations panel.
 */
public static String  _btnback_click() throws Exception{
mostCurrent._pnlwebview.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._previousscreen = "VehicleList";
mostCurrent._wvviewviolation.LoadUrl("about:blank");
return "";
}
/**
 * Starts the resumable sub. It runs up to its first WaitFor and continues when the dialog result
 * arrives.
 */
public static void  _btnchangedate_click() throws Exception{
ResumableSub_btnChangeDate_Click rsub = new ResumableSub_btnChangeDate_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the date picker. State 0 shows the dialog preset to the heading date and
 * waits; 5 stores the answer; 1 tests for POSITIVE; 3 applies the date and reloads the day list; 4
 * and -1 end. resume is entered again with the dialog result, and each case sets the next state
 * before it breaks.
 */
public static class ResumableSub_btnChangeDate_Click extends BA.ResumableSub {
public ResumableSub_btnChangeDate_Click(com.zalsalor.connect.violations parent) {
this.parent = parent;
}
com.zalsalor.connect.violations parent;
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _date = null;
java.lang.Object _sf = null;
int _ans = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_date = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_date.ShowCalendar = anywheresoftware.b4a.keywords.Common.False;
// The heading text is parsed three times with the yyyy/MM/dd format set earlier. Text in any other
// form makes DateParse throw.
_date.SetDate(DateTime.GetDayOfMonth(DateTime.DateParse(mostCurrent._lbldailyheading.getText())),DateTime.GetMonth(DateTime.DateParse(mostCurrent._lbldailyheading.getText())),DateTime.GetYear(DateTime.DateParse(mostCurrent._lbldailyheading.getText())));
_sf = _date.ShowAsync("View your trips on a particular day","Select a Date","Ok","","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.False);
// Returns here. resume is later called again with result[0] holding the button code, which state 5
// reads.
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 5;
return;
case 5:
//C
this.state = 1;
_ans = (Integer) result[0];
if (true) break;

case 1:
//if
this.state = 4;
if (_ans==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
DateTime.setDateFormat("yyyy/MM/dd");
// The chosen parts are joined without padding, then parsed and formatted again. Month 2, day 7 of
// year Y becomes Y/2/7 and then Y/02/07 in the heading.
mostCurrent._lbldailyheading.setText(BA.ObjectToCharSequence(DateTime.Date(DateTime.DateParse(BA.NumberToString(_date.getYear())+"/"+BA.NumberToString(_date.getMonth())+"/"+BA.NumberToString(_date.getDayOfMonth())))));
// Reloads the day list for the new date. The result arrives in
// _webcalls1_violationvehicledayreceived.
mostCurrent._webcalls._getviolationvehicleday(_selectedvehicleid,mostCurrent._lbldailyheading.getText());
if (true) break;

case 4:
//C
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Acts only if the daily tab is not already tagged Selected. It shows the daily panel, marks the
 * tab white and Selected, greys the monthly button and reloads the day list for the heading date.
 */
public static String  _btndaily_click() throws Exception{
if ((mostCurrent._btndaily.getTag()).equals("Selected") == false) { 
mostCurrent._lbldailynodata.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnldailyviolations.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlmonthlyviolations.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btndaily.setTag((Object)("Selected"));
mostCurrent._btnmonthly.setTag((Object)(""));
mostCurrent._btndaily.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btnmonthly.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (181),(int) (180),(int) (180),(int) (180)));
mostCurrent._webcalls._getviolationvehicleday(_selectedvehicleid,mostCurrent._lbldailyheading.getText());
 };
return "";
}
/**
 * Mirror of _btndaily_click for the monthly panel, but it starts no download. The monthly list is
 * loaded at the end of the six month handler.
 */
public static String  _btnmonthly_click() throws Exception{
if ((mostCurrent._btnmonthly.getTag()).equals("Selected") == false) { 
mostCurrent._pnlmonthlyviolations.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnldailyviolations.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnmonthly.setTag((Object)("Selected"));
mostCurrent._btndaily.setTag((Object)(""));
mostCurrent._btnmonthly.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btndaily.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (181),(int) (180),(int) (180),(int) (180)));
 };
return "";
}
/**
 * Starts the query flow for a tapped day row. It pauses at the confirmation box and continues when
 * the box closes.
 */
public static void  _btnquery_click() throws Exception{
ResumableSub_btnQuery_Click rsub = new ResumableSub_btnQuery_Click(null);
rsub.resume(processBA, null);
}
/**
 * Query flow for a day row. The sender's tag indexes _downloadedviolationvehicleday. Query equal
 * to 1 shows that a query is already running; otherwise a Yes/No box asks for confirmation, and
 * Yes sends _queryviolation with the row's ViolationId. Every branch ends in states 12 and -1.
 */
public static class ResumableSub_btnQuery_Click extends BA.ResumableSub {
public ResumableSub_btnQuery_Click(com.zalsalor.connect.violations parent) {
this.parent = parent;
}
com.zalsalor.connect.violations parent;
anywheresoftware.b4a.objects.ButtonWrapper _send = null;
com.zalsalor.connect.bitsfleetcalls._violationvehicledays _temp = null;
int _confirm = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_send = new anywheresoftware.b4a.objects.ButtonWrapper();
// The sender is the tapped query button, and its tag is the row index set when the day list was
// drawn.
_send = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_temp = (com.zalsalor.connect.bitsfleetcalls._violationvehicledays)(mostCurrent._webcalls._downloadedviolationvehicleday.Get((int)(BA.ObjectToNumber(_send.getTag()))));
if (true) break;

case 1:
//if
this.state = 12;
if ((_temp.Query /*String*/ ).equals("1")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 12;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Query for this violation already in progress"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 5:
//C
this.state = 6;
// The message names the violation, upper-cased and trimmed.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Would you like to query this "+_temp.Violation /*String*/ .toUpperCase().trim()+" violation?"),BA.ObjectToCharSequence("Query Violation?"),"Yes","","No",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,anywheresoftware.b4a.keywords.Common.False);
// Suspends until the message box closes. In state 13, result[0] then holds the DialogResponse
// code.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 13;
return;
case 13:
//C
this.state = 6;
_confirm = (Integer) result[0];
;
if (true) break;

case 6:
//if
this.state = 11;
if (_confirm==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 8:
//C
this.state = 11;
mostCurrent._webcalls._queryviolation(_selectedvehicleid,_temp.ViolationId /*String*/ );
 if (true) break;

case 10:
//C
this.state = 11;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Cancelled"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 11:
//C
this.state = 12;
;
 if (true) break;

case 12:
//C
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Starts the query flow for a tapped month row.
 */
public static void  _btnquerymonth_click() throws Exception{
ResumableSub_btnQueryMonth_Click rsub = new ResumableSub_btnQueryMonth_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same flow as ResumableSub_btnQuery_Click, except that the tag indexes
 * _downloadedviolationvehiclemonth, the list drawn by the month handler.
 */
public static class ResumableSub_btnQueryMonth_Click extends BA.ResumableSub {
public ResumableSub_btnQueryMonth_Click(com.zalsalor.connect.violations parent) {
this.parent = parent;
}
com.zalsalor.connect.violations parent;
anywheresoftware.b4a.objects.ButtonWrapper _send = null;
com.zalsalor.connect.bitsfleetcalls._violationvehiclemonths _temp = null;
int _confirm = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_send = new anywheresoftware.b4a.objects.ButtonWrapper();
_send = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_temp = (com.zalsalor.connect.bitsfleetcalls._violationvehiclemonths)(mostCurrent._webcalls._downloadedviolationvehiclemonth.Get((int)(BA.ObjectToNumber(_send.getTag()))));
if (true) break;

case 1:
//if
this.state = 12;
if ((_temp.Query /*String*/ ).equals("1")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 12;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Query for this violation already in progress"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 5:
//C
this.state = 6;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Would you like to query this "+_temp.Violation /*String*/ .toUpperCase().trim()+" violation?"),BA.ObjectToCharSequence("Query Violation?"),"Yes","","No",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 13;
return;
case 13:
//C
this.state = 6;
_confirm = (Integer) result[0];
;
if (true) break;

case 6:
//if
this.state = 11;
if (_confirm==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 8:
//C
this.state = 11;
mostCurrent._webcalls._queryviolation(_selectedvehicleid,_temp.ViolationId /*String*/ );
 if (true) break;

case 10:
//C
this.state = 11;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Cancelled"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 11:
//C
this.state = 12;
;
 if (true) break;

case 12:
//C
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Each of the three tab buttons shows exactly one of pnlChart, pnl6Month and pnlMonthlyBreakdown
 * and disables only itself, so the button for the visible panel cannot be pressed again.
 */
public static String  _btnto6month_click() throws Exception{
mostCurrent._pnlchart.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl6month.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlmonthlybreakdown.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btntochart.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnto6month.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btntobreakdown.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Shows the monthly breakdown panel and disables its own button while enabling the other two.
 */
public static String  _btntobreakdown_click() throws Exception{
mostCurrent._pnlchart.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl6month.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlmonthlybreakdown.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btntochart.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnto6month.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btntobreakdown.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Shows the chart panel and disables its own button while enabling the other two.
 */
public static String  _btntochart_click() throws Exception{
mostCurrent._pnlchart.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl6month.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlmonthlybreakdown.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btntochart.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnto6month.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btntobreakdown.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Disables itself until _webcalls1_violationvehicle6monthreceived turns it back on, so this button
 * starts only one summary request at a time. The spinner index starts at 0, hence the plus one for
 * the month number.
 */
public static String  _btnviewsummary_click() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Fetching Data..."),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnviewsummary.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._webcalls._getviolationvehicle6month(_selectedvehicleid,mostCurrent._spyear.getSelectedItem().trim(),BA.NumberToString(mostCurrent._spmonth.getSelectedIndex()+1));
return "";
}
/**
 * Opens a day violation in the web view. The tag indexes the day list, the label shows the
 * record's location, and the page address carries the violation id plus the URL-encoded user name
 * and password. Setting DayViolations makes the back key close the web view.
 */
public static String  _btnviolation_click() throws Exception{
com.zalsalor.connect.bitsfleetcalls._violationvehicledays _temp = null;
anywheresoftware.b4a.objects.ButtonWrapper _send = null;
_send = new anywheresoftware.b4a.objects.ButtonWrapper();
_send = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_temp = (com.zalsalor.connect.bitsfleetcalls._violationvehicledays)(mostCurrent._webcalls._downloadedviolationvehicleday.Get((int)(BA.ObjectToNumber(_send.getTag()))));
mostCurrent._previousscreen = "DayViolations";
mostCurrent._lblselectedvio.setText(BA.ObjectToCharSequence(_temp.Location /*String*/ ));
mostCurrent._wvviewviolation.LoadUrl(("https://logins.fleettrack.example/mobimap/ShowViolation.aspx?vid="+_temp.ViolationId /*String*/ +"&u="+java.net.URLEncoder.encode(mostCurrent._webcalls._username,"UTF8") /*String*/ +"&p="+java.net.URLEncoder.encode(mostCurrent._webcalls._password,"UTF8") /*String*/ ));
mostCurrent._pnlwebview.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Month-list counterpart of _btnviolation_click. It reads _downloadedviolationvehiclemonth, and
 * back still closes the web view.
 */
public static String  _btnviolationmonth_click() throws Exception{
com.zalsalor.connect.bitsfleetcalls._violationvehiclemonths _temp = null;
anywheresoftware.b4a.objects.ButtonWrapper _send = null;
_send = new anywheresoftware.b4a.objects.ButtonWrapper();
_send = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_temp = (com.zalsalor.connect.bitsfleetcalls._violationvehiclemonths)(mostCurrent._webcalls._downloadedviolationvehiclemonth.Get((int)(BA.ObjectToNumber(_send.getTag()))));
mostCurrent._previousscreen = "DayViolations";
mostCurrent._lblselectedvio.setText(BA.ObjectToCharSequence(_temp.Location /*String*/ ));
mostCurrent._wvviewviolation.LoadUrl(("https://logins.fleettrack.example/mobimap/ShowViolation.aspx?vid="+_temp.ViolationId /*String*/ +"&u="+java.net.URLEncoder.encode(mostCurrent._webcalls._username,"UTF8") /*String*/ +"&p="+java.net.URLEncoder.encode(mostCurrent._webcalls._password,"UTF8") /*String*/ ));
mostCurrent._pnlwebview.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Handles a tap on a vehicle row. Only vehicles whose Enabled text is exactly True open; others
 * show a toast naming their Product. An opened vehicle replaces the list with the violations
 * panel, sets the heading to today and requests both today's list and the six month data for the
 * current spinner choice.
 */
public static String  _butvehicle_click() throws Exception{
com.zalsalor.connect.bitsfleetcalls._violationvehicles _temp = null;
anywheresoftware.b4a.objects.ButtonWrapper _send = null;
_send = new anywheresoftware.b4a.objects.ButtonWrapper();
_send = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_temp = (com.zalsalor.connect.bitsfleetcalls._violationvehicles)(mostCurrent._webcalls._downloadedviolationvehicle.Get((int)(BA.ObjectToNumber(_send.getTag()))));
if ((_temp.Enabled /*String*/ ).equals("True")) { 
_selectedvehicleid = _temp.VehicleId /*String*/ ;
mostCurrent._scvehicles.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlviolations.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblselectedvehicle.setText(BA.ObjectToCharSequence(_temp.RegNo /*String*/ +" "+_temp.Description /*String*/ ));
DateTime.setDateFormat("yyyy/MM/dd");
mostCurrent._lbldailyheading.setText(BA.ObjectToCharSequence(DateTime.Date(DateTime.getNow())));
// Two requests are started one after another, and each result has its own handler: the day list
// here and the six month data next.
mostCurrent._webcalls._getviolationvehicleday(_selectedvehicleid,DateTime.Date(DateTime.getNow()));
mostCurrent._webcalls._getviolationvehicle6month(_selectedvehicleid,mostCurrent._spyear.getSelectedItem(),BA.NumberToString(mostCurrent._spmonth.getSelectedIndex()+1));
// Calling the click subs directly sets the tab state. _btnmonthly_click changes nothing if the
// monthly tab is already tagged Selected.
_btnmonthly_click();
_btntochart_click();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_temp.Product /*String*/ .trim()+" units to do not have access to this feature"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Creates fresh, uninitialised wrappers for every view field on each creation, before
 * activity_create loads the layout into them. The static strings are cleared too, so a new
 * instance starts with no vehicle selected and no overlay recorded.
 */
public static String  _globals() throws Exception{
mostCurrent._sqlmain = new anywheresoftware.b4a.sql.SQL();
mostCurrent._conv = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
mostCurrent._webcalls = new com.zalsalor.connect.bitsfleetcalls();
mostCurrent._scvehicles = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._scmonthly = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._scviolations = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._scdaily = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlback = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlviolations = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlwebview = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlchartarea = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlmonthlyviolations = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlmonthlybreakdown = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnldailyviolations = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlchart = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl6month = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._spyear = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spmonth = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lbldailynodata = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmonthlynodata = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldailyheading = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblviolations = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblselectedvehicle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblselectedvio = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnviewsummary = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btntochart = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnto6month = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btntobreakdown = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndaily = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnmonthly = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._wvviewviolation = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._mapcurrentmonth = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._username = "";
mostCurrent._password = "";
mostCurrent._selectedvehicleid = "";
mostCurrent._previousscreen = "";
_selectedyear = 0;
return "";
}
/**
 * Keeps the colour's RGB bits and ANDs its alpha with the second argument shifted into the top
 * byte. Example: 0xFF112233 with 128 gives an alpha of 0xFF AND 0x80, which is 0x80, so the result
 * is 0x80112233. The alpha can only stay the same or fall.
 */
public static int  _maketransparent(int _fromcolor,int _percent) throws Exception{
if (true) return anywheresoftware.b4a.keywords.Common.Bit.And(_fromcolor,anywheresoftware.b4a.keywords.Common.Bit.Or((int) (0x00ffffff),anywheresoftware.b4a.keywords.Common.Bit.ShiftLeft(_percent,(int) (24))));
return 0;
}
/**
 * Empty. The dialog result reaches the date resumable sub through its WaitFor.
 */
public static void  _dialog_result(int _result) throws Exception{
}
/**
 * Empty. Message box results reach the query resumable subs through their WaitFor.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Changing the month clears the chart, the summary table and the month list, collapses the list
 * panel and requests the six month data ending at the new month. The month list then reloads at
 * the end of that handler.
 */
public static String  _spmonth_itemclick(int _position,Object _value) throws Exception{
mostCurrent._pnlchart.RemoveAllViews();
mostCurrent._pnl6month.RemoveAllViews();
mostCurrent._scviolations.getPanel().RemoveAllViews();
mostCurrent._scviolations.getPanel().setHeight((int) (0));
mostCurrent._webcalls._getviolationvehicle6month(_selectedvehicleid,mostCurrent._spyear.getSelectedItem().trim(),BA.NumberToString(mostCurrent._spmonth.getSelectedIndex()+1));
return "";
}
/**
 * Moving to a later or equal year selects January, and moving to an earlier year selects December,
 * before reloading. With Y selected, choosing Y+1 jumps to January and choosing Y-1 to December.
 * _selectedyear then records the new year.
 */
public static String  _spyear_itemclick(int _position,Object _value) throws Exception{
if (BA.ObjectToNumber(_value)>=_selectedyear) { 
mostCurrent._spmonth.setSelectedIndex((int) (0));
 }else {
mostCurrent._spmonth.setSelectedIndex((int) (11));
 };
_selectedyear = (int)(BA.ObjectToNumber(_value));
mostCurrent._pnlchart.RemoveAllViews();
mostCurrent._pnl6month.RemoveAllViews();
mostCurrent._scviolations.getPanel().RemoveAllViews();
mostCurrent._scviolations.getPanel().setHeight((int) (0));
mostCurrent._webcalls._getviolationvehicle6month(_selectedvehicleid,mostCurrent._spyear.getSelectedItem().trim(),BA.NumberToString(mostCurrent._spmonth.getSelectedIndex()+1));
return "";
}
/**
 * Builds the six month view when its data arrives; with no records it only shows a toast.
 * Otherwise it matches the tab buttons to the visible panel, sums counts per month into stacked
 * bars, draws the chart into pnlChartArea, builds the summary table for the selected month in
 * pnl6Month and then requests that month's violation list. Records are matched on their Month and
 * Year text exactly as sent.
 */
public static String  _webcalls1_violationvehicle6monthreceived() throws Exception{
com.zalsalor.connect.charts._bardata _bardata = null;
anywheresoftware.b4a.objects.collections.Map _map6month = null;
int _currentmonth = 0;
int _m = 0;
int _currentyear = 0;
anywheresoftware.b4a.objects.collections.Map _monthset = null;
anywheresoftware.b4a.objects.collections.Map _violationkeyset = null;
anywheresoftware.b4a.objects.collections.List _othermonthviolations = null;
com.zalsalor.connect.bitsfleetcalls._violationvehicle6months _v = null;
anywheresoftware.b4a.BA.IterableList _monthkeys = null;
Object _monthkey = null;
int _barcount = 0;
float[] _values = null;
int _valueindex = 0;
int _monthtotal = 0;
int _max = 0;
int _maxbars = 0;
String _key = "";
String _month = "";
String _yearsuffix = "";
String[] _months = null;
com.zalsalor.connect.charts._graph _graph = null;
LabelWrapper _lbltitle = null;
LabelWrapper _lblviolation1 = null;
LabelWrapper _lblcount1 = null;
LabelWrapper _lblname = null;
LabelWrapper _lblrowcount = null;
LabelWrapper _lbltotal = null;
LabelWrapper _lbltotalcount = null;
PanelWrapper _pnlcolour = null;
PanelWrapper _pnlheaderbg = null;
PanelWrapper _pnltotalcount = null;
PanelWrapper _pnlrowline = null;
ScrollViewWrapper _scbody = null;
int[] _colours = null;
anywheresoftware.b4a.BA.IterableList _currentkeys = null;
String _value = "";
int _yaxis = 0;
int _totalsum = 0;
int _colourindex = 0;
double _rowcount = 0;
// From here on the back key returns to the vehicle list.
mostCurrent._previousscreen = "VehicleList";
mostCurrent._pnlchart.RemoveAllViews();
mostCurrent._pnl6month.RemoveAllViews();
// Turned back on even when no data came back, so the summary button is never left disabled.
mostCurrent._btnviewsummary.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._webcalls._downloadedviolationvehicle6month.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Data to Display"),anywheresoftware.b4a.keywords.Common.True);
 }else {
// Button states follow whichever panel is visible, with only that panel's button disabled.
if (mostCurrent._pnlchart.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._btntochart.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnto6month.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btntobreakdown.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(mostCurrent._pnl6month.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._btntochart.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnto6month.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btntobreakdown.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._btntochart.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnto6month.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btntobreakdown.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// pnlChartArea is placed at full size inside pnlChart, which was just emptied, and becomes the
// chart's drawing target.
mostCurrent._pnlchart.AddView((android.view.View)(mostCurrent._pnlchartarea.getObject()),(int) (0),(int) (0),mostCurrent._pnlchart.getWidth(),mostCurrent._pnlchart.getHeight());
_bardata = new com.zalsalor.connect.charts._bardata();
_bardata.Initialize();
_bardata.Target = mostCurrent._pnlchartarea;
// Stacked, so each month is one bar and its segments are that month's violation counts.
_bardata.BarsWidth /*int*/  = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18));
_bardata.Stacked /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._mapcurrentmonth.Initialize();
_map6month = new anywheresoftware.b4a.objects.collections.Map();
_map6month.Initialize();
// first month of the six month window ending at the selected month
_currentmonth = mostCurrent._spmonth.getSelectedIndex()+1;
// The window starts five months before the selected month and wraps into the previous year.
// Selecting March (3) gives 10, so October to March; May gives 12, so December to May; July gives
// 2, so February to July.
if (_currentmonth==5) { 
_m = 12;
 }else {
_m = 0;
 };
if (_currentmonth==4) { 
_m = 11;
 };
if (_currentmonth==3) { 
_m = 10;
 };
if (_currentmonth==2) { 
_m = 9;
 };
if (_currentmonth==1) { 
_m = 8;
 };
if (_currentmonth>5) { 
_m = _currentmonth-5;
 };
_currentyear = (int)(Double.parseDouble(mostCurrent._spyear.getSelectedItem().trim()));
// A start month above the selected month means the window began in the previous year. For March of
// year Y it starts in October of Y-1.
if (_m>_currentmonth) { 
_currentyear = _currentyear-1;
 };
// every month of the window starts with an empty bar
_map6month.Put((Object)(BA.NumberToString(_m)+" "+BA.NumberToString(_currentyear)),(Object)(new float[]{0.0F}));
// Adds the next five months, rolling from 12 to 1 and raising the year, so the keys are built like
// "10 Y-1", "11 Y-1", "12 Y-1", "1 Y", "2 Y", "3 Y" with no zero padding. Months with no
// downloaded records keep their single zero value.
for (int _k = 1; _k <= 5; _k++) {
if (_m==12) { 
_currentyear = _currentyear+1;
_m = 1;
 }else {
_m = _m+1;
 };
_map6month.Put((Object)(BA.NumberToString(_m)+" "+BA.NumberToString(_currentyear)),(Object)(new float[]{0.0F}));
}
_monthset = new anywheresoftware.b4a.objects.collections.Map();
_violationkeyset = new anywheresoftware.b4a.objects.collections.Map();
_othermonthviolations = new anywheresoftware.b4a.objects.collections.List();
_othermonthviolations.Initialize();
_monthset.Initialize();
_violationkeyset.Initialize();
// One pass over the downloads does three things. It collects the distinct month keys, copies the
// selected month's counts into _mapcurrentmonth, and records any violation with a non-zero count
// in another month. The selected month is matched by comparing the Month text to the unpadded
// month number and the Year text to the spinner item.
for (int _i = 0; _i <= mostCurrent._webcalls._downloadedviolationvehicle6month.getSize()-1; _i++) {
_v = (com.zalsalor.connect.bitsfleetcalls._violationvehicle6months)(mostCurrent._webcalls._downloadedviolationvehicle6month.Get(_i));
_monthset.Put((Object)(_v.Month /*String*/ +" "+_v.Year /*String*/ ),(Object)(_v.Month /*String*/ +" "+_v.Year /*String*/ ));
if ((_v.Month /*String*/ ).equals(BA.NumberToString(mostCurrent._spmonth.getSelectedIndex()+1)) && (_v.Year /*String*/ ).equals(mostCurrent._spyear.getSelectedItem())) { 
mostCurrent._mapcurrentmonth.Put((Object)(_v.Violation /*String*/ ),(Object)(_v.ViolationCount /*String*/ ));
 }else if ((double)(Double.parseDouble(_v.ViolationCount /*String*/ ))>0) { 
_othermonthviolations.Add((Object)(_v.Violation /*String*/ ));
 };
}
// one stacked bar per month, tracking the highest monthly total
_monthkeys = _monthset.Keys();
final int _monthkeyslen = _monthkeys.getSize();
// For each month key, counts its records, collects their counts in record order as the bar's
// segments, and sums them. Example: counts 2, 0 and 3 give the values {2,0,3} and a total of 5,
// and _max becomes 5 unless another month was higher.
for (int _k = 0; _k < _monthkeyslen; _k++) {
_monthkey = _monthset.Get((Object)(BA.ObjectToString(_monthkeys.Get(_k))));
_barcount = 0;
for (int _i = 0; _i <= mostCurrent._webcalls._downloadedviolationvehicle6month.getSize()-1; _i++) {
_v = (com.zalsalor.connect.bitsfleetcalls._violationvehicle6months)(mostCurrent._webcalls._downloadedviolationvehicle6month.Get(_i));
if ((_v.Month /*String*/ +" "+_v.Year /*String*/ ).equals(BA.ObjectToString(_monthkey))) { 
_barcount = _barcount+1;
 };
}
_values = new float[_barcount];
_valueindex = 0;
for (int _i = 0; _i <= mostCurrent._webcalls._downloadedviolationvehicle6month.getSize()-1; _i++) {
_v = (com.zalsalor.connect.bitsfleetcalls._violationvehicle6months)(mostCurrent._webcalls._downloadedviolationvehicle6month.Get(_i));
if ((_v.Month /*String*/ +" "+_v.Year /*String*/ ).equals(BA.ObjectToString(_monthkey))) { 
_values[_valueindex] = (float)(Double.parseDouble(_v.ViolationCount /*String*/ ));
_valueindex = _valueindex+1;
 };
}
if (_barcount>_maxbars) { 
_maxbars = _barcount;
 };
// Turned into the last index for the sum. Zero records leave it at -1, so the loop adds nothing.
_barcount = _barcount-1;
_monthtotal = 0;
for (int _i = 0; _i <= _barcount; _i++) {
_monthtotal = (int) (_monthtotal+_values[_i]);
}
if (_monthtotal>_max) { 
_max = _monthtotal;
 };
// Replaces the zero placeholder when the key lies in the window. A downloaded month whose key is
// outside the window adds an extra key, and so an extra bar.
_map6month.Put(_monthkey,(Object)(_values));
}
// Twenty segment colours, the same ten in the same order twice, one for each segment position in a
// stacked bar. The table swatches below use the first ten.
mostCurrent._charts._addbarcolor(mostCurrent.activityBA,_bardata,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (56),(int) (89),(int) (255)));
mostCurrent._charts._addbarcolor(mostCurrent.activityBA,_bardata,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (122),(int) (144),(int) (253)));
mostCurrent._charts._addbarcolor(mostCurrent.activityBA,_bardata,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (222),(int) (146),(int) (26)));
mostCurrent._charts._addbarcolor(mostCurrent.activityBA,_bardata,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (234),(int) (182),(int) (101)));
mostCurrent._charts._addbarcolor(mostCurrent.activityBA,_bardata,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (30),(int) (153),(int) (30)));
mostCurrent._charts._addbarcolor(mostCurrent.activityBA,_bardata,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (91),(int) (218),(int) (91)));
mostCurrent._charts._addbarcolor(mostCurrent.activityBA,_bardata,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (179),(int) (46),(int) (15)));
mostCurrent._charts._addbarcolor(mostCurrent.activityBA,_bardata,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (210),(int) (113),(int) (91)));
mostCurrent._charts._addbarcolor(mostCurrent.activityBA,_bardata,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (155),(int) (18),(int) (171)));
mostCurrent._charts._addbarcolor(mostCurrent.activityBA,_bardata,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (201),(int) (114),(int) (211)));
mostCurrent._charts._addbarcolor(mostCurrent.activityBA,_bardata,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (56),(int) (89),(int) (255)));
mostCurrent._charts._addbarcolor(mostCurrent.activityBA,_bardata,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (122),(int) (144),(int) (253)));
mostCurrent._charts._addbarcolor(mostCurrent.activityBA,_bardata,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (222),(int) (146),(int) (26)));
mostCurrent._charts._addbarcolor(mostCurrent.activityBA,_bardata,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (234),(int) (182),(int) (101)));
mostCurrent._charts._addbarcolor(mostCurrent.activityBA,_bardata,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (30),(int) (153),(int) (30)));
mostCurrent._charts._addbarcolor(mostCurrent.activityBA,_bardata,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (91),(int) (218),(int) (91)));
mostCurrent._charts._addbarcolor(mostCurrent.activityBA,_bardata,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (179),(int) (46),(int) (15)));
mostCurrent._charts._addbarcolor(mostCurrent.activityBA,_bardata,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (210),(int) (113),(int) (91)));
mostCurrent._charts._addbarcolor(mostCurrent.activityBA,_bardata,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (155),(int) (18),(int) (171)));
mostCurrent._charts._addbarcolor(mostCurrent.activityBA,_bardata,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (201),(int) (114),(int) (211)));
{
final anywheresoftware.b4a.BA.IterableList group259 = _map6month.Keys();
final int groupLen259 = group259.getSize()
;int index259 = 0;
;
for (; index259 < groupLen259;index259++){
// Turns a key into its bar label. Key "3 …24" gives month 3, the name at index 2 and the last two
// characters of the key, so the label reads Mar '24.
_key = BA.ObjectToString(group259.Get(index259));
_month = _key.substring((int) (0),_key.indexOf(" "));
_months = new String[]{"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};
_yearsuffix = _key.substring((int) (_key.length()-2),_key.length());
mostCurrent._charts._addbarpoint(mostCurrent.activityBA,_bardata,_months[(int) ((double)(Double.parseDouble(_month))-1)]+" '"+_yearsuffix,(float[])(_map6month.Get((Object)(_key))));
 }
};
mostCurrent._pnl6month.RemoveAllViews();
_graph = new com.zalsalor.connect.charts._graph();
_graph.Initialize();
_graph.Title /*String*/  = "6 Month Violation Summary";
_graph.XAxis /*String*/  = "";
_graph.YAxis /*String*/  = "Violations";
_graph.YStart /*float*/  = (float) (0);
// The Y axis runs from 0 to _max+2, with ticks every 1, or every Round(_max/5) once _max reaches
// 5. A _max of 12 gives an end of 14 and a step of Round(2.4) = 2.
_graph.YEnd /*float*/  = (float) (_max+2);
_graph.YInterval /*float*/  = (float) (1);
if (_max>=5) { 
_graph.YInterval /*float*/  = (float) (anywheresoftware.b4a.keywords.Common.Round(_max/(double)5));
 };
_graph.AxisColor /*int*/  = anywheresoftware.b4a.keywords.Common.Colors.White;
// Bars are drawn with a fully transparent background colour.
mostCurrent._charts._drawbarschart(mostCurrent.activityBA,_graph,_bardata,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
_lbltitle = new LabelWrapper();
_lblviolation1 = new LabelWrapper();
_lblcount1 = new LabelWrapper();
_lblname = new LabelWrapper();
_pnlcolour = new PanelWrapper();
_lblrowcount = new LabelWrapper();
_lbltotal = new LabelWrapper();
_lbltotalcount = new LabelWrapper();
_pnlheaderbg = new PanelWrapper();
_pnltotalcount = new PanelWrapper();
_pnlrowline = new PanelWrapper();
_scbody = new ScrollViewWrapper();
_lbltitle.Initialize(mostCurrent.activityBA,"");
_lbltitle.setText(BA.ObjectToCharSequence("Summary for "+mostCurrent._spmonth.getSelectedItem().trim()+", "+mostCurrent._spyear.getSelectedItem()));
_lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (44),(int) (60),(int) (104)));
_lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lbltitle.setTextSize((float) (16));
_lbltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbltitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (180),(int) (180),(int) (180)));
// The title label is added hidden, and the header panel is placed over the same area.
_lbltitle.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl6month.AddView((android.view.View)(_lbltitle.getObject()),(int) (0),(int) (0),mostCurrent._pnl6month.getWidth(),mostCurrent._btnviewsummary.getHeight());
_pnlheaderbg.Initialize(mostCurrent.activityBA,"");
_pnlheaderbg.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (44),(int) (60),(int) (104)));
mostCurrent._pnl6month.AddView((android.view.View)(_pnlheaderbg.getObject()),(int) (0),(int) (0),mostCurrent._pnl6month.getWidth(),mostCurrent._btnviewsummary.getHeight());
_lblviolation1.Initialize(mostCurrent.activityBA,"");
_lblviolation1.setText(BA.ObjectToCharSequence("VIOLATION"));
_lblviolation1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblviolation1.setTextSize((float) (14));
_lblviolation1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblviolation1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// Columns split the width, minus 28dip of margins, 70/30 between violation name and count,
// starting 14dip from the left.
mostCurrent._pnl6month.AddView((android.view.View)(_lblviolation1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),_pnlheaderbg.getTop(),(int) ((_pnlheaderbg.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)))*0.7),_pnlheaderbg.getHeight());
_lblcount1.Initialize(mostCurrent.activityBA,"");
_lblcount1.setText(BA.ObjectToCharSequence("COUNT"));
_lblcount1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblcount1.setTextSize((float) (14));
_lblcount1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblcount1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._pnl6month.AddView((android.view.View)(_lblcount1.getObject()),_lblviolation1.getLeft()+_lblviolation1.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),_pnlheaderbg.getTop(),(int) ((_pnlheaderbg.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)))*0.3),_pnlheaderbg.getHeight());
_scbody.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
// The body scroll view fills pnl6Month below the header plus a gap of 2% of the width. One header
// height and a 4% gap are left at the bottom for the total bar.
mostCurrent._pnl6month.AddView((android.view.View)(_scbody.getObject()),(int) (0),(int) (_lblviolation1.getTop()+_lblviolation1.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_pnlheaderbg.getWidth(),(int) (mostCurrent._pnl6month.getHeight()-(_lblviolation1.getTop()+_lblviolation1.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)+_lblviolation1.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA))));
// Ten swatch colours matching the first ten bar colours, picked modulo 10.
_colours = new int[(int) (10)];
;
_colours[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (56),(int) (89),(int) (255));
_colours[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (122),(int) (144),(int) (253));
_colours[(int) (2)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (222),(int) (146),(int) (26));
_colours[(int) (3)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (234),(int) (182),(int) (101));
_colours[(int) (4)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (30),(int) (153),(int) (30));
_colours[(int) (5)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (91),(int) (218),(int) (91));
_colours[(int) (6)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (179),(int) (46),(int) (15));
_colours[(int) (7)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (210),(int) (113),(int) (91));
_colours[(int) (8)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (155),(int) (18),(int) (171));
_colours[(int) (9)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (201),(int) (114),(int) (211));
// one row per violation of the selected month; zero counts only if seen in other months
_currentkeys = mostCurrent._mapcurrentmonth.Keys();
final int _currentkeyslen = _currentkeys.getSize();
// A row is shown when the month's count text is not "0", or when the violation had a non-zero
// count in another month. A zero row therefore appears only for violations seen elsewhere in the
// window. Each row gets its name, its count, a 10dip colour swatch and a divider along its top
// edge.
for (int _k = 0; _k < _currentkeyslen; _k++) {
_key = BA.ObjectToString(_currentkeys.Get(_k));
_value = BA.ObjectToString(mostCurrent._mapcurrentmonth.Get((Object)(_key)));
if ((_value).equals(BA.NumberToString(0)) == false || _othermonthviolations.IndexOf((Object)(_key))!=-1) { 
// Re-initialising the same wrappers on each pass creates new views, so the rows already added stay
// in the panel.
_lblname.Initialize(mostCurrent.activityBA,"");
_lblname.setText(BA.ObjectToCharSequence(_key.trim()));
_lblname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblname.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_scbody.getPanel().AddView((android.view.View)(_lblname.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),_yaxis,(int) ((_pnlheaderbg.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)))*0.7),_lblviolation1.getHeight());
_lblrowcount.Initialize(mostCurrent.activityBA,"");
_lblrowcount.setText(BA.ObjectToCharSequence(_value.trim()));
_lblrowcount.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblrowcount.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_scbody.getPanel().AddView((android.view.View)(_lblrowcount.getObject()),_lblviolation1.getLeft()+_lblviolation1.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),_yaxis,(int) ((_pnlheaderbg.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)))*0.3),_lblviolation1.getHeight());
_pnlcolour.Initialize(mostCurrent.activityBA,"");
_pnlcolour.setColor(_colours[_colourindex % _colours.length]);
// The swatch is centred on the row: its top is the row top plus half the label height minus 5dip.
_scbody.getPanel().AddView((android.view.View)(_pnlcolour.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (_yaxis+_lblname.getHeight()/2.0-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_rowcount = Double.parseDouble(_value);
_pnlrowline.Initialize(mostCurrent.activityBA,"");
_pnlrowline.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (180),(int) (180),(int) (180)));
_scbody.getPanel().AddView((android.view.View)(_pnlrowline.getObject()),(int) (0),_yaxis-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_scbody.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// Each shown row moves down by the label height, which equals the header height taken from
// btnViewSummary.
_yaxis = _yaxis+_lblname.getHeight();
// Only shown rows add to the total, so the total equals the sum of the visible counts.
_totalsum = (int) (_totalsum+_rowcount);
 };
// Advances for hidden rows too, so a swatch colour follows the key's position in _mapcurrentmonth
// rather than its position among the shown rows.
_colourindex = _colourindex+1;
}
// The panel height equals the sum of the row heights, so the scroll view covers exactly the rows.
_scbody.getPanel().setHeight(_yaxis);
_pnltotalcount.Initialize(mostCurrent.activityBA,"");
_pnltotalcount.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (44),(int) (60),(int) (104)));
// The total bar sits 2% of the width below the body scroll view.
mostCurrent._pnl6month.AddView((android.view.View)(_pnltotalcount.getObject()),(int) (0),(int) (_scbody.getTop()+_scbody.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._pnl6month.getWidth(),mostCurrent._btnviewsummary.getHeight());
_lbltotal.Initialize(mostCurrent.activityBA,"");
_lbltotal.setText(BA.ObjectToCharSequence("TOTAL VIOLATION COUNT:"));
_lbltotal.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbltotal.setTextSize((float) (14));
_lbltotal.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbltotal.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._pnl6month.AddView((android.view.View)(_lbltotal.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),_pnltotalcount.getTop(),(int) ((_pnltotalcount.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)))*0.7),_pnltotalcount.getHeight());
_lbltotalcount.Initialize(mostCurrent.activityBA,"");
_lbltotalcount.setText(BA.ObjectToCharSequence(_totalsum));
_lbltotalcount.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbltotalcount.setTextSize((float) (14));
_lbltotalcount.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbltotalcount.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._pnl6month.AddView((android.view.View)(_lbltotalcount.getObject()),_lbltotal.getLeft()+_lbltotal.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),_pnltotalcount.getTop(),(int) ((_pnltotalcount.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)))*0.3),_pnlheaderbg.getHeight());
// Chains the month list request. Its result arrives in _webcalls1_violationvehiclemonthreceived.
mostCurrent._webcalls._getviolationvehiclemonth(_selectedvehicleid,mostCurrent._spyear.getSelectedItem().trim(),BA.NumberToString(mostCurrent._spmonth.getSelectedIndex()+1));
 };
return "";
}
/**
 * Rebuilds the daily list from _downloadedviolationvehicleday; an empty list only shows the
 * no-data label. Otherwise each record becomes a block with the violation name, the time part, the
 * measured location, an optional speed line, map and query buttons tagged with the record index,
 * and a divider. _top walks down the panel and finally sets its height.
 */
public static String  _webcalls1_violationvehicledayreceived() throws Exception{
com.zalsalor.connect.bitsfleetcalls._violationvehicledays _vehicle = null;
anywheresoftware.b4a.objects.LabelWrapper _heading = null;
anywheresoftware.b4a.objects.LabelWrapper _time = null;
anywheresoftware.b4a.objects.LabelWrapper _location = null;
anywheresoftware.b4a.objects.LabelWrapper _speeds = null;
anywheresoftware.b4a.objects.ButtonWrapper _send = null;
anywheresoftware.b4a.objects.ButtonWrapper _btnquery = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _background = null;
anywheresoftware.b4a.objects.PanelWrapper _bottomline = null;
int _top = 0;
int _bottom = 0;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _onover = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _onclick = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _onqueryclick = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _onqueryover = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _selectedview = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _selectedquery = null;
int _i = 0;
// Back from here returns to the vehicle list.
mostCurrent._previousscreen = "VehicleList";
mostCurrent._scdaily.getPanel().RemoveAllViews();
if (mostCurrent._webcalls._downloadedviolationvehicleday.getSize()==0) { 
mostCurrent._lbldailynodata.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._lbldailynodata.setVisible(anywheresoftware.b4a.keywords.Common.False);
_heading = new anywheresoftware.b4a.objects.LabelWrapper();
_time = new anywheresoftware.b4a.objects.LabelWrapper();
_location = new anywheresoftware.b4a.objects.LabelWrapper();
_speeds = new anywheresoftware.b4a.objects.LabelWrapper();
_send = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnquery = new anywheresoftware.b4a.objects.ButtonWrapper();
_background = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_background.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (30),(int) (0),(int) (0),(int) (0)),(int) (0));
_bottomline = new anywheresoftware.b4a.objects.PanelWrapper();
_top = 0;
_onover = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_onclick = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_onqueryover = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_onqueryclick = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_selectedview = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_selectedquery = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_onover.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"violationmap.png").getObject()));
_onclick.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"violationmapclicked.png").getObject()));
_onqueryover.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"query.png").getObject()));
_onqueryclick.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"queryClicked.png").getObject()));
// The scroll view is hidden and disabled while rows are added, then shown again at the end.
mostCurrent._scdaily.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scdaily.setVisible(anywheresoftware.b4a.keywords.Common.False);
{
final int step110 = 1;
final int limit110 = (int) (mostCurrent._webcalls._downloadedviolationvehicleday.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit110 ;_i = _i + step110 ) {
_vehicle = (com.zalsalor.connect.bitsfleetcalls._violationvehicledays)(mostCurrent._webcalls._downloadedviolationvehicleday.Get(_i));
// Re-initialising the state list and the wrappers on each pass creates new objects, so every row
// keeps its own buttons and drawables.
_selectedview.Initialize();
_selectedview.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_onclick.getObject()));
_selectedview.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_onover.getObject()));
// The btnViolation prefix routes taps to _btnviolation_click, and the tag is the index into the
// day list.
_send.Initialize(mostCurrent.activityBA,"btnViolation");
_send.setBackground((android.graphics.drawable.Drawable)(_selectedview.getObject()));
_send.setTag((Object)(_i));
_selectedquery.Initialize();
// Query equal to 1 swaps the idle query image for the in-progress image on this row only.
if ((_vehicle.Query /*String*/ ).equals("1")) { 
_onqueryover.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"queryInProgress.png").getObject()));
 }else {
_onqueryover.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"query.png").getObject()));
 };
_selectedquery.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_onqueryclick.getObject()));
_selectedquery.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_onqueryover.getObject()));
_btnquery.Initialize(mostCurrent.activityBA,"btnQuery");
_btnquery.setTag((Object)(_i));
_btnquery.setBackground((android.graphics.drawable.Drawable)(_selectedquery.getObject()));
_heading.Initialize(mostCurrent.activityBA,"");
_heading.setText(BA.ObjectToCharSequence(_vehicle.Violation /*String*/ ));
_heading.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_heading.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_heading.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._scdaily.getPanel().AddView((android.view.View)(_heading.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),_top,mostCurrent._scdaily.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_time.Initialize(mostCurrent.activityBA,"");
// Takes everything from the first space onward, including that space. A value with no space makes
// substring(-1) throw.
_time.setText(BA.ObjectToCharSequence(_vehicle.ViolationTime /*String*/ .substring(_vehicle.ViolationTime /*String*/ .indexOf(" "))));
_time.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_time.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_time.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// The time label takes the right third of the row, less a 14dip margin.
mostCurrent._scdaily.getPanel().AddView((android.view.View)(_time.getObject()),(int) ((mostCurrent._scdaily.getWidth()/(double)3)*2),_top,(int) (mostCurrent._scdaily.getWidth()/(double)3-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_location.Initialize(mostCurrent.activityBA,"");
_location.setText(BA.ObjectToCharSequence(_vehicle.Location /*String*/ .trim()));
_location.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.TOP);
_location.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (230),(int) (230),(int) (230)));
mostCurrent._scdaily.getPanel().AddView((android.view.View)(_location.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),(int) (_heading.getTop()+_heading.getHeight()),(int) (_time.getLeft()-_heading.getLeft()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// The location height is measured from its wrapped text, so a long address pushes the rest of the
// block down.
_location.setHeight(new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_location.getObject()),BA.ObjectToCharSequence(_location.getText())));
if (_location.getTop()+_location.getHeight()>_bottom) { 
// _bottom tracks the lowest point of the block plus a gap of 2% of the height. It is not reset per
// row, but each row starts lower, so its own values replace the old ones.
_bottom = (int) (_location.getTop()+_location.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));};
if ((_vehicle.RecordedSpeed /*String*/ ).equals("") == false) { 
_speeds.Initialize(mostCurrent.activityBA,"");
_speeds.setText(BA.ObjectToCharSequence("Recorded Speed: "+_vehicle.RecordedSpeed /*String*/ ));
// The speed limit is added only when it is present and parses above zero. Non-numeric text makes
// parseDouble throw.
if ((_vehicle.SpeedLimit /*String*/ ).equals("") == false && (double)(Double.parseDouble(_vehicle.SpeedLimit /*String*/ ))>0) { 
_speeds.setText(BA.ObjectToCharSequence("Recorded Speed: "+_vehicle.RecordedSpeed /*String*/ +" | Speed Limit: "+_vehicle.SpeedLimit /*String*/ ));
 };
_speeds.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_speeds.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (230),(int) (230),(int) (230)));
mostCurrent._scdaily.getPanel().AddView((android.view.View)(_speeds.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),(int) (_location.getTop()+_location.getHeight()),(int) (mostCurrent._scdaily.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
if (_speeds.getTop()+_speeds.getHeight()>_bottom) { 
_bottom = (int) (_speeds.getTop()+_speeds.getHeight());};
 };
// The map button sits right-aligned just under the time label, and the query button 40dip to its
// left. Both are 30dip squares.
mostCurrent._scdaily.getPanel().AddView((android.view.View)(_send.getObject()),(int) (_time.getLeft()+_time.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),(int) (_time.getTop()+_time.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._scdaily.getPanel().AddView((android.view.View)(_btnquery.getObject()),(int) (_send.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),_send.getTop(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
if (_send.getTop()+_send.getHeight()>_bottom) { 
_bottom = (int) (_send.getTop()+_send.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));};
_bottomline.Initialize(mostCurrent.activityBA,"");
_bottomline.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (180),(int) (180),(int) (180)));
// Divider at _bottom. The next block starts just below it.
mostCurrent._scdaily.getPanel().AddView((android.view.View)(_bottomline.getObject()),(int) (0),_bottom,mostCurrent._scdaily.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_top = (int) (_bottomline.getTop()+_bottomline.getHeight());
 }
};
mostCurrent._scdaily.getPanel().setHeight(_top);
mostCurrent._scdaily.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scdaily.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Month counterpart of the day handler, drawing into scViolations. A null or empty list shows an
 * italic NO DATA AVAILABLE label instead. Rows show the date as year/month/day built from the
 * spinners and the record's day, with the time cut to hours and minutes, and their buttons go to
 * the Month click subs.
 */
public static String  _webcalls1_violationvehiclemonthreceived() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _nodata = null;
com.zalsalor.connect.bitsfleetcalls._violationvehiclemonths _vehicle = null;
anywheresoftware.b4a.objects.LabelWrapper _heading = null;
anywheresoftware.b4a.objects.LabelWrapper _time = null;
anywheresoftware.b4a.objects.LabelWrapper _location = null;
anywheresoftware.b4a.objects.LabelWrapper _speeds = null;
anywheresoftware.b4a.objects.ButtonWrapper _send = null;
anywheresoftware.b4a.objects.ButtonWrapper _btnquery = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _background = null;
anywheresoftware.b4a.objects.PanelWrapper _bottomline = null;
int _top = 0;
int _bottom = 0;
String[] _days = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _onover = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _onqueryclick = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _onclick = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _onqueryover = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _selectedview = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _selectedquery = null;
int _i = 0;
String _day = "";
long _timeparsed = 0L;
String _time_r = "";
mostCurrent._previousscreen = "VehicleList";
mostCurrent._scviolations.getPanel().RemoveAllViews();
mostCurrent._lblviolations.setText(BA.ObjectToCharSequence("Violations for "+mostCurrent._spmonth.getSelectedItem()+", "+mostCurrent._spyear.getSelectedItem()));
if (mostCurrent._webcalls._downloadedviolationvehiclemonth== null || mostCurrent._webcalls._downloadedviolationvehiclemonth.getSize()==0) { 
_nodata = new anywheresoftware.b4a.objects.LabelWrapper();
_nodata.Initialize(mostCurrent.activityBA,"");
_nodata.setText(BA.ObjectToCharSequence("NO DATA AVAILABLE"));
_nodata.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (240),(int) (128),(int) (128)));
_nodata.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_nodata.setTypeface((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_ITALIC)));
mostCurrent._scviolations.getPanel().AddView((android.view.View)(_nodata.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._scviolations.getPanel().getWidth(),mostCurrent._btnviewsummary.getHeight());
mostCurrent._scviolations.getPanel().setHeight(_nodata.getTop()+_nodata.getHeight());
 }else {
_heading = new anywheresoftware.b4a.objects.LabelWrapper();
_time = new anywheresoftware.b4a.objects.LabelWrapper();
_location = new anywheresoftware.b4a.objects.LabelWrapper();
_speeds = new anywheresoftware.b4a.objects.LabelWrapper();
_send = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnquery = new anywheresoftware.b4a.objects.ButtonWrapper();
_background = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_background.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (30),(int) (0),(int) (0),(int) (0)),(int) (0));
_bottomline = new anywheresoftware.b4a.objects.PanelWrapper();
_top = 0;
_onover = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_onclick = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_onqueryover = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_onqueryclick = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_selectedview = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_selectedquery = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
// Two-digit strings for 1 to 31. They are used for the day of the month and, by spinner index, for
// the month.
_days = new String[]{"01","02","03","04","05","06","07","08","09","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25","26","27","28","29","30","31"};
mostCurrent._scviolations.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scviolations.setVisible(anywheresoftware.b4a.keywords.Common.False);
_onover.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"violationmap.png").getObject()));
_onclick.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"violationmapclicked.png").getObject()));
_onqueryover.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"query.png").getObject()));
_onqueryclick.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"queryClicked.png").getObject()));
{
final int step168 = 1;
final int limit168 = (int) (mostCurrent._webcalls._downloadedviolationvehiclemonth.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit168 ;_i = _i + step168 ) {
_vehicle = (com.zalsalor.connect.bitsfleetcalls._violationvehiclemonths)(mostCurrent._webcalls._downloadedviolationvehiclemonth.Get(_i));
_selectedview.Initialize();
_selectedview.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_onclick.getObject()));
_selectedview.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_onover.getObject()));
_send.Initialize(mostCurrent.activityBA,"btnViolationMonth");
_send.setBackground((android.graphics.drawable.Drawable)(_selectedview.getObject()));
_send.setTag((Object)(_i));
_selectedquery.Initialize();
if ((_vehicle.Query /*String*/ ).equals("1")) { 
_onqueryover.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"queryInProgress.png").getObject()));
 }else {
_onqueryover.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"query.png").getObject()));
 };
_selectedquery.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_onqueryclick.getObject()));
_selectedquery.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_onqueryover.getObject()));
_btnquery.Initialize(mostCurrent.activityBA,"btnQueryMonth");
_btnquery.setTag((Object)(_i));
_btnquery.setBackground((android.graphics.drawable.Drawable)(_selectedquery.getObject()));
// The date part before the first space is parsed with the yyyy/MM/dd format set earlier. Day 7
// gives index 6, so "07".
_day = _days[(int) ((double)(Double.parseDouble(BA.NumberToString(DateTime.GetDayOfMonth(DateTime.DateParse(_vehicle.ViolationTime /*String*/ .substring((int) (0),_vehicle.ViolationTime /*String*/ .indexOf(" ")).trim())))))-1)];
_heading.Initialize(mostCurrent.activityBA,"");
_heading.setText(BA.ObjectToCharSequence(_vehicle.Violation /*String*/ ));
_heading.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_heading.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_heading.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._scviolations.getPanel().AddView((android.view.View)(_heading.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),_top,mostCurrent._scviolations.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_time.Initialize(mostCurrent.activityBA,"");
// parse the time part with seconds, show it without
DateTime.setTimeFormat("HH:mm:ss");
_timeparsed = DateTime.TimeParse(_vehicle.ViolationTime /*String*/ .substring(_vehicle.ViolationTime /*String*/ .indexOf(" ")));
// Leaves the process-wide time format at HH:mm after this handler, so any later time formatting
// uses it.
DateTime.setTimeFormat("HH:mm");
_time_r = DateTime.Time(_timeparsed);
// With March selected and a record on day 7 at 14:05:33, the label reads year/03/07 14:05. Year
// and month come from the spinners, not from the record.
_time.setText(BA.ObjectToCharSequence(mostCurrent._spyear.getSelectedItem()+"/"+_days[mostCurrent._spmonth.getSelectedIndex()]+"/"+_day+" "+_time_r));
_time.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_time.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_time.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._scviolations.getPanel().AddView((android.view.View)(_time.getObject()),(int) (mostCurrent._scviolations.getWidth()/(double)2),_top,(int) (mostCurrent._scviolations.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_location.Initialize(mostCurrent.activityBA,"");
_location.setText(BA.ObjectToCharSequence(_vehicle.Location /*String*/ .trim()));
_location.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.TOP);
_location.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (230),(int) (230),(int) (230)));
mostCurrent._scviolations.getPanel().AddView((android.view.View)(_location.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),(int) (_heading.getTop()+_heading.getHeight()),(int) (_time.getLeft()-_heading.getLeft()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_location.setHeight(new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_location.getObject()),BA.ObjectToCharSequence(_location.getText())));
if (_location.getTop()+_location.getHeight()>_bottom) { 
_bottom = (int) (_location.getTop()+_location.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));};
if ((_vehicle.RecordedSpeed /*String*/ ).equals("") == false) { 
_speeds.Initialize(mostCurrent.activityBA,"");
_speeds.setText(BA.ObjectToCharSequence("Recorded Speed: "+_vehicle.RecordedSpeed /*String*/ ));
if ((_vehicle.SpeedLimit /*String*/ ).equals("") == false && (double)(Double.parseDouble(_vehicle.SpeedLimit /*String*/ ))>0) { 
_speeds.setText(BA.ObjectToCharSequence("Recorded Speed: "+_vehicle.RecordedSpeed /*String*/ +" | Speed Limit: "+_vehicle.SpeedLimit /*String*/ ));
 };
_speeds.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_speeds.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (230),(int) (230),(int) (230)));
mostCurrent._scviolations.getPanel().AddView((android.view.View)(_speeds.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),(int) (_location.getTop()+_location.getHeight()),(int) (mostCurrent._scviolations.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
if (_speeds.getTop()+_speeds.getHeight()>_bottom) { 
_bottom = (int) (_speeds.getTop()+_speeds.getHeight());};
 };
mostCurrent._scviolations.getPanel().AddView((android.view.View)(_send.getObject()),(int) (_time.getLeft()+_time.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),(int) (_time.getTop()+_time.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._scviolations.getPanel().AddView((android.view.View)(_btnquery.getObject()),(int) (_send.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),_send.getTop(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
if (_send.getTop()+_send.getHeight()>_bottom) { 
_bottom = (int) (_send.getTop()+_send.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));};
_bottomline.Initialize(mostCurrent.activityBA,"");
_bottomline.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (180),(int) (180),(int) (180)));
mostCurrent._scviolations.getPanel().AddView((android.view.View)(_bottomline.getObject()),(int) (0),_bottom,mostCurrent._scviolations.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_top = (int) (_bottomline.getTop()+_bottomline.getHeight());
 }
};
mostCurrent._scviolations.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scviolations.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The height is set after the view is shown, then the list scrolls to the top so a new month opens
// at its first row.
mostCurrent._scviolations.getPanel().setHeight(_top);
mostCurrent._scviolations.setScrollPosition((int) (0));
 };
return "";
}
/**
 * Draws the vehicle list. Each vehicle gets its registration and description (greyed when Enabled
 * is False), a divider, and a transparent full-row button tagged with its index whose pressed
 * state shows a light shade. An empty list leaves the panel empty.
 */
public static String  _webcalls1_violationvehiclesreceived() throws Exception{
com.zalsalor.connect.bitsfleetcalls._violationvehicles _vehicle = null;
anywheresoftware.b4a.objects.LabelWrapper _heading = null;
anywheresoftware.b4a.objects.ButtonWrapper _button = null;
anywheresoftware.b4a.objects.PanelWrapper _bottomline = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _background = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _selectedview = null;
int _top = 0;
int _i = 0;
mostCurrent._scvehicles.getPanel().RemoveAllViews();
if (mostCurrent._webcalls._downloadedviolationvehicle.getSize()!=0) { 
_heading = new anywheresoftware.b4a.objects.LabelWrapper();
_button = new anywheresoftware.b4a.objects.ButtonWrapper();
_bottomline = new anywheresoftware.b4a.objects.PanelWrapper();
_top = 0;
_background = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_background.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (30),(int) (0),(int) (0),(int) (0)),(int) (0));
_selectedview = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
{
final int step21 = 1;
final int limit21 = (int) (mostCurrent._webcalls._downloadedviolationvehicle.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit21 ;_i = _i + step21 ) {
_vehicle = (com.zalsalor.connect.bitsfleetcalls._violationvehicles)(mostCurrent._webcalls._downloadedviolationvehicle.Get(_i));
_heading.Initialize(mostCurrent.activityBA,"");
_heading.setText(BA.ObjectToCharSequence(_vehicle.RegNo /*String*/ +" "+_vehicle.Description /*String*/ ));
_heading.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
if ((_vehicle.Enabled /*String*/ ).equals("False")) { 
_heading.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (180),(int) (180),(int) (180)));
 };
_heading.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_heading.setTextSize((float) (16));
_bottomline.Initialize(mostCurrent.activityBA,"");
_bottomline.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (180),(int) (180),(int) (180)));
// The butVehicle prefix routes taps to _butvehicle_click.
_button.Initialize(mostCurrent.activityBA,"butVehicle");
_button.setTag((Object)(_i));
_selectedview.Initialize();
_selectedview.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_background.getObject()));
_button.setBackground((android.graphics.drawable.Drawable)(_selectedview.getObject()));
mostCurrent._scvehicles.getPanel().AddView((android.view.View)(_heading.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),_top,(int) (mostCurrent._scvehicles.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (108))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// Row height is the wrapped text height plus 40dip.
_heading.setHeight((int) (new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_heading.getObject()),BA.ObjectToCharSequence(_heading.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
mostCurrent._scvehicles.getPanel().AddView((android.view.View)(_bottomline.getObject()),(int) (0),(int) (_heading.getTop()+_heading.getHeight()),mostCurrent._scvehicles.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// The button is added last, so it lies above the label and receives the tap.
mostCurrent._scvehicles.getPanel().AddView((android.view.View)(_button.getObject()),(int) (0),_heading.getTop(),mostCurrent._scvehicles.getWidth(),_heading.getHeight());
_top = (int) (_bottomline.getTop()+_bottomline.getHeight());
 }
};
mostCurrent._scvehicles.getPanel().setHeight(_top);
 };
return "";
}
/**
 * Record with a date and an array of counts. Initialize marks it initialised with an empty date
 * and an empty array, and toString renders its fields.
 */
public static class _chartdata{
public boolean IsInitialized;
public float[] countArr;
public String date;
public void Initialize() {
IsInitialized = true;
date = "";
countArr = new float[0];
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
