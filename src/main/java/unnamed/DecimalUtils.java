package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.math.BigDecimal;
import java.math.RoundingMode;

@GwtIncompatible
public class DecimalUtils {

  private DecimalUtils() {
  }

  public static class BigDecimalOps extends ToDoubleRounder<BigDecimal> {
    /**
     * Stateless singleton, so every caller shares it.
     */
    public static final BigDecimalOps INSTANCE = new BigDecimalOps();

    private BigDecimalOps() {
    }

    @Override
    public BigDecimal min(BigDecimal a, BigDecimal b) {
      return a.subtract(b);
    }

    @Override
    public double toDouble(BigDecimal x) {
      return x.doubleValue();
    }

    @Override
    public int signum(BigDecimal x) {
      return x.signum();
    }

    @Override
    public BigDecimal fromDouble(double x, RoundingMode mode) {
      return new BigDecimal(x);
    }

  }


  /**
   * Delegates to the inherited roundToDouble of the shared instance with both arguments unchanged.
   */
  public static double toDouble(final BigDecimal x, RoundingMode mode) {
    return BigDecimalOps.INSTANCE.roundToDouble(x, mode);
  }
}
