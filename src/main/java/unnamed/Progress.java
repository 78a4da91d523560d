package unnamed;

/** Where an animation stands when an AbstractEvaluator is asked for its value. */
public interface Progress<T> {
    /** The fraction, 0 to 1, of the way from the start value to the end value. */
    float getFraction();

    T getStartValue();

    T getEndValue();
}
