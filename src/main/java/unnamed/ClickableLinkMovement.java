/*
 * Routes TextView touch events to LinkClickHandler first and falls back to plain Touch scrolling
 * when the handler does not consume the event.
 */
package unnamed;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.method.Touch;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickableLinkMovement extends LinkMovementMethod {

    private static ClickableLinkMovement instance;
    /**
     * Static, so every user of the shared instance goes through this one handler.
     */
    private static LinkClickHandler touchHandler = new LinkClickHandler();

    public static MovementMethod getInstance(){
        if (instance == null){
            instance = new ClickableLinkMovement();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Touch.onTouchEvent runs only when handleTouch returns false.
        return touchHandler.handleTouch(widget, buffer, event) || Touch.onTouchEvent(widget, buffer, event);
    }
}
