/*
 * Passes each ExtractorInput method unchanged to a wrapped instance, so a subclass can override
 * single methods and keep delegation for the rest. It keeps no state of its own. Read, peek and
 * skip positions all live in the wrapped input, and every return value and exception comes from
 * it.
 */
package unnamed;

import java.io.IOException;
import com.google.android.exoplayer2.extractor.ExtractorInput;

/**
 * An {@link ExtractorInput} that forwards calls to another instance.
 */
public class ForwardingExtractorInput implements ExtractorInput {

    /**
     * Receives every call. This wrapper adds no buffering, so getPosition, getPeekPosition and
     * getLength report exactly what the delegate reports.
     */
    private final ExtractorInput extractorInput;

    /**
     * @param extractorInput The instance to forward calls to.
     */
    public ForwardingExtractorInput(ExtractorInput extractorInput) {
        this.extractorInput = extractorInput;
    }

    /**
     * The boolean variants pass allowEndOfInput through, so whether end of input yields false or
     * throws is decided entirely by the delegate.
     */
    @Override
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput)
            throws IOException {
        return extractorInput.readFully(target, offset, length, allowEndOfInput);
    }

    @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput)
            throws IOException {
        return extractorInput.peekFully(target, offset, length, allowEndOfInput);
    }

    @Override
    public long getPeekPosition() {
        return extractorInput.getPeekPosition();
    }

    @Override
    public void resetPeekPosition() {
        extractorInput.resetPeekPosition();
    }

    @Override
    public void advancePeekPosition(int length) throws IOException {
        extractorInput.advancePeekPosition(length);
    }

    @Override
    public boolean advancePeekPosition(int length, boolean allowEndOfInput) throws IOException {
        return extractorInput.advancePeekPosition(length, allowEndOfInput);
    }

    @Override
    public long getLength() {
        return extractorInput.getLength();
    }

    @Override
    public long getPosition() {
        return extractorInput.getPosition();
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) throws IOException {
        extractorInput.peekFully(target, offset, length);
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        return extractorInput.read(target, offset, length);
    }

    @Override
    public int peek(byte[] target, int offset, int length) throws IOException {
        return extractorInput.peek(target, offset, length);
    }

    @Override
    public void readFully(byte[] target, int offset, int length) throws IOException {
        extractorInput.readFully(target, offset, length);
    }

    @Override
    public boolean skipFully(int length, boolean allowEndOfInput) throws IOException {
        return extractorInput.skipFully(length, allowEndOfInput);
    }

    @Override
    public int skip(int length) throws IOException {
        return extractorInput.skip(length);
    }

    @Override
    public void skipFully(int length) throws IOException {
        extractorInput.skipFully(length);
    }

    @Override
    public <E extends Throwable> void setRetryPosition(long position, E e) throws E {
        extractorInput.setRetryPosition(position, e);
    }
}
