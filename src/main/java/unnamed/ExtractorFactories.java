/*
 * Exposes a public static array of the two extractor factories from ExtractorFactoryBuilders, in a
 * fixed order.
 */
package unnamed;

import com.google.android.gms.common.util.VisibleForTesting;

/** Shared array holding the two known extractor factories. */
@VisibleForTesting
public final class ExtractorFactories {

  public static final ExtractorFactory[] EXTRACTOR_FACTORIES = {
      ExtractorFactoryBuilders.BUILDER_ONE, ExtractorFactoryBuilders.BUILDER_TWO
  };

}
