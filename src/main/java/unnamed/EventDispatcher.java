/*
 * Declares a library-restricted callback contract: deliverResult hands a typed result to an
 * optional evaluator, and dispatchEvent routes an event of a given type along a path to its
 * target.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.model.KeyPath;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface EventDispatcher {
    <T> void deliverResult(
            T result,
            @Nullable AbstractEvaluator<T> evaluator
    );

    void dispatchEvent(
            KeyPath event,
            int eventType,
            List<KeyPath> path,
            KeyPath target
    );
}
