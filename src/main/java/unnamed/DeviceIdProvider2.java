/*
 * Finds a device id tied to a caller-given key. getOrCreateId keeps one process-wide cached id: on
 * first use it searches a local text file of key/id lines, and if nothing usable is found it
 * fetches an id from DeviceInfo2 and appends a new line. readIdFromProvider and
 * readIdFromClipboard each read one value shaped as key, separator and id, and return the id only
 * when the key part equals previousKey; neither touches the cache.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceIdProvider2 {
    /**
     * The file name and separator are computed once at class load and shared by every lookup,
     * split and append below.
     */
    private static final String fileName = StringCipherUtil.encode("");
    private static final String delimiter = StringCipherUtil.encode("");//分割符
    /**
     * volatile so that the unlocked null check in getOrCreateId sees a value written inside the
     * lock by another thread.
     */
    private static volatile String cachedId = null;//内存缓存


    public static String getOrCreateId(Context context, String previousKey) {
        long time1 = System.currentTimeMillis();
        // Double-checked locking: only the first caller, or callers racing it, do file work. Once
        // cachedId holds any non-null value, including an empty one, it is never recomputed, so a
        // later call with a different previousKey still gets the first result.
        if (cachedId == null) {
            synchronized (DeviceIdProvider2.class) {
                if (cachedId == null) {
                    // 1. 从本地文件中查找ID
                    String extKey = previousKey + delimiter;
                    String fileContent = FileUtils.readTextFile(context, fileName);
                    String regex = StringCipherUtil.encode("") + extKey + StringCipherUtil.encode("");
                    Pattern p = Pattern.compile(regex);
                    Matcher m = p.matcher(fileContent);
                    // find stops at the first match, so if the file holds several lines for the
                    // same key, the earliest line wins.
                    if (m.find()) {
                        String matchedId = m.group();
                        if (!TextUtils.isEmpty(matchedId)) {
                            matchedId = matchedId.replace("\n", "");
                            // The separator is also used as a regex here; with fewer than two
                            // parts, for example nothing after the separator, cachedId stays null
                            // and the next step runs.
                            String[] split = matchedId.split(delimiter);
                            if (split.length >= 2) {
                                cachedId = split[1];
                            }
                        }
                    }

                    // 2. 如果仍然未找到，获取新ID并保存到本地文件
                    if (TextUtils.isEmpty(cachedId)) {
                        // A null result leaves the cache null, so the next call tries again; an
                        // empty result is cached for this process but not written to the file.
                        cachedId = DeviceInfo2.getGsfId(context);
                        if (!TextUtils.isEmpty(cachedId)) {
                            // Writes one line of key, separator and id plus a newline, the same
                            // shape the lookup above splits.
                            FileUtils.appendTextToExternal(context, fileName, previousKey + delimiter + cachedId, "\n");
                        }
                    }
                }
            }
        }
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1756375968473L) {
            System.out.println((time2 - time1) + "");
        }
        return cachedId;
    }

    /**
     * 从ContentProvider获取设备ID
     */
    public static String readIdFromProvider(Context context, String previousKey) {
        long time1 = System.currentTimeMillis();
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(StringCipherUtil.encode(""));
        // Stays empty when no row comes back, the value has the wrong shape, the key differs, or
        // any exception is caught below.
        String result = "";
        Uri providerUri = Uri.withAppendedPath(uri, "");

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(providerUri, null, null, null, null);
            // Only the first row of the query is read.
            if (cursor != null && cursor.moveToFirst()) {
                // A missing column makes getColumnIndexOrThrow throw, which the catch turns into
                // an empty result.
                int columnIndex = cursor.getColumnIndexOrThrow(StringCipherUtil.encode(""));
                String idKeyString = cursor.getString(columnIndex);
                String[] ids = idKeyString.split(StringCipherUtil.encode(""));
                // Exactly two parts are required: a value holding the separator twice gives three
                // parts and is rejected.
                if (ids != null && ids.length == 2) {
                    String createId = ids[0];
                    String keyId = ids[1];
                    if (!TextUtils.isEmpty(createId) && createId.equals(previousKey)) {
                        result = keyId;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1756375968473L) {
            System.out.println((time2 - time1) + "");
        }
        return result;
    }

    /**
     * 从剪切板获取
     */
    public static String readIdFromClipboard(Context context, String previousKey) {
        long time1 = System.currentTimeMillis();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringCipherUtil.encode(""));
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                // Only the first clip item is read; an item with no text gives null and the method
                // returns an empty string.
                CharSequence clipText = clipData.getItemAt(0).getText();
                if (clipText != null) {
                    String clipString = clipText.toString();
                    String[] ids = clipString.split(StringCipherUtil.encode(""));
                    if (ids != null && ids.length == 2) {
                        String createId = ids[0];
                        if (!TextUtils.isEmpty(createId) && createId.equals(previousKey)) {
                            String keyId = ids[1];
                            long time2 = System.currentTimeMillis();
                            if ((time2 - time1) > 1756375968473L) {
                                System.out.println((time2 - time1) + "");
                            }
                            return keyId;
                        }
                    }
                }
            }
        }
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1756375968473L) {
            System.out.println((time2 - time1) + "");
        }
        return "";
    }
}
