/*
 * Runs the Follow Me screen. It shows the account's vehicles, a chosen vehicle's saved
 * destinations (at most three), a picker built from that vehicle's past destinations, and a map
 * preview of one past destination. Each user action sends a request through the followmecalls
 * object in _webcalls, and each reply arrives in a _webcalls1_* handler that rebuilds the matching
 * scroll view from the downloaded list. Every row carries its list index as its tag, and the tap
 * handlers read the item back by that index, so a list must not change between drawing it and
 * tapping it. The static _previousscreen records which panel is open so Back can step out one
 * level, and _selectedvehicleid carries the chosen vehicle into every destination request.
 */
package com.zalsalor.connect;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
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
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class followme extends Activity implements B4AActivity{
	/**
	 * Weak handle to an instance that paused without finishing. The next onCreate finishes that
	 * instance so only one stays live. onDestroy clears it.
	 */
	public static WeakReference<Activity> previousOne;
    /**
     * The instance that all static handlers act on. onCreate and onResume set it, and onPause
     * clears it unless dontPause is set.
     */
    public static followme mostCurrent;
	/**
	 * When true, onPause still raises activity_pause but leaves the process marked as running and
	 * keeps mostCurrent.
	 */
	public static boolean dontPause;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Process-wide event dispatcher. The first onCreate in a process creates it and later
     * instances reuse it; every handler in this class is raised through it.
     */
    public static BA processBA;
    /**
     * Per-instance context bound to the layout. It stays null until the first layout pass
     * finishes, and onResume uses that to tell first creation apart from a real resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on the first addMenuItem call. If it is still null, onCreateOptionsMenu shows no
     * items.
     */
    ArrayList<B4AMenuItem> menuItems;
	public Common __c = null;
	public SQL _sqlmain = null;
	public ByteConverter _conv = null;
	/**
	 * Carries every server call on this screen and holds the downloaded lists that the row
	 * builders and tap handlers index into. _globals replaces it with a fresh object, and
	 * _activity_create initializes it before any request is made.
	 */
	public com.zalsalor.connect.followmecalls _webcalls = null;
	public ScrollViewWrapper _scvehicles = null;
	public PanelWrapper _pnlmydestinations = null;
	/**
	 * Back-navigation marker. It is "" on the vehicle list, "ViewVehicles" while a vehicle's
	 * destinations are open, "MyDestinations" while the past-destination picker is open, and
	 * "PastDestinations" while a map preview is open.
	 */
	public static String _previousscreen = "";
	/**
	 * Set when a vehicle row is tapped. The start, cancel, add, remove, list and past-destination
	 * requests all read it afterwards.
	 */
	public static String _selectedvehicleid = "";
	public static String _selectedvehicletext = "";
	public ScrollViewWrapper _scdestinations = null;
	public LabelWrapper _lblnodestinations = null;
	public static String _username = "";
	public static String _password = "";
	public LabelWrapper _lblmessage = null;
	public ButtonWrapper _btnadddestination = null;
	public LabelWrapper _lblmydestinations = null;
	public LabelWrapper _lbladddestination = null;
	public ScrollViewWrapper _scadddestinations = null;
	public PanelWrapper _pnladddestination = null;
	public PanelWrapper _pnlviewdestination = null;
	public LabelWrapper _lblselecteddestination = null;
	public ButtonWrapper _btnbacktodestinations = null;
	public WebViewWrapper _wvviewdestination = null;
	public LabelWrapper _lbladddestmessage = null;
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
	public com.zalsalor.connect.highriskareas _highriskareas = null;
	public com.zalsalor.connect.licensereminder _licensereminder = null;
	public com.zalsalor.connect.panichealth _panichealth = null;
	public com.zalsalor.connect.timelock _timelock = null;
	public com.zalsalor.connect.vehiclelist _vehiclelist = null;
	public com.zalsalor.connect.viewcontacts _viewcontacts = null;
	public com.zalsalor.connect.firebasemessaging _firebasemessaging = null;
	public com.zalsalor.connect.httputils2service _httputils2service = null;

// Vehicle row tapped: either offers to cancel a running trip or opens the vehicle's destinations.
public static class ResumableSub_butVehicle_Click extends BA.ResumableSub {
public ResumableSub_butVehicle_Click(com.zalsalor.connect.followme parent) {
this.parent = parent;
}
com.zalsalor.connect.followme parent;

ButtonWrapper _send = null;
com.zalsalor.connect.followmecalls._vehiclesfollowmes _tempv = null;
int _confirm = 0;

/**
 * Runs as a state machine. Each case sets the next state and breaks back into the loop. A dialog
 * step calls WaitFor, stores the state to resume at and returns; the next call to resume brings
 * the pressed button in result[0]. State -1 ends the sub.
 */
@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_send = new ButtonWrapper();
_send = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(mostCurrent.activityBA));
// The sender's tag is the row index set when the vehicle list was drawn. For example, tag 2 reads
// the third downloaded vehicle.
_tempv = (com.zalsalor.connect.followmecalls._vehiclesfollowmes)(mostCurrent._webcalls._downloadedvehiclesfollowme.Get((int)(BA.ObjectToNumber(_send.getTag()))));
if (true) break;

case 1:
this.state = 18;
// A vehicle whose Enabled field is exactly "False" only gets a toast naming its product. The
// screen does not change and no request is sent.
if ((_tempv.Enabled).equals("False")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 18;
Common.ToastMessageShow(BA.ObjectToCharSequence(_tempv.Product.trim()+" units to do not have access to this feature"),true);
 if (true) break;

case 5:
this.state = 6;
// These are set before the status check so that both the cancel path and the destinations path use
// this vehicle, and so that Back from the destinations panel returns to the vehicle list.
_previousscreen = "ViewVehicles";
_selectedvehicleid = _tempv.VehicleId;
 if (true) break;

case 6:
this.state = 17;
// A vehicle on a running trip is offered cancellation instead of its destination list.
if ((_tempv.FollowMeStatus).equals("InProgress")) { 
this.state = 8;
}else {
this.state = 16;
}if (true) break;

case 8:
this.state = 9;
Common.Msgbox2Async(BA.ObjectToCharSequence("You are currently on a trip! Would you like to cancel it?"),BA.ObjectToCharSequence("Cancel Current Trip?"),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),followme.processBA,false);
// Execution leaves resume here. The dialog's answer re-enters at state 19, which stores the
// pressed button and then branches on it at state 9.
Common.WaitFor("msgbox_result", followme.processBA, this, null);
this.state = 19;
return;
case 19:
this.state = 9;
_confirm = (Integer) result[0];
if (true) break;

case 9:
this.state = 14;
// Only Yes cancels the trip. Any other answer shows a toast and changes nothing.
if (_confirm==DialogResponse.POSITIVE) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 14;
// The reply is handled by _webcalls1_cancelfollowme, which switches back to the vehicle list and
// reloads it.
mostCurrent._webcalls._cancelfollowme(_selectedvehicleid);
 if (true) break;

case 13:
this.state = 14;
Common.ToastMessageShow(BA.ObjectToCharSequence("Resuming"),false);
 if (true) break;

case 14:
this.state = 17;
 if (true) break;

case 16:
this.state = 17;
// The panel is shown at once, but its rows are only filled in when the destinations reply reaches
// _webcalls1_mylocationsreceived.
mostCurrent._pnlmydestinations.setVisible(true);
mostCurrent._scvehicles.setVisible(false);
mostCurrent._webcalls._getmydestinations(_selectedvehicleid);
 if (true) break;

case 17:
this.state = 18;
 if (true) break;

case 18:
this.state = -1;
if (true) break;

            }
        }
    }
}
// Delete icon tapped: asks for confirmation before removing the saved destination.
public static class ResumableSub_deleteLoc_Click extends BA.ResumableSub {
public ResumableSub_deleteLoc_Click(com.zalsalor.connect.followme parent) {
this.parent = parent;
}
com.zalsalor.connect.followme parent;

ButtonWrapper _send = null;
com.zalsalor.connect.followmecalls._mylocations _loc = null;
int _confirm = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_send = new ButtonWrapper();
_send = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(mostCurrent.activityBA));
// The tag indexes _downloadedmydestinations in the order _webcalls1_mylocationsreceived drew the
// rows.
_loc = (com.zalsalor.connect.followmecalls._mylocations)(mostCurrent._webcalls._downloadedmydestinations.Get((int)(BA.ObjectToNumber(_send.getTag()))));
Common.Msgbox2Async(BA.ObjectToCharSequence("Are you sure you would like to remove the destination: "+_loc.LocationName+"?"),BA.ObjectToCharSequence("Remove Destination"),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),followme.processBA,false);
Common.WaitFor("msgbox_result", followme.processBA, this, null);
// Resume point 7 stores the answer, and state 1 then branches on it.
this.state = 7;
return;
case 7:
this.state = 1;
_confirm = (Integer) result[0];
if (true) break;

case 1:
this.state = 6;
if (_confirm==DialogResponse.POSITIVE) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// The vehicle comes from _selectedvehicleid, set when the vehicle was tapped. The reply reaches
// _webcalls1_removedestination, which reloads the list.
mostCurrent._webcalls._removedestination(_selectedvehicleid,_loc.LocationId);
 if (true) break;

case 5:
this.state = 6;
Common.ToastMessageShow(BA.ObjectToCharSequence("Cancelled"),false);
 if (true) break;

case 6:
this.state = -1;
if (true) break;

            }
        }
    }
}
// Past destination tapped: asks for a name, then confirms before saving it as a destination.
public static class ResumableSub_butPastLocation_Click extends BA.ResumableSub {
public ResumableSub_butPastLocation_Click(com.zalsalor.connect.followme parent) {
this.parent = parent;
}
com.zalsalor.connect.followme parent;

ButtonWrapper _send = null;
com.zalsalor.connect.followmecalls._pastlocations _temp = null;
InputDialog _destname = null;
Object _sf = null;
int _pointnameentered = 0;
int _confirm = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_send = new ButtonWrapper();
_send = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(mostCurrent.activityBA));
// The tag indexes _downloadedpastdestinations, filled by the most recent past-destinations reply.
_temp = (com.zalsalor.connect.followmecalls._pastlocations)(mostCurrent._webcalls._downloadedpastdestinations.Get((int)(BA.ObjectToNumber(_send.getTag()))));
_destname = new InputDialog();
_destname.setInputType(_destname.INPUT_TYPE_TEXT);
// The name box starts with the past location's name, so the user can accept it or edit it.
_destname.setInput(_temp.LocationName);
_sf = _destname.ShowAsync("Please enter a name for this destination:","Enter Destination Name","Ok","Cancel","",mostCurrent.activityBA,(Bitmap)(Common.Null),false);
// Waits on dialog_result, tied to this dialog by its async handle. Execution resumes at state 21
// with the pressed button.
Common.WaitFor("dialog_result", followme.processBA, this, _sf);
this.state = 21;
return;
case 21:
this.state = 1;
_pointnameentered = (Integer) result[0];
if (true) break;

case 1:
this.state = 20;
// Cancel jumps straight to state 20 and ends without any message.
if (_pointnameentered==DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 19;
// Empty input also ends silently. Only a name of 1 to 50 characters goes on to the confirmation
// box. Both length checks measure the untrimmed input, while the trimmed text is the one shown and
// sent.
if (_destname.getInput().length()>0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 18;
// For example, a 51-character name gets the toast below and ends, while a 50-character name goes
// on to confirmation.
if (_destname.getInput().length()>50) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 18;
Common.ToastMessageShow(BA.ObjectToCharSequence("Destination name is too long"),true);
 if (true) break;

case 11:
this.state = 12;
Common.Msgbox2Async(BA.ObjectToCharSequence("Are you sure you would like to add the destination: "+_destname.getInput().trim()+"?"),BA.ObjectToCharSequence("Add Destination"),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),followme.processBA,false);
Common.WaitFor("msgbox_result", followme.processBA, this, null);
this.state = 22;
return;
case 22:
this.state = 12;
_confirm = (Integer) result[0];
if (true) break;

case 12:
this.state = 17;
if (_confirm==DialogResponse.POSITIVE) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
// Sends the past point's coordinates with the new name, then returns to the destinations panel at
// once. The list itself refreshes later, when the reply reaches _webcalls1_adddestination.
mostCurrent._webcalls._adddestination(_selectedvehicleid,_temp.Longitude,_temp.Latitude,_destname.getInput().trim());
mostCurrent._pnladddestination.setVisible(false);
mostCurrent._pnlmydestinations.setVisible(true);
 if (true) break;

case 16:
this.state = 17;
Common.ToastMessageShow(BA.ObjectToCharSequence("Cancelled"),false);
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
// Destination tapped: asks whether to start Follow Me to it.
public static class ResumableSub_butLocation_Click extends BA.ResumableSub {
public ResumableSub_butLocation_Click(com.zalsalor.connect.followme parent) {
this.parent = parent;
}
com.zalsalor.connect.followme parent;

ButtonWrapper _send = null;
com.zalsalor.connect.followmecalls._mylocations _temploc = null;
int _confirm = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_send = new ButtonWrapper();
_send = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(mostCurrent.activityBA));
// The tag indexes _downloadedmydestinations, the same list the delete icon reads from.
_temploc = (com.zalsalor.connect.followmecalls._mylocations)(mostCurrent._webcalls._downloadedmydestinations.Get((int)(BA.ObjectToNumber(_send.getTag()))));
Common.Msgbox2Async(BA.ObjectToCharSequence("Would you like us to monitor your trip to this location?"),BA.ObjectToCharSequence("Begin Follow Me"),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),followme.processBA,false);
Common.WaitFor("msgbox_result", followme.processBA, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_confirm = (Integer) result[0];
if (true) break;

case 1:
this.state = 6;
if (_confirm==DialogResponse.POSITIVE) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// Starts Follow Me for this vehicle toward the chosen location. The reply runs
// _webcalls1_startfollowme, which returns to the vehicle list and reloads it.
mostCurrent._webcalls._startfollowme(_selectedvehicleid,_temploc.LocationId);
 if (true) break;

case 5:
this.state = 6;
Common.ToastMessageShow(BA.ObjectToCharSequence("Cancelled"),false);
 if (true) break;

case 6:
this.state = -1;
if (true) break;

            }
        }
    }
}

/**
 * Looks up main's initializer by reflection from the package name. Any failure, including a
 * missing class or method, is rethrown as an unchecked RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
public static Class<?> getObject() {
		return followme.class;
	}

/**
 * A hook may consume the key first. Whether activity_keypress exists is checked once and then
 * cached. Back on API 18 and above is posted to the handler and reported as handled at once, so
 * the handler runs after this callback returns. Other keys go to the handler synchronously and
 * fall through to the default behaviour only if it does not consume them.
 */
@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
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
		/**
		 * A null or true result from the handler counts as consumed. That is how
		 * _activity_keypress keeps the activity open while a sub-panel is closing.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res)
				return true;
			// Back is not consumed by the app: close the activity.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}

/**
 * Items are kept in the order they are added, and the options menu is built in that order.
 */
public void addMenuItem(B4AMenuItem item) {
    if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
 /**
  * Enables the action-bar home button by reflection, but only when an activity_actionbarhomeclick
  * handler exists; reflection failures are printed and ignored. Each registered item is then added
  * with its icon and, on API 11 and above, shown in the bar when addToBar is set. Its click raises
  * the lowercased event name followed by _click.
  */
 public  boolean onCreateOptionsMenu(Menu menu) {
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
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
	return true;
}

@Override
 public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises activity_actionbarhomeclick. Every other item falls through to
        // the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        } else
            return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's return value is ignored, and the menu is always shown.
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
/**
 * The focus event is raised only when a handler for it exists.
 */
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
			// The event is raised with the item's title as its sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Becomes true once the current instance's layout has a measured size, which stops
     * WaitForLayout from polling. Every onCreate resets it.
     */
    static boolean afterFirstLayout;
    /**
     * Stays true until the first activity_create in this process has been raised, and that handler
     * receives it as its first-time flag.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
	/**
	 * The first instance in a process builds processBA and sets the device scale. A later instance
	 * instead finishes any paused predecessor stored in previousOne. The activity stays marked
	 * paused until afterFirstLayout, and its content is an empty BALayout whose size must be known
	 * before any handler runs.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.zalsalor.connect", "com.zalsalor.connect.followme");
			
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (followme).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		
        // Clears the shared activity context so nothing uses the previous instance's context
        // before afterFirstLayout makes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Polling for the layout size starts here only when startFromActivity returns true;
        // otherwise wl is left with the helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means no layout pass has happened yet, so it checks again in 5 ms. Once
			// measured, the pixel size is pinned into the layout params.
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
	 * Runs once per instance after sizing, and returns early for an instance that is no longer
	 * current. The order matters: activityBA and the activity wrapper must exist before _globals
	 * resets the fields and activity_create loads the layout. activity_resume follows directly,
	 * because the onResume that already ran skipped it while activityBA was null.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.zalsalor.connect", "com.zalsalor.connect.followme");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering before this instance's layout is loaded.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the creation and the activity wrapper is bound
        // again.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "com.zalsalor.connect.followme", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (followme) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Create handlers can replace mostCurrent. Resume only if this instance is still the
		// current one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (followme) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu by reflection so that items added during create are shown.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
        
	}
/**
 * Cached results of the handler-existence checks; they stay null until the first key press.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
	/**
	 * A hook may consume the key first. Otherwise activity_keyup, if it exists, gets the key, and
	 * a null or true result counts as consumed.
	 */
	@Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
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
		// Stores the new intent so later getIntent calls return it rather than the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing before the first layout or for an instance that is no longer current. Open
     * message boxes are dismissed, and activity_pause is told whether the activity is finishing.
     * Unless dontPause is set, the process is marked paused and mostCurrent is cleared. An
     * instance that pauses without finishing is remembered in previousOne.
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
            BA.LogInfo("** Activity (followme) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (followme) Pause event (activity is not paused). **");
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

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Takes over mostCurrent at once but defers activity_resume to a posted ResumeMessage. During
     * first creation activityBA is still null, so afterFirstLayout raises the resume instead.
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
     * Holds its instance weakly. When it runs, it raises activity_resume only if that instance is
     * still mostCurrent, so a pause in between, which clears mostCurrent, drops the resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            followme current = mostCurrent;
			if (current == null || current != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (followme) Resume **");
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	 /**
	  * The runtime gets the full result, while the hook only receives the request and result
	  * codes.
	  */
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		  processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising globals runs _globals, which resets this instance's fields before activity_create.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Raises activity_permissionresult once per permission, with its name and whether it was granted.
 * For example, two permissions where only the first was granted give (first, true) and then
 * (second, false).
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
 * Loads the FollowMe layout first so its views exist, even when the screen is about to close. When
 * credentials are present, the web-calls object is initialized with this module and the WebCalls1
 * prefix, which the _webcalls1_* handlers below carry. It then receives main's credentials and is
 * asked for the vehicle list, which _webcalls1_getvehiclesfollowmereceived draws.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("FollowMe",mostCurrent.activityBA);
// Without stored credentials there is nothing to show.
if ((main._username).equals("") || (main._password).equals("")) { 
mostCurrent._activity.Finish();
Common.ToastMessageShow(BA.ObjectToCharSequence("Please add a vehicle"),true);
return "";
 }
mostCurrent._webcalls._initialize(processBA,"FollowMe","WebCalls1");
mostCurrent._webcalls._username = main._username;
mostCurrent._webcalls._password = main._password;
mostCurrent._webcalls._getvehiclesfollowme();
return "";
}
/**
 * Back with an empty or unknown marker, and any other key, returns false. Back then finishes the
 * activity through runDirectly above.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode == KeyCodes.KEYCODE_BACK) {
// Back steps out of the current sub-screen instead of closing the activity.
switch (BA.switchObjectToInt(_previousscreen,"ViewVehicles","MyDestinations","PastDestinations")) {
// The destinations panel is open: return to the vehicle list and drop the destination rows.
case 0:
_previousscreen = "";
mostCurrent._pnlmydestinations.setVisible(false);
mostCurrent._scdestinations.getPanel().RemoveAllViews();
mostCurrent._scvehicles.setVisible(true);
return true;
// The past-destination picker is open: return to the destinations panel and drop the picker rows.
case 1:
_previousscreen = "ViewVehicles";
mostCurrent._pnlmydestinations.setVisible(true);
mostCurrent._pnladddestination.setVisible(false);
mostCurrent._scadddestinations.getPanel().RemoveAllViews();
mostCurrent._scvehicles.setVisible(false);
return true;
// A map preview is open: hide it and clear its title, leaving the picker underneath.
case 2:
_previousscreen = "MyDestinations";
mostCurrent._pnlviewdestination.setVisible(false);
mostCurrent._lblselecteddestination.setText(BA.ObjectToCharSequence(""));
return true;
}
}
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Each resume writes this screen's name into a static field of firebasemessaging.
firebasemessaging._currentactivityname = "FollowMe";
return "";
}
/**
 * Exactly three saved destinations blocks adding. Otherwise the past destinations are fetched, and
 * the picker opens when _webcalls1_getpastdestinationsreceived runs.
 */
public static String  _btnadddestination_click() throws Exception{
if (mostCurrent._webcalls._downloadedmydestinations.getSize()==3) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Please remove a destination before adding a new one."),true);
 }else {
mostCurrent._webcalls._getpastdestinations(_selectedvehicleid);
 }
return "";
}
/**
 * Does the same as Back from a map preview.
 */
public static String  _btnbacktodestinations_click() throws Exception{
_previousscreen = "MyDestinations";
mostCurrent._pnlviewdestination.setVisible(false);
mostCurrent._lblselecteddestination.setText(BA.ObjectToCharSequence(""));
return "";
}
   /**
    * Each tap starts a new state machine at state 0, which runs synchronously up to its first
    * dialog. resume never reads the null parent; it reaches the activity through mostCurrent.
    */
   public static void  _butlocation_click() throws Exception{
ResumableSub_butLocation_Click rsub = new ResumableSub_butLocation_Click(null);
rsub.resume(processBA, null);
}

public static void  _butpastlocation_click() throws Exception{
ResumableSub_butPastLocation_Click rsub = new ResumableSub_butPastLocation_Click(null);
rsub.resume(processBA, null);
}

public static void  _butvehicle_click() throws Exception{
ResumableSub_butVehicle_Click rsub = new ResumableSub_butVehicle_Click(null);
rsub.resume(processBA, null);
}

public static void  _deleteloc_click() throws Exception{
ResumableSub_deleteLoc_Click rsub = new ResumableSub_deleteLoc_Click(null);
rsub.resume(processBA, null);
}

public static void  _dialog_result(int _result) throws Exception{
}
/**
 * Runs through the globals event before every activity_create. Each new instance therefore starts
 * with no selected vehicle, an empty back marker and a new, uninitialized web-calls object. The
 * view wrappers are placeholders until the layout is loaded.
 */
public static String  _globals() throws Exception{
_selectedvehicleid = "";
mostCurrent._sqlmain = new SQL();
mostCurrent._conv = new ByteConverter();
_username = "";
_password = "";
mostCurrent._webcalls = new com.zalsalor.connect.followmecalls();
mostCurrent._scvehicles = new ScrollViewWrapper();
mostCurrent._pnlmydestinations = new PanelWrapper();
_previousscreen = "";
_selectedvehicletext = "";
mostCurrent._scdestinations = new ScrollViewWrapper();
mostCurrent._lblnodestinations = new LabelWrapper();
mostCurrent._lblmessage = new LabelWrapper();
mostCurrent._btnadddestination = new ButtonWrapper();
mostCurrent._lblmydestinations = new LabelWrapper();
mostCurrent._lbladddestination = new LabelWrapper();
mostCurrent._scadddestinations = new ScrollViewWrapper();
mostCurrent._pnladddestination = new PanelWrapper();
mostCurrent._pnlviewdestination = new PanelWrapper();
mostCurrent._lblselecteddestination = new LabelWrapper();
mostCurrent._btnbacktodestinations = new ButtonWrapper();
mostCurrent._wvviewdestination = new WebViewWrapper();
mostCurrent._lbladddestmessage = new LabelWrapper();
return "";
}
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Opens the map preview of a past destination over the picker and points Back at closing it. The
 * name is sent base64 encoded behind a BASE64 marker, the coordinates are sent as they are, and
 * the user name and password from the web-calls object are URL-encoded.
 */
public static String  _preview_click() throws Exception{
ButtonWrapper _btn = null;
com.zalsalor.connect.followmecalls._pastlocations _temp = null;
String _base64name = "";

_previousscreen = "PastDestinations";
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(mostCurrent.activityBA));
_temp = (com.zalsalor.connect.followmecalls._pastlocations)(mostCurrent._webcalls._downloadedpastdestinations.Get((int)(BA.ObjectToNumber(_btn.getTag()))));
mostCurrent._lblselecteddestination.setText(BA.ObjectToCharSequence(_temp.LocationName));
// The name is encoded from its UTF8 bytes so that non-ASCII names survive the round trip.
_base64name = new StringUtils().EncodeBase64(_temp.LocationName.getBytes("UTF8"));
// URL-safe base64 alphabet
_base64name = _base64name.replace("/","_");
_base64name = _base64name.replace("+","-");
mostCurrent._wvviewdestination.LoadUrl("https://logins.tracker.example/MobiMap/BitsShowPoint.aspx?lon="+_temp.Longitude+"&lat="+_temp.Latitude+"&text=BASE64"+_base64name+"&u="+java.net.URLEncoder.encode(mostCurrent._webcalls._username,"UTF8")+"&p="+java.net.URLEncoder.encode(mostCurrent._webcalls._password,"UTF8"));
mostCurrent._pnlviewdestination.setVisible(true);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * After a destination is added, the vehicle's destination list is fetched again and redrawn.
 */
public static String  _webcalls1_adddestination() throws Exception{
mostCurrent._webcalls._getmydestinations(_selectedvehicleid);
return "";
}
/**
 * After a cancellation, the screen returns to the vehicle list and reloads it so each vehicle's
 * status is current.
 */
public static String  _webcalls1_cancelfollowme() throws Exception{
mostCurrent._pnlmydestinations.setVisible(false);
mostCurrent._scvehicles.setVisible(true);
mostCurrent._webcalls._getvehiclesfollowme();
return "";
}
/**
 * Clears the old picker rows first. With no past destinations only a toast appears and the screen
 * stays as it was. Otherwise the picker is shown over the other panels, Back is set to return to
 * the destinations panel, and one row is built per entry.
 */
public static String  _webcalls1_getpastdestinationsreceived() throws Exception{
com.zalsalor.connect.followmecalls._pastlocations _pl = null;
LabelWrapper _lbl = null;
ButtonWrapper _each = null;
ButtonWrapper _preview = null;
PanelWrapper _pnl = null;
ColorDrawable _cd = null;
StateListDrawable _src = null;
StateListDrawable _previewsrc = null;
BitmapDrawable _preview_normal = null;
BitmapDrawable _preview_pressed = null;
int _top = 0;
int _i = 0;

mostCurrent._scadddestinations.getPanel().RemoveAllViews();
if (mostCurrent._webcalls._downloadedpastdestinations.getSize()==0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("You have no past destinations on record"),true);
 }else {
mostCurrent._pnladddestination.setVisible(true);
mostCurrent._pnlmydestinations.setVisible(false);
mostCurrent._scvehicles.setVisible(false);
_previousscreen = "MyDestinations";
_pl = new com.zalsalor.connect.followmecalls._pastlocations();
_lbl = new LabelWrapper();
_each = new ButtonWrapper();
_preview = new ButtonWrapper();
_pnl = new PanelWrapper();
_cd = new ColorDrawable();
// Translucent black, drawn only while a row is pressed. All rows share it.
_cd.Initialize(Colors.ARGB((int) (30),(int) (0),(int) (0),(int) (0)),(int) (0));
_src = new StateListDrawable();
_previewsrc = new StateListDrawable();
_preview_normal = new BitmapDrawable();
_preview_pressed = new BitmapDrawable();
_top = (int) (0);
{
// The inclusive bound size-1 visits each index once. For example, 4 entries give indices 0 to 3,
// and each row's tags equal its index.
final int step37 = 1;
final int limit37 = (int) (mostCurrent._webcalls._downloadedpastdestinations.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit37 ;_i = _i + step37 ) {
_pl = (com.zalsalor.connect.followmecalls._pastlocations)(mostCurrent._webcalls._downloadedpastdestinations.Get(_i));
// Re-initialized for each row so every preview icon gets its own drawable. The pressed state is
// added before the enabled state because the first matching state wins.
_previewsrc.Initialize();
_preview_normal.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"addpoint.png").getObject()));
_preview_pressed.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"addpointclicked.png").getObject()));
_previewsrc.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_preview_pressed.getObject()));
_previewsrc.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_preview_normal.getObject()));
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setText(BA.ObjectToCharSequence(_pl.LocationName));
_lbl.setTextColor(Colors.White);
_lbl.setGravity(Gravity.CENTER_VERTICAL);
_lbl.setTextSize((float) (16));
_preview.Initialize(mostCurrent.activityBA,"preview");
_preview.setBackground((android.graphics.drawable.Drawable)(_previewsrc.getObject()));
_preview.setGravity(Gravity.FILL);
_preview.setTag((Object)(_i));
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setColor(Colors.ARGB((int) (50),(int) (180),(int) (180),(int) (180)));
// full-row button that picks this past location
_each.Initialize(mostCurrent.activityBA,"butPastLocation");
_each.setTag((Object)(_i));
_src.Initialize();
_src.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_cd.getObject()));
_each.setBackground((android.graphics.drawable.Drawable)(_src.getObject()));
// The label starts 14dp in and leaves 52dp on the right for the 24dp preview icon, which sits 38dp
// from the right edge. The 60dp height only lasts until the text is measured on the next line.
mostCurrent._scadddestinations.getPanel().AddView((View)(_lbl.getObject()),Common.DipToCurrent((int) (14)),_top,(int) (mostCurrent._scadddestinations.getWidth()-Common.DipToCurrent((int) (52))),Common.DipToCurrent((int) (60)));
// The height is the measured text height plus 30dp. For example, 22px of text at density 1 gives
// 52px.
_lbl.setHeight((int) (new StringUtils().MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_lbl.getText()))+Common.DipToCurrent((int) (30))));
mostCurrent._scadddestinations.getPanel().AddView((View)(_pnl.getObject()),(int) (0),(int) (_lbl.getTop()+_lbl.getHeight()),mostCurrent._scadddestinations.getWidth(),Common.DipToCurrent((int) (1)));
// The full-row button covers the label exactly. It is added after the label so it lies above it,
// and the preview icon is added after the button so the icon lies above the button.
mostCurrent._scadddestinations.getPanel().AddView((View)(_each.getObject()),(int) (0),_lbl.getTop(),mostCurrent._scadddestinations.getWidth(),_lbl.getHeight());
// Centres the 24dp icon vertically. With a row 52 high, its top is the row top plus (52-24)/2 =
// 14.
mostCurrent._scadddestinations.getPanel().AddView((View)(_preview.getObject()),(int) (mostCurrent._scadddestinations.getWidth()-Common.DipToCurrent((int) (38))),(int) (_lbl.getTop()+(_lbl.getHeight()-Common.DipToCurrent((int) (24)))/(double)2),Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)));
// The next row starts below this row's divider. For example, a label from 0 to 52 and a divider
// from 52 to 53 put the next row at 53.
_top = (int) (_pnl.getTop()+_pnl.getHeight());
 }
};
// The inner panel's height is set to the total of all rows so the scroll view can reach the last
// one.
mostCurrent._scadddestinations.getPanel().setHeight(_top);
 }
return "";
}
/**
 * Resets the back marker to the vehicle list and clears the old rows. An empty list loads the
 * start layout onto the activity and shows a toast. Otherwise each vehicle becomes a row showing
 * RegNo and Description, with a divider and a full-row button that raises butVehicle.
 */
public static String  _webcalls1_getvehiclesfollowmereceived() throws Exception{
com.zalsalor.connect.followmecalls._vehiclesfollowmes _vf = null;
LabelWrapper _lbl = null;
ButtonWrapper _each = null;
PanelWrapper _pnl = null;
ColorDrawable _cd = null;
StateListDrawable _src = null;
CanvasWrapper.BitmapWrapper _bw = null;
ImageViewWrapper _iv = null;
int _top = 0;
int _i = 0;

_previousscreen = "";
mostCurrent._scvehicles.getPanel().RemoveAllViews();
if (mostCurrent._webcalls._downloadedvehiclesfollowme.getSize()==0) { 
mostCurrent._activity.LoadLayout("start",mostCurrent.activityBA);
Common.ToastMessageShow(BA.ObjectToCharSequence("No Vehicles loaded for this profile"),false);
 }else {
_vf = new com.zalsalor.connect.followmecalls._vehiclesfollowmes();
_lbl = new LabelWrapper();
_each = new ButtonWrapper();
_bw = new CanvasWrapper.BitmapWrapper();
_iv = new ImageViewWrapper();
_pnl = new PanelWrapper();
_cd = new ColorDrawable();
_cd.Initialize(Colors.ARGB((int) (30),(int) (0),(int) (0),(int) (0)),(int) (0));
_src = new StateListDrawable();
_top = (int) (0);
{
final int step19 = 1;
final int limit19 = (int) (mostCurrent._webcalls._downloadedvehiclesfollowme.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit19 ;_i = _i + step19 ) {
_vf = (com.zalsalor.connect.followmecalls._vehiclesfollowmes)(mostCurrent._webcalls._downloadedvehiclesfollowme.Get(_i));
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setText(BA.ObjectToCharSequence(_vf.RegNo+" "+_vf.Description));
_lbl.setTextColor(Colors.White);
// A disabled vehicle is drawn in grey but stays tappable; butVehicle then shows the product toast
// for it.
if ((_vf.Enabled).equals("False")) { 
_lbl.setTextColor(Colors.ARGB((int) (255),(int) (180),(int) (180),(int) (180)));};
_lbl.setGravity(Gravity.CENTER_VERTICAL);
_lbl.setTextSize((float) (16));
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setColor(Colors.ARGB((int) (50),(int) (180),(int) (180),(int) (180)));
// The label starts 14dp in and leaves 48dp on the right for the trip icon.
mostCurrent._scvehicles.getPanel().AddView((View)(_lbl.getObject()),Common.DipToCurrent((int) (14)),_top,(int) (mostCurrent._scvehicles.getWidth()-Common.DipToCurrent((int) (48))),Common.DipToCurrent((int) (60)));
// The height is the measured text height plus 40dp, which is taller than in the past-destination
// picker.
_lbl.setHeight((int) (new StringUtils().MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_lbl.getText()))+Common.DipToCurrent((int) (40))));
// vehicle with a running Follow Me trip gets an icon
if ((_vf.FollowMeStatus).equals("InProgress")) { 
_bw.Initialize(File.getDirAssets(),"followmeicon.png");
_iv.Initialize(mostCurrent.activityBA,"");
_iv.SetBackgroundImageNew((android.graphics.Bitmap)(_bw.getObject()));
_iv.setGravity(Gravity.FILL);
// The 20dp icon sits 34dp from the right edge. It is added at the row top and then centred: with a
// row 62 high, its top moves to the row top plus (62-20)/2 = 21.
mostCurrent._scvehicles.getPanel().AddView((View)(_iv.getObject()),(int) (mostCurrent._scvehicles.getWidth()-Common.DipToCurrent((int) (34))),_top,Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (20)));
_iv.setTop((int) (_lbl.getTop()+(_lbl.getHeight()-Common.DipToCurrent((int) (20)))/(double)2));
 };
_each.Initialize(mostCurrent.activityBA,"butVehicle");
// The tag is the index that butVehicle uses to read this vehicle back from
// _downloadedvehiclesfollowme.
_each.setTag((Object)(_i));
_src.Initialize();
_src.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_cd.getObject()));
_each.setBackground((android.graphics.drawable.Drawable)(_src.getObject()));
mostCurrent._scvehicles.getPanel().AddView((View)(_pnl.getObject()),(int) (0),(int) (_lbl.getTop()+_lbl.getHeight()),mostCurrent._scvehicles.getWidth(),Common.DipToCurrent((int) (1)));
mostCurrent._scvehicles.getPanel().AddView((View)(_each.getObject()),(int) (0),_lbl.getTop(),mostCurrent._scvehicles.getWidth(),_lbl.getHeight());
// The next row starts right below this row's 1dp divider.
_top = (int) (_pnl.getTop()+_pnl.getHeight());
 }
};
// The inner panel's height is set to the total of all rows so every vehicle can be scrolled to.
mostCurrent._scvehicles.getPanel().setHeight(_top);
 }
return "";
}
/**
 * Runs after every destination list request. It sets Back to return to the vehicle list, clears
 * the old rows, and lays out the message, the add button and the scroll view for either the empty
 * case or the listed case.
 */
public static String  _webcalls1_mylocationsreceived() throws Exception{
com.zalsalor.connect.followmecalls._mylocations _ml = null;
LabelWrapper _lbl = null;
ButtonWrapper _delete = null;
PanelWrapper _pnl = null;
ButtonWrapper _each = null;
ColorDrawable _cd = null;
StateListDrawable _src = null;
StateListDrawable _deletesrc = null;
BitmapDrawable _del_normal = null;
BitmapDrawable _del_pressed = null;
int _top = 0;
int _i = 0;

_previousscreen = "ViewVehicles";
mostCurrent._scdestinations.getPanel().RemoveAllViews();
// No destinations: the add button goes 14dp below the title, the message 14dp below the button,
// and the scroll view 14dp below the message down to the panel bottom. For example, with a 40dp
// title the button top is at 54dp.
if (mostCurrent._webcalls._downloadedmydestinations.getSize()==0) { 
mostCurrent._lbladddestmessage.setVisible(false);
mostCurrent._lblmessage.setText(BA.ObjectToCharSequence("You have no added destinations. You may add up to 3 destinations with the button above."));
mostCurrent._lblmessage.setVisible(true);
mostCurrent._btnadddestination.setTop((int) (mostCurrent._lblmydestinations.getHeight()+Common.DipToCurrent((int) (14))));
mostCurrent._lblmessage.setTop((int) (mostCurrent._btnadddestination.getTop()+mostCurrent._btnadddestination.getHeight()+Common.DipToCurrent((int) (14))));
mostCurrent._lblmessage.setHeight((int) (new StringUtils().MeasureMultilineTextHeight(mostCurrent._lblmessage.getObject(),BA.ObjectToCharSequence(mostCurrent._lblmessage.getText()))));
mostCurrent._scdestinations.setTop((int) (mostCurrent._lblmessage.getTop()+mostCurrent._lblmessage.getHeight()+Common.DipToCurrent((int) (14))));
mostCurrent._scdestinations.setHeight((int) (mostCurrent._pnlmydestinations.getHeight()-mostCurrent._scdestinations.getTop()));
 }else {
mostCurrent._lbladddestmessage.setVisible(true);
mostCurrent._lblmessage.setText(BA.ObjectToCharSequence("Select a detination below to begin the Follow Me function. This may be cancelled at any time by selecting the same vehicle from the previous screen"));
mostCurrent._lblmessage.setVisible(true);
mostCurrent._lblmessage.setTop((int) (mostCurrent._lblmydestinations.getHeight()+Common.DipToCurrent((int) (14))));
// Exactly three destinations replaces the instructions with the limit message. Its height is
// measured after this, so the new text is the one sized.
if (mostCurrent._webcalls._downloadedmydestinations.getSize()==3) { 
mostCurrent._lblmessage.setText(BA.ObjectToCharSequence("You may only have 3 saved destinations. Please delete an existing destination if you would like to add a new one."));
 };
mostCurrent._lblmessage.setHeight((int) (new StringUtils().MeasureMultilineTextHeight(mostCurrent._lblmessage.getObject(),BA.ObjectToCharSequence(mostCurrent._lblmessage.getText()))));
mostCurrent._scdestinations.setTop((int) (mostCurrent._lblmessage.getTop()+mostCurrent._lblmessage.getHeight()+Common.DipToCurrent((int) (14))));
// Leaves room at the bottom for the add-destination message label plus 10% of the activity width
// plus 28dp. For example, a panel 600 high, a scroll top of 150, a label 40 high, 36 for 10% of a
// 360 width and 28 give 600-150-104 = 346.
mostCurrent._scdestinations.setHeight((int) (mostCurrent._pnlmydestinations.getHeight()-mostCurrent._scdestinations.getTop()-(mostCurrent._lbladddestmessage.getHeight()+Common.PerXToCurrent((float) (10),mostCurrent.activityBA)+Common.DipToCurrent((int) (28)))));
// The add button sits 10% of the activity width above the add-destination message label.
mostCurrent._btnadddestination.setTop((int) (mostCurrent._lbladddestmessage.getTop()-Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
_ml = new com.zalsalor.connect.followmecalls._mylocations();
_lbl = new LabelWrapper();
_each = new ButtonWrapper();
_delete = new ButtonWrapper();
_pnl = new PanelWrapper();
_cd = new ColorDrawable();
_cd.Initialize(Colors.ARGB((int) (30),(int) (0),(int) (0),(int) (0)),(int) (0));
_src = new StateListDrawable();
_del_normal = new BitmapDrawable();
_del_pressed = new BitmapDrawable();
_deletesrc = new StateListDrawable();
_top = (int) (0);
{
final int step50 = 1;
final int limit50 = (int) (mostCurrent._webcalls._downloadedmydestinations.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit50 ;_i = _i + step50 ) {
// Re-initialized for each row so every delete icon gets its own drawable, with the pressed image
// listed before the normal one.
_deletesrc.Initialize();
_del_normal.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"edletepoint.png").getObject()));
_del_pressed.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"edletepointclicked.png").getObject()));
_deletesrc.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_del_pressed.getObject()));
_deletesrc.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_del_normal.getObject()));
_ml = (com.zalsalor.connect.followmecalls._mylocations)(mostCurrent._webcalls._downloadedmydestinations.Get(_i));
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setText(BA.ObjectToCharSequence(_ml.LocationName));
_lbl.setTextColor(Colors.White);
_lbl.setGravity(Gravity.CENTER_VERTICAL);
_lbl.setTextSize((float) (16));
_delete.Initialize(mostCurrent.activityBA,"deleteLoc");
_delete.setBackground((android.graphics.drawable.Drawable)(_deletesrc.getObject()));
_delete.setGravity(Gravity.FILL);
// The tag is the index that deleteLoc uses to read this destination back from
// _downloadedmydestinations.
_delete.setTag((Object)(_i));
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setColor(Colors.ARGB((int) (50),(int) (180),(int) (180),(int) (180)));
// full-row button that starts Follow Me for this destination
_each.Initialize(mostCurrent.activityBA,"butLocation");
// The same index lets butLocation find the destination to start Follow Me toward.
_each.setTag((Object)(_i));
_src.Initialize();
_src.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_cd.getObject()));
_each.setBackground((android.graphics.drawable.Drawable)(_src.getObject()));
// The label leaves 52dp on the right for the 24dp delete icon, which sits 38dp from the right
// edge.
mostCurrent._scdestinations.getPanel().AddView((View)(_lbl.getObject()),Common.DipToCurrent((int) (14)),_top,(int) (mostCurrent._scdestinations.getWidth()-Common.DipToCurrent((int) (52))),Common.DipToCurrent((int) (60)));
// The height is the measured text height plus 40dp.
_lbl.setHeight((int) (new StringUtils().MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_lbl.getText()))+Common.DipToCurrent((int) (40))));
mostCurrent._scdestinations.getPanel().AddView((View)(_pnl.getObject()),(int) (0),(int) (_lbl.getTop()+_lbl.getHeight()),mostCurrent._scdestinations.getWidth(),Common.DipToCurrent((int) (1)));
mostCurrent._scdestinations.getPanel().AddView((View)(_each.getObject()),(int) (0),_lbl.getTop(),mostCurrent._scdestinations.getWidth(),_lbl.getHeight());
mostCurrent._scdestinations.getPanel().AddView((View)(_delete.getObject()),(int) (mostCurrent._scdestinations.getWidth()-Common.DipToCurrent((int) (38))),(int) (_lbl.getTop()+(_lbl.getHeight()-Common.DipToCurrent((int) (24)))/(double)2),Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)));
// Keeps the delete icon above the full-row button so a tap on it raises deleteLoc rather than
// butLocation.
_delete.BringToFront();
_top = (int) (_pnl.getTop()+_pnl.getHeight());
 }
};
// The inner panel's height is set to the total of all rows so every destination can be scrolled
// to.
mostCurrent._scdestinations.getPanel().setHeight(_top);
 }
return "";
}
/**
 * After a destination is removed, the list is fetched again. The new reply redraws the rows and
 * reopens the add path once fewer than three remain.
 */
public static String  _webcalls1_removedestination() throws Exception{
mostCurrent._webcalls._getmydestinations(_selectedvehicleid);
return "";
}
/**
 * After Follow Me starts, the back marker is cleared and the screen returns to the vehicle list,
 * which is reloaded so the vehicle's new status appears.
 */
public static String  _webcalls1_startfollowme() throws Exception{
_previousscreen = "";
mostCurrent._pnlmydestinations.setVisible(false);
mostCurrent._scvehicles.setVisible(true);
mostCurrent._webcalls._getvehiclesfollowme();
return "";
}
}
