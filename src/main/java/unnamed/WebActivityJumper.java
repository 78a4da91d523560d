/*
 * Handles a jump request given as a JSON string: when its type field matches the expected value
 * and it carries a nested parameter object, the parameters are copied into Intent extras and
 * YGSdkWebActivity is started. Returns true only after startActivity has been called; a mismatch
 * or any exception gives false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yao.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class WebActivityJumper extends JumpHandler {

    @Override
    public boolean openWebPage(Context context, String str) {
        long j = System.currentTimeMillis();
        try {
            // Malformed JSON throws here and ends in the catch block with false.
            JSONObject jSONObject = new JSONObject(str);
            String optString = jSONObject.optString(StringCipherUtil.encode(""));
            JSONObject optJSONObject = jSONObject.optJSONObject(StringCipherUtil.encode(""));
            // Three rejections share one exit: an empty or missing type, a type other than the
            // expected one, or no nested object.
            if (TextUtils.isEmpty(optString) || !optString.equals(StringCipherUtil.encode("")) || optJSONObject == null) {
                long j2 = System.currentTimeMillis() - j;
                if (j2 <= 1756375972630L) {
                    return false;
                }
                System.out.println(j2);
                return false;
            }
            // optInt gives 0 when the key is missing or not numeric.
            int optInt = optJSONObject.optInt(StringCipherUtil.encode(""));
            Intent intent = new Intent();
            intent.putExtra(StringCipherUtil.encode(""), optInt);
            intent.putExtra(StringCipherUtil.encode(""), optJSONObject.optString(StringCipherUtil.encode("")));
            // This value is written under three extras here and again through
            // IntentExtras.putString at the end.
            String optString2 = optJSONObject.optString(StringCipherUtil.encode(""));
            intent.putExtra(StringCipherUtil.encode(""), optString2);
            // optBoolean returns the given default when the key is absent, so some flags default
            // to true and the rest to false.
            intent.putExtra(StringCipherUtil.encode(""), optJSONObject.optBoolean(StringCipherUtil.encode(""), true));
            intent.putExtra(StringCipherUtil.encode(""), optJSONObject.optBoolean(StringCipherUtil.encode(""), false));
            intent.putExtra(StringCipherUtil.encode(""), optJSONObject.optBoolean(StringCipherUtil.encode(""), false));
            intent.putExtra(StringCipherUtil.encode(""), optJSONObject.optString(StringCipherUtil.encode("")));
            intent.putExtra(StringCipherUtil.encode(""), optJSONObject.optBoolean(StringCipherUtil.encode(""), false));
            intent.putExtra(StringCipherUtil.encode(""), optJSONObject.optBoolean(StringCipherUtil.encode(""), false));
            intent.putExtra(StringCipherUtil.encode(""), optJSONObject.optBoolean(StringCipherUtil.encode(""), false));
            intent.putExtra(StringCipherUtil.encode(""), optJSONObject.optBoolean(StringCipherUtil.encode(""), true));
            intent.putExtra(StringCipherUtil.encode(""), optJSONObject.optString(StringCipherUtil.encode("")));
            intent.putExtra(StringCipherUtil.encode(""), optJSONObject.optBoolean(StringCipherUtil.encode(""), false));
            intent.putExtra(StringCipherUtil.encode(""), optJSONObject.optString(StringCipherUtil.encode("")));
            intent.putExtra(StringCipherUtil.encode(""), optJSONObject.optString(StringCipherUtil.encode("")));
            intent.putExtra(StringCipherUtil.encode(""), optJSONObject.optString(StringCipherUtil.encode("")));
            intent.putExtra(StringCipherUtil.encode(""), optJSONObject.optString(StringCipherUtil.encode("")));
            intent.putExtra(StringCipherUtil.encode(""), optJSONObject.optString(StringCipherUtil.encode("")));
            intent.putExtra(StringCipherUtil.encode(""), optJSONObject.optString(StringCipherUtil.encode("")));
            intent.putExtra(StringCipherUtil.encode(""), optJSONObject.optBoolean(StringCipherUtil.encode(""), true));
            intent.putExtra(StringCipherUtil.encode(""), optJSONObject.optBoolean(StringCipherUtil.encode(""), true));
            String optString3 = optJSONObject.optString(StringCipherUtil.encode(""));
            String optString4 = optJSONObject.optString(StringCipherUtil.encode(""));
            intent.putExtra(StringCipherUtil.encode(""), optString3);
            intent.putExtra(StringCipherUtil.encode(""), optString4);
            intent.putExtra(StringCipherUtil.encode(""), optString2);
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets startActivity work when
            // context is not an Activity.
            intent.setFlags(268435456);
            // Without a default, optBoolean gives false for a missing key.
            intent.putExtra(StringCipherUtil.encode(""), optJSONObject.optBoolean(StringCipherUtil.encode("")));
            // Intent extras keep the last value put for a key, so any key these two helpers write
            // replaces one set above.
            IntentExtras.putAll(intent, optJSONObject);
            IntentExtras.putString(intent, StringCipherUtil.encode(""), optString2);
            intent.setClass(context, YGSdkWebActivity.class);
            context.startActivity(intent);
            long j3 = System.currentTimeMillis() - j;
            if (j3 <= 1756375972630L) {
                return true;
            }
            System.out.println(j3);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            long j4 = System.currentTimeMillis() - j;
            if (j4 <= 1756375972630L) {
                return false;
            }
            System.out.println(j4);
            return false;
        }
    }
}
