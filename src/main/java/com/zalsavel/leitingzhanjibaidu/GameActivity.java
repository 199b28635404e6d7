/*
 * Starts the game screen: it sets up user-record reporting, reports a run, sets up payment, then
 * shows a new Game view; on destroy it shuts payment down before the activity ends.
 */
package com.zalsavel.leitingzhanjibaidu;

import android.app.Activity;
import android.os.Bundle;

import com.zalsavel.pay.A5Pay;
import com.zalsavel.userrecord.A5UserRecord;

public class GameActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		A5UserRecord.init(this);
		A5UserRecord.reportRun();
		A5Pay.init(this);
		setContentView(new Game(this));
	}

	@Override
	protected void onDestroy() {
		A5Pay.exit(this);
		super.onDestroy();
	}
}
