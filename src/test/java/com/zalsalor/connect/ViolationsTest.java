package com.zalsalor.connect;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.junit.Test;

public class ViolationsTest extends AppTest {
	violations v;

	@Test
	public void probe() throws Exception {
		main m = loggedIn();
		click(m, "btnviolations");
		v = (violations) follow();
		ViewGroup rows = (ViewGroup) ((ViewGroup) view(v, "scvehicles")).getChildAt(0);
		until(() -> rows.getChildCount() == 6);
		System.out.println("ROWS " + rows("scvehicles") + " " + toast());
		rows.getChildAt(2).performClick();
		idle();
		until(() -> rows(v, "scviolations").size() > 0);
		System.out.println("DAILY " + rows(v, "scdaily"));
		System.out.println("MONTH " + rows(v, "scviolations"));
		System.out.println("BG " + view(v, "pnlchartarea").getBackground());
	}
	java.util.List<String> rows(String s) { return rows(v, s); }
}
