package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Native ad template of style 15: the common template of style 10 (title, description, icon, banner image and button).
 */
public class NativeAdStyle15 extends NativeAdStyle10 {

    public NativeAdStyle15(Context context, ViewGroup container) {
        super(context, container);
    }
}
