/*
 * Robolectric tests that check the parameter list each HttpProtocol request builder returns, by
 * comparing the list's toString text with an expected bracketed string. setUp gets the test
 * application and reads the device id once, and nearly every expected string embeds that id, so no
 * test depends on the generated UUID itself. One test changes the cheat flag on the shared
 * MyApplication instance to show that the flag is read each time a request is built. The
 * encrypted-charge test decrypts the payload with the same cipher settings and key as
 * Util.getByteEncrypt.
 */
package com.brivirio.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.util.Base64;

import com.brivirio.single_free.yandere.MyApplication;
import com.brivirio.util.Util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 각 요청 빌더의 파라미터. 앱은 매니페스트에서 MyApplication 으로 시작한다.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpProtocolTest {

	private Application context;
	private HttpProtocol protocol;
	private String id;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		protocol = new HttpProtocol();
		// The id is the value of the first pair from getDeviceId, so each expected string's
		// device_id pair holds the same id the builders send.
		id = protocol.getDeviceId(context).get(0).getValue();
	}

	@Test
	public void appAndDevice() {
		// The Robolectric application must be the one whose onCreate stored itself, or builders
		// reading MyApplication.getInstance() would see another object.
		assertSame(context, MyApplication.getInstance());
		assertFalse(id.isEmpty());
		assertEquals("[app_code=bp_secret_love, market=1]", protocol.getVersion().toString());
		assertEquals("[device_id=" + id + ", zcode=z, market=1, appver=1.0]", protocol.getInitData(context, "z").toString());
		assertEquals("[device_id=" + id + ", zcode=z, market=1]", protocol.getZoneData(context, "z").toString());
		assertEquals("[app_code=bp_secret_love, device_id=" + id + ", push_id=p]", protocol.setPushId(context, "p", "x").toString());
		assertEquals("[device_id=" + id + ", lid=l]", protocol.getLinkLog(context, "l").toString());
		assertEquals("[device_id=" + id + ", error=e]", protocol.setLog(context, "e").toString());
	}

	@Test
	public void books() {
		// Page 3 passes through as is, while count is fixed at 20 rather than taken from an
		// argument.
		assertEquals("[device_id=" + id + ", cheat=N, mode=m, page=3, count=20, genre_code=g, search=s, author=a, zcode=z]",
				protocol.getBookInfoList(context, "m", "g", "z", 3, "s", "a").toString());
		assertEquals("[device_id=" + id + ", bid=b, cheat=N]", protocol.getBookInfoDetail(context, "b").toString());
		assertEquals("[device_id=" + id + ", bid=b, locale=ko, cheat=N]", protocol.getChapterList(context, "b", "ko").toString());
		assertEquals("[device_id=" + id + ", locale=ko, uid=c]", protocol.getChapter(context, "c", "ko").toString());
	}

	@Test
	public void bookListLeavesOutEmptyOptionsButAlwaysSendsZcode() {
		// Both null and empty genre, search and author drop their pairs, but a null zcode still
		// leaves a bare "zcode" entry with no "=".
		assertEquals("[device_id=" + id + ", cheat=N, mode=m, page=1, count=20, zcode]",
				protocol.getBookInfoList(context, "m", "", null, 1, null, "").toString());
	}

	@Test
	public void cheatFlagIsReadWhenEachRequestIsBuilt() {
		// Built before the flag changes, so it shows cheat=N; the later builds from the same
		// protocol object show Y.
		String before = protocol.getBookInfoDetail(context, "b").toString();
		MyApplication.getInstance().isCheatMode = true;
		assertEquals("[device_id=" + id + ", bid=b, cheat=N]", before);
		assertEquals("[device_id=" + id + ", bid=b, cheat=Y]", protocol.getBookInfoDetail(context, "b").toString());
		assertEquals("[device_id=" + id + ", bid=b, locale=ko, cheat=Y]", protocol.getChapterList(context, "b", "ko").toString());
		assertEquals("[device_id=" + id + ", cheat=Y, mode=m, page=1, count=20, zcode=z]",
				protocol.getBookInfoList(context, "m", null, "z", 1, null, null).toString());
	}

	@Test
	public void chapterListAlwaysSendsLocaleChapterOnlyWhenSet() {
		// An empty locale is still sent as "locale=" for the chapter list, whereas getChapter
		// drops it entirely.
		assertEquals("[device_id=" + id + ", bid=b, locale=, cheat=N]", protocol.getChapterList(context, "b", "").toString());
		assertEquals("[device_id=" + id + ", uid=c]", protocol.getChapter(context, "c", "").toString());
	}

	@Test
	public void smsRelay() {
		assertEquals("[bid=b, cid=c, mid=p, device_id=" + id + ", type=t, sender=1, txt=hi, longmms=1]",
				protocol.getSendSMS(context, "b", "c", "p", "t", "hi").toString());
		assertEquals("[device_id=" + id + ", bid=g, sms_index=i, ver_new=1]", protocol.getSmsList(context, "g", "i").toString());
		// A false last argument adds mode=payment; the test below passes true and expects no mode
		// pair.
		assertEquals("[device_id=" + id + ", bid=b, lips=2, fname=f, mode=payment]", protocol.getSmsDown(context, "b", "f", 2, false).toString());
		assertEquals("[mms=u]", protocol.getMMSImage("u").toString());
	}

	@Test
	public void smsDownCheckSendsNoMode() {
		assertEquals("[device_id=" + id + ", bid=b, lips=2, fname=f]", protocol.getSmsDown(context, "b", "f", 2, true).toString());
	}

	@Test
	public void texts() {
		assertEquals("[uid=u]", protocol.getText("u").toString());
		assertEquals("[app_code=c]", protocol.getTextList("c").toString());
	}

	@Test
	public void coins() {
		// appver here is 1, unlike the 1.0 sent by getInitData.
		assertEquals("[device_id=" + id + ", market=1, appver=1]", protocol.getPaymentList(context).toString());
		assertEquals("[device_id=" + id + ", bid=b, cid=c, nid=p, type=t]", protocol.getCoinConsume(context, "b", "c", "p", "t").toString());
		assertEquals("[device_id=" + id + ", uid=u, signed_data=s, signature=g, orderid=o, reg_date=d]",
				protocol.getCoinCharge(context, "u", "s", "g", "o", "d").toString());
		assertEquals("[device_id=" + id + ", count=50, page=2, bid=b]", protocol.getUserDataList(context, 2, "b").toString());
		// An empty bid drops the bid pair; count stays fixed at 50.
		assertEquals("[device_id=" + id + ", count=50, page=2]", protocol.getUserDataList(context, 2, "").toString());
	}

	@Test
	public void tstoreChargeSendsEncryptedData() throws Exception {
		// Only the first pair's value is read, as Base64 text of the ciphertext.
		String data = protocol.getCoinChargeTstore(context, "u", "tx", "20261217").get(0).getValue();
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		// Uses the same transformation and key as Util.getByteEncrypt, so decrypting gives back
		// the plaintext: device id, uid, transaction and third argument joined by colons.
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Util.ENCRYPT_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
		assertEquals(id + ":u:tx:20261217", new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8));
		// A null argument yields null rather than an exception.
		assertNull(protocol.getEncryptDeviceID(null));
	}

	@Test
	public void galleryAndGacha() {
		assertEquals("[device_id=" + id + ", bid=b]", protocol.getGalleryList(context, "b").toString());
		// cid is always sent as 0 for gallery charges.
		assertEquals("[device_id=" + id + ", bid=b, cid=0, uid=g]", protocol.getGalleryCharge(context, "b", "g").toString());
		assertEquals("[device_id=" + id + ", bid=b, count=3]", protocol.getGachaPull(context, "b", 3).toString());
	}

	@Test
	public void profile() {
		assertEquals("[device_id=" + id + ", nickname=n]", protocol.getNickNameEdit(context, "n").toString());
	}
}
