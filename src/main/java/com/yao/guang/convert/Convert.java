package com.yao.guang.convert;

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

    /** The SHA-1 hex of the value. */
    public static String convertString(String value) {
        return Sha1Util.sha1Hex(value);
    }
}
