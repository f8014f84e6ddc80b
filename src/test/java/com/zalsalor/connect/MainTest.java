package com.zalsalor.connect;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;

public class MainTest extends AppTest {
	@Test
	public void registrationStoresTheNumberAndOpensTheAddPanel() throws Exception {
		main m = start(main.class, null);
		assertEquals("Please Enter Your Cellphone Number:", dialogText());
		answer("082111111", BUTTON_POSITIVE);
		assertEquals("Please ensure that the number is 10 digits long.", dialogText());
		answer(null, BUTTON_POSITIVE);
		assertEquals("Please Enter Your Cellphone Number:", dialogText());
		answer("0849999999", BUTTON_POSITIVE);
		assertEquals(b64("0849999999"), cred("UserName"));
		answer(null, BUTTON_NEGATIVE);
		assertEquals("", cred("UserName"));
		answer("0849999999", BUTTON_POSITIVE);
		answer(null, BUTTON_POSITIVE);
		assertEquals(View.VISIBLE, view(m, "pnladd").getVisibility());
		assertEquals(View.VISIBLE, view(m, "edtregno").getVisibility());
	}
}
