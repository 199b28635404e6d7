/*
 * A payment record, type 2. After the base fields it appends the fee ID, name and price, the two
 * flags as 1 or 0, the pay type and pdata, each as key=value;.
 */
package com.zalsavel.userrecord;

public class UserRecordFee extends UserRecord {
	/**
	 * Stays 0 unless set. createRecordFee fills it from A5Pay.
	 */
	public byte payType; // 计费类型
	public int feeID = 0;
	public String feeName = "";
	public int price = 0;
	public boolean bActivate = false; // 是否激活计费点
	public boolean bSuccess = false; // 本次计费是否成功
	public String pData = "";

	public UserRecordFee(UserRecordHeader header) {
		super(header);
		this.type = TYPE_FEE;
	}

	public String getContent() {
		StringBuffer sb = new StringBuffer(super.getContent());

		sb.append("feeid");
		sb.append('=');
		sb.append(feeID);
		sb.append(';');

		sb.append("feename");
		sb.append('=');
		sb.append(feeName);
		sb.append(';');

		sb.append("price");
		sb.append('=');
		sb.append(price);
		sb.append(';');

		sb.append("activate");
		sb.append('=');
		// Booleans are written as digits. For example, an activated fee that failed gives
		// activate=1;success=0;.
		sb.append(bActivate ? 1 : 0);
		sb.append(';');

		sb.append("success");
		sb.append('=');
		sb.append(bSuccess ? 1 : 0);
		sb.append(';');

		sb.append("paytype");
		sb.append('=');
		sb.append(payType);
		sb.append(';');

		sb.append("pdata");
		sb.append('=');
		sb.append(pData);
		sb.append(';');
		return sb.toString();
	}
}
