/*
 * Launches the game, prints the latest toast and the getRegString value, then passes each
 * comma-separated entry of the pay property to doPay.
 */
package org.zj.hygj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Starts the game and plays the native game's part: mvn -q test -Dtest=Play -Dpay='u1&8&x,u2&99&y' */
@RunWith(RobolectricTestRunner.class)
public class Play {

	@Test
	public void play() throws Exception {
		BerserkerTest.launch();
		System.out.println(ShadowToast.getTextOfLatestToast());
		System.out.println("getRegString: " + Berserker.getRegString());
		for (String param : System.getProperty("pay", "").split(",")) {
			// Without the property, split gives a single empty entry, which is skipped, so no
			// order is placed.
			if (param.isEmpty())
				continue;
			System.out.println("doPay " + param);
			Berserker.doPay(param);
			// Draining the looper prints each order's result before the next order starts.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
