/*
 * Keeps client identifiers and settings in static fields. The client sn, app standard and fee
 * model are stored in files through UntilFile after a DecodeUntil transform. Their getters check
 * memory, then the file, then the app manifest meta-data when the value is "0". The Activity
 * constructor must run first, because every manifest, telephony and package lookup goes through
 * the static activity.
 */
package com.brivarix.data;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

/**
 * 本地信息获取类
 */
public class GetClientInfo {
	/**
	 * Set only by the Activity constructor and shared by every static lookup.
	 */
	private static Activity activity = null;
	private static String   clientSn = null;
	private static String   extraSn  = null;
	private static String sdkSn     = null;
	private static String feeModel  = null;
	private static String appStander = null;
	private static String moreGame = null;
	public static String tempPayAppSn = null;
	/**
	 * Returns "0" when no record file exists, otherwise the transformed file text.
	 */
	private static String loadAppStander() {
		String app_standard = "0";
		UntilFile.getInstance();
		if (UntilFile.fileExists("record_appstander.txt")) {
			UntilFile.getInstance();
			String app_standard_temp = UntilFile.readFile("record_appstander.txt");
			app_standard = DecodeUntil.decodeString(app_standard_temp,
					"(#)!@&$^*%");
		}
		return app_standard;
	}
	/**
	 * Reads only the file; the in-memory clientSn used by getClientSn is separate.
	 */
	public static String loadClientSn() {
		String requestSn = "0";
		UntilFile.getInstance();
		if (UntilFile.fileExists("record_clientsn.txt")) {
			UntilFile.getInstance();
			String clientSn = UntilFile.readFile("record_clientsn.txt");
			requestSn = DecodeUntil.decodeString(clientSn,
					"(#)!@&$^*%");
		}
		return requestSn;
	}
	/**
	 * Writes only when no record file exists yet, so the first stored sn is kept and later ones
	 * are ignored. The transform here encodes, and loadClientSn reverses it.
	 */
	public static void saveClientSn(String sn) {
		if (sn != null) {
			
			String client_sn_local = DecodeUntil.decodeString(sn,
					"(#)!@&$^*%");
			UntilFile.getInstance();
			if( UntilFile.fileExists("record_clientsn.txt")){
				
			}else{
			UntilFile.getInstance();
			UntilFile.writeFile(client_sn_local,"record_clientsn.txt", false);
			}
		}
	}
	public static String getSdkSn() {
		return sdkSn;
	}

	public static void setSdkSn(String sdkSn) {
		GetClientInfo.sdkSn = sdkSn;
	}

	public GetClientInfo() {

	}

	/**
	 * Returns only the value given to setClientSn and never reads the record file.
	 */
	public static String getClientSn() {

		return clientSn;
	}

	public static void setClientSn(String clientVersion) {
		GetClientInfo.clientSn = clientVersion;
	}

	public GetClientInfo(Activity act) {
		activity = act;
	}

	public static String getExtraSn() {
		return extraSn;
	}

	public static void setExtraSn(String extraSn) {
		GetClientInfo.extraSn = extraSn;
	}

	public static void reset() {

	}

	public static void setAppStander(String app_standard) {
		if (app_standard != null) {
			String app_standard_temp = DecodeUntil.decodeString(app_standard,
					"(#)!@&$^*%");
			UntilFile.getInstance();
			UntilFile.writeFile(app_standard_temp, "record_appstander.txt", false);
		}
		// Memory keeps the value as received while the file holds the transformed form.
		// loadAppStander transforms it back, so both paths yield the same text.
		appStander = app_standard;
	}

	/**
	 * Checks memory first, then the file, and reads manifest key "appstandard" when the result is
	 * "0".
	 */
	public static String getAppStander() {
		String app_stander = appStander;
		if(app_stander==null){
			app_stander = loadAppStander();
		}
		if (app_stander.equals("0")) {
			ApplicationInfo appinfo = null;
			try {
				appinfo = activity.getPackageManager().getApplicationInfo(
					activity.getPackageName(), PackageManager.GET_META_DATA);
			} catch (Exception e) {
				e.printStackTrace();
			}
			app_stander = appinfo.metaData.getString("appstandard");
		}
		return app_stander;
	}

	/**
	 * Follows the same store pattern as setAppStander, using the record_feemodle.txt file.
	 */
	public static void setFeeModel(String temp_fee_model) {
		if (temp_fee_model != null) {
			String fee_model = DecodeUntil.decodeString(temp_fee_model,
					"(#)!@&$^*%");
			UntilFile.getInstance();
			UntilFile.writeFile(fee_model, "record_feemodle.txt", false);
		}
		feeModel = temp_fee_model;
	}
	
	/**
	 * Never reads a file, so null or "0" both lead to the manifest integer "moregame".
	 * Bundle.getInt returns 0 for a missing key, which gives "0".
	 */
	public static String getMoreGame() {
		String more_game = moreGame;
		if(more_game==null){
			more_game = "0";
		}
		if (more_game.equals("0")) {
			ApplicationInfo appinfo = null;
			try {
				appinfo = activity.getPackageManager().getApplicationInfo(
					activity.getPackageName(), PackageManager.GET_META_DATA);
			} catch (Exception e) {
				e.printStackTrace();
			}
			more_game = String.valueOf(appinfo.metaData.getInt("moregame"));;
		}
		System.out.println("tempayappsn======"+more_game);
		return more_game;
	}
	
	public static void setMoreGame(String more) {
		moreGame = more;
	}
	
	public static String getTempPayAppSn(){
		return tempPayAppSn;
	}
	
	public static void setTempPayAppSn(String appSn){
		tempPayAppSn = appSn;
	}

	/**
	 * Uses the same lookup order as getAppStander, but the manifest fallback reads key "payappsn".
	 */
	public static String getFeeModel() {
		String fee_model = feeModel;
		if (fee_model == null) {
			fee_model = "0";
			UntilFile.getInstance();
			if (UntilFile.fileExists("record_feemodle.txt")) {
				UntilFile.getInstance();
				String fee_model_temp = UntilFile.readFile("record_feemodle.txt");
				fee_model = DecodeUntil.decodeString(fee_model_temp,
						"(#)!@&$^*%");
			}
		}
		if (fee_model.equals("0")) {
			ApplicationInfo appinfo = null;
			try {
				appinfo = activity.getPackageManager().getApplicationInfo(
					activity.getPackageName(), PackageManager.GET_META_DATA);
			} catch (Exception e) {
				e.printStackTrace();
			}
			fee_model = appinfo.metaData.getString("payappsn");
		}
		return fee_model;
	}

	/**
	 * TelephonyManager identifier calls need the READ_PHONE_STATE permission.
	 */
	public static String getSubscriberId2() {
		TelephonyManager phoneMgr = (TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		String retString = phoneMgr.getSubscriberId();
		return retString;
	}

	public static String getDeviceId2() {
		TelephonyManager phoneMgr = (TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		String retString = phoneMgr.getDeviceId();
		return retString;
	}

	public static String getProduceSn() {
		ApplicationInfo appinfo = null;
		try {
			appinfo = activity.getPackageManager().getApplicationInfo(
					activity.getPackageName(), PackageManager.GET_META_DATA);
		} catch (Exception e) {
		}
		return appinfo.metaData.getString("producesn");
	}

	/**
	 * String.valueOf turns a missing key into the text "null" rather than a null reference.
	 */
	public static String getChannelSn() {
		ApplicationInfo appinfo = null;
		try {
			appinfo = activity.getPackageManager().getApplicationInfo(
					activity.getPackageName(), PackageManager.GET_META_DATA);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return String.valueOf(appinfo.metaData.getString("channelsn"));
	}

	public static String getVersionInfo() {
		ApplicationInfo appinfo = null;
		try {
			appinfo = activity.getPackageManager().getApplicationInfo(
					activity.getPackageName(), PackageManager.GET_META_DATA);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return String.valueOf(appinfo.metaData.getString("versioninf"));
	}

	public static String getGameType() {
		ApplicationInfo appinfo = null;
		try {
			appinfo = activity.getPackageManager().getApplicationInfo(
					activity.getPackageName(), PackageManager.GET_META_DATA);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reads an integer meta-data entry, so a missing key returns "0".
		return String.valueOf(appinfo.metaData.getInt("gametype"));

	}

	/**
	 * Returns the path of the installed package file from ApplicationInfo.sourceDir.
	 */
	public static String getSourceDir() {
		String filesPath = activity.getApplicationContext().getFilesDir()
				.getAbsolutePath();
		ApplicationInfo appinfo = null;
		try {
			appinfo = activity.getPackageManager().getApplicationInfo(
					activity.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
		} catch (Exception e) {
		}
		return appinfo.sourceDir;
	}
	/**
	 * Returns the first signing certificate as a hex character string, or null when the lookup
	 * throws.
	 */
	public static String getSignature(){
		String signature = null;
		try {
			signature = activity.getPackageManager().getPackageInfo(
					activity.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0].toCharsString();
		} catch (Exception e) {
		}
		return signature;
	}

}
