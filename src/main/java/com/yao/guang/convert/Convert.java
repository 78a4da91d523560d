package com.yao.guang.convert;

import org.json.JSONObject;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import unnamed.Sha1Util;

/** The SDK's text codecs: a reversible Base64 pair (StringCodec) and a one-way hash of a value (DeviceInfoHelper). */
public final class Convert {
    private Convert() {
    }

    public static String aEn1(String src) {
        return Base64.encodeToString(src.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String aDe1(String src) {
        return new String(Base64.decode(src, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /** Request and response bodies travel Base64-encoded (the aEn1 pair). */
    public static String encode(String body) {
        return aEn1(body);
    }

    /** The body of an encoded answer, or null when the text is not an encoded body. */
    public static String decode(String body) {
        try {
            return aDe1(body);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The device part of a plain request: its JSON text as it is. */
    public static String encode(JSONObject deviceInfo) {
        return deviceInfo.toString();
    }

    /** The device part of an encrypted request: its JSON text encoded as StringCodec does. */
    public static String encrypt(JSONObject deviceInfo) {
        return aEn1(deviceInfo.toString());
    }

    /** The SHA-1 hex of the value. */
    public static String convertString(String value) {
        return Sha1Util.sha1Hex(value);
    }
}
