/*
 * Robolectric tests that start the app through its launcher intent and check the init toast, the
 * pay code each pay point orders, the callback that follows, and the id that getRegString returns.
 * launch is shared with Play. printed swaps System.out for a buffer so that the stub SMS service's
 * output and the game's prints can be matched line by line.
 */
package org.zj.hygj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BerserkerTest {

	/** Starts the app as Android does. */
	static Berserker launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The activity class comes from the manifest's launcher intent, and the cast below fails
		// unless that class is Berserker.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Berserker game = (Berserker) Robolectric.buildActivity(type, intent).setup().get();
		// Draining the main looper runs messages posted during setup, so the init toast exists
		// before callers look for it.
		shadowOf(Looper.getMainLooper()).idle();
		return game;
	}

	private static String printed(Runnable job) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			job.run();
		} finally {
			// Restored in finally so that a failing job cannot leave later output captured.
			System.setOut(out);
		}
		return buffer.toString();
	}

	@Test
	public void launchShowsTheInitResult() throws Exception {
		launch();
		assertTrue(ShadowToast.getTextOfLatestToast().matches("初始化结果：.+"));
	}

	@Test
	public void doPayOrdersThePayCodeOfItsPayPointAndTheResultReachesMainPayCB() throws Exception {
		Berserker game = launch();
		// Each pair holds the middle field of the doPay argument and the pay code suffix it should
		// order; for example, pay point 99 orders code 03.
		String[][] codes = {{"1", "01"}, {"2", "02"}, {"8", "04"}, {"9", "05"}, {"14", "06"}, {"99", "03"}};
		for (String[] code : codes) {
			String out = printed(() -> {
				Berserker.doPay("user&" + code[0] + "&extra");
				shadowOf(Looper.getMainLooper()).idle();
			});
			// The stub answers every order as unpaid, so each smsOrder line must be followed by
			// MainPayCB(-1) and a result line.
			assertTrue(out, out.matches("smsOrder YOUR_PAY_CODE_" + code[1] + "\nMainPayCB\\(-1\\)\n订购结果：.+\n"));
		}
		// The stub never reports success, so the listener is called directly to show that codes
		// 1001 and 1214 both lead to MainPayCB(0).
		IAPListener listener = new IAPListener(game, new IAPHandler(game));
		for (int code : new int[] {1001, 1214}) {
			assertEquals("MainPayCB(0)\n订购结果：订购成功\n", printed(() -> listener.onBillingFinish(code, null)));
		}
	}

	@Test
	public void getRegStringGivesTheIdBuiltFromBuild() throws Exception {
		launch();
		StringBuilder id = new StringBuilder("35");
		for (String field : new String[] {Build.BOARD, Build.BRAND, Build.CPU_ABI, Build.DEVICE, Build.DISPLAY, Build.HOST,
				Build.ID, Build.MANUFACTURER, Build.MODEL, Build.PRODUCT, Build.TAGS, Build.TYPE, Build.USER}) {
			// Each Build field adds one digit, its length mod 10, so a BRAND of length 12 adds a
			// 2; the 15 digits still fit in a long.
			id.append(field.length() % 10);
		}
		assertEquals(Long.parseLong(id.toString()), Berserker.getRegString());
	}
}
