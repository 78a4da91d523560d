/*
 * A Function that passes each class to a static call on the processor and returns the same Class
 * unchanged.
 */
package unnamed;

import com.google.auto.common.BasicAnnotationProcessor;

import java.util.function.Function;

public final class ClassInitializer implements Function<Class<?>, Class<?>> {

  public static final ClassInitializer INSTANCE = new ClassInitializer();

  @Override
  public Class<?> apply(Class<?> input) {
    BasicAnnotationProcessor.u3007O8flbb.〇O8flbb(input);
    return input;
  }
}
