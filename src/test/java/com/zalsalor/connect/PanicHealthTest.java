/*
 * Checks the panic health screen against the service's own answer: the expected rows are built by
 * parsing the same GetVehicleHealth response the screen receives. The other two tests cover a
 * password with form characters and credentials the service refuses.
 */
package com.zalsalor.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class PanicHealthTest extends AppTest {
	/** One row per vehicle: registration, description and last message as the stand-in reports them. */
	@Test
	public void vehicleHealth() throws Exception {
		click(loggedIn(), "btnhealthcheck");
		panichealth p = (panichealth) follow();
		until(() -> !rows(p, "scvehicles").isEmpty());
		List<String> want = new ArrayList<>();
		// Non-greedy groups pair each RegNo with the Description and LastMessage that follow it,
		// in order. Each row is expected as "reg description", a newline, then the last message.
		Matcher m = Pattern.compile("<RegNo>(.*?)</RegNo><Description>(.*?)</Description><LastMessage>(.*?)</LastMessage>")
				.matcher(service("POST", "/mobimap/panichealth.asmx/GetVehicleHealth", "CellNo=" + CELL + "&Password=" + PASSWORD));
		while (m.find())
			want.add(m.group(1) + " " + m.group(2) + "\n" + m.group(3));
		// Guards against matching an empty or broken response: the second row's last message must
		// start with four digits and a slash.
		assertTrue(want.size() == 2 && want.get(1).matches("XYZ789GP VW Polo\n\\d{4}/.+"));
		assertEquals(want, rows(p, "scvehicles"));
	}

	/** A password with form characters reaches the service as the user has it. */
	@Test
	public void passwordWithFormCharacters() throws Exception {
		click(loggedIn(CELL4, PASSWORD4), "btnhealthcheck");
		panichealth p = (panichealth) follow();
		until(() -> !rows(p, "scvehicles").isEmpty());
		assertTrue(rows(p, "scvehicles").get(0).startsWith("STU234EC Mazda 2\n"));
	}

	/** The stand-in refuses the credentials: the module's toast, and back to main. */
	@Test
	public void downloadFailed() throws Exception {
		// A wrong password makes the vehicle download fail.
		click(loggedIn(CELL, "9999"), "btnhealthcheck");
		panichealth p = (panichealth) follow();
		until(() -> "Vehicle Download Failed".equals(toast()));
		// The list stays empty, and main is started again.
		assertEquals(List.of(), rows(p, "scvehicles"));
		assertEquals(main.class.getName(), started());
	}
}
