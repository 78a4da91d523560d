/*
 * Adapts a character Reader into a byte InputStream by encoding characters with a CharsetEncoder
 * as callers read. Characters flow from the reader into charBuffer, are encoded into byteBuffer,
 * and byteBuffer is then flipped and copied out to the caller's array. The draining flag switches
 * byteBuffer between being filled by the encoder and being emptied by callers. Once the reader
 * reports end of input, the encoder is flushed and endOfOutput marks that no further bytes will
 * appear. Either buffer doubles when a step cannot make progress, so one large encoded unit never
 * stalls the loop.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.primitives.UnsignedBytes;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;
import java.util.Arrays;
import com.google.common.base.Preconditions;

@GwtIncompatible
public final class ReaderInputStream extends InputStream {

    private final Reader reader;
    private final CharsetEncoder encoder;

    /**
     * One-element scratch array so the single-byte read() can reuse the bulk read path.
     */
    private final byte[] singleByte = new byte[1];
    /**
     * Kept in read mode: position to limit holds characters not yet encoded, and limit to capacity
     * is free space where the reader appends.
     */
    private CharBuffer charBuffer;
    private ByteBuffer byteBuffer;
    /**
     * Set once the reader has returned -1; no further reader calls follow.
     */
    private boolean endOfInput;
    /**
     * True while byteBuffer is flipped and holds encoded bytes waiting to be copied to callers.
     */
    private boolean draining;
    /**
     * Set after the encoder has been flushed and everything it produced has been queued for
     * draining.
     */
    private boolean endOfOutput;

    /**
     * Malformed and unmappable characters are replaced with the encoder's replacement bytes, so
     * this constructor's encoder does not throw coding errors.
     */
    public ReaderInputStream(Reader reader, Charset charset, int bufferSize) {
        this(
                reader, charset.newEncoder()
                        .onMalformedInput(CodingErrorAction.REPLACE)
                        .onUnmappableCharacter(CodingErrorAction.REPLACE),
                bufferSize);
    }

    // Space left between the buffer's limit and its capacity.
    private static int remaining(Buffer buffer) {
        // Unlike Buffer.remaining(), this counts the free tail past the limit; for example
        // capacity 8 and limit 5 give 3.
        return buffer.capacity() - buffer.limit();
    }

    /**
     * Flips byteBuffer for draining. If maxOut is set and the flip shows zero bytes, the encoder
     * overflowed an empty buffer, so a buffer of twice the capacity (for example 4 to 8) replaces
     * it and draining stays false so the loop retries encoding. Otherwise draining starts.
     */
    private void prepareOutput(boolean maxOut) {

        BufferCompat.flip(byteBuffer);
        if (maxOut && byteBuffer.remaining() == 0) {

            byteBuffer = ByteBuffer.allocate(byteBuffer.capacity() * 2);
        } else {
            draining = true;
        }
    }

    private int drainBytes(byte[] b, int off, int len) {
        // Copies at most len bytes; any remainder stays in byteBuffer for the next read call.
        int min = Math.min(len, byteBuffer.remaining());
        byteBuffer.get(b, off, min);
        return min;
    }

    /**
     * Copies the backing array into one twice as large and restores position and limit, so the
     * unencoded characters keep their indexes.
     */
    private static CharBuffer doubleCapacity(CharBuffer oldBuffer) {
        CharBuffer newBuffer = CharBuffer.wrap(Arrays.copyOf(oldBuffer.array(), oldBuffer.capacity() * 2));
        BufferCompat.position(newBuffer, oldBuffer.position());
        BufferCompat.limit(newBuffer, oldBuffer.limit());
        return newBuffer;
    }

    private void fillCharBuffer() throws IOException {
        // With no free tail, consumed characters at the front are discarded by compact, and flip
        // restores read mode; for example capacity 8, position 3, limit 8 becomes position 0,
        // limit 5, with 3 free. With position 0 the buffer is full of unencoded characters, so it
        // doubles.
        if (remaining(charBuffer) == 0) {

            if (charBuffer.position() > 0) {

                BufferCompat.flip(charBuffer.compact());
            } else {

                charBuffer = doubleCapacity(charBuffer);
            }
        }
        int oldPosition = charBuffer.limit();
        int numChars = reader.read(
                charBuffer.array(), oldPosition, remaining(charBuffer));
        // Only -1 ends input; a read of zero characters leaves the limit unchanged and the
        // caller's loop tries again.
        if (numChars == -1) {
            endOfInput = true;
        } else {
            BufferCompat.limit(charBuffer, oldPosition + numChars);
        }
    }

    @Override
    public void close() throws IOException {
        reader.close();
    }

    @Override
    public int read() throws IOException {
        int b = read(singleByte);
        // Maps the signed byte to 0 to 255 so that -1 stays reserved for end of stream.
        return b == 1 ? UnsignedBytes.toInt(singleByte[0]) : -1;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        Preconditions.checkPositionIndexes(off, off + len, b.length);

        // A zero-length request returns 0 even at end of stream, before any buffer work.
        if (len == 0) {
            return 0;
        }

        // The local starts as the field's value but changes separately: it turns true only after
        // an underflow from encode once the reader is exhausted, which moves the loop from encode
        // to flush.
        boolean endOfInput = this.endOfInput;

        int c = 0;
        while (true) {
            if (this.draining) {

                // c tracks bytes already written into b, so each drain continues at off + c.
                c += drainBytes(b, off + c, len - c);

                // Stops when the request is satisfied, or at end of output even if c is 0, which
                // then yields -1.
                if (c == len || endOfOutput) {
                    break;
                }

                this.draining = false;
                // byteBuffer is empty here, so clearing it returns it to write mode for the
                // encoder.
                BufferCompat.clear(byteBuffer);
            }

            while (true) {

                CoderResult result;
                if (endOfOutput) {

                    result = CoderResult.UNDERFLOW;
                } else if (endOfInput) {

                    result = encoder.flush(byteBuffer);
                } else {

                    result = encoder.encode(charBuffer, byteBuffer, this.endOfInput);
                }

                // Overflow means byteBuffer is full, or too small for the next unit, so it is
                // drained or grown.
                if (result.isOverflow()) {

                    prepareOutput(true);
                    break;
                } else if (result.isUnderflow()) {

                    // Underflow from flush means the encoder has emitted everything, so the
                    // remaining bytes are queued as the final output.
                    if (endOfInput) {

                        endOfOutput = true;
                        prepareOutput(false);
                        break;
                    } else if (this.endOfInput) {

                        // The last encode was passed endOfInput true; the next loop pass flushes
                        // the encoder instead.
                        endOfInput = true;
                        continue;
                    } else {

                        // The encoder consumed every available character, so more are read before
                        // encoding again.
                        fillCharBuffer();
                        continue;
                    }
                } else if (result.isError()) {

                    result.throwException();
                    // Not reached, since throwException always throws a CharacterCodingException.
                    return 0;
                }
            }
        }

        // -1 only when no byte was copied in this call, which means the stream is exhausted.
        return c > 0 ? c : -1;
    }

    public ReaderInputStream(Reader reader, CharsetEncoder encoder, int bufferSize) {
        this.reader = Preconditions.checkNotNull(reader);
        this.encoder = Preconditions.checkNotNull(encoder);
        Preconditions.checkArgument(bufferSize > 0, "bufferSize must be positive: %s", bufferSize);
        // Resets the supplied encoder so earlier use of it cannot leak state into this stream.
        encoder.reset();

        this.charBuffer = CharBuffer.allocate(bufferSize);
        // Flipping right after allocation gives position and limit 0: an empty read-mode buffer
        // whose whole capacity is free tail.
        BufferCompat.flip(charBuffer);
        // byteBuffer stays in write mode, ready for the first encode call.
        byteBuffer = ByteBuffer.allocate(bufferSize);
    }
}
