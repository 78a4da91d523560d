/*
 * Declares a chainable byte sink: every put method returns a ByteSink, and the
 * CanIgnoreReturnValue annotation lets callers drop that result without a warning. How each value
 * is laid out in bytes is left to implementations.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * A sink that accepts primitive values, byte arrays, byte buffers and character sequences.
 * Every method returns a sink so that calls can be chained.
 */
@Beta
@CanIgnoreReturnValue
public interface ByteSink {
    /**
     * Appends the bytes of the given {@code ByteBuffer} to this sink.
     *
     * @param bytes the buffer whose bytes are written
     */
    ByteSink putBuffer(ByteBuffer bytes);

    /** Appends the byte to this sink.
     *
     * @param bytes the byte to write
     */
    ByteSink putByte(byte bytes);
    /**
     * No encoding is declared for the char; its byte form depends on the implementing class.
     */
    ByteSink putChar(char bytes);
    ByteSink putShort(short bytes);
    /**
     * Like the other primitive overloads, the parameter is named bytes but carries the single
     * value to append.
     */
    ByteSink putInt(int bytes);
    ByteSink putLong(long bytes);
    ByteSink putFloat(float bytes);
    ByteSink putDouble(double bytes);
    /**
     * The byte form of the boolean is likewise left to the implementation.
     */
    ByteSink putBoolean(boolean bytes);


    /**
     * Appends the bytes to this sink.
     *
     * @param bytes the bytes to write
     */
    ByteSink putBytes(byte[] bytes);

    /**
     * Appends {@code len} bytes starting at {@code off} to this sink.
     *
     * @param bytes the byte array from which bytes are to be read
     * @param off an offset into the byte array
     * @param len the number of bytes to write
     */
    ByteSink putBytesRange(byte[] bytes, int off, int len);



    /**
     * Appends a character sequence to this sink, encoded with the given charset.
     *
     * @param sequence the character sequence to write
     * @param charset the charset used to encode the input to bytes
     */
    ByteSink putString(CharSequence sequence, Charset charset);

    /**
     * Appends the characters of the given sequence to this sink without a charset.
     */
    ByteSink putUnencodedChars(CharSequence sequence);
}
