/*
 * Type codes written as type= in each record's text: run is 1, fee is 2 and action is 3.
 */
package com.zalsavel.userrecord;

public interface UserRecordConstant {
	// 游戏开始记录
	public final byte TYPE_RUN = 0x01;

	// 计费请求记录
	public final byte TYPE_FEE = 0x02;

	// 游戏内操作记录
	public final byte TYPE_ACT = 0x03;

}
