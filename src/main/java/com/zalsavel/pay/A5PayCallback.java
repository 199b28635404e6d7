/*
 * Reports a pay result code from A5Pay together with its fee index.
 */
package com.zalsavel.pay;

public interface A5PayCallback {
	public void onPayResult(int payResult, int feeIndex);
}
