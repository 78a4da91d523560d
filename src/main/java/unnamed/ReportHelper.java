/*
 * Builds analytics reports about ad positions, network requests and error codes as org.json
 * objects and hands them to a report sender. Each public report method checks its inputs, moves
 * the work off the main thread through runOnBackground, and fills a fresh JSONObject from shared
 * fill helpers plus fields of its own. It then passes the object to the singleton's submitAsync or
 * submit. Both of those wrap the fields in buildPayload, which copies the device and app map made
 * once by buildBaseParams and adds network, city and a timestamp before ReportSenderFactory's
 * sender gets it; submitAsync also forwards matching events to Analytics on the main thread.
 * reportAdEvents adds a filter built from shouldReport, two scene names and the isIgnoredError
 * table, and applyAdConfig copies limit settings from a PositionConfigBean onto an AdPosition.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;
import com.blankj.utilcode.util.JsonUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.base.beans.UserInfo;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All report methods are static and keep no per-call state between calls. The one instance exists
 * to own baseParams and to run submit, submitAsync and buildPayload. Static methods reach it
 * through getInstance, and the private constructor is called only from InstanceHolder.
 */
public class ReportHelper {
    /**
     * Log tag for the debug dumps in reportAdEvents and buildPayload and for one info line in
     * reportAdEvents. It is public and not final, so any code can replace it, and later log calls
     * will then use the new tag.
     */
    public static String reportTag = StringCipherUtil.encode("");
    /**
     * Maps an error code to the message text that isIgnoredError accepts for it. The static block
     * fills it once during class initialization, and no code here writes to it after that. Report
     * threads therefore only read a map that is already complete when they start.
     */
    private static final Map<Integer, String> errorMessages = new HashMap<>();
    /**
     * Device and app fields shared by every payload, built once when the singleton is constructed.
     * buildBaseParams returns an unmodifiable map, and buildPayload copies it into a new
     * JSONObject for each report. Building it reads SdkFacade.getApp(), so the first getInstance
     * call needs the application context to be available already.
     */
    private final Map<String, Object> baseParams = buildBaseParams();

    static {
        // Each value is read by isIgnoredError in one of three ways: empty, so any message is
        // accepted for that code; containing the separator, so it is split into several accepted
        // messages; or a single message that must match exactly. Codes not put here are never
        // treated as ignored.
        errorMessages.put(310001, StringCipherUtil.encode(""));
        errorMessages.put(40021, StringCipherUtil.encode(""));
        errorMessages.put(40006, StringCipherUtil.encode(""));
        errorMessages.put(40004, StringCipherUtil.encode(""));
        errorMessages.put(40003, StringCipherUtil.encode(""));
        errorMessages.put(20001, StringCipherUtil.encode(""));
        errorMessages.put(6000, StringCipherUtil.encode(""));
        errorMessages.put(5004, StringCipherUtil.encode(""));
        errorMessages.put(200, "");
    }

    // A code mapped to an empty value matches any message; otherwise the message
    // must equal the value or one of its separated entries.
    private static boolean isIgnoredError(int errorCode, String errorMessage) {
        long l = System.currentTimeMillis();
        long l2;
        long currentTimeMillis;
        // A code missing from the table skips this whole block and reaches the final return false,
        // whatever the message is.
        if (errorMessages.containsKey(errorCode)) {
            String value = errorMessages.get(errorCode);
            // With an empty stored value the message is never looked at, so a null or empty
            // errorMessage is accepted too.
            if (TextUtils.isEmpty(value)) {
                currentTimeMillis = System.currentTimeMillis();
                l2 = (currentTimeMillis - l);
                if (l2 > 1756375972599L) {
                    l2 = (currentTimeMillis - l);
                    System.out.println(l2 + "");
                    return true;
                }

                return true;
            }
            // String.split reads its argument as a regular expression while contains matches it
            // literally. A separator holding regex metacharacters could therefore pass this test
            // and still split in another way.
            if (value.contains(StringCipherUtil.encode(""))) {
                String[] messages = value.split(StringCipherUtil.encode(""));
                for (String msg : messages) {
                    // The match is exact and case-sensitive, and a null errorMessage never equals
                    // any piece. When no piece matches, the loop ends and control leaves the block
                    // to reach the final return false.
                    if (msg.equals(errorMessage)) {
                        currentTimeMillis = System.currentTimeMillis();
                        l2 = (currentTimeMillis - l);
                        if (l2 > 1756375972599L) {
                            l2 = (currentTimeMillis - l);
                            System.out.println(l2 + "");
                            return true;
                        }

                        return true;
                    }
                }
            } else {
                // A single stored message is compared with equals, so a message with a different
                // case or extra whitespace is not ignored. A null message gives false.
                boolean b = value.equals(errorMessage);
                currentTimeMillis = System.currentTimeMillis();
                l2 = (currentTimeMillis - l);
                if (l2 > 1756375972599L) {
                    l2 = (currentTimeMillis - l);
                    System.out.println(l2 + "");
                    return b;
                }
                return b;
            }
        }
        currentTimeMillis = System.currentTimeMillis();
        l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
            return false;
        }

        return false;
    }

    /**
     * Reports an ad position with a numeric status and an optional message. A null position is
     * only logged as a warning on the calling thread, and nothing is sent. Otherwise the JSON is
     * built and submitted through runOnBackground, so a call from the main thread returns before
     * the report is built.
     */
    public static void reportAdWithMessage(AdPosition position, int statusCode, String statusMessage) {
        long l = System.currentTimeMillis();

        // This check runs before any scheduling, so the warning appears on the caller's thread and
        // no executor task is created.
        if (position == null) {
            long l2, currentTimeMillis;
            LogHelper.logWarn(StringCipherUtil.encode(""),
                    StringCipherUtil.encode(""));

            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l);
                System.out.println(l2 + "");
                return;
            }

            return;
        }

        // The getters run inside the task and not at call time. When the call comes from the main
        // thread, any change made to position before the executor runs the task appears in the
        // report.
        runOnBackground(() -> {
            long l2, currentTimeMillis;
            long l3 = System.currentTimeMillis();
            // Debug log naming the position's caption before the JSON is built, so a later
            // JSONException still leaves a trace of the attempt.
            LogHelper.logDebug(StringCipherUtil.encode(""),
                    StringCipherUtil.encode("") + position.getCaption() + StringCipherUtil.encode(""));
            JSONObject json = new JSONObject();
            try {
                // fillAdFields catches its own JSONException, so a failure there leaves a partial
                // object and does not reach the catch below.
                fillAdFields(position, json);
                json.put(StringCipherUtil.encode(""), position.getBaseTime());
                json.put(StringCipherUtil.encode(""), position.getTimeLimit());
                json.put(StringCipherUtil.encode(""), position.getRemainingCacheTime());
                // The status code is stored as a String here, while reportErrorCode and
                // reportAdEvents put the int as it is.
                json.put(StringCipherUtil.encode(""), String.valueOf(statusCode));
                // A null or empty message leaves its key out, so the receiver sees a missing field
                // and not an empty string.
                if (!TextUtils.isEmpty(statusMessage)) {
                    json.put(StringCipherUtil.encode(""), statusMessage);
                }
                // fillAdCommon runs after every other put, so the extra object on the position is
                // merged into a payload that is already complete.
                fillAdCommon(json, position);
                // submitAsync sits inside the try. A JSONException from any earlier put prints its
                // stack trace and drops the whole report.
                ReportHelper.getInstance().submitAsync(StringCipherUtil.encode(""), json);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l3);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l3);
                System.out.println(l2 + "");
            }
        });

        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }

    }

    /**
     * Sends the fillAdFields set plus base time, time limit and remaining cache time. A null
     * position returns at once without logging and without scheduling. Unlike reportAdWithMessage
     * it writes no status code or message, and it logs nothing before building.
     */
    public static void reportAdImpression(AdPosition position) {
        long l = System.currentTimeMillis();

        if (position == null) {
            long l2, currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l);
                System.out.println(l2 + "");
            }
            return;
        }
        runOnBackground(() -> {
            long l2, currentTimeMillis;
            long l3 = System.currentTimeMillis();
            JSONObject json = new JSONObject();
            try {
                fillAdFields(position, json);
                json.put(StringCipherUtil.encode(""), position.getBaseTime());
                json.put(StringCipherUtil.encode(""), position.getTimeLimit());
                json.put(StringCipherUtil.encode(""), position.getRemainingCacheTime());

                fillAdCommon(json, position);

                // This is reached only when every put before it succeeded; a JSONException skips
                // the submit.
                ReportHelper.getInstance().submitAsync(StringCipherUtil.encode(""), json);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l3);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l3);
                System.out.println(l2 + "");
            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Reports a bare error code and message with no ad position. It goes through sendJson, which
     * calls submit and not submitAsync, so it is never forwarded to Analytics. It is also dropped
     * if buildPayload throws.
     */
    public static void reportErrorCode(int errorCode, String errorMessage) {
        long l = System.currentTimeMillis();

        runOnBackground(() -> {
            long l2, currentTimeMillis;
            long l3 = System.currentTimeMillis();

            JSONObject json = new JSONObject();
            try {
                json.put(StringCipherUtil.encode(""), errorCode);
                json.put(StringCipherUtil.encode(""), errorMessage);
                // The catch below is empty: if either put throws, nothing is sent and nothing is
                // logged.
                sendJson(StringCipherUtil.encode(""), json);
            } catch (JSONException e) {
            }


            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l3);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l3);
                System.out.println(l2 + "");
            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Delegates with a null message, so the message key is never written. A null position still
     * takes reportAdWithMessage's warning path.
     */
    public static void reportAdWithStatus(AdPosition position, int statusCode) {
        long l = System.currentTimeMillis();
        reportAdWithMessage(position, statusCode, null);
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");

        }
    }

    /**
     * Sends four caller strings under fixed keys through submit. org.json's put removes a key when
     * its value is null, so a null argument leaves that field out and does not send a JSON null.
     */
    public static void reportFourStrings(String param1String1, String param1String2, String param1String3, String param1String4) {
        long l = System.currentTimeMillis();

        runOnBackground(() -> {
            long l2, currentTimeMillis;
            long l3 = System.currentTimeMillis();

            JSONObject obj = new JSONObject();
            try {
                obj.put(StringCipherUtil.encode(""), param1String1);
                obj.put(StringCipherUtil.encode(""), param1String2);
                obj.put(StringCipherUtil.encode(""), param1String3);
                obj.put(StringCipherUtil.encode(""), param1String4);
            } catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }

            // The submit sits outside the try, so if a put throws, the fields written before it
            // are still sent.
            ReportHelper.getInstance().submit(StringCipherUtil.encode(""), obj);


            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l3);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l3);
                System.out.println(l2 + "");
            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Copies request and response fields from an ApiResponseState into json. Any JSONException
     * goes to the caller, whose try decides whether the report still goes out. It is shared by
     * reportRequestInfo and reportCacheStats.
     */
    private static void fillRequestFields(ApiResponseState base, JSONObject json) throws JSONException {
        long l = System.currentTimeMillis();
        json.put(StringCipherUtil.encode(""), base.getDetail());
        json.put(StringCipherUtil.encode(""), base.getHost());
        json.put(StringCipherUtil.encode(""), base.getTitle());
        json.put(StringCipherUtil.encode(""), base.getMessage());
        json.put(StringCipherUtil.encode(""), base.getFlags());
        json.put(StringCipherUtil.encode(""), base.getEndpoint());
        // When the body is null or empty, detail and message are written again under the keys used
        // in this branch, and body and language are left out.
        if (TextUtils.isEmpty(base.getBody())) {
            json.put(StringCipherUtil.encode(""), base.getDetail());
            json.put(StringCipherUtil.encode(""), base.getMessage());
        } else {
            json.put(StringCipherUtil.encode(""), base.getBody());
            json.put(StringCipherUtil.encode(""), base.getLanguage());
        }
        json.put(StringCipherUtil.encode(""), base.getDescription());
        json.put(StringCipherUtil.encode(""), base.getStatusText());
        json.put(StringCipherUtil.encode(""), base.getPath());
        // The level written here is also the value reportRequestInfo reads through getLevel to
        // choose its optional fields.
        json.put(StringCipherUtil.encode(""), base.getLevel());
        json.put(StringCipherUtil.encode(""), base.getWeight());
        json.put(StringCipherUtil.encode(""), base.getRatio());

        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");

        }
    }

    /**
     * Reports an ad position with two error codes and two messages. The int code is always
     * written; the String code and both messages only when they are not empty. A null position
     * returns before scheduling, and reportAdStatus calls this with errorMessage2 set to null.
     */
    public static void reportAdFullInfo(AdPosition position, String errorCode, int errorCode2, String errorMessage, String errorMessage2) {
        long l = System.currentTimeMillis();

        if (position == null) {
            long l2, currentTimeMillis;
            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l);
                System.out.println(l2 + "");

            }
            return;
        }
        runOnBackground(() -> {
            long l2, currentTimeMillis;
            long l3 = System.currentTimeMillis();
            JSONObject obj = new JSONObject();
            try {
                fillAdFields(position, obj);
                obj.put(StringCipherUtil.encode(""), errorCode2);
                if (!TextUtils.isEmpty(errorMessage)) {
                    obj.put(StringCipherUtil.encode(""), errorMessage);
                }
                if (!TextUtils.isEmpty(errorCode)) {
                    obj.put(StringCipherUtil.encode(""), errorCode);
                }
                // Optional position fields are left out when they are empty, so the receiver can
                // tell an unset value from an empty one.
                if (!TextUtils.isEmpty(position.getTitle4Value())) {
                    obj.put(StringCipherUtil.encode(""), position.getTitle4Value());
                }
                obj.put(StringCipherUtil.encode(""), position.getTagline3());

                obj.put(StringCipherUtil.encode(""), position.getSortValue());
                obj.put(StringCipherUtil.encode(""), position.getBaseTime());
                obj.put(StringCipherUtil.encode(""), position.getTimeLimit());
                // getWeight returns an object here, and null means no weight, so the key is left
                // out.
                if (position.getWeight() != null) {
                    obj.put(StringCipherUtil.encode(""), position.getWeight());
                }
                // -1.0 is the value meaning no score. For example a score2 of 0.0 is sent, but
                // -1.0 is not.
                if (position.getScore2() != -1.0D) {
                    obj.put(StringCipherUtil.encode(""), position.getScore2());
                }
                if (!TextUtils.isEmpty(errorMessage2)) {
                    obj.put(StringCipherUtil.encode(""), errorMessage2);
                }
                // The result flag and detail come after the optional fields and before
                // fillAdCommon, which runs last.
                obj.put(StringCipherUtil.encode(""), position.getResultFlag());
                obj.put(StringCipherUtil.encode(""), position.getResultDetail());
                fillAdCommon(obj, position);
                ReportHelper.getInstance().submitAsync(StringCipherUtil.encode(""), obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l3);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l3);
                System.out.println(l2 + "");
            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");

        }
    }

    /**
     * Same report as reportAdFullInfo but with no second message, so that key is never written.
     */
    public static void reportAdStatus(AdPosition position, String errorCode, int errorCode2, String errorMessage) {
        long l = System.currentTimeMillis();
        reportAdFullInfo(position, errorCode, errorCode2, errorMessage, null);
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Serializes any payload bean with fastjson, using a property filter made from the payload's
     * own class with no names listed. It turns the text back into an org.json object for
     * submitAsync. The payload must not be null: payload.getClass() runs inside the task and would
     * throw there, on the executor thread for a main-thread call.
     */
    public static void reportPayload(ReportPayload payload) {
        long l = System.currentTimeMillis();
        runOnBackground(() -> {
            long l2, currentTimeMillis;
            long l3 = System.currentTimeMillis();

            String json = JSON.toJSONString(payload,
                    new SimplePropertyPreFilter(payload.getClass()),
                    new SerializerFeature[0]);
            try {
                // fastjson's output is parsed again because submitAsync and buildPayload accept
                // only org.json objects. A parse failure prints its trace and nothing is sent.
                JSONObject obj = new JSONObject(json);
                ReportHelper.getInstance().submitAsync(StringCipherUtil.encode(""), obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l3);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l3);
                System.out.println(l2 + "");
            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Builds the widest ad report from fillAdBasic, fillAdExtras with the duration and many
     * position fields, then fillAdLimits and fillAdCommon. There is no null check, so position
     * must not be null. The status and the two cache times come from the caller and are written as
     * the caller passed them.
     */
    public static void reportAdFullStats(AdPosition position, long status, long cacheStartTime, long cacheEndTime) {
        long l = System.currentTimeMillis();
        runOnBackground(() -> {
            long l2, currentTimeMillis;
            long l3 = System.currentTimeMillis();
            JSONObject obj = new JSONObject();
            try {
                // Unlike the other ad reports this starts from fillAdBasic and not fillAdFields,
                // so fields that exist only in fillAdFields are absent unless written again below.
                fillAdBasic(position, obj);
                fillAdExtras(obj, position, true);

                obj.put(StringCipherUtil.encode(""), position.getSummary4());
                obj.put(StringCipherUtil.encode(""), position.getCaption());
                obj.put(StringCipherUtil.encode(""), position.getTagline2());
                obj.put(StringCipherUtil.encode(""), position.getDescription2());
                obj.put(StringCipherUtil.encode(""), position.getName2());

                obj.put(StringCipherUtil.encode(""), position.getDisplayName2());
                obj.put(StringCipherUtil.encode(""), position.getCode());
                obj.put(StringCipherUtil.encode(""), position.getAdSceneName());
                int pageTotal = position.getPageTotal();
                obj.put(StringCipherUtil.encode(""), pageTotal);
                // When pageTotal is 0, two zeros are written in place of the eCPM and weight2
                // values. For example, a total of 0 sends 0 and 0, and a total of 3 sends the
                // position's real eCPM and weight2.
                if (pageTotal == 0) {

                    obj.put(StringCipherUtil.encode(""), 0);
                    obj.put(StringCipherUtil.encode(""), 0);
                } else {

                    obj.put(StringCipherUtil.encode(""), position.getEcpmValue());
                    obj.put(StringCipherUtil.encode(""), position.getWeight2());
                }
                obj.put(StringCipherUtil.encode(""), position.getAutoStrategyType());


                obj.put(StringCipherUtil.encode(""), position.getModuleNameValue());
                obj.put(StringCipherUtil.encode(""), position.getStgText());
                obj.put(StringCipherUtil.encode(""), position.getSummary3Value());
                obj.put(StringCipherUtil.encode(""), position.getTimeout());
                obj.put(StringCipherUtil.encode(""), status);
                obj.put(StringCipherUtil.encode(""), cacheStartTime);
                obj.put(StringCipherUtil.encode(""), cacheEndTime);
                obj.put(StringCipherUtil.encode(""), position.getCodeName());
                obj.put(StringCipherUtil.encode(""), position.isFinished());
                obj.put(StringCipherUtil.encode(""), position.getMaxCount());

                obj.put(StringCipherUtil.encode(""), position.getTimeLeftValue());
                // -1.0 again means no value for ratio2 and score3, so those keys are left out
                // instead of being sent as -1.
                if (position.getRatio2() != -1.0D) {
                    obj.put(StringCipherUtil.encode(""), position.getRatio2());
                }
                obj.put(StringCipherUtil.encode(""), position.getTagValue());
                obj.put(StringCipherUtil.encode(""), position.getPriorityValue());
                obj.put(StringCipherUtil.encode(""), position.getTitle3Value());
                if (position.getScore3() != -1.0D) {
                    obj.put(StringCipherUtil.encode(""), position.getScore3());
                }
                obj.put(StringCipherUtil.encode(""), position.getCountValue());
                // A createdAt of 0 or less counts as unset and is left out.
                if (position.getCreatedAt() > 0L) {
                    obj.put(StringCipherUtil.encode(""), position.getCreatedAt());
                }
                obj.put(StringCipherUtil.encode(""), position.getSubject2Value());
                if (!TextUtils.isEmpty(position.getDescription())) {
                    obj.put(StringCipherUtil.encode(""), position.getDescription());
                }

                // Lists are sent only when they are non-null and non-empty, so an empty list and a
                // missing list look the same to the receiver.
                if (position.getItems() != null && position.getItems().size() > 0) {
                    obj.put(StringCipherUtil.encode(""), position.getItems());
                }
                if (position.getTags() != null && position.getTags().size() > 0) {
                    obj.put(StringCipherUtil.encode(""), position.getTags());
                }
                if (!TextUtils.isEmpty(position.getExtraInfo())) {
                    obj.put(StringCipherUtil.encode(""), position.getExtraInfo());
                }
                obj.put(StringCipherUtil.encode(""), position.getRequestCount());
                obj.put(StringCipherUtil.encode(""), position.isEnabled3());
                if (!TextUtils.isEmpty(position.getAutoStrategyTypeName())) {
                    obj.put(StringCipherUtil.encode(""), position.getAutoStrategyTypeName());
                }
                if (!TextUtils.isEmpty(position.getTitle2())) {
                    obj.put(StringCipherUtil.encode(""), position.getTitle2());
                }
                // The summary items are put here and again after the third code name, under the
                // key expressions at each site, both times only when non-null.
                if (position.getSummaryItems() != null) {
                    obj.put(StringCipherUtil.encode(""), position.getSummaryItems());
                }
                if (position.getItemsAlt() != null) {
                    obj.put(StringCipherUtil.encode(""), position.getItemsAlt());
                }

                obj.put(StringCipherUtil.encode(""), position.getCodeName3());
                if (position.getSummaryItems() != null) {
                    obj.put(StringCipherUtil.encode(""), position.getSummaryItems());
                }

                // The last update time comes from AdConfigCache and not from the position, so it
                // is read when the task runs.
                obj.put(StringCipherUtil.encode(""), AdConfigCache.getLastUpdateTime());
                // fillAdLimits repeats the description, items and tags puts from above under its
                // own keys and with the same emptiness checks.
                fillAdLimits(obj, position);
                fillAdCommon(obj, position);
                ReportHelper.getInstance().submitAsync(StringCipherUtil.encode(""), obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l3);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l3);
                System.out.println(l2 + "");
            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Adds description, items and tags when each is present and non-empty, and otherwise adds
     * nothing. It throws JSONException to its caller, whose try block then decides whether the
     * report still goes out.
     */
    private static void fillAdLimits(JSONObject json, AdPosition position) throws JSONException {
        long l = System.currentTimeMillis();

        if (!TextUtils.isEmpty(position.getDescription())) {
            json.put(StringCipherUtil.encode(""), position.getDescription());
        }
        if (position.getItems() != null && position.getItems().size() > 0) {
            json.put(StringCipherUtil.encode(""), position.getItems());
        }
        if (position.getTags() != null && position.getTags().size() > 0) {
            json.put(StringCipherUtil.encode(""), position.getTags());
        }

        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Adds category, count3, descriptionValue2, typeName2 with code label, format, scene name 2,
     * optionally the duration, and locale2. includeDuration is true from reportAdFullStats and
     * reportAdResponse and false from reportAdEvents, so event reports never carry the duration.
     */
    private static void fillAdExtras(JSONObject json, AdPosition position, boolean includeDuration) throws JSONException {
        long l = System.currentTimeMillis();

        if (!TextUtils.isEmpty(position.getCategoryValue())) {
            json.put(StringCipherUtil.encode(""), position.getCategoryValue());
        }
        // A negative count3 means no count. For example -1.0 is left out, while 0.0 is written.
        if (position.getCount3() >= 0.0D) {
            json.put(StringCipherUtil.encode(""), position.getCount3());
        }
        json.put(StringCipherUtil.encode(""), position.getDescriptionValue2());
        // The code label is written only together with typeName2, so a label with an empty type
        // name is never sent.
        if (!TextUtils.isEmpty(position.getTypeName2())) {
            json.put(StringCipherUtil.encode(""), position.getTypeName2());
            json.put(StringCipherUtil.encode(""), position.getCodeLabel());
        }
        if (!TextUtils.isEmpty(position.getFormat())) {
            json.put(StringCipherUtil.encode(""), position.getFormat());
        }
        if (!TextUtils.isEmpty(position.getAdSceneName2())) {
            json.put(StringCipherUtil.encode(""), position.getAdSceneName2());
        }
        if (includeDuration) {
            json.put(StringCipherUtil.encode(""), position.getDurationValue());
        }
        json.put(StringCipherUtil.encode(""), position.getLocale2());

        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Fills the common ad fields used by most report methods: fillAdBasic first, then caption,
     * names, codes, scene, eCPM, strategy and state flags, and the optional strings when they are
     * not empty. It catches JSONException itself, so a failed put stops filling partway, and
     * callers still get and usually send the partial object.
     */
    private static void fillAdFields(AdPosition position, JSONObject json) {
        long l = System.currentTimeMillis();
        // fillAdBasic also catches internally, so a failure there does not stop the puts below.
        fillAdBasic(position, json);

        try {
            json.put(StringCipherUtil.encode(""), position.getSummary4());
            json.put(StringCipherUtil.encode(""), position.getCaption());
            json.put(StringCipherUtil.encode(""), position.getSubtitle2());
            json.put(StringCipherUtil.encode(""), position.getTitle4());
            json.put(StringCipherUtil.encode(""), position.getTagline2());
            json.put(StringCipherUtil.encode(""), position.getDescription2());
            json.put(StringCipherUtil.encode(""), position.getName2());
            json.put(StringCipherUtil.encode(""), position.getDisplayName2());
            json.put(StringCipherUtil.encode(""), position.getCode());
            json.put(StringCipherUtil.encode(""), position.getAdSceneName());
            json.put(StringCipherUtil.encode(""), position.isFinished());
            if (!TextUtils.isEmpty(position.getLanguage3())) {
                json.put(StringCipherUtil.encode(""), position.getLanguage3());
            }
            // -1 means no timeout. For example 0 is sent, while -1 leaves the key out.
            long timeout = position.getTimeout();
            if (timeout != -1L) {
                json.put(StringCipherUtil.encode(""), timeout);
            }

            if (!TextUtils.isEmpty(position.getAdPosLabel())) {
                json.put(StringCipherUtil.encode(""), position.getAdPosLabel());
            }
            if (!TextUtils.isEmpty(position.getLocale())) {
                json.put(StringCipherUtil.encode(""), position.getLocale());
            }
            if (!TextUtils.isEmpty(position.getKind())) {
                json.put(StringCipherUtil.encode(""), position.getKind());
            }
            if (!TextUtils.isEmpty(position.getSuffix())) {
                json.put(StringCipherUtil.encode(""), position.getSuffix());
            }
            if (!TextUtils.isEmpty(position.getName())) {
                json.put(StringCipherUtil.encode(""), position.getName());
            }
            if (!TextUtils.isEmpty(position.getTagline())) {
                json.put(StringCipherUtil.encode(""), position.getTagline());
            }
            if (!TextUtils.isEmpty(position.getHeader())) {
                json.put(StringCipherUtil.encode(""), position.getHeader());
            }
            if (!TextUtils.isEmpty(position.getCrowdIdText())) {
                json.put(StringCipherUtil.encode(""), position.getCrowdIdText());
            }
            if (!TextUtils.isEmpty(position.getPath())) {
                json.put(StringCipherUtil.encode(""), position.getPath());
            }
            if (position.getScore() != null) {
                json.put(StringCipherUtil.encode(""), position.getScore());
            }

            // eCPM, weight2 and sort order are written with no check, unlike the many optional
            // strings around them.
            json.put(StringCipherUtil.encode(""), position.getEcpmValue());
            json.put(StringCipherUtil.encode(""), position.getWeight2());
            json.put(StringCipherUtil.encode(""), position.getSortOrder());

            String str2 = position.getUpdatedAt();
            if (!TextUtils.isEmpty(str2)) {
                json.put(StringCipherUtil.encode(""), str2);
            }

            json.put(StringCipherUtil.encode(""), position.getNote3());

            json.put(StringCipherUtil.encode(""), position.getUrl2());
            json.put(StringCipherUtil.encode(""), position.getStgText());
            json.put(StringCipherUtil.encode(""), position.getSummary3Value());

            json.put(StringCipherUtil.encode(""), position.getCodeName());
            json.put(StringCipherUtil.encode(""), position.getAdPosName());
            json.put(StringCipherUtil.encode(""), position.isActive());
            if (!TextUtils.isEmpty(position.getFooter())) {
                json.put(StringCipherUtil.encode(""), position.getFooter());
            }
            // The type code is sent only with a non-empty scene id, so the two always appear
            // together or not at all.
            if (!TextUtils.isEmpty(position.getAdSceneId())) {
                json.put(StringCipherUtil.encode(""), position.getAdPosTypeCode());
                json.put(StringCipherUtil.encode(""), position.getAdSceneId());
            }
            if (!TextUtils.isEmpty(position.getLanguage2())) {
                json.put(StringCipherUtil.encode(""), position.getLanguage2());
            }

            // Likewise the index is written only when displayName is not empty, paired with it.
            if (!TextUtils.isEmpty(position.getDisplayName())) {
                json.put(StringCipherUtil.encode(""), position.getIndex());
                json.put(StringCipherUtil.encode(""), position.getDisplayName());
            }

            // The floor price is read only when AdPositionManager2 reports it enabled and a cached
            // value exists. When disabled, the cached price is not read at all.
            boolean bool = AdPositionManager2.isEnabled();
            json.put(StringCipherUtil.encode(""), position.isVerbose());
            if (bool) {
                Double dd = AdPositionManager2.getCachedFloorPrice();
                if (dd != null) {
                    json.put(StringCipherUtil.encode(""), dd.doubleValue());
                }
            }

            json.put(StringCipherUtil.encode(""), position.isEnabled3());
            if (!TextUtils.isEmpty(position.getAutoStrategyTypeName())) {
                json.put(StringCipherUtil.encode(""), position.getAutoStrategyTypeName());
            }
            if (!TextUtils.isEmpty(position.getTitle2())) {
                json.put(StringCipherUtil.encode(""), position.getTitle2());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");

        }
    }

    /**
     * Like reportAdImpression but adds an extra entry's value and name and the second retry count
     * in place of the remaining cache time. Only position is null-checked. extra must not be null,
     * since getValue and getName are called on it inside the task.
     */
    public static void reportAdWithExtra(AdPosition position, ExtraEntry extra) {
        long l = System.currentTimeMillis();

        if (position == null) {
            long l2, currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l);
                System.out.println(l2 + "");

            }
            return;
        }
        runOnBackground(() -> {
            long l2, currentTimeMillis;
            long l3 = System.currentTimeMillis();
            JSONObject json = new JSONObject();
            try {
                fillAdFields(position, json);
                json.put(StringCipherUtil.encode(""), extra.getValue());
                json.put(StringCipherUtil.encode(""), extra.getName());
                json.put(StringCipherUtil.encode(""), position.getBaseTime());
                json.put(StringCipherUtil.encode(""), position.getTimeLimit());
                json.put(StringCipherUtil.encode(""), position.getRetryCount2());
                fillAdCommon(json, position);
                ReportHelper.getInstance().submitAsync(StringCipherUtil.encode(""), json);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l3);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l3);
                System.out.println(l2 + "");
            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Returns the one ReportHelper from InstanceHolder. The first call loads that class, which
     * constructs the instance and so runs buildBaseParams on the calling thread.
     */
    public static ReportHelper getInstance() {
        long l = System.currentTimeMillis();
        ReportHelper instance = InstanceHolder.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
        return instance;
    }

    /**
     * Sends only fillAdFields plus the position's extra object. Neither helper throws a checked
     * exception, so no try block is needed and the report is always submitted once scheduled.
     */
    public static void reportAdExtra(AdPosition position) {
        long l = System.currentTimeMillis();

        if (position == null) {
            long l2, currentTimeMillis;
            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l);
                System.out.println(l2 + "");
            }
            return;
        }
        runOnBackground(() -> {
            long l2, currentTimeMillis;
            long l3 = System.currentTimeMillis();
            JSONObject json = new JSONObject();
            fillAdFields(position, json);
            fillAdCommon(json, position);
            ReportHelper.getInstance().submitAsync(StringCipherUtil.encode(""), json);


            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l3);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l3);
                System.out.println(l2 + "");
            }
        });

        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Adds strategy type, module name, base time, time limit and stat value to the fillAdFields
     * set. Show data is added only when non-null.
     */
    public static void reportAdStats(AdPosition position) {
        long l = System.currentTimeMillis();

        if (position == null) {
            long l2, currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l);
                System.out.println(l2 + "");
            }
            return;
        }
        runOnBackground(() -> {
            long l2, currentTimeMillis;
            long l3 = System.currentTimeMillis();
            JSONObject json = new JSONObject();
            try {
                fillAdFields(position, json);
                // These four fields are also written by reportAdInfo, reportAdInfoBrief,
                // reportAdRetryStats, reportAdStrategyStats and reportAdRetryInfo, each adding its
                // own fields after them.
                json.put(StringCipherUtil.encode(""), position.getAutoStrategyType());
                json.put(StringCipherUtil.encode(""), position.getModuleNameValue());
                json.put(StringCipherUtil.encode(""), position.getBaseTime());
                json.put(StringCipherUtil.encode(""), position.getTimeLimit());
                json.put(StringCipherUtil.encode(""), position.getStatValue());
                if (position.getShowData() != null) {
                    json.put(StringCipherUtil.encode(""), position.getShowData());
                }
                fillAdCommon(json, position);
                ReportHelper.getInstance().submitAsync(StringCipherUtil.encode(""), json);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l3);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l3);
                System.out.println(l2 + "");
            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Builds the same payload as reportAdExtra, fillAdFields plus fillAdCommon, and submits it
     * under its own event-name expression.
     */
    public static void reportAdSimple(AdPosition position) {
        long l = System.currentTimeMillis();

        if (position == null) {
            long l2, currentTimeMillis;
            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l);
                System.out.println(l2 + "");
            }
            return;
        }
        runOnBackground(() -> {
            long l2, currentTimeMillis;
            long l3 = System.currentTimeMillis();
            JSONObject json = new JSONObject();
            fillAdFields(position, json);
            fillAdCommon(json, position);
            ReportHelper.getInstance().submitAsync(StringCipherUtil.encode(""), json);

            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l3);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l3);
                System.out.println(l2 + "");
            }
        });


        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);

            System.out.println(l2 + "");
        }
    }

    /**
     * Same steps as reportAdExtra: a null check before scheduling, then fillAdFields, fillAdCommon
     * and submitAsync, with its own event-name expression.
     */
    public static void reportAdDetail(AdPosition position) {
        long l = System.currentTimeMillis();

        if (position == null) {
            long l2, currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l);
                System.out.println(l2 + "");
            }
            return;
        }
        runOnBackground(() -> {
            long l2, currentTimeMillis;
            long l3 = System.currentTimeMillis();
            JSONObject json = new JSONObject();
            fillAdFields(position, json);
            fillAdCommon(json, position);
            ReportHelper.getInstance().submitAsync(StringCipherUtil.encode(""), json);
            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l3);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l3);
                System.out.println(l2 + "");
            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Same steps as reportAdExtra, with its own event-name expression for submitAsync.
     */
    public static void reportAdBasic(AdPosition position) {
        long l = System.currentTimeMillis();

        if (position == null) {
            long l2, currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l);
                System.out.println(l2 + "");
            }
            return;
        }
        runOnBackground(() -> {
            long l2, currentTimeMillis;
            long l3 = System.currentTimeMillis();
            JSONObject json = new JSONObject();
            fillAdFields(position, json);
            fillAdCommon(json, position);
            ReportHelper.getInstance().submitAsync(StringCipherUtil.encode(""), json);
            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l3);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l3);
                System.out.println(l2 + "");
            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Merges the position's extra JSON into json through JsonHelper.merge when it is not null.
     * Every ad report calls it after its own fields, except reportAdResponse, which calls
     * fillAdExtras after it.
     */
    private static void fillAdCommon(JSONObject json, AdPosition position) {
        long l = System.currentTimeMillis();

        if (position.getExtra() != null) {
            JsonHelper.merge(position.getExtra(), json);
        }
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Unlike most ad reports, the null check sits inside the task. A main-thread call with a null
     * position still queues an executor task, which then returns without sending.
     */
    public static void reportAdInfo(AdPosition position) {
        long l = System.currentTimeMillis();

        runOnBackground(() -> {
            long l2, currentTimeMillis;
            long l3 = System.currentTimeMillis();
            if (position == null) {
                currentTimeMillis = System.currentTimeMillis();
                l2 = (currentTimeMillis - l3);
                if (l2 > 1756375972599L) {
                    l2 = (currentTimeMillis - l3);
                    System.out.println(l2 + "");
                }
                return;
            }
            JSONObject json = new JSONObject();
            try {
                fillAdFields(position, json);
                json.put(StringCipherUtil.encode(""), position.getAutoStrategyType());
                json.put(StringCipherUtil.encode(""), position.getModuleNameValue());
                json.put(StringCipherUtil.encode(""), position.getBaseTime());
                json.put(StringCipherUtil.encode(""), position.getTimeLimit());
                // Weight and show data are optional, while codeName2 and sequence are always
                // written.
                if (position.getWeight() != null) {
                    json.put(StringCipherUtil.encode(""), position.getWeight());
                }
                json.put(StringCipherUtil.encode(""), position.getCodeName2());
                json.put(StringCipherUtil.encode(""), position.getSequence());
                if (position.getShowData() != null) {
                    json.put(StringCipherUtil.encode(""), position.getShowData());
                }
                fillAdCommon(json, position);
                ReportHelper.getInstance().submitAsync(StringCipherUtil.encode(""), json);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l3);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l3);
                System.out.println(l2 + "");
            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Same fields as reportAdInfo without the show data, and with the null check made before
     * scheduling.
     */
    public static void reportAdInfoBrief(AdPosition position) {
        long l = System.currentTimeMillis();

        if (position == null) {
            long l2, currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l);
                System.out.println(l2 + "");
            }
            return;
        }
        runOnBackground(() -> {
            long l2, currentTimeMillis;
            long l3 = System.currentTimeMillis();
            JSONObject json = new JSONObject();
            try {
                fillAdFields(position, json);
                json.put(StringCipherUtil.encode(""), position.getAutoStrategyType());
                json.put(StringCipherUtil.encode(""), position.getModuleNameValue());
                json.put(StringCipherUtil.encode(""), position.getBaseTime());
                json.put(StringCipherUtil.encode(""), position.getTimeLimit());
                if (position.getWeight() != null) {
                    json.put(StringCipherUtil.encode(""), position.getWeight());
                }
                json.put(StringCipherUtil.encode(""), position.getCodeName2());
                json.put(StringCipherUtil.encode(""), position.getSequence());
                fillAdCommon(json, position);
                ReportHelper.getInstance().submitAsync(StringCipherUtil.encode(""), json);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l3);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l3);
                System.out.println(l2 + "");
            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Adds the common strategy and time fields, the second retry count, and the extra detail when
     * it is not null.
     */
    public static void reportAdRetryStats(AdPosition position) {
        long l = System.currentTimeMillis();

        if (position == null) {
            long l2, currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l);
                System.out.println(l2 + "");
            }
            return;
        }
        runOnBackground(() -> {
            long l2, currentTimeMillis;
            long l3 = System.currentTimeMillis();
            JSONObject json = new JSONObject();
            try {
                fillAdFields(position, json);
                json.put(StringCipherUtil.encode(""), position.getAutoStrategyType());
                json.put(StringCipherUtil.encode(""), position.getModuleNameValue());
                json.put(StringCipherUtil.encode(""), position.getBaseTime());
                json.put(StringCipherUtil.encode(""), position.getTimeLimit());
                json.put(StringCipherUtil.encode(""), position.getRetryCount2());
                if (position.getExtraDetail() != null) {
                    json.put(StringCipherUtil.encode(""), position.getExtraDetail());
                }
                fillAdCommon(json, position);
                ReportHelper.getInstance().submitAsync(StringCipherUtil.encode(""), json);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l3);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l3);
                System.out.println(l2 + "");
            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Adds the common strategy and time fields plus the position's result code.
     */
    public static void reportAdStrategyStats(AdPosition position) {
        long l = System.currentTimeMillis();

        if (position == null) {
            long l2, currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l);
                System.out.println(l2 + "");
            }
            return;
        }
        runOnBackground(() -> {
            long l2, currentTimeMillis;
            long l3 = System.currentTimeMillis();
            JSONObject json = new JSONObject();
            try {
                fillAdFields(position, json);
                json.put(StringCipherUtil.encode(""), position.getAutoStrategyType());
                json.put(StringCipherUtil.encode(""), position.getModuleNameValue());
                json.put(StringCipherUtil.encode(""), position.getBaseTime());
                json.put(StringCipherUtil.encode(""), position.getTimeLimit());
                json.put(StringCipherUtil.encode(""), position.getResultCode());
                fillAdCommon(json, position);
                ReportHelper.getInstance().submitAsync(StringCipherUtil.encode(""), json);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l3);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l3);
                System.out.println(l2 + "");
            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Same as reportAdRetryStats but never writes the extra detail.
     */
    public static void reportAdRetryInfo(AdPosition position) {
        long l = System.currentTimeMillis();

        if (position == null) {
            long l2, currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l);
                System.out.println(l2 + "");
            }
            return;
        }
        runOnBackground(() -> {
            long l2, currentTimeMillis;
            long l3 = System.currentTimeMillis();
            JSONObject json = new JSONObject();
            try {
                fillAdFields(position, json);
                json.put(StringCipherUtil.encode(""), position.getAutoStrategyType());
                json.put(StringCipherUtil.encode(""), position.getModuleNameValue());
                json.put(StringCipherUtil.encode(""), position.getBaseTime());
                json.put(StringCipherUtil.encode(""), position.getTimeLimit());
                json.put(StringCipherUtil.encode(""), position.getRetryCount2());
                fillAdCommon(json, position);
                ReportHelper.getInstance().submitAsync(StringCipherUtil.encode(""), json);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l3);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l3);
                System.out.println(l2 + "");
            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Sends the cache-related times with a caller-given code. As in reportAdInfo, a null position
     * is checked only inside the task, so a task may still be queued.
     */
    public static void reportAdCacheCode(AdPosition position, int code) {
        long l = System.currentTimeMillis();

        runOnBackground(() -> {
            long l2, currentTimeMillis;
            long l3 = System.currentTimeMillis();
            if (position == null) {
                currentTimeMillis = System.currentTimeMillis();
                l2 = (currentTimeMillis - l3);
                if (l2 > 1756375972599L) {
                    l2 = (currentTimeMillis - l3);
                    System.out.println(l2 + "");
                }
                return;
            }
            JSONObject json = new JSONObject();
            try {
                fillAdFields(position, json);
                json.put(StringCipherUtil.encode(""), position.getBaseTime());
                json.put(StringCipherUtil.encode(""), position.getTimeLimit());
                json.put(StringCipherUtil.encode(""), position.getRemainingCacheTime());
                json.put(StringCipherUtil.encode(""), code);
                fillAdCommon(json, position);
                ReportHelper.getInstance().submitAsync(StringCipherUtil.encode(""), json);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l3);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l3);
                System.out.println(l2 + "");
            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Fills the identity and environment fields shared by every ad report: position names and
     * type, crowd tag or its fallback, source and count data, config id, app key, network,
     * timeout, the user's current IP and city, and whether the config came from cache. It catches
     * JSONException itself, so a failure leaves a partial object for the caller.
     */
    private static void fillAdBasic(AdPosition position, JSONObject json) {
        long l = System.currentTimeMillis();

        try {
            json.put(StringCipherUtil.encode(""), position.getAdPosNameValue());
            json.put(StringCipherUtil.encode(""), position.getAdPosTypeHolderValue());
            json.put(StringCipherUtil.encode(""), position.getDisplayTitle());
            String crowdTag2 = position.getCrowdTag();
            // With no crowd tag, the type holder value and subtitle are written in its place. With
            // a tag, the tag and the secondary name are written. Either way the subtitle is also
            // written again below.
            if (TextUtils.isEmpty(crowdTag2)) {
                json.put(StringCipherUtil.encode(""), position.getAdPosTypeHolderValue());
                json.put(StringCipherUtil.encode(""), position.getSubtitle());
            } else {

                json.put(StringCipherUtil.encode(""), crowdTag2);
                json.put(StringCipherUtil.encode(""), position.getSecondaryName());
            }
            json.put(StringCipherUtil.encode(""), position.getSubtitle());
            json.put(StringCipherUtil.encode(""), position.getSourceType());
            json.put(StringCipherUtil.encode(""), position.getCount());
            json.put(StringCipherUtil.encode(""), position.getOffset());
            json.put(StringCipherUtil.encode(""), position.getSummary4Value());
            // The config id and app key come from global singletons, so every ad report carries
            // the values held at send time.
            json.put(StringCipherUtil.encode(""), AdPositionManager2.getInstance().getConfigId());
            json.put(StringCipherUtil.encode(""), SdkFacade.getConfig().getAppKey());
            json.put(StringCipherUtil.encode(""), position.getNetwork());

            if (!TextUtils.isEmpty(position.getSourceTag())) {
                json.put(StringCipherUtil.encode(""), position.getSourceTag());
            }
            if (!TextUtils.isEmpty(position.getSourceTag2())) {
                json.put(StringCipherUtil.encode(""), position.getSourceTag2());
            }
            json.put(StringCipherUtil.encode(""), position.getTimeoutValue());
            json.put(StringCipherUtil.encode(""), position.isFinished());

            if (!TextUtils.isEmpty(position.getLanguage3())) {
                json.put(StringCipherUtil.encode(""), position.getLanguage3());
            }

            // User IP and city are added only when a UserService is registered and it returns user
            // info. Otherwise both keys are absent, and a null IP or city also leaves its key out.
            UserService userService = ModuleRegistry.getInstance(UserService.class);
            if (userService != null) {
                UserInfo userInfo = userService.getUserInfo();
                if (userInfo != null) {
                    String currentIp = userInfo.getCurrentIp();
                    String currentCity = userInfo.getCurrentCity();
                    json.put(StringCipherUtil.encode(""), currentIp);
                    json.put(StringCipherUtil.encode(""), currentCity);
                }
            }
            json.put(StringCipherUtil.encode(""), position.isConfigFromCache());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Builds from fillAdBasic instead of fillAdFields and adds tagline, description, retry count,
     * label, note, the timing fields, code name, locale2 and scene name 2, then fillAdLimits.
     * There is no null check, so position must not be null.
     */
    public static void reportAdDetailExtra(AdPosition position) {
        long l = System.currentTimeMillis();

        runOnBackground(() -> {
            long l2, currentTimeMillis;
            long l3 = System.currentTimeMillis();
            JSONObject json = new JSONObject();
            try {
                fillAdBasic(position, json);
                json.put(StringCipherUtil.encode(""), position.getTagline2());
                json.put(StringCipherUtil.encode(""), position.getDescription2());
                json.put(StringCipherUtil.encode(""), position.getRetryCount());
                // The same label value is put under two key expressions.
                json.put(StringCipherUtil.encode(""), position.getLabel());
                json.put(StringCipherUtil.encode(""), position.getLabel());
                json.put(StringCipherUtil.encode(""), position.getNote());
                json.put(StringCipherUtil.encode(""), position.getBaseTime());
                json.put(StringCipherUtil.encode(""), position.getTimeLimit());
                json.put(StringCipherUtil.encode(""), position.getRemainingCacheTime());
                json.put(StringCipherUtil.encode(""), position.getCodeName());
                json.put(StringCipherUtil.encode(""), position.getLocale2());
                json.put(StringCipherUtil.encode(""), position.getAdSceneName2());
                fillAdLimits(json, position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // fillAdCommon and the submit are outside the try, so a JSONException still sends the
            // fields written before it.
            fillAdCommon(json, position);
            ReportHelper.getInstance().submitAsync(StringCipherUtil.encode(""), json);


            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l3);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l3);
                System.out.println(l2 + "");
            }
        });

        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Same structure as reportAdDetailExtra, but adds scene name, names, display name and code,
     * and drops the note, locale2 and scene name 2. The common merge and the submit again run
     * after the try, so a partial payload is still sent.
     */
    public static void reportAdDetailSummary(AdPosition position) {
        long l = System.currentTimeMillis();

        runOnBackground(() -> {
            long l2, currentTimeMillis;
            long l3 = System.currentTimeMillis();
            JSONObject json = new JSONObject();
            try {
                fillAdBasic(position, json);
                json.put(StringCipherUtil.encode(""), position.getAdSceneName());
                json.put(StringCipherUtil.encode(""), position.getTagline2());
                json.put(StringCipherUtil.encode(""), position.getDescription2());
                json.put(StringCipherUtil.encode(""), position.getName2());
                json.put(StringCipherUtil.encode(""), position.getDisplayName2());
                json.put(StringCipherUtil.encode(""), position.getCode());
                json.put(StringCipherUtil.encode(""), position.getRetryCount());
                json.put(StringCipherUtil.encode(""), position.getLabel());
                json.put(StringCipherUtil.encode(""), position.getBaseTime());
                json.put(StringCipherUtil.encode(""), position.getTimeLimit());
                json.put(StringCipherUtil.encode(""), position.getRemainingCacheTime());
                json.put(StringCipherUtil.encode(""), position.getCodeName());
                fillAdLimits(json, position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            fillAdCommon(json, position);
            ReportHelper.getInstance().submitAsync(StringCipherUtil.encode(""), json);


            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l3);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l3);
                System.out.println(l2 + "");
            }
        });

        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    // Intentionally sends nothing.
    public static void reportAdNoop(AdPosition position) {
        long l = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Reports an ApiResponseState through submit. The optional fields depend on the state's level
     * and attempt count, and the attempt count is always sent at the end.
     */
    public static void reportRequestInfo(ApiResponseState base) {
        long l = System.currentTimeMillis();
        runOnBackground(() -> {
            long l2, currentTimeMillis;
            long l3 = System.currentTimeMillis();
            JSONObject json = new JSONObject();
            try {
                int index = base.getAttempts();
                int count = base.getLevel();
                // includeStatus is true only for level 2, and at level 2 the weight and the
                // attempt-specific block are both left out.
                boolean includeStatus = (count == 2);
                fillRequestFields(base, json);
                json.put(StringCipherUtil.encode(""), base.getStatusCode());
                if (!includeStatus) {
                    json.put(StringCipherUtil.encode(""), base.getWeight());
                }

                // Example: level 1 with 4 attempts writes the weight plus the formatted count,
                // delay, sequence and the non-empty request id and source. Level 1 with 3 attempts
                // writes only the weight. Level 2 with 4 attempts writes neither.
                if (!includeStatus && (index == 2 || index == 4)) {
                    json.put(StringCipherUtil.encode(""), base.formatCode(base.getCount()));
                    if (!TextUtils.isEmpty(base.getRequestId())) {
                        json.put(StringCipherUtil.encode(""), base.getRequestId());
                    }
                    json.put(StringCipherUtil.encode(""), base.getDelay());
                    if (!TextUtils.isEmpty(base.getSource())) {
                        json.put(StringCipherUtil.encode(""), base.getSource());
                    }
                    json.put(StringCipherUtil.encode(""), base.getSequence());
                }
                if (!TextUtils.isEmpty(base.getHeader())) {
                    json.put(StringCipherUtil.encode(""), base.getHeader());
                }
                json.put(StringCipherUtil.encode(""), index);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Sent with submit even after a JSONException, so a partial object still goes out. It
            // is never forwarded to Analytics.
            ReportHelper.getInstance().submit(StringCipherUtil.encode(""), json);


            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l3);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l3);
                System.out.println(l2 + "");
            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Reports cache and retry statistics for a request on top of fillRequestFields. A timeout of 0
     * or less is left out, and a category of 0 or less is sent as -1.
     */
    public static void reportCacheStats(ApiResponseState base) {
        long l = System.currentTimeMillis();

        runOnBackground(() -> {
            long l2, currentTimeMillis;
            long l3 = System.currentTimeMillis();
            JSONObject json = new JSONObject();
            try {
                fillRequestFields(base, json);
                json.put(StringCipherUtil.encode(""), base.isRetryable());
                json.put(StringCipherUtil.encode(""), base.getStatusCode());
                json.put(StringCipherUtil.encode(""), base.getContentType());
                json.put(StringCipherUtil.encode(""), base.getPriority());
                long timeout = base.getTimeout();
                if (timeout > 0L) {
                    json.put(StringCipherUtil.encode(""), timeout);
                }

                json.put(StringCipherUtil.encode(""), base.remainingTime());

                json.put(StringCipherUtil.encode(""), base.getRetries());

                int code = base.getLimit();
                // The limit is passed through the state's own formatCode before it is sent, the
                // same helper reportRequestInfo uses for its count.
                json.put(StringCipherUtil.encode(""), base.formatCode(code));

                int level = base.getCategory();
                // Example: a category of 0 or -5 is sent as -1, and 3 is sent as 3, so every
                // non-positive value becomes one marker.
                json.put(StringCipherUtil.encode(""), (level <= 0) ? -1 : level);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ReportHelper.getInstance().submit(StringCipherUtil.encode(""), json);

            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l3);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l3);
                System.out.println(l2 + "");
            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Sends only detail, host and title from the state through submit. A null value leaves its key
     * out.
     */
    public static void reportSimpleInfo(ApiResponseState base) {
        long l = System.currentTimeMillis();

        runOnBackground(() -> {
            long l2, currentTimeMillis;
            long l3 = System.currentTimeMillis();
            JSONObject json = new JSONObject();
            try {
                json.put(StringCipherUtil.encode(""), base.getDetail());

                json.put(StringCipherUtil.encode(""), base.getHost());
                json.put(StringCipherUtil.encode(""), base.getTitle());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ReportHelper.getInstance().submit(StringCipherUtil.encode(""), json);


            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l3);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l3);

                System.out.println(l2 + "");
            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);

            System.out.println(l2 + "");
        }
    }

    /**
     * Two-string form of reportFourStrings: null values drop their keys, and a partial object is
     * still submitted after a JSONException.
     */
    public static void reportTwoStrings(String param1String1, String param1String2) {
        long l = System.currentTimeMillis();

        runOnBackground(() -> {
            long l2, currentTimeMillis;
            long l3 = System.currentTimeMillis();
            JSONObject obj = new JSONObject();
            try {
                obj.put(StringCipherUtil.encode(""), param1String1);
                obj.put(StringCipherUtil.encode(""), param1String2);
            } catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }

            ReportHelper.getInstance().submit(StringCipherUtil.encode(""), obj);


            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l3);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l3);
                System.out.println(l2 + "");
            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    // Runs the task on the executor when called from the main thread, otherwise inline.
    private static void runOnBackground(Runnable task) {
        long l = System.currentTimeMillis();
        // A caller off the main thread runs the task synchronously, so all JSON building and
        // sending finish before it returns. The nested runOnBackground inside submit and
        // submitAsync likewise runs inline on a thread whose looper is not the main one.
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            TaskExecutor.execute(task);
        } else {
            task.run();
        }
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Private, so the only instance comes from InstanceHolder. Creating it runs the baseParams
     * initializer and therefore buildBaseParams.
     */
    private ReportHelper() {
    }

    /**
     * Sends a short request record: type holder, code name, config id and app key, then the
     * position's extra object. There is no null check, so position must not be null, and the merge
     * and submit run even after a failed put.
     */
    public static void reportAdRequest(AdPosition position) {
        long l = System.currentTimeMillis();

        runOnBackground(() -> {
            long l2, currentTimeMillis;
            long l3 = System.currentTimeMillis();
            JSONObject json = new JSONObject();
            try {
                json.put(StringCipherUtil.encode(""), position.getAdPosTypeHolderValue());
                json.put(StringCipherUtil.encode(""), position.getCodeName());
                json.put(StringCipherUtil.encode(""), AdPositionManager2.getInstance().getConfigId());
                json.put(StringCipherUtil.encode(""), SdkFacade.getConfig().getAppKey());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            fillAdCommon(json, position);
            ReportHelper.getInstance().submitAsync(StringCipherUtil.encode(""), json);


            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l3);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l3);
                System.out.println(l2 + "");
            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Reports a success or failure result with a code sent as a String. A null position returns
     * before scheduling.
     */
    public static void reportAdResult(AdPosition position, boolean success, int code) {
        long l = System.currentTimeMillis();

        if (position == null) {
            long l2, currentTimeMillis;
            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l);
                System.out.println(l2 + "");
            }
            return;
        }

        runOnBackground(() -> {
            long l2, currentTimeMillis;
            long l3 = System.currentTimeMillis();
            JSONObject json = new JSONObject();
            try {
                // The outcome value is chosen by the success flag and stored as a string, not a
                // JSON boolean.
                json.put(StringCipherUtil.encode(""), StringCipherUtil.encode(success ? "" : ""));

                json.put(StringCipherUtil.encode(""), String.valueOf(code));

                json.put(StringCipherUtil.encode(""), position.getSummary4());

                json.put(StringCipherUtil.encode(""), position.getCaption());
                json.put(StringCipherUtil.encode(""), position.getEcpmValue());
                // Name fallback: a non-empty ad position name wins, then a non-empty code name,
                // then an empty string. For example a position with no position name and code name
                // "x" sends "x".
                if (!TextUtils.isEmpty(position.getAdPosName())) {
                    json.put(StringCipherUtil.encode(""), position.getAdPosName());
                } else if (!TextUtils.isEmpty(position.getCodeName())) {
                    json.put(StringCipherUtil.encode(""), position.getCodeName());
                } else {
                    json.put(StringCipherUtil.encode(""), "");
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

            fillAdCommon(json, position);
            ReportHelper.getInstance().submitAsync(StringCipherUtil.encode(""), json);


            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l3);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l3);
                System.out.println(l2 + "");

            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Always goes through MainThreadPoster.postBackground before reportAdEvents, so the event is
     * handled later on the poster's thread and not inline in the caller.
     */
    public static void reportAdEventAsync(AdPosition position, int code, String message) {
        long l = System.currentTimeMillis();
        MainThreadPoster.postBackground(() -> {
            long l3 = System.currentTimeMillis();
            reportAdEvents(position, code, message);
            long currentTimeMillis = System.currentTimeMillis();
            long l2 = (currentTimeMillis - l3);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l3);
                System.out.println(l2 + "");
            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Sends an ad event with a code and message, after filtering. A null position returns at once.
     * Inside the task, a position whose shouldReport is false is only logged in debug mode and
     * never sent. For the two scene names checked below the report is filtered further. Everything
     * else is sent with the event fields, fillAdExtras without duration, and fillAdCommon.
     */
    public static void reportAdEvents(AdPosition position, int code, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (position == null) {
            long l = System.currentTimeMillis();
            long l2 = (l - currentTimeMillis);
            if (l2 > 1756375972599L) {
                l2 = (l - currentTimeMillis);
                System.out.println(l2 + "");
            }
            return;
        }

        runOnBackground(() -> {
            long l3, l4;
            long innerCurrentTime = System.currentTimeMillis();
            // Positions that opt out of reporting still build the full event JSON in debug mode,
            // so it can be inspected in the log, but the method returns without submitting.
            if (!position.shouldReport()) {
                if (SdkFacade.isDebugMode()) {
                    try {
                        JSONObject json = new JSONObject();
                        fillAdFields(position, json);
                        json.put(StringCipherUtil.encode(""), code);
                        json.put(StringCipherUtil.encode(""), message);
                        json.put(StringCipherUtil.encode(""), position.getBaseTime());
                        json.put(StringCipherUtil.encode(""), position.getTimeLimit());
                        json.put(StringCipherUtil.encode(""), position.getRemainingCacheTime());
                        if (position.getRequestTime() > 0L) {
                            json.put(StringCipherUtil.encode(""), position.getRequestTime());
                        }
                        if (position.getResponseTime() > 0L) {
                            json.put(StringCipherUtil.encode(""), position.getResponseTime());
                        }
                        JSONObject logJson = new JSONObject();
                        logJson.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
                        logJson.put(StringCipherUtil.encode(""), json);
                        LogHelper.logDebug(reportTag, JsonUtils.formatJson(logJson.toString()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                l4 = System.currentTimeMillis();
                l3 = (l4 - innerCurrentTime);
                if (l3 > 1756375972599L) {
                    l3 = (l4 - innerCurrentTime);
                    System.out.println(l3 + "");
                }
                return;
            }
            // getAdSceneName is called without a null check, so it must return non-null for
            // positions that reach this point.
            if (position.getAdSceneName().equals(StringCipherUtil.encode(""))
                    || position.getAdSceneName().equals(StringCipherUtil.encode(""))) {
                // For these two scenes, when the strategy text is not the encoded value, the event
                // is sent only if isIgnoredError returns true for this code and message. Any other
                // error is dumped to the debug log and dropped.
                if (!StringCipherUtil.encode("").equals(position.getStgText())) {
                    if (!isIgnoredError(code, message)) {
                        if (SdkFacade.isDebugMode()) {
                            try {
                                JSONObject json = new JSONObject();
                                fillAdFields(position, json);
                                json.put(StringCipherUtil.encode(""), code);
                                json.put(StringCipherUtil.encode(""), message);
                                json.put(StringCipherUtil.encode(""), position.getBaseTime());
                                json.put(StringCipherUtil.encode(""), position.getTimeLimit());
                                json.put(StringCipherUtil.encode(""), position.getRemainingCacheTime());
                                if (position.getRequestTime() > 0L) {
                                    json.put(StringCipherUtil.encode(""), position.getRequestTime());
                                }
                                if (position.getResponseTime() > 0L) {
                                    json.put(StringCipherUtil.encode(""), position.getResponseTime());
                                }
                                JSONObject logJson = new JSONObject();
                                logJson.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
                                logJson.put(StringCipherUtil.encode(""), json);
                                LogHelper.logDebug(reportTag, JsonUtils.formatJson(logJson.toString()));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        l4 = System.currentTimeMillis();
                        l3 = (l4 - innerCurrentTime);
                        if (l3 > 1756375972599L) {
                            l3 = (l4 - innerCurrentTime);
                            System.out.println(l3 + "");
                        }
                        return;
                    }
                } else {
                    // When the strategy text matches, an info line is logged and the event falls
                    // through to be sent with no error-table check.
                    LogHelper.logInfo(reportTag, StringCipherUtil.encode(""));
                }
            }
            // Request and response times are sent only when greater than 0, so an unset time of 0
            // does not appear as a real value.
            JSONObject json = new JSONObject();
            try {
                fillAdFields(position, json);
                json.put(StringCipherUtil.encode(""), code);
                json.put(StringCipherUtil.encode(""), message);
                json.put(StringCipherUtil.encode(""), position.getBaseTime());
                json.put(StringCipherUtil.encode(""), position.getTimeLimit());
                json.put(StringCipherUtil.encode(""), position.getRemainingCacheTime());
                if (position.getRequestTime() > 0L) {
                    json.put(StringCipherUtil.encode(""), position.getRequestTime());
                }
                if (position.getResponseTime() > 0L) {
                    json.put(StringCipherUtil.encode(""), position.getResponseTime());
                }
                if (position.getItemsAlt() != null) {
                    json.put(StringCipherUtil.encode(""), position.getItemsAlt());
                }
                if (!TextUtils.isEmpty(position.getStatusNote())) {
                    json.put(StringCipherUtil.encode(""), position.getStatusNote());
                }
                fillAdExtras(json, position, false);
                fillAdCommon(json, position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The submit runs after the try, so a JSONException still sends whatever was written
            // before it.
            ReportHelper.getInstance().submitAsync(StringCipherUtil.encode(""), json);

            l4 = System.currentTimeMillis();
            l3 = (l4 - innerCurrentTime);
            if (l3 > 1756375972599L) {
                l3 = (l4 - innerCurrentTime);
                System.out.println(l3 + "");
            }
        });


        long l2 = System.currentTimeMillis();
        long l = (l2 - currentTimeMillis);
        if (l > 1756375972599L) {
            l = (l2 - currentTimeMillis);
            System.out.println(l + "");
        }
    }

    /**
     * Reports an ad response with status, bid, timing, device and session data, optionally
     * enriched from the request state. The null check sits inside the task. request may be null,
     * and then its host and detail are left out.
     */
    public static void reportAdResponse(AdPosition position, ApiResponseState request, int statusCode, String statusMessage) {
        long l = System.currentTimeMillis();

        runOnBackground(() -> {
            long l2, currentTimeMillis;
            long l3 = System.currentTimeMillis();
            if (position == null) {
                currentTimeMillis = System.currentTimeMillis();
                l2 = (currentTimeMillis - l3);
                if (l2 > 1756375972599L) {
                    l2 = (currentTimeMillis - l3);
                    System.out.println(l2 + "");
                }
                return;
            }
            JSONObject json = new JSONObject();
            try {
                fillAdFields(position, json);
                json.put(StringCipherUtil.encode(""), statusCode);
                json.put(StringCipherUtil.encode(""), statusMessage);
                if (!TextUtils.isEmpty(position.getTitle4Value())) {
                    json.put(StringCipherUtil.encode(""), position.getTitle4Value());
                }
                json.put(StringCipherUtil.encode(""), position.getTagline3());
                json.put(StringCipherUtil.encode(""), position.getSortValue());
                json.put(StringCipherUtil.encode(""), position.getBaseTime());
                json.put(StringCipherUtil.encode(""), position.getTimeLimit());
                if (position.getWeight() != null) {
                    json.put(StringCipherUtil.encode(""), position.getWeight());
                }
                json.put(StringCipherUtil.encode(""), position.getBidType());
                if (position.getScore2() != -1.0D) {
                    json.put(StringCipherUtil.encode(""), position.getScore2());
                }
                // A load duration of 0 or less is left out.
                long loadDuration = position.getLoadDuration();
                if (loadDuration > 0L) {
                    json.put(StringCipherUtil.encode(""), loadDuration);
                }
                json.put(StringCipherUtil.encode(""), position.getTimeoutValue());
                if (!TextUtils.isEmpty(position.getLanguage3())) {
                    json.put(StringCipherUtil.encode(""), position.getLanguage3());
                }
                if (request != null) {
                    if (!TextUtils.isEmpty(request.getHost())) {
                        json.put(StringCipherUtil.encode(""), request.getHost());
                    }
                    if (request.getDetail() != null) {
                        json.put(StringCipherUtil.encode(""), request.getDetail());
                    }
                }
                json.put(StringCipherUtil.encode(""), position.getResultFlag());
                json.put(StringCipherUtil.encode(""), position.getResultDetail());
                if (position.getExtraDetail() != null) {
                    json.put(StringCipherUtil.encode(""), position.getExtraDetail());
                }
                if (position.getBidInfo() != null) {
                    json.put(StringCipherUtil.encode(""), position.getBidInfo());
                }
                // Device authorization state, full device info built from the app context, and the
                // session id are read fresh for every response report.
                json.put(StringCipherUtil.encode(""), DeviceInfoHelper.getAuthState());
                json.put(StringCipherUtil.encode(""), DeviceInfoHelper.buildDeviceInfo(SdkFacade.getApp()));
                json.put(StringCipherUtil.encode(""), AdConfigCache.getSessionId());
                if (position.getItemsAlt() != null) {
                    json.put(StringCipherUtil.encode(""), position.getItemsAlt());
                }
                json.put(StringCipherUtil.encode(""), position.getRequestSerial());
                // Here fillAdCommon runs before fillAdExtras, the reverse of reportAdFullStats.
                // The extras puts therefore land after the merged extra object.
                fillAdCommon(json, position);
                fillAdExtras(json, position, true);
                // The bid price is added only when summary4 equals the encoded value and the price
                // is above 0. For example a matching summary4 with price 0.0 sends no bid price.
                if (StringCipherUtil.encode("").equals(position.getSummary4()) && position.getBidPrice() > 0.0D) {
                    json.put(StringCipherUtil.encode(""), position.getBidPrice());
                }
                // Status 200 and every other status each go to their own submitAsync event-name
                // expression.
                if (statusCode == 200) {
                    ReportHelper.getInstance().submitAsync(StringCipherUtil.encode(""), json);
                } else {
                    ReportHelper.getInstance().submitAsync(StringCipherUtil.encode(""), json);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l3);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l3);
                System.out.println(l2 + "");
            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Public entry to submit: builds the payload and sends it, with no Analytics forwarding.
     */
    public static void sendJson(String param1String, JSONObject param1JSONObject) {
        long l = System.currentTimeMillis();
        ReportHelper.getInstance().submit(param1String, param1JSONObject);
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Wraps data with buildPayload, sends it, then posts to the main thread to forward the event
     * to Analytics when its name matches one of two encoded names. If buildPayload throws, data
     * keeps its old value, so the raw caller fields are still sent, without base parameters.
     */
    private void postJsonLocal(JSONObject data, final String eventName) {
        long l = System.currentTimeMillis();

        try {
            data = buildPayload(eventName, data);
        } catch (JSONException jSONException) {
        }
        ReportSenderFactory.getSender(SdkFacade.getApp()).send(eventName, data);
        // A lambda can capture only effectively final locals, and data was reassigned above, so it
        // is copied into a final variable for the main-thread task.
        final JSONObject finalData = data;
        MainThreadPoster.postToMain(() -> {

            long l2, currentTimeMillis;
            long l3 = System.currentTimeMillis();

            // eventName must not be null, since equals is called on it.
            if (eventName.equals(StringCipherUtil.encode("")) || eventName.equals(StringCipherUtil.encode(""))) {
                Analytics.getInstance().track(SdkFacade.getApp(), eventName, finalData);
            }

            currentTimeMillis = System.currentTimeMillis();
            l2 = (currentTimeMillis - l3);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l3);
                System.out.println(l2 + "");
            }
        });


        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Builds the sent payload: a fresh copy of baseParams, then network name, user city and a
     * timestamp, then the caller's params through JsonHelper.merge, then the network flag, the
     * network name again and a constant true. In debug mode it logs either the caller params or
     * the full payload.
     */
    private JSONObject buildPayload(String event, JSONObject params) throws JSONException {
        long l = System.currentTimeMillis();

        // The copy keeps the shared unmodifiable baseParams unchanged when the puts below add
        // fields for one report.
        JSONObject allParams = new JSONObject(this.baseParams);
        String network = NetworkTypeHelper.getNetworkName(SdkFacade.getApp());
        allParams.put(StringCipherUtil.encode(""), network);
        UserService userService = ModuleRegistry.getInstance(UserService.class);
        UserInfo userInfo = userService != null ? userService.getUserInfo() : null;
        // Without a registered UserService or user info the city is null, and org.json's put then
        // leaves the city key out.
        String currentCity = (userInfo != null) ? userInfo.getCurrentCity() : null;
        allParams.put(StringCipherUtil.encode(""), currentCity);

        // java.sql.Timestamp.toString gives local time as year-month-day hours:minutes:seconds
        // with a fractional part, so the time is sent as text and not as milliseconds.
        allParams.put(StringCipherUtil.encode(""), (new Timestamp(System.currentTimeMillis())).toString());
        // The caller's params are given first and allParams second. Only allParams is returned, so
        // the caller's fields reach the sender only through this merge.
        JsonHelper.merge(params, allParams);
        // getNetworkName must not return null, since equals is called on the result. These puts
        // come after the merge, so they are written last.
        allParams.put(StringCipherUtil.encode(""),
                network.equals(StringCipherUtil.encode("")));
        allParams.put(StringCipherUtil.encode(""), network);
        allParams.put(StringCipherUtil.encode(""), true);
        if (SdkFacade.isDebugMode()) {
            JSONObject logParams = new JSONObject();
            // Events whose name starts with the encoded prefix log only the caller's fields. All
            // others log the whole merged payload.
            if (event.startsWith(StringCipherUtil.encode(""))) {

                logParams.put(event, params);
            } else {

                logParams.put(event, allParams);
            }
            LogHelper.logDebug(ReportHelper.reportTag, JsonUtils.formatJson(logParams.toString()));
        }


        long currentTimeMillis = System.currentTimeMillis();
        long l3 = (currentTimeMillis - l);
        if (l3 > 1756375972599L) {
            l3 = (currentTimeMillis - l);
            System.out.println(l3 + "");
        }

        return allParams;
    }

    /**
     * Builds, sends and possibly forwards to Analytics through postJsonLocal. A main-thread caller
     * has that work moved to the executor, and other callers run it inline.
     */
    public void submitAsync(String param1String, JSONObject param1JSONObject) {
        long l = System.currentTimeMillis();
        runOnBackground(() -> {
            postJsonLocal(param1JSONObject, param1String);
        });

        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }

    }

    /**
     * Builds and sends through sendReport with no Analytics step. A main-thread caller has it
     * moved to the executor, and other callers run it inline.
     */
    public void submit(String param1String, final JSONObject data) {
        long l = System.currentTimeMillis();
        runOnBackground(() -> sendReport(param1String, data));


        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);

            System.out.println(l2 + "");
        }

    }

    /**
     * Unlike postJsonLocal, a buildPayload failure here is swallowed and nothing at all is sent.
     */
    private void sendReport(String event, JSONObject report) {
        long l = System.currentTimeMillis();
        try {
            JSONObject map = buildPayload(event, report);
            ReportSenderFactory.getSender(SdkFacade.getApp()).send(event, map);
        } catch (JSONException e) {
        }


        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }
    }

    /**
     * Collects device and app fields once: OS release, system identifier, brand, model, version
     * name and code, orientation-adjusted screen size, the SDK config string and several
     * constants. It returns them as an unmodifiable map. Failures reading package info or the
     * window manager are caught, so the map is still built with fewer or fallback values.
     */
    private Map<String, Object> buildBaseParams() {
        long l = System.currentTimeMillis();
        Map<String, Object> map = new HashMap<>();
        map.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));

        map.put(StringCipherUtil.encode(""),
                StringCipherUtil.encode(""));

        String sdkVersion = Build.VERSION.RELEASE;
        // Build.VERSION.RELEASE may be null, and then an encoded fallback is stored under both
        // keys.
        map.put(StringCipherUtil.encode(""), (sdkVersion == null) ? StringCipherUtil.encode("") : sdkVersion);
        map.put(StringCipherUtil.encode(""), (sdkVersion == null) ? StringCipherUtil.encode("") : sdkVersion);

        map.put(StringCipherUtil.encode(""), JsonHelper.getSystemIdentifier());
        map.put(StringCipherUtil.encode(""), JsonHelper.getSystemIdentifier());
        String deviceBrand = Build.BRAND;
        map.put(StringCipherUtil.encode(""), deviceBrand);

        String deviceModel = Build.MODEL;
        // A null or empty model stores an encoded fallback under both keys. Otherwise the model is
        // trimmed, so leading or trailing spaces are not sent.
        if (TextUtils.isEmpty(deviceModel)) {
            map.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            map.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        } else {
            map.put(StringCipherUtil.encode(""), deviceModel.trim());
            map.put(StringCipherUtil.encode(""), deviceModel.trim());
        }

        // If the package lookup throws, the version keys are simply absent from every payload
        // built from this map.
        try {
            PackageInfo packageInfo = SdkFacade.getApp().getPackageManager().getPackageInfo(SdkFacade.getApp().getPackageName(), 0);
            map.put(StringCipherUtil.encode(""), packageInfo.versionName);
            map.put(StringCipherUtil.encode(""), Integer.valueOf(packageInfo.versionCode));
            map.put(StringCipherUtil.encode(""), packageInfo.versionName);
        } catch (Exception exception) {
        }

        // Display metrics give the starting size. Outside the try, this call needs
        // SdkFacade.getApp() to return a usable context.
        DisplayMetrics metrics = SdkFacade.getApp().getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        try {
            WindowManager wm = (WindowManager) SdkFacade.getApp().getSystemService(StringCipherUtil.encode(""));
            Display display = wm.getDefaultDisplay();
            int rotation = display.getRotation();
            // getRealSize exists only from API 17. Below that the metrics size is kept, and on 17
            // and later the real display size replaces it.
            if (Build.VERSION.SDK_INT >= 17) {
                Point realSize = new Point();
                display.getRealSize(realSize);
                screenWidth = realSize.x;
                screenHeight = realSize.y;
            }
            // JsonHelper.resolveWidth and resolveHeight get the rotation with both sizes, so the
            // sent width and height depend on the current orientation and not on the raw pixel
            // order.
            map.put(StringCipherUtil.encode(""), JsonHelper.resolveWidth(rotation, screenWidth, screenHeight));
            map.put(StringCipherUtil.encode(""), JsonHelper.resolveHeight(rotation, screenWidth, screenHeight));
            map.put(StringCipherUtil.encode(""), JsonHelper.resolveWidth(rotation, screenWidth, screenHeight));
            map.put(StringCipherUtil.encode(""), JsonHelper.resolveHeight(rotation, screenWidth, screenHeight));
        } catch (Exception e) {
            // On any failure getting the display, the unrotated metrics size is stored as it is
            // under the same four keys.
            map.put(StringCipherUtil.encode(""), Integer.valueOf(screenWidth));
            map.put(StringCipherUtil.encode(""), Integer.valueOf(screenHeight));
            map.put(StringCipherUtil.encode(""), Integer.valueOf(screenWidth));
            map.put(StringCipherUtil.encode(""), Integer.valueOf(screenHeight));
        }

        map.put(StringCipherUtil.encode(""), SdkFacade.getConfigString());
        map.put(StringCipherUtil.encode(""), Integer.valueOf(31002));
        map.put(StringCipherUtil.encode(""),
                StringCipherUtil.encode(""));
        map.put(StringCipherUtil.encode(""),
                StringCipherUtil.encode(""));
        map.put(StringCipherUtil.encode(""),
                StringCipherUtil.encode(""));

        // Wrapped as unmodifiable, so the single shared map cannot be changed later; buildPayload
        // copies it for each report.
        Map<String, Object> result = Collections.unmodifiableMap(map);

        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);
            System.out.println(l2 + "");
        }

        return result;
    }

    /**
     * Copies limit settings from a position config onto a position. A non-empty limit strategy is
     * stored and sets the show-limit code to 7, and otherwise the code is reset to 0. Non-empty ad
     * id and platform lists replace the position's tag lists. posConfig must not be null.
     */
    public static void applyAdConfig(AdPosition position, PositionConfigBean posConfig) {
        long l = System.currentTimeMillis();

        // The show-limit code is always set, while the tag lists below are set only when the
        // config has entries.
        if (!TextUtils.isEmpty(posConfig.getLimitStg())) {
            LogHelper.logInfo(StringCipherUtil.encode(""),
                    StringCipherUtil.encode("") + posConfig.getLimitStg());
            position.setSecret(posConfig.getLimitStg());
            position.setShowLimitCode(7);
        } else {
            position.setShowLimitCode(0);
        }

        // A null or empty list leaves the position's existing tags unchanged instead of clearing
        // them.
        if (posConfig.getLimitAdId() != null && posConfig.getLimitAdId().size() > 0) {
            if (SdkFacade.isDebugMode()) {
                LogHelper.logInfo(StringCipherUtil.encode(""),
                        StringCipherUtil.encode("") + JSON.toJSONString(posConfig.getLimitAdId()));
            }
            position.setTags2(posConfig.getLimitAdId());
        }

        if (posConfig.getLimitPlatform() != null && posConfig.getLimitPlatform().size() > 0) {
            if (SdkFacade.isDebugMode()) {
                LogHelper.logInfo(StringCipherUtil.encode(""),
                        StringCipherUtil.encode("") + JSON.toJSONString(posConfig.getLimitPlatform()));
            }
            position.setTags(posConfig.getLimitPlatform());
        }

        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);

            System.out.println(l2 + "");
        }
    }

    /**
     * Holder for the singleton. The JVM initializes this class once, on first access, under its
     * class-initialization lock, so concurrent first calls to getInstance get the same object.
     */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first used, which is also when buildBaseParams runs.
         */
        private static final ReportHelper INSTANCE = new ReportHelper();

        private InstanceHolder() {
        }

        public static ReportHelper getInstance() {
            long l = System.currentTimeMillis();
            ReportHelper instance = InstanceHolder.INSTANCE;
            long currentTimeMillis = System.currentTimeMillis();
            long l2 = (currentTimeMillis - l);
            if (l2 > 1756375972599L) {
                l2 = (currentTimeMillis - l);
                System.out.println(l2 + "");
            }
            return instance;
        }
    }

    /**
     * Returns whatever IdGenerator.generateId produces, calling it again on every call. No package
     * or version data is read here.
     */
    public static String getVersionName() {
        long l = System.currentTimeMillis();
        String randomText = IdGenerator.generateId();

        long currentTimeMillis = System.currentTimeMillis();
        long l2 = (currentTimeMillis - l);
        if (l2 > 1756375972599L) {
            l2 = (currentTimeMillis - l);

            System.out.println(l2 + "");
        }

        return randomText;
    }
}
