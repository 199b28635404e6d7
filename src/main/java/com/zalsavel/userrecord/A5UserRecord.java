/*
 * Collects device and app facts once into a shared header, then builds typed records on that
 * header and posts their key=value text to a URL read from an assets file. init sets the static
 * fields: it reads the config first so gameID is known, then gathers the user ID, line number,
 * version, operator and screen size, and creates the poster. The report helpers build a run, fee
 * or action record, fill its fields and pass it to report, which sends getContent() to reportURL.
 * The first-run flag and the user ID persist in one private preferences file.
 */
package com.zalsavel.userrecord;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.zalsavel.net.http.A5HttpPost;
import com.zalsavel.pay.A5Pay;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.UUID;

// 统计模块使用流程
// 1.调用init()初始化.
// 2.调用report()上报统计信息.
public abstract class A5UserRecord {
	public static final byte OP_CM = 0; // 中国移动 CMCC
	public static final byte OP_CU = 1; // 中国联通 UNICOM
	public static final byte OP_CT = 2; // 中国电信 TELECOM
	public static final byte OP_OTHER = 3; // 其它
	public static final String DPI_480_800 = "480*800";
	public static final String DPI_720_1280 = "720*1280";
	public static final String DPI_1080_1920 = "1080*1920";
	public static final String DPI_320_480 = "320*480";

	/**
	 * Set only by init. Every helper that reads preferences or system services uses it, so
	 * reportRun fails with a NullPointerException if init has not run.
	 */
	private static Context ownerContext;
	private static A5HttpPost httpPost;
	private static String reportURL;
	private static String gameID;
	/**
	 * Every record built here keeps this same instance rather than a copy, so a later change to it
	 * shows in all records.
	 */
	private static UserRecordHeader recordHeader;

	private static final String PREFS_FILE = "UserRecord_PREFS";
	private static final String PREFS_USER_ID = "userID";
	private static final String PREFS_FIRST_RUN = "hasFirstRun";
	private static final String CONFIG_FILE = "userrecord.ini";

	private static final int SLEEP_TIME = 500;

	public static void init(Context context) {
		ownerContext = context;
		// Must run before the header is built, because the header takes gameID from the config.
		getConfig();

		// 初始化数据头
		recordHeader = new UserRecordHeader();
		recordHeader.userID = getUserID(ownerContext);
		recordHeader.lineNum = getLineNum(ownerContext);
		recordHeader.gameID = gameID; // 配置中取得
		recordHeader.version = getVersion(ownerContext);
		recordHeader.opType = getOperator(ownerContext);
		recordHeader.dpi = getDPI(ownerContext);

		httpPost = new A5HttpPost(SLEEP_TIME);
	}

	// 从assets配置文件读取上报地址和游戏ID
	private static void getConfig() {
		InputStream ins = null;
		DataInputStream dis = null;
		try {
			// If the file is missing or unreadable, the exception is only printed and reportURL
			// and gameID stay null, so the header then renders gid=null.
			ins = ownerContext.getResources().getAssets().open(CONFIG_FILE);
			dis = new DataInputStream(ins);

			// The first line is the URL and the second is the game ID. readLine returns null when
			// a line is absent.
			reportURL = dis.readLine();
			Log.v("UserRecord", "reportURL: " + reportURL);
			gameID = dis.readLine();
			Log.v("UserRecord", "gameID: " + gameID);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (dis != null) {
				try {
					dis.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (ins != null) {
				try {
					ins.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static void report(UserRecord record) {
		// Sends the header text followed by the record text. Needs init first, because httpPost
		// and reportURL are null until then.
		httpPost.sendSegment(reportURL, record.getContent());
	}

	public static void reportRun() {
		UserRecordRun urr = new UserRecordRun(recordHeader);
		SharedPreferences settings = ownerContext.getSharedPreferences(
				PREFS_FILE, Context.MODE_PRIVATE);
		// Any stored value counts as already run, and only a missing key marks the first run. The
		// key is committed at once, so the next call reports false.
		String hasFirstRun = settings.getString(PREFS_FIRST_RUN, null);
		if (hasFirstRun == null) {
			// 第一次运行
			urr.bFirstRun = true;
			// 设置已运行过
			settings.edit().putString(PREFS_FIRST_RUN, "true").commit();
		} else {
			// 已运行过
			urr.bFirstRun = false;
		}
		report(urr);
	}

	public static UserRecordFee createRecordFee() {
		UserRecordFee rf = new UserRecordFee(recordHeader);
		// The pay type is copied at creation, so a record keeps the value A5Pay returned at that
		// moment.
		rf.payType = A5Pay.getPayType();
		return rf;
	}

	public static void reportRecordFee(int feeID, String feeName, int price,
			boolean bActivate, boolean bSuccess) {
		UserRecordFee urf = createRecordFee();
		urf.feeID = feeID;
		urf.feeName = feeName;
		urf.price = price;
		urf.bActivate = bActivate;
		urf.bSuccess = bSuccess;
		report(urf);
	}

	public static UserRecordAct createRecordAct() {
		return new UserRecordAct(recordHeader);
	}

	public static void reportRecordAct(int act1ID, int act2ID, String actName) {
		UserRecordAct ura = createRecordAct();
		ura.act1ID = act1ID;
		ura.act2ID = act2ID;
		ura.actName = actName;
		report(ura);
	}

	private static String getDPI(Context context) {
		int w_screen = context.getResources().getDisplayMetrics().widthPixels;
		int h_screen = context.getResources().getDisplayMetrics().heightPixels;

		// Takes the shorter side as width and the longer as height, so rotation does not change
		// the string. For example, 1280 wide by 720 high gives "720x1280".
		int w = w_screen > h_screen ? h_screen : w_screen;
		int h = w_screen > h_screen ? w_screen : h_screen;

		return Integer.toString(w) + "x" + Integer.toString(h);
	}

	private static String getUserID(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_FILE,
				Context.MODE_PRIVATE);
		String userID = settings.getString(PREFS_USER_ID, null);
		// The ID is chosen once and stored, and later calls return the saved value. The fallback
		// order is ANDROID_ID, then the telephony device ID, then a random UUID.
		if (userID == null) {
			String androidID = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
			// 忽略已知无效的ANDROID_ID
			if ((androidID != null)
					&& (!"9774d56d682e549c".equals(androidID))) {
				userID = androidID;
			} else {
				TelephonyManager tm = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				String deviceID = tm.getDeviceId(); // IMEI/ESN
				if (deviceID != null) {
					userID = deviceID;
				} else {
					userID = UUID.randomUUID().toString();
				}
			}
			settings.edit().putString(PREFS_USER_ID, userID).commit();
		}
		Log.v("UserRecord", "UserID: " + userID);
		return userID;
	}

	private static String getLineNum(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Returns null when the number is unavailable. The value goes into the header unchecked
		// and then renders as num=null.
		String lineNum = tm.getLine1Number();
		Log.v("UserRecord", "LineNum: " + lineNum);
		return lineNum;
	}

	private static int getVersion(Context context) {
		// Stays -1 if the package lookup throws.
		int version = -1;
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packInfo = packageManager.getPackageInfo(
					context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
			version = packInfo.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return version;
	}

	public static byte getOperator(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = telephonyManager.getSubscriberId();

		// A null IMSI, or a prefix not matched below, leaves OP_OTHER (3). For example, an IMSI
		// starting 46002 gives OP_CM (0).
		byte opType = OP_OTHER;
		if (imsi == null) {
			Log.v("IMSI", "Null");
		} else {
			Log.v("IMSI", imsi);
			if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
				// 中国移动
				opType = OP_CM;
			} else if (imsi.startsWith("46001")) {
				// 中国联通
				opType = OP_CU;
			} else if (imsi.startsWith("46003")) {
				// 中国电信
				opType = OP_CT;
			}
		}

		return opType;
	}
}
