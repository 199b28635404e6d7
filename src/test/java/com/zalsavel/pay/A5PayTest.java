/*
 * Drives A5Pay against the billing classes, whose static answer fields choose each result, and
 * checks which pay type an IMSI selects and how each answer code maps to the callback's result.
 */
package com.zalsavel.pay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import cn.emagsoftware.gamebilling.api.GameInterface;

import com.multimode_billing_sms.ui.MultiModePay;
import com.zalsavel.userrecord.A5UserRecordTest;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class A5PayTest {
	/**
	 * Results are queued so a test can wait for a callback that arrives asynchronously and can see
	 * when none arrives.
	 */
	private LinkedBlockingQueue<int[]> results = new LinkedBlockingQueue<int[]>();
	private A5PayCallback callback = new A5PayCallback() {
		public void onPayResult(int payResult, int feeIndex) {
			results.add(new int[] { payResult, feeIndex });
		}
	};

	/**
	 * Resets the static answers to their unpaid defaults, so one test's settings do not carry into
	 * the next.
	 */
	@After
	public void unpaid() {
		GameInterface.answer = GameInterface.BILLING_FAIL;
		MultiModePay.answer = 2;
	}

	private void init(String imsi) {
		// Every test here uses user ID pay; only the IMSI differs.
		A5UserRecordTest.install("pay", imsi);
		A5Pay.init(Robolectric.buildActivity(Activity.class).setup().get());
	}

	private void assertPay(int feeIndex, int payResult) throws Exception {
		A5Pay.pay(feeIndex, callback);
		assertArrayEquals(new int[] { payResult, feeIndex }, results.poll(5, TimeUnit.SECONDS));
	}

	@Test
	public void otherSimsPayThroughCmPay() throws Exception {
		// This IMSI selects TYPE_CM.
		init("460030000000000");
		assertEquals(A5Pay.TYPE_CM, A5Pay.getPayType());
		// With the default answer, fee 0 fails.
		assertPay(0, A5Pay.PAY_FAILD);
		GameInterface.answer = GameInterface.BILLING_SUCCESS;
		assertPay(1, A5Pay.PAY_SUCCESS);
		GameInterface.answer = GameInterface.BILLING_CANCEL;
		assertPay(5, A5Pay.PAY_CANCEL);
	}

	@Test
	public void chinaUnicomPaysThroughCuPay() throws Exception {
		// This IMSI selects TYPE_CU.
		init("460010000000000");
		assertEquals(A5Pay.TYPE_CU, A5Pay.getPayType());
		assertPay(0, A5Pay.PAY_FAILD);
		MultiModePay.answer = 1;
		assertPay(1, A5Pay.PAY_SUCCESS);
		MultiModePay.answer = 3;
		// Codes 1 to 4 map to success, failure, timeout and cancel.
		assertPay(2, A5Pay.PAY_TIMEOUT);
		MultiModePay.answer = 4;
		assertPay(3, A5Pay.PAY_CANCEL);
		// An unknown code such as 9 gives no callback at all within a second.
		MultiModePay.answer = 9;
		A5Pay.pay(4, callback);
		assertNull(results.poll(1, TimeUnit.SECONDS));
	}
}
