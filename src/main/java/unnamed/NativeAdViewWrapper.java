/*
 * Wraps another AdContainer so that its root view sits inside a NativeAdContainer, while every
 * other accessor and setter is passed straight through to that delegate. The constructor does the
 * re-parenting once, so the delegate's container must already exist and, if it is attached, its
 * parent must accept a new child. Each forwarded call is timed with System.currentTimeMillis, and
 * the elapsed milliseconds are printed only when they exceed the fixed threshold constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdViewWrapper implements AdContainer {
    /**
     * Created in the constructor to hold the delegate's original container as a child;
     * getAdContainer hands out this view instead of the delegate's.
     */
    public final NativeAdContainer adContainer;
    /**
     * Receives every call except getAdContainer, and is never replaced after construction.
     */
    public final AdContainer delegate;

    public NativeAdViewWrapper(AdContainer delegate) {
        this.delegate = delegate;

        // Re-parent the delegate's container into a NativeAdContainer, keeping its place in the hierarchy
        ViewGroup adContainer = (ViewGroup)delegate.getAdContainer();
        // Built from the original container's Context, so the wrapper shares the Context of the
        // view it wraps.
        this.adContainer = new NativeAdContainer(adContainer.getContext());

        if (adContainer.getParent() != null) {
            ViewGroup parent = (ViewGroup)adContainer.getParent();
            int index = parent.indexOfChild(adContainer);
            ViewGroup.LayoutParams params = adContainer.getLayoutParams();
            // Detaching must come first: the last statement of this constructor adds this same
            // view to the wrapper, and a view that still has a parent cannot be added to another
            // ViewGroup.
            parent.removeView(adContainer);
            parent.addView(this.adContainer, index, params);
            // The wrapper now takes the container's place and sizing; the container fills it.
            adContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Runs in both branches, so the delegate's container always ends up as a child of the
        // wrapper once the constructor returns.
        this.adContainer.addView(adContainer);
    }

    @Override
    public void setVideoMuted(boolean muted) {
        long start = System.currentTimeMillis();

        delegate.setVideoMuted(muted);

        long elapsedTime = System.currentTimeMillis() - start;

        // Output goes to System.out rather than an Android log, as the elapsed number followed by
        // ms).
        if (elapsedTime > 1756375970161L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    @Override
    public View getNativeView() {
        long start = System.currentTimeMillis();

        View nativeView = delegate.getNativeView();

        long elapsedTime = System.currentTimeMillis() - start;

        if (elapsedTime > 1756375970161L) {
            System.out.println(elapsedTime + "ms)");
        }

        return nativeView;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();

        // Each view getter returns the delegate's object as is, and passes on a null from the
        // delegate without checking it.
        TextView titleView = delegate.getTitleView();

        long elapsedTime = System.currentTimeMillis() - start;

        if (elapsedTime > 1756375970161L) {
            System.out.println(elapsedTime + "ms)");
        }

        return titleView;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();

        TextView descView = delegate.getDescView();

        long elapsedTime = System.currentTimeMillis() - start;

        if (elapsedTime > 1756375970161L) {
            System.out.println(elapsedTime + "ms)");
        }

        return descView;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();

        ImageView iconView = delegate.getIconView();

        long elapsedTime = System.currentTimeMillis() - start;

        if (elapsedTime > 1756375970161L) {
            System.out.println(elapsedTime + "ms)");
        }

        return iconView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();

        ViewGroup bannerContainer = delegate.getBannerContainer();

        long elapsedTime = System.currentTimeMillis() - start;

        if (elapsedTime > 1756375970161L) {
            System.out.println(elapsedTime + "ms)");
        }

        return bannerContainer;
    }

    @Override
    public Context getContext() {
        long start = System.currentTimeMillis();

        // Taken from the delegate rather than from the wrapper view.
        Context context = delegate.getContext();

        long elapsedTime = System.currentTimeMillis() - start;

        if (elapsedTime > 1756375970161L) {
            System.out.println(elapsedTime + "ms)");
        }

        return context;
    }

    @Override
    public void setClickable(boolean clickable) {
        long start = System.currentTimeMillis();

        // Only the delegate receives the flag; the clickable state of the NativeAdContainer
        // wrapper is left unchanged.
        delegate.setClickable(clickable);

        long elapsedTime = System.currentTimeMillis() - start;

        if (elapsedTime > 1756375970161L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    @Override
    public void setNativeDate(NativeAdData<?> nativeAdData) {
        long start = System.currentTimeMillis();

        // The ad data is forwarded unchanged, and the wrapper keeps no reference to it, so later
        // reads must go through the delegate.
        delegate.setNativeDate(nativeAdData);

        long elapsedTime = System.currentTimeMillis() - start;

        if (elapsedTime > 1756375970161L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    @Override
    public <T extends ViewGroup> T getAdContainer() {
        long start = System.currentTimeMillis();

        // Returns the wrapper rather than the delegate's view, so callers that attach or bind ads
        // through getAdContainer work with the NativeAdContainer. The cast is unchecked: if T is a
        // type that NativeAdContainer does not extend, a ClassCastException occurs at the caller's
        // assignment.
        T adContainer = (T)this.adContainer;

        long elapsedTime = System.currentTimeMillis() - start;

        if (elapsedTime > 1756375970161L) {
            System.out.println(elapsedTime + "ms)");
        }

        return adContainer;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();

        ImageView logoView = delegate.getLogoView();

        long elapsedTime = System.currentTimeMillis() - start;

        if (elapsedTime > 1756375970161L) {
            System.out.println(elapsedTime + "ms)");
        }

        return logoView;
    }

    @Override
    @NonNull
    public View getMediaView() {
        long start = System.currentTimeMillis();

        // NonNull is only an annotation here; whatever the delegate returns is passed on without a
        // check.
        View mediaView = delegate.getMediaView();

        long elapsedTime = System.currentTimeMillis() - start;

        if (elapsedTime > 1756375970161L) {
            System.out.println(elapsedTime + "ms)");
        }

        return mediaView;
    }

    @Override
    public TextView getCtaView() {
        long start = System.currentTimeMillis();

        TextView ctaView = delegate.getCtaView();

        long elapsedTime = System.currentTimeMillis() - start;

        if (elapsedTime > 1756375970161L) {
            System.out.println(elapsedTime + "ms)");
        }

        return ctaView;
    }

    @Override
    public void setMuted(boolean muted) {
        long start = System.currentTimeMillis();

        // Forwarded separately from setVideoMuted; the wrapper does not link the two.
        delegate.setMuted(muted);

        long elapsedTime = System.currentTimeMillis() - start;

        if (elapsedTime > 1756375970161L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    @Override
    public ImageView getPosterView() {
        long start = System.currentTimeMillis();

        ImageView posterView = delegate.getPosterView();

        long elapsedTime = System.currentTimeMillis() - start;

        if (elapsedTime > 1756375970161L) {
            System.out.println(elapsedTime + "ms)");
        }

        return posterView;
    }

    @Override
    public int getProgress() {
        long start = System.currentTimeMillis();

        // Passed through unchanged; its range is whatever the delegate returns.
        int progress = delegate.getProgress();

        long elapsedTime = System.currentTimeMillis() - start;

        if (elapsedTime > 1756375970161L) {
            System.out.println(elapsedTime + "ms)");
        }

        return progress;
    }
}
