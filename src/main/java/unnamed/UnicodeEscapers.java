package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.HashMap;
import java.util.Map;
import com.google.common.base.Preconditions;

/**
 * Static factories and helpers for {@link Escaper} instances.
 */
@Beta
@GwtCompatible
public final class UnicodeEscapers {
    /** An {@code Escaper} that matches none of the input and returns it unchanged. */
    private static final Escaper IDENTITY =
            new ArrayEscaper() {

                @Override
                public String escape(String string) {
                    return Preconditions.checkNotNull(string);
                }

                @Override
                public char[] escapeChar(char c) {
                    return null;
                }
            };

    private UnicodeEscapers() {}

    /**
     * Returns the given escaper as a {@link CodePointEscaper}. A {@code CodePointEscaper} is
     * returned as is; an {@link ArrayEscaper} is wrapped so that supplementary code points are
     * escaped surrogate by surrogate.
     *
     * @param escaper An {@link Escaper} instance
     * @return A {@code CodePointEscaper} with the same escaping behavior as the supplied escaper
     * @throws IllegalArgumentException if the escaper is of any other type
     */
    public static CodePointEscaper asCodePointEscaper(final Escaper escaper) {
        Preconditions.checkNotNull(escaper);
        if (escaper instanceof CodePointEscaper) {
            return (CodePointEscaper) escaper;
        } else if (escaper instanceof ArrayEscaper) {
            return createCodePointEscaper((ArrayEscaper) escaper);
        } else {
            throw new IllegalArgumentException("Cannot create a UnicodeEscaper from: " + escaper.getClass().getName());
        }
    }

    /**
     * Returns a {@link String} built from the possibly-null array of chars, or {@code null} if
     * {@code chars} is {@code null}.
     */
    private static String charsToString(char[] chars) {
        return chars == null ? null : new String(chars);
    }

    /** Helper method to escape a single char using an {@code ArrayEscaper}. */
    public static String escapeChar(ArrayEscaper escaper, char c) {
        return charsToString(escaper.escapeChar(c));
    }

    private static CodePointEscaper createCodePointEscaper(final ArrayEscaper delegate) {
        return new CodePointEscaper() {
            @Override
            public char[] escapeCodePoint(int codePoint) {
                if (codePoint < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                    return delegate.escapeChar((char) codePoint);
                } else {
                    // This is a supplementary character, so get the high and low surrogates.
                    char[] chars = new char[2];
                    Character.toChars(codePoint, chars, 0);
                    // Escape each surrogate. If either yields a replacement,
                    // return the concatenation of the two replacements.
                    char[] hi = delegate.escapeChar(chars[0]);
                    char[] lo = delegate.escapeChar(chars[1]);
                    if (hi == null && lo == null) {
                        // Neither needed to be escaped, so return null
                        return null;
                    }
                    int hiLength = (hi != null) ? hi.length : 1;
                    int loLength = (lo != null) ? lo.length : 1;
                    char[] output = new char[hiLength + loLength];
                    if (hi != null) {
                        for (int i = 0; i < hi.length; ++i) {
                            output[i] = hi[i];
                        }
                    } else {
                        output[0] = chars[0];
                    }
                    if (lo != null) {
                        for (int i = 0; i < lo.length; ++i) {
                            output[hiLength + i] = lo[i];
                        }
                    } else {
                        output[hiLength] = chars[1];
                    }
                    return output;
                }
            }
        };
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Helper method to escape a code point using a {@code CodePointEscaper}. */
    public static String escapeCodePoint(CodePointEscaper escaper, int codePoint) {
        return charsToString(escaper.escapeCodePoint(codePoint));
    }

    /**
     * Returns an {@link Escaper} instance that does no escaping and simply returns the argument
     * provided to its {@code escape} method.
     */
    public static Escaper identityEscaper() {
        return IDENTITY;
    }

    /**
     * A builder for simple char-based escapers.
     */
    @Beta
    public static final class Builder {
        private final Map<Character, String> replacements;
        private char safeMin;
        private char safeMax;
        private String nullReplacement;

        /** Creates a new builder instance with the default parameters. */
        private Builder() {
            replacements = new HashMap<Character, String>();
            safeMin = '\u0000';
            safeMax = Character.MAX_VALUE;
            nullReplacement = null;
        }

        /** Returns a newly created escaper with these properties. */
        public Escaper build() {
            return new ArrayBasedEscaper(replacements, safeMin, safeMax) {
                private final char[] replacementChars =
                        (nullReplacement != null) ? nullReplacement.toCharArray() : null;

                @Override
                public char[] escapeUnsafe(char c) {
                    return replacementChars;
                }
            };
        }

        /** Adds a replacement string for the given input character. */
        @CanIgnoreReturnValue
        public Builder addEscape(char c, String replacement) {
            Preconditions.checkNotNull(replacement);
            // This can replace an existing character (the builder is re-usable).
            replacements.put(c, replacement);
            return this;
        }

        /** Sets the safe range of characters for the escaper. */
        @CanIgnoreReturnValue
        public Builder setSafeRange(char safeMin, char safeMax) {
            this.safeMin = safeMin;
            this.safeMax = safeMax;
            return this;
        }

        /**
         * Sets the replacement string for characters outside the safe range; {@code null} means
         * no replacement string.
         */
        @CanIgnoreReturnValue
        public Builder setNullReplacement(String nullReplacement) {
            this.nullReplacement = nullReplacement;
            return this;
        }
    }
}
