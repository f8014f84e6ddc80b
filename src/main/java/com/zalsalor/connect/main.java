/*
 * Runs the app's start screen as an Android activity that passes its lifecycle, menu, key and
 * permission callbacks to a B4A event runtime, and holds that screen's handlers. Those handlers
 * cover phone-number registration, SMS-code entry, adding a vehicle, logout, a contact panel, a
 * panic long-press and buttons that open the other screens. onCreate polls until the root layout
 * is measured. afterFirstLayout then runs the process and activity globals and raises
 * activity_create, whose handler loads the layout and starts _registrationcheck. Credentials live
 * Base64-encoded in row UserId 1 of a Cred table in an internal SQLite database, and are copied
 * into static fields and the web-call helpers once both columns are set. Multi-step flows are
 * ResumableSub state machines that return at each WaitFor and continue when the awaited dialog,
 * message box or permission result arrives.
 */
package com.zalsalor.connect;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity {
	/**
	 * The instance that the static handlers act on. onCreate and onResume set it, and onPause
	 * clears it unless dontPause is set. WaitForLayout, afterFirstLayout, ResumeMessage and
	 * onPause compare against it, so work scheduled for an instance that is no longer current is
	 * dropped.
	 */
	public static main mostCurrent;
	/**
	 * Set by WaitForLayout once the root layout reports a nonzero width. Each onCreate resets it
	 * to false, so the polling for a new instance starts over.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. Its value is passed as
	 * the event's first-time flag, and in shell mode it also decides whether SHELL is raised.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that each module's process globals run once per process.
     * The flag is set before the calls, so a call that throws is not retried.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event context. It is created on the first onCreate from the application
	 * context, so it outlives single activity instances, and every event in this class is raised
	 * through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance if it is still alive and is not the new one. onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Cached subExists answers for activity_keypress and activity_keyup. Null means the lookup has
     * not been made yet, so each lookup happens on the first matching key event only.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			// Only the first instance in the process takes this branch. It loads the handler table
			// for this class and passes the display density to BALayout.setDeviceScale (for
			// example 2.0 on a 320 dpi screen, since Android divides dpi by 160).
			processBA = new BA(this.getApplicationContext(), null, null, "com.zalsalor.connect", "com.zalsalor.connect.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // processBA is held in the paused state until afterFirstLayout or a ResumeMessage unpauses
        // it, which is after the layout has been measured.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Android accepts requestFeature only before setContentView, so this must stay ahead
        	// of the layout creation below. includeTitle is a constant false, so the title bar is
        	// always removed.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		// Clears the shared weak reference to the previous activity context. afterFirstLayout
		// installs a new one once this instance's activityBA exists.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // startFromActivity receives wl. wl is posted here, 5 ms later, only when that call
        // returns true, and posting it starts the polling for the first layout.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls for the first measured layout of whichever instance is current, then calls
	 * afterFirstLayout once for each onCreate.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// The layout has not been measured yet, so the check is reposted every 5 ms. The loop
			// ends when mostCurrent is null or when a layout pass has been seen.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size (for example 1080 by 1920 pixels) into the layout params,
			// replacing the sizes they held, before the flag is set and creation goes on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A layout callback that fires for an instance that is no longer current does nothing, so
        // only the current instance builds an activityBA.
        if (this != mostCurrent)
			return;
		// The per-activity context is bound to the measured layout and to processBA. It exists
		// only from here on, and onResume uses its null state to tell the first create apart from
		// a later resume.
		activityBA = new BA(this, layout, processBA, "com.zalsalor.connect", "com.zalsalor.connect.main");
		
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // ViewWrapper.lastId is reset to 0 for each new activity instance, before any layout is
        // loaded.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the create step is also raised as CREATE, preceded by SHELL on the first
        // create, and the activity wrapper is reinitialized afterwards.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.zalsalor.connect.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run first, and only once per process, then this instance's globals. This
        // order puts the fields used by _activity_create in place before activity_create is
        // raised.
        initializeProcessGlobals();		
        initializeGlobals();		
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        // isFirst is cleared only after the event has been raised. The create handler therefore
        // sees true on the first instance, which sets _firstpass, and false on every later one.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because mostCurrent can change while the create event is handled, for
		// example when onPause sets it to null. Only an instance that is still current is unpaused
		// and receives activity_resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up, invalidateOptionsMenu is called through reflection so that
        // onCreateOptionsMenu runs again and picks up menu items added during create. A failing
        // call is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		// The list is created on first use. It stays null for an activity that never adds an item,
		// and onCreateOptionsMenu then returns false.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled through reflection only when an
            // activity_actionbarhomeclick handler exists. If the method or the action bar is
            // missing, the exception is printed and menu building continues.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } 
		// A hook that returns true takes over the menu, and none of the stored items are added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar are shown in the action bar when there is room.
                    // setShowAsAction is looked up by reflection and skipped below API 11.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each item's click raises its event name in lower case followed by _click, with the
			// item title as the sender; for example, an event name Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Only the home button is handled here. The other items get click listeners in
        // onCreateOptionsMenu.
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
		// The hook's result is ignored and true is always returned.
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
       // The focus change is raised only when a handler for it exists, with hasFocus as the
       // argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;  
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Hooks run first and can consume the key. Otherwise, and only when an activity_keypress
     * handler exists, the key goes to HandleKeyDelayed.
     */
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18 the back key is consumed at once and handled on a later looper pass by a
			// posted HandleKeyDelayed, which may then call finish(). Other keys are handled
			// synchronously and fall through to the default handling when the event does not
			// consume them.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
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
		return false;
	}
	/**
	 * Raises activity_keypress either later from the message queue, through run with kc, or at
	 * once through runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// The handler's return value decides. Null or true consumes the key. False on the back
			// key finishes the activity, which _activity_keypress returns whenever the contact
			// panel is closed. False on any other key lets onKeyDown pass the key on.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			if (onKeyDownHandler(keyCode, event))
				return true;
			return super.onKeyDown(keyCode, event);
		}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
	    // Works like onKeyDown but has no delayed back-key path. A null or true result from
	    // activity_keyup consumes the key.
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
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return this intent rather than
		// the launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is raised for an instance whose afterFirstLayout never ran, or for one that is
        // no longer current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause is raised, and the pause event gets
		// isFinishing as its UserClosed argument.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the pause event is still raised, but processBA stays unpaused and
        // mostCurrent is kept.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A pause that is not a finish leaves this instance in previousOne, so that the next
        // onCreate can finish it instead of keeping two instances.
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
        // The instance becomes current first. During the first create activityBA is still null,
        // and afterFirstLayout raises the resume itself. Later resumes are posted as a
        // ResumeMessage and run after this callback returns.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	/**
    	 * Holds the instance weakly so that a queued message does not keep a finished activity in
    	 * memory.
    	 */
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main current = mostCurrent;
			// The message is dropped if the instance it was made for is no longer current by the
			// time it runs.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first. The hook receives only the request and result codes,
		// not the returned intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Raises one event per permission.
        for (int i = 0; i < permissions.length; i++) {
            // Each permission is paired with whether its grant result equals PERMISSION_GRANTED.
            // Empty arrays, as Android delivers for an interrupted request, raise no event. These
            // pairs are what the notification permission sub reads as result[0] and result[1].
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

/**
 * The instance fields from _sqlmain to _edtaccountno, and _lblmessages, get new objects from
 * _globals for each activity instance. The static strings are set once per process by
 * _process_globals. _exitapp and _firstpass are static but are also reset by _globals.
 */
public Common __c = null;
public anywheresoftware.b4a.sql.SQL _sqlmain = null;
public com.zalsalor.connect.lockingcallswebservice _webcalls = null;
public com.zalsalor.connect.panichealthcalls _paniccalls = null;
public com.zalsalor.connect.notificationcalls _notificationscalls = null;
public anywheresoftware.b4a.phone.Phone _appphone = null;
public anywheresoftware.b4a.agraham.byteconverter.ByteConverter _conv = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnlogin = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivbidtrack = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbuttons = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllogin = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcontact = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncontact = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnclosecontact = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlheading = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbottom = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scbuttons = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnladd = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtregno = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtaccountno = null;
/**
 * _pushsenderid gets a fixed value in _process_globals. The other push and login strings start
 * empty, are filled from the Cred row by _registrationcheck, and are emptied by _clearuser.
 */
public static String  _pushsenderid = "";
public static String  _pushusername = "";
public static String  _pushpassword = "";
public static String  _notificationvehicleid = "";
public static anywheresoftware.b4a.objects.RuntimePermissions  _rp = null;
public static String  _username = "";
public static String  _password = "";
/**
 * Set to true when the user cancels the number prompt in _registrationcheck, and set back to false
 * at the start of every check.
 */
public static boolean _exitapp = false;
public anywheresoftware.b4a.objects.LabelWrapper _lblmessages = null;
/**
 * True from the first-time activity_create until the next _activity_resume. That resume uses it to
 * skip one unread-count request, because _registrationcheck already sends one for a logged-in
 * user.
 */
public static boolean _firstpass = false;
/**
 * Holds Main while the contact panel is open. The back key then closes the panel instead of
 * finishing the activity.
 */
public static String  _previousscreen = "";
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

public static boolean isAnyActivityVisible() {
    // The non-short-circuit | evaluates every term. The result is true when any listed activity
    // class has a current instance, and the literal false never changes it.
    return mostCurrent != null | false | addvehicle.mostCurrent != null | violations.mostCurrent != null
            | viewnotifications.mostCurrent != null | trackvehicle.mostCurrent != null
            | timedlockacknowledge.mostCurrent != null | unlockprompt.mostCurrent != null
            | viewtrips.mostCurrent != null | followme.mostCurrent != null | highriskareas.mostCurrent != null
            | licensereminder.mostCurrent != null | panichealth.mostCurrent != null | timelock.mostCurrent != null
            | vehiclelist.mostCurrent != null | viewcontacts.mostCurrent != null;
}

public static void initializeProcessGlobals() {
        if (main.processGlobalsRun == false) {
	        main.processGlobalsRun = true;
		try {
            // main's own process globals run first, then each other module's in this fixed order.
            // Any failure is rethrown unchecked, and the modules after it are not initialized.
            main._process_globals();
starter._process_globals();
addvehicle._process_globals();
violations._process_globals();
viewnotifications._process_globals();
trackvehicle._process_globals();
timedlockacknowledge._process_globals();
unlockprompt._process_globals();
viewtrips._process_globals();
charts._process_globals();
followme._process_globals();
highriskareas._process_globals();
licensereminder._process_globals();
panichealth._process_globals();
timelock._process_globals();
vehiclelist._process_globals();
viewcontacts._process_globals();
firebasemessaging._process_globals();
httputils2service._process_globals();

        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public static void  _activity_create(boolean _firsttime) throws Exception{
// Runs the create flow as a ResumableSub. resume runs synchronously up to the first WaitFor and
// then returns to the caller.
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.zalsalor.connect.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.zalsalor.connect.main parent;
boolean _firsttime;
boolean _haspermission = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state before doing its work. A return after WaitFor suspends the
    // sub, and resume is later called again with result holding the awaited values, starting from
    // the state set just before the return. State -1 ends the sub. parent is null, but
    // parent.mostCurrent is a static field, which Java reads without dereferencing parent.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 4;
// Only the first create in the process sets _firstpass, so the first resume skips its unread-count
// request.
if (_firsttime) {
this.state = 3;
}
break;

case 3:
this.state = 4;
_firstpass = anywheresoftware.b4a.keywords.Common.True;
break;

case 4:
this.state = -1;
// The HTTP helper is started before the wait. The create flow continues only when the notification
// permission check signals complete, and result[0] then holds its boolean.
_starthttputils2service();
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _checkandrequestnotificationpermission());
this.state = 5;
return;
case 5:
this.state = -1;
_haspermission = (Boolean) result[0];
// The layout must be loaded before the view fields below are used. Each helper is initialized with
// Main as the callback module and an event prefix; the handlers _webcalls1_vehicleadded2 and
// _notificationscalls1_unreadmessagecountreceived start with those prefixes in lower case.
parent.mostCurrent._activity.LoadLayout("start_2",parent.mostCurrent.activityBA);
parent.mostCurrent._webcalls._initialize(processBA,"Main","WebCalls1");
parent.mostCurrent._paniccalls._initialize(processBA,"Main","PanicCalls1");
parent.mostCurrent._notificationscalls._initialize(processBA,"Main","NotificationsCalls1");
// _registrationcheck opens or creates the credentials database and starts the registration step
// that the stored row needs. It runs up to its first dialog and returns.
_registrationcheck();
// pnlbuttons is moved from its layout parent into the scroll view's inner panel at 0,0 with its
// own size, and the inner panel gets the same height. For example, a 1500-pixel panel inside a
// 1000-pixel scroll view can scroll by 500.
parent.mostCurrent._pnlbuttons.RemoveView();
parent.mostCurrent._scbuttons.getPanel().AddView((android.view.View)(parent.mostCurrent._pnlbuttons.getObject()),(int) (0),(int) (0),parent.mostCurrent._pnlbuttons.getWidth(),parent.mostCurrent._pnlbuttons.getHeight());
parent.mostCurrent._scbuttons.getPanel().setHeight(parent.mostCurrent._pnlbuttons.getHeight());
parent.mostCurrent._firebasemessaging._currentactivityname = "Main";
break;

            }
        }
    }
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Only the back key is handled. With the contact panel open (_previousscreen is Main), the panel
// is hidden without a fade, every view in pnlbuttons is enabled again, and true keeps the activity
// open. Any other value goes to default and returns false, which makes HandleKeyDelayed finish the
// activity. Other keys also return false.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
switch (BA.switchObjectToInt(_previousscreen,"Main")) {
case 0: {
_previousscreen = "";
mostCurrent._pnlcontact.setVisible(anywheresoftware.b4a.keywords.Common.False);
{
final anywheresoftware.b4a.BA.IterableList group3 = mostCurrent._pnlbuttons.GetAllViewsRecursive();
final int groupLen3 = group3.getSize();
for (int index3 = 0; index3 < groupLen3;index3++){
ConcreteViewWrapper _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group3.Get(index3)));
_v.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
return anywheresoftware.b4a.keywords.Common.True;
}
default: {
return anywheresoftware.b4a.keywords.Common.False;
}
}
};
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static String  _activity_resume() throws Exception{
// Every resume marks Main as firebasemessaging's current activity name.
mostCurrent._firebasemessaging._currentactivityname = "Main";
// The unread count is requested on every resume except the one right after the first create. A
// failure is logged through LastException and the resume continues.
if (_firstpass==anywheresoftware.b4a.keywords.Common.False) { 
try {
mostCurrent._notificationscalls._getunreadmessagecount();
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("8196617",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
_firstpass = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Starts an ACTION_VIEW intent on a fixed tel: URI. _btn2_click and _btn3_click do the same with
 * their own numbers.
 */
public static String  _btn1_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","tel:0000000001");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
public static String  _btn2_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","tel:0000000002");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
public static String  _btn3_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","tel:0000000003");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
public static void  _btnadd_click() throws Exception{
ResumableSub_btnAdd_Click rsub = new ResumableSub_btnAdd_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_btnAdd_Click extends BA.ResumableSub {
public ResumableSub_btnAdd_Click(com.zalsalor.connect.main parent) {
this.parent = parent;
}
com.zalsalor.connect.main parent;
String _query = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
StringUtils _su = null;
byte[] _u = null;
String _udec = "";
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
// Both the registration and the account fields must be non-empty. The text is compared as typed,
// so a field holding only spaces passes.
if (!parent.mostCurrent._edtregno.getText().equals("") && !parent.mostCurrent._edtaccountno.getText().equals("")) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
// Reads the single Cred row that _registrationcheck guarantees and decodes its stored number from
// Base64 to UTF-8 text. The cursor is closed before the web call.
_query = "SELECT Username, Password FROM Cred";
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1.setObject((android.database.Cursor)(parent.mostCurrent._sqlmain.ExecQuery(_query)));
_cursor1.setPosition((int) (0));
_su = new StringUtils();
_u = _su.DecodeBase64(_cursor1.GetString("UserName"));
_cursor1.Close();
_udec = parent.mostCurrent._conv.StringFromBytes(_u,"UTF8");
parent.mostCurrent._appphone.HideKeyboard(parent.mostCurrent._activity);
// The request's outcome arrives later as a WebCalls1 event such as VehicleAdded2, and this sub
// ends here.
parent.mostCurrent._webcalls._addvehicle2(_udec,parent.mostCurrent._edtregno.getText(),parent.mostCurrent._edtaccountno.getText(),"1");
break;

case 5:
this.state = 6;
parent.mostCurrent._appphone.HideKeyboard(parent.mostCurrent._activity);
// When a field is missing, the keyboard is hidden and the sub waits for the message box to close
// before it ends.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please make sure the required fields have been filled out."),BA.ObjectToCharSequence("Fields Missing"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 7;
return;
case 7:
this.state = 6;
_result = (Integer) result[0];
break;

case 6:
this.state = -1;
break;

            }
        }
    }
}
public static void  _btnaddvehicle_click() throws Exception{
ResumableSub_btnAddVehicle_Click rsub = new ResumableSub_btnAddVehicle_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_btnAddVehicle_Click extends BA.ResumableSub {
public ResumableSub_btnAddVehicle_Click(com.zalsalor.connect.main parent) {
this.parent = parent;
}
com.zalsalor.connect.main parent;
anywheresoftware.b4a.agraham.dialogs.InputDialog _number = null;
Object _sf = null;
int _numberentered = 0;
int _result = 0;
ConcreteViewWrapper _v = null;
StringUtils _su = null;
byte[] _u = null;
String _uenc = "";
String _queryinsert = "";
anywheresoftware.b4a.BA.IterableList group10;
int index10;
int groupLen10;
anywheresoftware.b4a.BA.IterableList group27;
int index27;
int groupLen27;
anywheresoftware.b4a.BA.IterableList group34;
int index34;
int groupLen34;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 42;
// The label text tracks the login state: Login means no number is stored yet, and then the number
// prompt runs. Any other text opens the add vehicle screen directly.
if (parent.mostCurrent._lbllogin.getText().equals("Login")) { 
this.state = 3;
}else {
this.state = 41;
}
break;

case 3:
this.state = 4;
_number = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
// numeric input
_number.setInputType(2);
// ShowAsync returns the dialog handle. WaitFor uses it so that the sub resumes only on that
// dialog's dialog_result, with result[0] holding the button pressed.
_sf = _number.ShowAsync("Please Enter Your Cellphone Number:","Registration","Ok","Cancel","",parent.mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 43;
return;
case 43:
this.state = 4;
_numberentered = (Integer) result[0];
break;

case 4:
this.state = 39;
if (_numberentered==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 6;
}else {
this.state = 28;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 26;
// Length is counted in characters, so 1234567890 passes and 12345 fails. A wrong length shows a
// message and then disables every view in pnlbuttons except those tagged Login, without prompting
// again.
if (_number.getInput().length()!=10) { 
this.state = 9;
}else {
this.state = 21;
}
break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please ensure that the number is 10 digits long."),BA.ObjectToCharSequence("Invalid Number!"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 44;
return;
case 44:
this.state = 10;
_result = (Integer) result[0];
break;

case 10:
this.state = 19;
_v = new ConcreteViewWrapper();
group10 = parent.mostCurrent._pnlbuttons.GetAllViewsRecursive();
index10 = 0;
groupLen10 = group10.getSize();
this.state = 45;
break;

case 45:
this.state = 19;
if (index10 < groupLen10) {
this.state = 12;
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group10.Get(index10)));
}
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 18;
if (_v.getTag().equals((Object)("Login"))) { 
this.state = 15;
}else {
this.state = 17;
}
break;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
_v.setEnabled(anywheresoftware.b4a.keywords.Common.False);
break;

case 18:
this.state = 46;
break;

case 46:
this.state = 45;
index10++;
break;

case 19:
this.state = 26;
break;

case 21:
this.state = 22;
_su = new StringUtils();
// A 10-character number is converted to UTF-8 bytes, Base64-encoded and written as the UserName of
// row 1. Password is left unchanged.
_u = parent.mostCurrent._conv.StringToBytes(_number.getInput(),"UTF8");
_uenc = _su.EncodeBase64(_u);
_queryinsert = "";
_queryinsert = "UPDATE Cred SET UserName = '"+_uenc+"' WHERE UserId = 1";
parent.mostCurrent._sqlmain.ExecNonQuery(_queryinsert);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Begin by adding a vehicle to your profile."),BA.ObjectToCharSequence("First Steps"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 47;
return;
case 47:
this.state = 22;
_result = (Integer) result[0];
// After the box closes, the label changes to Logout, the add vehicle screen starts, and then every
// view in pnlbuttons is enabled again.
parent.mostCurrent._lbllogin.setText(BA.ObjectToCharSequence("Logout"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._addvehicle.getObject()));
break;

case 22:
this.state = 25;
_v = new ConcreteViewWrapper();
group27 = parent.mostCurrent._pnlbuttons.GetAllViewsRecursive();
index27 = 0;
groupLen27 = group27.getSize();
this.state = 48;
break;

case 48:
this.state = 25;
if (index27 < groupLen27) {
this.state = 24;
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group27.Get(index27)));
}
break;

case 24:
this.state = 49;
_v.setEnabled(anywheresoftware.b4a.keywords.Common.True);
break;

case 49:
this.state = 48;
index27++;
break;

case 25:
this.state = 26;
break;

case 26:
this.state = 39;
break;

case 28:
this.state = 29;
// Cancelling the number prompt shows a login message and then disables all views except those
// tagged Login, the same result as a wrong length.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please login to continue."),BA.ObjectToCharSequence("Login Required!"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 50;
return;
case 50:
this.state = 29;
_result = (Integer) result[0];
break;

case 29:
this.state = 38;
_v = new ConcreteViewWrapper();
group34 = parent.mostCurrent._pnlbuttons.GetAllViewsRecursive();
index34 = 0;
groupLen34 = group34.getSize();
this.state = 51;
break;

case 51:
this.state = 38;
if (index34 < groupLen34) {
this.state = 31;
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group34.Get(index34)));
}
break;

case 31:
this.state = 32;
break;

case 32:
this.state = 37;
if (_v.getTag().equals((Object)("Login"))) { 
this.state = 34;
}else {
this.state = 36;
}
break;

case 34:
this.state = 37;
break;

case 36:
this.state = 37;
_v.setEnabled(anywheresoftware.b4a.keywords.Common.False);
break;

case 37:
this.state = 52;
break;

case 52:
this.state = 51;
index34++;
break;

case 38:
this.state = 39;
break;

case 39:
this.state = 42;
break;

case 41:
this.state = 42;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._addvehicle.getObject()));
break;

case 42:
this.state = -1;
break;

            }
        }
    }
}
public static String  _btncancel_click() throws Exception{
mostCurrent._appphone.HideKeyboard(mostCurrent._activity);
mostCurrent._edtregno.setText(BA.ObjectToCharSequence(""));
mostCurrent._edtaccountno.setText(BA.ObjectToCharSequence(""));
mostCurrent._sqlmain.ExecNonQuery("UPDATE Cred SET UserName = '', Password = '' WHERE UserId = 1");
_clearuser();
_registrationcheck();
return "";
}
public static void  _btnlogin_click() throws Exception{
ResumableSub_btnLogin_Click rsub = new ResumableSub_btnLogin_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_btnLogin_Click extends BA.ResumableSub {
public ResumableSub_btnLogin_Click(com.zalsalor.connect.main parent) {
this.parent = parent;
}
com.zalsalor.connect.main parent;
anywheresoftware.b4a.agraham.dialogs.InputDialog _number = null;
Object _sf = null;
int _numberentered = 0;
int _result = 0;
ConcreteViewWrapper _v = null;
StringUtils _su = null;
byte[] _u = null;
String _uenc = "";
String _queryinsert = "";
int _ans = 0;
String _query = "";
anywheresoftware.b4a.BA.IterableList group10;
int index10;
int groupLen10;
anywheresoftware.b4a.BA.IterableList group27;
int index27;
int groupLen27;
anywheresoftware.b4a.BA.IterableList group34;
int index34;
int groupLen34;
anywheresoftware.b4a.BA.IterableList group48;
int index48;
int groupLen48;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 56;
// While the label reads Login, this runs the same number prompt as _btnaddvehicle_click. With any
// other label text, the user is asked to confirm logout instead.
if (parent.mostCurrent._lbllogin.getText().equals("Login")) { 
this.state = 3;
}else {
this.state = 41;
}
break;

case 3:
this.state = 4;
_number = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
// numeric input
_number.setInputType(2);
_sf = _number.ShowAsync("Please Enter Your Cellphone Number:","Registration","Ok","Cancel","",parent.mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 57;
return;
case 57:
this.state = 4;
_numberentered = (Integer) result[0];
break;

case 4:
this.state = 39;
if (_numberentered==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 6;
}else {
this.state = 28;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 26;
// Same check as _btnaddvehicle_click: only a number exactly 10 characters long is stored.
if (_number.getInput().length()!=10) { 
this.state = 9;
}else {
this.state = 21;
}
break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please ensure that the number is 10 digits long."),BA.ObjectToCharSequence("Invalid Number!"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 58;
return;
case 58:
this.state = 10;
_result = (Integer) result[0];
break;

case 10:
this.state = 19;
_v = new ConcreteViewWrapper();
group10 = parent.mostCurrent._pnlbuttons.GetAllViewsRecursive();
index10 = 0;
groupLen10 = group10.getSize();
this.state = 59;
break;

case 59:
this.state = 19;
if (index10 < groupLen10) {
this.state = 12;
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group10.Get(index10)));
}
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 18;
if (_v.getTag().equals((Object)("Login"))) { 
this.state = 15;
}else {
this.state = 17;
}
break;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
_v.setEnabled(anywheresoftware.b4a.keywords.Common.False);
break;

case 18:
this.state = 60;
break;

case 60:
this.state = 59;
index10++;
break;

case 19:
this.state = 26;
break;

case 21:
this.state = 22;
_su = new StringUtils();
_u = parent.mostCurrent._conv.StringToBytes(_number.getInput(),"UTF8");
_uenc = _su.EncodeBase64(_u);
_queryinsert = "";
_queryinsert = "UPDATE Cred SET UserName = '"+_uenc+"' WHERE UserId = 1";
parent.mostCurrent._sqlmain.ExecNonQuery(_queryinsert);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Begin by adding a vehicle to your profile."),BA.ObjectToCharSequence("First Steps"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 61;
return;
case 61:
this.state = 22;
_result = (Integer) result[0];
// A login by number alone sets the label to Logout and opens the add vehicle screen. The Password
// column stays empty until a code is entered through _registrationcheck.
parent.mostCurrent._lbllogin.setText(BA.ObjectToCharSequence("Logout"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._addvehicle.getObject()));
break;

case 22:
this.state = 25;
_v = new ConcreteViewWrapper();
group27 = parent.mostCurrent._pnlbuttons.GetAllViewsRecursive();
index27 = 0;
groupLen27 = group27.getSize();
this.state = 62;
break;

case 62:
this.state = 25;
if (index27 < groupLen27) {
this.state = 24;
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group27.Get(index27)));
}
break;

case 24:
this.state = 63;
_v.setEnabled(anywheresoftware.b4a.keywords.Common.True);
break;

case 63:
this.state = 62;
index27++;
break;

case 25:
this.state = 26;
break;

case 26:
this.state = 39;
break;

case 28:
this.state = 29;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please login to continue."),BA.ObjectToCharSequence("Login Required!"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 64;
return;
case 64:
this.state = 29;
_result = (Integer) result[0];
break;

case 29:
this.state = 38;
_v = new ConcreteViewWrapper();
group34 = parent.mostCurrent._pnlbuttons.GetAllViewsRecursive();
index34 = 0;
groupLen34 = group34.getSize();
this.state = 65;
break;

case 65:
this.state = 38;
if (index34 < groupLen34) {
this.state = 31;
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group34.Get(index34)));
}
break;

case 31:
this.state = 32;
break;

case 32:
this.state = 37;
if (_v.getTag().equals((Object)("Login"))) { 
this.state = 34;
}else {
this.state = 36;
}
break;

case 34:
this.state = 37;
break;

case 36:
this.state = 37;
_v.setEnabled(anywheresoftware.b4a.keywords.Common.False);
break;

case 37:
this.state = 66;
break;

case 66:
this.state = 65;
index34++;
break;

case 38:
this.state = 39;
break;

case 39:
this.state = 56;
break;

case 41:
this.state = 42;
// Yes (POSITIVE) empties both Cred columns and the stored user, disables every view except those
// tagged Login, and sets the label back to Login. Any other answer leaves everything unchanged.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Would you like to logout?"),BA.ObjectToCharSequence("Confirm Logout?"),"Yes","No","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 67;
return;
case 67:
this.state = 42;
_ans = (Integer) result[0];
break;

case 42:
this.state = 55;
if (_ans==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 44;
}
break;

case 44:
this.state = 45;
_query = "UPDATE Cred SET UserName = '', Password = '' WHERE UserId = 1";
parent.mostCurrent._sqlmain.ExecNonQuery(_query);
_clearuser();
break;

case 45:
this.state = 54;
_v = new ConcreteViewWrapper();
group48 = parent.mostCurrent._pnlbuttons.GetAllViewsRecursive();
index48 = 0;
groupLen48 = group48.getSize();
this.state = 68;
break;

case 68:
this.state = 54;
if (index48 < groupLen48) {
this.state = 47;
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group48.Get(index48)));
}
break;

case 47:
this.state = 48;
break;

case 48:
this.state = 53;
if (_v.getTag().equals((Object)("Login"))) { 
this.state = 50;
}else {
this.state = 52;
}
break;

case 50:
this.state = 53;
break;

case 52:
this.state = 53;
_v.setEnabled(anywheresoftware.b4a.keywords.Common.False);
break;

case 53:
this.state = 69;
break;

case 69:
this.state = 68;
index48++;
break;

case 54:
this.state = 55;
parent.mostCurrent._lbllogin.setText(BA.ObjectToCharSequence("Login"));
break;

case 55:
this.state = 56;
break;

case 56:
this.state = -1;
break;

            }
        }
    }
}
public static String  _btnclosecontact_click() throws Exception{
AnimationWrapper _b = null;
AnimationWrapper _a = null;

_b = new AnimationWrapper();
// An alpha animation from 1 to 0 lasting 200 ms is stored in the panel's Tag, replacing any
// earlier Tag value. It is started from a wrapper rebuilt from that Tag, and the panel is set
// invisible right after the start.
_b.InitializeAlpha(mostCurrent.activityBA,"",(float) (1),(float) (0));
mostCurrent._pnlcontact.setTag((Object)(_b.getObject()));
_b.setDuration((long) (200));
_a = new AnimationWrapper();
_a = (AnimationWrapper) AbsObjectWrapper.ConvertToWrapper(new AnimationWrapper(), (Animation)(mostCurrent._pnlcontact.getTag()));
_a.Start((View)(mostCurrent._pnlcontact.getObject()));
mostCurrent._pnlcontact.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Clearing _previousscreen makes the back key finish the activity again, and every view in
// pnlbuttons is enabled.
_previousscreen = "";
{
final anywheresoftware.b4a.BA.IterableList group4 = mostCurrent._pnlbuttons.GetAllViewsRecursive();
final int groupLen4 = group4.getSize();
for (int index4 = 0; index4 < groupLen4;index4++){
ConcreteViewWrapper _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group4.Get(index4)));
_v.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
return "";
}
public static String  _btncontact_click() throws Exception{
AnimationWrapper _b = null;
AnimationWrapper _a = null;

// Acts only while the panel is hidden, so a click with the panel open does nothing.
if (mostCurrent._pnlcontact.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
// The panel is placed directly under the heading. For example, a heading at top 0 with height 120
// puts the panel's top at 120.
mostCurrent._pnlcontact.setTop((int) (mostCurrent._pnlheading.getTop()+mostCurrent._pnlheading.getHeight()));
mostCurrent._pnlcontact.setVisible(anywheresoftware.b4a.keywords.Common.True);
_b = new AnimationWrapper();
_b.InitializeAlpha(mostCurrent.activityBA,"",(float) (0),(float) (1));
mostCurrent._pnlcontact.setTag((Object)(_b.getObject()));
_b.setDuration((long) (200));
_a = new AnimationWrapper();
_a = (AnimationWrapper) AbsObjectWrapper.ConvertToWrapper(new AnimationWrapper(), (Animation)(mostCurrent._pnlcontact.getTag()));
_a.Start((View)(mostCurrent._pnlcontact.getObject()));
// Main in _previousscreen lets _activity_keypress close the panel on the back key. All views in
// pnlbuttons are disabled while the panel is open.
_previousscreen = "Main";
{
final anywheresoftware.b4a.BA.IterableList group4 = mostCurrent._pnlbuttons.GetAllViewsRecursive();
final int groupLen4 = group4.getSize();
for (int index4 = 0; index4 < groupLen4;index4++){
ConcreteViewWrapper _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group4.Get(index4)));
_v.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }
};
 };
return "";
}
public static String  _btncontacts_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._viewcontacts.getObject()));
return "";
}
public static String  _btnemergency_click() throws Exception{
// A short click only shows a hint. The panic call is made from the long-click handler.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Hold for Panic!"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btnemergency_longclick() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
StringUtils _su = null;
byte[] _u = null;
byte[] _p = null;
String _udec = "";
String _pdec = "";

_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1.setObject((android.database.Cursor)(mostCurrent._sqlmain.ExecQuery("SELECT Username, Password FROM Cred WHERE UserId = 1")));
_cursor1.setPosition((int) (0));
// An empty Password means the code step is not done, so only a toast appears. Otherwise both
// columns are decoded from Base64 into the panic helper's credentials before _panic is called. The
// cursor is closed on both paths.
if (_cursor1.GetString("Password").equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please add a vehicle first"),anywheresoftware.b4a.keywords.Common.True);
 }else {
_su = new StringUtils();
_u = _su.DecodeBase64(_cursor1.GetString("UserName"));
_p = _su.DecodeBase64(_cursor1.GetString("Password"));
_udec = mostCurrent._conv.StringFromBytes(_u,"UTF8");
_pdec = mostCurrent._conv.StringFromBytes(_p,"UTF8");
mostCurrent._paniccalls._username = _udec;
mostCurrent._paniccalls._password = _pdec;
mostCurrent._paniccalls._panic();
 };
_cursor1.Close();
return "";
}
/**
 * Each navigation handler starts one screen. The lbl handlers below call these, so a label and its
 * button open the same screen.
 */
public static String  _btnfollowme_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._followme.getObject()));
return "";
}
public static String  _btnhealthcheck_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._panichealth.getObject()));
return "";
}
public static String  _btnhighrisk_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._highriskareas.getObject()));
return "";
}
public static String  _btnlicensereminders_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._licensereminder.getObject()));
return "";
}
public static String  _btnlock_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._vehiclelist.getObject()));
return "";
}
public static String  _btnmessages_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._viewnotifications.getObject()));
return "";
}
/**
 * This handler, _btnmessages_click and _lblnotifications_click all open viewnotifications.
 */
public static String  _btnnotifications_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._viewnotifications.getObject()));
return "";
}
public static String  _btntimelock_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._timelock.getObject()));
return "";
}
public static String  _btntrack_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._trackvehicle.getObject()));
return "";
}
public static String  _btntrips_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._viewtrips.getObject()));
return "";
}
public static String  _btnviolations_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._violations.getObject()));
return "";
}
public static Common.ResumableSubWrapper  _checkandrequestnotificationpermission() throws Exception{
// The sub runs synchronously until it returns or waits. The wrapper is returned so that the caller
// can WaitFor its complete event.
ResumableSub_CheckAndRequestNotificationPermission rsub = new ResumableSub_CheckAndRequestNotificationPermission(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_CheckAndRequestNotificationPermission extends BA.ResumableSub {
public ResumableSub_CheckAndRequestNotificationPermission(com.zalsalor.connect.main parent) {
this.parent = parent;
}
com.zalsalor.connect.main parent;
anywheresoftware.b4a.phone.Phone _p = null;
JavaObject _ctxt = null;
int _targetsdkversion = 0;
JavaObject _notificationsmanager = null;
boolean _notificationsenabled = false;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_p = new anywheresoftware.b4a.phone.Phone();
break;

case 1:
this.state = 6;
// Devices below API 33 have no runtime notification permission, so true is returned at once.
if (_p.getSdkVersion()<33) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,true);
return;

case 6:
this.state = 7;
_ctxt = new JavaObject();
_ctxt.InitializeContext(processBA);
// targetSdkVersion is read from the application info through reflection on the context.
_targetsdkversion = (int) (BA.ObjectToNumber(_ctxt.RunMethodJO("getApplicationInfo",(Object[]) (anywheresoftware.b4a.keywords.Common.Null)).GetField("targetSdkVersion")));
break;

case 7:
this.state = 12;
// an app targeting below API 33 gets the permission without asking
if (_targetsdkversion<33) { 
this.state = 9;
}
break;

case 9:
this.state = 12;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,true);
return;

case 12:
this.state = 13;
_notificationsmanager = new JavaObject();
_notificationsmanager = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _ctxt.RunMethod("getSystemService",new Object[]{(Object)("notification")}));
// If notifications are already enabled, true is returned without asking.
_notificationsenabled = BA.ObjectToBoolean(_notificationsmanager.RunMethod("areNotificationsEnabled",(Object[]) (anywheresoftware.b4a.keywords.Common.Null)));
break;

case 13:
this.state = 18;
if (_notificationsenabled) { 
this.state = 15;
}
break;

case 15:
this.state = 18;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,true);
return;

case 18:
this.state = -1;
// _rp is replaced with a new instance before the request. The sub resumes on
// activity_permissionresult, which onRequestPermissionsResult raises with the permission name and
// a granted flag, and that flag is logged and returned.
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_rp.CheckAndRequest(processBA,"android.permission.POST_NOTIFICATIONS");
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 19;
return;
case 19:
this.state = -1;
_permission = (String) result[0];
_result = (Boolean) result[1];
anywheresoftware.b4a.keywords.Common.LogImpl("86225933",_permission+": "+BA.ObjectToString(_result),0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_result);
return;

            }
        }
    }
}
public static String  _closecontactanimation_animationend() throws Exception{
mostCurrent._pnlcontact.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Called wherever the Cred row is emptied: main's copies of the credentials are emptied and the
 * token refresh runs, as after login, so that no previous user stays in use or subscribed.
 */
public static String  _clearuser() throws Exception{
_username = "";
_password = "";
_pushusername = "";
_pushpassword = "";
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._firebasemessaging.getObject()),"fm_TokenRefresh",(Object)(""));
return "";
}
public static String  _copyandremovefiles(String _foldername) throws Exception{
anywheresoftware.b4a.objects.collections.List _filelist = null;
int _i = 0;
String _filename = "";

try {
// The folder's contents are logged before and after. Only files whose names contain the credential
// marker are handled: each is copied into internal storage under the same name, and the original
// is deleted only when the copy exists there.
_logdirectorystate("Copy and remove directory: ",_foldername);
_filelist = anywheresoftware.b4a.keywords.Common.File.ListFiles(_foldername);
{
final int step4 = 1;
// The limit is the size minus 1, so an empty folder gives -1 and the loop body never runs.
final int limit4 = (int) (_filelist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_filename = BA.ObjectToString(_filelist.Get(_i));
if (_filename.contains("bidtrackcred")) { 
anywheresoftware.b4a.keywords.Common.File.Copy(_foldername,_filename,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_foldername,_filename);
anywheresoftware.b4a.keywords.Common.LogImpl("83211279",_filename+" moved and should be deleted",0);
 };
 };
 }
};
_logdirectorystate("State after files were copied and removed: ",_foldername);
 } 
       catch (Exception e18) {
			// Any failure, including a folder that cannot be listed, is stored as LastException
			// and the method still returns normally, so _registrationcheck goes on to its database
			// check.
			processBA.setLastException(e18); };
return "";
}
public static String  _getunreadmessagecountglobal() throws Exception{
// Does nothing until the notification helper has been initialized in _activity_create.
if (mostCurrent._notificationscalls.IsInitialized()) { 
mostCurrent._notificationscalls._getunreadmessagecount();
 };
return "";
}
public static String  _globals() throws Exception{
// Runs once per activity instance through the globals event, before activity_create, and gives
// each view and helper field a new wrapper. _sqlmain stays uninitialized until _registrationcheck
// opens the database.
_previousscreen = "";
mostCurrent._sqlmain = new anywheresoftware.b4a.sql.SQL();
mostCurrent._webcalls = new com.zalsalor.connect.lockingcallswebservice();
mostCurrent._paniccalls = new com.zalsalor.connect.panichealthcalls();
mostCurrent._notificationscalls = new com.zalsalor.connect.notificationcalls();
mostCurrent._appphone = new anywheresoftware.b4a.phone.Phone();
mostCurrent._conv = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
mostCurrent._btnlogin = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ivbidtrack = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pnlbuttons = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbllogin = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlcontact = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btncontact = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnclosecontact = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnlheading = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlbottom = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scbuttons = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnladd = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._edtregno = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtaccountno = new anywheresoftware.b4a.objects.EditTextWrapper();
_exitapp = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._lblmessages = new anywheresoftware.b4a.objects.LabelWrapper();
_firstpass = false;
return "";
}
public static void  _ivbidtrack_longclick() throws Exception{
// On a long click of the image view, Yes empties both Cred columns and the stored user and
// restarts registration at the number prompt. Any other answer changes nothing.
ResumableSub_ivZalsalor_LongClick rsub = new ResumableSub_ivZalsalor_LongClick(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_ivZalsalor_LongClick extends BA.ResumableSub {
public ResumableSub_ivZalsalor_LongClick(com.zalsalor.connect.main parent) {
this.parent = parent;
}
com.zalsalor.connect.main parent;
int _ans = 0;
String _query = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// State 0 shows the question right away; the answer arrives in state 5, which passes it on to the
// check in state 1.
this.state = 1;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Would you like to register a different number?"),BA.ObjectToCharSequence("Change Number?"),"Yes","No","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_ans = (Integer) result[0];
break;

case 1:
this.state = 4;
if (_ans==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_query = "UPDATE Cred SET UserName = '', Password = '' WHERE UserId = 1";
parent.mostCurrent._sqlmain.ExecNonQuery(_query);
_clearuser();
_registrationcheck();
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
public static String  _lblcontacts_click() throws Exception{
_btncontacts_click();
return "";
}
public static String  _lblfollowme_click() throws Exception{
_btnfollowme_click();
return "";
}
public static String  _lblhealthcheck_click() throws Exception{
_btnhealthcheck_click();
return "";
}
public static String  _lblhighrisk_click() throws Exception{
_btnhighrisk_click();
return "";
}
public static String  _lbllicensereminders_click() throws Exception{
_btnlicensereminders_click();
return "";
}
public static String  _lbllock_click() throws Exception{
_btnlock_click();
return "";
}
public static String  _lblnotifications_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._viewnotifications.getObject()));
return "";
}
public static String  _lbltimelock_click() throws Exception{
_btntimelock_click();
return "";
}
public static String  _lbltrack_click() throws Exception{
_btntrack_click();
return "";
}
public static String  _lbltrips_click() throws Exception{
_btntrips_click();
return "";
}
public static String  _lblviolations_click() throws Exception{
_btnviolations_click();
return "";
}
public static String  _logdirectorystate(String _logmessage,String _folderpath) throws Exception{
anywheresoftware.b4a.objects.collections.List _files = null;
// Writes three log lines: the message, the folder path and the folder's file list.
anywheresoftware.b4a.keywords.Common.LogImpl("83342337",_logmessage,0);
anywheresoftware.b4a.keywords.Common.LogImpl("83342338",_folderpath,0);
_files = anywheresoftware.b4a.keywords.Common.File.ListFiles(_folderpath);
anywheresoftware.b4a.keywords.Common.LogImpl("83342339","Files: "+BA.ObjectToString(_files),0);
return "";
}
public static String  _notificationscalls1_unreadmessagecountreceived() throws Exception{
// A count of 0 hides the badge, and any other count shows it with a red background. The text is
// set in both cases, so a count of 3 gives a red badge reading 3.
if (mostCurrent._notificationscalls._messagecount==0) { 
mostCurrent._lblmessages.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblmessages.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._lblmessages.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._lblmessages.setText(BA.ObjectToCharSequence(mostCurrent._notificationscalls._messagecount));
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process from initializeProcessGlobals. The sender id gets a fixed value and every
// credential string starts empty.
_pushsenderid = "PUSH_SENDER_ID";
_pushusername = "";
_pushpassword = "";
_notificationvehicleid = "";
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_username = "";
_password = "";
return "";
}
public static String  _refreshnotificationbadge() throws Exception{
// Makes the same request as _activity_resume, but without the first-pass check. Failures are
// logged and not rethrown.
try {
mostCurrent._notificationscalls._getunreadmessagecount();
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("85963780",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static void  _registrationcheck() throws Exception{
// Each call builds a new sub instance with its own cursor. The recursive calls below start a fresh
// check from the current database state, while the calling instance goes on to close its own
// cursor.
ResumableSub_RegistrationCheck rsub = new ResumableSub_RegistrationCheck(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_RegistrationCheck extends BA.ResumableSub {
public ResumableSub_RegistrationCheck(com.zalsalor.connect.main parent) {
this.parent = parent;
}
com.zalsalor.connect.main parent;
String _f = "";
String _query = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
anywheresoftware.b4a.agraham.dialogs.InputDialog _number = null;
Object _sf = null;
int _numberentered = 0;
int _result = 0;
ConcreteViewWrapper _v = null;
StringUtils _su = null;
byte[] _u = null;
String _uenc = "";
String _queryinsert = "";
AnimationWrapper _b = null;
AnimationWrapper _a = null;
anywheresoftware.b4a.agraham.dialogs.InputDialog _pass = null;
boolean _entered = false;
int _ret = 0;
byte[] _p = null;
String _penc = "";
byte[] _q = null;
String _udec = "";
String _qdec = "";
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
anywheresoftware.b4a.BA.IterableList group31;
int index31;
int groupLen31;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Internal storage is logged before and after the file scan below.
_logdirectorystate("DirInternal state: ",anywheresoftware.b4a.keywords.Common.File.getDirInternal());
break;

case 1:
this.state = 8;
group1 = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirInternal());
index1 = 0;
groupLen1 = group1.getSize();
this.state = 74;
break;

case 74:
this.state = 8;
if (index1 < groupLen1) {
this.state = 3;
_f = BA.ObjectToString(group1.Get(index1));
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 7;
if (_f.contains("bidtrackcred")) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 75;
break;

case 75:
this.state = 74;
index1++;
break;

case 8:
this.state = 9;
_logdirectorystate("DirInternal state after files removed (DEBUG): ",anywheresoftware.b4a.keywords.Common.File.getDirInternal());
break;

case 9:
this.state = 25;
// Migration happens only when the internal database is missing. If the file is in the app folder
// under the default external directory, it is copied in and any matching files in the same folder
// under the external root are deleted. Otherwise the root folder is the source.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bidtrackcred.db")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 11;
}else {
this.state = 24;
}
break;

case 11:
this.state = 12;
break;

case 12:
this.state = 17;
// migrate an older credentials database from external storage
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/Zalsalor/","bidtrackcred.db")) { 
this.state = 14;
}else {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Zalsalor/","bidtrackcred.db")) { 
this.state = 16;
}}
break;

case 14:
this.state = 17;
_copyandremovefiles(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/Zalsalor/");
_removefilesiftheyexists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Zalsalor/");
break;

case 16:
this.state = 17;
_copyandremovefiles(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Zalsalor/");
break;

case 17:
this.state = 22;
// If no database exists after migration, it is created with a Cred table and one row with UserId 1
// and empty strings, so the SELECT below always has a row at position 0. An existing file is
// opened as it is.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bidtrackcred.db")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 19;
}else {
this.state = 21;
}
break;

case 19:
this.state = 22;
parent.mostCurrent._sqlmain.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bidtrackcred.db",anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._sqlmain.ExecNonQuery("CREATE TABLE IF NOT EXISTS Cred (UserId INTEGER PRIMARY KEY, UserName TEXT, Password TEXT)");
parent.mostCurrent._sqlmain.ExecNonQuery("INSERT INTO Cred (UserId, UserName, Password) VALUES (1, '', '')");
break;

case 21:
this.state = 22;
parent.mostCurrent._sqlmain.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bidtrackcred.db",anywheresoftware.b4a.keywords.Common.False);
break;

case 22:
this.state = 25;
break;

case 24:
this.state = 25;
parent.mostCurrent._sqlmain.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bidtrackcred.db",anywheresoftware.b4a.keywords.Common.False);
break;

case 25:
this.state = 26;
_query = "SELECT Username, Password FROM Cred";
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1.setObject((android.database.Cursor)(parent.mostCurrent._sqlmain.ExecQuery(_query)));
_cursor1.setPosition((int) (0));
// Every check starts with the add panel hidden and _exitapp false.
parent.mostCurrent._pnladd.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._exitapp = anywheresoftware.b4a.keywords.Common.False;
break;

case 26:
this.state = 73;
// The stored row picks one of three paths. No UserName (null or empty) asks for the cellphone
// number. A UserName without a Password asks for the SMS code. When both are present, the
// credentials are loaded into the helpers.
if (_cursor1.GetString("UserName")== null || _cursor1.GetString("UserName").equals("")) { 
this.state = 28;
}else if(_cursor1.GetString("Password")== null || _cursor1.GetString("Password").equals("")) { 
this.state = 58;
}else {
this.state = 72;
}
break;

case 28:
this.state = 29;
_number = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
// numeric input
_number.setInputType(2);
_sf = _number.ShowAsync("Please Enter Your Cellphone Number:","Registration","Ok","Cancel","",parent.mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 76;
return;
case 76:
this.state = 29;
_numberentered = (Integer) result[0];
break;

case 29:
this.state = 56;
// OK leads to the length check. Any other button shows the Registration Required message and sets
// _exitapp to true, and no new check is started.
if (_numberentered==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 31;
}else {
this.state = 55;
}
break;

case 31:
this.state = 32;
break;

// The number must be exactly 10 characters. Any other length disables every button view except the
// one tagged "Login", then prompts again through a new pass; a 10-digit number enables them again.
case 32:
this.state = 53;
if (_number.getInput().length()!=10) { 
this.state = 34;
}else {
this.state = 46;
}
break;

case 34:
this.state = 35;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please ensure that the number is 10 digits long."),BA.ObjectToCharSequence("Invalid Number!"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 77;
return;
case 77:
this.state = 35;
_result = (Integer) result[0];
break;

case 35:
this.state = 44;
_v = new ConcreteViewWrapper();
group31 = parent.mostCurrent._pnlbuttons.GetAllViewsRecursive();
index31 = 0;
groupLen31 = group31.getSize();
this.state = 78;
break;

case 78:
this.state = 44;
if (index31 < groupLen31) {
this.state = 37;
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group31.Get(index31)));
}
break;

case 37:
this.state = 38;
break;

case 38:
this.state = 43;
if (_v.getTag().equals((Object)("Login"))) { 
this.state = 40;
}else {
this.state = 42;
}
break;

case 40:
this.state = 43;
break;

case 42:
this.state = 43;
_v.setEnabled(anywheresoftware.b4a.keywords.Common.False);
break;

case 43:
this.state = 79;
break;

case 79:
this.state = 78;
index31++;
break;

case 44:
this.state = 53;
_registrationcheck();
break;

case 46:
this.state = 47;
// A 10-character number is stored Base64-encoded, every view in pnlbuttons is enabled, and the
// user then chooses between Continue (POSITIVE) and Change Number.
_su = new StringUtils();
_u = parent.mostCurrent._conv.StringToBytes(_number.getInput(),"UTF8");
_uenc = _su.EncodeBase64(_u);
_queryinsert = "";
_queryinsert = "UPDATE Cred SET UserName = '"+_uenc+"' WHERE UserId = 1";
parent.mostCurrent._sqlmain.ExecNonQuery(_queryinsert);
{
final anywheresoftware.b4a.BA.IterableList group46 = parent.mostCurrent._pnlbuttons.GetAllViewsRecursive();
final int groupLen46 = group46.getSize();
for (int index46 = 0; index46 < groupLen46;index46++){
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group46.Get(index46)));
_v.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("To begin, we will need to verify your account. Would you like to continue or enter a different Cellphone Number?"),BA.ObjectToCharSequence("First Steps"),"Continue","","Change Number",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 80;
return;
case 80:
this.state = 47;
_result = (Integer) result[0];
break;

case 47:
this.state = 52;
// Continue fades the add panel in from alpha 0 to 1 over 200 ms, keeping the animation in its Tag,
// so the registration and account fields can be filled in and sent by _btnadd_click. Change Number
// empties only UserName and starts a new check, which asks for the number again.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 49;
}else {
this.state = 51;
}
break;

case 49:
this.state = 52;
_b = new AnimationWrapper();
_b.InitializeAlpha(parent.mostCurrent.activityBA,"",(float) (0),(float) (1));
parent.mostCurrent._pnladd.setTag((Object)(_b.getObject()));
_b.setDuration((long) (200));
_a = new AnimationWrapper();
_a = (AnimationWrapper) AbsObjectWrapper.ConvertToWrapper(new AnimationWrapper(), (Animation)(parent.mostCurrent._pnladd.getTag()));
_a.Start((View)(parent.mostCurrent._pnladd.getObject()));
parent.mostCurrent._pnladd.setVisible(anywheresoftware.b4a.keywords.Common.True);
break;

case 51:
this.state = 52;
_queryinsert = "UPDATE Cred SET UserName = '' WHERE UserId = 1";
parent.mostCurrent._sqlmain.ExecNonQuery(_queryinsert);
_registrationcheck();
break;

case 52:
this.state = 53;
break;

case 53:
this.state = 56;
break;

case 55:
this.state = 56;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("You will need to perform the initial registration to continue."),BA.ObjectToCharSequence("Registration Required"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 81;
return;
case 81:
this.state = 56;
_result = (Integer) result[0];
parent._exitapp = anywheresoftware.b4a.keywords.Common.True;
break;

case 56:
this.state = 73;
break;

case 58:
this.state = 59;
// This branch is reached only with a number stored, so the label reads Logout while the code is
// awaited.
parent.mostCurrent._lbllogin.setText(BA.ObjectToCharSequence("Logout"));
_pass = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
// numeric input
_pass.setInputType(2);
_entered = anywheresoftware.b4a.keywords.Common.False;
// Submit is POSITIVE and Change Number is NEGATIVE, and there is no cancel button. A result that
// is neither skips both branches and goes straight to closing the cursor.
_sf = _pass.ShowAsync("Please enter the code that was sent to the registered cellphone number via SMS or change the cellphone number you entered during registration:","Registration","Submit","","Change Number",parent.mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 82;
return;
case 82:
this.state = 59;
_ret = (Integer) result[0];
break;

case 59:
this.state = 70;
if (_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 61;
}else if(_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
this.state = 69;
}
break;

case 61:
this.state = 62;
break;

case 62:
this.state = 67;
// Accepts a code of 1 to 9 characters (for example 4821): it is stored Base64-encoded as Password,
// and a new check then finds both columns and logs in. An empty entry or one of 10 or more
// characters shows Invalid Code, and the new check asks again.
if (_pass.getInput().length()>0 && _pass.getInput().length()<10) { 
this.state = 64;
}else {
this.state = 66;
}
break;

case 64:
this.state = 67;
_entered = anywheresoftware.b4a.keywords.Common.True;
_su = new StringUtils();
_p = parent.mostCurrent._conv.StringToBytes(_pass.getInput(),"UTF8");
_penc = _su.EncodeBase64(_p);
_queryinsert = "UPDATE Cred SET Password = '"+_penc+"' WHERE UserId = 1";
parent.mostCurrent._sqlmain.ExecNonQuery(_queryinsert);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Code Accepted"),anywheresoftware.b4a.keywords.Common.False);
_registrationcheck();
break;

case 66:
this.state = 67;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Invalid code, please try again"),BA.ObjectToCharSequence("Invalid Code"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 83;
return;
case 83:
this.state = 67;
_result = (Integer) result[0];
_registrationcheck();
break;

case 67:
this.state = 70;
break;

case 69:
this.state = 70;
// Change Number empties both columns and the stored user, so the new check starts at the number
// prompt.
_query = "UPDATE Cred SET UserName = '', Password = '' WHERE UserId = 1";
parent.mostCurrent._sqlmain.ExecNonQuery(_query);
_clearuser();
_registrationcheck();
break;

case 70:
this.state = 73;
break;

case 72:
this.state = 73;
// Both columns are decoded from Base64 to UTF-8 and copied into main's static fields, the web,
// panic and notification helpers, and the push fields, so later requests from any of them use this
// number and code.
_su = new StringUtils();
_u = _su.DecodeBase64(_cursor1.GetString("UserName"));
_q = _su.DecodeBase64(_cursor1.GetString("Password"));
_udec = parent.mostCurrent._conv.StringFromBytes(_u,"UTF8");
_qdec = parent.mostCurrent._conv.StringFromBytes(_q,"UTF8");
parent._username = _udec;
parent._password = _qdec;
parent.mostCurrent._webcalls._username = parent._username;
parent.mostCurrent._webcalls._password = parent._password;
parent.mostCurrent._paniccalls._username = parent._username;
parent.mostCurrent._paniccalls._password = parent._password;
parent._pushusername = parent._username;
parent._pushpassword = parent._password;
parent.mostCurrent._lbllogin.setText(BA.ObjectToCharSequence("Logout"));
parent.mostCurrent._notificationscalls._username = parent._username;
parent.mostCurrent._notificationscalls._password = parent._password;
// The unread-count reply updates the badge through
// _notificationscalls1_unreadmessagecountreceived. The badge label gets elevation 20 so it is
// drawn above neighbouring views on API 21 and up.
parent.mostCurrent._notificationscalls._getunreadmessagecount();
_setelevation((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent.mostCurrent._lblmessages.getObject())),(float) (20));
// A token refresh is queued on firebasemessaging after the credentials have been set.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._firebasemessaging.getObject()),"fm_TokenRefresh",(Object)(""));
break;

case 73:
this.state = -1;
// Every path of this instance ends here and closes its own cursor, including the paths that
// started a new check above.
_cursor1.Close();
break;

            }
        }
    }
}
/**
 * Deletes the credential files in the folder without copying them first. A folder that can't be
 * listed gives an uninitialized list; as in _copyandremovefiles, the failure is stored as
 * LastException and not rethrown.
 */
public static String  _removefilesiftheyexists(String _foldername) throws Exception{
anywheresoftware.b4a.objects.collections.List _filelist = null;
int _i = 0;
String _filename = "";

try {
_logdirectorystate("Remove only directory: ",_foldername);
_filelist = anywheresoftware.b4a.keywords.Common.File.ListFiles(_foldername);
{
final int step6 = 1;
final int limit6 = (int) (_filelist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_filename = BA.ObjectToString(_filelist.Get(_i));
// Uses the same name test as _copyandremovefiles; each matching file is deleted and then logged.
if (_filename.contains("bidtrackcred")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_foldername,_filename);
anywheresoftware.b4a.keywords.Common.LogImpl("83276808",_filename+" to be deleted",0);
 };
 }
};
_logdirectorystate("State after files were removed: ",_foldername);
 } 
       catch (Exception e18) {
			processBA.setLastException(e18); };
return "";
}
public static String  _setelevation(ConcreteViewWrapper _ev,float _dp) throws Exception{
JavaObject _jo = null;
anywheresoftware.b4a.phone.Phone _p = null;

_jo = new JavaObject();
_p = new anywheresoftware.b4a.phone.Phone();
// setElevation exists from API 21, so older devices skip the call. The value is passed on
// unchanged, for example 20 from _registrationcheck.
if (_p.getSdkVersion()>=21) { 
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _ev.getObject());
_jo.RunMethod("setElevation",new Object[]{(Object)(_dp)});
 };
return "";
}
public static String  _starthttputils2service() throws Exception{
JavaObject _jo = null;
// Only while the service's _tempfolder is empty is a new instance created by class name under the
// app's package and its onReceive called with two nulls. Otherwise nothing happens.
if (mostCurrent._httputils2service._tempfolder.equals("")) { 
_jo = new JavaObject();
_jo.InitializeNewInstance(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".httputils2service",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_jo.RunMethod("onReceive",new Object[]{anywheresoftware.b4a.keywords.Common.Null,anywheresoftware.b4a.keywords.Common.Null});
 };
return "";
}
public static void  _dialog_result(int _result) throws Exception{
}
public static void  _webcalls1_vehicleadded2() throws Exception{
// Handles the web helper's VehicleAdded2 event. It clears both fields and hides the keyboard, and
// after the SMS notice closes it starts a new _registrationcheck. That check finds a number
// without a code and shows the code prompt.
ResumableSub_WebCalls1_VehicleAdded2 rsub = new ResumableSub_WebCalls1_VehicleAdded2(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_WebCalls1_VehicleAdded2 extends BA.ResumableSub {
public ResumableSub_WebCalls1_VehicleAdded2(com.zalsalor.connect.main parent) {
this.parent = parent;
}
com.zalsalor.connect.main parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
parent.mostCurrent._edtregno.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._edtaccountno.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._appphone.HideKeyboard(parent.mostCurrent._activity);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("You will now receive an SMS containing a unique code. Please wait a few moments for the SMS to be delivered."),BA.ObjectToCharSequence("Request Sent"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
_result = (Integer) result[0];
_registrationcheck();
break;

            }
        }
    }
}

public static void  _complete(boolean _result) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
}
