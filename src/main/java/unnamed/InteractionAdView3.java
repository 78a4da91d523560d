/*
 * Supplies the views of one ad layout to its NewsBannerBase parent: each getter looks up a child
 * of the container by resource id, and getLayoutId names the layout those ids must exist in. The
 * description, logo and countdown getters return null, so the parent gets null for those parts,
 * and getActionView hands back the same view as getActionButton. initImageListener builds the
 * image renderer for the banner area and registers it via setListener. Lookups are repeated on
 * every call, not cached.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionAdView3 extends NewsBannerBase {

    /**
     * Ids resolve only if the container holds the layout from getLayoutId; otherwise findViewById
     * returns null from each getter.
     */
    public InteractionAdView3(Context context,  ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getCloseButton() {
        // The lookup is timed and the elapsed milliseconds are printed only above a fixed
        // threshold; the same check wraps each getter here and never changes the returned view.
        long currentTimeMillis = System.currentTimeMillis();
        final View view = this.container.findViewById(R.id.close_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375972708L) {
            System.out.println(
                    currentTimeMillis2 + "ms)");
        }
        return view;
    }

    @Override
    public TextView getSubtitleView() {
        long currentTimeMillis2 = System.currentTimeMillis();
        // The subtitle reads news_info while the title reads news_title; swapping the ids would
        // swap which text view each getter returns.
        TextView view = this.container.findViewById(R.id.news_info);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
        if (currentTimeMillis3 > 1756375972708L) {
            System.out.println(
                    currentTimeMillis3 + "ms)");
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis2 = System.currentTimeMillis();
        TextView view = this.container.findViewById(R.id.news_title);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
        if (currentTimeMillis3 > 1756375972708L) {
            System.out.println(
                    currentTimeMillis3 + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getMainImageView() {
        long currentTimeMillis2 = System.currentTimeMillis();
        ImageView view = this.container.findViewById(R.id.iv_ad_icon);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
        if (currentTimeMillis3 > 1756375972708L) {
            System.out.println(
                    currentTimeMillis3 + "ms)");
        }
        return view;
    }

    @Override
    public void initImageListener() {
        long currentTimeMillis = System.currentTimeMillis();
        // The radius comes from a dimension resource, converted to whole pixels by
        // getDimensionPixelSize.
        int cornerRadius = container.getResources()
                .getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        // The same radius goes to the first two numeric arguments and zero to the last two; with a
        // 12 px dimension the call becomes (bannerContainer, 12, 12, 0, 0).
        ViewHolder render = new ViewHolder(
                getBannerContainer(),
                cornerRadius,
                cornerRadius,
                0,
                0);
        // Style 1 is set before setListener, so the renderer already carries it when it is
        // registered.
        render.setImageStyle(1);
        setListener(render);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375972708L) {
            System.out.println(
                    currentTimeMillis2 + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis2 = System.currentTimeMillis();
        // initImageListener passes this group to the renderer, so a missing news_single_img id
        // would hand the renderer a null container.
        ViewGroup bannerContainer = this.container.findViewById(R.id.news_single_img);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
        if (currentTimeMillis3 > 1756375972708L) {
            System.out.println(
                    currentTimeMillis3 + "ms)");
        }
        return bannerContainer;
    }
    @Override
    public TextView getDescriptionView() {
        // Returns null because this layout supplies no description view.
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375972708L) {
            System.out.println(
                    currentTimeMillis2 + "ms)");
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375972708L) {
            System.out.println(
                    currentTimeMillis2 + "ms)");
        }
        return null;
    }

    /**
     * The action view is the default_btn view, looked up again through getActionButton on each
     * call.
     */
    @Override
    @NonNull
    public View getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView defaultButton = getActionButton();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375972708L) {
            System.out.println(
                    currentTimeMillis2 + "ms)");
        }
        return defaultButton;
    }

    @Override
    public TextView getActionButton() {
        long currentTimeMillis2 = System.currentTimeMillis();
        TextView view = this.container.findViewById(R.id.default_btn);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
        if (currentTimeMillis3 > 1756375972708L) {
            System.out.println(
                    currentTimeMillis3 + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis2 = System.currentTimeMillis();
        ImageView view = this.container.findViewById(R.id.ad_tag);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
        if (currentTimeMillis3 > 1756375972708L) {
            System.out.println(
                    currentTimeMillis3 + "ms)");
        }
        return view;
    }

    @Override
    public TextView getCountdownView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375972708L) {
            System.out.println(
                    currentTimeMillis2 + "ms)");
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Layout whose ids close_btn, news_info, news_title, iv_ad_icon, news_single_img,
        // default_btn and ad_tag the getters above look up.
        int layoutId = R.layout.yg_sdk_interction_style_14;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375972708L) {
            System.out.println(
                    currentTimeMillis2 + "ms)");
        }
        return layoutId;
    }
}
