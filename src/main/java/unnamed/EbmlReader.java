/*
 * Declares an EBML element reader driven by repeated readElement calls on an ExtractorInput,
 * reporting what it reads to the EbmlProcessor given through setProcessor; reset puts it back to
 * its starting state.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.mkv.EbmlProcessor;

import java.io.IOException;
import com.google.android.exoplayer2.extractor.ExtractorInput;

public interface EbmlReader {

    /**
     * Sets the processor to which notifications by the reader are sent.
     *
     * @param eventHandler The processor to which notifications by the reader are sent.
     */
    void setProcessor(EbmlProcessor eventHandler);

    /**
     * Reads the next element from the input.
     *
     * @param input The input to read from.
     * @return Whether a complete element was read.
     * @throws IOException If an error occurred reading from the input.
     */
    boolean readElement(ExtractorInput input) throws IOException;

    /** Resets the reader so that it transitions back to its initial state. */
    void reset();
}
