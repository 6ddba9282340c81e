package com.brivirio.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 공용 유틸
 */
public class Util {

	/**
	 * 서버와 나눠 가진 AES 키 (16바이트)
	 */
	public static final String ENCRYPT_KEY = "brivirio_yandere";

	/**
	 * AES 로 암호화
	 * @param data
	 * @return
	 * @throws Exception
	 */
	public static byte[] getByteEncrypt(byte[] data) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(ENCRYPT_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
		return cipher.doFinal(data);
	}
}
