/*
 * run reads all of its input from system properties: an optional login, an optional push message
 * and an optional screenshot path. host then returns whichever activity ends up in front after the
 * app has had its turn. The text dump and the screenshot are both taken from that activity, so
 * anything the push starts is what gets shown.
 */
package com.zalsalor.connect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: runs main as Android would and does the host's part only (builds the services and
 * activities that the program starts, runs the main looper), then prints the screen.
 * ./run.sh start [-Dscreenshot=screen.png] [-Dlogin=0821111111:1111] [-Dpush=88001:text]
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher extends AppTest {
	@Test
	public void run() throws Exception {
		// -Dlogin=<cell number>:<password> starts as a user who registered earlier.
		String login = System.getProperty("login");
		// The login value must contain a colon. The part before it is the cell number and the part
		// after it the password; without a colon, reading index 1 throws.
		Activity current = host(login == null ? Robolectric.buildActivity(main.class).setup().get()
				: loggedIn(login.split(":")[0], login.split(":")[1]));
		// -Dpush=<message id>:<text> delivers a push message to the subscribed user.
		String push = System.getProperty("push");
		// A push is only delivered when a topic has been subscribed; otherwise the property is
		// silently ignored.
		if (push != null && !standin.push.PushMessaging.getTopic().isEmpty()) {
			// The limit of 2 keeps colons in the text: "88001:a:b" gives id "88001" and text
			// "a:b".
			standin.push.PushMessaging.deliver(standin.push.PushMessaging.getTopic(), push.split(":", 2)[0], "Connect", push.split(":", 2)[1]);
			// Delivering the message can start new work, so the host loop runs again before
			// printing.
			current = host(current);
		}
		System.out.println("== " + current.getClass().getSimpleName());
		print(current.getWindow().getDecorView(), "");
		// Only the most recent dialog is printed, and only while it is still showing.
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing()) {
			System.out.println("== dialog");
			print(d.getWindow().getDecorView(), "");
		}
		String file = System.getProperty("screenshot");
		if (file != null) {
			View root = current.getWindow().getDecorView();
			// The size comes from the laid-out decor view. If the view had zero width or height,
			// Bitmap.createBitmap would throw.
			Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(b));
			try (FileOutputStream out = new FileOutputStream(file)) {
				// PNG is lossless, so the quality argument of 100 has no effect on the output.
				b.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("screenshot: " + file);
		}
	}

	/** Does the host's part for a while: builds started services and activities, runs the looper. */
	private static Activity host(Activity current) throws Exception {
		// Always runs all 50 rounds with a 20 ms pause each, with no early exit, so slow
		// background calls get time to finish.
		for (int round = 0; round < 50; round++) {
			idle();
			// At most one started service is built per round. It is created and given one start
			// command with flags 0 and start id 1.
			Intent service = shadowOf(app()).getNextStartedService();
			if (service != null)
				Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(android.app.Service.class), service).create().startCommand(0, 1);
			Intent next = shadowOf(app()).peekNextStartedActivity();
			// Intents with no component, such as a dial request, are popped and dropped so they do
			// not block the queue. Explicit ones are followed and become the current activity.
			if (next != null && next.getComponent() == null)
				shadowOf(app()).getNextStartedActivity();
			else if (next != null)
				current = follow();
			Thread.sleep(20);
		}
		return current;
	}

	private static void print(View v, String indent) {
		// An invisible view hides its whole subtree. The indent is passed down unchanged, so the
		// output is a flat list of non-empty texts.
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			System.out.println(indent + v.getClass().getSimpleName() + ": " + ((TextView) v).getText()
					+ (v.isEnabled() ? "" : " (disabled)"));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent);
	}
}
