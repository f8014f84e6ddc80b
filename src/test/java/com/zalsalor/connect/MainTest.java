/*
 * Tests main: registering a cell number, verifying the account with an SMS code, logging in and
 * out, the unread badge, the panic button, the contact panel, and which screen each menu view
 * starts. The static helpers addPanel and assertStarts are shared steps: one brings a fresh main
 * to the filled add panel, the other checks a menu click. Credentials are read back with cred and
 * compared against b64 of the expected value, and service side effects are read from state().
 * Dialogs are driven in the order they appear, so every answer call must match the dialog
 * currently showing.
 */
package com.zalsalor.connect;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import standin.push.PushMessaging;

public class MainTest extends AppTest {
	@Test
	public void registrationStoresTheNumberAndOpensTheAddPanel() throws Exception {
		// A null intent with no stored credentials makes main open with the number prompt.
		main m = start(main.class, null);
		assertEquals("Please Enter Your Cellphone Number:", dialogText());
		// Nine digits are refused; acknowledging the refusal brings the number prompt back.
		answer("082111111", BUTTON_POSITIVE);
		assertEquals("Please ensure that the number is 10 digits long.", dialogText());
		answer(null, BUTTON_POSITIVE);
		assertFalse(view(m, "btntrack").isEnabled());
		assertEquals("Please Enter Your Cellphone Number:", dialogText());
		answer("0849999999", BUTTON_POSITIVE);
		assertTrue(view(m, "btntrack").isEnabled());
		// The number is stored, encoded, as soon as it is entered, before any account check.
		assertEquals(b64("0849999999"), cred("UserName"));
		// The negative answer on the dialog after a valid number clears UserName; the positive
		// answer opens the add panel.
		answer(null, BUTTON_NEGATIVE);
		assertEquals("", cred("UserName"));
		answer("0849999999", BUTTON_POSITIVE);
		answer(null, BUTTON_POSITIVE);
		assertEquals(View.VISIBLE, view(m, "pnladd").getVisibility());
		assertEquals(View.VISIBLE, view(m, "edtregno").getVisibility());
	}

	/** A new main with 0849999999 entered and the account details typed into the add panel. */
	static main addPanel(String regNo, String accountNo) {
		main m = start(main.class, null);
		answer("0849999999", BUTTON_POSITIVE);
		answer(null, BUTTON_POSITIVE);
		((EditText) view(m, "edtregno")).setText(regNo);
		((EditText) view(m, "edtaccountno")).setText(accountNo);
		return m;
	}

	@Test
	public void accountDetailsAndTheSmsCodeLogIn() throws Exception {
		main m = addPanel("ABC123GP", "ACC1001");
		click(m, "btnadd");
		// The request goes through a service call, so the test waits for the dialog title rather
		// than asserting it straight away.
		until(() -> String.valueOf(shadowOf(dialog()).getTitle()).equals("Request Sent"));
		answer(null, BUTTON_POSITIVE);
		assertTrue(dialogText().startsWith("Please enter the code that was sent"));
		// The SMS code is read from the service's state log line "sms <cell> <digits>" and then
		// typed in as the answer.
		Matcher c = Pattern.compile("sms 0849999999 (\\d+)").matcher(state());
		assertTrue(c.find());
		answer(c.group(1), BUTTON_POSITIVE);
		assertEquals("Logout", text(m, "lbllogin"));
		assertTrue(view(m, "btntrack").isEnabled());
		assertEquals(b64("0849999999"), cred("UserName"));
		// The code itself becomes the stored password.
		assertEquals(b64(c.group(1)), cred("Password"));
	}

	@Test
	public void credentialsInTheOldExternalFolderMoveInAndLogIn() throws Exception {
		java.io.File old = new java.io.File(app().getExternalFilesDir(null), "Zalsalor");
		old.mkdirs();
		main m = loggedIn(old, CELL, PASSWORD);
		assertEquals("Logout", text(m, "lbllogin"));
		// After login, the credential file no longer exists in the old folder.
		assertFalse(new java.io.File(old, "bidtrackcred.db").exists());
	}

	@Test
	public void wrongAccountDetailsAreRefused() throws Exception {
		// ACC2002 does not belong with ABC123GP, so no SMS is sent and no password is stored.
		main m = addPanel("ABC123GP", "ACC2002");
		click(m, "btnadd");
		until(() -> "Incorrect Details".equals(toast()));
		assertEquals("", cred("Password"));
		assertFalse(state().contains("sms"));
	}

	@Test
	public void missingFieldsAndABadCodeAreRefused() throws Exception {
		main m = addPanel("", "ACC1001");
		click(m, "btnadd");
		assertEquals("Please make sure the required fields have been filled out.", dialogText());
		answer(null, BUTTON_POSITIVE);
		((EditText) view(m, "edtregno")).setText("ABC123GP");
		click(m, "btnadd");
		until(() -> String.valueOf(shadowOf(dialog()).getTitle()).equals("Request Sent"));
		answer(null, BUTTON_POSITIVE);
		// An empty code is refused; acknowledging the refusal brings the code prompt back.
		answer("", BUTTON_POSITIVE);
		assertEquals("Invalid code, please try again", dialogText());
		answer(null, BUTTON_POSITIVE);
		// The negative answer on the code prompt clears both credentials and restarts
		// registration.
		answer(null, BUTTON_NEGATIVE);
		assertEquals("", cred("UserName") + cred("Password"));
		assertEquals("Please Enter Your Cellphone Number:", dialogText());
	}

	@Test
	public void badgeShowsTheUnreadCountAndHidesAtZero() throws Exception {
		main m = loggedIn();
		until(() -> text(m, "lblmessages").equals("2"));
		assertTrue(shown(m, "lblmessages"));
		for (String id : new String[] { "88001", "88002" })
			read(id);
		// Pausing and resuming makes main fetch the unread count again after both messages are
		// read.
		android.app.Instrumentation back = new android.app.Instrumentation();
		back.callActivityOnPause(m);
		back.callActivityOnResume(m);
		until(() -> text(m, "lblmessages").equals("0"));
		// At zero the badge is hidden, not shown as "0".
		assertFalse(shown(m, "lblmessages"));
	}

	@Test
	public void longPressSendsPanicAndAPlainPressOnlyHints() throws Exception {
		main m = loggedIn();
		// A plain click only hints; the alarm is sent only on a long click.
		click(m, "btnemergency");
		assertEquals("Hold for Panic!", toast());
		view(m, "btnemergency").performLongClick();
		until(() -> "Panic Alarm Sent".equals(toast()));
		assertTrue(state().contains("panic " + CELL));
	}

	@Test
	public void aCallWithNoServiceRunningShowsTheFailureToast() throws Exception {
		main m = loggedIn();
		// Waits for the badge so the startup call has finished before down() makes calls fail.
		until(() -> shown(m, "lblmessages"));
		down();
		view(m, "btnemergency").performLongClick();
		until(() -> "Failed".equals(toast()));
	}

	@Test
	public void logoutAsksAndOnlyYesLogsOut() throws Exception {
		main m = loggedIn();
		services();
		// After the services run, push messages are subscribed under the cell number.
		until(() -> PushMessaging.getTopic().equals(CELL));
		click(m, "btnlogin");
		assertEquals("Would you like to logout?", dialogText());
		answer(null, BUTTON_NEGATIVE);
		assertEquals("Logout", text(m, "lbllogin"));
		assertEquals(b64(CELL), cred("UserName"));
		click(m, "btnlogin");
		answer(null, BUTTON_POSITIVE);
		assertEquals("", cred("UserName") + cred("Password"));
		assertEquals("Login", text(m, "lbllogin"));
		assertFalse(view(m, "btntrack").isEnabled());
		assertTrue(view(m, "btnlogin").isEnabled() && view(m, "lbllogin").isEnabled());
		// After logout the same topic no longer accepts a delivery.
		assertFalse(PushMessaging.deliver(CELL, "88001", "Connect", "Timed lock activated on ABC123GP"));
		click(m, "btnaddvehicle");
		// The neutral answer on the add-vehicle prompt while logged out leads to the login
		// request.
		answer(null, BUTTON_NEUTRAL);
		assertEquals("Please login to continue.", dialogText());
		answer(null, BUTTON_POSITIVE);
		assertFalse(view(m, "btntrack").isEnabled());
		click(m, "btnlogin");
		// A number with no vehicles logs in, asks the user to add one, and starts addvehicle.
		answer("0849999999", BUTTON_POSITIVE);
		assertEquals("Begin by adding a vehicle to your profile.", dialogText());
		answer(null, BUTTON_POSITIVE);
		assertEquals("Logout", text(m, "lbllogin"));
		assertTrue(view(m, "btntrack").isEnabled());
		assertEquals(addvehicle.class.getName(), started());
		click(m, "btntrack");
		// With no vehicle, the track screen finishes at once and shows a toast.
		assertTrue(follow().isFinishing());
		assertEquals("Please add a vehicle", toast());
	}

	@Test
	public void longPressOnTheLogoChangesTheNumber() throws Exception {
		main m = loggedIn();
		view(m, "ivbidtrack").performLongClick();
		// Lets the long-click's posted work run so its dialog is showing.
		idle();
		assertEquals("Would you like to register a different number?", dialogText());
		answer(null, BUTTON_POSITIVE);
		assertEquals("", cred("UserName") + cred("Password"));
		assertEquals("Please Enter Your Cellphone Number:", dialogText());
	}

	@Test
	public void cancelClearsTheFormAndRestartsRegistration() throws Exception {
		main m = addPanel("ABC123GP", "ACC1001");
		click(m, "btncancel");
		assertEquals("", text(m, "edtregno") + text(m, "edtaccountno") + cred("UserName"));
		assertEquals("Please Enter Your Cellphone Number:", dialogText());
	}

	@Test
	public void contactPanelDialsAndClosesWithItsButtonOrBack() throws Exception {
		main m = loggedIn();
		click(m, "btncontact");
		assertTrue(shown(m, "pnlcontact"));
		// Track stays disabled while the contact panel is open.
		assertFalse(view(m, "btntrack").isEnabled());
		for (int i = 1; i <= 3; i++) {
			click(m, "btn" + i);
			Intent in = shadowOf(app()).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, in.getAction());
			// The buttons btn1 to btn3 each dial a tel number ending in their own index.
			assertEquals("tel:000000000" + i, in.getDataString());
		}
		click(m, "btnclosecontact");
		assertFalse(shown(m, "pnlcontact"));
		assertTrue(view(m, "btntrack").isEnabled());
		click(m, "btncontact");
		// The first back closes the panel without finishing main; the second back finishes it.
		back(m);
		assertFalse(shown(m, "pnlcontact"));
		assertTrue(view(m, "btntrack").isEnabled() && !m.isFinishing());
		back(m);
		assertTrue(m.isFinishing());
	}

	@Test
	public void eachMenuViewStartsItsScreen() throws Exception {
		main m = loggedIn();
		// Each pair is a view-name suffix and the activity class it should start; both the btn and
		// lbl views are checked.
		String[][] menu = { { "track", "trackvehicle" }, { "trips", "viewtrips" }, { "lock", "vehiclelist" },
				{ "timelock", "timelock" }, { "violations", "violations" }, { "followme", "followme" },
				{ "highrisk", "highriskareas" }, { "licensereminders", "licensereminder" },
				{ "healthcheck", "panichealth" }, { "contacts", "viewcontacts" },
				{ "notifications", "viewnotifications" } };
		for (String[] e : menu)
			for (String v : new String[] { "btn" + e[0], "lbl" + e[0] })
				assertStarts(m, v, e[1]);
		assertStarts(m, "btnmessages", "viewnotifications");
		assertStarts(m, "btnaddvehicle", "addvehicle");
	}

	/**
	 * Checks the explicit class of the started intent, and that the manifest declares it so
	 * resolveActivity finds it. The view name is the failure message.
	 */
	static void assertStarts(main m, String view, String screen) {
		click(m, view);
		Intent in = shadowOf(app()).getNextStartedActivity();
		assertEquals(view, "com.zalsalor.connect." + screen, in.getComponent().getClassName());
		assertTrue(view, app().getPackageManager().resolveActivity(in, 0) != null);
	}
}
