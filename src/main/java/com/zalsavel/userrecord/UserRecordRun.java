/*
 * A start-up record, type 1, that appends first=1 on the first run and first=0 after it.
 */
package com.zalsavel.userrecord;

public class UserRecordRun extends UserRecord {
	/**
	 * Stays false unless reportRun finds no stored first-run flag.
	 */
	public boolean bFirstRun = false; // 是否第一次开机
	
	public UserRecordRun(UserRecordHeader header) {
		super(header);
		this.type = TYPE_RUN;
	}

	// 用于打包
	public String getContent() {
		StringBuffer sb = new StringBuffer(super.getContent());
		sb.append("first");
		sb.append('=');
		sb.append(bFirstRun ? 1 : 0);
		sb.append(';');
		return sb.toString();
	}

}
