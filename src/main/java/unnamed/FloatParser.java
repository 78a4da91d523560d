/*
 * Parses a decimal float, with optional sign, fraction and exponent, from a range of a string,
 * returning NaN instead of throwing on malformed or out-of-range input. Digits accumulate into a
 * long mantissa while a decimal exponent tracks the dot and held-back zeros; the value is then
 * scaled by one lookup in the power-of-ten tables. The instance is stateful: position records
 * where parsing stopped and getPosition reports it after each parseFloat call, so concurrent calls
 * on one instance overwrite each other's position.
 */
package unnamed;

public class FloatParser {
    /**
     * Index i holds 10^i for i from 0 to 38, the largest power of ten a float can hold; the
     * negative table mirrors it with 10^-i.
     */
    private static final float[] POSITIVE_POWERS_OF_TEN = new float[]{1.0F, 10.0F, 100.0F, 1000.0F, 10000.0F, 100000.0F, 1000000.0F, 1.0E7F, 1.0E8F, 1.0E9F, 1.0E10F, 1.0E11F, 1.0E12F, 1.0E13F, 1.0E14F, 1.0E15F, 1.0E16F, 1.0E17F, 1.0E18F, 1.0E19F, 1.0E20F, 1.0E21F, 1.0E22F, 1.0E23F, 1.0E24F, 1.0E25F, 1.0E26F, 1.0E27F, 1.0E28F, 1.0E29F, 1.0E30F, 1.0E31F, 1.0E32F, 1.0E33F, 1.0E34F, 1.0E35F, 1.0E36F, 1.0E37F, 1.0E38F};
    private static final float[] NEGATIVE_POWERS_OF_TEN = new float[]{1.0F, 0.1F, 0.01F, 0.001F, 1.0E-4F, 1.0E-5F, 1.0E-6F, 1.0E-7F, 1.0E-8F, 1.0E-9F, 1.0E-10F, 1.0E-11F, 1.0E-12F, 1.0E-13F, 1.0E-14F, 1.0E-15F, 1.0E-16F, 1.0E-17F, 1.0E-18F, 1.0E-19F, 1.0E-20F, 1.0E-21F, 1.0E-22F, 1.0E-23F, 1.0E-24F, 1.0E-25F, 1.0E-26F, 1.0E-27F, 1.0E-28F, 1.0E-29F, 1.0E-30F, 1.0E-31F, 1.0E-32F, 1.0E-33F, 1.0E-34F, 1.0E-35F, 1.0E-36F, 1.0E-37F, 1.0E-38F};
    /**
     * Index just past the last character consumed. It is reset to start on each call.
     */
    private int position = 0;

    public int getPosition() {
        return position;
    }

    /**
     * Reads from start up to but excluding limit and stops at the first character that cannot
     * continue the number, so trailing text is allowed. An empty range returns NaN.
     */
    public float parseFloat(String value, int start, int limit) {
        this.position = start;
        if (start >= limit) {
            return Float.NaN;
        } else {
            boolean negative = false;
            switch(value.charAt(this.position)) {
                case '+':
                    ++this.position;
                    break;
                case '-':
                    negative = true;
                    ++this.position;
            }

            int intStart = this.position;
            long mantissa = 0L;
            int mantissaDigits = 0;
            int exponent = 0;
            int zeroesAfterDot = 0;
            boolean seenDot = false;
            int dotIndex = 0;

            int nonzeroDigit;
            while(true) {
                if (this.position < limit) {
                    nonzeroDigit = value.charAt(this.position);
                    // A zero before any nonzero digit is a leading zero and adds no significance.
                    // A zero after one is held back in exponent, so trailing zeros reach the
                    // mantissa only if another nonzero digit follows.
                    if (nonzeroDigit == 48) {
                        if (mantissaDigits == 0) {
                            ++zeroesAfterDot;
                        } else {
                            ++exponent;
                        }
                    } else if (nonzeroDigit >= 49 && nonzeroDigit <= 57) {
                        mantissaDigits += 1 + exponent;

                        while(exponent > 0) {
                            // 922337203685477580 is Long.MAX_VALUE / 10, so multiplying anything
                            // larger by 10 would overflow. Too many significant digits therefore
                            // yields NaN instead of lost precision.
                            if (mantissa > 922337203685477580L) {
                                return Float.NaN;
                            }

                            mantissa *= 10L;
                            --exponent;
                        }

                        if (mantissa > 922337203685477580L) {
                            return Float.NaN;
                        }

                        mantissa *= 10L;
                        mantissa += (long)(nonzeroDigit - 48);
                        if (mantissa < 0L) {
                            return Float.NaN;
                        }
                    } else {
                        if (nonzeroDigit != 46 || seenDot) {
                            break;
                        }

                        seenDot = true;
                        dotIndex = this.position - intStart;
                    }

                    ++this.position;
                    continue;
                }
                break;
            }

            if (seenDot && this.position == dotIndex + 1) {
                return Float.NaN;
            } else if (mantissaDigits == 0 && zeroesAfterDot == 0) {
                return Float.NaN;
            } else {
                if (mantissaDigits == 0 && zeroesAfterDot != 0) {
                    mantissaDigits = 1;
                }

                if (seenDot) {
                    // Rebuilds the exponent from where the dot sat. "12.5" has mantissa 125,
                    // dotIndex 2 and three digits, giving 2 - 0 - 3 = -1. "0.05" has mantissa 5,
                    // dotIndex 1, two leading zeros and one digit, giving -2. "1.50" becomes 15 ×
                    // 10^-1 because the trailing zero is never counted.
                    exponent = dotIndex - zeroesAfterDot - mantissaDigits;
                }

                if (this.position < limit) {
                    nonzeroDigit = value.charAt(this.position);
                    if (nonzeroDigit == 69 || nonzeroDigit == 101) {
                        ++this.position;
                        if (this.position == limit) {
                            return Float.NaN;
                        }

                        boolean exponentNegative = false;
                        boolean exponentMissingDigits = false;
                        switch(value.charAt(this.position)) {
                            case '+':
                                ++this.position;
                                break;
                            case '-':
                                exponentNegative = true;
                                ++this.position;
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                break;
                            default:
                                // Anything else after the 'e' means no exponent: position steps
                                // back onto the 'e', so "2ex" returns 2 with getPosition at the
                                // 'e'.
                                --this.position;
                                exponentMissingDigits = true;
                        }

                        if (!exponentMissingDigits) {
                            int exponentStart;
                            int exponentValue = 0;
                            for(exponentStart = this.position; this.position < limit && (nonzeroDigit = value.charAt(this.position)) >= 48 && nonzeroDigit <= 57; ++this.position) {
                                if (exponentValue > 922337203685477580L) {
                                    return Float.NaN;
                                }

                                exponentValue *= 10;
                                exponentValue += nonzeroDigit - 48;
                            }

                            if (this.position == exponentStart) {
                                return Float.NaN;
                            }

                            if (exponentNegative) {
                                exponent -= exponentValue;
                            } else {
                                exponent += exponentValue;
                            }
                        }
                    }
                }

                // mantissaDigits becomes the magnitude m with the value in [10^(m-1), 10^m); for
                // example, "12.5" gives 3 - 1 = 2. Values outside that window become NaN rather
                // than zero or infinity.
                mantissaDigits += exponent;
                if (mantissaDigits <= 39 && mantissaDigits >= -44) {
                    float number = (float)mantissa;
                    if (mantissa != 0L) {
                        if (exponent > 0) {
                            number *= POSITIVE_POWERS_OF_TEN[exponent];
                        } else if (exponent < 0) {
                            // Exponents below -38 lie past the table, so 10^-20 is applied in
                            // double first. "1e-45" becomes 1e-20 with exponent -25, then is
                            // multiplied by 10^-25.
                            if (exponent < -38) {
                                number = (float)((double)number * 1.0E-20D);
                                exponent += 20;
                            }

                            number *= NEGATIVE_POWERS_OF_TEN[-exponent];
                        }
                    }

                    // The sign is applied last, so "-0" returns negative zero.
                    return negative ? -number : number;
                } else {
                    return Float.NaN;
                }
            }
        }
    }
}
