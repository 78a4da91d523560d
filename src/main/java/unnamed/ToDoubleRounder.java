package unnamed;

import static java.lang.Double.MAX_VALUE;
import static java.lang.Double.NEGATIVE_INFINITY;
import static java.lang.Double.POSITIVE_INFINITY;
import static java.lang.Double.isInfinite;
import static java.lang.Math.nextUp;
import static com.google.common.base.Preconditions.checkNotNull;
import static java.lang.Math.nextDown;
import static unnamed.RoundingPreconditions.checkRoundingUnnecessary;

import com.google.common.annotations.GwtIncompatible;

import java.math.RoundingMode;

/**
 * Converts values of type {@code X} to {@code double}, rounding according to a {@link
 * RoundingMode}.
 *
 * @param <X> The numeric type implemented by this rounder
 */
@GwtIncompatible
public abstract class ToDoubleRounder<X extends Number & Comparable<X>> {
  /** Plain conversion to double, without a rounding mode. */
  public abstract double toDouble(X x);

  /**
   * Converts {@code x} to a {@code double}, rounding according to {@code mode}. If {@code x} is
   * precisely representable as a {@code double}, its {@code double} value is returned; otherwise,
   * {@code mode} specifies which of the two nearest representable values should be returned.
   *
   * @param x the {@code X} value to convert to {@code double}
   * @param mode the {@code RoundingMode} to use if {@code x} isn't exactly representable as a
   *     {@code double}
   * @throws ArithmeticException if {@code mode == RoundingMode.UNNECESSARY} and {@code x} is not
   *     exactly representable as a {@code double}.
   */
  public final double roundToDouble(X x, RoundingMode mode) {
    checkNotNull(x, "x");
    checkNotNull(mode, "mode");
    double roundFloor = toDouble(x);

    if (isInfinite(roundFloor)) {
      // x lies beyond the range of finite doubles.
      switch (mode) {
        case DOWN:
        case HALF_EVEN:
        case HALF_DOWN:
        case HALF_UP:
          // With signum(x) as the sign, this gives MAX_VALUE for positive x and -MAX_VALUE for
          // negative x, the finite double nearest to x.
          return signum(x) * MAX_VALUE;
        case FLOOR:
          return (roundFloor == POSITIVE_INFINITY) ? MAX_VALUE : NEGATIVE_INFINITY;
        case CEILING:
          return (roundFloor == POSITIVE_INFINITY) ? POSITIVE_INFINITY : -MAX_VALUE;
        case UP:
          return roundFloor;
        case UNNECESSARY:
          throw new ArithmeticException(x + " cannot be represented precisely as a double");
      }
    }

    // A finite double is converted back with UNNECESSARY, which relies on every finite double
    // being exactly representable as X.
    X roundFloorX = fromDouble(roundFloor, RoundingMode.UNNECESSARY);
    int cmpXToRoundFloor = x.compareTo(roundFloorX);

    switch (mode) {
      case UNNECESSARY:
        checkRoundingUnnecessary(cmpXToRoundFloor == 0);
        return roundFloor;
      case FLOOR:
        return (cmpXToRoundFloor >= 0) ? roundFloor : nextDown(roundFloor);
      case CEILING:
        return (cmpXToRoundFloor <= 0) ? roundFloor : nextUp(roundFloor);
      case DOWN:
        // Toward zero means down for non-negative x and up for negative x; UP below mirrors this.
        if (signum(x) >= 0) {
          return (cmpXToRoundFloor >= 0) ? roundFloor : nextDown(roundFloor);
        } else {
          return (cmpXToRoundFloor <= 0) ? roundFloor : nextUp(roundFloor);
        }
      case UP:
        if (signum(x) >= 0) {
          return (cmpXToRoundFloor <= 0) ? roundFloor : nextUp(roundFloor);
        } else {
          return (cmpXToRoundFloor >= 0) ? roundFloor : nextDown(roundFloor);
        }
      case HALF_EVEN:
      case HALF_DOWN:
      case HALF_UP:
        double roundCeiling;
        X roundCeilingX;
        X deltaToFloorX;
        X deltaToCeilingX;
        // Bracket x between two adjacent doubles roundFloor and roundCeiling.
        if (cmpXToRoundFloor >= 0) {
          // x is at or above roundFloor, so the bracket is roundFloor and the next double up.
          roundCeiling = nextUp(roundFloor);
          // roundFloor is MAX_VALUE here; with no finite ceiling, the nearest finite double is
          // returned.
          if (roundCeiling == POSITIVE_INFINITY) {
            return roundFloor;
          }
          roundCeilingX = fromDouble(roundCeiling, RoundingMode.CEILING);
          // The two min results are compared below as the distances from x to roundFloor and to
          // roundCeiling.
          deltaToFloorX = min(x, roundFloorX);
          deltaToCeilingX = min(roundCeilingX, x);
        } else {
          // x is below roundFloor, so that value becomes the ceiling and the floor moves one
          // double down.
          roundCeiling = roundFloor;
          roundCeilingX = roundFloorX;
          roundFloor = nextDown(roundFloor);
          if (roundFloor == NEGATIVE_INFINITY) {
            return roundCeiling;
          }
          roundFloorX = fromDouble(roundFloor, RoundingMode.FLOOR);
          deltaToFloorX = min(x, roundFloorX);
          deltaToCeilingX = min(roundCeilingX, x);
        }

        /*
         * Negative if x is closer to roundFloor, positive if x is closer to roundCeiling, and
         * zero if x is halfway between them.
         */
        int cmpDeltaToFloorDeltaToCeiling = deltaToFloorX.compareTo(deltaToCeilingX);

        if (cmpDeltaToFloorDeltaToCeiling < 0) {
          return roundFloor;
        } else if (cmpDeltaToFloorDeltaToCeiling > 0) {
          return roundCeiling;
        }
        // Now we know x is exactly halfway between roundFloor and roundCeiling
        switch (mode) {
          case HALF_EVEN:
            // An even last bit of roundFloor selects roundFloor.
            long roundFloorBits = Double.doubleToRawLongBits(roundFloor);
            // Adjacent finite doubles of one sign have raw bit patterns that differ by one, so
            // exactly one is even; e.g. a tie between 1.0 and nextUp(1.0) picks 1.0.
            return ((roundFloorBits & 1L) == 0L) ? roundFloor : roundCeiling;
          case HALF_DOWN:
            // For non-negative x the floor is toward zero; for negative x the ceiling is.
            return (signum(x) >= 0) ? roundFloor : roundCeiling;
          case HALF_UP:
            return (signum(x) >= 0) ? roundCeiling : roundFloor;
        }
        throw new AssertionError("impossible");
    }
    throw new AssertionError("impossible");
  }

  /**
   * Converts a {@code double} value to an {@code X} value.
   *
   * @param d the {@code double} value to convert
   * @param mode the rounding mode in case {@code d} cannot be represented precisely
   * @return {@code d} converted to {@code X} with rounding mode {@code mode}
   */
  public abstract X fromDouble(double d, RoundingMode mode);

  public abstract X min(X x, X y);

  /** Returns the sign of {@code x}. */
  public abstract int signum(X x);
}
