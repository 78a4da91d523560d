/*
 * Declares how an extractor is made for a media source from its URI, format, caption formats,
 * timestamp adjuster, response headers and a sniffing input, and holds a shared default instance.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import com.google.android.exoplayer2.extractor.ExtractorInput;

public interface MediaExtractorFactory {

    MediaExtractorFactory DEFAULT = new DefaultMediaExtractorFactory();

    MediaExtractor createExtractor(
            Uri uri,
            Format format,
            @Nullable List<Format> muxedCaptionFormats,
            PtsTimestampAdjuster timestampAdjuster,
            Map<String, List<String>> responseHeaders,
            ExtractorInput sniffingExtractorInput)
            throws IOException;
}
