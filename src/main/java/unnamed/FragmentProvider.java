package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentProvider {

    /**
     * Returns the fragment supplied by this provider.
     *
     * @return a Fragment object.
     */
    Fragment getFragment();
}
