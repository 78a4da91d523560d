/*
 * Shares one lazily created movement method that offers each touch event to a static
 * LinkClickHandler first and falls back to Touch.onTouchEvent, and so to scrolling, only when that
 * handler returns false.
 */
package unnamed;

import android.text.Spannable;
import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.method.Touch;
import android.view.MotionEvent;
import android.widget.TextView;

public class TouchScrollMovementMethod extends ScrollingMovementMethod {

	private static LinkClickHandler touchInterceptor = new LinkClickHandler();

	private static TouchScrollMovementMethod instance;

	public static MovementMethod getInstance() {
		if (instance == null) {
			instance = new TouchScrollMovementMethod();
		}

		return instance;
	}

	@Override
	public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
		return touchInterceptor.onTouchEvent(widget, buffer, event) || Touch.onTouchEvent(widget, buffer, event);
	}

}
