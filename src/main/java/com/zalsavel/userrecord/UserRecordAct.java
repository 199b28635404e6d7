/*
 * An in-game action record, type 3. After the base fields it adds two action IDs, a name and
 * pdata. For example, IDs 5 and 2 named open give act1id=5;act2id=2;actname=open;pdata=;.
 */
package com.zalsavel.userrecord;

public class UserRecordAct extends UserRecord {
	public int act1ID = 0;
	public int act2ID = 0;
	public String actName = "";
	public String pData = "";

	public UserRecordAct(UserRecordHeader header) {
		super(header);
		this.type = TYPE_ACT;
	}

	public String getContent() {
		StringBuffer sb = new StringBuffer(super.getContent());
		sb.append("act1id");
		sb.append('=');
		sb.append(act1ID);
		sb.append(';');

		sb.append("act2id");
		sb.append('=');
		sb.append(act2ID);
		sb.append(';');

		sb.append("actname");
		sb.append('=');
		sb.append(actName);
		sb.append(';');

		sb.append("pdata");
		sb.append('=');
		sb.append(pData);
		sb.append(';');
		return sb.toString();
	}
}
