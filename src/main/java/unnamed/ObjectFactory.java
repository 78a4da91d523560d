/*
 * Builds an EngineRequest through an instance method, passing all eight arguments through in the
 * same order.
 */
package unnamed;

import java.util.Map;

public class ObjectFactory {

  public EngineRequest create(Object model,
                                    Charsets2 signature,
                                    int width,
                                    int height,
                                    Map<Class<?>, Transformation<?>> transformations,
                                    Class<?> resourceClass,
                                    Class<?> transcodeClass,
                                    Options options) {
    // Nothing is checked here: a null model, zero sizes or a null map reach EngineRequest exactly
    // as given.
    return new EngineRequest(model, signature, width, height, transformations, resourceClass, transcodeClass, options);
  }
}
