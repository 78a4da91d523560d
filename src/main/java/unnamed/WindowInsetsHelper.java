/*
 * Pads views by their window insets through listeners installed per view. Every public entry point
 * picks an InsetsApplier and flags, then routes to applyInsetsWithApplier. That method builds a
 * compat listener and passes it to setWindowInsetsListener, which wraps it in a platform listener
 * and installs it on the view. Below API 30 the wrapper also stores the listener in a view tag,
 * forwards raw insets to a listener held in a second tag, and remembers the last insets and
 * result. It also asks for one more dispatch per new inset value; from API 30 it only converts
 * types.
 */
package unnamed;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.qmuiteam.qmui.R;

public class WindowInsetsHelper {
    public static final InsetsApplier ALL_PADDING = new InsetsApplier() {
        @Override
        public void applyPadding(View view, Insets insets) {
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        }
    };
    public static final InsetsApplier NO_BOTTOM_PADDING = new InsetsApplier() {
        @Override
        public void applyPadding(View view, Insets insets) {
            view.setPadding(insets.left, insets.top, insets.right, 0);
        }
    };
    public static final InsetsApplier NO_TOP_PADDING = new InsetsApplier() {
        @Override
        public void applyPadding(View view, Insets insets) {
            view.setPadding(insets.left, 0, insets.right, insets.bottom);
        }
    };
    /**
     * Trims the insets by the view's layout params first, so a view anchored to one edge is padded
     * only on that edge's side.
     */
    public static final InsetsApplier LAYOUT_PADDING = new InsetsApplier() {
        @Override
        public void applyPadding(View view, Insets insets) {
            insets = WindowInsetsHelper.adjustForLayoutGravity(view, insets);
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        }
    };
    /**
     * Returns CONSUMED for every dispatch, whatever arrives, and never touches padding.
     */
    private static final OnApplyWindowInsetsListener CONSUMING_LISTENER = new OnApplyWindowInsetsListener() {
        @Override
        public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
            return WindowInsetsCompat.CONSUMED;
        }
    };
    /**
     * Returns the insets unchanged and sets no padding, so installing it drops a padding listener
     * without blocking dispatch.
     */
    private static final OnApplyWindowInsetsListener PASSTHROUGH_LISTENER = new OnApplyWindowInsetsListener() {
        @Override
        public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
            return insets;
        }
    };

    /**
     * Hands the raw platform insets to the listener kept in the view's
     * tag_window_insets_animation_callback tag, if there is one.
     */
    public static void forwardInsets(WindowInsets insets, View view) {
        dispatchToTag(insets, view);
    }

    /**
     * requestApply is true here, so below API 30 a repeated identical dispatch just returns the
     * cached result.
     */
    public static void consumeInsets(View view) {
        setWindowInsetsListener(view, CONSUMING_LISTENER, true);
    }

    /**
     * Layout-aware padding from the visible insets of the given types; the insets are never
     * consumed.
     */
    public static void applyInsetsPadding(View view, int insetTypesMask, boolean requestApply) {
        applyFitsSystemWindows(view, insetTypesMask, requestApply, false);
    }

    /**
     * Passing null restores whatever platform listener is in the
     * tag_window_insets_animation_callback tag, which clears the view's listener when that tag is
     * empty.
     */
    public static void setWindowInsetsListener(final @NonNull View view, final @Nullable OnApplyWindowInsetsListener listener, final boolean requestApply) {
        if (Build.VERSION.SDK_INT < 30) {
            view.setTag(R.id.tag_on_apply_window_listener, listener);
        }
        if (listener == null) {
            view.setOnApplyWindowInsetsListener((android.view.View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback));
        } else {
            view.setOnApplyWindowInsetsListener(new android.view.View.OnApplyWindowInsetsListener() {
                // Per-wrapper state, used only below API 30: the last insets seen and the last
                // platform insets returned.
                WindowInsetsCompat previousInsets = null;
                WindowInsets lastResult = null;

                @Override
                public WindowInsets onApplyWindowInsets(View view2, WindowInsets windowInsets) {
                    WindowInsetsCompat insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view2);
                    boolean requestInsets = true;
                    if (Build.VERSION.SDK_INT < 30) {
                        // Runs on every dispatch below API 30, repeats included, before the
                        // duplicate check.
                        WindowInsetsHelper.forwardInsets(windowInsets, view);
                        // Below API 30, identical insets are not dispatched again
                        if (insets.equals(previousInsets)) {
                            // With requestApply the listener is skipped on a repeat; without it
                            // the listener runs again but no further dispatch is requested.
                            if (requestApply) {
                                return lastResult;
                            }
                            requestInsets = false;
                        }
                        previousInsets = insets;
                    }
                    // The listener's return value, not the incoming insets, is what this view
                    // passes on.
                    insets = listener.onApplyWindowInsets(view2, insets);
                    // API 30 and up returns here, with no caching and no extra dispatch.
                    if (Build.VERSION.SDK_INT >= 30) {
                        return insets.toWindowInsets();
                    }
                    if (requestInsets) {
                        // One extra pass per new value: insets A arrive, a request is made, A
                        // arrives again and hits the duplicate branch, which stops the loop.
                        ViewCompat.requestApplyInsets(view2);
                    }
                    // Cached for the requestApply shortcut above.
                    lastResult = insets.toWindowInsets();
                    return lastResult;
                }
            });
        }
    }

    /**
     * Does nothing when the tag is empty; the tagged listener's return value is ignored.
     */
    private static void dispatchToTag(@NonNull WindowInsets insets, @NonNull View view) {
        View.OnApplyWindowInsetsListener listener = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
        if (listener != null) {
            listener.onApplyWindowInsets(view, insets);
        }
    }

    /**
     * Always uses LAYOUT_PADDING and never consumes.
     */
    public static void applyFitsSystemWindows(View view, int insetTypesMask, boolean requestApply, boolean ignoreVisibility) {
        applyInsetsWithApplier(view, insetTypesMask, LAYOUT_PADDING, requestApply, ignoreVisibility, false);
    }

    /**
     * Zeroes the inset on the side facing away from the edge a non-filling view is anchored to.
     * ConstraintLayout children use their parent constraints, and left or top wins over right or
     * bottom. Other params use FrameLayout gravity, else LEFT|TOP. Example: insets (10,20,30,40)
     * on a wrap-content FrameLayout child with gravity BOTTOM|RIGHT zero start and top, giving
     * (0,0,30,40).
     */
    public static Insets adjustForLayoutGravity(View view, Insets insets) {
        int start = insets.left;
        int end = insets.right;
        int top = insets.top;
        int bottom = insets.bottom;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
            if (params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                if (params.leftToLeft == ConstraintLayout.LayoutParams.PARENT_ID) {
                    end = 0;
                } else if (params.rightToRight == ConstraintLayout.LayoutParams.PARENT_ID) {
                    start = 0;
                }
            }
            if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                if (params.topToTop == ConstraintLayout.LayoutParams.PARENT_ID) {
                    bottom = 0;
                } else if (params.bottomToBottom == ConstraintLayout.LayoutParams.PARENT_ID) {
                    top = 0;
                }
            }
        } else {
            // -1 means no gravity, so non-FrameLayout params and FrameLayout's unspecified gravity
            // both fall back to LEFT|TOP.
            int gravity = -1;
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                gravity = ((FrameLayout.LayoutParams) layoutParams).gravity;
            }
            if (gravity == -1) {
                gravity = Gravity.LEFT | Gravity.TOP;
            }
            // A match-parent axis keeps both insets; centre or fill gravity also keeps both, since
            // only exact LEFT/RIGHT or TOP/BOTTOM zero a side.
            if (layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT) {
                int absoluteGravity = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
                if (absoluteGravity == Gravity.LEFT) {
                    end = 0;
                } else if (absoluteGravity == Gravity.RIGHT) {
                    start = 0;
                }
            }
            if (layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
                if (verticalGravity == Gravity.TOP) {
                    bottom = 0;
                } else if (verticalGravity == Gravity.BOTTOM) {
                    top = 0;
                }
            }
        }
        return Insets.of(start, top, end, bottom);
    }

    /**
     * Receives insets already picked by type; every constant above writes them as the view's
     * padding.
     */
    public interface InsetsApplier {
        /**
         * Applies the given insets to the view.
         */
        void applyPadding(View view, Insets insets);
    }

    /**
     * Same as applyInsetsPadding with requestApply false.
     */
    public static void applyInsetsPaddingDefault(View view, int insetTypesMask) {
        applyInsetsPadding(view, insetTypesMask, false);
    }

    public static void applyInsetsWithApplier(@NonNull View view,
                                              final int insetTypesMask,
                                              @NonNull final InsetsApplier applier,
                                              final boolean requestApply,
                                              final boolean ignoreVisibility,
                                              final boolean consume) {
        setWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                // The flag is checked on each dispatch; views without it pass insets on untouched
                // and keep their padding.
                if (v.getFitsSystemWindows()) {
                    // ignoreVisibility reads the space the bars take even while hidden, so padding
                    // stays put when they show or hide.
                    Insets in = ignoreVisibility ? insets.getInsetsIgnoringVisibility(insetTypesMask) : insets.getInsets(insetTypesMask);
                    applier.applyPadding(v, in);
                    // Consumes only when padding was applied.
                    if (consume) {
                        return WindowInsetsCompat.CONSUMED;
                    }
                }
                return insets;
            }
        }, requestApply);
    }

    /**
     * Like applyFitsSystemWindows, but the caller also chooses whether to consume.
     */
    public static void applyInsets(View view, int insetTypesMask, boolean requestApply, boolean ignoreVisibility, boolean consume) {
        applyInsetsWithApplier(view, insetTypesMask, WindowInsetsHelper.LAYOUT_PADDING, requestApply, ignoreVisibility, consume);
    }

    /**
     * Padding set earlier stays as it is; only later dispatches stop changing it.
     */
    public static void resetInsetsListener(View view) {
        setWindowInsetsListener(view, PASSTHROUGH_LISTENER, false);
    }
}
