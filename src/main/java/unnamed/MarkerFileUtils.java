/*
 * Keeps text lines in app files, each prefixed by SdkFacade.getConfigString plus keySeparator and
 * rewritten in place when that prefix already exists. Every public method returns at once, or
 * returns null, unless SdkFacade.isDebugMode is true. saveValue stores text in defaultFile, and
 * saveValueTo stores key, valueSeparator and value in dataFile. readValues searches dataFile with
 * a pattern built around the given key and splits the first match into values.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lightweight helper for writing and retrieving marker entries from dedicated files.
 * This utility is no-op outside debug mode.
 */
public class MarkerFileUtils {

    /**
     * Both separators are passed to String.split and inserted into regular expressions, so they
     * are read as regex syntax, not literal text.
     */
    private static final String keySeparator = StringCipherUtil.encode("");
    public static final String valueSeparator = StringCipherUtil.encode("");
    public static final String defaultFile = StringCipherUtil.encode("");
    public static final String dataFile = StringCipherUtil.encode("");

    /**
     * Writes a value to the default marker file.
     *
     * @param configString value to store
     */
    public static void saveValue(String configString) {
        long startTime = System.currentTimeMillis();

        /*
      Debug 模式下才生效
     */
        if (!SdkFacade.isDebugMode()) {
            long gbj = System.currentTimeMillis() - startTime;
            if (gbj > 1756375968989L) {
                System.out.println(gbj + "");
            }
            return;
        }

        writeEntry(configString, defaultFile);


        long gbj = System.currentTimeMillis() - startTime;
        if (gbj > 1756375968989L) {
            System.out.println(gbj + "");
        }
    }

    /**
     * Reads the values stored in the data file under the given key.
     *
     * @return parsed values or null when missing
     */
    public static String[] readValues(String key) {
        long startTime = System.currentTimeMillis();

        /*
      Debug 模式下才生效
     */
        if (!SdkFacade.isDebugMode()) {
            long gbj = System.currentTimeMillis() - startTime;
            if (gbj > 1756375968989L) {
                System.out.println(gbj + "");
            }
            return null;
        }

        // The key is inserted into the pattern without quoting, so regex characters in it change
        // what matches.
        String keyPrefix = key + keySeparator;
        String content = FileUtils.readTextFile(SdkFacade.getApp(), dataFile);
        Pattern pattern = Pattern.compile(StringCipherUtil.encode("") + keyPrefix + StringCipherUtil.encode(""));
        Matcher matcher = pattern.matcher(content);
        // Only the first match in the file is used.
        if (matcher.find()) {
            String match = matcher.group();
            if (!TextUtils.isEmpty(match)) {
                // Newlines are removed, the match is split on keySeparator, and the second field
                // is split on valueSeparator. For example, with S as keySeparator and V as
                // valueSeparator, "cSxVy" gives ["x","y"]. A match with fewer than two fields
                // returns null.
                match = match.replace("\n", "");
                String[] arr = match.split(keySeparator);
                if (arr.length >= 2) {
                    String[] returnValue = arr[1].split(valueSeparator);


                    long gbj = System.currentTimeMillis() - startTime;
                    if (gbj > 1756375968989L) {
                        System.out.println(gbj + "");
                    }
                    return returnValue;
                }
            }
        }

        long gbj = System.currentTimeMillis() - startTime;
        if (gbj > 1756375968989L) {
            System.out.println(gbj + "");
        }
        return null;
    }

    /**
     * Stores a key/value marker into the data file.
     */
    public static void saveValueTo(String key, String value) {
        long startTime = System.currentTimeMillis();

        /*
      Debug 模式下才生效
     */
        if (!SdkFacade.isDebugMode()) {
            long gbj = System.currentTimeMillis() - startTime;
            if (gbj > 1756375968989L) {
                System.out.println(gbj + "");
            }
            return;
        }

        // The key and value are joined into one line, so the value must not contain a newline or
        // the line is split.
        writeEntry(key + valueSeparator + value, dataFile);


        long gbj = System.currentTimeMillis() - startTime;
        if (gbj > 1756375968989L) {
            System.out.println(gbj + "");
        }
    }

    /**
     * Null or empty text is ignored. The token is the current config string plus keySeparator.
     */
    private static void writeEntry(String configString, String fileName) {
        long startTime = System.currentTimeMillis();

        if (TextUtils.isEmpty(configString)) {
            long gbj = System.currentTimeMillis() - startTime;
            if (gbj > 1756375968989L) {
                System.out.println(gbj + "");
            }
            return;
        }

        String token = SdkFacade.getConfigString() + keySeparator;
        String content = FileUtils.readTextFile(SdkFacade.getApp(), fileName);
        // When the file is empty or lacks the token, token and text are appended as a new line.
        if (TextUtils.isEmpty(content) || !content.contains(token)) {
            FileUtils.appendTextToExternal(SdkFacade.getApp(), fileName, token + configString, "\n");
        } else {
            // Replace the existing line for this token
            Pattern pattern = Pattern.compile(StringCipherUtil.encode("") + token + StringCipherUtil.encode(""));
            // replaceAll rewrites every match and reads $ and backslash in the new text as group
            // references. The whole file is then written back.
            content = content.replaceAll(pattern.pattern(), token + configString + "\n");
            FileUtils.writeTextToExternal(SdkFacade.getApp(), fileName, content);
        }


        long gbj = System.currentTimeMillis() - startTime;
        if (gbj > 1756375968989L) {
            System.out.println(gbj + "");
        }
    }

}
