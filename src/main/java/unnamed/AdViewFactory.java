/*
 * Maps an integer style id to a concrete ad view, in two families: createAdView and
 * createAdViewInternal return AdStyleView subclasses, while createNativeAdView and
 * createNativeAdViewInternal return AdContainer subclasses. The public wrappers always pass
 * isStrict as true. Their calls therefore go through isEmptyAdData first, and ad data with no
 * images and no media view is sent to a fixed empty-data view before the style id is looked at.
 * Every view is built from the caller's context and container reference. The class keeps no state,
 * so its methods may be called in any order. Each method times itself with
 * System.currentTimeMillis and prints the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.yao.guang.pack.view.style.NativeAdStyle29;

/**
 * Static-only factory: nothing is cached or reused, so every call constructs a new view object
 * even for a style id that was requested before.
 */
public class AdViewFactory {


    /* #################################### 广告视图部分 #################################### */

    //获取View
    public static AdStyleView createAdView(
            int styleType,
            Context context,
            ViewGroup containerViewRef,
            NativeAdData<?> adData
    ){
        // Delegates with isStrict fixed to true, so empty ad data always yields the empty-data
        // view on this path. The measured time covers the whole delegate call, including the
        // delegate's own timing code.
        long startTime = System.currentTimeMillis();
        AdStyleView result = createAdViewInternal(styleType, context, containerViewRef, adData, true);
        long elapsed = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only when it is greater than this fixed threshold. The
        // printed text is the number followed by "ms)", with no label naming the method.
        if(elapsed > 1756375972708L){
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    //获取View(原生广告)
    public static AdContainer createNativeAdView(int styleType, Context context, ViewGroup containerViewRef, NativeAdData<?> adData){
        // Native counterpart of createAdView. It uses the same strict delegation and timing, but
        // returns the AdContainer built by createNativeAdViewInternal instead of an AdStyleView.
        long startTime = System.currentTimeMillis();
        AdContainer result = createNativeAdViewInternal(styleType, context, containerViewRef, adData, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
        return result;
    }

    //根据广告样式id创建广告视图
    public static AdStyleView createAdViewInternal(
            int styleType,
            Context context,
            ViewGroup containerViewRef,
            NativeAdData<?> adData,
            boolean isStrict
    ){
        // isStrict lets a caller bypass the empty-data check. With false, even data without images
        // or a media view is routed by styleType alone.
        long startTime = System.currentTimeMillis();
        //数据为空，使用空数据视图
        if(isStrict && adData != null && isEmptyAdData(adData)){
            // Empty data gets InteractionStyle6View whatever styleType was asked for. Style 16
            // below maps to the same class, so a style-16 request produces the same view type
            // whether or not the data is empty.
            AdStyleView emptyView = new InteractionStyle6View(context, containerViewRef);
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
            return emptyView;
        }
        else{ //正常数据
            // Only the ids listed here have dedicated views. Any other value, such as 0, 10 or a
            // negative id, falls to NaiveInteractionAdView in the default branch. adData is not
            // read again after the empty check, so the choice here depends on styleType only.
            switch (styleType){
                case 6: {
                    // The case labels are in no numeric order (6, 9, 8, 7, ...). The switch
                    // matches by value, so reordering the cases would not change which view is
                    // built.
                    InteractionAdStyle6View view = new InteractionAdStyle6View(context, containerViewRef);
                    // Each branch measures from the startTime taken at method entry, so the
                    // printed time includes the empty-data check as well as the view constructor.
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                    return view;
                }
                case 9: {
                    InteractionAdView5 view = new InteractionAdView5(context, containerViewRef);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                    return view;
                }
                case 8: {
                    InteractionAdHolder view = new InteractionAdHolder(context, containerViewRef);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                    return view;
                }
                case 7: {
                    InteractionAdView4 view = new InteractionAdView4(context, containerViewRef);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                    return view;
                }
                case 16: {
                    // Same class as the empty-data fallback above; a style-16 view cannot be told
                    // apart from an empty-data view by its type.
                    InteractionStyle6View view = new InteractionStyle6View(context, containerViewRef);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                    return view;
                }
                case 17: {
                    InteractionAdView6 view = new InteractionAdView6(context, containerViewRef);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                    return view;
                }
                case 20: {
                    // Styles 20 and 18 both map to views named after their button: 20 to
                    // AnimatedBottomButtonAdView, 18 to PulsingButtonAdView.
                    AnimatedBottomButtonAdView view = new AnimatedBottomButtonAdView(context, containerViewRef);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                    return view;
                }
                case 18: {
                    PulsingButtonAdView view = new PulsingButtonAdView(context, containerViewRef);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                    return view;
                }
                case 19: {
                    NativeAdStyle19 view = new NativeAdStyle19(context, containerViewRef);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                    return view;
                }
                case 26: {
                    SceneInteractionView view = new SceneInteractionView(context, containerViewRef);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                    return view;
                }
                case 25: {
                    InteractionAdView view = new InteractionAdView(context, containerViewRef);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                    return view;
                }
                case 33: {
                    InteractionAdView2 view = new InteractionAdView2(context, containerViewRef);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                    return view;
                }
                case 50: {
                    // The ids are not contiguous. For example, 50 is served here, while an
                    // unlisted id such as 27 or 51 reaches the default branch.
                    InteractionAdView3 view = new InteractionAdView3(context, containerViewRef);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                    return view;
                }
                default: {
                    // Fallback for every unlisted styleType, and also the only branch reached by
                    // ids outside the listed set when data is non-empty or null.
                    NaiveInteractionAdView view = new NaiveInteractionAdView(context, containerViewRef);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                    return view;
                }
            }
        }
    }

    //创建原生广告视图
    public static AdContainer createNativeAdViewInternal(
            int styleType,
            Context context,
            ViewGroup containerViewRef,
            NativeAdData<?> adData,
            boolean isStrict
    ){
        // Same timing pattern as the other factory methods, measured from method entry.
        long startTime = System.currentTimeMillis();
        // Same empty-data rule as createAdViewInternal, but here the fallback is NativeAdStyle15,
        // the same class that style 15 maps to further down.
        if(isStrict && adData != null && isEmptyAdData(adData)){
            NativeAdStyle15 emptyView = new NativeAdStyle15(context, containerViewRef);
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
            return emptyView;
        }
        else
            switch (styleType){
                    // The default label is written first, but Java still tries every explicit case
                    // before it, so only unlisted ids reach NativeAdStyle1Holder, for example 2,
                    // 12 or 0. Every branch returns, so there is no fall-through between cases
                    // either.
                    default: {
                        NativeAdStyle1Holder view = new NativeAdStyle1Holder(context, containerViewRef);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                        return view;
                    }
                    case 55: {
                        LockerNativeAd view = new LockerNativeAd(context, containerViewRef);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                        return view;
                    }
                    case 56: {
                        NativeAdStyle56 view = new NativeAdStyle56(context, containerViewRef);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                        return view;
                    }
                    case 57: {
                        NativeAdStyle29 view = new NativeAdStyle29(context, containerViewRef);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                        return view;
                    }
                    // Style 1 gets NativeAdView3. Its name differs from style 3's NewsAdView3, so
                    // the two ids build different classes.
                    case 1: {
                        NativeAdView3 view = new NativeAdView3(context, containerViewRef);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                        return view;
                    }
                    case 3: {
                        // Style 3's class, NewsAdView3, is also what style 4 falls back to when it
                        // does not have several images.
                        NewsAdView3 view = new NewsAdView3(context, containerViewRef);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                        return view;
                    }
                    case 23: {
                        // Styles 23 and 24 share NativeBannerAdView and differ only in the int
                        // passed to its constructor: 2 for style 23, 3 for style 24.
                        NativeBannerAdView view = new NativeBannerAdView(context, containerViewRef, 2);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                        return view;
                    }
                    case 24: {
                        NativeBannerAdView view = new NativeBannerAdView(context, containerViewRef, 3);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                        return view;
                    }
                    case 22: {
                        // Styles 22 and 21 share StyledMarqueeAdView with constructor arguments 2
                        // and 3 respectively. The mapping runs the opposite way to the 23/24 pair,
                        // where the higher id gets 3.
                        StyledMarqueeAdView view = new StyledMarqueeAdView(context, containerViewRef, 2);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                        return view;
                    }
                    case 21: {
                        StyledMarqueeAdView view = new StyledMarqueeAdView(context, containerViewRef, 3);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                        return view;
                    }
                    case 10: {
                        NativeAdStyle10 view = new NativeAdStyle10(context, containerViewRef);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                        return view;
                    }
                    case 11: {
                        NativeAdStyle6View view = new NativeAdStyle6View(context, containerViewRef);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                        return view;
                    }
                    case 13: {
                        NativeAdStyle7View view = new NativeAdStyle7View(context, containerViewRef);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                        return view;
                    }
                    case 14: {
                        // Style 14 uses MarqueeAdView, a separate class from the
                        // StyledMarqueeAdView used by styles 21 and 22, and it takes no extra
                        // constructor argument.
                        MarqueeAdView view = new MarqueeAdView(context, containerViewRef);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                        return view;
                    }
                    case 15: {
                        // Same class as the empty-data fallback at the top of this method.
                        NativeAdStyle15 view = new NativeAdStyle15(context, containerViewRef);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                        return view;
                    }
                    case 4: {
                        // more than one image: use the multi-image layout
                        if(adData != null && adData.getImageUrls() != null && adData.getImageUrls().size() > 1){
                            // Example: a list of three images gives MultiImageAdView.
                            MultiImageAdView multiView = new MultiImageAdView(context, containerViewRef);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                            return multiView;
                        }
                        // Reached with a null list, an empty list, exactly one image, or null
                        // adData. For example, a single-image ad gets the same NewsAdView3 as
                        // style 3.
                        NewsAdView3 view = new NewsAdView3(context, containerViewRef);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                        return view;
                    }
                    case 40: {
                        NativeAdStyle40 view = new NativeAdStyle40(context, containerViewRef);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                        return view;
                    }
                    case 41: {
                        NativeAdStyle41 view = new NativeAdStyle41(context, containerViewRef);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                        return view;
                    }
                    case 39: {
                        NativeAdView view = new NativeAdView(context, containerViewRef);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                        return view;
                    }
                    case 38: {
                        NativeAdStyle16Holder view = new NativeAdStyle16Holder(context, containerViewRef);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                        return view;
                    }
                    case 37: {
                        NewsAdView view = new NewsAdView(context, containerViewRef);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                        return view;
                    }
                    case 36: {
                        NewsSingleImageBanner view = new NewsSingleImageBanner(context, containerViewRef);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                        return view;
                    }
                    case 35: {
                        NativeAdStyle35 view = new NativeAdStyle35(context, containerViewRef);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                        return view;
                    }
                    case 34: {
                        NewsNativeAd view = new NewsNativeAd(context, containerViewRef);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                        return view;
                    }
                    case 44: {
                        NativeAdView2 view = new NativeAdView2(context, containerViewRef);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                        return view;
                    }
                    case 48: {
                        NewsSingleImageAdView2 view = new NewsSingleImageAdView2(context, containerViewRef);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                        return view;
                    }
                    case 49: {
                        NewsAdView2 view = new NewsAdView2(context, containerViewRef);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                        return view;
                    }
                    case 47: {
                        NativeAdStyle25View view = new NativeAdStyle25View(context, containerViewRef);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                        return view;
                    }
                    case 46: {
                        // Style 46 maps to PlaceholderAdView, which is picked only by explicit
                        // request, not by the empty-data check.
                        PlaceholderAdView view = new PlaceholderAdView(context, containerViewRef);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                        return view;
                    }
                    case 45: {
                        NewsInteractionView view = new NewsInteractionView(context, containerViewRef);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                        return view;
                    }
                    case 43: {
                        NativeAdStyle43 view = new NativeAdStyle43(context, containerViewRef);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                        return view;
                    }
                    case 42: {
                        NewsSingleImageAdView view = new NewsSingleImageAdView(context, containerViewRef);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
                        return view;
                    }
            }
    }

    /**
     * Returns true only when the image list is missing or has size 0 and there is also no media
     * view. Either a media view or at least one image is enough for the data to count as
     * non-empty. For example, an empty image list with a media view present gives false, so the
     * styled view is used.
     */
    private static boolean isEmptyAdData(@NonNull NativeAdData<?> data){
        long startTime = System.currentTimeMillis();
        // The null test short-circuits, so isEmpty is never called on a null list. getImageList is
        // called twice, so the result assumes it returns the same list both times.
        boolean z = (data.getImageUrls() == null || data.getImageUrls().isEmpty()) && data.getMediaView() == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1756375972708L) System.out.println(elapsed + "ms)");
        return z;
    }


}
