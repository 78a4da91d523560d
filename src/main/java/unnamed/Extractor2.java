/*
 * Declares the contract for an extractor. It is opened on a ByteReader2 with a URI, response
 * headers, a position and a length, then read into a TimestampHolder, sought and released. A
 * nested factory creates instances.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import com.google.android.exoplayer2.extractor.ExtractorOutput;

public interface Extractor2 {
    void seek(long timeMs, long dataOffset);

    void release();

    long getDurationUs();

    int read(TimestampHolder holder) throws IOException;

    void init();

    void open(ByteReader2 reader, Uri uri, Map<String, List<String>> responseHeaders, long position, long length, ExtractorOutput callback) throws IOException;

    interface ExtractorFactory {
        Extractor2 create();
    }
}
