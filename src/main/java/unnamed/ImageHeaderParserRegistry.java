/*
 * Collects Glide image header parsers in the order they are added, behind a synchronized add and
 * get.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

public final class ImageHeaderParserRegistry {

  private final List<ImageHeaderParser> parsers = new ArrayList<>();

  public synchronized void addParser(@NonNull ImageHeaderParser parser) {
    parsers.add(parser);
  }

  @NonNull
  public synchronized List<ImageHeaderParser> getParsers() {
    // Returns the live list, not a copy.
    return parsers;
  }
}
