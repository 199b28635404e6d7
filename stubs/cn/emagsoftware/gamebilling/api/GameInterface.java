// Stand-in for the China Mobile game billing SDK, a billing service that is not rebuilt here.
// It bills nothing and answers unpaid (onBillingFail); only a test's own call sets another answer.
package cn.emagsoftware.gamebilling.api;

import android.app.Activity;

public class GameInterface {
	public static final int BILLING_SUCCESS = 1;
	public static final int BILLING_FAIL = 2;
	public static final int BILLING_CANCEL = 3;

	public static int answer = BILLING_FAIL;

	public interface BillingCallback {
		public void onBillingSuccess();
		public void onBillingFail();
		public void onUserOperCancel();
	}

	public static void initializeApp(Activity activity, String gameName, String company, String phone) {
	}

	public static void doBilling(boolean useSms, boolean isRepeated, String billingIndex,
			BillingCallback callback) {
		if (answer == BILLING_SUCCESS) {
			callback.onBillingSuccess();
		} else if (answer == BILLING_CANCEL) {
			callback.onUserOperCancel();
		} else {
			callback.onBillingFail();
		}
	}
}
