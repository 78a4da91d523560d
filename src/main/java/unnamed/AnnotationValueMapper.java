/*
 * Identity function over AnnotationValue that records each value before returning it unchanged;
 * input of any other type fails the cast.
 */
package unnamed;

import java.util.function.Function;

import javax.lang.model.element.AnnotationValue;

public final class AnnotationValueMapper implements Function {
  public static final AnnotationValueMapper INSTANCE = new AnnotationValueMapper();

  @Override
  public final Object apply(Object input) {
    AnnotationValue annotationValue = (AnnotationValue) input;
    AnnotationRecorder.record(annotationValue);
    return annotationValue;
  }
}
