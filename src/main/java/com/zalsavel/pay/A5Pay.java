/*
 * Picks one billing back end per device from the operator code and then sends every pay and exit
 * call to it. init must run before pay or exit, because both dereference a5pay.
 */
package com.zalsavel.pay;

import android.app.Activity;

import com.zalsavel.userrecord.A5UserRecord;

public abstract class A5Pay {
	// pay results
	public static final int PAY_SUCCESS = 1;
	public static final int PAY_FAILD = 2;
	public static final int PAY_TIMEOUT = 3;
	public static final int PAY_CANCEL = 4;

	// pay type
	public static final byte TYPE_CM = 0;
	public static final byte TYPE_CU = 1;
	public static final byte TYPE_CT = 2;
	public static final byte TYPE_MM = 3;
	public static final byte TYPE_ALIPAY = 4;
	public static final byte TYPE_OTHER = 5;
	
	private static byte payType = TYPE_CM;// default
	private static A5PayInterface a5pay;

	public static void init(Activity activity) {
		byte phoneType = A5UserRecord.getOperator(activity);
		switch (phoneType) {
		// Operator code 1 selects the CU back end; every other value falls back to CM.
		case 1:
			payType = TYPE_CU;
			a5pay = new CuPay(activity);
			break;
		default:
			payType = TYPE_CM;// default
			a5pay = new CmPay(activity);
			break;
		}
	}

	public static byte getPayType() {
		return payType;
	}

	public static void pay(int code, A5PayCallback pc) {
		a5pay.pay(code, pc);
	}

	public static void exit(Activity activity) {
		a5pay.exit(activity);
	}
}
