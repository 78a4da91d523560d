package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Native ad template of style 35: the common template of style 10 (title, description, icon, banner image and button).
 */
public class NativeAdStyle35 extends NativeAdStyle10 {

    public NativeAdStyle35(Context context, ViewGroup container) {
        super(context, container);
    }
}
