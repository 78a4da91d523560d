/*
 * Creates, batches and parses event records and starts background handlers. createStat fills a new
 * Stat with a fresh id, the event name, its JSON details as text and the current Clock time, and
 * buildStatsJson later folds a list of such records into one JSON object holding an array.
 * parseStringList reads one string from each object of a JSON array, and createHandler gives each
 * caller a Handler on a newly started HandlerThread. Each method times itself and compares the
 * elapsed time with a fixed constant.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final
class StatUtils
{
    /**
     * Same as createHandler with no callback, so messages go to the Handler's own handleMessage.
     */
    @NonNull
    public static
    Handler createDefaultHandler(@NonNull final String threadName) {
        final long currentTimeMillis = System.currentTimeMillis();
        final Handler handler = createHandler(threadName, null);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1756375968333L) {
            System.out.println(n + "");
        }
        return handler;
    }
    
    @Nullable
    public static
    JSONObject buildStatsJson(final List<Stat> list, final long n) {
        final long currentTimeMillis = System.currentTimeMillis();
        final JSONObject jsonObject = new JSONObject();
        final JSONArray jsonArray = new JSONArray();
        try {
            // One batch id and one timestamp serve every entry, so all entries from one call share
            // the same id and are aged against the same now.
            final long now = Clock.now();
            final String nextId = UniqueIdGenerator.INSTANCE.generateId();
            // Each record yields one entry; a record cached at Clock time 1000 and read with now
            // at 4000 gets an age of 3000.
            for (final Stat stat : list) {
                final JSONObject value = new JSONObject();
                value.put(StringCipherUtil.encode(""), stat.eventName);
                value.put(StringCipherUtil.encode(""), stat.sessionId);
                // Empty or null content, as createStat writes for a null JSONObject, becomes an
                // empty object; content that isn't valid JSON throws JSONException here.
                final JSONObject jsonObject2 = TextUtils.isEmpty(stat.content) ? new JSONObject() : new JSONObject(stat.content);
                jsonObject2.put(StringCipherUtil.encode(""), nextId);
                jsonObject2.put(StringCipherUtil.encode(""), n);
                jsonObject2.put(StringCipherUtil.encode(""), stat.sessionId);
                value.put(StringCipherUtil.encode(""), jsonObject2);
                // Age of the cached event relative to the current time.
                value.put(StringCipherUtil.encode(""), now - stat.statCacheTime);
                jsonArray.put(value);
            }
            // The array is attached only after the loop completes, so an exception from any record
            // leaves it out and the check below returns null; an empty list still yields an object
            // with an empty array.
            jsonObject.put(StringCipherUtil.encode(""), jsonArray);
        }
        catch (JSONException ex) {
            logError(StringCipherUtil.encode("") + ex);
        }
        if (!jsonObject.has(StringCipherUtil.encode(""))) {
            final long n2 = System.currentTimeMillis() - currentTimeMillis;
            if (n2 > 1756375968333L) {
                System.out.println(n2 + "");
            }
            return null;
        }
        final long n3 = System.currentTimeMillis() - currentTimeMillis;
        if (n3 > 1756375968333L) {
            System.out.println(n3 + "");
        }
        return jsonObject;
    }
    
    @NonNull
    public static
    Stat createStat(final String eventName, final JSONObject jsonObject) {
        final long currentTimeMillis = System.currentTimeMillis();
        final Stat stat = new Stat();
        // Each stat gets its own id here, which buildStatsJson repeats as the session field at the
        // entry level and inside its details.
        stat.sessionId = UniqueIdGenerator.INSTANCE.generateId();
        stat.eventName = eventName;
        String content;
        if (jsonObject == null) {
            content = "";
        }
        else {
            content = jsonObject.toString();
        }
        stat.content = content;
        stat.statCacheTime = Clock.now();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1756375968333L) {
            System.out.println(n + "");
        }
        return stat;
    }
    
    @NonNull
    public static
    Handler createHandler(@NonNull final String name, @Nullable final Handler.Callback callback) {
        final long currentTimeMillis = System.currentTimeMillis();
        // The thread must be started before getLooper, which waits for the looper to be prepared;
        // the thread is never quit here, so the caller owns its lifetime.
        final HandlerThread handlerThread = new HandlerThread(name);
        handlerThread.start();
        final Handler handler = new Handler(handlerThread.getLooper(), callback);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1756375968333L) {
            System.out.println(n + "");
        }
        return handler;
    }
    
    public static
    void logError(final String message) {
        final long currentTimeMillis = System.currentTimeMillis();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1756375968333L) {
            System.out.println(n + "");
        }
    }
    
    @Nullable
    public static
    List<String> parseStringList(final JSONObject jsonObject) {
        final long currentTimeMillis = System.currentTimeMillis();
        // A null object, a missing array and an empty array all give null rather than an empty
        // list.
        if (jsonObject == null) {
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1756375968333L) {
                System.out.println(n + "");
            }
            return null;
        }
        final JSONArray optJSONArray = jsonObject.optJSONArray(StringCipherUtil.encode(""));
        if (optJSONArray == null || optJSONArray.length() == 0) {
            final long n2 = System.currentTimeMillis() - currentTimeMillis;
            if (n2 > 1756375968333L) {
                System.out.println(n2 + "");
            }
            return null;
        }
        final List<String> list = new ArrayList<>(optJSONArray.length());
        for (int i = 0; i < optJSONArray.length(); ++i) {
            // optString yields an empty string for an element whose field is missing, so the list
            // keeps one entry per array element.
            list.add(optJSONArray.optJSONObject(i).optString(StringCipherUtil.encode("")));
        }
        final long n3 = System.currentTimeMillis() - currentTimeMillis;
        if (n3 > 1756375968333L) {
            System.out.println(n3 + "");
        }
        return list;
    }
}
