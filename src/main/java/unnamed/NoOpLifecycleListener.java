/*
 * Implements LifecycleCallbacks with start, stop and destroy methods that do nothing, so every
 * lifecycle event is ignored.
 */
package unnamed;

/** Empty implementations of the lifecycle callbacks. */
public class NoOpLifecycleListener implements LifecycleCallbacks {

        @Override
        public void onStart() {}

        @Override
        public void onStop() {}

        @Override
        public void onDestroy() {}
    }
