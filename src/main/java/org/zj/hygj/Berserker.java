/*
 * Connects a Cocos2d-x game to an SMS purchase SDK. onCreate initializes the SDK with an
 * IAPListener, creates the shared PayHandler and builds a 15-digit device number. doPay stores the
 * request in a static field and posts a message. The handler then calls pay, which maps the pay
 * point to a pay code and places the order, and IAPListener reports the result to native
 * MainPayCB.
 */
package org.zj.hygj;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import mm.sms.purchasesdk.SMSPurchase;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Berserker extends Cocos2dxActivity {
	public static final String CompanyName = "Example Company Ltd.";
	public static final String PhoneNum = "055500000000";
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";
	
	private IAPListener mListener;
	public static final int HANDLER_GOTO_PAY = 629145;
	private static PayHandler mPayHandler = null;
	private static String mParam = "";
	public static SMSPurchase purchase;
	private static String mDevIDShort = "";

	static {
	    System.loadLibrary("game");
	}
	
	public static native void MainPayCB(int result);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    // Created once and kept static so doPay can reach it; it posts to the looper of the thread
	    // that ran onCreate.
	    if (mPayHandler == null)
	    	mPayHandler = new PayHandler();
	    
        IAPHandler iapHandler = new IAPHandler(this); 
        mListener = new IAPListener(this, iapHandler);		
	      
	    purchase = SMSPurchase.getInstance();
	    purchase.setAppInfo(APPID, APPKEY);
	    purchase.smsInit(this, mListener);
	    
	    // The value is "35" plus thirteen digits, each a Build field length mod 10, so it is
	    // always 15 digits; for example, a MODEL of length 12 gives the digit 2.
	    mDevIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) + (Build.USER.length() % 10); //15 digits
	}
	
	private void pay(String param)
	{
		// Fewer than three &-separated fields makes params[2] throw
		// ArrayIndexOutOfBoundsException.
		String[] params = param.split("&");
		String userId = params[0];
		String paypoint = params[1];
		String extra = params[2];
		
		String payCode;
		if(paypoint.equals("1"))
		{
			payCode = "YOUR_PAY_CODE_01";
		}
		else if(paypoint.equals("2"))
		{
			payCode = "YOUR_PAY_CODE_02";
		}
		else if(paypoint.equals("8"))
		{
			payCode = "YOUR_PAY_CODE_04";
		}
		else if(paypoint.equals("9"))
		{
			payCode = "YOUR_PAY_CODE_05";
		}
		else if(paypoint.equals("14"))
		{
			payCode = "YOUR_PAY_CODE_06";
		}
		else
		{
			payCode = "YOUR_PAY_CODE_03";
		}

		purchase.setAppInfo(APPID, APPKEY, 2);		
		purchase.smsOrder(this, payCode, mListener);
	}	
	
	/**
	 * Needs onCreate to have run, or mPayHandler is null; a second call before the message is
	 * handled overwrites mParam, so both messages use the latest request.
	 */
	public static void doPay(String param)
	{
		// format: userId&payPoint&extra
		mParam = param;
		Message msg = new Message();
		msg.what = HANDLER_GOTO_PAY;
		mPayHandler.sendMessage(msg);
	}
	
	private class PayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case HANDLER_GOTO_PAY:
                	pay(mParam);
                	break;
            }
        }
    }	
	
	/**
	 * Falls back to a fixed number when the field is null or is the same empty-string instance.
	 */
	public static long getRegString()
	{		
		if (mDevIDShort == null || mDevIDShort == "")
			mDevIDShort = "359881030378654";
		
		return Long.parseLong(mDevIDShort);
	}
}
