/*
 * Binds a native ad layout to the view slots its holder base class asks for, with each getter
 * finding a child of container by id. initImageListener attaches an ViewHolder to the image
 * container returned by getBannerContainer, so that container must be in the inflated layout when
 * it runs. Every method brackets its work with a wall-clock timing check that prints only when a
 * fixed threshold is exceeded.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdStyle6View extends NativeAdHolder {

    /**
     * Both arguments go to the holder base class, which owns the container field that the getters
     * search.
     */
    public NativeAdStyle6View(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        View view = container.findViewById(R.id.close_btn);
        // elapsed-time check; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }


    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) container.findViewById(R.id.des_tv);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) container.findViewById(R.id.ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getMainImageView() {
        long start = System.currentTimeMillis();
        ImageView view = (ImageView) container.findViewById(R.id.icon_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public void initImageListener() {
        long start = System.currentTimeMillis();
        // getBannerContainer is called at setup time, so the fl_ad_img lookup happens here. If
        // that id is missing, the render is given null.
        setListener(new ViewHolder(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) container.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
        return group;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
        // This layout has no logo view, so null is returned.
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long start = System.currentTimeMillis();
        // The action view and the action button are one and the same TextView, found through
        // getActionButton.
        TextView view = getActionButton();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) container.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }


    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        // This layout does provide an ad tag image, unlike the interaction style, which returns
        // null.
        ImageView view = (ImageView) container.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }


    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // The ids used by every getter above are looked up in this layout.
        int layoutId = R.layout.yg_sdk_native_ad_style_6;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "ms)");
        }
        return layoutId;
    }
}
