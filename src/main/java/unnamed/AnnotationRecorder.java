package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.lang.model.element.AnnotationValue;

/**
 * Keeps the annotation values handed to it (by AnnotationValueMapper), in order.
 */
public final class AnnotationRecorder {

    private static final List<AnnotationValue> recorded = new ArrayList<>();

    private AnnotationRecorder() {
    }

    public static synchronized void record(AnnotationValue value) {
        recorded.add(value);
    }
}
