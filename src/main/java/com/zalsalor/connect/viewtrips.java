/*
 * Runs the trips screen of the app: a vehicle list, a per-day trip list with business/private
 * switches, a trip detail view in a web view, a work-hours editor, a monthly business/private
 * kilometre summary, and saved points that can be added, renamed or deleted. Almost every action
 * calls a method on the shared _webcalls object, and the replies come back through the
 * _webcalls1_* subs, which redraw panels from lists held on that object. Which panel is showing is
 * tracked in the static _previousscreen, so the Back key can step back one panel at a time.
 * Dialog-driven actions run as ResumableSub state machines that suspend on WaitFor and resume when
 * the dialog result event arrives. The activity lifecycle methods forward Android callbacks into
 * processBA as named events, and the static subs reach views through mostCurrent.
 */
package com.zalsalor.connect;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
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
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Lifecycle glue and event subs share one process-wide BA (processBA) and static selection fields,
 * so the state below outlives any single instance of the activity; views live on whichever
 * instance mostCurrent points to.
 */
public class viewtrips extends Activity implements B4AActivity {
    /**
     * These statics are cleared in _globals, but every request and URL in this file reads
     * main._username and main._password instead.
     */
    public static String _password = "";
    public static Phone _phone;
    /**
     * Names the panel the Back key returns to: "ViewTrips" goes back to the trip list,
     * "ViewVehicles" to the vehicle list, "ShowVehicle" closes the point editor, "ViewWorkHours"
     * closes the hours editor, and "" is not handled, so Back then closes the activity.
     */
    public static String _previousscreen = "";
    public static RuntimePermissions _rp;
    /**
     * Holds the day whose trips are listed, copied from _lbldate in yyyy/MM/dd form; _loadtriplist
     * and the business/private refresh handlers send it with _selectedvehicleid.
     */
    public static String _selecteddate = "";
    /**
     * Set from the point picked in the PointsReceived list; cleared by Back, btnBack, delete, and
     * the rename and remove replies, so an empty id means no point is open.
     */
    public static String _selectedpointid = "";
    public static String _selectedpointname = "";
    /**
     * Set when a trip row is opened; _showtrip puts it in the trip map URL, and the add-point flow
     * sends it with the new point name.
     */
    public static String _selectedtripid = "";
    /**
     * Id of the vehicle tapped in the list; trips, work hours, tax summaries, tax reports and the
     * business/private switches all send it.
     */
    public static String _selectedvehicleid = "";
    public static String _selectedvehicletext = "";
    /**
     * Year last chosen in _spyear. _spyear_itemclick compares the new pick with it to decide which
     * month to preselect, then stores the new year.
     */
    public static int _selectedyear;
    public static String _shared = "";
    public static String _username = "";
    /**
     * Stays false until WaitForLayout sees a non-zero layout width; it stops later polling runs
     * from calling afterFirstLayout a second time.
     */
    static boolean afterFirstLayout;
    /**
     * When true, onPause still raises activity_pause but keeps processBA unpaused and does not
     * clear mostCurrent.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * True only until the first activity_create has run in this process; it is passed to that
     * event and controls the one-time SHELL event.
     */
    static boolean isFirst = true;
    /**
     * The instance whose views the static subs draw on. onCreate and onResume set it; onPause
     * clears it unless dontPause is set. Static subs that run while it is null fail on the first
     * view access.
     */
    public static viewtrips mostCurrent;
    /**
     * Weak link to an instance that paused without finishing, so the next onCreate can finish it
     * and leave only one live copy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Created once in onCreate when it is null and reused by every later instance; all events,
     * hooks and WaitFor resumptions go through it.
     */
    public static BA processBA;
    private static boolean processGlobalsRun;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Caches whether an activity_keypress sub exists so the lookup runs once per instance; null
     * means not yet checked. onKeyUpSubExist works the same way.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public SQL _sqlmain = null;
    public ByteConverter _conv = null;
    /**
     * Replaced with a new object in _globals and initialized in _activity_create with event prefix
     * "WebCalls1", which matches the _webcalls1_* subs below; the downloaded lists it exposes are
     * read by index from button tags.
     */
    public bitsfleetcalls _webcalls = null;
    public LabelWrapper _lblheading = null;
    public ListViewWrapper _lvvehicles = null;
    public PanelWrapper _pnlback = null;
    public PanelWrapper _pnlheading = null;
    public LabelWrapper _label1 = null;
    public LabelWrapper _label2 = null;
    public LabelWrapper _label3 = null;
    public PanelWrapper _pnlinfo = null;
    public LabelWrapper _lblselectedvehicle = null;
    /**
     * Trip opened from the list, taken from _webcalls._downloadedtrips; _showtrip reads its
     * EndLocation.
     */
    public bitsfleetcalls._trip _selectedtrip = null;
    public LabelWrapper _lbldate = null;
    public PanelWrapper _pnltrips = null;
    public ListViewWrapper _lvtrips = null;
    public LabelWrapper _lblerror = null;
    /**
     * Shows the map page for the opened trip; _wvpreviewpoint does the same for a selected point.
     */
    public WebViewWrapper _wvtrips = null;
    public ScrollViewWrapper _scvehicles = null;
    public ScrollViewWrapper _sctrips = null;
    public ButtonWrapper _btnaddpoint = null;
    public PanelWrapper _pnleditdelete = null;
    public WebViewWrapper _wvpreviewpoint = null;
    public LabelWrapper _lblselectedpoint = null;
    public PanelWrapper _pnlworkhours = null;
    public ScrollViewWrapper _schours = null;
    public LabelWrapper _lblfreq = null;
    public LabelWrapper _lblstart = null;
    public LabelWrapper _lblend = null;
    public PanelWrapper _pnlrcorner = null;
    public LabelWrapper _lblstarte = null;
    public LabelWrapper _lblende = null;
    public LabelWrapper _lbldays = null;
    public PanelWrapper _pnleditworkhours = null;
    public PanelWrapper _pnltaxreport = null;
    /**
     * Year and month pickers for the tax summary; the month index 0-11 is sent as month number
     * index+1.
     */
    public SpinnerWrapper _spyear = null;
    public SpinnerWrapper _spmonth = null;
    public ScrollViewWrapper _sctaxsummary = null;
    public LabelWrapper _lbltaxwaitmessage = null;
    public ButtonWrapper _btnviewtax = null;
    public main _main = null;
    public starter _starter = null;
    public addvehicle _addvehicle = null;
    public violations _violations = null;
    public viewnotifications _viewnotifications = null;
    public trackvehicle _trackvehicle = null;
    public timedlockacknowledge _timedlockacknowledge = null;
    public unlockprompt _unlockprompt = null;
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

    /**
     * Runs on every creation. It sets up processBA the first time, finishes any leftover instance,
     * installs an empty BALayout and then waits for that layout to be measured before any B4A code
     * runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA is static, so only the first instance in the process builds it and loads the
        // event subs; the device density is set then too, so dip conversions work.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "com.zalsalor.connect",
                    "com.zalsalor.connect.viewtrips")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            // A non-null previousOne is an instance that paused without finishing; finishing it
            // here keeps one live trips screen. The activity != this check stops an instance from
            // finishing itself.
            WeakReference<Activity> previous = previousOne;
            if (previous != null) {
                Activity activity = previous.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (viewtrips).");
                    activity.finish();
                }
            }
        }
        // Marked paused until afterFirstLayout runs, so events are not delivered to views that do
        // not exist yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Clears the link to the old activity BA; afterFirstLayout sets it to the new one once the
        // layout exists.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        // Reset so that the WaitForLayout started below will run the layout setup for this
        // instance.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The same runnable is passed to the starter helper. When the helper returns true, it is
        // posted here with a 5 ms delay and keeps polling until the layout has a width.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Runs once per instance, after the first layout pass. It builds the activity BA, runs the
     * global initializers, raises activity_create and then activity_resume. Without the width
     * check in WaitForLayout, views sized from the activity would be zero.
     */
    private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending; only
        // mostCurrent gets set up.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, processBA, "com.zalsalor.connect", "com.zalsalor.connect.viewtrips");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // Restarts view id numbering, so views created by this instance get fresh ids.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in shell (debug) mode. The SHELL event fires once per process, and CREATE passes
        // the new BAs and activity to the shell before the wrapper is bound again.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "com.zalsalor.connect.viewtrips", processBA, activityBA,
                    _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before activity_create reads them, and _globals must replace
        // the view wrappers before LoadLayout binds them; this order makes both true.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (viewtrips) Create " + (isFirst ? "(first time)" : "") + " **");
        // Runs _activity_create with the first-time flag. isFirst is cleared right after, so later
        // instances get false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create can finish this activity or replace mostCurrent; the resume steps then
        // apply to nothing and are skipped.
        if (this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (viewtrips) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection so the class still loads on API levels below 11. Rebuilding
        // the options menu lets menu items added during activity_create show up.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects the menu items declared by the B4A code. onCreateOptionsMenu turns them into
     * Android items; nothing shows until that runs.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    /**
     * Builds the options menu from menuItems. A hook can take over menu creation by returning
     * true, and a null list gives no menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is only enabled when an activity_actionbarhomeclick sub
            // exists. Reflection keeps this working on platforms without ActionBar, and any
            // failure is only logged.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A true hook result means the hook filled the menu, so the items below are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null) {
                mi.setIcon(bmi.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // addToBar items go in the action bar when there is room, through
                        // reflection for API 11 and up.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lower-cased with the B4A culture so the click raises the sub name
            // the event system looks up, for example "mnuhelp_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up button raises activity_actionbarhomeclick and is consumed here; every other
        // item falls through to the click listeners set when the menu was built.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Lets a hook change items before each display and always returns true, so the menu is always
     * shown.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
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
     * Raised only when a matching sub exists, which avoids a lookup of a missing event on every
     * focus change.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Returns the class object so shared B4A code can refer to this activity without a live
     * instance.
     */
    public static Class<?> getObject() {
        return viewtrips.class;
    }

    /**
     * Key handling order: hooks first, then the activity_keypress sub, then the platform default.
     * A true result from any step consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        // Boxed Boolean, so null means the sub lookup has not run for this instance yet.
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // On API 18 and above, Back is handled later through the handler and consumed now.
            // HandleKeyDelayed calls finish when the sub returns false, so the activity still
            // closes even though this method already returned true.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            // Other keys run the sub at once. A false result lets the platform handle the key; a
            // true or null result consumes it.
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Mirrors onKeyDown for key release. A missing result (null) counts as handled, so only an
     * explicit false reaches the platform default.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Stores the new intent so later getIntent calls see it instead of the launch intent, then
     * lets hooks react.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    /**
     * Pause runs only for the live, laid-out instance. It closes dialogs, raises activity_pause
     * with the finishing flag, and, unless dontPause is set, marks processBA paused and clears
     * mostCurrent.
     */
    @Override
    public void onPause() {
        super.onPause();
        // _activity is null when the pause comes before the first layout finished, so no B4A event
        // can be raised yet.
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        // The log line records the finishing flag as UserClosed, which activity_pause also
        // receives.
        if (!dontPause) {
            BA.LogInfo("** Activity (viewtrips) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (viewtrips) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // Clearing mostCurrent makes static subs and ResumeMessage runs skip this paused instance
        // until onResume sets it again.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A paused instance that is not finishing is kept as previousOne so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    /**
     * Drops the weak link so a destroyed instance is never finished a second time by a later
     * onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    /**
     * activityBA is null until the first layout is done. In that case afterFirstLayout raises the
     * first resume itself; otherwise resume is posted so it runs after the platform finishes
     * resuming.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Forwards the result to processBA, which hands it to whatever started the activity. Hooks get
     * only the request and result codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    /**
     * Raises the globals event, which runs _globals; afterFirstLayout calls it before LoadLayout
     * so new wrappers exist to bind to.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    /**
     * Raises one activity_permissionresult per permission with its name and a granted flag, for
     * example ("android.permission.WRITE_EXTERNAL_STORAGE", true). The tax-report sub waits for
     * this pair.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // The grantResults entry at the same index is compared with PERMISSION_GRANTED; any
            // other value counts as denied.
            Object[] o = {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Process globals are set up through the main module, found by name from the package. Any
     * failure, such as a missing class, is rethrown unchecked and stops activity creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Loads the layout, closes the screen when main has no username or no password, starts the
     * vehicle list request and fills the tax pickers. The vehicle list shows when
     * _webcalls1_vehiclelistreceived runs.
     */
    public static String _activity_create(boolean firstTime) throws Exception {
        mostCurrent._activity.LoadLayout("ViewTrips", mostCurrent.activityBA);
        // Both checks show the same toast. Finish only closes the screen later, so the setup below
        // still runs on the closing activity.
        if (!main._username.equals("")) {
            if (main._password.equals("")) {
                mostCurrent._activity.Finish();
                Common.ToastMessageShow(BA.ObjectToCharSequence("Please add a vehicle"), true);
            }
        } else {
            mostCurrent._activity.Finish();
            Common.ToastMessageShow(BA.ObjectToCharSequence("Please add a vehicle"), true);
        }
        // Registers this module with event prefix "WebCalls1"; the credentials must be copied onto
        // _webcalls before the first request.
        mostCurrent._webcalls._initialize(processBA, "ViewTrips", "WebCalls1");
        mostCurrent._webcalls._username = main._username;
        mostCurrent._webcalls._password = main._password;
        mostCurrent._webcalls._gettripvehicles();
        mostCurrent._lblheading.setText(BA.ObjectToCharSequence("SELECT A VEHICLE"));
        // Alpha 0 makes the spinner background fully transparent, so the colour part has no
        // visible effect; the dropdown list gets an opaque grey.
        ColorDrawable cd = new ColorDrawable();
        cd.Initialize(Colors.ARGB(0, 20, 37, 80), 0);
        mostCurrent._spmonth.setBackground(cd.getObject());
        mostCurrent._spmonth.setDropdownBackgroundColor(Colors.ARGB(255, 169, 169, 169));
        mostCurrent._spyear.setBackground(cd.getObject());
        mostCurrent._spyear.setDropdownBackgroundColor(Colors.ARGB(255, 169, 169, 169));
        // The year list starts at the current year and counts back 49 more, giving 50 entries;
        // index 0 is always the current year, which _btntaxreport_click relies on.
        int currentYear = DateTime.GetYear(DateTime.getNow());
        mostCurrent._spyear.Add(BA.NumberToString(currentYear));
        for (int x = 1; x <= 49; x++) {
            mostCurrent._spyear.Add(BA.NumberToString(currentYear - x));
        }
        mostCurrent._spmonth.AddAll(Common.ArrayToList(new String[]{"January", "February", "March", "April",
                "May", "June", "July", "August", "September", "October", "November", "December"}));
        // GetMonth returns 1-12 and the list is 0-based, so March (3) selects index 2.
        mostCurrent._spmonth.setSelectedIndex(DateTime.GetMonth(DateTime.getNow()) - 1);
        // The year text is parsed as a double and truncated, so an entry such as "2030" gives
        // 2030; this starts the value that _spyear_itemclick compares against.
        _selectedyear = (int) Double.parseDouble(mostCurrent._spyear.getSelectedItem());
        return "";
    }

    /**
     * Steps back one panel based on _previousscreen and returns true when it did. A false return,
     * from any non-Back key or an unknown screen, reaches HandleKeyDelayed, which finishes the
     * activity on Back.
     */
    public static boolean _activity_keypress(int keyCode) throws Exception {
        // switchObjectToInt returns the position of _previousscreen among the listed names, or -1
        // when it matches none. The empty string after the vehicle list gives -1, so Back then
        // closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            switch (BA.switchObjectToInt(_previousscreen, "ViewTrips", "ViewVehicles", "ShowVehicle",
                    "ViewWorkHours")) {
                // From a trip detail, work-hours or tax panel, show the trip list again and hide
                // both overlays; the next Back then returns to the vehicle list.
                case 0:
                    _previousscreen = "ViewVehicles";
                    mostCurrent._pnlback.setVisible(true);
                    mostCurrent._pnlheading.setVisible(true);
                    mostCurrent._pnltrips.setVisible(true);
                    mostCurrent._pnlworkhours.setVisible(false);
                    mostCurrent._pnltaxreport.setVisible(false);
                    return true;
                // From the trip list, go back to the vehicle list; the empty value makes the
                // following Back close the screen.
                case 1:
                    _previousscreen = "";
                    mostCurrent._pnltrips.setVisible(false);
                    mostCurrent._scvehicles.setVisible(true);
                    return true;
                // Closes the point edit/delete panel and clears the point selection, the same as
                // _btnback_click.
                case 2:
                    _previousscreen = "ViewTrips";
                    mostCurrent._pnleditdelete.setVisible(false);
                    _selectedpointid = "";
                    _selectedpointname = "";
                    return true;
                // Closes the hours editor without saving; both time fields go back to the "__:__"
                // placeholder.
                case 3:
                    _previousscreen = "ViewTrips";
                    mostCurrent._pnleditworkhours.setVisible(false);
                    mostCurrent._lblstarte.setText(BA.ObjectToCharSequence("__:__"));
                    mostCurrent._lblende.setText(BA.ObjectToCharSequence("__:__"));
                    return true;
            }
        }
        return false;
    }

    /**
     * Records this screen in firebasemessaging._currentactivityname on every resume.
     */
    public static String _activity_resume() throws Exception {
        firebasemessaging._currentactivityname = "ViewTrips";
        return "";
    }

    /**
     * Opens the hours editor for the Saturday row. The button tag holds "start;end", for example
     * "09:00;13:00", which becomes start 09:00 and end 13:00.
     */
    public static String _btn7_click() throws Exception {
        _previousscreen = "ViewWorkHours";
        String val = BA.ObjectToString(((ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                (Button) Common.Sender(mostCurrent.activityBA))).getTag());
        mostCurrent._pnleditworkhours.setVisible(true);
        mostCurrent._lbldays.setText(BA.ObjectToCharSequence("Saturdays"));
        // The tag must contain ';'; without it indexOf returns -1 and substring throws. Everything
        // before the separator is the start and everything after is the end.
        mostCurrent._lblstarte.setText(BA.ObjectToCharSequence(val.substring(0, val.indexOf(";"))));
        mostCurrent._lblende.setText(BA.ObjectToCharSequence(val.substring(val.indexOf(";") + 1, val.length())));
        // "00:00" on both ends is the stored form of unset hours, so the editor shows the "__:__"
        // placeholders instead.
        if (mostCurrent._lblstarte.getText().equals("00:00") && mostCurrent._lblende.getText().equals("00:00")) {
            mostCurrent._lblstarte.setText(BA.ObjectToCharSequence("__:__"));
            mostCurrent._lblende.setText(BA.ObjectToCharSequence("__:__"));
        }
        return "";
    }

    /**
     * Starts the add-point dialog chain; the ResumableSub runs until its first dialog and then
     * suspends.
     */
    public static void _btnaddpoint_click() throws Exception {
        new ResumableSub_btnAddPoint_Click(null).resume(processBA, null);
    }

    /**
     * Closes the point panel opened from the point list and forgets the selection, so the Back key
     * then leaves the trip view.
     */
    public static String _btnback_click() throws Exception {
        _previousscreen = "ViewTrips";
        mostCurrent._pnleditdelete.setVisible(false);
        _selectedpointid = "";
        _selectedpointname = "";
        return "";
    }

    /**
     * Discards any times picked in the hours editor; nothing is sent, and the next editor open
     * reloads the times from the row's tag.
     */
    public static String _btncancel_click() throws Exception {
        _previousscreen = "ViewTrips";
        mostCurrent._pnleditworkhours.setVisible(false);
        mostCurrent._lblstarte.setText(BA.ObjectToCharSequence("__:__"));
        mostCurrent._lblende.setText(BA.ObjectToCharSequence("__:__"));
        return "";
    }

    /**
     * Starts the date-picker flow, which reloads the trip list for the chosen day.
     */
    public static void _btnchangedate_click() throws Exception {
        new ResumableSub_btnChangeDate_Click(null).resume(processBA, null);
    }

    public static void _btndeletepoint_click() throws Exception {
        new ResumableSub_btnDeletePoint_Click(null).resume(processBA, null);
    }

    public static void _btneditpoint_click() throws Exception {
        new ResumableSub_btnEditPoint_Click(null).resume(processBA, null);
    }

    /**
     * The spinner index is 0-based, so January (index 0) is sent as "1" and December as "12". The
     * PDF bytes arrive in _webcalls1_taxreportreceived.
     */
    public static String _btngeneratepdf_click() throws Exception {
        Common.ToastMessageShow(BA.ObjectToCharSequence("Downloading File..."), false);
        mostCurrent._webcalls._gettaxreport(_selectedvehicleid, mostCurrent._spyear.getSelectedItem(),
                BA.NumberToString(mostCurrent._spmonth.getSelectedIndex() + 1));
        return "";
    }

    /**
     * Closes the screen. onPause then sees isFinishing true, so no previousOne link is kept.
     */
    public static String _btnhome_click() throws Exception {
        mostCurrent._activity.Finish();
        return "";
    }

    /**
     * Returns to the trip list from a trip detail, the same as the first Back case except that the
     * work-hours and tax panels are left as they are.
     */
    public static String _btnlist_click() throws Exception {
        _previousscreen = "ViewVehicles";
        mostCurrent._pnlback.setVisible(true);
        mostCurrent._pnlheading.setVisible(true);
        mostCurrent._pnltrips.setVisible(true);
        return "";
    }

    /**
     * Asks for the saved points; _webcalls1_pointsreceived shows them as a pick list.
     */
    public static String _btnlistpoints_click() throws Exception {
        mostCurrent._webcalls._getpoints();
        return "";
    }

    /**
     * Only clears the two times in the editor; no request is made until Save.
     */
    public static String _btnreset_click() throws Exception {
        mostCurrent._lblstarte.setText(BA.ObjectToCharSequence("__:__"));
        mostCurrent._lblende.setText(BA.ObjectToCharSequence("__:__"));
        return "";
    }

    /**
     * Sends one work-hours rule for the day group shown in _lbldays: "W" for Weekdays, "7" for
     * Saturdays, and an empty code for any other text.
     */
    public static String _btnsave_click() throws Exception {
        String val = "";
        // With both times set, they are sent as shown. The reply triggers
        // _webcalls1_addedworkhoursrule, which reloads the table.
        if (!mostCurrent._lblstarte.getText().equals("__:__") && !mostCurrent._lblende.getText().equals("__:__")) {
            if (mostCurrent._lbldays.getText().equals("Weekdays")) {
                val = "W";
            }
            if (mostCurrent._lbldays.getText().equals("Saturdays")) {
                val = "7";
            }
            mostCurrent._webcalls._addworkhoursrule(_selectedvehicleid, val, mostCurrent._lblstarte.getText(),
                    mostCurrent._lblende.getText());
            mostCurrent._pnleditworkhours.setVisible(false);
            mostCurrent._lblstarte.setText(BA.ObjectToCharSequence("__:__"));
            mostCurrent._lblende.setText(BA.ObjectToCharSequence("__:__"));
            _previousscreen = "ViewTrips";
        } else {
            // With a time left unset, the blank side is sent as "00:00" instead. Start 08:00 with
            // no end sends 08:00 and 00:00, and two blanks send 00:00 twice, which the table shows
            // as unset.
            if (mostCurrent._lbldays.getText().equals("Weekdays")) {
                val = "W";
            }
            if (mostCurrent._lbldays.getText().equals("Saturdays")) {
                val = "7";
            }
            // These writes change the labels themselves, so the value read back for the request is
            // "00:00" rather than the placeholder.
            if (mostCurrent._lblstarte.getText().equals("__:__")) {
                mostCurrent._lblstarte.setText(BA.ObjectToCharSequence("00:00"));
            }
            if (mostCurrent._lblende.getText().equals("__:__")) {
                mostCurrent._lblende.setText(BA.ObjectToCharSequence("00:00"));
            }
            mostCurrent._webcalls._addworkhoursrule(_selectedvehicleid, val, mostCurrent._lblstarte.getText(),
                    mostCurrent._lblende.getText());
            mostCurrent._pnleditworkhours.setVisible(false);
            mostCurrent._lblstarte.setText(BA.ObjectToCharSequence("__:__"));
            mostCurrent._lblende.setText(BA.ObjectToCharSequence("__:__"));
            _previousscreen = "ViewTrips";
        }
        return "";
    }

    /**
     * Opens the tax panel over the trip list and loads the summary for the current month and year;
     * Back from the panel returns to the trip list.
     */
    public static String _btntaxreport_click() throws Exception {
        _previousscreen = "ViewTrips";
        mostCurrent._pnltaxreport.setVisible(true);
        mostCurrent._pnltrips.setVisible(false);
        mostCurrent._sctaxsummary.getPanel().RemoveAllViews();
        // Resetting both spinners each time means the first summary request always asks for the
        // current month. Year index 0 is the current year, as _activity_create builds the list.
        mostCurrent._spmonth.setSelectedIndex(DateTime.GetMonth(DateTime.getNow()) - 1);
        mostCurrent._spyear.setSelectedIndex(0);
        // The reply arrives in _webcalls1_taxmonthreceived or _webcalls1_taxmonthfailed.
        mostCurrent._webcalls._getbusinessprivatekm(_selectedvehicleid, mostCurrent._spyear.getSelectedItem(),
                BA.NumberToString(mostCurrent._spmonth.getSelectedIndex() + 1));
        return "";
    }

    /**
     * Reloads the summary for the picked month and year and shows the wait message.
     */
    public static String _btnviewtax_click() throws Exception {
        mostCurrent._sctaxsummary.getPanel().RemoveAllViews();
        mostCurrent._lbltaxwaitmessage.setVisible(true);
        // The button stays disabled until the received or failed handler turns it back on, so a
        // second request cannot start while one is pending.
        mostCurrent._btnviewtax.setEnabled(false);
        mostCurrent._webcalls._getbusinessprivatekm(_selectedvehicleid, mostCurrent._spyear.getSelectedItem(),
                BA.NumberToString(mostCurrent._spmonth.getSelectedIndex() + 1));
        return "";
    }

    /**
     * Same as _btn7_click for the Weekdays row; the tag must hold "start;end" with a ';'.
     */
    public static String _btnw_click() throws Exception {
        _previousscreen = "ViewWorkHours";
        String val = BA.ObjectToString(((ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                (Button) Common.Sender(mostCurrent.activityBA))).getTag());
        mostCurrent._pnleditworkhours.setVisible(true);
        mostCurrent._lbldays.setText(BA.ObjectToCharSequence("Weekdays"));
        mostCurrent._lblstarte.setText(BA.ObjectToCharSequence(val.substring(0, val.indexOf(";"))));
        mostCurrent._lblende.setText(BA.ObjectToCharSequence(val.substring(val.indexOf(";") + 1, val.length())));
        if (mostCurrent._lblstarte.getText().equals("00:00") && mostCurrent._lblende.getText().equals("00:00")) {
            mostCurrent._lblstarte.setText(BA.ObjectToCharSequence("__:__"));
            mostCurrent._lblende.setText(BA.ObjectToCharSequence("__:__"));
        }
        return "";
    }

    /**
     * Shows the work-hours panel right away, then fills it when _webcalls1_workhoursreceived runs.
     */
    public static String _btnworkhours_click() throws Exception {
        _previousscreen = "ViewTrips";
        mostCurrent._pnlworkhours.setVisible(true);
        mostCurrent._webcalls._getworkhours(_selectedvehicleid);
        return "";
    }

    /**
     * Opens a trip detail from a row button. Its tag is the row index, which is used in both
     * _downloadedtrips and _triptext, so the two lists must stay in the same order and length.
     */
    public static String _buttrip_click() throws Exception {
        _previousscreen = "ViewTrips";
        ButtonWrapper btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                (Button) Common.Sender(mostCurrent.activityBA));
        mostCurrent._pnlback.setVisible(false);
        mostCurrent._pnlheading.setVisible(false);
        mostCurrent._pnltrips.setVisible(false);
        // ObjectToNumber turns the stored tag into a double, and the cast truncates it, so tag 3
        // selects element 3.
        mostCurrent._selectedtrip = (bitsfleetcalls._trip) mostCurrent._webcalls._downloadedtrips.Get((int) BA.ObjectToNumber(btn.getTag()));
        _selectedtripid = mostCurrent._selectedtrip.TripId;
        _showtrip(BA.ObjectToString(mostCurrent._webcalls._triptext.Get((int) BA.ObjectToNumber(btn.getTag()))));
        return "";
    }

    /**
     * Opens the trip list for the tapped vehicle, unless that vehicle is marked Enabled "False".
     * The tag is the vehicle's index in _downloadedvehicles.
     */
    public static String _butvehicle_click() throws Exception {
        ButtonWrapper btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                (Button) Common.Sender(mostCurrent.activityBA));
        bitsfleetcalls._vehicletripfleet selectedVehicle = (bitsfleetcalls._vehicletripfleet) mostCurrent._webcalls._downloadedvehicles.Get((int) BA.ObjectToNumber(btn.getTag()));
        // The text is compared exactly, so only "False" blocks access; any other value lets the
        // user through.
        if (selectedVehicle.Enabled.equals("False")) {
            Common.ToastMessageShow(BA.ObjectToCharSequence(selectedVehicle.Product.trim()
                    + " units to do not have access to this feature"), true);
        } else {
            _previousscreen = "ViewVehicles";
            _selectedvehicleid = selectedVehicle.VehicleId;
            _selectedvehicletext = selectedVehicle.RegNo + " " + selectedVehicle.Description;
            mostCurrent._pnltrips.setVisible(true);
            mostCurrent._scvehicles.setVisible(false);
            // The date format set here is process-wide. _btnchangedate_click later parses _lbldate
            // with it, so it must be set before the label is filled.
            DateTime.setDateFormat("yyyy/MM/dd");
            mostCurrent._lbldate.setText(BA.ObjectToCharSequence(DateTime.Date(DateTime.getNow())));
            // Starts with today's trips; the list is drawn when _webcalls1_tripsreceived runs.
            _selecteddate = mostCurrent._lbldate.getText();
            _loadtriplist();
        }
        return "";
    }

    /**
     * Runs on each activity creation, before LoadLayout. It gives every view field a fresh wrapper
     * for the layout to bind and clears the selection statics, so nothing carries over from an
     * earlier instance.
     */
    public static String _globals() throws Exception {
        mostCurrent._sqlmain = new SQL();
        mostCurrent._conv = new ByteConverter();
        _username = "";
        _password = "";
        mostCurrent._webcalls = new bitsfleetcalls();
        _previousscreen = "";
        mostCurrent._lblheading = new LabelWrapper();
        mostCurrent._lvvehicles = new ListViewWrapper();
        mostCurrent._pnlback = new PanelWrapper();
        mostCurrent._pnlheading = new PanelWrapper();
        mostCurrent._label1 = new LabelWrapper();
        mostCurrent._label2 = new LabelWrapper();
        mostCurrent._label3 = new LabelWrapper();
        mostCurrent._pnlinfo = new PanelWrapper();
        mostCurrent._lblselectedvehicle = new LabelWrapper();
        _selectedvehicleid = "";
        _selectedvehicletext = "";
        _selecteddate = "";
        mostCurrent._selectedtrip = new bitsfleetcalls._trip();
        _selectedtripid = "";
        _selectedpointid = "";
        _selectedpointname = "";
        mostCurrent._lbldate = new LabelWrapper();
        mostCurrent._pnltrips = new PanelWrapper();
        mostCurrent._lvtrips = new ListViewWrapper();
        mostCurrent._lblerror = new LabelWrapper();
        mostCurrent._wvtrips = new WebViewWrapper();
        mostCurrent._scvehicles = new ScrollViewWrapper();
        mostCurrent._sctrips = new ScrollViewWrapper();
        mostCurrent._btnaddpoint = new ButtonWrapper();
        mostCurrent._pnleditdelete = new PanelWrapper();
        mostCurrent._wvpreviewpoint = new WebViewWrapper();
        mostCurrent._lblselectedpoint = new LabelWrapper();
        mostCurrent._pnlworkhours = new PanelWrapper();
        mostCurrent._schours = new ScrollViewWrapper();
        mostCurrent._lblfreq = new LabelWrapper();
        mostCurrent._lblstart = new LabelWrapper();
        mostCurrent._lblend = new LabelWrapper();
        mostCurrent._pnlrcorner = new PanelWrapper();
        mostCurrent._lblstarte = new LabelWrapper();
        mostCurrent._lblende = new LabelWrapper();
        mostCurrent._lbldays = new LabelWrapper();
        mostCurrent._pnleditworkhours = new PanelWrapper();
        mostCurrent._pnltaxreport = new PanelWrapper();
        mostCurrent._spyear = new SpinnerWrapper();
        mostCurrent._spmonth = new SpinnerWrapper();
        mostCurrent._sctaxsummary = new ScrollViewWrapper();
        mostCurrent._lbltaxwaitmessage = new LabelWrapper();
        mostCurrent._btnviewtax = new ButtonWrapper();
        _selectedyear = 0;
        return "";
    }

    public static void _lblende_click() throws Exception {
        new ResumableSub_lblEndE_Click(null).resume(processBA, null);
    }

    public static void _lblstarte_click() throws Exception {
        new ResumableSub_lblStartE_Click(null).resume(processBA, null);
    }

    /**
     * Asks for the trips of the selected vehicle on _selecteddate; both values must already be
     * set.
     */
    public static String _loadtriplist() throws Exception {
        mostCurrent._webcalls._gettrips(_selectedvehicleid, _selecteddate);
        return "";
    }

    /**
     * List-view version of _buttrip_click; the position indexes _downloadedtrips and _triptext the
     * same way.
     */
    public static String _lvtrips_itemclick(int position, Object value) throws Exception {
        _previousscreen = "ViewTrips";
        mostCurrent._pnlback.setVisible(false);
        mostCurrent._pnlheading.setVisible(false);
        mostCurrent._pnltrips.setVisible(false);
        mostCurrent._selectedtrip = (bitsfleetcalls._trip) mostCurrent._webcalls._downloadedtrips.Get(position);
        _selectedtripid = mostCurrent._selectedtrip.TripId;
        _showtrip(BA.ObjectToString(mostCurrent._webcalls._triptext.Get(position)));
        return "";
    }

    /**
     * Builds the process-level helpers (runtime permissions and phone info) and clears _shared.
     */
    public static String _process_globals() throws Exception {
        _rp = new RuntimePermissions();
        _shared = "";
        _phone = new Phone();
        return "";
    }

    /**
     * Fills the trip header and loads the trip map. Each label's height is set from its measured
     * text, so a long end location grows the info panel instead of being clipped.
     */
    public static String _showtrip(String tripText) throws Exception {
        mostCurrent._lblselectedvehicle.setText(BA.ObjectToCharSequence(_selectedvehicletext));
        mostCurrent._label1.setText(BA.ObjectToCharSequence("Trip: " + tripText));
        mostCurrent._label2.setText(BA.ObjectToCharSequence("Ending " + mostCurrent._selectedtrip.EndLocation));
        mostCurrent._label3.setText(BA.ObjectToCharSequence(""));
        mostCurrent._label1.setGravity(Gravity.CENTER_HORIZONTAL);
        mostCurrent._label2.setGravity(Gravity.CENTER_HORIZONTAL);
        mostCurrent._label3.setGravity(Gravity.CENTER_HORIZONTAL);
        StringUtils su = new StringUtils();
        // MeasureMultilineTextHeight uses the label's current width and font, so the text and
        // gravity must be set before measuring.
        mostCurrent._label1.setHeight(su.MeasureMultilineTextHeight(mostCurrent._label1.getObject(),
                BA.ObjectToCharSequence(mostCurrent._label1.getText())));
        mostCurrent._label3.setHeight(su.MeasureMultilineTextHeight(mostCurrent._label3.getObject(),
                BA.ObjectToCharSequence(mostCurrent._label3.getText())));
        mostCurrent._label2.setHeight(su.MeasureMultilineTextHeight(mostCurrent._label2.getObject(),
                BA.ObjectToCharSequence(mostCurrent._label2.getText())));
        // Places _label2 below the taller of _label1 and _label3, with a gap of 4% of the screen
        // width; on a 1080 px wide screen the gap is 43 px. In the first branch it measures from
        // _label1's height alone, which puts it right below _label1 only while _label1 sits at the
        // top.
        if (mostCurrent._label1.getHeight() >= mostCurrent._label3.getHeight()) {
            mostCurrent._label2.setTop(mostCurrent._label1.getHeight()
                    + Common.PerXToCurrent(4.0F, mostCurrent.activityBA));
        } else {
            mostCurrent._label2.setTop(mostCurrent._label3.getTop() + mostCurrent._label3.getHeight()
                    + Common.PerXToCurrent(4.0F, mostCurrent.activityBA));
        }
        // The panel ends 2% of the width below _label2, so it wraps the three labels.
        mostCurrent._pnlinfo.setHeight(mostCurrent._label2.getTop() + mostCurrent._label2.getHeight()
                + Common.PerXToCurrent(2.0F, mostCurrent.activityBA));
        // The user name and password are URL-encoded as UTF-8 so characters such as '&' or '+' do
        // not break the query string.
        mostCurrent._wvtrips.LoadUrl("https://logins.fleetlog.example/mobimap/BitsShowTrip.aspx?tid=" + _selectedtripid
                + "&u=" + java.net.URLEncoder.encode(main._username, "UTF8") + "&p=" + java.net.URLEncoder.encode(main._password, "UTF8"));
        return "";
    }

    /**
     * Reloads the summary whenever a month is picked; the year comes from the current year
     * selection.
     */
    public static String _spmonth_itemclick(int position, Object value) throws Exception {
        mostCurrent._sctaxsummary.getPanel().RemoveAllViews();
        mostCurrent._lbltaxwaitmessage.setVisible(true);
        mostCurrent._webcalls._getbusinessprivatekm(_selectedvehicleid, mostCurrent._spyear.getSelectedItem(),
                BA.NumberToString(mostCurrent._spmonth.getSelectedIndex() + 1));
        return "";
    }

    /**
     * Choosing a year at or after the previous pick preselects January, and an earlier year
     * preselects December. Going from year N to N-1 shows December of N-1. The comparison must run
     * before _selectedyear is updated.
     */
    public static String _spyear_itemclick(int position, Object value) throws Exception {
        if (BA.ObjectToNumber(value) >= _selectedyear) {
            mostCurrent._spmonth.setSelectedIndex(0);
        } else {
            mostCurrent._spmonth.setSelectedIndex(11);
        }
        _selectedyear = (int) BA.ObjectToNumber(value);
        mostCurrent._sctaxsummary.getPanel().RemoveAllViews();
        mostCurrent._lbltaxwaitmessage.setVisible(true);
        mostCurrent._webcalls._getbusinessprivatekm(_selectedvehicleid, mostCurrent._spyear.getSelectedItem(),
                BA.NumberToString(mostCurrent._spmonth.getSelectedIndex() + 1));
        return "";
    }

    public static void _swbusipriv_click() throws Exception {
        new ResumableSub_swBusiPriv_Click(null).resume(processBA, null);
    }

    /**
     * Once the server confirms a new rule, the hours table is requested again so the saved values
     * appear.
     */
    public static String _webcalls1_addedworkhoursrule() throws Exception {
        mostCurrent._webcalls._getworkhours(_selectedvehicleid);
        return "";
    }

    /**
     * After the server removes a point, the edit panel is closed and the selection cleared.
     * _btndeletepoint's flow already did this locally, so running it twice does no harm.
     */
    public static String _webcalls1_pointremoved() throws Exception {
        _previousscreen = "ViewTrips";
        mostCurrent._pnleditdelete.setVisible(false);
        _selectedpointid = "";
        _selectedpointname = "";
        return "";
    }

    public static String _webcalls1_pointrenamed() throws Exception {
        _previousscreen = "ViewTrips";
        mostCurrent._pnleditdelete.setVisible(false);
        _selectedpointid = "";
        _selectedpointname = "";
        return "";
    }

    public static void _webcalls1_pointsreceived() throws Exception {
        new ResumableSub_WebCalls1_PointsReceived(null).resume(processBA, null);
    }

    /**
     * After a trip is switched to business or private, the day's trip list is reloaded so the
     * switch image and text match the server.
     */
    public static String _webcalls1_settripbusiness() throws Exception {
        mostCurrent._webcalls._gettrips(_selectedvehicleid, _selecteddate);
        return "";
    }

    public static String _webcalls1_settripprivate() throws Exception {
        mostCurrent._webcalls._gettrips(_selectedvehicleid, _selecteddate);
        return "";
    }

    /**
     * Hides the wait message, clears old rows and turns the view button back on, so the user can
     * retry.
     */
    public static String _webcalls1_taxmonthfailed() throws Exception {
        mostCurrent._lbltaxwaitmessage.setVisible(false);
        mostCurrent._sctaxsummary.getPanel().RemoveAllViews();
        mostCurrent._btnviewtax.setEnabled(true);
        return "";
    }

    /**
     * Builds the summary from the first element of _downloadedtaxmonth: a title row, business and
     * private rows with icons, and a highlighted total row. An empty list only shows a toast.
     */
    public static String _webcalls1_taxmonthreceived() throws Exception {
        mostCurrent._lbltaxwaitmessage.setVisible(false);
        mostCurrent._sctaxsummary.getPanel().RemoveAllViews();
        LabelWrapper totalLabel;
        // totalLabel stays null on the empty path, which tells the height step below to leave the
        // scroll panel alone.
        if (mostCurrent._webcalls._downloadedtaxmonth.getSize() == 0) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("No data for this period"), true);
            totalLabel = null;
        } else {
            bitsfleetcalls._taxmonths month = (bitsfleetcalls._taxmonths) mostCurrent._webcalls._downloadedtaxmonth.Get(0);
            LabelWrapper periodLabel = new LabelWrapper();
            LabelWrapper businessLabel = new LabelWrapper();
            LabelWrapper privateLabel = new LabelWrapper();
            totalLabel = new LabelWrapper();
            LabelWrapper businessKmValue = new LabelWrapper();
            LabelWrapper privateKmValue = new LabelWrapper();
            LabelWrapper totalKmValue = new LabelWrapper();
            PanelWrapper totalBackground = new PanelWrapper();
            PanelWrapper divider = new PanelWrapper();
            ImageViewWrapper businessIcon = new ImageViewWrapper();
            ImageViewWrapper privateIcon = new ImageViewWrapper();
            // Every row takes its height from the title row, which copies _btnviewtax's height, so
            // all rows line up with the button.
            periodLabel.Initialize(mostCurrent.activityBA, "");
            periodLabel.setText(BA.ObjectToCharSequence("Summary for " + mostCurrent._spmonth.getSelectedItem() + ", "
                    + mostCurrent._spyear.getSelectedItem()));
            periodLabel.setTextSize(16.0F);
            periodLabel.setTextColor(Colors.ARGB(255, 40, 66, 106));
            periodLabel.setColor(Colors.ARGB(255, 180, 180, 180));
            periodLabel.setGravity(Gravity.CENTER);
            periodLabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
            // The title fills the full width at the top of the scroll panel; each later row is
            // placed from the bottom of the row above it.
            mostCurrent._sctaxsummary.getPanel()
                    .AddView(periodLabel.getObject(), 0, 0, mostCurrent._sctaxsummary.getWidth(),
                    mostCurrent._btnviewtax.getHeight());
            businessLabel.Initialize(mostCurrent.activityBA, "");
            businessLabel.setText(BA.ObjectToCharSequence("Business km:"));
            businessLabel.setTextSize(16.0F);
            businessLabel.setTextColor(Colors.White);
            businessLabel.setGravity(Gravity.LEFT + Gravity.CENTER_VERTICAL);
            mostCurrent._sctaxsummary.getPanel()
                    .AddView(businessLabel.getObject(), Common.DipToCurrent(38),
                    periodLabel.getTop() + periodLabel.getHeight() + Common.PerXToCurrent(4.0F, mostCurrent.activityBA),
                    mostCurrent._sctaxsummary.getWidth() - Common.PerXToCurrent(38.0F, mostCurrent.activityBA),
                    periodLabel.getHeight());
            // Moves the text right of the icon. The icon starts at 6 dip and is half the row
            // height wide, and this left edge is half the height plus 12 dip, which leaves a 6 dip
            // gap. With an 80 px row at scale 1, the icon covers 6-46 and the text starts at 52.
            businessLabel.setLeft((int) (businessLabel.getHeight() / 2.0 + Common.DipToCurrent(12)));
            divider.Initialize(mostCurrent.activityBA, "");
            divider.setColor(Colors.ARGB(50, 180, 180, 180));
            mostCurrent._sctaxsummary.getPanel()
                    .AddView(divider.getObject(), 0, businessLabel.getTop() + businessLabel.getHeight(),
                    mostCurrent._sctaxsummary.getWidth(), Common.DipToCurrent(1));
            privateLabel.Initialize(mostCurrent.activityBA, "");
            privateLabel.setText(BA.ObjectToCharSequence("Private km:"));
            privateLabel.setTextSize(16.0F);
            privateLabel.setTextColor(Colors.White);
            privateLabel.setGravity(Gravity.LEFT + Gravity.CENTER_VERTICAL);
            mostCurrent._sctaxsummary.getPanel()
                    .AddView(privateLabel.getObject(), Common.DipToCurrent(38), divider.getTop() + divider.getHeight(),
                    mostCurrent._sctaxsummary.getWidth() - Common.PerXToCurrent(38.0F, mostCurrent.activityBA),
                    periodLabel.getHeight());
            privateLabel.setLeft((int) (privateLabel.getHeight() / 2.0 + Common.DipToCurrent(12)));
            totalLabel.Initialize(mostCurrent.activityBA, "");
            totalLabel.setText(BA.ObjectToCharSequence("TOTAL:"));
            totalLabel.setTextSize(16.0F);
            totalLabel.setTextColor(Colors.White);
            totalLabel.setGravity(Gravity.LEFT + Gravity.CENTER_VERTICAL);
            mostCurrent._sctaxsummary.getPanel()
                    .AddView(totalLabel.getObject(), Common.PerXToCurrent(4.0F, mostCurrent.activityBA),
                    privateLabel.getTop() + privateLabel.getHeight() + Common.PerXToCurrent(4.0F, mostCurrent.activityBA),
                    mostCurrent._sctaxsummary.getWidth() - Common.PerXToCurrent(38.0F, mostCurrent.activityBA),
                    periodLabel.getHeight());
            businessKmValue.Initialize(mostCurrent.activityBA, "");
            int businessKm;
            // Empty strings show as 0. Other values are parsed as doubles and truncated, so
            // "123.7" shows 123; a value that is not a number throws.
            if (!month.BusinessKm.equals("")) {
                businessKm = (int) Double.parseDouble(month.BusinessKm);
                businessKmValue.setText(BA.ObjectToCharSequence(businessKm));
            } else {
                businessKmValue.setText(BA.ObjectToCharSequence(0));
                businessKm = 0;
            }
            businessKmValue.setTextSize(16.0F);
            businessKmValue.setTextColor(Colors.White);
            businessKmValue.setGravity(Gravity.RIGHT + Gravity.CENTER_VERTICAL);
            // Values sit in a right-aligned column from 62% to 92% of the screen width, at the
            // same top as their labels.
            mostCurrent._sctaxsummary.getPanel()
                    .AddView(businessKmValue.getObject(), Common.PerXToCurrent(62.0F, mostCurrent.activityBA),
                    periodLabel.getTop() + periodLabel.getHeight() + Common.PerXToCurrent(4.0F, mostCurrent.activityBA),
                    Common.PerXToCurrent(30.0F, mostCurrent.activityBA), periodLabel.getHeight());
            privateKmValue.Initialize(mostCurrent.activityBA, "");
            int privateKm;
            if (!month.PrivateKm.equals("")) {
                privateKm = (int) Double.parseDouble(month.PrivateKm);
                privateKmValue.setText(BA.ObjectToCharSequence(privateKm));
            } else {
                privateKmValue.setText(BA.ObjectToCharSequence(0));
                privateKm = 0;
            }
            privateKmValue.setTextSize(16.0F);
            privateKmValue.setTextColor(Colors.White);
            privateKmValue.setGravity(Gravity.RIGHT + Gravity.CENTER_VERTICAL);
            mostCurrent._sctaxsummary.getPanel()
                    .AddView(privateKmValue.getObject(), Common.PerXToCurrent(62.0F, mostCurrent.activityBA),
                    businessKmValue.getTop() + businessKmValue.getHeight(),
                    Common.PerXToCurrent(30.0F, mostCurrent.activityBA), periodLabel.getHeight());
            totalKmValue.Initialize(mostCurrent.activityBA, "");
            // The total is the sum of the truncated whole kilometres, so business "10.6" and
            // private "5.6" show 10, 5 and 15.
            totalKmValue.setText(BA.ObjectToCharSequence(privateKm + businessKm));
            totalKmValue.setTextSize(16.0F);
            totalKmValue.setTextColor(Colors.White);
            totalKmValue.setGravity(Gravity.RIGHT + Gravity.CENTER_VERTICAL);
            mostCurrent._sctaxsummary.getPanel()
                    .AddView(totalKmValue.getObject(), Common.PerXToCurrent(62.0F, mostCurrent.activityBA),
                    privateLabel.getTop() + privateLabel.getHeight() + Common.PerXToCurrent(4.0F, mostCurrent.activityBA),
                    Common.PerXToCurrent(30.0F, mostCurrent.activityBA), periodLabel.getHeight());
            totalBackground.Initialize(mostCurrent.activityBA, "");
            totalBackground.setColor(Colors.ARGB(255, 44, 60, 104));
            // The total background is added after the total texts, and later views are drawn on
            // top, so the BringToFront calls below put the texts back above it.
            mostCurrent._sctaxsummary.getPanel()
                    .AddView(totalBackground.getObject(), 0,
                    privateLabel.getTop() + privateLabel.getHeight() + Common.PerXToCurrent(4.0F, mostCurrent.activityBA),
                    mostCurrent._sctaxsummary.getWidth(), totalKmValue.getHeight());
            businessKmValue.BringToFront();
            privateKmValue.BringToFront();
            totalLabel.BringToFront();
            totalKmValue.BringToFront();
            businessIcon.Initialize(mostCurrent.activityBA, "");
            businessIcon.setBitmap(Common.LoadBitmap(File.getDirAssets(), "business.png").getObject());
            businessIcon.setGravity(Gravity.FILL);
            // The icon is a square half the row height, set a quarter of the height down, so it is
            // centred in its row.
            mostCurrent._sctaxsummary.getPanel().AddView(businessIcon.getObject(), Common.DipToCurrent(6),
                    (int) (businessLabel.getTop() + businessLabel.getHeight() / 4.0),
                    (int) (businessLabel.getHeight() / 2.0), (int) (businessLabel.getHeight() / 2.0));
            privateIcon.Initialize(mostCurrent.activityBA, "");
            privateIcon.setBitmap(Common.LoadBitmap(File.getDirAssets(), "private2.png").getObject());
            privateIcon.setGravity(Gravity.FILL);
            mostCurrent._sctaxsummary.getPanel().AddView(privateIcon.getObject(), Common.DipToCurrent(6),
                    (int) (privateLabel.getTop() + privateLabel.getHeight() / 4.0),
                    (int) (privateLabel.getHeight() / 2.0), (int) (privateLabel.getHeight() / 2.0));
        }
        // Sizes the scroll content to end at the bottom of the total row, so the whole summary can
        // scroll.
        if (totalLabel != null) {
            mostCurrent._sctaxsummary.getPanel().setHeight(totalLabel.getTop() + totalLabel.getHeight());
        }
        mostCurrent._btnviewtax.setEnabled(true);
        return "";
    }

    /**
     * Starts the sub that saves the downloaded PDF and opens it in a viewer.
     */
    public static void _webcalls1_taxreportreceived() throws Exception {
        new ResumableSub_WebCalls1_TaxReportReceived(null).resume(processBA, null);
    }

    /**
     * A new start point changes how trips are labelled, so the day's list is fetched again.
     */
    public static String _webcalls1_tripendpointadded() throws Exception {
        _loadtriplist();
        return "";
    }

    /**
     * Draws one row per downloaded trip: time range and distance, end location, a business/private
     * switch, and a full-row button that opens the trip. An empty _triptext shows the error label
     * instead.
     */
    public static String _webcalls1_tripsreceived() throws Exception {
        // The empty check reads _triptext, but the rows are built from _downloadedtrips, so the
        // two lists are expected to have the same length.
        if (mostCurrent._webcalls._triptext.getSize() == 0) {
            mostCurrent._sctrips.setVisible(false);
            mostCurrent._lblerror.setVisible(true);
        } else {
            mostCurrent._sctrips.setVisible(true);
            mostCurrent._lblerror.setVisible(false);
            mostCurrent._sctrips.getPanel().RemoveAllViews();
            // The wrappers are reused on every pass. Each Initialize call makes a new view, so
            // every trip still gets its own views.
            LabelWrapper tripLabel = new LabelWrapper();
            LabelWrapper locationLabel = new LabelWrapper();
            ButtonWrapper tripButton = new ButtonWrapper();
            LabelWrapper busiPrivLabel = new LabelWrapper();
            ButtonWrapper busiPrivButton = new ButtonWrapper();
            PanelWrapper bar = new PanelWrapper();
            ColorDrawable colorPressed = new ColorDrawable();
            colorPressed.Initialize(Colors.ARGB(30, 0, 0, 0), 0);
            StateListDrawable stateDrawable = new StateListDrawable();
            // last is size minus one, so an empty list skips the loop and leaves the panel height
            // at 0.
            int last = mostCurrent._webcalls._downloadedtrips.getSize() - 1;
            int top = 0;
            for (int i = 0; i <= last; i++) {
                bitsfleetcalls._trip trip = (bitsfleetcalls._trip) mostCurrent._webcalls._downloadedtrips.Get(i);
                tripLabel.Initialize(mostCurrent.activityBA, "");
                // Characters 11 to 15 of each timestamp are taken as the clock time; a value
                // shaped "yyyy-MM-dd HH:mm:ss" yields "HH:mm". A timestamp shorter than 16
                // characters throws.
                tripLabel.setText(BA.ObjectToCharSequence(trip.StartTime.substring(11, 16) + " - "
                        + trip.EndTime.substring(11, 16) + "  " + trip.Distance + "km"));
                tripLabel.setTextColor(Colors.White);
                tripLabel.setGravity(Gravity.BOTTOM);
                tripLabel.setTextSize(16.0F);
                locationLabel.Initialize(mostCurrent.activityBA, "");
                locationLabel.setText(BA.ObjectToCharSequence(trip.EndLocation));
                locationLabel.setTextSize(12.0F);
                locationLabel.setGravity(Gravity.TOP);
                locationLabel.setTextColor(Colors.ARGB(180, 255, 255, 255));
                busiPrivLabel.Initialize(mostCurrent.activityBA, "");
                busiPrivLabel.setTextColor(Colors.White);
                busiPrivLabel.setTextSize(12.0F);
                busiPrivLabel.setGravity(Gravity.TOP + Gravity.CENTER_HORIZONTAL);
                CanvasWrapper.BitmapWrapper switchBitmap = new CanvasWrapper.BitmapWrapper();
                if (trip.Business.equals("Y")) {
                    busiPrivLabel.setText(BA.ObjectToCharSequence("Business"));
                    switchBitmap.Initialize(File.getDirAssets(), "onswitch.png");
                } else {
                    busiPrivLabel.setText(BA.ObjectToCharSequence("Private"));
                    switchBitmap.Initialize(File.getDirAssets(), "offswitch.png");
                }
                // The "BP" suffix keeps this tag text apart from the numeric tags on the buttons.
                busiPrivLabel.setTag(BA.NumberToString(i) + "BP");
                // All switch buttons raise swBusiPriv_click; the numeric tag set next is how that
                // sub finds which trip was tapped.
                busiPrivButton.Initialize(mostCurrent.activityBA, "swBusiPriv");
                busiPrivButton.SetBackgroundImageNew(switchBitmap.getObject());
                busiPrivButton.setGravity(Gravity.FILL);
                busiPrivButton.setTag(i);
                bar.Initialize(mostCurrent.activityBA, "");
                bar.setColor(Colors.ARGB(50, 180, 180, 180));
                tripButton.Initialize(mostCurrent.activityBA, "butTrip");
                tripButton.setTag(i);
                // Reinitializing gives a new state list for each row, with a translucent dark
                // overlay only while the row is pressed and no background otherwise.
                stateDrawable.Initialize();
                stateDrawable.AddState(android.R.attr.state_pressed, colorPressed.getObject());
                tripButton.setBackground(stateDrawable.getObject());
                // The switch is 50 dip wide with a 14 dip right margin, so its left edge is the
                // panel width minus 64 dip; the trip and location labels are sized from that edge.
                mostCurrent._sctrips.getPanel()
                        .AddView(busiPrivButton.getObject(),
                        mostCurrent._sctrips.getWidth() - (Common.DipToCurrent(50) + Common.DipToCurrent(14)),
                        top + Common.DipToCurrent(4), Common.DipToCurrent(50), Common.DipToCurrent(30));
                // The width works out to busiPrivButton.getLeft() minus 14 dip, so the time text
                // ends 14 dip before the switch.
                mostCurrent._sctrips.getPanel()
                        .AddView(tripLabel.getObject(), Common.DipToCurrent(14), top,
                        mostCurrent._sctrips.getWidth()
                        - (mostCurrent._sctrips.getWidth() - (busiPrivButton.getLeft() - Common.DipToCurrent(14))),
                        Common.DipToCurrent(30));
                mostCurrent._sctrips.getPanel()
                        .AddView(busiPrivLabel.getObject(),
                        mostCurrent._sctrips.getWidth() - (Common.DipToCurrent(50) + Common.DipToCurrent(14)),
                        tripLabel.getTop() + tripLabel.getHeight() + Common.DipToCurrent(4), Common.DipToCurrent(50),
                        Common.DipToCurrent(30));
                mostCurrent._sctrips.getPanel()
                        .AddView(locationLabel.getObject(), Common.DipToCurrent(18),
                        tripLabel.getTop() + tripLabel.getHeight() + Common.DipToCurrent(4),
                        mostCurrent._sctrips.getWidth()
                        - (mostCurrent._sctrips.getWidth() - (busiPrivLabel.getLeft() - Common.DipToCurrent(30))),
                        Common.DipToCurrent(40));
                // The location text may wrap, so its label takes the measured text height plus 10
                // dip; the divider and the row button are placed from this height.
                locationLabel.setHeight(new StringUtils()
                        .MeasureMultilineTextHeight(locationLabel.getObject(), BA.ObjectToCharSequence(locationLabel.getText()))
                        + Common.DipToCurrent(10));
                mostCurrent._sctrips.getPanel()
                        .AddView(bar.getObject(), 0, locationLabel.getTop() + locationLabel.getHeight(),
                        mostCurrent._sctrips.getWidth(), Common.DipToCurrent(1));
                // The transparent button covers both text labels, so a tap anywhere in the row
                // opens the trip through butTrip_click.
                mostCurrent._sctrips.getPanel()
                        .AddView(tripButton.getObject(), 0, tripLabel.getTop(), mostCurrent._sctrips.getWidth(),
                        tripLabel.getHeight() + locationLabel.getHeight());
                // The row button was added after the switch and covers part of it, so the switch
                // is raised to take its own taps.
                busiPrivButton.BringToFront();
                // The next row starts below this row's 1 dip divider.
                top = bar.getTop() + bar.getHeight();
            }
            // Sets the scroll content height to the bottom of the last row so the list can scroll.
            mostCurrent._sctrips.getPanel().setHeight(top);
        }
        return "";
    }

    /**
     * Same as the end-point reply: the day's list is reloaded.
     */
    public static String _webcalls1_tripstartpointadded() throws Exception {
        _loadtriplist();
        return "";
    }

    /**
     * Draws one tappable row per vehicle, or loads the "start" layout with a toast when the list
     * is empty.
     */
    public static String _webcalls1_vehiclelistreceived() throws Exception {
        if (mostCurrent._webcalls._vehicletext.getSize() == 0) {
            // The "start" layout is loaded on top of the existing views; nothing here removes the
            // trips layout first.
            mostCurrent._activity.LoadLayout("start", mostCurrent.activityBA);
            Common.ToastMessageShow(BA.ObjectToCharSequence("No Vehicles loaded for this profile"), false);
        } else {
            LabelWrapper vehicleLabel = new LabelWrapper();
            ButtonWrapper vehicleButton = new ButtonWrapper();
            PanelWrapper bar = new PanelWrapper();
            ColorDrawable colorPressed = new ColorDrawable();
            colorPressed.Initialize(Colors.ARGB(30, 0, 0, 0), 0);
            StateListDrawable stateDrawable = new StateListDrawable();
            int last = mostCurrent._webcalls._vehicletext.getSize() - 1;
            int top = 0;
            for (int i = 0; i <= last; i++) {
                bitsfleetcalls._vehicletripfleet vehicle = (bitsfleetcalls._vehicletripfleet) mostCurrent._webcalls._vehicletext.Get(i);
                vehicleLabel.Initialize(mostCurrent.activityBA, "");
                vehicleLabel.setText(BA.ObjectToCharSequence(vehicle.RegNo + " " + vehicle.Description));
                vehicleLabel.setTextColor(Colors.White);
                // Vehicles marked Enabled "False" get grey text but stay tappable;
                // _butvehicle_click then shows the no-access message.
                if (vehicle.Enabled.equals("False")) {
                    vehicleLabel.setTextColor(Colors.ARGB(255, 180, 180, 180));
                }
                vehicleLabel.setGravity(Gravity.CENTER_VERTICAL);
                vehicleLabel.setTextSize(16.0F);
                bar.Initialize(mostCurrent.activityBA, "");
                bar.setColor(Colors.ARGB(50, 180, 180, 180));
                // The button tag is the loop index; _butvehicle_click uses it to look up
                // _downloadedvehicles, so that list must keep the same order as _vehicletext.
                vehicleButton.Initialize(mostCurrent.activityBA, "butVehicle");
                vehicleButton.setTag(i);
                stateDrawable.Initialize();
                stateDrawable.AddState(android.R.attr.state_pressed, colorPressed.getObject());
                vehicleButton.setBackground(stateDrawable.getObject());
                mostCurrent._scvehicles.getPanel()
                        .AddView(vehicleLabel.getObject(), Common.DipToCurrent(14), top,
                        mostCurrent._scvehicles.getWidth() - Common.DipToCurrent(24), Common.DipToCurrent(60));
                // The row height is the measured text height plus 40 dip, replacing the 60 dip set
                // when the label was added, so wrapped names get taller rows.
                vehicleLabel.setHeight(new StringUtils()
                        .MeasureMultilineTextHeight(vehicleLabel.getObject(), BA.ObjectToCharSequence(vehicleLabel.getText()))
                        + Common.DipToCurrent(40));
                mostCurrent._scvehicles.getPanel().AddView(bar.getObject(), 0,
                        vehicleLabel.getHeight() + vehicleLabel.getTop(), mostCurrent._scvehicles.getWidth(),
                        Common.DipToCurrent(1));
                // The row button covers the whole label to take the tap and shows the pressed
                // overlay.
                mostCurrent._scvehicles.getPanel()
                        .AddView(vehicleButton.getObject(), 0, vehicleLabel.getTop(),
                        mostCurrent._scvehicles.getWidth(), vehicleLabel.getHeight());
                top = bar.getTop() + bar.getHeight();
            }
            mostCurrent._scvehicles.getPanel().setHeight(top);
        }
        return "";
    }

    /**
     * Rebuilds the two-row hours table (Weekdays at the top, Saturdays below) from
     * _downloadedworkhours. Columns line up with the header labels _lblfreq, _lblstart, _lblend
     * and _pnlrcorner.
     */
    public static String _webcalls1_workhoursreceived() throws Exception {
        mostCurrent._schours.getPanel().RemoveAllViews();
        // Each edit button needs its own state list, since one drawable cannot serve as the
        // background of two views. The pressed state is added first so it wins over enabled.
        BitmapDrawable edit = new BitmapDrawable();
        BitmapDrawable editClick = new BitmapDrawable();
        BitmapDrawable editDisabled = new BitmapDrawable();
        StateListDrawable editStates = new StateListDrawable();
        editStates.Initialize();
        edit.Initialize(Common.LoadBitmap(File.getDirAssets(), "edit.png").getObject());
        editClick.Initialize(Common.LoadBitmap(File.getDirAssets(), "editclick.png").getObject());
        editDisabled.Initialize(Common.LoadBitmap(File.getDirAssets(), "editdisabled.png").getObject());
        editStates.AddState(android.R.attr.state_pressed, editClick.getObject());
        editStates.AddState(android.R.attr.state_enabled, edit.getObject());
        editStates.AddState(-android.R.attr.state_enabled, editDisabled.getObject());
        BitmapDrawable edit2 = new BitmapDrawable();
        BitmapDrawable editClick2 = new BitmapDrawable();
        BitmapDrawable editDisabled2 = new BitmapDrawable();
        StateListDrawable editStates2 = new StateListDrawable();
        editStates2.Initialize();
        edit2.Initialize(Common.LoadBitmap(File.getDirAssets(), "edit.png").getObject());
        editClick2.Initialize(Common.LoadBitmap(File.getDirAssets(), "editclick.png").getObject());
        editDisabled2.Initialize(Common.LoadBitmap(File.getDirAssets(), "editdisabled.png").getObject());
        editStates2.AddState(android.R.attr.state_pressed, editClick2.getObject());
        editStates2.AddState(android.R.attr.state_enabled, edit2.getObject());
        editStates2.AddState(-android.R.attr.state_enabled, editDisabled2.getObject());
        // With no rules on the server, the default shown is Weekdays 08:00-17:00 and unset
        // Saturdays. The tags carry the same values, so the editor opens with them.
        if (mostCurrent._webcalls._downloadedworkhours.getSize() == 0) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("No Work Hours setup for this Vehicle. Using default values."),
                    true);
            LabelWrapper weekdaysLabel = new LabelWrapper();
            LabelWrapper weekdayStart = new LabelWrapper();
            LabelWrapper weekdayEnd = new LabelWrapper();
            LabelWrapper saturdaysLabel = new LabelWrapper();
            LabelWrapper saturdayStart = new LabelWrapper();
            LabelWrapper saturdayEnd = new LabelWrapper();
            ButtonWrapper weekdayButton = new ButtonWrapper();
            ButtonWrapper saturdayButton = new ButtonWrapper();
            weekdayButton.Initialize(mostCurrent.activityBA, "btnW");
            saturdayButton.Initialize(mostCurrent.activityBA, "btn7");
            weekdaysLabel.Initialize(mostCurrent.activityBA, "");
            weekdaysLabel.setText(BA.ObjectToCharSequence("Weekdays"));
            weekdaysLabel.setTextColor(Colors.White);
            weekdaysLabel.setGravity(Gravity.CENTER);
            mostCurrent._schours.getPanel()
                    .AddView(weekdaysLabel.getObject(), mostCurrent._lblfreq.getLeft(), 0, mostCurrent._lblfreq.getWidth(),
                    mostCurrent._lblfreq.getHeight());
            weekdayStart.Initialize(mostCurrent.activityBA, "");
            weekdayStart.setText(BA.ObjectToCharSequence("08:00"));
            weekdayStart.setTextColor(Colors.White);
            weekdayStart.setGravity(Gravity.CENTER);
            mostCurrent._schours.getPanel()
                    .AddView(weekdayStart.getObject(), mostCurrent._lblstart.getLeft(), 0, mostCurrent._lblstart.getWidth(),
                    mostCurrent._lblstart.getHeight());
            weekdayEnd.Initialize(mostCurrent.activityBA, "");
            weekdayEnd.setText(BA.ObjectToCharSequence("17:00"));
            weekdayEnd.setTextColor(Colors.White);
            weekdayEnd.setGravity(Gravity.CENTER);
            mostCurrent._schours.getPanel()
                    .AddView(weekdayEnd.getObject(), mostCurrent._lblend.getLeft(), 0, mostCurrent._lblend.getWidth(),
                    mostCurrent._lblend.getHeight());
            weekdayButton.setBackground(editStates.getObject());
            // The tag is the "start;end" pair that _btnw_click splits at the ';'.
            weekdayButton.setTag("08:00;17:00");
            // The edit button is a square as tall as _pnlrcorner, centred across its width: left
            // edge plus (width minus height) / 2. A 120 px wide, 40 px tall corner at left 600
            // puts the button at 640.
            mostCurrent._schours.getPanel().AddView(weekdayButton.getObject(),
                    (int) (mostCurrent._pnlrcorner.getLeft() + (mostCurrent._pnlrcorner.getWidth() - mostCurrent._pnlrcorner.getHeight()) / 2.0),
                    0, mostCurrent._pnlrcorner.getHeight(), mostCurrent._pnlrcorner.getHeight());
            // The Saturday row starts right below the Weekday row.
            int bottom = weekdaysLabel.getHeight();
            saturdaysLabel.Initialize(mostCurrent.activityBA, "");
            saturdaysLabel.setText(BA.ObjectToCharSequence("Saturdays"));
            saturdaysLabel.setTextColor(Colors.White);
            saturdaysLabel.setGravity(Gravity.CENTER);
            mostCurrent._schours.getPanel()
                    .AddView(saturdaysLabel.getObject(), mostCurrent._lblfreq.getLeft(), bottom,
                    mostCurrent._lblfreq.getWidth(), mostCurrent._lblfreq.getHeight());
            saturdayStart.Initialize(mostCurrent.activityBA, "");
            saturdayStart.setText(BA.ObjectToCharSequence("__:__"));
            saturdayStart.setTextColor(Colors.White);
            saturdayStart.setGravity(Gravity.CENTER);
            mostCurrent._schours.getPanel()
                    .AddView(saturdayStart.getObject(), mostCurrent._lblstart.getLeft(), bottom,
                    mostCurrent._lblstart.getWidth(), mostCurrent._lblstart.getHeight());
            saturdayEnd.Initialize(mostCurrent.activityBA, "");
            saturdayEnd.setText(BA.ObjectToCharSequence("__:__"));
            saturdayEnd.setTextColor(Colors.White);
            saturdayEnd.setGravity(Gravity.CENTER);
            mostCurrent._schours.getPanel()
                    .AddView(saturdayEnd.getObject(), mostCurrent._lblend.getLeft(), bottom,
                    mostCurrent._lblend.getWidth(), mostCurrent._lblend.getHeight());
            saturdayButton.setBackground(editStates2.getObject());
            // Placeholder tag: _btn7_click shows "__:__" for both fields.
            saturdayButton.setTag("__:__;__:__");
            mostCurrent._schours.getPanel().AddView(saturdayButton.getObject(),
                    (int) (mostCurrent._pnlrcorner.getLeft() + (mostCurrent._pnlrcorner.getWidth() - mostCurrent._pnlrcorner.getHeight()) / 2.0),
                    bottom, mostCurrent._pnlrcorner.getHeight(), mostCurrent._pnlrcorner.getHeight());
        } else {
            // The first pass only records whether any "W" or "7" rule exists; the second pass
            // chooses the layout from those flags.
            int last = mostCurrent._webcalls._downloadedworkhours.getSize() - 1;
            int hasWeekdays = 0;
            int hasSaturdays = 0;
            for (int i = 0; i <= last; i++) {
                bitsfleetcalls._workhours hours = (bitsfleetcalls._workhours) mostCurrent._webcalls._downloadedworkhours.Get(i);
                if (hours.DayOfWeek.equals("W")) {
                    hasWeekdays = 1;
                } else if (hours.DayOfWeek.equals("7")) {
                    hasSaturdays = 1;
                }
            }
            // Each pass of this loop adds views for every row it draws, at fixed row positions. In
            // the two single-kind branches, each record draws both rows, so more than one record
            // of that kind stacks views in the same places.
            last = mostCurrent._webcalls._downloadedworkhours.getSize() - 1;
            for (int i = 0; i <= last; i++) {
                bitsfleetcalls._workhours hours = (bitsfleetcalls._workhours) mostCurrent._webcalls._downloadedworkhours.Get(i);
                LabelWrapper weekdaysLabel = new LabelWrapper();
                LabelWrapper weekdayStart = new LabelWrapper();
                LabelWrapper weekdayEnd = new LabelWrapper();
                LabelWrapper saturdaysLabel = new LabelWrapper();
                LabelWrapper saturdayStart = new LabelWrapper();
                LabelWrapper saturdayEnd = new LabelWrapper();
                ButtonWrapper weekdayButton = new ButtonWrapper();
                ButtonWrapper saturdayButton = new ButtonWrapper();
                weekdayButton.Initialize(mostCurrent.activityBA, "btnW");
                saturdayButton.Initialize(mostCurrent.activityBA, "btn7");
                // Only Saturday rules exist: Weekdays shows the 08:00-17:00 default and the
                // Saturday row takes this record's times.
                if (hasWeekdays == 0 && hasSaturdays == 1) {
                    weekdaysLabel.Initialize(mostCurrent.activityBA, "");
                    weekdaysLabel.setText(BA.ObjectToCharSequence("Weekdays"));
                    weekdaysLabel.setTextColor(Colors.White);
                    weekdaysLabel.setGravity(Gravity.CENTER);
                    mostCurrent._schours.getPanel()
                            .AddView(weekdaysLabel.getObject(), mostCurrent._lblfreq.getLeft(), 0,
                            mostCurrent._lblfreq.getWidth(), mostCurrent._lblfreq.getHeight());
                    weekdayStart.Initialize(mostCurrent.activityBA, "");
                    weekdayStart.setText(BA.ObjectToCharSequence("08:00"));
                    weekdayStart.setTextColor(Colors.White);
                    weekdayStart.setGravity(Gravity.CENTER);
                    mostCurrent._schours.getPanel()
                            .AddView(weekdayStart.getObject(), mostCurrent._lblstart.getLeft(), 0,
                            mostCurrent._lblstart.getWidth(), mostCurrent._lblstart.getHeight());
                    weekdayEnd.Initialize(mostCurrent.activityBA, "");
                    weekdayEnd.setText(BA.ObjectToCharSequence("17:00"));
                    weekdayEnd.setTextColor(Colors.White);
                    weekdayEnd.setGravity(Gravity.CENTER);
                    mostCurrent._schours.getPanel()
                            .AddView(weekdayEnd.getObject(), mostCurrent._lblend.getLeft(), 0,
                            mostCurrent._lblend.getWidth(), mostCurrent._lblend.getHeight());
                    weekdayButton.setBackground(editStates.getObject());
                    weekdayButton.setTag("08:00;17:00");
                    mostCurrent._schours.getPanel().AddView(weekdayButton.getObject(),
                            (int) (mostCurrent._pnlrcorner.getLeft() + (mostCurrent._pnlrcorner.getWidth() - mostCurrent._pnlrcorner.getHeight()) / 2.0),
                            0, mostCurrent._pnlrcorner.getHeight(), mostCurrent._pnlrcorner.getHeight());
                    int bottom = weekdaysLabel.getHeight();
                    saturdaysLabel.Initialize(mostCurrent.activityBA, "");
                    saturdaysLabel.setText(BA.ObjectToCharSequence("Saturdays"));
                    saturdaysLabel.setTextColor(Colors.White);
                    saturdaysLabel.setGravity(Gravity.CENTER);
                    mostCurrent._schours.getPanel()
                            .AddView(saturdaysLabel.getObject(), mostCurrent._lblfreq.getLeft(), bottom,
                            mostCurrent._lblfreq.getWidth(), mostCurrent._lblfreq.getHeight());
                    saturdayStart.Initialize(mostCurrent.activityBA, "");
                    saturdayStart.setText(BA.ObjectToCharSequence(hours.StartTime));
                    saturdayStart.setTextColor(Colors.White);
                    saturdayStart.setGravity(Gravity.CENTER);
                    mostCurrent._schours.getPanel()
                            .AddView(saturdayStart.getObject(), mostCurrent._lblstart.getLeft(), bottom,
                            mostCurrent._lblstart.getWidth(), mostCurrent._lblstart.getHeight());
                    saturdayEnd.Initialize(mostCurrent.activityBA, "");
                    saturdayEnd.setText(BA.ObjectToCharSequence(hours.EndTime));
                    saturdayEnd.setTextColor(Colors.White);
                    saturdayEnd.setGravity(Gravity.CENTER);
                    mostCurrent._schours.getPanel()
                            .AddView(saturdayEnd.getObject(), mostCurrent._lblend.getLeft(), bottom,
                            mostCurrent._lblend.getWidth(), mostCurrent._lblend.getHeight());
                    // "00:00" to "00:00" is shown as unset, but the tag below keeps the raw times,
                    // so the editor gets "00:00" and clears it again.
                    if (saturdayStart.getText().equals("00:00") && saturdayEnd.getText().equals("00:00")) {
                        saturdayStart.setText(BA.ObjectToCharSequence("__:__"));
                        saturdayEnd.setText(BA.ObjectToCharSequence("__:__"));
                    }
                    saturdayButton.setBackground(editStates2.getObject());
                    // The tag keeps the server times so _btn7_click can split them at the ';'.
                    saturdayButton.setTag(hours.StartTime + ";" + hours.EndTime);
                    mostCurrent._schours.getPanel().AddView(saturdayButton.getObject(),
                            (int) (mostCurrent._pnlrcorner.getLeft() + (mostCurrent._pnlrcorner.getWidth() - mostCurrent._pnlrcorner.getHeight()) / 2.0),
                            bottom, mostCurrent._pnlrcorner.getHeight(), mostCurrent._pnlrcorner.getHeight());
                } else if (hasSaturdays == 0 && hasWeekdays == 1) {
                    // Only weekday rules exist: the weekday row shows this record's times and the
                    // Saturday row shows unset placeholders.
                    weekdaysLabel.Initialize(mostCurrent.activityBA, "");
                    weekdaysLabel.setText(BA.ObjectToCharSequence("Weekdays"));
                    weekdaysLabel.setTextColor(Colors.White);
                    weekdaysLabel.setGravity(Gravity.CENTER);
                    mostCurrent._schours.getPanel()
                            .AddView(weekdaysLabel.getObject(), mostCurrent._lblfreq.getLeft(), 0,
                            mostCurrent._lblfreq.getWidth(), mostCurrent._lblfreq.getHeight());
                    weekdayStart.Initialize(mostCurrent.activityBA, "");
                    weekdayStart.setText(BA.ObjectToCharSequence(hours.StartTime));
                    weekdayStart.setTextColor(Colors.White);
                    weekdayStart.setGravity(Gravity.CENTER);
                    mostCurrent._schours.getPanel()
                            .AddView(weekdayStart.getObject(), mostCurrent._lblstart.getLeft(), 0,
                            mostCurrent._lblstart.getWidth(), mostCurrent._lblstart.getHeight());
                    weekdayEnd.Initialize(mostCurrent.activityBA, "");
                    weekdayEnd.setText(BA.ObjectToCharSequence(hours.EndTime));
                    weekdayEnd.setTextColor(Colors.White);
                    weekdayEnd.setGravity(Gravity.CENTER);
                    mostCurrent._schours.getPanel()
                            .AddView(weekdayEnd.getObject(), mostCurrent._lblend.getLeft(), 0,
                            mostCurrent._lblend.getWidth(), mostCurrent._lblend.getHeight());
                    if (weekdayStart.getText().equals("00:00") && weekdayEnd.getText().equals("00:00")) {
                        weekdayStart.setText(BA.ObjectToCharSequence("__:__"));
                        weekdayEnd.setText(BA.ObjectToCharSequence("__:__"));
                    }
                    weekdayButton.setBackground(editStates.getObject());
                    weekdayButton.setTag(hours.StartTime + ";" + hours.EndTime);
                    mostCurrent._schours.getPanel().AddView(weekdayButton.getObject(),
                            (int) (mostCurrent._pnlrcorner.getLeft() + (mostCurrent._pnlrcorner.getWidth() - mostCurrent._pnlrcorner.getHeight()) / 2.0),
                            0, mostCurrent._pnlrcorner.getHeight(), mostCurrent._pnlrcorner.getHeight());
                    int bottom = weekdaysLabel.getHeight();
                    saturdaysLabel.Initialize(mostCurrent.activityBA, "");
                    saturdaysLabel.setText(BA.ObjectToCharSequence("Saturdays"));
                    saturdaysLabel.setTextColor(Colors.White);
                    saturdaysLabel.setGravity(Gravity.CENTER);
                    mostCurrent._schours.getPanel()
                            .AddView(saturdaysLabel.getObject(), mostCurrent._lblfreq.getLeft(), bottom,
                            mostCurrent._lblfreq.getWidth(), mostCurrent._lblfreq.getHeight());
                    saturdayStart.Initialize(mostCurrent.activityBA, "");
                    saturdayStart.setText(BA.ObjectToCharSequence("__:__"));
                    saturdayStart.setTextColor(Colors.White);
                    saturdayStart.setGravity(Gravity.CENTER);
                    mostCurrent._schours.getPanel()
                            .AddView(saturdayStart.getObject(), mostCurrent._lblstart.getLeft(), bottom,
                            mostCurrent._lblstart.getWidth(), mostCurrent._lblstart.getHeight());
                    saturdayEnd.Initialize(mostCurrent.activityBA, "");
                    saturdayEnd.setText(BA.ObjectToCharSequence("__:__"));
                    saturdayEnd.setTextColor(Colors.White);
                    saturdayEnd.setGravity(Gravity.CENTER);
                    mostCurrent._schours.getPanel()
                            .AddView(saturdayEnd.getObject(), mostCurrent._lblend.getLeft(), bottom,
                            mostCurrent._lblend.getWidth(), mostCurrent._lblend.getHeight());
                    saturdayButton.setBackground(editStates2.getObject());
                    saturdayButton.setTag("__:__;__:__");
                    mostCurrent._schours.getPanel().AddView(saturdayButton.getObject(),
                            (int) (mostCurrent._pnlrcorner.getLeft() + (mostCurrent._pnlrcorner.getWidth() - mostCurrent._pnlrcorner.getHeight()) / 2.0),
                            bottom, mostCurrent._pnlrcorner.getHeight(), mostCurrent._pnlrcorner.getHeight());
                } else {
                    // Both kinds, or neither, exist: each record fills only its own row, with the
                    // Saturday row placed one header height down. Records with any other DayOfWeek
                    // draw nothing.
                    int bottom = mostCurrent._lblfreq.getHeight();
                    // switchObjectToInt gives 0 for "W", 1 for "7", and -1 otherwise, which
                    // matches no case.
                    switch (BA.switchObjectToInt(hours.DayOfWeek, "W", "7")) {
                        case 0:
                            weekdaysLabel.Initialize(mostCurrent.activityBA, "");
                            weekdaysLabel.setText(BA.ObjectToCharSequence("Weekdays"));
                            weekdaysLabel.setTextColor(Colors.White);
                            weekdaysLabel.setGravity(Gravity.CENTER);
                            mostCurrent._schours.getPanel()
                                    .AddView(weekdaysLabel.getObject(), mostCurrent._lblfreq.getLeft(), 0,
                                    mostCurrent._lblfreq.getWidth(), mostCurrent._lblfreq.getHeight());
                            weekdayStart.Initialize(mostCurrent.activityBA, "");
                            weekdayStart.setText(BA.ObjectToCharSequence(hours.StartTime));
                            weekdayStart.setTextColor(Colors.White);
                            weekdayStart.setGravity(Gravity.CENTER);
                            mostCurrent._schours.getPanel()
                                    .AddView(weekdayStart.getObject(), mostCurrent._lblstart.getLeft(), 0,
                                    mostCurrent._lblstart.getWidth(), mostCurrent._lblstart.getHeight());
                            weekdayEnd.Initialize(mostCurrent.activityBA, "");
                            weekdayEnd.setText(BA.ObjectToCharSequence(hours.EndTime));
                            weekdayEnd.setTextColor(Colors.White);
                            weekdayEnd.setGravity(Gravity.CENTER);
                            mostCurrent._schours.getPanel()
                                    .AddView(weekdayEnd.getObject(), mostCurrent._lblend.getLeft(), 0,
                                    mostCurrent._lblend.getWidth(), mostCurrent._lblend.getHeight());
                            if (weekdayStart.getText().equals("00:00") && weekdayEnd.getText().equals("00:00")) {
                                weekdayStart.setText(BA.ObjectToCharSequence("__:__"));
                                weekdayEnd.setText(BA.ObjectToCharSequence("__:__"));
                            }
                            weekdayButton.setBackground(editStates.getObject());
                            weekdayButton.setTag(hours.StartTime + ";" + hours.EndTime);
                            mostCurrent._schours.getPanel().AddView(weekdayButton.getObject(),
                                    (int) (mostCurrent._pnlrcorner.getLeft() + (mostCurrent._pnlrcorner.getWidth() - mostCurrent._pnlrcorner.getHeight()) / 2.0),
                                    0, mostCurrent._pnlrcorner.getHeight(), mostCurrent._pnlrcorner.getHeight());
                            break;
                        case 1:
                            saturdaysLabel.Initialize(mostCurrent.activityBA, "");
                            saturdaysLabel.setText(BA.ObjectToCharSequence("Saturdays"));
                            saturdaysLabel.setTextColor(Colors.White);
                            saturdaysLabel.setGravity(Gravity.CENTER);
                            mostCurrent._schours.getPanel()
                                    .AddView(saturdaysLabel.getObject(), mostCurrent._lblfreq.getLeft(), bottom,
                                    mostCurrent._lblfreq.getWidth(), mostCurrent._lblfreq.getHeight());
                            saturdayStart.Initialize(mostCurrent.activityBA, "");
                            saturdayStart.setText(BA.ObjectToCharSequence(hours.StartTime));
                            saturdayStart.setTextColor(Colors.White);
                            saturdayStart.setGravity(Gravity.CENTER);
                            mostCurrent._schours.getPanel()
                                    .AddView(saturdayStart.getObject(), mostCurrent._lblstart.getLeft(), bottom,
                                    mostCurrent._lblstart.getWidth(), mostCurrent._lblstart.getHeight());
                            saturdayEnd.Initialize(mostCurrent.activityBA, "");
                            saturdayEnd.setText(BA.ObjectToCharSequence(hours.EndTime));
                            saturdayEnd.setTextColor(Colors.White);
                            saturdayEnd.setGravity(Gravity.CENTER);
                            mostCurrent._schours.getPanel()
                                    .AddView(saturdayEnd.getObject(), mostCurrent._lblend.getLeft(), bottom,
                                    mostCurrent._lblend.getWidth(), mostCurrent._lblend.getHeight());
                            if (saturdayStart.getText().equals("00:00") && saturdayEnd.getText().equals("00:00")) {
                                saturdayStart.setText(BA.ObjectToCharSequence("__:__"));
                                saturdayEnd.setText(BA.ObjectToCharSequence("__:__"));
                            }
                            saturdayButton.setBackground(editStates2.getObject());
                            saturdayButton.setTag(hours.StartTime + ";" + hours.EndTime);
                            mostCurrent._schours.getPanel().AddView(saturdayButton.getObject(),
                                    (int) (mostCurrent._pnlrcorner.getLeft() + (mostCurrent._pnlrcorner.getWidth() - mostCurrent._pnlrcorner.getHeight()) / 2.0),
                                    bottom, mostCurrent._pnlrcorner.getHeight(), mostCurrent._pnlrcorner.getHeight());
                            break;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Nothing to save on pause; the lifecycle code still raises the event here.
     */
    public static String _activity_pause(boolean userClosed) throws Exception {
        return "";
    }

    /**
     * Left empty so activity_permissionresult has a target; the ResumableSub waiting on it
     * receives the values through WaitFor.
     */
    public static void _activity_permissionresult(String permission, boolean result) throws Exception {}

    /**
     * Empty target for dialog_result, whose values reach the waiting ResumableSub through WaitFor;
     * the two subs below do the same for input lists and message boxes.
     */
    public static void _dialog_result(int result) throws Exception {}

    public static void _inputlist_result(int result) throws Exception {}

    public static void _msgbox_result(int result) throws Exception {}

    /**
     * Saves the downloaded tax report PDF and opens it in an outside viewer. Each case number is a
     * resume point, and the fields keep local values between suspensions.
     */
    public static class ResumableSub_WebCalls1_TaxReportReceived extends BA.ResumableSub {
        byte[] _b = null;
        String _pdfname = "";
        String _permission = "";
        boolean _result = false;
        IntentWrapper _in = null;
        File.OutputStreamWrapper _out = null;
        IntentWrapper _intent1 = null;
        viewtrips parent;

        public ResumableSub_WebCalls1_TaxReportReceived(viewtrips parent) {
            this.parent = parent;
        }

        /**
         * Each pass runs the current state's block and either continues to the next state or
         * returns to wait. The later resume call comes with the event's values in result and picks
         * up at the saved state.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 20;
                        if (Phone.getSdkVersion() >= 24) {
                            state = 3;
                        } else {
                            state = 15;
                        }
                        continue;
                    case 3:
                        state = 4;
                        _b = mostCurrent._webcalls._taxreportbyte;
                        // Slashes are removed so vehicle text such as "A/B" cannot add a directory
                        // level; the name becomes "Tax Report (AB) - March <year>.pdf".
                        _pdfname = ("Tax Report (" + _selectedvehicletext.trim() + ") - "
                                + mostCurrent._spmonth.getSelectedItem().trim() + " "
                                + mostCurrent._spyear.getSelectedItem().trim() + ".pdf").replace("/", "");
                        // Asks for write permission and suspends. State 21 unpacks the
                        // activity_permissionresult values and moves on to state 4.
                        main._rp.CheckAndRequest(processBA, "android.permission.WRITE_EXTERNAL_STORAGE");
                        Common.WaitFor("activity_permissionresult", processBA, this, null);
                        // WaitFor registers the wait first; state is set to 21 before returning so
                        // the next resume enters the unpacking step.
                        state = 21;
                        return;
                    case 4:
                        state = 13;
                        // Without the permission, devices below API 33 cannot write the report
                        if (!_result && Phone.getSdkVersion() < 33) {
                            state = 12;
                            continue;
                        }
                        state = 6;
                        continue;
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 10;
                        // Creates the Reports folder under the app's default external directory
                        // when it is missing. The file itself is written to the provider's shared
                        // folder.
                        if (Common.Not(File.IsDirectory(File.getDirDefaultExternal() + "/Fleetlog/", "Reports"))) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        File.MakeDir(File.getDirDefaultExternal() + "/Fleetlog/", "Reports");
                        continue;
                    case 10:
                        state = 13;
                        // The bytes go to the provider's shared folder, and
                        // _setfileuriasintentdata puts that file's URI on the intent, which the
                        // viewer needs to read it on API 24 and above.
                        File.WriteBytes(starter._provider._sharedfolder, _pdfname, _b);
                        _in = new IntentWrapper();
                        _in.Initialize("android.intent.action.VIEW", "");
                        starter._provider._setfileuriasintentdata(_in, _pdfname);
                        _in.SetType("application/pdf");
                        Common.StartActivity(processBA, _in.getObject());
                        continue;
                    case 12:
                        state = 13;
                        // When permission is refused below API 33, the app closes instead of
                        // opening the report.
                        Common.ToastMessageShow(BA.ObjectToCharSequence("App permissions restricted..."), true);
                        Common.ExitApplication();
                        continue;
                    case 13:
                        state = 20;
                        continue;
                    // Older path: no permission request, the bytes are written straight to the
                    // external Reports folder.
                    case 15:
                        state = 16;
                        _b = mostCurrent._webcalls._taxreportbyte;
                        continue;
                    case 16:
                        state = 19;
                        if (Common.Not(File.IsDirectory(File.getDirRootExternal() + "/Fleetlog/", "Reports"))) {
                            state = 18;
                        }
                        continue;
                    case 18:
                        state = 19;
                        File.MakeDir(File.getDirRootExternal() + "/Fleetlog/", "Reports");
                        continue;
                    case 19:
                        state = 20;
                        // The name has no extension here; ".pdf" is added at every use below.
                        _pdfname = ("Tax Report (" + _selectedvehicletext.trim() + ") - "
                                + mostCurrent._spmonth.getSelectedItem().trim() + " "
                                + mostCurrent._spyear.getSelectedItem().trim()).replace("/", "");
                        Common.ToastMessageShow(BA.ObjectToCharSequence(File.getDirRootExternal()
                                + "/Fleetlog/Reports/" + _pdfname + ".pdf"), true);
                        // Opening with append set to false overwrites an earlier report of the
                        // same name.
                        _out = File.OpenOutput(File.getDirRootExternal() + "/Fleetlog/Reports", _pdfname + ".pdf", false);
                        _out.WriteBytes(_b, 0, _b.length);
                        _out.Close();
                        _intent1 = new IntentWrapper();
                        _intent1.Initialize("android.intent.action.VIEW",
                                "file://" + File.Combine(File.getDirRootExternal() + "/Fleetlog/Reports/", _pdfname + ".pdf"));
                        _intent1.SetType("application/pdf");
                        Common.StartActivity(processBA, _intent1.getObject());
                        continue;
                    case 20:
                        state = -1;
                        continue;
                    case 21:
                        state = 4;
                        // The permission result holds the permission name and a granted flag, in
                        // the order onRequestPermissionsResult raises them.
                        _permission = (String) result[0];
                        _result = (Boolean) result[1];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Shows the saved point names in a pick list and opens the edit/delete panel for the chosen
     * point, with a map preview. An empty point list ends the sub without a prompt.
     */
    public static class ResumableSub_WebCalls1_PointsReceived extends BA.ResumableSub {
        int limit5;
        int step5;
        bitsfleetcalls._point _tempp = null;
        List _choices = null;
        int _i = 0;
        int _selection = 0;
        bitsfleetcalls._point _selectedp = null;
        StringUtils _su = null;
        String _base64pointname = "";
        viewtrips parent;

        public ResumableSub_WebCalls1_PointsReceived(viewtrips parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 12;
                        // State 12 is the end state, so without points nothing is shown.
                        if (mostCurrent._webcalls._downloadedpoints.getSize() > 0) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        _tempp = new bitsfleetcalls._point();
                        _choices = new List();
                        _choices.Initialize();
                        continue;
                    // The B4A for loop becomes states 13/6/14. step5 is 1 and limit5 is size-1, so
                    // for 3 points _i runs 0, 1, 2 and then state 7 shows the list.
                    case 4:
                        step5 = 1;
                        limit5 = mostCurrent._webcalls._downloadedpoints.getSize() - 1;
                        _i = 0;
                        state = 13;
                        continue;
                    case 6:
                        state = 14;
                        // Names are added in list order, so a pick index points to the same
                        // element in _downloadedpoints.
                        _tempp = (bitsfleetcalls._point) mostCurrent._webcalls._downloadedpoints.Get(_i);
                        _choices.Add(_tempp.PointName);
                        continue;
                    case 7:
                        state = 8;
                        // The list has no preselected item (-1) and can be cancelled. Its result
                        // is the picked index, or a negative value on cancel.
                        Common.InputListAsync(_choices, BA.ObjectToCharSequence("Select a Point to Edit/Delete"),
                                -1, processBA, true);
                        Common.WaitFor("inputlist_result", processBA, this, null);
                        state = 15;
                        return;
                    case 8:
                        state = 11;
                        // A negative selection, for example from a cancelled list, skips to the
                        // end and leaves the panel closed.
                        if (_selection >= 0) {
                            state = 10;
                        }
                        continue;
                    case 10:
                        state = 11;
                        // The selection index is the position in _downloadedpoints because the
                        // names were added in order.
                        _selectedp = (bitsfleetcalls._point) mostCurrent._webcalls._downloadedpoints.Get(_selection);
                        mostCurrent._lblselectedpoint.setText(BA.ObjectToCharSequence(_selectedp.PointName));
                        _su = new StringUtils();
                        // The name is Base64-encoded from its UTF-8 bytes. '/' becomes '_' and '+'
                        // becomes '-', so the text travels in the URL without being read as a path
                        // or a space.
                        _base64pointname = _su.EncodeBase64(_selectedp.PointName.getBytes("UTF8"));
                        _base64pointname = _base64pointname.replace("/", "_");
                        _base64pointname = _base64pointname.replace("+", "-");
                        // The map preview is loaded with the point's coordinates, the encoded name
                        // with a "BASE64" prefix, and the URL-encoded user name and password.
                        mostCurrent._wvpreviewpoint.LoadUrl("https://logins.fleetlog.example/MobiMap/BitsShowPoint.aspx?lon="
                                + _selectedp.Longitude + "&lat=" + _selectedp.Latitude + "&text=BASE64" + _base64pointname
                                + "&u=" + java.net.URLEncoder.encode(main._username, "UTF8") + "&p=" + java.net.URLEncoder.encode(main._password, "UTF8"));
                        mostCurrent._pnleditdelete.setVisible(true);
                        // Marks the point panel as open, so Back, btnBack and the rename/remove
                        // replies close it and clear the selection.
                        _previousscreen = "ShowVehicle";
                        _selectedpointid = _selectedp.PointId;
                        _selectedpointname = _selectedp.PointName;
                        continue;
                    case 11:
                        state = 12;
                        continue;
                    case 12:
                        state = -1;
                        continue;
                    case 13:
                        state = 7;
                        // This is the general for-loop test for either step sign; with step5 fixed
                        // at 1, only the first part applies.
                        if (step5 > 0 && _i <= limit5 || step5 < 0 && _i >= limit5) {
                            state = 6;
                        }
                        continue;
                    case 14:
                        state = 13;
                        _i = _i + step5;
                        continue;
                    case 15:
                        state = 8;
                        _selection = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Flips a trip between business and private after a Yes/No confirmation. The tag of the tapped
     * switch selects the trip, and the server reply reloads the list.
     */
    public static class ResumableSub_swBusiPriv_Click extends BA.ResumableSub {
        ButtonWrapper _selectedbp = null;
        String _val = "";
        bitsfleetcalls._trip _temp = null;
        int _confirm = 0;
        viewtrips parent;

        public ResumableSub_swBusiPriv_Click(viewtrips parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        // Common.Sender is read before any suspension, since the sender is only
                        // known while the click event is being handled.
                        _selectedbp = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                (Button) Common.Sender(mostCurrent.activityBA));
                        _val = BA.ObjectToString(_selectedbp.getTag());
                        // The tag holds the row index (an int); it is turned into text and parsed
                        // back, so tag 2 becomes "2", then 2.0, then trip 2.
                        _temp = (bitsfleetcalls._trip) mostCurrent._webcalls._downloadedtrips.Get((int) Double.parseDouble(_val));
                        continue;
                    case 1:
                        state = 18;
                        // A business trip ("Y") offers to switch to private, and anything else
                        // offers business; each prompt gets its own resume state (19 or 20).
                        if (_temp.Business.equals("Y")) {
                            state = 3;
                        } else {
                            state = 11;
                        }
                        continue;
                    case 3:
                        state = 4;
                        // Yes is the positive button, the middle button is blank, and No is
                        // negative; only BUTTON_POSITIVE applies the change, and any other answer
                        // shows "Cancelled".
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Are you sure you would like to set this as a Private trip?"),
                                BA.ObjectToCharSequence("Please confirm"), "Yes", "", "No",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                (Bitmap) Common.Null), processBA, false);
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        state = 19;
                        return;
                    case 4:
                        state = 9;
                        if (_confirm == DialogInterface.BUTTON_POSITIVE) {
                            state = 6;
                        } else {
                            state = 8;
                        }
                        continue;
                    case 6:
                        state = 9;
                        // The reply is handled by _webcalls1_settripprivate, which fetches the
                        // day's trips again.
                        mostCurrent._webcalls._settripprivate(_selectedvehicleid, _temp.TripId);
                        continue;
                    case 8:
                        state = 9;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Cancelled"), false);
                        continue;
                    case 9:
                        state = 18;
                        continue;
                    case 11:
                        state = 12;
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Are you sure you would like to set this as a Business trip?"),
                                BA.ObjectToCharSequence("Please confirm"), "Yes", "", "No",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                (Bitmap) Common.Null), processBA, false);
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        state = 20;
                        return;
                    case 12:
                        state = 17;
                        if (_confirm == DialogInterface.BUTTON_POSITIVE) {
                            state = 14;
                        } else {
                            state = 16;
                        }
                        continue;
                    case 14:
                        state = 17;
                        // The reply is handled by _webcalls1_settripbusiness, which reloads the
                        // list.
                        mostCurrent._webcalls._settripbusiness(_selectedvehicleid, _temp.TripId);
                        continue;
                    case 16:
                        state = 17;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Cancelled"), false);
                        continue;
                    case 17:
                        state = 18;
                        continue;
                    case 18:
                        state = -1;
                        continue;
                    case 19:
                        state = 4;
                        _confirm = (Integer) result[0];
                        continue;
                    case 20:
                        state = 12;
                        _confirm = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Lets the user pick a start time for the hours editor and writes it to _lblstarte as HH:mm;
     * Cancel leaves the field unchanged.
     */
    public static class ResumableSub_lblStartE_Click extends BA.ResumableSub {
        InputDialog.TimeDialog _time = null;
        Object _sf = null;
        int _ans = 0;
        viewtrips parent;

        public ResumableSub_lblStartE_Click(viewtrips parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _time = new InputDialog.TimeDialog();
                        // The dialog opens at the current time; the true flag chooses 24-hour
                        // mode.
                        _time.SetTime(DateTime.GetHour(DateTime.getNow()), DateTime.GetMinute(DateTime.getNow()), true);
                        // ShowAsync returns the sender object that WaitFor uses to match this
                        // dialog's result, so the result of another dialog does not resume this
                        // sub.
                        _sf = _time.ShowAsync("Select a time to START working hours", "Start Time", "Ok", "Cancel", "",
                                mostCurrent.activityBA, (Bitmap) Common.Null, false);
                        Common.WaitFor("dialog_result", processBA, this, _sf);
                        state = 5;
                        return;
                    case 1:
                        state = 4;
                        if (_ans == DialogInterface.BUTTON_POSITIVE) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        // The time format is process-wide, and TimeParse and Time both use it.
                        // Hour 8 and minute 5 give "8:5", which parses and formats back as
                        // "08:05".
                        DateTime.setTimeFormat("HH:mm");
                        mostCurrent._lblstarte.setText(BA.ObjectToCharSequence(DateTime.Time(DateTime.TimeParse(
                                BA.NumberToString(_time.getHour()) + ":" + BA.NumberToString(_time.getMinute())))));
                        continue;
                    case 4:
                        state = -1;
                        continue;
                    case 5:
                        state = 1;
                        _ans = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Same as the start-time sub, but writes the picked time to _lblende.
     */
    public static class ResumableSub_lblEndE_Click extends BA.ResumableSub {
        InputDialog.TimeDialog _time = null;
        Object _sf = null;
        int _ans = 0;
        viewtrips parent;

        public ResumableSub_lblEndE_Click(viewtrips parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _time = new InputDialog.TimeDialog();
                        _time.SetTime(DateTime.GetHour(DateTime.getNow()), DateTime.GetMinute(DateTime.getNow()), true);
                        _sf = _time.ShowAsync("Select a time to END working hours", "End Time", "Ok", "Cancel", "",
                                mostCurrent.activityBA, (Bitmap) Common.Null, false);
                        Common.WaitFor("dialog_result", processBA, this, _sf);
                        state = 5;
                        return;
                    case 1:
                        state = 4;
                        if (_ans == DialogInterface.BUTTON_POSITIVE) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        DateTime.setTimeFormat("HH:mm");
                        mostCurrent._lblende.setText(BA.ObjectToCharSequence(DateTime.Time(DateTime.TimeParse(
                                BA.NumberToString(_time.getHour()) + ":" + BA.NumberToString(_time.getMinute())))));
                        continue;
                    case 4:
                        state = -1;
                        continue;
                    case 5:
                        state = 1;
                        _ans = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Renames the selected point after asking for the new name and confirming. Names must be 1 to
     * 50 characters; an empty name ends silently and a longer one shows a toast.
     */
    public static class ResumableSub_btnEditPoint_Click extends BA.ResumableSub {
        InputDialog _pointname = null;
        Object _sf = null;
        int _pointnameentered = 0;
        int _confirm = 0;
        viewtrips parent;

        public ResumableSub_btnEditPoint_Click(viewtrips parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _pointname = new InputDialog();
                        _pointname.setHint("My Point");
                        _pointname.setInputType(InputDialog.INPUT_TYPE_TEXT);
                        _sf = _pointname.ShowAsync("Please enter a new name for this point: ",
                                "Change Point Name for: " + _selectedpointname, "Ok", "Cancel", "",
                                mostCurrent.activityBA, (Bitmap) Common.Null, false);
                        Common.WaitFor("dialog_result", processBA, this, _sf);
                        state = 21;
                        return;
                    case 1:
                        state = 20;
                        // Only OK goes on; Cancel or a dismissed dialog jumps to the end state.
                        if (_pointnameentered == DialogInterface.BUTTON_POSITIVE) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 19;
                        // The length is checked before trimming, so a name of spaces only passes
                        // here and is sent trimmed to empty.
                        if (_pointname.getInput().length() > 0) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 18;
                        // 51 characters or more shows "Point name is too long" and ends without
                        // asking to confirm.
                        if (_pointname.getInput().length() > 50) {
                            state = 9;
                        } else {
                            state = 11;
                        }
                        continue;
                    case 9:
                        state = 18;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Point name is too long"), true);
                        continue;
                    case 11:
                        state = 12;
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Rename point to: "
                                + _pointname.getInput().trim() + "?"),
                                BA.ObjectToCharSequence("Confirm Point Rename"), "Yes", "", "No",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                (Bitmap) Common.Null), processBA, false);
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        state = 22;
                        return;
                    case 12:
                        state = 17;
                        if (_confirm == DialogInterface.BUTTON_POSITIVE) {
                            state = 14;
                        } else {
                            state = 16;
                        }
                        continue;
                    case 14:
                        state = 17;
                        // The confirmed name is sent trimmed; _webcalls1_pointrenamed closes the
                        // panel when the server answers.
                        mostCurrent._webcalls._pointrename(_selectedpointid, _pointname.getInput().trim());
                        continue;
                    case 16:
                        state = 17;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Cancelled"), false);
                        continue;
                    case 17:
                        state = 18;
                        continue;
                    case 18:
                        state = 19;
                        continue;
                    case 19:
                        state = 20;
                        continue;
                    case 20:
                        state = -1;
                        continue;
                    case 21:
                        state = 1;
                        _pointnameentered = (Integer) result[0];
                        continue;
                    case 22:
                        state = 12;
                        _confirm = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Deletes the selected point after a Yes/No prompt that names it.
     */
    public static class ResumableSub_btnDeletePoint_Click extends BA.ResumableSub {
        int _confirm = 0;
        viewtrips parent;

        public ResumableSub_btnDeletePoint_Click(viewtrips parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Are you sure you want to delete point: "
                                + _selectedpointname), BA.ObjectToCharSequence("Confirm Point Delete"), "Yes", "", "No",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                (Bitmap) Common.Null), processBA, false);
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        state = 7;
                        return;
                    case 1:
                        state = 6;
                        if (_confirm == DialogInterface.BUTTON_POSITIVE) {
                            state = 3;
                        } else {
                            state = 5;
                        }
                        continue;
                    case 3:
                        state = 6;
                        // The panel is closed and the selection cleared at once, without waiting
                        // for the server; _webcalls1_pointremoved does the same again when the
                        // reply comes.
                        mostCurrent._webcalls._pointremove(_selectedpointid);
                        _previousscreen = "ViewTrips";
                        mostCurrent._pnleditdelete.setVisible(false);
                        _selectedpointid = "";
                        _selectedpointname = "";
                        continue;
                    case 5:
                        state = 6;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Cancelled"), false);
                        continue;
                    case 6:
                        state = -1;
                        continue;
                    case 7:
                        state = 1;
                        _confirm = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Lets the user pick a day for the trip list. The dialog opens at the date now in _lbldate,
     * and the result is written back in yyyy/MM/dd before the list is reloaded.
     */
    public static class ResumableSub_btnChangeDate_Click extends BA.ResumableSub {
        InputDialog.DateDialog _date = null;
        Object _sf = null;
        int _ans = 0;
        viewtrips parent;

        public ResumableSub_btnChangeDate_Click(viewtrips parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _date = new InputDialog.DateDialog();
                        _date.ShowCalendar = false;
                        // DateParse reads _lbldate with the current date format, which
                        // _butvehicle_click set to yyyy/MM/dd; the label is parsed three times,
                        // once for each part.
                        _date.SetDate(DateTime.GetDayOfMonth(DateTime.DateParse(mostCurrent._lbldate.getText())),
                                DateTime.GetMonth(DateTime.DateParse(mostCurrent._lbldate.getText())),
                                DateTime.GetYear(DateTime.DateParse(mostCurrent._lbldate.getText())));
                        // Only the OK button is labelled, so the positive result is the normal way
                        // out; any other result leaves the date unchanged.
                        _sf = _date.ShowAsync("View your trips on a particular day", "Select a Date", "Ok", "", "",
                                mostCurrent.activityBA, (Bitmap) Common.Null, false);
                        Common.WaitFor("dialog_result", processBA, this, _sf);
                        state = 5;
                        return;
                    case 1:
                        state = 4;
                        if (_ans == DialogInterface.BUTTON_POSITIVE) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        DateTime.setDateFormat("yyyy/MM/dd");
                        // The year, month and day are joined with slashes without padding, then
                        // parsed and formatted again. Day 7 of month 3 comes back with a
                        // zero-padded month and day, matching the label's format.
                        mostCurrent._lbldate.setText(BA.ObjectToCharSequence(DateTime.Date(DateTime.DateParse(
                                BA.NumberToString(_date.getYear()) + "/" + BA.NumberToString(_date.getMonth()) + "/"
                                + BA.NumberToString(_date.getDayOfMonth())))));
                        _selecteddate = mostCurrent._lbldate.getText();
                        _loadtriplist();
                        continue;
                    case 4:
                        state = -1;
                        continue;
                    case 5:
                        state = 1;
                        _ans = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Starts from one action list: either add a point at the opened trip's start or end position,
     * or show the saved points for editing. The chosen branch then asks for a name and a
     * confirmation.
     */
    public static class ResumableSub_btnAddPoint_Click extends BA.ResumableSub {
        List _choices = null;
        int _selection = 0;
        InputDialog _pointname = null;
        List _choices2 = null;
        int _selection2 = 0;
        Object _sf = null;
        int _pointnameentered = 0;
        int _confirm = 0;
        viewtrips parent;

        public ResumableSub_btnAddPoint_Click(viewtrips parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    // Both lists in this sub use InputListAsync with no preselection; a cancel
                    // returns an index matching neither branch, which ends the sub.
                    case 0:
                        state = 1;
                        _choices = new List();
                        _choices.Initialize();
                        _choices.Add("Add A Point At Start/End");
                        _choices.Add("Edit/Delete A Point");
                        Common.InputListAsync(_choices, BA.ObjectToCharSequence("Select An Action"), -1,
                                processBA, true);
                        Common.WaitFor("inputlist_result", processBA, this, null);
                        state = 49;
                        return;
                    case 1:
                        state = 48;
                        // Index 0 goes on to the start/end choice; index 1 goes to state 47, which
                        // asks for the saved points so that _webcalls1_pointsreceived takes over.
                        if (_selection == 0) {
                            state = 3;
                        } else if (_selection == 1) {
                            state = 47;
                        }
                        continue;
                    case 3:
                        state = 4;
                        _choices2 = new List();
                        _choices2.Initialize();
                        _choices2.Add("Start Location");
                        _choices2.Add("End Location");
                        Common.InputListAsync(_choices2, BA.ObjectToCharSequence("Select Where To Add Point"), -1,
                                processBA, true);
                        Common.WaitFor("inputlist_result", processBA, this, null);
                        state = 50;
                        return;
                    case 4:
                        state = 45;
                        // Index 0 names a point at the trip start, and index 1 at the trip end;
                        // both paths use the same name rules.
                        if (_selection2 == 0) {
                            state = 6;
                        } else if (_selection2 == 1) {
                            state = 28;
                        }
                        continue;
                    case 6:
                        state = 7;
                        _sf = _pointname.ShowAsync("Please enter a name for this point:", "Name Start Point", "Ok",
                                "Cancel", "", mostCurrent.activityBA, (Bitmap) Common.Null, false);
                        Common.WaitFor("dialog_result", processBA, this, _sf);
                        state = 51;
                        return;
                    case 7:
                        state = 26;
                        if (_pointnameentered == DialogInterface.BUTTON_POSITIVE) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        continue;
                    case 10:
                        state = 25;
                        // An empty name ends silently; a length check of more than 50 follows, as
                        // in the rename flow.
                        if (_pointname.getInput().length() > 0) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 13;
                        continue;
                    case 13:
                        state = 24;
                        // More than 50 characters shows a toast and ends without creating a point.
                        if (_pointname.getInput().length() > 50) {
                            state = 15;
                        } else {
                            state = 17;
                        }
                        continue;
                    case 15:
                        state = 24;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Point name is too long"), true);
                        continue;
                    case 17:
                        state = 18;
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Create point '" + _pointname.getInput().trim()
                                + "' at Vehicle's start position?"),
                                BA.ObjectToCharSequence("Confirm Point Creation"), "Yes", "", "No",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                (Bitmap) Common.Null), processBA, false);
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        state = 52;
                        return;
                    case 18:
                        state = 23;
                        if (_confirm == DialogInterface.BUTTON_POSITIVE) {
                            state = 20;
                        } else {
                            state = 22;
                        }
                        continue;
                    case 20:
                        state = 23;
                        // The trimmed name is sent with _selectedtripid;
                        // _webcalls1_tripstartpointadded then reloads the trip list.
                        mostCurrent._webcalls._addpointtripstart(_pointname.getInput().trim(), _selectedtripid);
                        continue;
                    case 22:
                        state = 23;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Cancelled"), false);
                        continue;
                    case 23:
                        state = 24;
                        continue;
                    case 24:
                        state = 25;
                        continue;
                    case 25:
                        state = 26;
                        continue;
                    case 26:
                        state = 45;
                        continue;
                    case 28:
                        state = 29;
                        _sf = _pointname.ShowAsync("Please enter a name for this point: ", "Name End Point", "Ok",
                                "Cancel", "", mostCurrent.activityBA, (Bitmap) Common.Null, false);
                        Common.WaitFor("dialog_result", processBA, this, _sf);
                        state = 53;
                        return;
                    case 29:
                        state = 44;
                        if (_pointnameentered == DialogInterface.BUTTON_POSITIVE) {
                            state = 31;
                        }
                        continue;
                    case 31:
                        state = 43;
                        if (_pointname.getInput().length() > 0) {
                            state = 32;
                        }
                        continue;
                    case 32:
                        state = 43;
                        if (_pointname.getInput().length() > 50) {
                            state = 34;
                        } else {
                            state = 36;
                        }
                        continue;
                    case 34:
                        state = 43;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Point name is too long"), true);
                        continue;
                    case 36:
                        state = 37;
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Create point '" + _pointname.getInput().trim()
                                + "' at Vehicle's end position?"),
                                BA.ObjectToCharSequence("Confirm Point Creation"), "Yes", "", "No",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                (Bitmap) Common.Null), processBA, false);
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        state = 54;
                        return;
                    case 37:
                        state = 42;
                        if (_confirm == DialogInterface.BUTTON_POSITIVE) {
                            state = 39;
                        } else {
                            state = 41;
                        }
                        continue;
                    case 39:
                        state = 42;
                        // Same as the start branch, but for the end position;
                        // _webcalls1_tripendpointadded reloads the list.
                        mostCurrent._webcalls._addpointtripend(_pointname.getInput().trim(), _selectedtripid);
                        continue;
                    case 41:
                        state = 42;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Cancelled"), false);
                        continue;
                    case 42:
                        state = 43;
                        continue;
                    case 43:
                        state = 44;
                        continue;
                    case 44:
                        state = 45;
                        continue;
                    case 45:
                        state = 48;
                        continue;
                    case 47:
                        state = 48;
                        // Asks for saved points; the edit/delete choice goes on in
                        // ResumableSub_WebCalls1_PointsReceived.
                        mostCurrent._webcalls._getpoints();
                        continue;
                    case 48:
                        state = -1;
                        continue;
                    case 49:
                        state = 1;
                        _selection = (Integer) result[0];
                        // A new input dialog is made after each list pick, so the name prompt
                        // starts empty with the "My Point" hint.
                        _pointname = new InputDialog();
                        _pointname.setHint("My Point");
                        _pointname.setInputType(InputDialog.INPUT_TYPE_TEXT);
                        continue;
                    case 50:
                        state = 4;
                        _selection2 = (Integer) result[0];
                        _pointname = new InputDialog();
                        _pointname.setHint("My Point");
                        _pointname.setInputType(InputDialog.INPUT_TYPE_TEXT);
                        continue;
                    case 51:
                        state = 7;
                        _pointnameentered = (Integer) result[0];
                        continue;
                    case 52:
                        state = 18;
                        _confirm = (Integer) result[0];
                        continue;
                    case 53:
                        state = 29;
                        _pointnameentered = (Integer) result[0];
                        continue;
                    case 54:
                        state = 37;
                        _confirm = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Raises activity_resume after onResume returns, but only when the same instance is still
     * current.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            viewtrips current = mostCurrent;
            // The weak reference lets an instance that has already been replaced be collected; a
            // message for a stale instance does nothing.
            if (current != null && current == activity.get()) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (viewtrips) Resume **");
                // Checked again after the pause flag changes, since logging and unpausing must not
                // raise a resume for an instance that is no longer current.
                if (current != mostCurrent) {
                    return;
                }
                processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    /**
     * Runs the activity_keypress sub, either at once or posted through the handler, and turns its
     * result into key handling.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * Only an explicit false counts as not handled; a null result, as when no value came back,
         * consumes the key.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // An unhandled Back closes the activity. This is how Back on the vehicle list, where
            // _previousscreen is empty, leaves the screen.
            if (res != null && !res) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Forwards a menu item click to the B4A event "<eventName>_click", with the item title as
     * sender.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Always returns true, so the platform does not also handle the item.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the activity layout has a non-zero width, then fixes its size and
     * runs afterFirstLayout once for the current instance.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout) {
                return;
            }
            if (mostCurrent == null) {
                return;
            }
            // A zero width means the first layout pass has not happened yet; the runnable posts
            // itself again instead of building views at zero size.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Fixes the measured size in the layout params, so the size used to build the views
            // stays the same afterwards.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
