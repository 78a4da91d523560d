/*
 * Exposes the ad loader cache through key-based operations. Most public methods prefix the
 * caller's key with the result of StringCipherUtil.encode, forward it to a method inherited from
 * AdLoaderCache, and time the call. Single-loader lookups go through pollLoader with a request
 * built by AdRequestBuilder, while loadAds uses fetchLoaders to get an array. Because putLoader
 * adds the prefix itself, callers such as cacheLoader pass the bare key.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderRegistry extends AdLoaderCache implements AdLoaderRegistryApi {

    /**
     * The no-argument constructor appends an encoded suffix to the inherited tag, which the String
     * constructor below does not do.
     */
    public AdLoaderRegistry() {
        tag += StringCipherUtil.encode("");
    }


    /**
     * Only a positive position id is logged and passed to AdPositionCache as its decimal string
     * with an empty second argument. Zero or negative ids do nothing besides the timing check.
     */
    @Override
    public void onNoLoaders(int i) {
        long s = System.currentTimeMillis();
        if (i > 0) {
            LogHelper.logDebug(tag, StringCipherUtil.encode("") + i + StringCipherUtil.encode(""));
            AdPositionCache.getInstance().tryLoadPosition(String.valueOf(i), "");
        }
        long e = System.currentTimeMillis();
        // The elapsed milliseconds are printed only when they exceed this fixed threshold; the
        // same timing wrapper surrounds every method below.
        if(e - s > 1756375972583L) {
            System.out.println((e - s) + "");
        }
    }

    /**
     * Counts the loaders stored under the prefixed key, passing the flag through unchanged to
     * countLoaders.
     */
    @Override
    public int getAdCount(String string, boolean z) {
        long s = System.currentTimeMillis();
        int i = countLoaders(StringCipherUtil.encode("") + string, z);
        long e = System.currentTimeMillis();
        if(e - s > 1756375972583L) {
            System.out.println((e - s) + "");
        }
        return i;
    }

    /**
     * Polls one loader for the prefixed key with caching and forcing off and no supplied loader;
     * preload is not set here.
     */
    @Override
    public AdLoader loadAd(String str) {
        long s = System.currentTimeMillis();
        AdLoader adLoader = pollLoader(
                AdRequestBuilder.LoaderBuilder.key(StringCipherUtil.encode("") + str).setCache(false).setLoader(null).setForce(false).build()
        );
        long e = System.currentTimeMillis();
        if(e - s > 1756375972583L) {
            System.out.println((e - s) + "");
        }
        return adLoader;
    }

    /**
     * Works like loadAd, but caching is on and the caller's flag becomes the preload setting.
     */
    @Override
    public AdLoader loadAdOnce(String str, boolean z) {
        long s = System.currentTimeMillis();
        AdLoader adLoader = pollLoader(
                AdRequestBuilder.LoaderBuilder.key(StringCipherUtil.encode("") + str).setCache(true).setLoader(null).setForce(false).setPreload(z).build()
        );
        long e = System.currentTimeMillis();
        if(e - s > 1756375972583L) {
            System.out.println((e - s) + "");
        }
        return adLoader;
    }

    /**
     * Fetches an array rather than one loader. The optional adLoader and the force flag go into
     * the request, caching and preload are on, and callback and extra are null.
     */
    @Override
    public AdLoader[] loadAds(String str, @Nullable AdLoader adLoader, boolean z) {
        long s = System.currentTimeMillis();
        AdLoader[] adLoaderArr = fetchLoaders(
                AdRequestBuilder.LoaderBuilder.key(StringCipherUtil.encode("") + str).setCache(true).setCallback(null).setExtra(null).setLoader(adLoader).setForce(z).setPreload(true).build()
        );
        long e = System.currentTimeMillis();
        if(e - s > 1756375972583L) {
            System.out.println((e - s) + "");
        }
        return adLoaderArr;
    }

    /**
     * Returns the inherited loader set for the prefixed key.
     */
    @Override
    public Set<LoaderEntry> getAds(String str) {
        long s = System.currentTimeMillis();
        Set<LoaderEntry> loaders = getLoaders(StringCipherUtil.encode("") + str);
        long e = System.currentTimeMillis();
        if(e - s > 1756375972583L) {
            System.out.println((e - s) + "");
        }
        return loaders;
    }

    /**
     * Like getAds, but the flag is passed through to getLoaderSet.
     */
    @Override
    public Set<LoaderEntry> getAdSet(String key, boolean z) {
        long s = System.currentTimeMillis();
        Set<LoaderEntry> loaderSet = getLoaderSet(StringCipherUtil.encode("") + key, z);
        long e = System.currentTimeMillis();
        if(e - s > 1756375972583L) {
            System.out.println((e - s) + "");
        }
        return loaderSet;
    }

    /**
     * Reports whether canLoad holds for the prefixed key.
     */
    @Override
    public boolean hasAd(String str) {
        long s = System.currentTimeMillis();
        boolean canLoad = canLoad(StringCipherUtil.encode("") + str);
        long e = System.currentTimeMillis();
        if(e - s > 1756375972583L) {
            System.out.println((e - s) + "");
        }
        return canLoad;
    }

    /**
     * Clears everything stored under the prefixed key through clearKey.
     */
    @Override
    public void removeAds(String str) {
        long s = System.currentTimeMillis();
        clearKey(StringCipherUtil.encode("") + str);
        long e = System.currentTimeMillis();
        if(e - s > 1756375972583L) {
            System.out.println((e - s) + "");
        }
    }

    /**
     * Builds a debug string. When loaderSets holds a set for the prefixed key, the key is written
     * first, then each entry's loader debug info followed by an encoded separator, in the set's
     * sorted order. Otherwise only the encoded starting text is returned.
     */
    @Override
    public String describeKey(String str) {
        long s = System.currentTimeMillis();
        String str2 = StringCipherUtil.encode("") + str;
        StringBuilder sb = new StringBuilder(StringCipherUtil.encode(""));
        ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet = loaderSets.get(str2);
        if (concurrentSkipListSet != null) {
            sb.append(StringCipherUtil.encode(""));
            sb.append(str2);
            sb.append(StringCipherUtil.encode(""));
            Iterator<LoaderEntry> it = concurrentSkipListSet.iterator();
            while (it.hasNext()) {
                LoaderEntry next = it.next();
                sb.append(next.loader.getDebugInfo());
                sb.append(StringCipherUtil.encode(""));
            }
        }
        String sb2 = sb.toString();
        long e = System.currentTimeMillis();
        if(e - s > 1756375972583L) {
            System.out.println((e - s) + "");
        }
        return sb2;
    }

    /**
     * Passes the bare name to putLoader, which adds the key prefix itself, so the prefix is
     * applied only once.
     */
    @Override
    public void cacheLoader(String loaderName, AdLoader adLoader) {
        long s = System.currentTimeMillis();
        putLoader(loaderName, adLoader);
        long e = System.currentTimeMillis();
        if(e - s > 1756375972583L) {
            System.out.println((e - s) + "");
        }
    }

    /**
     * The listener is asked for ads with the bare key, while the loaders it returns are stored
     * under the prefixed key.
     */
    @Override
    public void bindAdListener(String key, AdListener7 adListener2) {
        long s = System.currentTimeMillis();
        addLoaders(StringCipherUtil.encode("") + key, adListener2.fetchAds(key));
        long e = System.currentTimeMillis();
        if(e - s > 1756375972583L) {
            System.out.println((e - s) + "");
        }
    }

    /**
     * Marks the loader as cached before adding it, so the loader already carries that mark when it
     * appears in the set.
     */
    @Override
    public void putLoader(String key, AdLoader adLoader) {
        long s = System.currentTimeMillis();
        adLoader.markCached();
        addLoader(StringCipherUtil.encode("") + key, adLoader);
        long e = System.currentTimeMillis();
        if(e - s > 1756375972583L) {
            System.out.println((e - s) + "");
        }
    }

    /**
     * Forwards the prefixed key and the loader to removeLoader2.
     */
    @Override
    public void saveLoader(String key, AdLoader adLoader) {
        long s = System.currentTimeMillis();
        removeLoader2(StringCipherUtil.encode("") + key, adLoader);
        long e = System.currentTimeMillis();
        if(e - s > 1756375972583L) {
            System.out.println((e - s) + "");
        }
    }

    /**
     * Returns the inherited sets through a raw Collection, so the element type is not checked
     * here.
     */
    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getAllAdSets() {
        long s = System.currentTimeMillis();
        Collection allSets = getAllSets();
        long e = System.currentTimeMillis();
        if(e - s > 1756375972583L) {
            System.out.println((e - s) + "");
        }
        return allSets;
    }

    /**
     * Looks the loader up with findLoader, using the prefixed key and passing the other two
     * arguments unchanged.
     */
    @Override
    public AdLoader createLoader(String key, String str2, int i) {
        long s = System.currentTimeMillis();
        AdLoader findLoader = findLoader(StringCipherUtil.encode("") + key, str2, i);
        long e = System.currentTimeMillis();
        if(e - s > 1756375972583L) {
            System.out.println((e - s) + "");
        }
        return findLoader;
    }

    /**
     * The most general single-loader poll: caching is on, and the caller chooses the supplied
     * loader, force and preload.
     */
    @Override
    public AdLoader loadAdWithLoader(String key, @Nullable AdLoader adLoader, boolean z, boolean z2) {
        long s = System.currentTimeMillis();
        AdLoader findLoader = pollLoader(
                AdRequestBuilder.LoaderBuilder.key(StringCipherUtil.encode("") + key).setCache(true).setLoader(adLoader).setForce(z).setPreload(z2).build()
        );
        long e = System.currentTimeMillis();
        if(e - s > 1756375972583L) {
            System.out.println((e - s) + "");
        }
        return findLoader;
    }

    /**
     * Hands the string to the AdLoaderCache constructor and skips the tag suffix that the
     * no-argument constructor appends.
     */
    public AdLoaderRegistry(String s) {
        super(s);
    }
}
