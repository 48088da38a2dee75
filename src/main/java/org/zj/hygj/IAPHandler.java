/*
 * Turns messages posted to the activity's main looper into long toasts: a message whose what is
 * 10000 must carry its text as a String in obj, and any other code is dropped.
 */
package org.zj.hygj;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class IAPHandler extends Handler {

	private Activity context;

	public IAPHandler(Activity context) {
		super(context.getMainLooper());
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 10000:			// 初始化结果
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
			break;
		}
	}
}
