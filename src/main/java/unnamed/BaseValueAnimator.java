package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A ValueAnimator whose subclass drives the frames itself (LottieValueAnimator): the listeners are
 * kept here and told of start, update, repeat, end and cancel when the subclass says so.
 */
public abstract class BaseValueAnimator extends ValueAnimator {
    private final Set<ValueAnimator.AnimatorUpdateListener> updateListeners = new CopyOnWriteArraySet<>();
    private final Set<Animator.AnimatorListener> listeners = new CopyOnWriteArraySet<>();

    @Override
    public void addUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
        updateListeners.add(listener);
    }

    @Override
    public void removeUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
        updateListeners.remove(listener);
    }

    @Override
    public void removeAllUpdateListeners() {
        updateListeners.clear();
    }

    @Override
    public void addListener(Animator.AnimatorListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Animator.AnimatorListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void removeAllListeners() {
        listeners.clear();
    }

    public void notifyStart(boolean isReverse) {
        for (Animator.AnimatorListener listener : listeners) {
            listener.onAnimationStart(this, isReverse);
        }
    }

    public void notifyRepeat() {
        for (Animator.AnimatorListener listener : listeners) {
            listener.onAnimationRepeat(this);
        }
    }

    public void notifyEnd(boolean isReverse) {
        for (Animator.AnimatorListener listener : listeners) {
            listener.onAnimationEnd(this, isReverse);
        }
    }

    public void notifyCancel() {
        for (Animator.AnimatorListener listener : listeners) {
            listener.onAnimationCancel(this);
        }
    }

    public void notifyUpdate() {
        for (ValueAnimator.AnimatorUpdateListener listener : updateListeners) {
            listener.onAnimationUpdate(this);
        }
    }
}
