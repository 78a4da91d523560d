/*
 * Provides the shared buffering, length and validation logic for a block-based binary-to-text
 * codec, while subclasses supply the alphabet test and the per-block work. encode and decode clear
 * all state and pass the whole input to encodeBlock or decodeBlock. They then call it once more
 * with a negative length and copy everything between readPos and writePos out of buffer. The
 * buffer fields are the state the block methods share with this class, and ensureCapacity
 * allocates or grows that buffer. Because this state lives in fields, one instance must not run
 * two encode or decode calls at once.
 */
package unnamed;

import org.apache.commons.codec.BinaryDecoder;
import org.apache.commons.codec.BinaryEncoder;
import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.EncoderException;
import org.apache.commons.codec.binary.StringUtils;

public abstract class BaseNCodec2 implements BinaryEncoder, BinaryDecoder {

    public static final int LINE_LENGTH = 76;

    public static final byte PAD = '=';

    private static final int BIT_SHIFT = 2;

    public static final int ENCODING_TABLE_SIZE = 64;

    private static final int DEFAULT_BUFFER_SIZE = 8192;

    /**
     * Equals 255, that is (1 << 8) - 1. ANDing a byte with it yields its unsigned value, 0 to 255.
     */
    public static final int MASK_BYTE = (1 << Byte.SIZE) - 1;

    /**
     * Holds pending output; null means nothing was produced or everything was already read. Valid
     * bytes lie from readPos up to writePos.
     */
    public byte[] buffer;

    public int writePos;

    private int readPos;

    public boolean eof;

    public int lineCount;

    public int totalBytes;

    private final int unencodedBlockSize;

    private final int encodedBlockSize;

    public final int lineLength;

    private final int lineSeparatorSize;

    public final byte padByte = PAD;

    public abstract boolean isInAlphabet(byte octet);

    public abstract void encodeBlock(byte[] buffer, int start, int length);

    public abstract void decodeBlock(byte[] buffer, int start, int length);

    public int getDefaultBufferSize() {
        return DEFAULT_BUFFER_SIZE;
    }

    public BaseNCodec2(int unencodedBlockSize, int encodedBlockSize, int lineLength, int lineSeparatorSize) {
        this.unencodedBlockSize = unencodedBlockSize;
        this.encodedBlockSize = encodedBlockSize;

        // Rounds the line length down to a whole number of encoded blocks, or sets 0 to turn off
        // line breaking when either length is not positive. For example, 76 with 4-byte blocks
        // stays 76, while 10 becomes 8.
        this.lineLength = (lineLength > 0 && lineSeparatorSize > 0) ?
                (lineLength / encodedBlockSize) * encodedBlockSize :
                0;

        this.lineSeparatorSize = lineSeparatorSize;
    }

    private void reset() {
        buffer = null;
        writePos = 0;
        readPos = 0;
        lineCount = 0;
        totalBytes = 0;
        eof = false;
    }

    /**
     * The first allocation takes getDefaultBufferSize() bytes and resets both positions. Later
     * calls double the length and keep the existing bytes and positions.
     */
    private void growBuffer() {
        if (buffer == null) {
            buffer = new byte[getDefaultBufferSize()];
            writePos = 0;
            readPos = 0;
        } else {
            byte[] temp = new byte[buffer.length * 2];
            System.arraycopy(buffer, 0, temp, 0, buffer.length);
            buffer = temp;
        }
    }

    public long getEncodedLength(byte[] pArray) {
        // Rounds up to whole blocks. For example, 10 input bytes with 3-byte input blocks and
        // 4-byte output blocks give 4 blocks, so 16 bytes, and a line length of 76 adds one
        // separator. The long cast makes the multiplication run in long, so large inputs do not
        // overflow int.
        long len = ((pArray.length + unencodedBlockSize - 1) / unencodedBlockSize) * (long) encodedBlockSize;
        if (lineLength > 0) {
            len += ((len + lineLength - 1) / lineLength) * lineSeparatorSize;
        }
        return len;
    }

    public static boolean isWhiteSpace(byte byteToCheck) {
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

    public int available() {
        return buffer != null ? writePos - readPos : 0;
    }

    public boolean hasData() {
        return buffer != null;
    }

    public String encodeToString(byte[] binaryData) {
        return StringUtils.newStringUtf8(encode(binaryData));
    }

    public String encodeToString2(byte[] binaryData) {
        return StringUtils.newStringUtf8(encode(binaryData));
    }

    public boolean isValid(byte[] octets, boolean allowWSPad) {
        for (int i = 0; i < octets.length; i++) {
            if (!isInAlphabet(octets[i])) {
                // With allowWSPad, pad and whitespace bytes outside the alphabet are tolerated;
                // without it, any such byte fails. An empty array is valid.
                if ((!allowWSPad) || ((octets[i] != PAD) && (!isWhiteSpace(octets[i])))) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isValid(String basen) {
        // Strings are always checked with padding and whitespace allowed.
        return isValid(StringUtils.getBytesUtf8(basen), true);
    }

    /**
     * Returns the number of bytes copied, at most len. When nothing is buffered it returns -1
     * after eof, and 0 otherwise.
     */
    public int readFromBuffer(byte[] b, int offset, int len) {
        if (buffer != null) {
            int bytesToWrite = Math.min(available(), len);
            System.arraycopy(buffer, readPos, b, offset, bytesToWrite);
            if ((readPos += bytesToWrite) >= writePos) {
                // Dropping the fully read buffer makes hasData false and available 0 until new
                // output is written.
                buffer = null;
            }
            return bytesToWrite;
        } else {
            return eof ? -1 : 0;
        }
    }

    public boolean containsAlphabetOrPad(byte[] arrayOctet) {
        if (arrayOctet == null) {
            return false;
        }
        for (byte element : arrayOctet) {
            if (PAD == element || isInAlphabet(element)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public byte[] decode(byte[] pArray) {
        reset();
        // Null or empty input is returned unchanged, without calling decodeBlock.
        if ((pArray == null) || (pArray.length == 0)) {
            return pArray;
        }
        decodeBlock(pArray, 0, pArray.length);
        // a negative length signals the end of input
        decodeBlock(pArray, 0, -1);

        // reset set readPos to 0, so writePos is the full decoded length. If nothing was produced,
        // buffer stays null and an empty array is returned.
        byte[] result = new byte[writePos];
        readFromBuffer(result, 0, result.length);
        return result;
    }

    public byte[] decodeFromString(String pArray) {
        return decode(StringUtils.getBytesUtf8(pArray));
    }

    public void ensureCapacity(int minCapacity) {
        if ((buffer == null) || (buffer.length < writePos + minCapacity)) {
            growBuffer();
        }
    }

    @Override
    public byte[] encode(byte[] pArray) {
        reset();
        if ((pArray == null) || (pArray.length == 0)) {
            return pArray;
        }
        encodeBlock(pArray, 0, pArray.length);
        // a negative length signals the end of input
        encodeBlock(pArray, 0, -1);

        byte[] buf = new byte[writePos - readPos];
        readFromBuffer(buf, 0, buf.length);
        return buf;
    }

    @Override
    public Object decode(Object pObject) throws DecoderException {
        if (pObject instanceof byte[]) {
            return decode((byte[]) pObject);
        } else if (pObject instanceof String) {
            return decodeFromString((String) pObject);
        } else {
            throw new DecoderException("Parameter supplied to Base-N decode is not a byte[] or a String");
        }
    }

    @Override
    public Object encode(Object pObject) throws EncoderException {
        // Unlike decode, this accepts only byte arrays, so a String or null raises
        // EncoderException.
        if (!(pObject instanceof byte[])) {
            throw new EncoderException("Parameter supplied to Base-N encode is not a byte[]");
        }
        return encode((byte[]) pObject);
    }
}
