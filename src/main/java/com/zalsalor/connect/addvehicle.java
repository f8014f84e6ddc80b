/*
 * An activity screen where the signed-in user adds a vehicle to their profile or picks one to
 * remove, with every server request going through a lockingcallswebservice instance whose
 * callbacks arrive as the webcalls1_* subs. onCreate reuses or creates the process-wide BA, shows
 * an empty layout and polls until it has a size. afterFirstLayout then builds the activity BA and
 * runs globals, activity_create and activity_resume in that order. activity_create reads the
 * Base64 credentials from the Cred table into the static fields and the web service, then opens
 * the add tab. A successful add writes the returned password back to Cred and to main; a removal
 * refetches the vehicle list. Key, menu, focus and permission callbacks are forwarded to B4A
 * events by name.
 */
package com.zalsalor.connect;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The static subs below all reach views through mostCurrent, which points at the visible instance
 * and is cleared on a real pause, so they can only run while an instance is current.
 */
public class addvehicle extends Activity implements B4AActivity{
	/**
	 * Set when the activity pauses without finishing, so that a later instance can finish the old
	 * one in onCreate.
	 */
	public static WeakReference<Activity> previousOne;
    public static addvehicle mostCurrent;
	/**
	 * When true, onPause still raises activity_pause but leaves mostCurrent set and the BA
	 * unpaused.
	 */
	public static boolean dontPause;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Process-wide BA created by the first onCreate and reused by every later instance; it holds
     * the sub lookup used by raiseEvent.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public Common __c = null;
	public SQL _sqlmain = null;
	public ByteConverter _conv = null;
	public lockingcallswebservice _webcalls = null;
	/**
	 * Static so the credentials survive a recreated activity; _globals blanks them and
	 * activity_create reads them again from Cred.
	 */
	public static String _username = "";
	public static String _password = "";
	public ButtonWrapper _add = null;
	public ButtonWrapper _remove = null;
	public LabelWrapper _lblheading = null;
	public PanelWrapper _pnladd = null;
	public PanelWrapper _pnladdvehicle = null;
	/**
	 * Rows are added in the order of _webcalls._downloadedvehicles, so a row position is also an
	 * index into that list.
	 */
	public ListViewWrapper _lvremovevehicles = null;
	public EditTextWrapper _edtregno = null;
	public EditTextWrapper _edtaccountno = null;
	public com.zalsalor.connect.main _main = null;
	public com.zalsalor.connect.starter _starter = null;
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

// Vehicle in the remove list chosen: asks for confirmation before removing it from the profile.
public static class ResumableSub_lvRemoveVehicles_ItemClick extends BA.ResumableSub {
public ResumableSub_lvRemoveVehicles_ItemClick(com.zalsalor.connect.addvehicle parent,int _position) {
this.parent = parent;
this._position = _position;
}
com.zalsalor.connect.addvehicle parent;
int _position;
lockingcallswebservice._vehicle _v = null;
int _confirm = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Relies on the list rows matching _downloadedvehicles index for index.
_v = (lockingcallswebservice._vehicle)(mostCurrent._webcalls._downloadedvehicles.Get(_position));
Common.Msgbox2Async(BA.ObjectToCharSequence("Are you sure you would like to remove the vehicle: "+_v.RegNo+" "+_v.Description+"?"),BA.ObjectToCharSequence("Remove Vehicle"),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,false);
// WaitFor registers this object for the dialog result; the return below suspends the sub until it
// arrives.
Common.WaitFor("msgbox_result", processBA, this, null);
return;
case 1:
this.state = -1;
// result[0] holds the dialog response code; only "Yes" (POSITIVE) removes, and "No" or a dismissed
// dialog leaves the vehicle.
_confirm = (Integer) result[0];
if (_confirm==DialogResponse.POSITIVE) { 
// The list is refreshed by webcalls1_vehicleremoved, which asks for the vehicles again.
mostCurrent._webcalls._removevehicle(_v.VehicleId);
 };
break;

            }
        }
    }
}

/**
 * Process globals are always set up by main's method, found by reflection, whichever activity
 * starts first; any failure is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
public static Class<?> getObject() {
		return addvehicle.class;
	}

/**
 * Hooks get the first chance; whether activity_keypress exists is looked up once and cached in
 * onKeySubExist.
 */
@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is consumed at once and the event is raised later from the
			// handler rather than inside this callback.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			if (new HandleKeyDelayed().runDirectly(keyCode))
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null result counts as handled, the same as true; an unhandled Back finishes the
			// activity, and any other unhandled key falls through to the default.
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res)
				return true;
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}

/**
 * Items collected here are turned into real menu entries only in onCreateOptionsMenu.
 */
public void addMenuItem(B4AMenuItem item) {
    if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
 public  boolean onCreateOptionsMenu(Menu menu) {
	 super.onCreateOptionsMenu(menu);
	        try {
             // The home button is enabled through reflection, and only when a handler exists; any
             // failure is printed and ignored.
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
		 // Each entry raises "<eventname>_click" (lowercased) with the item title as the sender.
		 for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			// setShowAsAction is called by reflection, and only for items marked addToBar.
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
	return true;
}

@Override
 public boolean onOptionsItemSelected(MenuItem item) {
        // The home button maps to activity_actionbarhomeclick; every other item goes to the
        // listeners set in onCreateOptionsMenu.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        } else
            return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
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
    /**
     * Shared with WaitForLayout and reset to false by each onCreate; isFirst stays true until the
     * first activity_create has run.
     */
    static boolean afterFirstLayout;
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// The first instance creates processBA; a later one finishes the instance remembered in
		// previousOne, unless that instance is itself.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.zalsalor.connect", "com.zalsalor.connect.addvehicle");
			
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (addvehicle).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout resumes it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature has to come before setContentView, or the window throws.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		
        // Cleared so nothing reaches a stale activity BA before afterFirstLayout sets a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout poll starts here after 5 ms; otherwise
        // this method does not schedule it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, then fixes the layout params to the measured
	 * size before running afterFirstLayout once.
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
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once per instance, after the first layout: activity BA, globals, activity_create, then
	 * resume.
	 */
	private void afterFirstLayout() {
        // Skips a stale instance that was replaced while the layout poll was waiting.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.zalsalor.connect", "com.zalsalor.connect.addvehicle");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "com.zalsalor.connect.addvehicle", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Globals must run before activity_create, because create uses the wrappers that _globals
        // creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (addvehicle) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish or replace the activity, so this is checked again before the
		// resume is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (addvehicle) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu so that items added during activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
        
	}
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
	@Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Same caching as onKeyDown: a true or null result from activity_keyup consumes the key.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	 public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stored so that later getIntent calls return this newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	 public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (addvehicle) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (addvehicle) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, clearing mostCurrent stops the static subs from reaching this
        // instance's views.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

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
    /**
     * During the first creation activityBA is still null and afterFirstLayout raises the resume;
     * otherwise it is posted through ResumeMessage.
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
     * Runs after the resume and checks that its activity is still current, since a pause can
     * happen in between.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            addvehicle current = mostCurrent;
			if (current == null || current != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (addvehicle) Resume **");
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	 /**
	  * The hook receives only the request and result codes, not the intent.
	  */
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		  processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Raises one activity_permissionresult per permission, with (permission, granted).
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}

/**
 * The cell number comes from the Cred table as main's add form reads it; the password may still be
 * empty when main opens this screen straight after registration.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
SQL.CursorWrapper _c = null;
StringUtils _su = null;
// Loading the layout fills the view wrappers whose names match the layout's views.
mostCurrent._activity.LoadLayout("AddVehicle",mostCurrent.activityBA);
// The event prefix WebCalls1 routes the service's callbacks to the webcalls1_* subs below.
mostCurrent._webcalls._initialize(processBA,"AddVehicle","WebCalls1");
mostCurrent._sqlmain.Initialize(File.getDirInternal(),"bidtrackcred.db",false);
// Only the first row of Cred is read.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._sqlmain.ExecQuery("SELECT Username, Password FROM Cred"));
_c.setPosition((int) (0));
_su = new StringUtils();
// Credentials are stored as Base64 of their UTF-8 bytes and decoded the same way here.
_username = mostCurrent._conv.StringFromBytes(_su.DecodeBase64(_c.GetString("UserName")),"UTF8");
_password = mostCurrent._conv.StringFromBytes(_su.DecodeBase64(_c.GetString("Password")),"UTF8");
_c.Close();
mostCurrent._webcalls._username = _username;
mostCurrent._webcalls._password = _password;
// The screen always opens on the add tab.
_add_click();
return "";
}
public static String  _activity_resume() throws Exception{
// Records this screen as the current one for firebasemessaging.
firebasemessaging._currentactivityname = "AddVehicle";
return "";
}
public static String  _add_click() throws Exception{
mostCurrent._pnladd.setVisible(true);
mostCurrent._pnladdvehicle.setVisible(true);
mostCurrent._lvremovevehicles.setVisible(false);
mostCurrent._add.setColor(Colors.White);
// The active tab is white and the other one is a translucent grey.
mostCurrent._remove.setColor(Colors.ARGB((int) (181),(int) (180),(int) (180),(int) (180)));
mostCurrent._lblheading.setText(BA.ObjectToCharSequence("ADD A VEHICLE"));
return "";
}
public static String  _btnadd_click() throws Exception{
// Both fields must be non-empty; a value of only spaces still passes. The request sends the
// username, registration number and account number.
if (!mostCurrent._edtregno.getText().equals("") && !mostCurrent._edtaccountno.getText().equals("")) { 
mostCurrent._webcalls._addvehicles(_username,mostCurrent._edtregno.getText(),mostCurrent._edtaccountno.getText());
 }else {
Common.MsgboxAsync(BA.ObjectToCharSequence("Please make sure the required fields have been filled out."),BA.ObjectToCharSequence("Fields Missing"),processBA);
 };
return "";
}
/**
 * Clears the fields before finishing the screen.
 */
public static String  _btncancel_click() throws Exception{
mostCurrent._edtregno.setText(BA.ObjectToCharSequence(""));
mostCurrent._edtaccountno.setText(BA.ObjectToCharSequence(""));
mostCurrent._activity.Finish();
return "";
}
/**
 * Runs for every new instance, so it gets fresh wrappers and the static credentials stay blank
 * until activity_create reads them.
 */
public static String  _globals() throws Exception{
mostCurrent._sqlmain = new SQL();
mostCurrent._conv = new ByteConverter();
_username = "";
_password = "";
mostCurrent._webcalls = new lockingcallswebservice();
mostCurrent._add = new ButtonWrapper();
mostCurrent._remove = new ButtonWrapper();
mostCurrent._lblheading = new LabelWrapper();
mostCurrent._pnladd = new PanelWrapper();
mostCurrent._pnladdvehicle = new PanelWrapper();
mostCurrent._lvremovevehicles = new ListViewWrapper();
mostCurrent._edtregno = new EditTextWrapper();
mostCurrent._edtaccountno = new EditTextWrapper();
return "";
}
public static void  _lvremovevehicles_itemclick(int _position,Object _value) throws Exception{
// The sub is given a null parent and reaches the screen through mostCurrent instead.
ResumableSub_lvRemoveVehicles_ItemClick rsub = new ResumableSub_lvRemoveVehicles_ItemClick(null,_position);
rsub.resume(processBA, null);
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The list is fetched again each time this tab opens; the result arrives in
 * webcalls1_vehiclelistreceived.
 */
public static String  _remove_click() throws Exception{
mostCurrent._pnladd.setVisible(false);
mostCurrent._pnladdvehicle.setVisible(false);
mostCurrent._lvremovevehicles.setVisible(true);
mostCurrent._remove.setColor(Colors.White);
mostCurrent._add.setColor(Colors.ARGB((int) (181),(int) (180),(int) (180),(int) (180)));
mostCurrent._lblheading.setText(BA.ObjectToCharSequence("SELECT A VEHICLE TO REMOVE"));
mostCurrent._webcalls._getvehicles();
return "";
}
/**
 * The returned password is stored Base64 in Cred, as main stores the SMS code, and becomes the
 * login for every screen.
 */
public static String  _webcalls1_vehicleadded() throws Exception{
StringUtils _su = null;
_su = new StringUtils();
_password = mostCurrent._webcalls._addvehiclepassword;
// Only the row with UserId 1 is updated, encoded the same way activity_create decodes it.
mostCurrent._sqlmain.ExecNonQuery2("UPDATE Cred SET Password = ? WHERE UserId = 1",Common.ArrayToList(new Object[]{(Object)(_su.EncodeBase64(mostCurrent._conv.StringToBytes(_password,"UTF8")))}));
mostCurrent._webcalls._password = _password;
// main's static credentials are updated so that other screens use the new password.
main._username = _username;
main._password = _password;
mostCurrent._edtregno.setText(BA.ObjectToCharSequence(""));
mostCurrent._edtaccountno.setText(BA.ObjectToCharSequence(""));
return "";
}
public static String  _webcalls1_vehiclelistreceived() throws Exception{
lockingcallswebservice._vehicle _v = null;
// Cleared first so repeated fetches don't add duplicates; each row reads "RegNo Description", in
// list order.
mostCurrent._lvremovevehicles.Clear();
for (int _i = 0; _i < mostCurrent._webcalls._downloadedvehicles.getSize(); _i++) {
_v = (lockingcallswebservice._vehicle)(mostCurrent._webcalls._downloadedvehicles.Get(_i));
mostCurrent._lvremovevehicles.AddSingleLine(BA.ObjectToCharSequence(_v.RegNo+" "+_v.Description));
 }
return "";
}
public static String  _webcalls1_vehicleremoved() throws Exception{
// Fetching again rebuilds the list without the removed vehicle.
mostCurrent._webcalls._getvehicles();
return "";
}
}
