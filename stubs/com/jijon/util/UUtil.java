/*
 * Stand-in for the outside library com.jijon, which no registry serves (see README.md):
 * only the members the project calls, doing their work with the Android API.
 */
package com.jijon.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.UUID;

/**
 * 디바이스, 버전 정보
 */
public class UUtil {

	private static final String PREFS = "uutil";
	private static final String KEY_DEVICE_ID = "device_id";

	/**
	 * 설치마다 한 번 만들어 SharedPreferences 에 두는 디바이스 ID
	 * @param context
	 * @return
	 */
	public static synchronized String getDevicesUUID(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String id = prefs.getString(KEY_DEVICE_ID, null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString(KEY_DEVICE_ID, id).apply();
		}
		return id;
	}

	/**
	 * 매니페스트의 버전명, 없으면 null
	 * @param context
	 * @return
	 */
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/**
	 * 매니페스트의 버전 코드, 없으면 0
	 * @param context
	 * @return
	 */
	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
