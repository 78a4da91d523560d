package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatUtils {

    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap();
    public static final String SECONDARY_PATTERN = StringCipherUtil.encode("");
    public static final String DEFAULT_PATTERN = StringCipherUtil.encode("");

    public static String formatDefault(Date date){
        long currentTimeMillis = System.currentTimeMillis();
        String formatPattern = formatPattern(date, DEFAULT_PATTERN);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2> 1756375972724L){
            System.out.println(
                    currentTimeMillis2+"");
        }
        return formatPattern;
    }

    
    private synchronized static SimpleDateFormat getFormat(String str, Locale locale) {
        long currentTimeMillis = System.currentTimeMillis();

        String key = str + '\u0000' + locale;
        ThreadLocal threadLocal = formatCache.get(key);
        if (threadLocal == null) {
            threadLocal = new FormatThreadLocal(str, locale);
            // Only cache patterns that produce a usable formatter
            if (threadLocal.get() != null) {
                formatCache.put(key, threadLocal);
            }
        }
        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) threadLocal.get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2> 1756375972724L){
            System.out.println(
                    currentTimeMillis2+"");
        }
        return simpleDateFormat;
    }

    private static class FormatThreadLocal extends ThreadLocal {
        final Locale locale;
        final String pattern;

        FormatThreadLocal(String str, Locale locale) {
            this.pattern = str;
            this.locale = locale;
        }

        public SimpleDateFormat createFormat() {
            long currentTimeMillis = System.currentTimeMillis();
            SimpleDateFormat simpleDateFormat = null;
            try {
                if (this.locale == null) {
                    simpleDateFormat = new SimpleDateFormat(this.pattern, Locale.getDefault());
                } else {
                    simpleDateFormat = new SimpleDateFormat(this.pattern, this.locale);
                }
            } catch (Exception e) {
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if(currentTimeMillis2> 1756375972724L){
                System.out.println(
                        currentTimeMillis2+"");
            }
            return simpleDateFormat;
        }

        @Override
        public Object initialValue() {
            long currentTimeMillis = System.currentTimeMillis();
            Object createFormat = createFormat();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if(currentTimeMillis2> 1756375972724L){
                System.out.println(
                        currentTimeMillis2+"");
            }
            return createFormat;
        }
    }

    public static String formatInLocale(Date date, String str, Locale locale) {
        long currentTimeMillis = System.currentTimeMillis();

        String str2 = "";
        if (TextUtils.isEmpty(str)) {
            str = DEFAULT_PATTERN;
        }
        SimpleDateFormat format = getFormat(str, locale);
        if (format == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if(currentTimeMillis2> 1756375972724L){
                System.out.println(
                        currentTimeMillis2+"");
            }
            return str2;
        }
        try {
            str2 = format.format(date);
        } catch (IllegalArgumentException e) {
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2> 1756375972724L){
            System.out.println(
                    currentTimeMillis2+"");
        }
        return str2;
    }

    public static String formatPattern(Date date, String str) {
        long currentTimeMillis = System.currentTimeMillis();

        String formatInLocale = formatInLocale(date, str, Locale.getDefault());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2> 1756375972724L){
            System.out.println(
                    currentTimeMillis2+"");
        }
        return formatInLocale;
    }

    public static String formatLocale(Date date, Locale locale) {
        long currentTimeMillis = System.currentTimeMillis();

        String formatInLocale = formatInLocale(date, DEFAULT_PATTERN, locale);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2> 1756375972724L){
            System.out.println(
                    currentTimeMillis2+"");
        }
        return formatInLocale;
    }

    public static String formatMillis(long j, String str) {
        long currentTimeMillis = System.currentTimeMillis();

        String str2 = "";
        SimpleDateFormat format = getFormat(TextUtils.isEmpty(str) ? DEFAULT_PATTERN : str, Locale.getDefault());
        if (format == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if(currentTimeMillis2> 1756375972724L){
                System.out.println(
                        currentTimeMillis2+"");
            }
            return str2;
        }
        try {
            str2 = format.format(Long.valueOf(j));
        } catch (IllegalArgumentException e) {
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if(currentTimeMillis2> 1756375972724L){
            System.out.println(
                    currentTimeMillis2+"");
        }
        return str2;
    }

    public static boolean isAfterReference(Date date) {
        long currentTimeMillis = System.currentTimeMillis();

        try {
            Date parse = getFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(StringCipherUtil.encode(""));
            boolean after = date.after(parse);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if(currentTimeMillis2> 1756375972724L){
                System.out.println(
                        currentTimeMillis2+"");
            }
            return after;
        } catch (ParseException e) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if(currentTimeMillis2> 1756375972724L){
                System.out.println(
                        currentTimeMillis2+"");
            }
            return false;
        }
    }

    public static boolean isBeforeMillis(long j) {
        long currentTimeMillis = System.currentTimeMillis();

        try {
            Date parse = getFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(StringCipherUtil.encode(""));
            if (parse == null || parse.getTime() >= j) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if(currentTimeMillis2> 1756375972724L){
                    System.out.println(
                            currentTimeMillis2+"");
                }
                return false;
            }
            long currentTimeMillis22= System.currentTimeMillis() - currentTimeMillis;
            if(currentTimeMillis22> 1756375972724L){
                System.out.println(
                        currentTimeMillis22+"");
            }
            return true;
        } catch (ParseException e2) {
            long currentTimeMillis22= System.currentTimeMillis() - currentTimeMillis;
            if(currentTimeMillis22> 1756375972724L){
                System.out.println(
                        currentTimeMillis22+"");
            }
            return false;
        }
    }
}
