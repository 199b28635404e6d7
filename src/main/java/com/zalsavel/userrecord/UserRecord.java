/*
 * Base for the run, fee and action records. It holds the shared header and a type byte, and
 * getContent emits the header text followed by type=N;, which each subclass extends.
 */
package com.zalsavel.userrecord;

public abstract class UserRecord implements UserRecordConstant {

	public UserRecordHeader header; // 数据头
	public byte type; // 数据类型

	// 构造时初始化基类的数据头指针
	public UserRecord(UserRecordHeader header) {
		this.header = header;
	}

	public String getContent() {
		StringBuffer sb;
		// A null header drops the header fields, so the text then starts at type=.
		if (header != null) {
			sb = new StringBuffer(header.getContent());
		} else {
			sb = new StringBuffer("");
		}

		sb.append("type");
		sb.append('=');
		sb.append(this.type);
		sb.append(';');
		return sb.toString();
	}

}
