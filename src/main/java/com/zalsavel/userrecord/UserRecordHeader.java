/*
 * Holds the device and app facts shared by all records. It renders them as uid, num, gid, ver, op
 * and dpi key=value pairs, each ended by ';'.
 */
package com.zalsavel.userrecord;

public class UserRecordHeader {

	public String userID = ""; // 唯一ID
	public String lineNum = ""; // 本机号码
	public String gameID = ""; // 游戏ID
	public int version = 0; // 版本
	public byte opType; // 运营商
	/**
	 * Has no default, so an unset dpi, or a null lineNum, is written as the text null.
	 */
	public String dpi; // 像素

	public String getContent() {
		StringBuffer sb = new StringBuffer();

		sb.append("uid");
		sb.append('=');
		sb.append(userID);
		sb.append(';');

		sb.append("num");
		sb.append('=');
		sb.append(lineNum);
		sb.append(';');

		sb.append("gid");
		sb.append('=');
		sb.append(gameID);
		sb.append(';');

		sb.append("ver");
		sb.append('=');
		sb.append(version);
		sb.append(';');

		sb.append("op");
		sb.append('=');
		// The byte is written as its number. For example, OP_CT gives op=2;.
		sb.append(opType);
		sb.append(';');
		
		sb.append("dpi");
		sb.append('=');
		sb.append(dpi);
		sb.append(';');
		return sb.toString();
	}

}
