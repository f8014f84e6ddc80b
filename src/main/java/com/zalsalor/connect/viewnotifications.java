/*
 * Shows the notification messages for one calendar month in a scrolling list, with the month and
 * year picked on two spinners, and opens a message when the user taps it. Android lifecycle
 * callbacks are passed on to B4A events through processBA. The static subs reach the live screen
 * only through mostCurrent, so they depend on afterFirstLayout having run and on onPause not yet
 * having cleared it. On create, credentials are taken from main or from a base64-encoded SQLite
 * table, and a month range is sent to _webcalls; its WebCalls1 events either redraw the list or
 * reload it after a message is marked read. A tap runs ResumableSub_btnMessage_Click, which sends
 * the message by its Source to another activity or to a dialog.
 */
package com.zalsalor.connect;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class viewnotifications extends Activity implements B4AActivity{
	/**
	 * The instance whose views the static subs use. It is set in onCreate and onResume and cleared
	 * in onPause unless dontPause is set. Static code that runs while it is null would fail on
	 * mostCurrent fields.
	 */
	public static viewnotifications mostCurrent;
	/**
	 * Static, so WaitForLayout can check whether the instance that is waiting has already been
	 * laid out. onCreate resets it to false for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag. It becomes false after the first create in
	 * this process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    /**
     * Filled in lazily from subExists on the first key press, so later presses do not look the sub
     * up again.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark
     * processBA as paused.
     */
    public static boolean dontPause;
    /**
     * Created once per process by _process_globals. activity_create opens and closes it within one
     * call.
     */
    public static SQL _sqlmain = null;
/**
 * Hold the base64-decoded credentials read from the database. _globals resets both to empty on
 * each create.
 */
public static String _username = "";
public static String _password = "";
public Common __c = null;
public notificationcalls _webcalls = null;
public ByteConverter _conv = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svcontent = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnodata = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spmonthselect = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spyearselect = null;
/**
 * The fixed contacts that the tap handler searches for inside message text. _globals creates it
 * and activity_create fills it.
 */
public anywheresoftware.b4a.objects.collections.List _contactlist = null;
public main _main = null;
public starter _starter = null;
public addvehicle _addvehicle = null;
public violations _violations = null;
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
 @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is static, so it is built only once per process. Later creations go to the
		// else branch and reuse it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.zalsalor.connect", "com.zalsalor.connect.viewnotifications");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// onPause stores previousOne only when an instance is not finishing. Finishing it here
			// leaves a single live instance when a new one is created.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (viewnotifications).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout raises activity_resume, so events that arrive during
        // layout are not dispatched as if the screen were live.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Android only accepts requestFeature before content is set, so this has to come
        	// before setContentView.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        // Drops the previous instance's activity BA. afterFirstLayout installs a new weak
        // reference to this instance's BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for each new instance, so its WaitForLayout polls again instead of returning at
		// once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // This method schedules the first 5 ms layout poll itself only when startFromActivity
        // returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))	
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a real size. It then runs afterFirstLayout on
	 * whichever instance is mostCurrent at that moment.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet, so the poll is posted
			// again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the measured pixel size into the layout params, so views loaded later are
			// sized against a stable parent.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while layout was pending. In that case the
        // stale one stops here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.zalsalor.connect", "com.zalsalor.connect.viewnotifications");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter before this instance's views are created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.zalsalor.connect.viewnotifications", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals first, then the globals event (which runs _globals). This order means
        // the wrapper fields exist before activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (viewnotifications) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have let another instance become mostCurrent. If so, the resume
		// steps for this instance are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (viewnotifications) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Reached through reflection. It rebuilds the options menu, so items added with
				// addMenuItem during activity_create are shown.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items are only collected here. onCreateOptionsMenu turns them into real menu entries.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only if a handler for its click exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When a hook reports that it handled the menu, the B4A items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false tells Android not to show a menu at all.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul. A click raises "<name>_click" with the
			// item title as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The item id that this method treats as the action bar home button: it raises
    // activity_actionbarhomeclick and consumes the selection.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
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
       // The event is raised only when the sub exists, so focus changes cost nothing otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the sender, so a shared handler can tell which item was
			// clicked.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return viewnotifications.class;
	}
	@Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Checked once per instance and cached in the Boolean field.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, back is consumed at once and handled on a later handler turn.
			// The decision whether to finish happens after onKeyDown has returned.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled synchronously. If the sub returns false, the key falls
				// through to Android's default handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means the sub consumed the key. A false result for back
			// finishes the activity here.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as for key down: only an explicit false from activity_keyup lets the key
			// reach the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls see the newest one and not the one
		// that first started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has run has no B4A activity to notify, so nothing is
        // raised.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Closes any open message boxes before activity_pause runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (viewnotifications) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (viewnotifications) Pause event (activity is not paused). **");
        // The UserClosed argument is isFinishing(): true when the activity is being finished,
        // false when it is only going to the background.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Clearing mostCurrent here makes ResumeMessage and the static subs ignore this instance
        // until onResume sets it again.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Remembered weakly, so a later onCreate can finish this instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            // The resume event is posted instead of raised directly, so it runs after onResume
            // returns. ResumeMessage checks again that this instance is still current.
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
        public void run() {
            viewnotifications mc = mostCurrent;
            // Skips the event if another instance became current, or this one was paused, before
            // the posted message ran.
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (viewnotifications) Resume **");
            // setActivityPaused or the log call may have changed mostCurrent, so it is checked a
            // second time before raising.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, 
	      android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and creates fresh wrapper objects for this
		// instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // The loop assumes both arrays have the same length.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            // Raises one activity_permissionresult event for each permission, with its name and
            // whether it was granted.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public static void initializeProcessGlobals() {
		try {
			// Runs main's initializeProcessGlobals through reflection. Any failure is rethrown
			// unchecked, so a create cannot go on with globals that were not set up.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}
/**
 * Loads the layout, sets up the web-call helper, gets credentials, fills both spinners for the
 * current month and year, requests that month's messages and builds the contact list. It returns
 * early, after finishing the activity, when stored credentials are missing.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
String _dtstart = "";
String _dtend = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _credentials = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
byte[] _baseusername = null;
byte[] _basepassword = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
int _i = 0;
int _addyear = 0;
viewnotifications._contactdetails _temp = null;
mostCurrent._activity.LoadLayout("ViewNotifications",mostCurrent.activityBA);
// "WebCalls1" is the event prefix. It routes the helper's results to
// _webcalls1_messagelistreceived and _webcalls1_messageread.
mostCurrent._webcalls._initialize(processBA,"ViewNotifications","WebCalls1");
// Credentials already held by main are used first. Only when either of them is empty is the
// database read.
if ((mostCurrent._main._username).equals("") == false && (mostCurrent._main._password).equals("") == false) { 
mostCurrent._webcalls._username = mostCurrent._main._username;
mostCurrent._webcalls._password = mostCurrent._main._password;
 }else {
// Opens bidtrackcred.db in the internal directory. The False argument means the file is not
// created when it is missing.
_sqlmain.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bidtrackcred.db",anywheresoftware.b4a.keywords.Common.False);
_credentials = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_credentials = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sqlmain.ExecQuery("SELECT Username, Password FROM Cred"));
// Only the first row of Cred is read.
_credentials.setPosition((int) (0));
if (_credentials.GetString("UserName")!= null && (_credentials.GetString("UserName")).equals("") == false) {
if (_credentials.GetString("Password")!= null && (_credentials.GetString("Password")).equals("") == false) {
_su = new anywheresoftware.b4a.objects.StringUtils();
// Both columns are stored base64-encoded. They are decoded to bytes and then to UTF-8 strings.
_baseusername = _su.DecodeBase64(_credentials.GetString("UserName"));
_basepassword = _su.DecodeBase64(_credentials.GetString("Password"));
_username = mostCurrent._conv.StringFromBytes(_baseusername,"UTF8");
_password = mostCurrent._conv.StringFromBytes(_basepassword,"UTF8");
mostCurrent._webcalls._username = _username;
mostCurrent._webcalls._password = _password;
// Writing the values back to main means the next screen that checks main finds them without
// another database read.
mostCurrent._main._username = _username;
mostCurrent._main._password = _password;
 }else {
// A stored username with an empty or null password finishes the screen. The cursor and database
// are closed before the early return.
mostCurrent._activity.Finish();
_credentials.Close();
_sqlmain.Close();
return "";
 };
 }else {
mostCurrent._activity.Finish();
_credentials.Close();
_sqlmain.Close();
return "";
 };
// On success, the cursor and database are closed before the date work begins.
_credentials.Close();
_sqlmain.Close();
 };
// DateParse and Date both use this global format, so the start date comes out as the first of the
// current month in yyyy/MM/dd.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd");
_dtstart = "";
_dtend = "";
_dtstart = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"/01"));
// first day of the following month, as ticks
_dtend = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"/01"),(int) (0),(int) (+1),(int) (0)));
// last day of the current month at 23:59
_dtend = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.Add((long)(Double.parseDouble(_dtend)),(int) (0),(int) (0),(int) (-1))))))+" 23:59";
// Fixed month names. Their position plus one is the month number used by the range-building subs.
mostCurrent._spmonthselect.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("January"),(Object)("February"),(Object)("March"),(Object)("April"),(Object)("May"),(Object)("June"),(Object)("July"),(Object)("August"),(Object)("September"),(Object)("October"),(Object)("November"),(Object)("December")}));
// GetMonth is 1-based and the spinner is 0-based, so month 7 selects index 6.
mostCurrent._spmonthselect.setSelectedIndex((int) (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())-1));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Alpha 0 makes the spinner background transparent. The second argument is a corner radius of 0.
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (20),(int) (37),(int) (80)),(int) (0));
mostCurrent._spmonthselect.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// The dropdown list itself gets an opaque grey background.
mostCurrent._spmonthselect.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (169),(int) (169),(int) (169)));
_i = 0;
_addyear = 0;
// The year spinner starts with the current year at index 0.
_addyear = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._spyearselect.Add(BA.NumberToString(_addyear));
{
final int step24 = 1;
final int limit24 = (int) (49);
// Adds the 49 previous years in descending order, for 50 entries in all.
for (_i = (int) (1); (step24 > 0 && _i <= limit24) || (step24 < 0 && _i >= limit24); _i = ((int)(0 + _i + step24))) {
mostCurrent._spyearselect.Add(BA.NumberToString((_addyear-_i)));
 }
};
mostCurrent._spyearselect.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._spyearselect.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (169),(int) (169),(int) (169)));
// Requests the current month's messages. The result arrives later through
// _webcalls1_messagelistreceived.
mostCurrent._webcalls._getmessagelist(_dtstart,_dtend);
// Contacts are added in order, and the tap handler offers a call to the first contact whose Number
// appears in a message.
mostCurrent._contactlist.Initialize();
_temp = new _contactdetails();
_temp.Description = "Examplecorp Emergency";
_temp.Number = "0860000001";
mostCurrent._contactlist.Add((Object)(_temp));
_temp = new _contactdetails();
_temp.Description = "Customer Care";
_temp.Number = "0800000002";
mostCurrent._contactlist.Add((Object)(_temp));
_temp = new _contactdetails();
_temp.Description = "Sales";
_temp.Number = "0310000003";
mostCurrent._contactlist.Add((Object)(_temp));
return "";
}
/**
 * Nothing is saved on pause. activity_resume rebuilds the list from the spinner selection.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * On back, asks main to refresh its notification badge once it is next resumed, then finishes this
 * screen.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._main.getObject()),"RefreshNotificationBadge");
mostCurrent._activity.Finish();
 };
// Always false. For back, HandleKeyDelayed.runDirectly then calls finish() as well; other keys go
// to Android's default handling.
return false;
}
public static String  _activity_resume() throws Exception{
// Recorded on firebasemessaging under the name "ViewNotifications" while this screen is in the
// foreground.
mostCurrent._firebasemessaging._currentactivityname = "ViewNotifications";
// The old rows are cleared at once, so stale entries do not show while the reload request is
// pending.
mostCurrent._svcontent.getPanel().RemoveAllViews();
_reloadmessagelistglobal();
return "";
}
public static String  _btnback_click() throws Exception{
// Same exit path as the back key: a badge refresh in main is queued, then this screen finishes.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._main.getObject()),"RefreshNotificationBadge");
mostCurrent._activity.Finish();
return "";
}
public static void  _btnmessage_click() throws Exception{
// Starts the state machine at state 0. The parent argument is null.
ResumableSub_btnMessage_Click rsub = new ResumableSub_btnMessage_Click(null);
rsub.resume(processBA, null);
}
// Runs btnMessage_Click as a state machine so the message dialogs can be awaited asynchronously.
public static class ResumableSub_btnMessage_Click extends BA.ResumableSub {
public ResumableSub_btnMessage_Click(viewnotifications parent) {
this.parent = parent;
}
viewnotifications parent;
ButtonWrapper _send = null;
notificationcalls._messageitem _temp = null;
viewnotifications._contactdetails _contact = null;
int _result = 0;
IntentWrapper _i = null;
/**
 * Iteration state for the For Each over _contactlist. It is kept in fields so it survives the
 * returns made while a dialog is awaited.
 */
BA.IterableList group16;
int index16;
int groupLen16;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
state = 1;
_send = new ButtonWrapper();
// The sender is the transparent button over a row. Its Tag holds the row's index in
// _webcalls._messagelist.
_send = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)));
_temp = (notificationcalls._messageitem)(mostCurrent._webcalls._messagelist.Get((int)(BA.ObjectToNumber(_send.getTag()))));
Common.LogImpl("810420229",_temp.MessageTime,0);
break;

case 1:
// From here on, an exception sends the machine to state 33, which logs it and ends the sub.
state = 34;
catchState = 33;
state = 3;
break;

case 3:
state = 4;
catchState = 33;
break;

case 4:
state = 31;
// Source "T" opens timedlockacknowledge and "M" opens unlockprompt. Any other source shows a
// dialog.
if ((_temp.Source).equals("T")) { 
state = 6;
}else if((_temp.Source).equals("M")) { 
state = 8;
}else {
state = 10;
}
break;

case 6:
state = 31;
mostCurrent._timedlockacknowledge._vehicledescription = _temp.VehicleDescription;
mostCurrent._timedlockacknowledge._vehicleid = _temp.VehicleId;
// The target activity's vehicle fields are set before it starts, so its own create can read them.
// The message is marked read straight away.
Common.StartActivity(processBA,(Object)(mostCurrent._timedlockacknowledge.getObject()));
mostCurrent._webcalls._setmessageread(_temp.MessageId);
break;

case 8:
state = 31;
mostCurrent._unlockprompt._vehicledescription = _temp.VehicleDescription;
mostCurrent._unlockprompt._vehicleid = _temp.VehicleId;
Common.StartActivity(processBA,(Object)(mostCurrent._unlockprompt.getObject()));
mostCurrent._webcalls._setmessageread(_temp.MessageId);
break;

case 10:
state = 11;
break;

case 11:
state = 26;
// Walks the contacts in list order, looking for one whose Number occurs in the message text.
group16 = mostCurrent._contactlist;
index16 = 0;
groupLen16 = group16.getSize();
state = 35;
break;

case 13:
state = 14;
break;

case 14:
state = 25;
// A plain substring test: a message containing "0800000002" matches the Customer Care entry.
if (_temp.Message.contains(_contact.Number)) { 
state = 16;
}
break;

case 16:
state = 17;
// Ok is the positive button and the contact's number is the negative button text. The cancel text
// is empty, so only two buttons appear.
Common.Msgbox2Async(BA.ObjectToCharSequence(_temp.Message),BA.ObjectToCharSequence("Notification at "+_temp.MessageTime),"Ok","",_contact.Number,(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null)),processBA,true);
Common.WaitFor("msgbox_result", processBA, this, null);
state = 37;
return;

case 17:
state = 24;
// Positive only marks the message read. Negative also marks it read and dials the number. Any
// other result does nothing.
if (_result==Common.DialogResponse.POSITIVE) { 
state = 19;
}else if(_result==Common.DialogResponse.NEGATIVE) { 
state = 21;
}else {
state = 23;
}
break;

case 19:
state = 24;
mostCurrent._webcalls._setmessageread(_temp.MessageId);
// Returning without a pending WaitFor ends the sub, so the remaining contacts are not checked.
return;

case 21:
state = 24;
mostCurrent._webcalls._setmessageread(_temp.MessageId);
_i = new IntentWrapper();
// ACTION_VIEW with a tel: URI opens the dialer with the number already entered; it does not place
// the call.
_i.Initialize("android.intent.action.VIEW","tel:"+_contact.Number);
Common.StartActivity(processBA,(Object)(_i.getObject()));
return;

case 23:
state = 24;
return;

case 24:
state = 25;
break;

case 25:
state = 36;
break;

case 26:
state = 27;
// Reached only after every contact failed to match, when the loop ends at state 26.
Common.MsgboxAsync(BA.ObjectToCharSequence(_temp.Message),BA.ObjectToCharSequence("Notification at "+_temp.MessageTime),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
state = 38;
return;

case 27:
state = 30;
// Only the positive button marks the message read. Dismissing it another way leaves it unread.
if (_result==Common.DialogResponse.POSITIVE) { 
state = 29;
}
break;

case 29:
state = 30;
mostCurrent._webcalls._setmessageread(_temp.MessageId);
break;

case 30:
state = 31;
break;

case 31:
state = 34;
break;

case 33:
state = 34;
catchState = 0;
// Logs the exception stored by the catch block below, then falls through to the end state.
Common.LogImpl("810420275",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 34:
state = -1;
catchState = 0;
break;

case 35:
state = 26;
// While contacts remain, the next one is loaded and tested. Otherwise the state stays 26 and the
// plain dialog is shown.
if (index16 < groupLen16) {
state = 13;
_contact = (viewnotifications._contactdetails)(group16.Get(index16));
}
break;

case 36:
state = 35;
// Advances to the next contact after one did not match.
index16++;
break;

case 37:
state = 17;
// WaitFor passes the dialog response as the first element of result.
_result = (Integer) result[0];
break;

case 38:
state = 27;
_result = (Integer) result[0];
break;
            }
        }
        catch (Exception e) {
            // Outside the try region no handler is set, so the exception goes up to the caller.
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                // Saves the exception so that state 33 can read it through LastException.
                processBA.setLastException(e);
            }
        }
    }
}
}
/**
 * The target event for WaitFor("msgbox_result"). The response goes to the waiting resumable sub,
 * so this body stays empty.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _globals() throws Exception{
// Runs on every activity create, so each instance gets new wrappers. Layout loading then attaches
// the designer views to them.
mostCurrent._webcalls = new notificationcalls();
mostCurrent._conv = new ByteConverter();
_username = "";
_password = "";
mostCurrent._svcontent = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lblnodata = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spmonthselect = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spyearselect = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._contactlist = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Rebuilds the date range from the current spinner selections and requests that range. The three
 * subs below build the range the same way.
 */
public static String  _loadmessagelistfromdifferentactivity() throws Exception{
String _dtstart = "";
String _dtend = "";
String _monthselect = "";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd");
_dtstart = "";
_dtend = "";
_monthselect = "";
// The 0-based spinner index becomes a 1-based month: index 1 gives "2".
_monthselect = BA.NumberToString(mostCurrent._spmonthselect.getSelectedIndex()+1);
// The start is the first day of the selected year and month, written back out in yyyy/MM/dd.
_dtstart = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._spyearselect.getSelectedItem()+"/"+_monthselect+"/01"));
// One month after the first of the selected month, as ticks. For month 4 this is the first of
// month 5.
_dtend = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._spyearselect.getSelectedItem()+"/"+_monthselect+"/01"),(int) (0),(int) (1),(int) (0)));
// One day before that tick value, the day of month gives the last day: 30 for month 4. The end
// becomes that date at 23:59.
_dtend = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._spyearselect.getSelectedItem()+"/"+_monthselect+"/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.Add((long)(Double.parseDouble(_dtend)),(int) (0),(int) (0),(int) (-1))))))+" 23:59";
mostCurrent._webcalls._getmessagelist(_dtstart,_dtend);
return "";
}
public static String  _process_globals() throws Exception{
_sqlmain = new SQL();
return "";
}
public static String  _reloadmessagelistglobal() throws Exception{
// Requests the list only after activity_create has initialized _webcalls. Before that, the
// spinners are not filled yet either.
if (mostCurrent._webcalls.IsInitialized()) { 
_loadmessagelistfromdifferentactivity();
 };
return "";
}
/**
 * Changing the month reloads the list for the newly selected month and year.
 */
public static String  _spmonthselect_itemclick(int _position,Object _value) throws Exception{
String _dtstart = "";
String _dtend = "";
String _monthselect = "";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd");
_dtstart = "";
_dtend = "";
_monthselect = "";
_monthselect = BA.NumberToString(mostCurrent._spmonthselect.getSelectedIndex()+1);
_dtstart = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._spyearselect.getSelectedItem()+"/"+_monthselect+"/01"));
_dtend = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._spyearselect.getSelectedItem()+"/"+_monthselect+"/01"),(int) (0),(int) (1),(int) (0)));
_dtend = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._spyearselect.getSelectedItem()+"/"+_monthselect+"/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.Add((long)(Double.parseDouble(_dtend)),(int) (0),(int) (0),(int) (-1))))))+" 23:59";
mostCurrent._webcalls._getmessagelist(_dtstart,_dtend);
return "";
}
/**
 * Changing the year reloads the list for the selected month in the new year.
 */
public static String  _spyearselect_itemclick(int _position,Object _value) throws Exception{
String _dtstart = "";
String _dtend = "";
String _monthselect = "";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd");
_dtstart = "";
_dtend = "";
_monthselect = "";
_monthselect = BA.NumberToString(mostCurrent._spmonthselect.getSelectedIndex()+1);
_dtstart = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._spyearselect.getSelectedItem()+"/"+_monthselect+"/01"));
_dtend = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._spyearselect.getSelectedItem()+"/"+_monthselect+"/01"),(int) (0),(int) (1),(int) (0)));
_dtend = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._spyearselect.getSelectedItem()+"/"+_monthselect+"/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.Add((long)(Double.parseDouble(_dtend)),(int) (0),(int) (0),(int) (-1))))))+" 23:59";
mostCurrent._webcalls._getmessagelist(_dtstart,_dtend);
return "";
}
/**
 * Rebuilds the scroll panel from _webcalls._messagelist, or shows the no-data label when the list
 * is empty. Rows are stacked with _ypos, which holds the top of the next row.
 */
public static String  _webcalls1_messagelistreceived() throws Exception{
notificationcalls._messageitem _temp = null;
anywheresoftware.b4a.objects.LabelWrapper _messagetime = null;
anywheresoftware.b4a.objects.LabelWrapper _mes = null;
anywheresoftware.b4a.objects.ButtonWrapper _trans = null;
anywheresoftware.b4a.objects.PanelWrapper _ph = null;
anywheresoftware.b4a.objects.LabelWrapper _read = null;
anywheresoftware.b4a.objects.PanelWrapper _line = null;
anywheresoftware.b4a.objects.PanelWrapper _cline = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _cd2 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd3 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd4 = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _cd5 = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sl = null;
int _i = 0;
int _ypos = 0;
long _dt = 0L;
anywheresoftware.b4a.objects.StringUtils _su = null;
mostCurrent._lblnodata.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svcontent.getPanel().RemoveAllViews();
if (mostCurrent._webcalls._messagelist.getSize()==0) { 
mostCurrent._lblnodata.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._lblnodata.setVisible(anywheresoftware.b4a.keywords.Common.False);
_temp = new notificationcalls._messageitem();
_messagetime = new anywheresoftware.b4a.objects.LabelWrapper();
_mes = new anywheresoftware.b4a.objects.LabelWrapper();
_trans = new anywheresoftware.b4a.objects.ButtonWrapper();
_ph = new anywheresoftware.b4a.objects.PanelWrapper();
_read = new anywheresoftware.b4a.objects.LabelWrapper();
_cline = new anywheresoftware.b4a.objects.PanelWrapper();
_line = new anywheresoftware.b4a.objects.PanelWrapper();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd2 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_cd3 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd5 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_cd4 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_i = 0;
_ypos = 0;
// Transparent with a 10 dip corner radius. Used as the button's normal background, so the row's
// own colour shows through.
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// A translucent white-to-blue vertical gradient, shown only while a row is pressed.
_cd2.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (78),(int) (203),(int) (255))});
_cd2.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_cd3.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,(int) (20));
// Opaque peach fill for unread messages that need action, with a corner radius of 20.
_cd4.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (228),(int) (199)),(int) (20));
// A translucent diagonal white-to-grey gradient used as the background of read rows.
_cd5.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TL_BR"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (150),(int) (150),(int) (150))});
_cd5.setCornerRadius((float) (20));
_sl = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
{
final int step42 = 1;
// An empty list never reaches here, so the limit is at least 0.
final int limit42 = (int) (mostCurrent._webcalls._messagelist.getSize()-1);
for (_i = (int) (0); (step42 > 0 && _i <= limit42) || (step42 < 0 && _i >= limit42); _i = ((int)(0 + _i + step42))) {
_temp = (notificationcalls._messageitem)(mostCurrent._webcalls._messagelist.Get(_i));
// The wrapper objects are reused, but Initialize creates a new view on each pass, so each row gets
// its own views.
_ph.Initialize(mostCurrent.activityBA,"");
_messagetime.Initialize(mostCurrent.activityBA,"");
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd");
// MessageTime is split at its first space: the part before it is parsed with yyyy/MM/dd and the
// rest as the time.
_dt = anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(_temp.MessageTime.substring((int) (0),_temp.MessageTime.indexOf(" ")),_temp.MessageTime.substring(_temp.MessageTime.indexOf(" ")));
// Switches the global format for display: short weekday, day, short month, two-digit year after an
// apostrophe, "at" and 24-hour time. Other subs set yyyy/MM/dd again before parsing.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("EEE, d MMM ''yy 'at' HH:mm");
_messagetime.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date(_dt)));
_mes.Initialize(mostCurrent.activityBA,"");
_mes.setText(BA.ObjectToCharSequence(_temp.Message));
// Messages over 100 characters are cut to their first 40 characters, trimmed, plus "...". Those of
// 41 to 100 characters are shown in full.
if (_mes.getText().length()>100) { 
_mes.setText(BA.ObjectToCharSequence(_mes.getText().substring((int) (0),(int) (40)).trim()+"..."));
 };
_line.Initialize(mostCurrent.activityBA,"");
_line.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (180),(int) (180),(int) (180)));
// Every row button raises btnMessage_Click. The tag is the loop index, which maps back into
// _messagelist when tapped.
_trans.Initialize(mostCurrent.activityBA,"btnMessage");
_trans.setTag((Object)(_i));
_sl.Initialize();
// The pressed state is added first, so it takes precedence over the enabled state while the row is
// touched.
_sl.AddState(_sl.State_Pressed,(android.graphics.drawable.Drawable)(_cd2.getObject()));
_sl.AddState(_sl.State_Enabled,(android.graphics.drawable.Drawable)(_cd.getObject()));
_trans.setBackground((android.graphics.drawable.Drawable)(_sl.getObject()));
_cline.Initialize(mostCurrent.activityBA,"");
_mes.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_messagetime.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_cline.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_read.Initialize(mostCurrent.activityBA,"");
_read.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_read.setTextSize((float) (8));
_read.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD+anywheresoftware.b4a.keywords.Common.Typeface.STYLE_ITALIC));
_su = new anywheresoftware.b4a.objects.StringUtils();
// The row is added to the panel first, so _ph.getWidth() below returns this width: the scroll view
// width minus 28 dip.
mostCurrent._svcontent.getPanel().AddView((android.view.View)(_ph.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),_ypos,(int) (mostCurrent._svcontent.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// The MessageRead check is case-insensitive: "no" and "NO" both count as unread.
if (_temp.MessageRead.equalsIgnoreCase("NO")) { 
_mes.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_messagetime.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_cline.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_ph.AddView((android.view.View)(_messagetime.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),(int) (_ph.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// Unread messages whose Source is "M" or "T" are flagged "ACTION REQ." on peach; other unread ones
// show "UNREAD" on white.
if ((_temp.Source).equals("M") || (_temp.Source).equals("T")) { 
_ph.setBackground((android.graphics.drawable.Drawable)(_cd4.getObject()));
_read.setText(BA.ObjectToCharSequence("ACTION REQ."));
_read.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
_ph.setBackground((android.graphics.drawable.Drawable)(_cd3.getObject()));
_read.setText(BA.ObjectToCharSequence("UNREAD"));
_read.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
_messagetime.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(_messagetime.getObject()),BA.ObjectToCharSequence(_messagetime.getText())));
 }else {
_read.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_read.setText(BA.ObjectToCharSequence("READ"));
_ph.setBackground((android.graphics.drawable.Drawable)(_cd5.getObject()));
// For read rows the time label is 80 dip narrower than for unread ones, which leaves room for the
// READ label.
_ph.AddView((android.view.View)(_messagetime.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),(int) (_ph.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (108))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_messagetime.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(_messagetime.getObject()),BA.ObjectToCharSequence(_messagetime.getText())));
 };
_ph.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_ph.AddView((android.view.View)(_read.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),(int) (_ph.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_read.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(_read.getObject()),BA.ObjectToCharSequence(_read.getText())));
// The status label's bottom is aligned with the bottom of the time label. Its bottom-right gravity
// puts the text in the corner.
_read.setTop((int) (_messagetime.getTop()+_messagetime.getHeight()-_read.getHeight()));
// A 1 dip divider 7 dip below the time label's measured height. A 20 px time label puts it at 27
// px.
_ph.AddView((android.view.View)(_cline.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),(int) (_messagetime.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7))),(int) (_ph.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// The message body sits 6 dip below the divider. Its 20 dip height is only a placeholder until the
// measurement below.
_ph.AddView((android.view.View)(_mes.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_cline.getTop()+_cline.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),(int) (_ph.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_mes.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(_mes.getObject()),BA.ObjectToCharSequence(_mes.getText())));
// The row height follows the measured text. At density 1, a body starting at 34 px with a height
// of 40 ends the row at 82.
_ph.setHeight((int) (_mes.getTop()+_mes.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
// Added last and covering the whole row, so the transparent button sits on top and receives every
// tap.
_ph.AddView((android.view.View)(_trans.getObject()),(int) (0),(int) (0),_ph.getWidth(),_ph.getHeight());
// The next row starts 2% of the activity height below this one.
_ypos = (int) (_ph.getTop()+_ph.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.0),mostCurrent.activityBA));
}
};
// Sets the inner panel height to the total stacked height, so the scroll view can reach the last
// row.
mostCurrent._svcontent.getPanel().setHeight(_ypos);
 };
return "";
}
public static String  _webcalls1_messageread() throws Exception{
String _dtstart = "";
String _dtend = "";
String _monthselect = "";
// After a successful mark-read, the same month is reloaded, so the row changes from UNREAD or
// ACTION REQ. to READ.
if (mostCurrent._webcalls._messageread) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd");
_dtstart = "";
_dtend = "";
_monthselect = "";
_monthselect = BA.NumberToString(mostCurrent._spmonthselect.getSelectedIndex()+1);
_dtstart = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._spyearselect.getSelectedItem()+"/"+_monthselect+"/01"));
_dtend = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._spyearselect.getSelectedItem()+"/"+_monthselect+"/01"),(int) (0),(int) (1),(int) (0)));
_dtend = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._spyearselect.getSelectedItem()+"/"+_monthselect+"/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.Add((long)(Double.parseDouble(_dtend)),(int) (0),(int) (0),(int) (-1))))))+" 23:59";
mostCurrent._webcalls._getmessagelist(_dtstart,_dtend);
 };
return "";
}

/**
 * One entry of _contactlist: a label and a number searched for in message text.
 */
public static class _contactdetails{
public boolean IsInitialized;
public String Description;
public String Number;
/**
 * Marks the record as initialized and sets both strings to empty.
 */
public void Initialize() {
IsInitialized = true;
Description = "";
Number = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
