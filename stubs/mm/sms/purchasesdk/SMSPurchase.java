// Stand-in for the SMS purchase SDK's billing service: it sends no SMS and every order answers UNPAID.
package mm.sms.purchasesdk;

import android.content.Context;

/**
 * Ignores the app ID and key passed to either setAppInfo overload, and smsInit always reports
 * success at once.
 */
public class SMSPurchase {
	private static final int INIT_OK = 100;
	private static final int UNPAID = 401;
	private static final SMSPurchase instance = new SMSPurchase();

	public static SMSPurchase getInstance() {
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void setAppInfo(String appId, String appKey, int type) {
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void smsOrder(Context context, String payCode, OnSMSPurchaseListener listener) {
		System.out.println("smsOrder " + payCode);
		listener.onBillingFinish(UNPAID, null);
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "初始化成功（替身）";
		case UNPAID:
			return "未付费：替身不计费";
		default:
			return "错误码 " + code;
		}
	}
}
