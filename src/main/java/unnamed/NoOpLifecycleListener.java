/*
 * Implements Lifecycle2 with start, stop and destroy methods that do nothing, so every
 * lifecycle event is ignored.
 */
package unnamed;

/** Empty implementations of the lifecycle callbacks. */
public class NoOpLifecycleListener implements Lifecycle2 {

        @Override
        public void onStart() {}

        @Override
        public void onStop() {}

        @Override
        public void onDestroy() {}
    }
