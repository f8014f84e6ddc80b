// Stand-in for the runtime library's RuntimePermissions, written from its callers.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;
import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	/**
	 * A granted permission raises Activity_PermissionResult(permission, True) on ba (posted); otherwise
	 * the current activity asks for it, and its onRequestPermissionsResult raises the event.
	 */
	public void CheckAndRequest(BA ba, String permission) {
		if (BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
			ba.raiseEventFromUI(null, "activity_permissionresult", permission, true);
			return;
		}
		BA a = ba.activity != null ? ba : ba.sharedProcessBA.activityBA.get();
		a.activity.requestPermissions(new String[] { permission }, 1);
	}
}
