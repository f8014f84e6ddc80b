/*
 * Checks the push path under Robolectric. A logged-in main screen loads its message badge and has
 * no push topic. Once services start, it subscribes the account's cell number as the topic. A
 * delivered message is then recorded as received, posted as a system notification, and lowers the
 * badge. The @Before step clears the topic so that every test starts unsubscribed. subscribed() is
 * the shared setup that the tests here and ViewNotificationsTest-style callers build on.
 */
package com.zalsalor.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import org.junit.Before;
import org.junit.Test;

import standin.push.PushMessaging;

public class PushTest extends AppTest {
	@Before
	public void unsubscribed() {
		// Null and empty arguments leave the topic empty, which subscribed() asserts before
		// services() runs.
		PushMessaging.SubscribeToTopic(null, "", "");
	}

	/** Logged in with the badge loaded and the push service running and subscribed. */
	static main subscribed() throws Exception {
		main m = loggedIn();
		until(() -> text(m, "lblmessages").equals("2"));
		// The topic must still be empty here, so the subscription seen next can only come from
		// services().
		assertEquals("", PushMessaging.getTopic());
		services();
		until(() -> PushMessaging.getTopic().equals(CELL));
		return m;
	}

	static boolean received(String id) {
		try {
			// Looks for a "received <id> <cell>" entry in the recorded state. The checked
			// exception from state() is rethrown unchecked so that this can be called inside an
			// until lambda.
			return state().contains("received " + id + " " + CELL);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Test
	public void theLoggedInUserIsSubscribed() throws Exception {
		subscribed();
		assertTrue(firebasemessaging.mostCurrent != null);
	}

	@Test
	public void aMessageIsReportedShownAndRefreshesTheBadge() throws Exception {
		main m = subscribed();
		read("88001");
		assertTrue(PushMessaging.deliver(CELL, "88001", "Connect", "Vehicle ABC123GP entered a high risk area"));
		until(() -> received("88001"));
		// Reads only the first notification, so it expects this delivery to be the only one posted
		// in the test.
		Notification n = shadowOf((NotificationManager) app().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
		assertEquals("Vehicle ABC123GP entered a high risk area", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		until(() -> text(m, "lblmessages").equals("1"));
	}

	@Test
	public void withTheMessagesScreenOpenItsListReloads() throws Exception {
		viewnotifications v = ViewNotificationsTest.open(subscribed());
		// The list loads that opening started (create and the spinners) answer before the message is read.
		settle();
		read("88002");
		PushMessaging.deliver(CELL, "88002", "Connect", "Timed lock activated on ABC123GP");
		until(() -> ViewNotificationsTest.rows(v).contains("READ Timed lock activated on ABC123GP"));
	}

	@Test
	public void theStarterCreatesTheFileProvider() throws Exception {
		start(main.class, null);
		// Before services start, the provider's shared folder is empty. Only after services() does
		// it name a real directory.
		assertEquals("", starter._provider._sharedfolder);
		services();
		assertTrue(new java.io.File(starter._provider._sharedfolder).isDirectory());
	}
}
