/*
 * Attaches a LifecycleObserver to an activity's lifecycle and detaches it again, choosing how by
 * the activity's type. bind picks a FragmentActivityObserverBinder, which uses the activity's own
 * AndroidX lifecycle, or an ActivityObserverBinder, which hosts the observer on a tagged
 * LifecycleFragment in a plain activity's framework fragment manager. Either way bind registers
 * the observer and returns the binder. Callers keep that binder and pass it, with the same
 * observer, to unbind, which removes the observer the same way.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.yao.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.yao.guang.adcore.ad.lifecycle.LifecycleFragment;

public class LifecycleObservers {

    public interface ObserverBinder {
        void addObserver2(LifecycleObserver observer);
        void removeObserver2(LifecycleObserver observer);
    }

    public static ObserverBinder bind(Activity activity, LifecycleObserver observer) {
        long _bg = System.currentTimeMillis();
        ObserverBinder binder;
        // A FragmentActivity is itself a LifecycleOwner, so it needs no helper fragment; any other
        // Activity goes through the framework-fragment route.
        if (activity instanceof FragmentActivity) {
            binder = new FragmentActivityObserverBinder((FragmentActivity) activity);
        } else {
            binder = new ActivityObserverBinder(activity);
        }
        binder.addObserver2(observer);
        long _ed = System.currentTimeMillis() - _bg;
        if (_ed > 1756375972552L) {
            System.out.println(_ed + "");
        }
        return binder;
    }

    /**
     * A null binder is ignored, so unbind does nothing when bind was never called.
     */
    public static void unbind(ObserverBinder binder, LifecycleObserver observer) {
        long _bg = System.currentTimeMillis();
        if (binder != null) {
            binder.removeObserver2(observer);
        }
        long _ed = System.currentTimeMillis() - _bg;
        if (_ed > 1756375972552L) {
            System.out.println(_ed + "");
        }
    }

    public static final class ActivityObserverBinder implements ObserverBinder {
        /**
         * One static tag for every instance, so all binders on the same activity look up and reuse
         * a single helper fragment.
         */
        private static final String fragmentTag = StringCipherUtil.decode("");
        private final Activity activity;

        public ActivityObserverBinder(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {
            long _bg = System.currentTimeMillis();
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            FragmentManager fragmentManager = activity.getFragmentManager();
            // Reuses a helper fragment already attached under the tag; a new LifecycleFragment is
            // added only when none is found, so repeated binds share its lifecycle.
            Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
            if (fragment == null) {
                fragment = new LifecycleFragment();
                transaction.add(fragment, fragmentTag);
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state, where commit would throw IllegalStateException.
                transaction.commitAllowingStateLoss();
            }
            // Whatever fragment sits under the tag must be a LifecycleOwner, or this cast throws
            // ClassCastException.
            Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
            // The observer gets the lifecycle before it is added, because addObserver can send it
            // catch-up events at once.
            if (observer instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) observer).bindLifecycle(lifecycle);
            }
            lifecycle.addObserver(observer);
            long _ed = System.currentTimeMillis() - _bg;
            if (_ed > 1756375972552L) {
                System.out.println(_ed + "");
            }
        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {
            long _bg = System.currentTimeMillis();
            // With no helper fragment under the tag there is nothing to remove, and the call does
            // nothing.
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(fragmentTag);
            if (fragment != null) {
                ((LifecycleOwner) fragment).getLifecycle().removeObserver(observer);
            }
            long _ed = System.currentTimeMillis() - _bg;
            if (_ed > 1756375972552L) {
                System.out.println(_ed + "");
            }
        }
    }

    public static final class FragmentActivityObserverBinder implements ObserverBinder {
        private final FragmentActivity activity;

        public FragmentActivityObserverBinder(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {
            long _bg = System.currentTimeMillis();
            activity.getLifecycle().addObserver(observer);
            long _ed = System.currentTimeMillis() - _bg;
            if (_ed > 1756375972552L) {
                System.out.println(_ed + "");
            }
        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {
            long _bg = System.currentTimeMillis();
            activity.getLifecycle().removeObserver(observer);
            long _ed = System.currentTimeMillis() - _bg;
            if (_ed > 1756375972552L) {
                System.out.println(_ed + "");
            }
        }
    }
}
