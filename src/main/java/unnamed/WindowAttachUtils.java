/*
 * Reads hidden per-window attach data from a View by reflection and exposes its content and
 * visible inset rectangles, plus a setter for a layout params window type. getContentInsets and
 * getVisibleInsets both call getAttachInfo first, then read a named Rect field from the object it
 * returns. Any reflection failure yields null instead of an exception.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;

/**
 * Window 帮助
 */
public class WindowAttachUtils {

    public static final int DEFAULT_LIMIT = 100;

    public static Object getAttachInfo(@NonNull View view) {
        Object attachInfo = null;

        // Above API 28 the field is read from the class of the root view's parent rather than from
        // View, so a root view with no parent returns null.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            // 高版本从根 View 的 ViewParent（ViewRootImpl）读取 mAttachInfo
            View rootView = view.getRootView();
            if (rootView != null) {
                ViewParent viewParent = rootView.getParent();
                if (viewParent != null) {
                    try {
                        // getDeclaredField searches only the parent's own class, not its
                        // superclasses; a missing field throws and is swallowed, leaving null.
                        Field field = viewParent.getClass().getDeclaredField("mAttachInfo");
                        field.setAccessible(true);
                        attachInfo = field.get(viewParent);
                    } catch (Throwable ignore) {
                    }
                }
            }
        } else {
            try {
                // Up to API 28 the field is read straight from the given view through View's own
                // declaration.
                Field field = View.class.getDeclaredField("mAttachInfo");
                field.setAccessible(true);
                attachInfo = field.get(view);
            } catch (Throwable ignore) {
            }
        }

        return attachInfo;
    }

    @Nullable
    public static Rect getContentInsets(@NonNull View view) {
        Object attachInfo = getAttachInfo(view);
        if (attachInfo == null)
            return null;

        try {
            Field field = attachInfo.getClass().getDeclaredField("mContentInsets");
            field.setAccessible(true);
            Object result = field.get(attachInfo);
            // The instanceof check also rejects a null field value; the Rect returned is the
            // object the field refers to, so changing it changes that object.
            if (result instanceof Rect)
                return (Rect) result;
        } catch (Throwable ignore) {
        }

        return null;
    }

    @Nullable
    public static Rect getVisibleInsets(@NonNull View view) {
        Object attachInfo = getAttachInfo(view);
        if (attachInfo == null)
            return null;

        try {
            Field field = attachInfo.getClass().getDeclaredField("mVisibleInsets");
            field.setAccessible(true);
            Object result = field.get(attachInfo);
            if (result instanceof Rect)
                return (Rect) result;
        } catch (Throwable ignore) {
        }

        return null;
    }

    /**
     * 将窗口类型设置为 TYPE_TOAST (2005)
     */
    public static void setOverlayWindowType(WindowManager.LayoutParams params) {
        // Mutates the passed params in place; a null params throws NullPointerException.
        params.type = WindowManager.LayoutParams.TYPE_TOAST;
    }
}
