/*
 * Carries out billing through the GameInterface SDK, which is initialised in the constructor. Each
 * content index selects an entry in two parallel six-element tables. A CmCallBack then turns the
 * SDK outcome into an A5Pay result for the caller, tagged with that same index.
 */
package com.zalsavel.pay;

import android.app.Activity;

import cn.emagsoftware.gamebilling.api.GameInterface;

public class CmPay implements A5PayInterface {
	private Activity activity;

	public CmPay(Activity activity) {
		this.activity = activity;
		GameInterface.initializeApp(activity, "雷霆战机高清HD", "Example Games Co.",
				"000-00000000");
	}

	/**
	 * Indexed by payContentIdx from 0 to 5 and passed as doBilling's second flag; index 1 gives
	 * true.
	 */
	private static boolean[] IsRepeateds = new boolean[] { false, true, false,
			true, true, false };
	private static String[] BillingIndexes = new String[] { "000", "001", "002",
			"003", "004", "005" };

	@Override
	public void pay(int payContentIdx, A5PayCallback callback) {
		// Index 2, for example, bills code "002" with the flag false.
		GameInterface.doBilling(true, IsRepeateds[payContentIdx],
				BillingIndexes[payContentIdx],
				new CmCallBack(payContentIdx, callback));
	}

	/**
	 * Only success, failure and cancel are mapped, so this back end never reports PAY_TIMEOUT.
	 */
	class CmCallBack implements GameInterface.BillingCallback {
		private int feeIndex;
		private A5PayCallback a5PayCallback;

		public CmCallBack(int feeIndex, A5PayCallback a5PayCallback) {
			this.feeIndex = feeIndex;
			this.a5PayCallback = a5PayCallback;
		}

		@Override
		public void onBillingSuccess() {
			a5PayCallback.onPayResult(A5Pay.PAY_SUCCESS, feeIndex);
		}

		@Override
		public void onBillingFail() {
			a5PayCallback.onPayResult(A5Pay.PAY_FAILD, feeIndex);
		}

		@Override
		public void onUserOperCancel() {
			a5PayCallback.onPayResult(A5Pay.PAY_CANCEL, feeIndex);
		}
	}

	@Override
	public void exit(Activity activity) {
		
	}
}
