/*
 * Creates and caches one ExceptionVisitor per ValidateWith annotation by calling the no-argument
 * constructor of the annotation's value class.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import org.junit.validator.ValidateWith;

public class ValidatorRegistry {
    /**
     * The cache is static, so every registry instance shares it.
     */
    private static final ConcurrentHashMap<ValidateWith, ExceptionVisitor> validators = new ConcurrentHashMap();

    public ExceptionVisitor createValidator(ValidateWith annotation) {
        ConcurrentHashMap<ValidateWith, ExceptionVisitor> validatorMap = validators;
        ExceptionVisitor result = validatorMap.get(annotation);
        if (result != null) {
            return result;
        }
        Class validatorClass = annotation.value();
        if (validatorClass != null) {
            try {
                // Calling putIfAbsent and then get returns whichever instance was stored first.
                // Concurrent callers therefore share one validator, though extra instances may be
                // built and then dropped.
                validatorMap.putIfAbsent(annotation, (ExceptionVisitor) validatorClass.newInstance());
                return validatorMap.get(annotation);
            } catch (Exception e) {
                // Construction failures, and a class that is not an ExceptionVisitor, come out as
                // a RuntimeException that wraps the cause.
                throw new RuntimeException("Exception received when creating AnnotationValidator class " + validatorClass.getName(), e);
            }
        } else {
            throw new IllegalArgumentException("Can't create validator, value is null in annotation " + annotation.getClass().getName());
        }
    }
}
