// Stand-in for the China Unicom SMS billing SDK, a billing service that is not rebuilt here.
// It sends no SMS and answers 2 (failed) on the Looper of the thread that asked; only a test's
// own call sets another result code.
package com.multimode_billing_sms.ui;

import android.app.Activity;
import android.os.Handler;

public class MultiModePay {
	public static int answer = 2;

	private static MultiModePay instance = new MultiModePay();

	public interface SMSCallBack {
		public void ButtonCLick(int button);
		public void SmsResult(int result, String desc);
	}

	public static MultiModePay getInstance() {
		return instance;
	}

	public void setEnableSend(boolean enableSend) {
	}

	public void sms(Activity activity, String company, String phone, String gameName,
			String feeName, String money, String feeCode, final SMSCallBack callback) {
		final int result = answer;
		new Handler().post(new Runnable() {
			public void run() {
				callback.SmsResult(result, "");
			}
		});
	}

	public void DismissProgressDialog() {
	}
}
