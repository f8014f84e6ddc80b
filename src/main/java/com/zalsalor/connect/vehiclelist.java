/*
 * Shows the signed-in user's vehicles with their lock state and lets a tap on a row lock or unlock
 * that vehicle. onCreate reuses or creates the process-wide BA, then WaitForLayout polls until the
 * root layout has a size, and afterFirstLayout builds the activity BA, runs the globals and raises
 * activity_create and activity_resume in that order. _activity_create copies the credentials from
 * main into the web-call object and asks it for the vehicle list. Its callbacks (the _webcalls1_
 * subs) rebuild the scroll view rows or fetch the list again. The static subs reach the live
 * instance through mostCurrent and dispatch events through processBA.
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
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class vehiclelist extends Activity implements B4AActivity{
	/**
	 * Holds an instance that paused without finishing, so that the next onCreate can finish it and
	 * only one instance stays alive. onDestroy clears it.
	 */
	public static WeakReference<Activity> previousOne;
    /**
     * This is the instance the static subs act on. onCreate and onResume set it, and onPause
     * clears it unless dontPause is set. The subs below dereference it without a null check, so
     * they rely on an instance being current.
     */
    public static vehiclelist mostCurrent;
	/**
	 * When true, onPause still raises activity_pause but leaves the activity marked as running and
	 * keeps mostCurrent.
	 */
	public static boolean dontPause;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Created by the first onCreate in the process and reused by every later instance. All event
     * raising and hook calls go through it.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public Common __c = null;
	/**
	 * Created in _globals. Its _downloadedvehicles list is indexed both by the row builder and by
	 * the click handler, so both rely on the same order.
	 */
	public lockingcallswebservice _webcalls = null;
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
	public com.zalsalor.connect.timelock _timelock = null;
	public com.zalsalor.connect.viewcontacts _viewcontacts = null;
	public com.zalsalor.connect.firebasemessaging _firebasemessaging = null;
	public com.zalsalor.connect.httputils2service _httputils2service = null;

// Vehicle row tapped: offers to unlock a locked vehicle or to lock an unlocked one.
public static class ResumableSub_butVehicle_Click extends BA.ResumableSub {
public ResumableSub_butVehicle_Click(com.zalsalor.connect.vehiclelist parent) {
this.parent = parent;
}
com.zalsalor.connect.vehiclelist parent;
/**
 * These locals are fields so that they survive between the call that shows the dialog and the
 * later call that receives its answer.
 */
ButtonWrapper _send = null;
lockingcallswebservice._vehicle _v = null;
int _confirm = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State 0 runs on the click, shows the dialog, registers for its result and returns. processBA
    // later calls resume again with the answer, which runs state 1. State -1 means finished.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Sender is the row button that raised the click. Its tag is the list index stored when the rows
// were built.
_send = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(mostCurrent.activityBA));
// For example, a tap on the third row gives tag 2 and so Get(2). This holds only while the list is
// unchanged since the rows were drawn.
_v = (lockingcallswebservice._vehicle)(mostCurrent._webcalls._downloadedvehicles.Get((int)(BA.ObjectToNumber(_send.getTag()))));
// The comparison is exact and case-sensitive. Any other status, including an empty one, is treated
// as unlocked and the lock question is asked.
if ((_v.LockStatus).equals("Locked")) { 
Common.Msgbox2Async(BA.ObjectToCharSequence("Would you like to unlock the vehicle: "+_v.RegNo+" "+_v.Description+"?"),BA.ObjectToCharSequence("Unlock Vehicle"),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,false);
 }else {
Common.Msgbox2Async(BA.ObjectToCharSequence("Would you like to lock the vehicle: "+_v.RegNo+" "+_v.Description+"?"),BA.ObjectToCharSequence("Lock Vehicle"),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,false);
 };
// WaitFor ties this sub to the msgbox_result event. The return leaves state at 1, so the next
// resume handles the answer.
Common.WaitFor("msgbox_result", processBA, this, null);
return;
case 1:
this.state = -1;
// Only DialogResponse.POSITIVE (the "Yes" button) acts. "No" or a dismissed dialog ends the sub
// without a call.
_confirm = (Integer) result[0];
// Both requests send only VehicleId. Their outcome comes back through _webcalls1_vehicleunlocked
// or _webcalls1_vehiclelocked, which fetch the list again.
if (_confirm==DialogResponse.POSITIVE && (_v.LockStatus).equals("Locked")) { 
mostCurrent._webcalls._unlockvehicle(_v.VehicleId);
 }else if(_confirm==DialogResponse.POSITIVE) { 
mostCurrent._webcalls._lockvehicle(_v.VehicleId);
 };
break;

            }
        }
    }
}

public static void initializeProcessGlobals() {
             try {
                // Runs main's process globals through reflection before this screen's globals. Any
                // failure is rethrown unchecked, which stops the activity creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
public static Class<?> getObject() {
		return vehiclelist.class;
	}

@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Hooks get the first chance at the key. onKeySubExist caches the subExists lookup after
		// the first key press.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up, Back is posted to the handler so that activity_keypress runs after
			// onKeyDown has returned. Other keys are handled inline.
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
			// A null or true result from activity_keypress consumes the key. A false result for
			// Back finishes the activity, and a false result for any other key falls through to
			// the platform.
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

public void addMenuItem(B4AMenuItem item) {
    // The list is created on the first add. Items are never removed here, and onCreateOptionsMenu
    // turns each one into a menu entry.
    if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
 public  boolean onCreateOptionsMenu(Menu menu) {
	 super.onCreateOptionsMenu(menu);
	        try {
             // The action-bar home button is enabled through reflection, and only when an
             // activity_actionbarhomeclick sub exists. Failures are printed, not thrown.
             if (processBA.subExists("activity_actionbarhomeclick")) {
               Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
              getClass().getMethod("getActionBar").invoke(this), true);
                 }
             } catch (Exception e) {
            e.printStackTrace();
        }

       if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
           return true;
          // Returning false shows no menu when no items were added.
          if (menuItems == null)
			return false;
		 for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The click raises "<eventname>_click", with the name lower-cased using BA.cul.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
	return true;
}

@Override
 public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the action-bar home button enabled above, and it raises
        // activity_actionbarhomeclick.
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
    static boolean afterFirstLayout;
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first instance in the process builds processBA, loads its sub table and sets
		// the device scale. Later instances finish the leftover previous one instead.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.zalsalor.connect", "com.zalsalor.connect.vehiclelist");
			
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (vehiclelist).");
				p.finish();
			}
		}
        // The activity stays marked as paused until afterFirstLayout has run the create and resume
        // events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		
        // Clears the shared activity BA, so nothing reaches the old instance's BA until
        // afterFirstLayout stores a weak reference to the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout poll is started here after 5 ms.
        // Otherwise this method does not schedule it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			// afterFirstLayout is static and is reset in onCreate, so each creation proceeds past
			// this point only once.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the view has not been measured yet, so the check is retried every
			// 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout parameters to the measured size before any views are added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current during the layout poll. In that case this one
        // does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.zalsalor.connect", "com.zalsalor.connect.vehiclelist");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "com.zalsalor.connect.vehiclelist", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters here: process globals, then _globals, which creates _webcalls and
        // _scvehicles, and only then activity_create, which uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (vehiclelist) Create " + (isFirst ? "(first time)" : "") + " **");
        // isFirst is true only for the first creation in the process and is false afterwards.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished this instance or let another one become current, so
		// this is checked again before resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (vehiclelist) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The options menu is invalidated so that items added during activity_create appear.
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
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with key down, a null or true result consumes the key.
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	 public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so getIntent returns the latest one rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	 public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so there is no pause event to raise.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
        // Closes any open dialogs before the pause event is raised.
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (vehiclelist) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (vehiclelist) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // The instance is remembered only when it is not finishing, so that a later onCreate can
        // finish this leftover instance.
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// activity_resume is raised from a posted message, so it runs after onResume returns.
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
            vehiclelist current = mostCurrent;
			// A stale message is dropped when another instance has become current or this one has
			// been collected.
			if (current == null || current != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (vehiclelist) Resume **");
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		  // Forwards the result to processBA. The hook receives only the request and result codes,
		  // not the intent.
		  processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the "globals" event, which runs _globals and creates fresh wrappers for each new
		// instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // Each permission is reported as a separate activity_permissionresult event carrying its name
    // and a granted flag, using the same index into both arrays.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}

public static String  _activity_create(boolean _firsttime) throws Exception{
// The "VehicleList" layout is loaded before the credential check, so the layout is already loaded
// when the activity finishes here.
mostCurrent._activity.LoadLayout("VehicleList",mostCurrent.activityBA);
// If either credential from main is empty, the screen closes, shows a toast and makes no web call.
if ((main._username).equals("") || (main._password).equals("")) { 
mostCurrent._activity.Finish();
Common.ToastMessageShow(BA.ObjectToCharSequence("Please add a vehicle"),true);
return "";
 };
// "WebCalls1" matches the prefix of the _webcalls1_ subs below, which handle this object's
// results.
mostCurrent._webcalls._initialize(processBA,"VehicleList","WebCalls1");
mostCurrent._webcalls._username = main._username;
mostCurrent._webcalls._password = main._password;
// The result arrives later through _webcalls1_vehiclelistlockreceived, which draws the rows.
mostCurrent._webcalls._getvehicleslock();
return "";
}
public static String  _activity_resume() throws Exception{
// Runs on every resume and records this screen's name in firebasemessaging.
firebasemessaging._currentactivityname = "VehicleList";
return "";
}
public static void  _butvehicle_click() throws Exception{
// Each click starts its own state machine at state 0, so a second click keeps its own vehicle and
// dialog result.
ResumableSub_butVehicle_Click rsub = new ResumableSub_butVehicle_Click(null);
rsub.resume(processBA, null);
}
public static String  _globals() throws Exception{
mostCurrent._webcalls = new lockingcallswebservice();
mostCurrent._scvehicles = new ScrollViewWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _webcalls1_vehiclelocked() throws Exception{
// Fetches the list again after a lock, so the row icons show the new state.
mostCurrent._webcalls._getvehicleslock();
return "";
}
/**
 * Builds one row per vehicle as timelock does: a text label, a lock icon when the vehicle is
 * "Locked", a 1 dip separator, and a transparent button whose tag is the list index.
 */
public static String  _webcalls1_vehiclelistlockreceived() throws Exception{
lockingcallswebservice._vehicle _v = null;
LabelWrapper _lbl = null;
ButtonWrapper _btn = null;
CanvasWrapper.BitmapWrapper _bw = null;
ImageViewWrapper _iw = null;
PanelWrapper _pnl = null;
ColorDrawable _clr = null;
StateListDrawable _sld = null;
int _yval = 0;
int _i = 0;
// Old rows are cleared first, so repeated refreshes do not stack rows.
mostCurrent._scvehicles.getPanel().RemoveAllViews();
_lbl = new LabelWrapper();
_btn = new ButtonWrapper();
_bw = new CanvasWrapper.BitmapWrapper();
_iw = new ImageViewWrapper();
_pnl = new PanelWrapper();
_clr = new ColorDrawable();
// The pressed-state colour is translucent black at alpha 30, and one drawable is shared by every
// row button.
_clr.Initialize(Colors.ARGB(30,(int) (0),(int) (0),(int) (0)),(int) (0));
_sld = new StateListDrawable();
// _yval is the top of the next row. It becomes the inner panel height at the end.
_yval = (int) (0);
{
// With an empty list, limit is -1, so the loop is skipped and the panel height becomes 0.
final int limit = (int) (mostCurrent._webcalls._downloadedvehicles.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i++ ) {
_v = (lockingcallswebservice._vehicle)(mostCurrent._webcalls._downloadedvehicles.Get(_i));
// Each Initialize gives the reused wrapper a new view. Views added in earlier iterations stay on
// the panel.
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setText(BA.ObjectToCharSequence(_v.RegNo+" "+_v.Description));
_lbl.setTextColor(Colors.White);
_lbl.setGravity(Gravity.CENTER_VERTICAL);
_lbl.setTextSize((float) (16));
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setColor(Colors.ARGB(50,(int) (180),(int) (180),(int) (180)));
_btn.Initialize(mostCurrent.activityBA,"butVehicle");
_btn.setTag((Object)(_i));
// The state list is re-initialized for every row. It has only a pressed state, so an idle button
// is transparent.
_sld.Initialize();
_sld.AddState(StateListDrawable.State_Pressed,(android.graphics.drawable.Drawable)(_clr.getObject()));
_btn.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
// The label starts 14 dip from the left and is 48 dip narrower than the scroll view, leaving room
// for the icon. Its 60 dip height is replaced on the next line.
mostCurrent._scvehicles.getPanel().AddView((View)(_lbl.getObject()),Common.DipToCurrent(14),_yval,(int) (mostCurrent._scvehicles.getWidth()-Common.DipToCurrent(48)),Common.DipToCurrent(60));
// Height is the measured text height plus 40 dip. For example, at scale 1 with a 40 px measurement
// the row is 80 px tall.
_lbl.setHeight(new StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText()))+Common.DipToCurrent(40));
if ((_v.LockStatus).equals("Locked")) { 
_bw.Initialize(File.getDirAssets(),"timelockicon2.png");
_iw.Initialize(mostCurrent.activityBA,"");
_iw.SetBackgroundImageNew((Bitmap)(_bw.getObject()));
_iw.setGravity(Gravity.FILL);
// The icon is 20 dip square and sits 34 dip from the right edge, leaving a 14 dip margin.
mostCurrent._scvehicles.getPanel().AddView((View)(_iw.getObject()),(int) (mostCurrent._scvehicles.getWidth()-Common.DipToCurrent(34)),_yval,Common.DipToCurrent(20),Common.DipToCurrent(20));
// Centres the icon on the label. For example, a label with top 0 and height 80 px at scale 1 gives
// a top of (80-20)/2 = 30.
_iw.setTop((int) (_lbl.getTop()+((double)(_lbl.getHeight()-Common.DipToCurrent(20)))/2));
 };
// A 1 dip full-width separator sits directly under the label.
mostCurrent._scvehicles.getPanel().AddView((View)(_pnl.getObject()),(int) (0),(int) (_lbl.getTop()+_lbl.getHeight()),mostCurrent._scvehicles.getWidth(),Common.DipToCurrent(1));
// The button is added last and covers the label's area across the full width, so it sits above the
// label and icon and receives the tap.
mostCurrent._scvehicles.getPanel().AddView((View)(_btn.getObject()),(int) (0),_lbl.getTop(),mostCurrent._scvehicles.getWidth(),_lbl.getHeight());
// The next row starts under the separator. For example, a label spanning 0 to 80 and a separator
// spanning 80 to 81 give _yval 81.
_yval = (int) (_pnl.getTop()+_pnl.getHeight());
 }
};
// The inner panel is sized to the rows, which sets how far the view can scroll.
mostCurrent._scvehicles.getPanel().setHeight(_yval);
return "";
}
public static String  _webcalls1_vehicleunlocked() throws Exception{
// Fetches the list again after an unlock, so the lock icon disappears from that row.
mostCurrent._webcalls._getvehicleslock();
return "";
}
}
