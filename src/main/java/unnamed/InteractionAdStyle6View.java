package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Interaction (pop-up) ad template of style 6: the common interaction template of style 19 (title, description,
 * icon, banner image, button and the countdown of the close button).
 */
public class InteractionAdStyle6View extends NativeAdStyle19 {

    public InteractionAdStyle6View(Context context, ViewGroup container) {
        super(context, container);
    }
}
