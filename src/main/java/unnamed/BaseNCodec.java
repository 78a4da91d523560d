/*
 * Shared machinery for block-based binary-to-text codecs: subclasses supply the alphabet test and
 * encodeChunk/decodeChunk, and this class drives them through one growable output buffer. encode
 * and decode each call reset, pass the whole input to the chunk method, make a second call with
 * length -1, then copy the produced bytes out through readFromBuffer. The buffer, its two
 * positions and the eof, lineCounter and bufferedCount fields are per-call state kept in the
 * instance, so two encodes or decodes on one instance must not overlap.
 */
package unnamed;

import org.apache.commons.codec.BinaryDecoder;
import org.apache.commons.codec.BinaryEncoder;
import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.EncoderException;
import org.apache.commons.codec.binary.StringUtils;

public abstract class BaseNCodec implements BinaryEncoder, BinaryDecoder {

    /**
     * MIME chunk size.
     */
    public static final int MIME_CHUNK_SIZE = 76;

    /**
     * PEM chunk size.
     */
    public static final int PEM_CHUNK_SIZE = 64;

    private static final int DEFAULT_BUFFER_RESIZE_FACTOR = 2;

    /**
     * Default buffer size.
     */
    private static final int DEFAULT_BUFFER_SIZE = 8192;

    /**
     * Mask used to extract 8 bits.
     */
    public static final int MASK_BYTE = 0xff;

    /**
     * Byte used to pad output.
     */
    public static final byte PAD = 61;

    public final byte padding = PAD;
    /**
     * Index where the chunk methods write the next output byte; bytes from readPos up to writePos
     * are still waiting to be read.
     */
    public int writePos;
    private int readPos;
    /**
     * Along with bufferedCount and eof, this field is zeroed by reset; between resets it belongs
     * to the subclass chunk methods.
     */
    public int lineCounter;
    public int bufferedCount;
    public boolean eof;
    public byte[] buffer;

    /**
     * Number of bytes in each full block of unencoded data.
     */
    private final int unencodedBlockSize;

    /**
     * Number of bytes in each full block of encoded data.
     */
    private final int encodedBlockSize;

    /**
     * Chunksize for encoding.
     * Zero implies no chunking of the encoded data.
     * Rounded down to nearest multiple of encodedBlockSize.
     */
    public final int lineLength;

    /**
     * Size of chunk separator. Not used unless {@link #lineLength} &gt; 0.
     */
    private final int lineSeparatorLength;

    public int available() {
        // With no buffer this returns 0 even if stale positions remain, because readFromBuffer
        // drops the buffer once it is drained.
        return buffer != null ? writePos - readPos : 0;
    }

    public boolean hasData() {
        return this.buffer != null;
    }

    /**
     * Encodes an Object using the Base-N algorithm. This method
     * is provided in order to satisfy the requirements of the
     * Encoder interface, and will throw an EncoderException if the
     * supplied object is not of type byte[].
     *
     * @param obj Object to encode
     * @return An object (of type byte[]) containing the
     * Base-N characters which are the encoded form of the input
     * @throws EncoderException if the parameter supplied is not
     *                          of type byte[]
     */
    @Override
    public Object encode(final Object obj) throws EncoderException {
        if (!(obj instanceof byte[])) {
            throw new EncoderException("Parameter supplied to Base-N encode is not a byte[]");
        }
        return encode((byte[]) obj);
    }

    public long getEncodedLength(final byte[] pArray) {
        // Calculate non-chunked size - rounded up to allow for padding
        // cast to long is needed to avoid possibility of overflow
        final long len = (pArray.length + unencodedBlockSize - 1) / unencodedBlockSize * (long) encodedBlockSize;
        if (lineLength > 0) { // We're using chunking
            // Round up to nearest multiple
            return len + (len + lineLength - 1) / lineLength * lineSeparatorLength;
        }
        return len;
    }

    public String encodeBytesToString(final byte[] bytes) {
        return StringUtils.newStringUtf8(encode(bytes));
    }

    public String encodeBytesToUtf8(final byte[] bytes) {
        return StringUtils.newStringUtf8(encode(bytes));
    }

    public boolean isValidEncoding(final byte[] arrayOctet, final boolean allowWSPad) {
        for (int i = 0; i < arrayOctet.length; i++) {
            // A byte passes if it is in the alphabet, or if allowWSPad is true and it is PAD or
            // whitespace; an empty array is valid.
            if (!isInAlphabet(arrayOctet[i]) &&
            (!allowWSPad || arrayOctet[i] != PAD && !isWhiteSpace(arrayOctet[i]))) {
                return false;
            }
        }
        return true;
    }

    public boolean isValidEncodingString(final String basen) {
        return isValidEncoding(StringUtils.getBytesUtf8(basen), true);
    }

    /**
     * Copies at most len bytes starting at readPos and advances readPos. Once everything is read
     * the buffer is released. With no buffer it returns -1 when eof is set and 0 otherwise.
     */
    public int readFromBuffer(final byte[] c, final int offset, final int len) {
        if (buffer != null) {
            final int available = available();
            final int read = Math.min(available, len);
            System.arraycopy(buffer, readPos, c, offset, read);
            readPos += read;
            if (readPos >= writePos) {
                buffer = null; // so hasData() will return false, and this method can return -1
            }
            return read;
        }
        return eof ? -1 : 0;
    }

    public boolean containsAlphabetOrPad(final byte[] arrayOctet) {
        if (arrayOctet == null) {
            return false;
        }
        for (final byte element : arrayOctet) {
            if (PAD == element || isInAlphabet(element)) {
                return true;
            }
        }
        return false;
    }

    public byte[] decodeFromString(final String pArray) {
        return decode(StringUtils.getBytesUtf8(pArray));
    }

    public abstract void decodeChunk(byte[] pArray, int start, int length);

    public abstract void encodeChunk(byte[] pArray, int start, int length);

    private void reset() {
        buffer = null;
        writePos = 0;
        readPos = 0;
        lineCounter = 0;
        bufferedCount = 0;
        eof = false;
    }


    public void ensureBufferSize(final int size) {
        // Only the first allocation or one doubling happens per call, which is enough as long as
        // size does not exceed the room one doubling adds.
        if (buffer == null || buffer.length < writePos + size) {
            growBuffer();
        }
    }

    private void growBuffer() {
        if (buffer == null) {
            // A new buffer restarts both positions at 0; later growths keep them, so unread bytes
            // stay at the same indexes.
            buffer = new byte[getDefaultBufferSize()];
            writePos = 0;
            readPos = 0;
        } else {
            final byte[] b = new byte[buffer.length * DEFAULT_BUFFER_RESIZE_FACTOR];
            System.arraycopy(buffer, 0, b, 0, buffer.length);
            buffer = b;
        }

    }

    public BaseNCodec(final int unencodedBlockSize, final int encodedBlockSize,
            final int lineLength, final int lineSeparatorLength) {
        this.unencodedBlockSize = unencodedBlockSize;
        this.encodedBlockSize = encodedBlockSize;
        final boolean useChunking = lineLength > 0 && lineSeparatorLength > 0;
        // Chunking needs both a positive line length and a positive separator length; the length
        // is rounded down to whole blocks, e.g. 76 with 5-byte blocks becomes 75.
        this.lineLength = useChunking ? lineLength / encodedBlockSize * encodedBlockSize : 0;
        this.lineSeparatorLength = lineSeparatorLength;
    }

    @Override
    public byte[] encode(final byte[] pArray) {
        reset();
        if (pArray == null || pArray.length == 0) {
            return pArray;
        }
        encodeChunk(pArray, 0, pArray.length);
        // The length -1 call is the only end-of-input signal, so encodeChunk must flush any
        // partial block and padding when it receives it.
        encodeChunk(pArray, 0, -1);
        // A null or empty input returns the same reference and never reaches this allocation.
        final byte[] b = new byte[writePos - readPos];
        readFromBuffer(b, 0, b.length);
        return b;
    }

    /**
     * Decodes an Object using the Base-N algorithm. This method
     * is provided in order to satisfy the requirements of the
     * Decoder interface, and will throw a DecoderException if the
     * supplied object is not of type byte[] or String.
     *
     * @param obj Object to decode
     * @return An object (of type byte[]) containing the
     * binary data which corresponds to the byte[] or String
     * supplied.
     * @throws DecoderException if the parameter supplied is not
     *                          of type byte[] or String
     */
    @Override
    public Object decode(final Object obj) throws DecoderException {
        if (obj instanceof byte[]) {
            return decode((byte[]) obj);
        }
        if (obj instanceof String) {
            return decodeFromString((String) obj);
        }

        throw new DecoderException("Parameter supplied to Base-N decode is not a byte[] or a String");
    }

    @Override
    public byte[] decode(final byte[] pArray) {
        reset();
        if (pArray == null || pArray.length == 0) {
            return pArray;
        }
        decodeChunk(pArray, 0, pArray.length);
        decodeChunk(pArray, 0, -1);
        // Sized by writePos alone because readPos is private, is left at 0 by reset and
        // growBuffer, and is only advanced by readFromBuffer.
        final byte[] decodedBytes = new byte[writePos];
        readFromBuffer(decodedBytes, 0, decodedBytes.length);
        return decodedBytes;
    }

    public abstract boolean isInAlphabet(byte octet);

    public static boolean isWhiteSpace(final byte byteToCheck) {
        // Only space, LF, CR and tab count as whitespace; other control bytes do not.
        switch (byteToCheck) {
        case ' ':
        case '\n':
        case '\r':
        case '\t':
            return true;
        default:
            return false;
        }
    }

    /**
     * Used only for the first allocation in growBuffer, so a subclass can override it to change
     * the starting capacity.
     */
    public int getDefaultBufferSize() {
        return DEFAULT_BUFFER_SIZE;
    }
}
