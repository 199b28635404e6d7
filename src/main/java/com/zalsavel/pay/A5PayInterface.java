/*
 * Contract that each operator-specific billing back end implements.
 */
package com.zalsavel.pay;

import android.app.Activity;

public interface A5PayInterface {
	public void pay(int payContentIdx, A5PayCallback callback);
	public void exit(Activity activity);
}
