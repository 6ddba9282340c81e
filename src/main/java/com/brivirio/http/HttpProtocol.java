/*
 * Builds the form parameters for each request the app sends to its server, one method per call,
 * each returning a new Vector of NameValuePair in the order the fields are added. Most methods
 * start from the device id that UUtil.getDevicesUUID derives from the Context, then add the call's
 * own fields, some fixed, some taken from arguments, and some added only when an argument is
 * non-empty. No method keeps or changes state; the only shared values are the constants here and
 * the cheat flag read from the MyApplication singleton. The store-purchase variant is the one
 * method that packs its fields into one encrypted, Base64-encoded value instead of sending them
 * separately.
 */
package com.brivirio.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.brivirio.single_free.yandere.MyApplication;
import com.brivirio.util.Util;
import com.jijon.net.http.HttpDefProtocol;
import com.jijon.util.UUtil;

import java.util.Vector;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * http 관련 프로토콜
 */
public class HttpProtocol implements HttpDefProtocol {

	/**
	 * Request type codes; all values here are distinct, so they can serve as switch cases, though
	 * they are not contiguous (12, 24, 25 and 32 are not used) and are not declared in numeric
	 * order.
	 */
	public static final int API_BOOKINFO    		= 1;		// 카테고리 북 리스트
	public static final int API_ERROR			 	= 2;		// 에러 리포트
	public static final int API_LOG			 		= 3;		// 로그 추가
	public static final int API_CHAPTER				= 4;		// 이미지 url
	public static final int API_PUSH				= 5;		// 푸시서버에 추가
	public static final int API_VERSION 			= 6; 		// 버전체크
	public static final int API_SMS_SEND 			= 7; 		// SMS 보내기
	public static final int API_TEXT				= 8; 	// 텍스트 공지 받기
	public static final int API_COIN				= 9; 		// 코인관련
	public static final int API_PAYMENT_LIST		= 10; 		// 과금/코인목록
	public static final int API_COIN_CHARGE		= 11; 		// 과금
	public static final int API_AUTHOR_SMS		= 22;		// 작가톡
	public static final int API_ZONE_GENRE		= 23;
	public static final int API_CHAPTER_LIST		= 13;
	public static final int API_TEXT_LIST		    = 14;
	public static final int API_ROOM_LIST		    = 15;
	public static final int API_SMS_LIST	        = 16;
	public static final int API_BOOKINFO_DETAIL		= 17;
	public static final int API_COIN_CHARGE_LIST	= 18;
	public static final int API_COIN_USE_LIST	    = 19;
	public static final int API_HISTORY             = 20;
	public static final int API_INIT_APP            = 21;
	public static final int API_NICKNAME_EDIT 		= 27; 	
	public static final int API_LINK_LOG 			= 26;
	public static final int API_RECOMMEND 			= 28;
	public static final int API_ZONE_DATA 			= 29;
	public static final int API_GACHA_LIST 			= 30;
	public static final int API_GACHA_PULL 			= 31;
	public static final int API_SMS_DOWN 			= 33;
	public static final int API_THUMBNAIL			= 34;

	/**
	 * Result codes are kept as strings, so they must be compared with equals rather than ==.
	 */
	public static final String APP_SUCCESS = "200";
	public static final String APP_NODATA = "0";
	private static final String APP_CODE = "bp_secret_love";

	/**
	 * 버전 체크
	 * @return
	 */
	public Vector<NameValuePair> getVersion() {
		// Sends only the app code and the fixed market value, with no device id, so this request
		// needs no Context.
		final Vector<NameValuePair> arrResult = new Vector<NameValuePair>();

		arrResult.add(new BasicNameValuePair("app_code", APP_CODE));
		arrResult.add(new BasicNameValuePair("market", "1"));
		return arrResult;
	}

	/**
	 * 도서 리스트 요청
	 *
	 * @param context
	 * @param mode
	 * @param code
	 * @param zcode
	 * @param curPage
	 * @param strSearch
	 * @param strAuthor
	 * @return
	 */
	public Vector<NameValuePair> getBookInfoList(Context context, String mode, String code, String zcode, int curPage, String strSearch, String strAuthor) {
		final Vector<NameValuePair> arrResult = new Vector<NameValuePair>();
		arrResult.add(new BasicNameValuePair("device_id", UUtil.getDevicesUUID(context)));
		// The cheat flag is read from the application singleton each time the list is built, so it
		// reflects the mode at call time, sent as "Y" or "N".
		arrResult.add(new BasicNameValuePair("cheat", MyApplication.getInstance().isCheatMode ? "Y" : "N"));
		arrResult.add(new BasicNameValuePair("mode", mode));
		// The page number is turned into text by string concatenation; for example curPage 3 gives
		// "3", sent with a fixed page size of "20".
		arrResult.add(new BasicNameValuePair("page", "" + curPage));
		arrResult.add(new BasicNameValuePair("count", "20"));
		// TextUtils.isEmpty is true for both null and "", so an absent genre, search or author
		// leaves the field out rather than sending it blank; with code null and strSearch "abc",
		// only search=abc is added of these three.
		if(!TextUtils.isEmpty(code)) {
			arrResult.add(new BasicNameValuePair("genre_code", code));
		}
		if(!TextUtils.isEmpty(strSearch)) {
			arrResult.add(new BasicNameValuePair("search", strSearch));
		}
		if(!TextUtils.isEmpty(strAuthor)) {
			arrResult.add(new BasicNameValuePair("author", strAuthor));
		}
		// zcode is added on every call, unlike the three optional fields above, so a null zcode
		// still produces a pair with a null value.
		arrResult.add(new BasicNameValuePair("zcode", zcode));
		return arrResult;
	}

	/**
	 * 도서 상세정보 요청
	 * @param context
	 * @param strBookID
	 * @return
	 */
	public Vector<NameValuePair> getBookInfoDetail(Context context, String strBookID) {
		final Vector<NameValuePair> arrResult = new Vector<NameValuePair>();
		arrResult.add(new BasicNameValuePair("device_id", UUtil.getDevicesUUID(context)));

		arrResult.add(new BasicNameValuePair("bid", strBookID));
		// The cheat flag comes after bid here, whereas the book list sends it right after
		// device_id.
		arrResult.add(new BasicNameValuePair("cheat", MyApplication.getInstance().isCheatMode ? "Y" : "N"));
		return arrResult;
	}

	/**
	 * 도서 챕터 요청
	 *
	 * @param context
	 * @param strBookID
	 * @param strLocale
	 * @return
	 */
	public Vector<NameValuePair> getChapterList(Context context, String strBookID, String strLocale) {
		final Vector<NameValuePair> arrResult = new Vector<NameValuePair>();
		arrResult.add(new BasicNameValuePair("device_id", UUtil.getDevicesUUID(context)));
		arrResult.add(new BasicNameValuePair("bid", strBookID));
		// locale is always sent here, even when empty, unlike getChapter, which drops an empty
		// locale.
		arrResult.add(new BasicNameValuePair("locale", strLocale));
		arrResult.add(new BasicNameValuePair("cheat", MyApplication.getInstance().isCheatMode ? "Y" : "N"));
		return arrResult;
	}

	/**
	 * Encrypts the UTF-8 or platform-default bytes of data with Util.getByteEncrypt and
	 * Base64-encodes the result; any exception inside the try, including a NullPointerException
	 * from a null argument, is swallowed and data is returned unchanged.
	 */
	public String getEncryptDeviceID(String data) {
		String strEncoded = data;
		try {
			// Base64.DEFAULT inserts line breaks in long output and ends it with a newline, so the
			// returned text can contain newline characters.
			strEncoded = new String(Base64.encode(Util.getByteEncrypt(data.getBytes()), Base64.DEFAULT));
		} catch (Exception e) {
		}
		return strEncoded;
	}

	/**
	 * 이미지 요청
	 * @param context
	 * @param strChapterID
	 * @return
	 */
	public Vector<NameValuePair> getChapter(Context context, String strChapterID, String strLocale) {
		final Vector<NameValuePair> arrResult = new Vector<NameValuePair>();
		arrResult.add(new BasicNameValuePair("device_id", UUtil.getDevicesUUID(context)));
		if (!TextUtils.isEmpty(strLocale)) {
			arrResult.add(new BasicNameValuePair("locale", strLocale));
		}
		// The chapter id travels under the name "uid", not "cid" as in the SMS and coin calls.
		arrResult.add(new BasicNameValuePair("uid", strChapterID));
		return arrResult;
	}

	/**
	 * sms 보내기
	 * @param context
	 * @param strBookID
	 * @param strChapterID
	 * @param strCurPage
	 * @return
	 */
	public Vector<NameValuePair> getSendSMS(Context context, String strBookID, String strChapterID, String strCurPage, String strType, String strText) {
		final Vector<NameValuePair> arrResult = new Vector<NameValuePair>();
		arrResult.add(new BasicNameValuePair("bid", strBookID));
		arrResult.add(new BasicNameValuePair("cid", strChapterID));
		arrResult.add(new BasicNameValuePair("mid", strCurPage));
		arrResult.add(new BasicNameValuePair("device_id", UUtil.getDevicesUUID(context)));
		arrResult.add(new BasicNameValuePair("type", strType));
		// sender and longmms are sent as the fixed value "1" on every call; only the ids, type and
		// text come from the arguments.
		arrResult.add(new BasicNameValuePair("sender", "1"));
		arrResult.add(new BasicNameValuePair("txt", strText));
		arrResult.add(new BasicNameValuePair("longmms", "1"));

		return arrResult;
	}

    /**
     * app 초기 데이터 포스트
     * device_id, zcode, market, appver
     * @return
     */
    public Vector<NameValuePair> getInitData(Context context, String strZcode) {
        final Vector<NameValuePair> arrResult = new Vector<NameValuePair>();
        arrResult.add(new BasicNameValuePair("device_id", UUtil.getDevicesUUID(context)));
        arrResult.add(new BasicNameValuePair("zcode", strZcode));
        arrResult.add(new BasicNameValuePair("market", "1"));
        // The version name string is sent as appver here, whereas getPaymentList sends the numeric
        // version code under the same field name.
        arrResult.add(new BasicNameValuePair("appver", UUtil.getVersionName(context)));		// 버전명 체크
        return arrResult;
    }

	/**
	 * Down 정보 요청
	 * @param context
	 * @param strBookID
	 * @param strFname
	 * @param nLips
	 * @return
	 */
	public Vector<NameValuePair> getSmsDown(Context context, String strBookID, String strFname, int nLips, boolean isCheck) {
		final Vector<NameValuePair> arrResult = new Vector<NameValuePair>();
		arrResult.add(new BasicNameValuePair("device_id", UUtil.getDevicesUUID(context)));
		arrResult.add(new BasicNameValuePair("bid", strBookID));
		// nLips is sent as its decimal text, for example 5 becomes "5".
		arrResult.add(new BasicNameValuePair("lips", "" + nLips));
		arrResult.add(new BasicNameValuePair("fname", strFname));	// 문자 시점을 나타내는 id 혹은 fname
		// When isCheck is true the mode field is left out entirely; when it is false, mode=payment
		// is added as the last field.
		if(!isCheck) {
			arrResult.add(new BasicNameValuePair("mode", "payment"));
		}
		return arrResult;
	}
	
	
	/**
	 * 문자중계 리스트 요청
	 * @param context
	 * @param group_num 그룹
	 * @param smsIndex 시점 No
	 * @return
	 */
	public Vector<NameValuePair> getSmsList(Context context, String group_num, String smsIndex) {
		final Vector<NameValuePair> arrResult = new Vector<NameValuePair>();
		arrResult.add(new BasicNameValuePair("device_id", UUtil.getDevicesUUID(context)));
		// The group number travels under the field name "bid", and ver_new is fixed at "1".
		arrResult.add(new BasicNameValuePair("bid", group_num));
		arrResult.add(new BasicNameValuePair("sms_index", smsIndex));	// 문자 시점을 나타내는 id 혹은 fname
		arrResult.add(new BasicNameValuePair("ver_new", "1"));
		return arrResult;
	}

	/**
	 * 서버에 푸쉬 아이디 추가
	 * @param context
	 * @param dataType 서버로 보내는 푸시 아이디
	 * @return
	 */
	public Vector<NameValuePair> setPushId(Context context, String dataType, String pushID) {
		final Vector<NameValuePair> arrResult = new Vector<NameValuePair>();
		// The constant app code is sent together with the device id.
		arrResult.add(new BasicNameValuePair("app_code", APP_CODE));
		arrResult.add(new BasicNameValuePair("device_id", UUtil.getDevicesUUID(context)));
		arrResult.add(new BasicNameValuePair("push_id", dataType));
		return arrResult;
	}

	/**
	 * 텍스트 요청
	 * @param uid
	 * @return
	 */
	public Vector<NameValuePair> getText(String uid) {
		final Vector<NameValuePair> arrResult = new Vector<NameValuePair>();
		arrResult.add(new BasicNameValuePair("uid", uid));
		return arrResult;
	}

	/**
	 * 작가톡 리스트 가져오기
	 * @param code
	 * @return
	 */
	public Vector<NameValuePair> getTextList(String code) {
		final Vector<NameValuePair> arrResult = new Vector<NameValuePair>();
		// The app_code field carries the caller's code argument here, not the APP_CODE constant
		// used by getVersion and setPushId.
		arrResult.add(new BasicNameValuePair("app_code", code));
		return arrResult;
	}

	/**
	 * 코인상품 리스트 가져오기
	 * @param context
	 * @return
	 */
	public Vector<NameValuePair> getPaymentList(Context context) {
		final Vector<NameValuePair> arrResult = new Vector<NameValuePair>();
		arrResult.add(new BasicNameValuePair("device_id", UUtil.getDevicesUUID(context)));
		arrResult.add(new BasicNameValuePair("market", "1"));	// 구글버전
		// The version code is an int, made into text by concatenation.
		arrResult.add(new BasicNameValuePair("appver", "" + UUtil.getVersionCode(context)));
		return arrResult;
	}

	/**
	 * 코인소비 하기
	 * @param context
	 * @param bookID
	 * @param chapterID
	 * @param pageID
	 * @param type
	 * @return
	 */
	public Vector<NameValuePair> getCoinConsume(Context context, String bookID, String chapterID, String pageID, String type) {
		final Vector<NameValuePair> arrResult = new Vector<NameValuePair>();
		arrResult.add(new BasicNameValuePair("device_id", UUtil.getDevicesUUID(context)));
		arrResult.add(new BasicNameValuePair("bid", bookID));
		arrResult.add(new BasicNameValuePair("cid", chapterID));
		// The page id argument is sent under the name "nid".
		arrResult.add(new BasicNameValuePair("nid", pageID));
		arrResult.add(new BasicNameValuePair("type", type));
		return arrResult;
	}

	/**
	 * 닉네임 수정
	 */
	public Vector<NameValuePair> getNickNameEdit(Context context, String nickName) {
		final Vector<NameValuePair> arrResult = new Vector<NameValuePair>();
		arrResult.add(new BasicNameValuePair("device_id", UUtil.getDevicesUUID(context)));
		arrResult.add(new BasicNameValuePair("nickname", nickName));
		return arrResult;
	}

    public Vector<NameValuePair> getZoneData(Context context, String zcode) {
        final Vector<NameValuePair> arrResult = new Vector<NameValuePair>();
        arrResult.add(new BasicNameValuePair("device_id", UUtil.getDevicesUUID(context)));
        arrResult.add(new BasicNameValuePair("zcode", zcode));
		// Same fixed market value "1" as getInitData and getPaymentList, which the existing
		// comment marks as the Google build.
		arrResult.add(new BasicNameValuePair("market", "1"));	// 구글버전
        return arrResult;
    }

	/**
	 * 링크로부터 유입되었을때 로그를 보내준다.
	 * @param context
	 * @param logId
	 * @return
	 */
	public Vector<NameValuePair> getLinkLog(Context context, String logId) {
		final Vector<NameValuePair> arrResult = new Vector<NameValuePair>();
		arrResult.add(new BasicNameValuePair("device_id", UUtil.getDevicesUUID(context)));
		arrResult.add(new BasicNameValuePair("lid", logId));
		return arrResult;
	}

	/**
	 * Sends the purchase fields as separate plain pairs after the device id; none of them is
	 * encrypted, unlike getCoinChargeTstore.
	 */
	public Vector<NameValuePair> getCoinCharge(Context context, String uid, String signed_data, String signature, String orderId, String strDate) {
		final Vector<NameValuePair> arrResult = new Vector<NameValuePair>();
		arrResult.add(new BasicNameValuePair("device_id", UUtil.getDevicesUUID(context)));
		arrResult.add(new BasicNameValuePair("uid", uid));

		arrResult.add(new BasicNameValuePair("signed_data", signed_data));
		arrResult.add(new BasicNameValuePair("signature", signature));
		arrResult.add(new BasicNameValuePair("orderid", orderId));
		arrResult.add(new BasicNameValuePair("reg_date", strDate));

		return arrResult;
	}

	public Vector<NameValuePair> getCoinChargeTstore(Context context, String uid, String txID, String strDate) {
		// Joins device id, uid, transaction id and date with colons, for example "D:U:T:S", so a
		// colon inside any part would shift the fields seen by whoever splits the string.
		String strText = UUtil.getDevicesUUID(context) + ":" + uid + ":" + txID + ":" + strDate;
		final Vector<NameValuePair> arrResult = new Vector<NameValuePair>();
		// 암호화 후 base64 인코딩해서 전송
		arrResult.add(new BasicNameValuePair("data", getEncryptDeviceID(strText)));

		// The result holds a single "data" pair; if encryption throws, getEncryptDeviceID falls
		// back to the plain colon-joined text.
		return arrResult;
	}

	/**
	 * 사용내역, 구입내역 가져오기
	 *
	 * @param context
	 * @param page
	 * @param bookId
	 * @return
	 */
	public Vector<NameValuePair> getUserDataList(Context context, int page, String bookId) {
		final Vector<NameValuePair> arrResult = new Vector<NameValuePair>();
		arrResult.add(new BasicNameValuePair("device_id", UUtil.getDevicesUUID(context)));
		// The history page size is fixed at 50, larger than the 20 used for the book list.
		arrResult.add(new BasicNameValuePair("count", "50"));
		arrResult.add(new BasicNameValuePair("page", "" + page));
		// An empty or null bookId drops the bid filter, so the request is not limited to one book.
		if(!TextUtils.isEmpty(bookId)) {
			arrResult.add(new BasicNameValuePair("bid", bookId));
		}
		return arrResult;
	}

    public Vector<NameValuePair> getGalleryCharge(Context context, String bookID, String galleryID) {
        Vector<NameValuePair> arrResult = new Vector<NameValuePair>();
        arrResult.add(new BasicNameValuePair("device_id", UUtil.getDevicesUUID(context)));
        arrResult.add(new BasicNameValuePair("bid", bookID));
        // The chapter id is always sent as "0", and the gallery item id goes in uid.
        arrResult.add(new BasicNameValuePair("cid", "0"));
        arrResult.add(new BasicNameValuePair("uid", galleryID));
        return arrResult;
    }

    public Vector<NameValuePair> getGalleryList(Context context, String bookID) {
        Vector<NameValuePair> arrResult = new Vector<NameValuePair>();
        arrResult.add(new BasicNameValuePair("device_id", UUtil.getDevicesUUID(context)));
        arrResult.add(new BasicNameValuePair("bid", bookID));
        return arrResult;
    }

	/**
	 * 가챠 코인을 구매함.
	 * @param context
	 * @param bookId
	 * @param gachaCount 몇개를 구입하는가
     *
	 */
	public Vector<NameValuePair> getGachaPull(Context context, String bookId, int gachaCount) {
		Vector<NameValuePair> arrResult = new Vector<NameValuePair>();
		arrResult.add(new BasicNameValuePair("device_id", UUtil.getDevicesUUID(context)));
		arrResult.add(new BasicNameValuePair("bid", bookId));
		// gachaCount is sent as its decimal text with no range check here, so zero or a negative
		// count is passed on as given.
		arrResult.add(new BasicNameValuePair("count", "" + gachaCount));
		return arrResult;
	}

	/**
	 * 로그 저장하기
	 * @param context
	 * @param log
	 * @return
	 */
	public Vector<NameValuePair> setLog(Context context, String log) {
		final Vector<NameValuePair> arrResult = new Vector<NameValuePair>();
		arrResult.add(new BasicNameValuePair("device_id", UUtil.getDevicesUUID(context)));
		// The log text is sent under the field name "error".
		arrResult.add(new BasicNameValuePair("error", log));
		return arrResult;
	}

	/**
	 * 단순 디바이스 ID
	 * @param context
	 * @return
	 */
	public Vector<NameValuePair> getDeviceId(Context context) {
		final Vector<NameValuePair> arrResult = new Vector<NameValuePair>();
		arrResult.add(new BasicNameValuePair("device_id", UUtil.getDevicesUUID(context)));

		return arrResult;
	}
	
	/**
	 * MMS 이미지 경로 전달
	 * @param img_url
	 * @return
	 */
	public Vector<NameValuePair> getMMSImage(String img_url) {
		// Sends only the image path under "mms", with no device id, so no Context is needed.
		final Vector<NameValuePair> arrResult = new Vector<NameValuePair>();		
		arrResult.add(new BasicNameValuePair("mms", img_url));
		
		return arrResult;
	}

}
