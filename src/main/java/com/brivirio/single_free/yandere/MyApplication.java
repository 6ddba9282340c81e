package com.brivirio.single_free.yandere;

import android.app.Application;

/**
 * 앱의 Application. 호스트가 매니페스트에서 만든다.
 */
public class MyApplication extends Application {

	private static MyApplication instance;

	/**
	 * 치트 모드. 요청을 만들 때마다 읽힌다.
	 */
	public boolean isCheatMode = false;

	/**
	 * 호스트가 만든 인스턴스
	 * @return
	 */
	public static MyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
