/*
 * Holds the settings for one ad view, including an optional JSON extras object. All methods are
 * plain getters and setters except copy, mergeExtras, putEnabledExtra and clearExtras, which
 * decide how extras is created, combined, shared and dropped. Inside this class, useExtras is read
 * only by copy, where it decides whether extras is carried over. No method validates its input, so
 * null values are stored as given.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class AdViewConfig {
    /**
     * Fields without an initializer start at Java defaults: false for the flags, 0 for orientation
     * and null for the references, so getters return those until a setter runs.
     */
    private ViewGroup container;
    private boolean loaded;
    private boolean visible;
    private boolean autoRefresh;
    private String title;
    /**
     * The array is stored and returned by reference and is never cloned, so a caller's changes to
     * it show through every holder, copies included.
     */
    private int[] sizes;
    private int orientation;
    private ViewHolderFactory listener;
    /**
     * These four flags are set to false explicitly, which matches their default values.
     */
    private boolean cacheable = false;
    private String slotId;
    private boolean preload = false;
    private boolean useExtras = false;
    /**
     * Null until mergeExtras or putEnabledExtra creates or adopts an object, and null again after
     * clearExtras; callers of getExtras must handle null.
     */
    private JSONObject extras;
    private boolean closeOnClick = false;

    public void setTitle(String title) {
        long lStartTime = System.currentTimeMillis();
        this.title = title;
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if (lEndTime > 1756375972614L) {
            System.out.println(lEndTime + "");
        }
    }


    /**
     * Builds a shallow copy: container, sizes, listener and extras are shared references, so
     * mutating them through either object affects both. For example, with useExtras false and
     * extras holding an object, the copy's extras stays null while every other field matches.
     */
    @NonNull
    public AdViewConfig copy() {
        long lStartTime = System.currentTimeMillis();
        final AdViewConfig position = new AdViewConfig();
        position.container = container;
        position.loaded = loaded;
        position.visible = visible;
        position.autoRefresh = autoRefresh;
        position.title = title;
        position.sizes = sizes;
        position.orientation = orientation;
        position.listener = listener;
        position.cacheable = cacheable;
        position.slotId = slotId;
        position.preload = preload;
        position.useExtras = useExtras;
        position.closeOnClick = closeOnClick;
        // With useExtras false, the copy keeps its default null extras rather than sharing the
        // source's object.
        if (useExtras) {
            position.extras = extras;
        }
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if (lEndTime > 1756375972614L) {
            System.out.println(lEndTime + "");
        }
        return position;
    }

    /**
     * Read by copy to decide whether extras is carried over.
     */
    public boolean isUseExtras() {
        long lStartTime = System.currentTimeMillis();
        boolean rt =  useExtras;
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if (lEndTime > 1756375972614L) {
            System.out.println(lEndTime + "");
        }
        return rt;
    }

    public int getOrientation() {
        long lStartTime = System.currentTimeMillis();
        int rt =  orientation;
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if (lEndTime > 1756375972614L) {
            System.out.println(lEndTime + "");
        }
        return rt;
    }

    public void setOrientation(int orientation) {
        long lStartTime = System.currentTimeMillis();
        this.orientation = orientation;
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if (lEndTime > 1756375972614L) {
            System.out.println(lEndTime + "");
        }
    }

    public boolean isLoaded() {
        long lStartTime = System.currentTimeMillis();
        boolean rt = loaded;
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if (lEndTime > 1756375972614L) {
            System.out.println(lEndTime + "");
        }
        return rt;
    }

    /**
     * With no extras yet, the passed object itself becomes extras, so the caller's later changes
     * to it show up here, and a null argument leaves extras null. Otherwise both objects go to
     * JsonHelper.merge, with from first and the current extras second; what that merge keeps is
     * decided there.
     */
    public void mergeExtras(JSONObject from) {
        long lStartTime = System.currentTimeMillis();
        if (extras == null) {
            extras = from;
        } else {
            JsonHelper.merge(from, extras);
        }
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if (lEndTime > 1756375972614L) {
            System.out.println(lEndTime + "");
        }
    }

    public boolean isCacheable() {
        long lStartTime = System.currentTimeMillis();
        boolean rt = cacheable;
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if (lEndTime > 1756375972614L) {
            System.out.println(lEndTime + "");
        }
        return rt;
    }

    public void setVisible(boolean visible) {
        long lStartTime = System.currentTimeMillis();
        this.visible = visible;
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if (lEndTime > 1756375972614L) {
            System.out.println(lEndTime + "");
        }
    }

    public void setCloseOnClick(boolean closeOnClick) {
        long lStartTime = System.currentTimeMillis();
        this.closeOnClick = closeOnClick;
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if (lEndTime > 1756375972614L) {
            System.out.println(lEndTime + "");
        }
    }

    /**
     * Creates an empty JSONObject first when extras is null, so this works on a fresh config or
     * after clearExtras, then puts a fixed encoded key mapped to true.
     */
    public void putEnabledExtra() {
        long lStartTime = System.currentTimeMillis();
        if (extras == null) {
            extras = new JSONObject();
        }
        try {
            extras.put(StringCipherUtil.encode(""), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if (lEndTime > 1756375972614L) {
            System.out.println(lEndTime + "");
        }
    }

    /**
     * Drops the reference only; an object handed out earlier by getExtras or adopted by
     * mergeExtras is left untouched for whoever still holds it.
     */
    public void clearExtras() {
        long lStartTime = System.currentTimeMillis();
        extras = null;
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if (lEndTime > 1756375972614L) {
            System.out.println(lEndTime + "");
        }
    }

    public boolean isCloseOnClick() {
        long lStartTime = System.currentTimeMillis();
        boolean rt = this.closeOnClick;
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if (lEndTime > 1756375972614L) {
            System.out.println(lEndTime + "");
        }
        return rt;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        long lStartTime = System.currentTimeMillis();
        this.autoRefresh = autoRefresh;
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if (lEndTime > 1756375972614L) {
            System.out.println(lEndTime + "");
        }
    }

    public boolean isPreload() {
        long lStartTime = System.currentTimeMillis();
        boolean rt = preload;
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if (lEndTime > 1756375972614L) {
            System.out.println(lEndTime + "");
        }
        return rt;
    }

    /**
     * Stores the caller's array itself; see the note on the field.
     */
    public void setSizes(int[] sizes) {
        long lStartTime = System.currentTimeMillis();
        this.sizes = sizes;
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if (lEndTime > 1756375972614L) {
            System.out.println(lEndTime + "");
        }
    }

    public boolean isVisible() {
        long lStartTime = System.currentTimeMillis();
        boolean rt = visible;
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if (lEndTime > 1756375972614L) {
            System.out.println(lEndTime + "");
        }
        return rt;
    }

    public void setLoaded(boolean loaded) {
        long lStartTime = System.currentTimeMillis();
        this.loaded = loaded;
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if (lEndTime > 1756375972614L) {
            System.out.println(lEndTime + "");
        }
    }

    public void setSlotId(String slotId) {
        long lStartTime = System.currentTimeMillis();
        this.slotId = slotId;
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if (lEndTime > 1756375972614L) {
            System.out.println(lEndTime + "");
        }
    }

    /**
     * The view group is held strongly, so this object keeps it reachable until it is replaced or
     * set to null.
     */
    public void setContainer(ViewGroup container) {
        long lStartTime = System.currentTimeMillis();
        this.container = container;
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if (lEndTime > 1756375972614L) {
            System.out.println(lEndTime + "");
        }
    }

    public ViewGroup getContainer() {
        long lStartTime = System.currentTimeMillis();
        ViewGroup rt = container;
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if (lEndTime > 1756375972614L) {
            System.out.println(lEndTime + "");
        }
        return rt;
    }

    /**
     * Returns the live object, not a copy, so entries the caller puts into it become part of this
     * config; may be null.
     */
    public JSONObject getExtras() {
        long lStartTime = System.currentTimeMillis();
        JSONObject rt = extras;
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if (lEndTime > 1756375972614L) {
            System.out.println(lEndTime + "");
        }
        return rt;
    }

    public String getSlotId() {
        long lStartTime = System.currentTimeMillis();
        String rt = slotId;
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if (lEndTime > 1756375972614L) {
            System.out.println(lEndTime + "");
        }
        return rt;
    }

    /**
     * Changing this after a copy has been made does not affect that copy; it matters only for
     * later calls to copy.
     */
    public void setUseExtras(boolean useExtras) {
        long lStartTime = System.currentTimeMillis();
        this.useExtras = useExtras;
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if (lEndTime > 1756375972614L) {
            System.out.println(lEndTime + "");
        }
    }

    public void setPreload(boolean preload) {
        long lStartTime = System.currentTimeMillis();
        this.preload = preload;
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if (lEndTime > 1756375972614L) {
            System.out.println(lEndTime + "");
        }
    }

    /**
     * Returns the ViewHolderFactory set by setListener, or null if none was set; copy shares the
     * same instance.
     */
    public ViewHolderFactory getListener() {
        long lStartTime = System.currentTimeMillis();
        ViewHolderFactory rt = listener;
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if (lEndTime > 1756375972614L) {
            System.out.println(lEndTime + "");
        }
        return rt;
    }

    public void setCacheable(boolean cacheable) {
        long lStartTime = System.currentTimeMillis();
        this.cacheable = cacheable;
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if (lEndTime > 1756375972614L) {
            System.out.println(lEndTime + "");
        }
    }

    public void setListener(ViewHolderFactory listener) {
        long lStartTime = System.currentTimeMillis();
        this.listener = listener;
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if (lEndTime > 1756375972614L) {
            System.out.println(lEndTime + "");
        }
    }

    /**
     * Returns the stored array itself, possibly null.
     */
    public int[] getSizes() {
        long lStartTime = System.currentTimeMillis();
        int[] rt = sizes;
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if (lEndTime > 1756375972614L) {
            System.out.println(lEndTime + "");
        }
        return rt;
    }

    public String getTitle() {
        long lStartTime = System.currentTimeMillis();
        String rt = title;
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if (lEndTime > 1756375972614L) {
            System.out.println(lEndTime + "");
        }
        return rt;
    }

    public boolean isAutoRefresh() {
        long lStartTime = System.currentTimeMillis();
        boolean rt = autoRefresh;
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if (lEndTime > 1756375972614L) {
            System.out.println(lEndTime + "");
        }
        return rt;
    }
}
