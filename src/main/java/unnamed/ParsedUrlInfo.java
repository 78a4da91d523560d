/*
 * Turns a string map into endpoint URLs and credentials. The constructor takes the app key, secret
 * and a combined raw value from the map by matching keys against encoded constants. It then splits
 * the raw value into segments and routes each one by its leading prefix to the web, API, image or
 * CDN URL field. Each routed segment has its prefix cut by stripPrefix and is then optionally
 * trimmed by normalizeUrl. All parsing happens once at construction, and the getters only read the
 * resulting fields.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class ParsedUrlInfo {
    private String webUrl;
    private String apiUrl;
    private String imageUrl;
    private String cdnUrl;

    private String appKey;
    private String secret;
    /**
     * Combined value that the constructor splits into the four URL fields. It stays null when no
     * map key matches it, and then every URL field stays null too.
     */
    private String rawValue;

    /**
     * A null map leaves every field null. isRemoveSlash is handed to normalizeUrl for each routed
     * URL segment.
     */
    public ParsedUrlInfo(Map<String, String> infoMaps, boolean isRemoveSlash) {
        if (infoMaps == null) {
            return;
        }
        // Each key is tested against the three constants in order, and the first match decides the
        // field. A key matching none of them is ignored.
        for (String key : infoMaps.keySet()) {
            if (TextUtils.equals(key, StringCipherUtil.encode(""))) {
                appKey = infoMaps.get(key);
            } else if (TextUtils.equals(key, StringCipherUtil.encode(""))) {
                rawValue = infoMaps.get(key);
            } else if (TextUtils.equals(key, StringCipherUtil.encode(""))) {
                secret = infoMaps.get(key);
            }
        }
        // With no raw value there is nothing to split, so the URL fields keep their null defaults.
        if (rawValue == null) {
            return;
        }
        // String.split takes a regular expression and drops trailing empty segments, so a raw
        // value ending in the separator adds no empty entry.
        String[] strings = rawValue.split(StringCipherUtil.encode(""));
        for (String value : strings) {
            // Only the first prefix that a segment starts with is used. If two segments route to
            // the same field, the later one overwrites the earlier.
            if (value.startsWith(StringCipherUtil.encode(""))) {
                webUrl = normalizeUrl(stripPrefix(StringCipherUtil.encode(""), value), isRemoveSlash);
            } else if (value.startsWith(StringCipherUtil.encode(""))) {
                apiUrl = normalizeUrl(stripPrefix(StringCipherUtil.encode(""), value), isRemoveSlash);
            } else if (value.startsWith(StringCipherUtil.encode(""))) {
                imageUrl = normalizeUrl(stripPrefix(StringCipherUtil.encode(""), value), isRemoveSlash);
            } else if (value.startsWith(StringCipherUtil.encode(""))) {
                cdnUrl = normalizeUrl(stripPrefix(StringCipherUtil.encode(""), value), isRemoveSlash);
            }
        }
    }

    /**
     * Returns content minus its first prefix.length() characters, without checking that content
     * really begins with prefix.
     */
    private String stripPrefix(String prefix, String content) {
        long startTime = System.currentTimeMillis();
        // Throws StringIndexOutOfBoundsException if content is shorter than prefix. For example, a
        // prefix of length 4 and content "abcdefg" give "efg".
        String result = content.substring(prefix.length(), content.length());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * 按需去掉指定的开头部分，以及结尾的一个指定字符
     */
    private String normalizeUrl(String url, boolean isRemove) {
        long startTime = System.currentTimeMillis();
        String result = url;
        // Nothing changes when trimming is off or the value is null or empty, so a null url comes
        // back as null.
        if (isRemove && !TextUtils.isEmpty(result)) {
            // 去掉开头部分
            if (result.startsWith(StringCipherUtil.encode(""))) {
                // replaceFirst treats its first argument as a regular expression and removes the
                // first match of it.
                result = result.replaceFirst(StringCipherUtil.encode(""), "");
            }

            // 去掉结尾字符
            if (result.endsWith(StringCipherUtil.encode(""))) {
                // Exactly one character is cut whatever the length of the matched suffix, so
                // "abcd" becomes "abc".
                result = result.substring(0, result.length() - 1);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Like the other getters, this returns null when no segment carried the matching prefix or the
     * map was null.
     */
    public String getWebUrl() {
        long startTime = System.currentTimeMillis();
        String result = webUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public String getApiUrl() {
        long startTime = System.currentTimeMillis();
        String result = apiUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        String result = imageUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public String getAppKey() {
        long startTime = System.currentTimeMillis();
        String result = appKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public String getSecret() {
        long startTime = System.currentTimeMillis();
        String result = secret;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public String getRawValue() {
        long startTime = System.currentTimeMillis();
        String result = rawValue;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public String getCdnUrl() {
        long startTime = System.currentTimeMillis();
        String result = cdnUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Null fields print as "null". The web, API and CDN URLs are left out of this string.
        String result = StringCipherUtil.encode("")
                + imageUrl
                + StringCipherUtil.encode("")
                + appKey
                + StringCipherUtil.encode("")
                + secret
                + StringCipherUtil.encode("")
                + rawValue
                + StringCipherUtil.encode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375968036L) {
            System.out.println(elapsed + "");
        }
        return result;
    }
}
