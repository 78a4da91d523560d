/*
 * Keeps at most one RequestManager per androidx Lifecycle, building one on first request through
 * the injected factory and dropping it from the map when that lifecycle reports destroy. Lookups
 * and creation go through BitmapUtil.assertMainThread first, since the shared HashMap has no
 * locking. The inner tree node walks a FragmentManager's fragments recursively and looks up each
 * fragment's Lifecycle in the same map, so it only finds managers already created through
 * getOrCreateRequestManager.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.manager.LifecycleLifecycle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Creates {@link RequestManager}s and keeps one per {@link Lifecycle}.
 */
public final class RequestManagerRetriever {

    /**
     * Public and mutable. Entries are added in getOrCreateRequestManager and removed by the
     * destroy listener, so a destroyed lifecycle no longer maps to a manager.
     */
    public final Map<Lifecycle, RequestManager> requestManagerMap = new HashMap<>();

    @NonNull
    private final RequestManagerProvider.RequestManagerFactory requestManagerFactory;

    public RequestManagerRetriever(@NonNull RequestManagerProvider.RequestManagerFactory factory) {
        this.requestManagerFactory = factory;
    }

    /**
     * Returns null when no manager has been created for key, or when its lifecycle has since been
     * destroyed.
     */
    public RequestManager getRequestManager(Lifecycle key) {
        BitmapUtil.assertMainThread();
        RequestManager result = requestManagerMap.get(key);
        return result;
    }

    public RequestManager getOrCreateRequestManager(Context context, ImageLoader imageLoader, Lifecycle lifecycle, FragmentManager fm, boolean isPrimaryFragment) {
        BitmapUtil.assertMainThread();
        RequestManager result = getRequestManager(lifecycle);
        if (result == null) {
            // The wrapped lifecycle is handed to the new manager and also carries the listener
            // below that clears the map entry.
            LifecycleLifecycle requestManagerLifecycle = new LifecycleLifecycle(lifecycle);
            result = requestManagerFactory.build(imageLoader, requestManagerLifecycle, new FragmentRequestManagerTreeNode(fm), context);
            requestManagerMap.put(lifecycle, result);
            requestManagerLifecycle.addListener(new Lifecycle2() {
                @Override
                public void onStart() {

                }

                @Override
                public void onStop() {

                }

                @Override
                public void onDestroy() {
                    requestManagerMap.remove(lifecycle);
                }
            });
            // When isPrimaryFragment is false, the new manager is returned without onStart being
            // called here.
            if(isPrimaryFragment) {
                result.onStart();
            }
        }
        return result;
    }

    /**
     * A {@link RequestManagerTreeNode} that collects the {@link RequestManager}s of all
     * fragments below the wrapped {@link FragmentManager}, recursively.
     */
    public final class FragmentRequestManagerTreeNode implements RequestManagerTreeNode {
        private final FragmentManager fragmentManager;

        public FragmentRequestManagerTreeNode(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        @Override
        @NonNull
        public Set<RequestManager> getDescendants() {
            Set<RequestManager> descendants = new HashSet<>();
            collectDescendants(fragmentManager, descendants);
            return descendants;
        }

        /**
         * Traverses depth-first: a fragment's children are visited before the fragment itself, and
         * the HashSet drops a manager reached twice. Fragments with no stored manager are skipped.
         */
        private void collectDescendants(
                FragmentManager fragmentManager, Set<RequestManager> descendants) {
            List<Fragment> activeFragments = fragmentManager.getFragments();
            for (Fragment fragment : activeFragments) {
                collectDescendants(fragment.getChildFragmentManager(), descendants);
                RequestManager descendant = getRequestManager(fragment.getLifecycle());
                if (descendant != null) {
                    descendants.add(descendant);
                }
            }
        }

    }
}
