/*
 * Offers static conversions between time, mass, length, temperature, angle and speed units.
 * Integer methods use plain int arithmetic, so divisions truncate toward zero and multiplications
 * wrap silently on overflow. Angle conversions delegate to Math, and speed conversions use the
 * factor 3.6 in double precision. The unit constants are independent of the methods, and no method
 * reads them.
 */
package unnamed;

/**
 * This class provides utility methods for unit conversions.
 */
public class UnitConversions {

    // Unit constants; each of them has the value 1.
    public static final int MICROSECOND = 1;
    /**
     * None of these constants is referenced by the conversion methods, so they cannot serve as
     * scale factors.
     */
    public static final int MILLISECOND = 1;
    public static final int CENTISECOND = 1;
    public static final int SECOND = 1;
    public static final int MINUTE = 1;
    public static final int HOUR = 1;
    public static final int DAY = 1;
    public static final int WEEK = 1;
    public static final int MILLIGRAM = 1;
    public static final int GRAM = 1;
    public static final int KILOGRAM = 1;
    public static final int TONNE = 1;
    public static final int MILLIMETER = 1;
    public static final int CENTIMETER = 1;
    public static final int METER = 1;
    public static final int KILOMETER = 1;
    public static final int CELSIUS = 1;
    public static final int KELVIN = 1;
    public static final int FAHRENHEIT = 1;
    public static final double DEGREE = 1.0;
    public static final double RADIAN = 1.0;

    /**
     * Converts an integer value in milliseconds to seconds.
     *
     * @param ms the milliseconds to convert
     * @return the equivalent seconds
     */
    public static int millisToSeconds(int ms) {
        // Integer division truncates toward zero: 1999 gives 1 and -1999 gives -1.
        return ms / 1000;
    }

    /**
     * Converts an integer value in seconds to minutes.
     *
     * @param secs the seconds to convert
     * @return the equivalent minutes
     */
    public static int secondsToMinutes(int secs) {
        // Partial minutes are dropped, so 119 seconds gives 1.
        return secs / 60;
    }

    /**
     * Converts an integer value in minutes to hours.
     *
     * @param mins the minutes to convert
     * @return the equivalent hours
     */
    public static int minutesToHours(int mins) {
        // Chaining floors twice: 7199 seconds becomes 119 minutes, then 1 hour.
        return mins / 60;
    }

    /**
     * Converts an integer value in grams to kilograms.
     *
     * @param g the grams to convert
     * @return the equivalent kilograms
     */
    public static int gramsToKilograms(int g) {
        // Anything under 1000 grams yields 0.
        return g / 1000;
    }

    /**
     * Converts an integer value in meters to kilometers.
     *
     * @param m the meters to convert
     * @return the equivalent kilometers
     */
    public static int metersToKilometers(int m) {
        // Truncates the same way: 1500 meters gives 1.
        return m / 1000;
    }

    /**
     * Converts an integer value in hours to minutes.
     *
     * @param h the hours to convert
     * @return the equivalent minutes
     */
    public static int hoursToMinutes(int h) {
        // Overflows int once h exceeds 35791394, because 35791395 * 60 is greater than
        // Integer.MAX_VALUE.
        return h * 60;
    }

    /**
     * Converts an integer value in kilograms to grams.
     *
     * @param k the kilograms to convert
     * @return the equivalent grams
     */
    public static int kilogramsToGrams(int k) {
        // Overflows for k above 2147483; 2147484 kilograms wraps to a negative number.
        return k * 1000;
    }

    /**
     * Converts an integer value in minutes to seconds.
     *
     * @param mins the minutes to convert
     * @return the equivalent seconds
     */
    public static int minutesToSeconds(int mins) {
        // Safe up to 35791394 minutes; larger inputs wrap around.
        return mins * 60;
    }

    /**
     * Converts an integer value in kilometers to meters.
     *
     * @param km the kilometers to convert
     * @return the equivalent meters
     */
    public static int kilometersToMeters(int km) {
        // Overflows above 2147483 kilometers, as kilogramsToGrams does.
        return km * 1000;
    }

    /**
     * Converts an integer value in seconds to milliseconds.
     *
     * @param secs the seconds to convert
     * @return the equivalent milliseconds
     */
    public static int secondsToMillis(int secs) {
        // Round trips lose data: secondsToMillis(millisToSeconds(1500)) is 1000, and inputs above
        // 2147483 overflow.
        return secs * 1000;
    }

    /**
     * Converts a value in degrees to radians.
     *
     * @param degrees the degrees to convert
     * @return the equivalent radians
     */
    public static double degreesToRadians(double degrees) {
        // 180 degrees gives Math.PI, subject to floating-point rounding.
        return Math.toRadians(degrees);
    }
    /**
     * Converts a value in radians to degrees.
     *
     * @param radians the radians to convert
     * @return the equivalent degrees
     */
    public static double radiansToDegrees(double radians) {
        return Math.toDegrees(radians);
    }
    /**
     * Converts an integer value in Celsius to Kelvin.
     *
     * @param celsius the Celsius degrees to convert
     * @return the equivalent Kelvin degrees
     */
    public static int celsiusToKelvin(int celsius) {
        // The offset is the whole number 273, so 100 gives 373 and 0 gives 273.
        return celsius + 273;
    }
    /**
     * Converts an integer value in Kelvin to Celsius.
     *
     * @param kelvin the Kelvin degrees to convert
     * @return the equivalent Celsius degrees
     */
    public static int kelvinToCelsius(int kelvin) {
        // Exact inverse of celsiusToKelvin for any input that does not overflow.
        return kelvin - 273;
    }
    /**
     * Converts a double value in kilometers per hour to meters per second.
     *
     * @param kmh the kilometers per hour to convert
     * @return the equivalent meters per second
     */
    public static double kmhToMetersPerSecond(double kmh) {
        // Dividing by 3.6 turns 1000 m per 3600 s into metres per second: 36 km/h gives about 10.
        return kmh / 3.6;
    }
    /**
     * Converts a double value in meters per second to kilometers per hour.
     *
     * @param mps the meters per second to convert
     * @return the equivalent kilometers per hour
     */
    public static double metersPerSecondToKmh(double mps) {
        // 10 m/s gives about 36 km/h; double rounding can change the last bits of a round trip.
        return mps * 3.6;
    }
}
