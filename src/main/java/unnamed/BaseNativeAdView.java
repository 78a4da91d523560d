/*
 * Binds one native ad's data onto an inflated ad layout, then registers that layout with the ad
 * for display and clicks. Subclasses supply the layout id and the individual views. setNativeDate
 * reads those views through getters and fills in the text, the tag image and the main image. It
 * can also add a shake layer, and it finishes by tagging the banner container and handing it, with
 * the clickable views, to the ad. The fallback text from setFromMap, the shake flag and the id
 * from setLayoutId are read only inside setNativeDate, so they must be set before it runs.
 */
package unnamed;
import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.yao.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseNativeAdView implements AdContainer {

    public static final boolean FLAG_ON = true;
    public static final boolean FLAG_OFF = false;
    /**
     * Holds the application context of the context passed to the constructor and is returned by
     * getContext; inflation uses the original context instead.
     */
    private Context context;
    /**
     * Root view inflated from getLayoutId without being attached to the parent; getContainer
     * returns it, and it is registered with the ad as the second container.
     */
    public ViewGroup container;
    /**
     * Fallback text from setFromMap, used when the ad's own title or description is empty; see
     * resolveFallbackText.
     */
    private String title;
    private String description;
    /**
     * Set only through setLayoutId and compared against 51 to choose the overlay shake layer; it
     * is separate from getLayoutId, which drives inflation and the layout tag.
     */
    private int layoutId;
    /**
     * When true, setNativeDate adds a shake layer; false until setShakeEnabled changes it.
     */
    private boolean shakeEnabled;
    public boolean reportEnabled;
    public boolean labelShown;
    public boolean touchEnabled;
    /**
     * Bound to each ad in setNativeDate; initImageListener sets it to an ImageViewHolder when a
     * logo view exists, and setListener replaces it.
     */
    public AdListener3 listener;

    /**
     * getLayoutId and initImageListener run here before any subclass constructor body, so subclass
     * overrides of them cannot rely on subclass fields being initialised. The parent only supplies
     * layout params for the inflated root.
     */
    public BaseNativeAdView(Context context, ViewGroup parent) {
        this.context = context.getApplicationContext();
        this.container = (ViewGroup) LayoutInflater.from((Context) context).inflate(getLayoutId(), parent, false);
        initImageListener();
    }

    /**
     * Null by default, which makes setNativeDate skip the main image and leaves it out of
     * getClickableViews; a subclass overrides this to show one.
     */
    @Override
    public ImageView getMainImageView() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "");
        }

        return null;
    }

    /**
     * Null by default, so the ad's summary is shown only when a subclass supplies a view.
     */
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "");
        }

        return null;
    }

    public AdListener3 getListener() {

        long start = System.currentTimeMillis();

        AdListener3 listener3 = this.listener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "");
        }
        return listener3;
    }

    public abstract int getLayoutId();

    /**
     * Null by default, so no tag image is set or loaded.
     */
    @Override
    public ImageView getAdTagView() {
        return null;
    }

    /**
     * A non-null result receives the shake layer inflated directly inside it; null leaves only the
     * overlay path, and that path is used only for layout id 51.
     */
    @Nullable
    public ViewGroup getSecondaryContainer() {

        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "");
        }

        return null;
    }

    // overlays the shake layer on the banner once the banner has been laid out
    private void addShakeLayer() {

        long start = System.currentTimeMillis();
        LogHelper.logDebug((String) null, (String) StringCipherUtil.encode(""));
        // The banner container must already have a parent ViewGroup, because the layer is added to
        // that parent and positioned from the banner.
        final ViewGroup bannerContainer = getBannerContainer();
        // Waits for a layout pass so that the measured size and position are known; before layout
        // they are zero.
        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                long start = System.currentTimeMillis();
                // Removes itself first so the layer is added once, although global layout fires
                // again on every later layout pass.
                bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this);
                ViewGroup viewGroup = (ViewGroup) bannerContainer.getParent();
                View view = LayoutInflater.from((Context) bannerContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, viewGroup, false);
                // Sized to the banner's measured size, e.g. a 1080 by 300 banner gets a 1080 by
                // 300 layer; appended as the parent's last child, it draws over earlier children.
                viewGroup.addView(view, (ViewGroup.LayoutParams) new ViewGroup.LayoutParams(bannerContainer.getMeasuredWidth(), bannerContainer.getMeasuredHeight()));
                // Copying the banner's X and Y within the same parent places the layer exactly
                // over the banner.
                view.setX(bannerContainer.getX());
                view.setY(bannerContainer.getY());
                long cost = System.currentTimeMillis() - start;
                if (cost > 1756375972708L) {
                    System.out.println(cost + "");
                }
            }
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Uses the ad's own title when it is non-null and non-empty; otherwise it uses the configured
     * title, or the configured description if that title is empty too.
     */
    private String resolveTitle(NativeAdData<?> ad) {

        long start = System.currentTimeMillis();
        String target = ad.getTitle();
        long cost;
        if (!TextUtils.isEmpty((CharSequence) target)) {
            cost = System.currentTimeMillis() - start;
            if (cost > 1756375972708L) {
                System.out.println(cost + "");
            }

            return target;
        }
        String resolveFallbackText = resolveFallbackText();
        cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "");
        }

        return resolveFallbackText;
    }

    /**
     * Prefers the configured title over the configured description; returns null when setFromMap
     * never ran or its map lacked both values.
     */
    private String resolveFallbackText() {
        long start = System.currentTimeMillis();
        String result;
        if (!TextUtils.isEmpty((CharSequence) this.title)) {
            result = this.title;
        } else {
            result = this.description;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "");
        }

        return result;
    }

    /**
     * Same choice as resolveTitle but starting from the ad's description; its result goes to the
     * subtitle view, not to the description view.
     */
    private String resolveDescription(NativeAdData<?> ad) {

        long start = System.currentTimeMillis();
        String target = ad.getDescription();
        long cost;
        if (!TextUtils.isEmpty((CharSequence) target)) {
            cost = System.currentTimeMillis() - start;
            if (cost > 1756375972708L) {
                System.out.println(cost + "");
            }

            return target;
        }
        String resolveFallbackText = resolveFallbackText();
        cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "");
        }

        return resolveFallbackText;
    }

    /**
     * Called from the constructor; with no logo view the listener stays null until setListener is
     * called.
     */
    public void initImageListener() {
        long start = System.currentTimeMillis();
        ImageView logoView = getLogoView();
        if (logoView != null) {
            setListener(new ImageViewHolder(logoView));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Skips nulls so that getClickableViews lists only the views the layout actually provides.
     */
    public void addIfNotNull(List<View> list, View view) {
        long start = System.currentTimeMillis();
        if (view != null) {
            list.add(view);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public Context getContext() {

        long start = System.currentTimeMillis();
        Context context1 = this.context;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "");
        }
        return context1;
    }

    @Override
    public void setTouchEnabled(boolean flag) {
        long start = System.currentTimeMillis();
        this.touchEnabled = flag;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "");
        }
    }

    public void setShakeEnabled(boolean flag) {
        long start = System.currentTimeMillis();
        this.shakeEnabled = flag;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public void setReportEnabled(boolean flag) {
        long start = System.currentTimeMillis();
        this.reportEnabled = flag;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "");
        }

    }

    @Override
    public void setLabelShown(boolean flag) {

        long start = System.currentTimeMillis();
        this.labelShown = flag;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "");
        }
    }

    /**
     * A null or empty map leaves both fallback strings unchanged; otherwise both are overwritten,
     * with null for a missing key.
     */
    public void setFromMap(Map<String, String> map) {
        long start = System.currentTimeMillis();

        if (map != null && map.size() > 0) {
            this.title = (String) map.get(StringCipherUtil.encode(""));
            this.description = (String) map.get(StringCipherUtil.encode(""));
            LogHelper.logDebug((String) StringCipherUtil.encode(""), (String) (StringCipherUtil.encode("") + this.title + StringCipherUtil.encode("") + this.description));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Only affects which shake-layer path setNativeDate takes; the inflated layout stays as it is.
     */
    public void setLayoutId(int layoutId) {
        long start = System.currentTimeMillis();
        this.layoutId = layoutId;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Runs once per ad; a null ad returns before any view is touched.
     */
    @Override
    public void setNativeDate(NativeAdData<?> ad) {
        long start = System.currentTimeMillis();
        LogHelper.logInfo((String) null, (String) StringCipherUtil.encode(""));
        if (ad == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1756375972708L) {
                System.out.println(cost + "");
            }
            return;
        }
        // Each optional view is filled only when the subclass provides it.
        TextView titleView = getTitleView();
        if (titleView != null) {
            titleView.setText(resolveTitle(ad));
        }
        TextView descriptionView = getDescriptionView();
        if (descriptionView != null) {
            // This view shows the ad's summary, not its description, and is set to GONE when the
            // summary is empty so that it takes no space.
            String descriptionOrSummary = ad.getSummary();
            if (TextUtils.isEmpty((CharSequence) descriptionOrSummary)) {
                descriptionView.setVisibility(ViewGroup.GONE);
            } else {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText((CharSequence) descriptionOrSummary);
            }
        }
        // Tag priority: a non-zero local resource id, then a remote URL loaded through the shared
        // ImageLoader; with neither, the tag view is hidden.
        if (ad.getAdTagResId() != 0) {
            ImageView adTagView = getAdTagView();
            if (adTagView != null) {
                adTagView.setImageResource(ad.getAdTagResId());
            }
            ViewUtils.show((View) adTagView);
        } else if (!TextUtils.isEmpty((CharSequence) ad.getAdTagUrl())) {
            ImageView adTagView = getAdTagView();
            if (adTagView != null) {
                ImageLoader.getInstance().displayImage(ad.getAdTagUrl(), adTagView, AdConfigManager2.getDisplayOptions());
            }
            ViewUtils.show((View) adTagView);
        } else {
            ViewUtils.hide((View) getAdTagView());
        }
        TextView actionTextView = getActionButton();
        if (actionTextView != null) {
            actionTextView.setText(ad.getButtonText());
        }
        TextView subtitleView = getSubtitleView();
        if (subtitleView != null) {
            subtitleView.setText((CharSequence) resolveDescription(ad));
        }
        // Lets the listener, such as the logo's ImageViewHolder, bind its own part of the ad after
        // the text fields are set.
        if (this.listener != null) {
            this.listener.bindData(ad);
        }
        // With a secondary container the layer is inflated straight into it; otherwise only layout
        // id 51 gets the overlay, and every other layout gets no layer.
        if (this.shakeEnabled) {
            ViewGroup secondaryContainer = getSecondaryContainer();
            if (secondaryContainer != null) {
                LayoutInflater.from((Context) secondaryContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, secondaryContainer, true);
            } else if (this.layoutId == 51) {
                // this style has no slot for the shake layer, so it is laid over the banner
                addShakeLayer();
            }
        }
        ImageView mainImageView = getMainImageView();
        if (mainImageView != null) {
            // Falls back to the first entry of the image list when the single URL is empty; with
            // no URL at all the view is made INVISIBLE, keeping its space, unlike the GONE
            // description.
            String imageUrl = ad.getImageUrl();
            if (TextUtils.isEmpty(imageUrl)) {
                List<String> imageUrls = ad.getImageUrls();
                if (imageUrls != null && imageUrls.size() > 0) {
                    imageUrl = imageUrls.get(0);
                }
            }
            if (imageUrl != null) {
                mainImageView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(imageUrl, mainImageView, AdConfigManager2.getDisplayOptions());
            } else {
                mainImageView.setVisibility(4);
            }
        }
        ViewGroup bannerContainer = getBannerContainer();
        // These tags let code holding only the banner view look up the layout id and this
        // renderer.
        bannerContainer.setTag(R.id.tag_layout_id, Integer.valueOf(getLayoutId()));
        bannerContainer.setTag(R.id.tag_native_render, this);
        List<View> clickableViews = getClickableViews();
        ViewGroup container2 = getContainer();
        // The ad gets this renderer, then the banner and the inflated root as containers, then the
        // clickable views registered against the banner.
        ad.setNativeRender(this);
        ad.registerContainer(bannerContainer, container2);
        ad.registerClickViews(bannerContainer, clickableViews);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "");
        }
    }

    public void setListener(AdListener3 listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Order is action button, banner container, main image, title, subtitle, action view, with
     * each null left out; with only the banner present the list holds one view.
     */
    public List<View> getClickableViews() {
        long start = System.currentTimeMillis();
        ArrayList arrayList = new ArrayList();
        addIfNotNull(arrayList, getActionButton());
        addIfNotNull(arrayList, getBannerContainer());
        addIfNotNull(arrayList, getMainImageView());
        addIfNotNull(arrayList, getTitleView());
        addIfNotNull(arrayList, getSubtitleView());
        addIfNotNull(arrayList, getActionView());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "");
        }
        return arrayList;
    }

    /**
     * Unchecked cast: the caller chooses T, and a T that does not match the inflated root fails
     * with ClassCastException where the result is assigned.
     */
    @Override
    public <T extends ViewGroup> T getContainer() {

        long start = System.currentTimeMillis();

        ViewGroup container1 = this.container;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1756375972708L) {
            System.out.println(cost + "");
        }
        return (T) container1;
    }
}
