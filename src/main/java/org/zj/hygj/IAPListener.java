/*
 * Receives SMS purchase SDK callbacks for Berserker. Init results are turned into a readable
 * reason and posted to the IAPHandler as message 10000. Billing results go to native code through
 * Berserker.MainPayCB, with codes 1001 and 1214 counted as success (0) and every other code as
 * failure (-1), and are then printed.
 */
package org.zj.hygj;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class IAPListener implements OnSMSPurchaseListener{
	    
	    // 上下文对象
	    private Berserker context;
	    
		private final String TAG = "IAPListener";
	    
	    private IAPHandler iapHandler;
	    
	    public IAPListener(Context context,IAPHandler iapHandler) {
			super();
			// The cast requires the Context to be a Berserker; any other type throws
			// ClassCastException.
			this.context = (Berserker) context;
	        this.iapHandler = iapHandler;
		}
	    
	    @Override
		public void onInitFinish(int code) {
			Log.d(TAG,"Init finish, status code = "+code);
			
			String result = "初始化结果："+SMSPurchase.getReason(code);
			
			 Message message = iapHandler.obtainMessage(10000);//消息(一个整型值)
	         message.obj = result;//消息(一个任意对象)
	         message.sendToTarget();//发送消息
		}

		/**
		 * 计费结束，回调该函数。如果code == 1001或者code == 1214则说明结果成功，其它情况为失败。
		 * @param code：计费结果编码
		 */
		@Override
		public void onBillingFinish(int code, HashMap arg1) {
			
			Log.d(TAG,"billing finish, status code = "+code);
			
			String result = null;
			
			switch (code) {
			case 1001:			// 订购成功
				result = "订购成功";
				Berserker.MainPayCB(0);
				break;
			case 1214:			// randsms确认成功
				result = "订购成功";
				Berserker.MainPayCB(0);
				break;
			default:
				result = SMSPurchase.getReason(code);
			    Berserker.MainPayCB(-1);
				break;
			}
			
			
			result = "订购结果："+result;
			
			iapHandler.obtainMessage(10001);
			
			System.out.println(result);
		}
}
