/*
 * Carries out billing through the MultiModePay SMS SDK. Each pay call starts its own thread. The
 * thread prepares a Looper, sends an SMS request built from three tables indexed by payContentIdx,
 * and then runs the Looper. CuCallBack turns the SDK's numeric result into an A5Pay code and
 * closes the SDK's progress dialog.
 */
package com.zalsavel.pay;

import android.app.Activity;
import android.os.Looper;

import com.multimode_billing_sms.ui.MultiModePay;

public class CuPay implements A5PayInterface {

	private static final String STR_GAME_NAME = "雷霆战机高清HD";
	private static final String STR_COMPANY = "Example Games Co.";
	private static final String STR_PHONE = "400-000-0000";

	private Activity activity;

	public CuPay(Activity activity) {
		this.activity = activity;
	}

	/**
	 * FeeNames, FeeMoneys and FeeCodes are parallel: one index picks the name, amount and code
	 * together, so index 0 sends amount "4".
	 */
	private static String[] FeeNames = new String[] { "正版激活", "战队支援", "无限复活",
			"量子化", "20000水晶", "机甲战神" };
	private static String[] FeeMoneys = new String[] { "4", "2", "2", "2", "2",
			"2" };
	private static String[] FeeCodes = new String[] { "130201193411",
			"130201193507", "130201193656", "130201193746", "130201193848",
			"130201193943" };

	@Override
	public void pay(final int payContentIdx, final A5PayCallback callback) {
		new Thread() {
			@Override
			public void run() {
				// give this worker thread a Looper for the billing UI
				Looper.prepare();
				MultiModePay.getInstance().setEnableSend(true);
				MultiModePay.getInstance().sms(activity, STR_COMPANY,
						STR_PHONE, STR_GAME_NAME,
						FeeNames[payContentIdx],// 内容
						FeeMoneys[payContentIdx],// 金额
						FeeCodes[payContentIdx],// CODE码
						new CuCallBack(payContentIdx, callback));

				// loop() blocks this worker thread so its message queue can deliver the SDK's
				// callbacks.
				Looper.loop();
			}
		}.start();
	}

	class CuCallBack implements MultiModePay.SMSCallBack {
		private int feeIndex;
		private A5PayCallback a5PayCallback;

		public CuCallBack(int feeIndex, A5PayCallback a5PayCallback) {
			this.feeIndex = feeIndex;
			this.a5PayCallback = a5PayCallback;
		}

		@Override
		public void ButtonCLick(int button) {

		}

		@Override
		public void SmsResult(int result, String desc) {
			// Results 1 to 4 map to success, failure, timeout and cancel; any other value sends no
			// callback, but the dialog is still dismissed.
			if (result == 1) {
				a5PayCallback.onPayResult(A5Pay.PAY_SUCCESS, feeIndex);
			} else if (result == 2) {
				a5PayCallback.onPayResult(A5Pay.PAY_FAILD, feeIndex);
			} else if (result == 3) {
				a5PayCallback.onPayResult(A5Pay.PAY_TIMEOUT, feeIndex);
			}else if (result == 4) {
				a5PayCallback.onPayResult(A5Pay.PAY_CANCEL, feeIndex);
			}

			// 取消进度条
			MultiModePay.getInstance().DismissProgressDialog();
		}
	}

	@Override
	public void exit(Activity activity) {
		
	}

}
