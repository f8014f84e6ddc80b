// Stand-in for the runtime library's ServiceHelper, written from its callers.
package anywheresoftware.b4a.objects;

import java.util.ArrayList;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public ServiceHelper(Service service) {
	}

	public static void init() {
	}

	/**
	 * Starts the starter service with the first activity. Android creates a started service by
	 * itself; under Robolectric the launcher or a test creates it from the recorded intent, so the
	 * activities never wait for it.
	 */
	public static class StarterHelper {
		private static boolean startRequested;
		private static final ArrayList<Runnable> waitForLayouts = new ArrayList<Runnable>();

		/** True: the activity posts its own layout wait. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean service) {
			if (!startRequested) {
				try {
					Class<?> c = Class.forName(processBA.className.substring(0, processBA.className.lastIndexOf('.')) + ".starter");
					if (c.getField("processBA").get(null) == null) {
						startRequested = true;
						activity.startService(new Intent(activity, c));
					}
				} catch (Exception e) {
					BA.LogInfo("No starter service: " + e);
				}
			}
			return true;
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> cls) {
			startRequested = true;
			context.startService(intent);
		}

		/** Posts the queued layout waits; false when the service was created without being started. */
		public static boolean runWaitForLayouts() {
			boolean started = startRequested || !waitForLayouts.isEmpty();
			for (Runnable r : waitForLayouts)
				BA.handler.post(r);
			waitForLayouts.clear();
			return started;
		}

		/** The starter is created by the time a start arrives, so the start is handled at once. */
		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			handleStart.run();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			waitForLayouts.add(r);
		}

		public static void removeWaitForLayout() {
		}

		/** The start intent; for a start from the receiver, the broadcast it forwarded. */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
			IntentWrapper iw = new IntentWrapper();
			Intent in = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
			iw.setObject(in != null ? in : intent);
			return iw;
		}
	}
}
