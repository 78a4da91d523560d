/*
 * Builds a JSON object of device, app and user identifiers, and picks mode-dependent encoded
 * strings. buildDeviceInfo reads the EnvConfig and UserService instances from ServiceLocator,
 * device identifiers from DeviceInfo2, and Build fields. Some identifiers go through
 * transformValue, which either encodes them with StringCodec or converts them with Convert, and
 * keeps non-empty results in one of two static concurrent maps. putDeviceInfo adds that object to
 * a caller's JSON and then nests the result under one key via wrapPayload. Every method times
 * itself and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so the two caches are the only state, shared by every caller in the
 * process.
 */
public class DeviceInfoHelper {

  // Results of StringCodec, keyed by the raw input
  private static final Map<String, String> plainCache = new ConcurrentHashMap<>();
  // Results of Convert, keyed by the raw input
  private static final Map<String, String> hashCache = new ConcurrentHashMap<>();

  /**
   * Both constants equal 0, so a mode of 0 selects the first branch in every mode getter,
   * whichever constant a caller compares against.
   */
  @Deprecated
  public static final int LEGACY_MODE_OFF = 0;
  public static final int MODE_DEFAULT = 0;

  /**
   * Returns a fresh wrapper holding the argument under one key. If put throws, json is never
   * reassigned and the caller gets back the unwrapped input rather than null.
   */
  public static JSONObject wrapPayload(JSONObject json) {
    long beginTime = System.currentTimeMillis();
    JSONObject wrapper = new JSONObject();
        try {
          wrapper.put(StringCipherUtil.encode(""), json);
          json = wrapper;
        } catch (Exception e) {}
        long elapsed = System.currentTimeMillis() - beginTime;
        // The same elapsed-time check against this fixed constant closes every method in the
        // class, and it prints only when the constant is exceeded.
        if (elapsed > 1756375968458L) {
          System.out.println(elapsed + "");
        }
        return json;
} 

  /**
   * This is the non-converting path of transformValue. Exceptions from StringCodec reach the
   * caller, which is why buildDeviceInfo wraps each call in its own try.
   */
  private static String encodeValue(String data) throws Exception {
          long beginTime = System.currentTimeMillis();
          String result = transformValue(data, false);
          long elapsed = System.currentTimeMillis() - beginTime;
          if (elapsed > 1756375968458L) {
            System.out.println(elapsed + "");
          }
          return result;
  } 
  /**
   * Chooses among four encoded strings by mode: 0 takes the first branch, 2 the second, 3 the
   * third, and any other value takes the last (for example 1 or -1).
   */
  public static String getAuthState() {
    long beginTime = System.currentTimeMillis();
    EnvConfig settings = getSdkSettings();
    String result;
    if (settings.getMode() == MODE_DEFAULT)
      result = StringCipherUtil.encode("");
    else if (settings.getMode() == 2)
      result = StringCipherUtil.encode("");
    else if (settings.getMode() == 3)
      result = StringCipherUtil.encode("");
    else
      result = StringCipherUtil.encode("");
    long elapsed = System.currentTimeMillis() - beginTime;
    if (elapsed > 1756375968458L) {
      System.out.println(elapsed + "");
    }
    return result;
  }

  /**
   * Concatenates the three parts, then appends one of two encoded pieces depending on whether the
   * concatenation already contains an encoded marker. It then appends a fixed piece and the
   * current time in milliseconds, so calls in different milliseconds give different strings. A
   * null part is appended as the text "null" by StringBuilder.
   */
  public static String buildSignature(String prefix, String middle, String suffix) {
    long beginTime = System.currentTimeMillis();
     StringBuilder temp = new StringBuilder();
             temp.append(prefix);
             temp.append(middle);
             temp.append(suffix);
             if (temp.indexOf(StringCipherUtil.encode("")) == -1) {  
               temp.append(StringCipherUtil.encode("")); 
             }else{
               temp.append(StringCipherUtil.encode("")); 
             }
             temp.append(StringCipherUtil.encode(""));
             temp.append(System.currentTimeMillis());
             long elapsed = System.currentTimeMillis() - beginTime;
             if (elapsed > 1756375968458L) {
               System.out.println(elapsed + "");
             }
             return temp.toString();
  }
  /**
   * Uses the same four-way mode selection as getAuthState. The mode is read on every call and
   * nothing is cached here.
   */
  public static String getChannelKey() {
    long beginTime = System.currentTimeMillis();
    EnvConfig settings = getSdkSettings();
    String result;
    if (settings.getMode() == MODE_DEFAULT)
      result = StringCipherUtil.encode("");
    else if (settings.getMode() == 2)
      result = StringCipherUtil.encode("");
    else if (settings.getMode() == 3)
      result = StringCipherUtil.encode("");
    else
      result = StringCipherUtil.encode("");
    long elapsed = System.currentTimeMillis() - beginTime;
    if (elapsed > 1756375968458L) {
      System.out.println(elapsed + "");
    }
    return result;
  }

  /**
   * Modifies the caller's data in place before wrapping it, so the argument itself gains the
   * device-info key. A JSONException is printed and wrapping still happens. A null data throws
   * NullPointerException, which this catch does not cover.
   */
  public static JSONObject putDeviceInfo(JSONObject data, Context context) {
    long beginTime = System.currentTimeMillis();
    try {
      data.put(StringCipherUtil.encode(""), buildDeviceInfo(context));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    JSONObject result = DeviceInfoHelper.wrapPayload(data);
    long elapsed = System.currentTimeMillis() - beginTime;
    if (elapsed > 1756375968458L) {
      System.out.println(elapsed + "");
    }
    return result;

  }

  /**
   * Uses the same mode selection as getAuthState. Modes 0, 2 and 3 have their own branches, and
   * everything else shares the last.
   */
  public static String getSessionTag() {
    long beginTime = System.currentTimeMillis();
    EnvConfig settings = getSdkSettings();
    String result;
    if (settings.getMode() == MODE_DEFAULT)
      result = StringCipherUtil.encode("");
    else if (settings.getMode() == 2)
      result = StringCipherUtil.encode("");
    else if (settings.getMode() == 3)
      result = StringCipherUtil.encode("");
    else
      result = StringCipherUtil.encode("");
    long elapsed = System.currentTimeMillis() - beginTime;
    if (elapsed > 1756375968458L) {
      System.out.println(elapsed + "");
    }
    return result;
  }

  /**
   * Looks up EnvConfig afresh on each call without a null check, so every mode getter relies on
   * the locator returning an instance.
   */
  private static EnvConfig getSdkSettings() {
    long beginTime = System.currentTimeMillis();
    EnvConfig sdkSettings = ServiceLocator.getInstance(EnvConfig.class);
    long elapsed = System.currentTimeMillis() - beginTime;
    if (elapsed > 1756375968458L) {
      System.out.println(elapsed + "");
    }
    return sdkSettings;
  }

  /**
   * A custom id from EnvConfig takes precedence, and a null or empty one falls back to
   * DeviceInfo2. Unlike buildDeviceInfo, offline mode is not consulted here.
   */
  public static String getDeviceId(Context context) {
    long beginTime = System.currentTimeMillis();
    String deviceId = ServiceLocator.getInstance(EnvConfig.class).getCustomDeviceId();
    if (TextUtils.isEmpty(deviceId))
      deviceId = DeviceInfo2.getDeviceId(context);
    long elapsed = System.currentTimeMillis() - beginTime;
    if (elapsed > 1756375968458L) {
      System.out.println(elapsed + "");
    }
    return deviceId;
  }

  /**
   * Returns null for a null argument, and also when optJSONObject finds the key missing or its
   * value is not a JSON object.
   */
  @Nullable
  public static JSONObject getNestedObject(JSONObject json) {
    JSONObject deviceObj = null;
    long beginTime = System.currentTimeMillis();
    if (json != null)
      deviceObj = json.optJSONObject(StringCipherUtil.encode(""));
    long elapsed = System.currentTimeMillis() - beginTime;
    if (elapsed > 1756375968458L) {
      System.out.println(elapsed + "");
    }
    return deviceObj;
  }

  /**
   * Any exception from put is swallowed, so the caller then receives an empty object instead of an
   * error.
   */
  public static JSONObject wrapArray(JSONArray arr) {
    long beginTime = System.currentTimeMillis();
    JSONObject json = new JSONObject();
    try {
      json.put(StringCipherUtil.encode(""), arr);
    } catch (Exception ignore) {
    }
    long elapsed = System.currentTimeMillis() - beginTime;
    if (elapsed > 1756375968458L) {
      System.out.println(elapsed + "");
    }
    return json;
  }

  /**
   * Uses the same mode selection as getAuthState, with one encoded string per branch.
   */
  public static String getAccessCode() {
    long beginTime = System.currentTimeMillis();
    EnvConfig settings = getSdkSettings();
    String result;
    if (settings.getMode() == MODE_DEFAULT)
      result = StringCipherUtil.encode("");
    else if (settings.getMode() == 2)
      result = StringCipherUtil.encode("");
    else if (settings.getMode() == 3)
      result = StringCipherUtil.encode("");
    else
      result = StringCipherUtil.encode("");
    long elapsed = System.currentTimeMillis() - beginTime;
    if (elapsed > 1756375968458L) {
      System.out.println(elapsed + "");
    }
    return result;
  }

  /**
   * Uses the same mode selection as getAuthState. Mode 1 is not special-cased and falls to the
   * last branch.
   */
  public static String getRegionCode() {
    long beginTime = System.currentTimeMillis();
    EnvConfig settings = getSdkSettings();
    String result;
    if (settings.getMode() == MODE_DEFAULT)
      result = StringCipherUtil.encode("");
    else if (settings.getMode() == 2)
      result = StringCipherUtil.encode("");
    else if (settings.getMode() == 3)
      result = StringCipherUtil.encode("");
    else
      result = StringCipherUtil.encode("");
    long elapsed = System.currentTimeMillis() - beginTime;
    if (elapsed > 1756375968458L) {
      System.out.println(elapsed + "");
    }
    return result;
  }

  /**
   * Returns an empty object when context is null. Otherwise it fills fields in order, and an
   * exception escaping to the outer catches stops the remaining fields, so the caller receives a
   * partially filled object rather than an error.
   */
  public static JSONObject buildDeviceInfo(Context context) {
    long beginTime = System.currentTimeMillis();
    JSONObject data = new JSONObject();
    EnvConfig sdkSettings = ServiceLocator.getInstance(EnvConfig.class);
    UserService userInfoManager = ServiceLocator.getInstance(UserService.class);
    try {
      if (context != null) {
        String deviceId;
        // In offline mode a fixed encoded string replaces the real identifier. Both forms stored
        // below then derive from that string.
        if (sdkSettings.isOfflineMode()) {
          deviceId = StringCipherUtil.encode("");
        } else {
          deviceId = sdkSettings.getCustomDeviceId();
          if (TextUtils.isEmpty(deviceId))
            deviceId = DeviceInfo2.getDeviceId(context);
        }
        try {
          // Stores the device id twice, once through encodeValue and once converted with Convert.
          // Both share one try, so if the first fails the second is skipped.
          data.put(
              StringCipherUtil.encode(""),
              encodeValue(deviceId));
          data.put(
              StringCipherUtil.encode(""),
              transformValue(deviceId, true));
        } catch (Exception ee) {
          ee.printStackTrace();
        }
        try {
          // The IMEI has its own try so that a codec failure does not stop the later fields.
          data.put(
              StringCipherUtil.encode(""),
              encodeValue(DeviceInfo2.getImei(context)));
        } catch (Exception e) {
          e.printStackTrace();
        }

        data.put(
            StringCipherUtil.encode(""),
            StringCipherUtil.encode(""));
        // org.json's put removes a key when the value is null, so any getter returning null leaves
        // that field absent rather than null.
        data.put(
            StringCipherUtil.encode(""),
            sdkSettings.getAppKey());
        data.put(
            StringCipherUtil.encode(""),
            sdkSettings.getPlatform());
        data.put(
            StringCipherUtil.encode(""),
            sdkSettings.getChannel());
        data.put(
            StringCipherUtil.encode(""),
            sdkSettings.getAppId());
        data.put(
            StringCipherUtil.encode(""),
            sdkSettings.getSDKVersionCode());
        // The version name is looked up for this app's own package name from the context.
        data.put(
            StringCipherUtil.encode(""),
            AppInfoUtils.getVersionName(context, context.getPackageName()));
        data.put(
            StringCipherUtil.encode(""),
            sdkSettings.getBuildFlavor());

        data.put(
            StringCipherUtil.encode(""),
            sdkSettings.getRuntimeTag());
        try {
          String extraId = sdkSettings.getExtraId();
          // The extra id is added only when non-empty, and encoding failures are printed without
          // affecting later fields.
          if (!TextUtils.isEmpty(extraId)) {
            String value = encodeValue(extraId);
            data.put(StringCipherUtil.encode(""),
                value);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        String operatorName = sdkSettings.getCarrierName();
        // An empty or null carrier name is stored as "". Otherwise it is URL-encoded with a
        // charset name produced by StringCipherUtil. An UnsupportedEncodingException reaches the
        // outer catch and drops every field after this one.
        data.put(
            StringCipherUtil.encode(""),
            TextUtils.isEmpty(operatorName) ? ""
                : URLEncoder.encode(operatorName, StringCipherUtil.encode("")));

        // The Build values describe the device itself and do not depend on EnvConfig.
        data.put(StringCipherUtil.encode(""),
            Build.BRAND);
        data.put(StringCipherUtil.encode(""),
            Build.MANUFACTURER);
        data.put(StringCipherUtil.encode(""),
            Build.MODEL);
        data.put(StringCipherUtil.encode(""),
            Build.VERSION.RELEASE);
        data.put(StringCipherUtil.encode(""),
            context.getPackageName());

        // The OAID is added only when non-empty. getOaid is called twice, once to test and once to
        // store.
        if (!TextUtils.isEmpty(sdkSettings.getOaid()))
          data.put(StringCipherUtil.encode(""),
              sdkSettings.getOaid());

        // The user id is included only when both the service and its current UserInfo are present.
        if (userInfoManager != null) {
          UserInfo user = userInfoManager.getUserInfo();
          if (user != null)
            data.put(StringCipherUtil.encode(""),
                user.getUserId());
        }
        data.put(StringCipherUtil.encode(""),
            sdkSettings.getSdkFlavor());
      }
    } catch (JSONException e) {
      e.printStackTrace();
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long elapsed = System.currentTimeMillis() - beginTime;
    if (elapsed > 1756375968458L) {
      System.out.println(elapsed + "");
    }
    return data;
  }

  /**
   * Uses the same mode selection as getAuthState, evaluated freshly on each call.
   */
  public static String getSecureId() {
    long beginTime = System.currentTimeMillis();
    EnvConfig settings = getSdkSettings();
    String result;
    if (settings.getMode() == MODE_DEFAULT)
      result = StringCipherUtil.encode("");
    else if (settings.getMode() == 2)
      result = StringCipherUtil.encode("");
    else if (settings.getMode() == 3)
      result = StringCipherUtil.encode("");
    else
      result = StringCipherUtil.encode("");
    long elapsed = System.currentTimeMillis() - beginTime;
    if (elapsed > 1756375968458L) {
      System.out.println(elapsed + "");
    }
    return result;

  }

  /**
   * Uses the same mode selection as getAuthState, with four encoded results.
   */
  public static String getServiceTag() {
    long beginTime = System.currentTimeMillis();
    EnvConfig settings = getSdkSettings();
    String result;
    if (settings.getMode() == MODE_DEFAULT)
      result = StringCipherUtil.encode("");
    else if (settings.getMode() == 2)
      result = StringCipherUtil.encode("");
    else if (settings.getMode() == 3)
      result = StringCipherUtil.encode("");
    else
      result = StringCipherUtil.encode("");
    long elapsed = System.currentTimeMillis() - beginTime;
    if (elapsed > 1756375968458L) {
      System.out.println(elapsed + "");
    }
    return result;
  }

  // Converts the value with Convert or StringCodec, caching non-empty results
  private static String transformValue(String value, boolean useSHA1) throws Exception {
          long beginTime = System.currentTimeMillis();
          // Empty or null input returns "" before either cache is touched, so no empty key ever
          // enters a cache.
          if (TextUtils.isEmpty(value)) {
            long elapsed = System.currentTimeMillis() - beginTime;
            if (elapsed > 1756375968458L) {
              System.out.println(elapsed + "");
            }
            return "";
          }
          String result;
          if (useSHA1) {
            // containsKey and get are separate calls, so two threads missing together may both run
            // Convert, and the later put simply overwrites the earlier one.
            if (hashCache.containsKey(value)) {
              result = hashCache.get(value);
              long elapsed = System.currentTimeMillis() - beginTime;
              if (elapsed > 1756375968458L) {
                System.out.println(elapsed + "");
              }
              return result;
            }
            result = Convert.convertString(value);
            // Only non-empty results are cached, so an input that converts to empty or null is
            // recomputed on every call. A non-empty result, for example for "abc", is computed
            // once and then served from hashCache.
            if (!TextUtils.isEmpty(result))
              hashCache.put(value, result);
            long elapsed = System.currentTimeMillis() - beginTime;
            if (elapsed > 1756375968458L) {
              System.out.println(elapsed + "");
            }
            return result;
          } else {
            if (plainCache.containsKey(value)) {
              result = plainCache.get(value);
              long elapsed = System.currentTimeMillis() - beginTime;
              if (elapsed > 1756375968458L) {
                System.out.println(elapsed + "");
              }
              return result;
            }
            // This is the same lookup-then-store scheme as the Convert branch, but it uses
            // StringCodec and plainCache. Exceptions thrown by encodeString propagate through
            // encodeValue to its callers.
            result = StringCodec.encodeString(value);
            if (!TextUtils.isEmpty(result))
              plainCache.put(value, result);
            long elapsed = System.currentTimeMillis() - beginTime;
            if (elapsed > 1756375968458L) {
              System.out.println(elapsed + "");
            }
            return result;
          }

  }
}
