/*
 * Checks an identifier string of 15 or 18 characters and returns the message constant for the
 * first rule it breaks, or an empty string when every check passes. validateIdNumber drives the
 * flow. It builds a body string from the input, then calls matchesIdPattern and isBirthDateFormat,
 * parses the date, checks the month and day ranges, looks up a region in the table from
 * buildRegionCodes, and finally calls verifyChecksum. Patterns, messages, table entries, codes and
 * weights all come from StringCipherUtil.encode at run time. Each method times itself and prints
 * the elapsed milliseconds only when they pass a fixed constant, and no state is shared between
 * calls.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.regex.Pattern;

public class CardNumberParser {
    public static final String NULL_STRING = null;
    /**
     * Each message is computed once at class load, and validateIdNumber returns these exact
     * fields, so callers can compare its result against them with equals.
     */
    public static final String INVALID_LENGTH = StringCipherUtil.encode("");
    public static final String INVALID_PATTERN = StringCipherUtil.encode("");
    public static final String INVALID_DATE = StringCipherUtil.encode("");
    public static final String INVALID_BIRTH_RANGE = StringCipherUtil.encode("");
    public static final String INVALID_MONTH = StringCipherUtil.encode("");
    public static final String INVALID_DAY = StringCipherUtil.encode("");
    public static final String INVALID_REGION = StringCipherUtil.encode("");
    public static final String INVALID_CHECKSUM = StringCipherUtil.encode("");

    /**
     * A new table is built on every call, so each validation pays for all 35 put calls. Only
     * whether a key maps to a non-null value is used, by the two-character prefix check in
     * validateIdNumber. Hashtable rejects null keys and values, so put throws NullPointerException
     * if encode returns null.
     */
    private static Hashtable<String, String> buildRegionCodes() {
        long startTime = System.currentTimeMillis();
        Hashtable<String, String> regionCodes = new Hashtable<String, String>();
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        regionCodes.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        // The elapsed time is printed only when it exceeds the fixed constant, the same timing
        // pattern used on every return path in this class.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375967864L) {
            System.out.println(elapsed + "");
        }
        return regionCodes;
    }

    /**
     * Compiles the pattern on every call and uses matches(), so the whole string must fit, not
     * just a substring. validateIdNumber passes year, month and day joined by encoded separators.
     */
    public static boolean isBirthDateFormat(String str) {
        long startTime = System.currentTimeMillis();
        if (Pattern.compile(StringCipherUtil.encode("")).matcher(str).matches()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375967864L) {
                System.out.println(elapsed + "");
            }
            return true;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375967864L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
    }

    // Returns an empty string when the number is valid, otherwise the matching error message.
    public static String validateIdNumber(String idNumber) throws ParseException {
        // Checks run in a fixed order and the first failure returns at once: length, pattern, date
        // format, age range, month, day, region, checksum. An input breaking several rules
        // therefore reports only the earliest one. A null argument throws NullPointerException at
        // the length check.
        long startTime = System.currentTimeMillis();
        if (idNumber.length() != 15 && idNumber.length() != 18) {
            String result = INVALID_LENGTH;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375967864L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        String processedId = "";
        // An 18-character input loses its final check character, leaving the 17-character body
        // that verifyChecksum weights. A 15-character input instead gets an encoded segment
        // inserted after its first six characters.
        if (idNumber.length() == 18) {
            processedId = idNumber.substring(0, 17);
        } else if (idNumber.length() == 15) {
            processedId = idNumber.substring(0, 6) + StringCipherUtil.encode("") + idNumber.substring(6, 15);
        }

        if (!matchesIdPattern(processedId)) {
            String result = INVALID_PATTERN;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375967864L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        // Year, month and day are read at fixed offsets. For processedId "12345620010203789", the
        // year is "2001", the month "02" and the day "03".
        String birthYear = processedId.substring(6, 10);
        String birthMonth = processedId.substring(10, 12);
        String birthDay = processedId.substring(12, 14);

        if (!isBirthDateFormat(birthYear + StringCipherUtil.encode("") + birthMonth + StringCipherUtil.encode("") + birthDay)) {
            String result = INVALID_DATE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375967864L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        // The formatter's pattern is encoded, and it parses the same joined year, month and day
        // string that isBirthDateFormat checked.
        GregorianCalendar calendar = new GregorianCalendar();
        SimpleDateFormat sdf = new SimpleDateFormat(StringCipherUtil.encode(""));

        try {
            // Rejects a birth year more than 150 below the current calendar year, or a parsed date
            // later than now, which gives a negative difference. If parsing throws, the exception
            // is printed and the method moves on to the month check instead of returning.
            if (calendar.get(Calendar.YEAR) - Integer.parseInt(birthYear) > 150 ||
                    calendar.getTime().getTime() - sdf.parse(birthYear + StringCipherUtil.encode("") + birthMonth + StringCipherUtil.encode("") + birthDay).getTime() < 0) {
                String result = INVALID_BIRTH_RANGE;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1756375967864L) {
                    System.out.println(elapsed + "");
                }
                return result;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        // The month must be 01 to 12, so both "13" and "00" return the month message.
        if (Integer.parseInt(birthMonth) > 12 || Integer.parseInt(birthMonth) == 0) {
            String result = INVALID_MONTH;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375967864L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        // The day is only bounded to 1 through 31, whatever the month, so a day "31" with month
        // "02" passes this step.
        if (Integer.parseInt(birthDay) > 31 || Integer.parseInt(birthDay) == 0) {
            String result = INVALID_DAY;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375967864L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        // The key is the first two characters of processedId. A key missing from the table gives
        // null and returns the region message.
        if (buildRegionCodes().get(processedId.substring(0, 2)) == null) {
            String result = INVALID_REGION;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375967864L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        // The original is uppercased, so a lowercase final character still equals an uppercase
        // code from the verification table.
        if (!verifyChecksum(processedId, idNumber.toUpperCase())) {
            String result = INVALID_CHECKSUM;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375967864L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375967864L) {
            System.out.println(elapsed + "");
        }
        return "";
    }

    /**
     * Like isBirthDateFormat, compiles its pattern on every call and requires the whole of
     * processedId to match.
     */
    private static boolean matchesIdPattern(String idNumber) {
        long startTime = System.currentTimeMillis();
        if (Pattern.compile(StringCipherUtil.encode("")).matcher(idNumber).matches()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375967864L) {
                System.out.println(elapsed + "");
            }
            return true;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375967864L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
    }

    // Weighted sum of the first 17 digits, modulo 11, selects the expected check character.
    private static boolean verifyChecksum(String idNumber, String originalId) {
        // The calculated string is always built, but it is compared only when the original has 18
        // characters. For a 15-character original the method always returns true.
        long startTime = System.currentTimeMillis();
        // There are eleven codes, one for each possible remainder 0 to 10 of the weighted sum
        // modulo 11.
        String[] verificationCodes = {
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""),
                StringCipherUtil.encode("")
        };

        // There are seventeen weights, one per body position, and each must parse as an integer
        // for the loop below.
        String[] weightingFactors = {
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""),
                StringCipherUtil.encode("")
        };

        int sum = 0;
        // Each of the first 17 characters must be a decimal digit, or Integer.parseInt throws
        // NumberFormatException out of the method. For example, a digit 3 whose weight parses to 7
        // adds 21 to the sum.
        for (int i = 0; i < 17; i++) {
            sum += Integer.parseInt(String.valueOf(idNumber.charAt(i))) *
                    Integer.parseInt(weightingFactors[i]);
        }

        // With non-negative weights the sum is non-negative, so sum % 11 lies in 0 to 10 and
        // indexes the eleven codes. Appending the code to the 17-character body gives the
        // candidate that is compared with the whole original.
        String calculatedId = idNumber + verificationCodes[sum % 11];
        if (originalId.length() == 18 && !calculatedId.equals(originalId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375967864L) {
                System.out.println(elapsed + "");
            }
            return false;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375967864L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
    }
}
