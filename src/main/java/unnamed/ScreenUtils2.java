/*
 * Static helpers for Android screen geometry, notch detection, status bar styling and view sizing.
 * The dp/px conversions read the density from the context's display metrics and round by adding
 * 0.5 before truncating. isNotchScreen combines several independent probes, mostly reflective
 * lookups whose class, method and resource names come from StringCipherUtil.encode; those probes
 * catch reflection failures and return false or 0. getContentHeightDp ties the pieces together: it
 * styles the window, reads the real height, subtracts the status bar on notched screens and
 * converts to dp. Every method times itself and prints the elapsed milliseconds only when they
 * exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 屏幕帮助类
 */
public class ScreenUtils2 {

    /**
     * Passed as the single int argument to the method that hasNotchByReflection finds by
     * reflection.
     */
    public static  final int DEFAULT_FLAGS=0x20;
    public static final int ALT_FLAGS=0x8;

    /**
     * Scales dp by the display density and rounds half up by adding 0.5 before the int cast; for
     * example, 16 dp at density 2.75 gives 44.0 + 0.5 = 44.5, which truncates to 44. The cast
     * truncates toward zero, so negative inputs do not round the same way: -1.3 + 0.5 = -0.8
     * becomes 0.
     */
    public static int dpToPx(Context context, float dp) {
        long enter = System.currentTimeMillis();
        int result = (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        long exit = System.currentTimeMillis() - enter;
        if(exit>1756375966036L) {
        	System.out.println(exit + "");
        }
        return result;
    }

    //返回尺寸为像素
    public static float getStatusBarHeight(Context context) {
        long enter = System.currentTimeMillis();
        // Looks up a dimension resource by encoded name, type and package in the application
        // context's resources; getIdentifier returns 0 when no such resource exists, and the next
        // line maps that case to a height of 0.
        int resourceId = context.getApplicationContext().getResources().getIdentifier(StringCipherUtil.encode(""),
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""));
        float result = resourceId > 0 ? context.getApplicationContext().getResources().getDimensionPixelSize(resourceId) : 0;
        long exit = System.currentTimeMillis() - enter;
        if(exit>1756375966036L) {
        	System.out.println(exit + "");
        }
        return result;
    }

    //含状态栏全屏尺寸
    public static int getHeightWithStatusBar(Context context)
    {
        long enter = System.currentTimeMillis();
        // Adds the status bar height to the application display-metrics height and truncates the
        // float sum; for example, 2200 px plus 80 px gives 2280. When the status bar resource is
        // missing, the result equals getScreenHeight.
        int result = (int) (getScreenHeight(context) + getStatusBarHeight(context));
        long exit = System.currentTimeMillis() - enter;
        if(exit>1756375966036L) {
        	System.out.println(exit + "");
        }
        return result;
    }

    //刘海屏
    public static boolean hasNotchByReflection(Context ctx) {
        long enter = System.currentTimeMillis();
        boolean result = false;
        try {
            // Loads a class by encoded name through the context's class loader and finds a public
            // method that takes one int. invoke passes the Class object as the receiver, which is
            // ignored for a static method, and passes DEFAULT_FLAGS as the argument.
            ClassLoader cl = ctx.getClassLoader();
            Class featureClass = cl.loadClass(StringCipherUtil.encode(""));
            Method checkMethod = featureClass.getMethod(StringCipherUtil.encode(""), int.class);
            // A null return fails when unboxed to boolean with a NullPointerException, and the
            // Exception branch below turns that into false.
            result = (boolean) checkMethod.invoke(featureClass, DEFAULT_FLAGS);
        } catch (ClassNotFoundException e) {
            long exit = System.currentTimeMillis() - enter;
            if(exit>1756375966036L) {
            	System.out.println(exit + "");
            }
            return false;
        } catch (NoSuchMethodException e) {
            long exit = System.currentTimeMillis() - enter;
            if(exit>1756375966036L) {
            	System.out.println(exit + "");
            }
            return false;
        } catch (Exception e) {
            long exit = System.currentTimeMillis() - enter;
            if(exit>1756375966036L) {
            	System.out.println(exit + "");
            }
            return false;
        } catch (final Throwable e) {
            long exit = System.currentTimeMillis() - enter;
            if(exit>1756375966036L) {
            	System.out.println(exit + "");
            }
            return false;
        }
        long exit = System.currentTimeMillis() - enter;
        if(exit>1756375966036L) {
        	System.out.println(exit + "");
        }
        return result;
    }

    public static boolean hasNotchSystemFeature(final Context context) {
        long enter = System.currentTimeMillis();
        // Asks the package manager whether the device declares a feature whose name sanitizeString
        // derives from an encoded string; unlike the reflective probes, this method catches no
        // exceptions.
        String feature = sanitizeString(StringCipherUtil.encode(""));
        boolean result = context.getPackageManager().hasSystemFeature(feature);
        long exit = System.currentTimeMillis() - enter;
        if(exit>1756375966036L) {
        	System.out.println(exit + "");
        }
        return result;
    }

    public static boolean hasNotchByClassMethod(Context ctx) {
        long enter = System.currentTimeMillis();
        boolean result = false;
        try {
            ClassLoader cl = ctx.getClassLoader();
            // Follows the same pattern as hasNotchByReflection, but here the method takes no
            // arguments. Any failure, including a null return that cannot unbox, gives false.
            Class notchClass = cl.loadClass(StringCipherUtil.encode(""));
            Method checkMethod = notchClass.getMethod(StringCipherUtil.encode(""));
            result = (boolean) checkMethod.invoke(notchClass);
        } catch (ClassNotFoundException e) {
            long exit = System.currentTimeMillis() - enter;
            if(exit>1756375966036L) {
            	System.out.println(exit + "");
            }
            return false;
        } catch (NoSuchMethodException e) {
            long exit = System.currentTimeMillis() - enter;
            if(exit>1756375966036L) {
            	System.out.println(exit + "");
            }
            return false;
        } catch (Exception e) {
            long exit = System.currentTimeMillis() - enter;
            if(exit>1756375966036L) {
            	System.out.println(exit + "");
            }
            return false;
        } catch (final Throwable e) {
            long exit = System.currentTimeMillis() - enter;
            if(exit>1756375966036L) {
            	System.out.println(exit + "");
            }
            return false;
        }
        long exit = System.currentTimeMillis() - enter;
        if(exit>1756375966036L) {
        	System.out.println(exit + "");
        }
        return result;
    }

    public static boolean hasDisplayCutout(final Activity activity) {
        long enter = System.currentTimeMillis();
        boolean result = false;
        // Runs only on API 28 and later; on older versions the result stays false.
        // getRootWindowInsets returns null until the decor view is attached to a window, so
        // calling this before the window is shown also yields false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                final View decorView = activity.getWindow().getDecorView();
                WindowInsets windowInsets = decorView.getRootWindowInsets();
                DisplayCutout displayCutout = null;
                if(windowInsets!=null)
                {
                    displayCutout=windowInsets.getDisplayCutout();
                }
                result = displayCutout != null;
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        long exit = System.currentTimeMillis() - enter;
        if(exit>1756375966036L) {
        	System.out.println(exit + "");
        }
        return result;
    }

    public static boolean isNotchScreen(final Activity activity) {
        long enter = System.currentTimeMillis();
        // The probes are joined with short-circuit OR, so evaluation stops at the first positive
        // one: the platform cutout check runs first, and the reflective probes run only when it is
        // false. The int probe counts as positive only when it returns exactly 1, and
        // getReflectedInt's default of 0 keeps a failed lookup negative.
        boolean result = hasDisplayCutout(activity) || getReflectedInt(StringCipherUtil.encode(""), activity) == 1 ||
                hasNotchByClassMethod(activity) || hasNotchSystemFeature(activity) ||
                hasNotchByReflection(activity);
        long exit = System.currentTimeMillis() - enter;
        if(exit>1756375966036L) {
        	System.out.println(exit + "");
        }
        return result;
    }

    /**
     * Reports whether Class.forName can resolve an encoded class name through this class's own
     * loader; any Exception, such as ClassNotFoundException, gives false, but Errors are not
     * caught.
     */
    public static boolean canLoadReflectionClass() {
        long enter = System.currentTimeMillis();
        boolean result = false;
        try {
            Class.forName(StringCipherUtil.encode(""));
            result = true;
        } catch (final Exception ignored) {

        }
        long exit = System.currentTimeMillis() - enter;
        if(exit>1756375966036L) {
        	System.out.println(exit + "");
        }
        return result;
    }

    public static int getReflectedInt(String key, Activity activity) {
        long enter = System.currentTimeMillis();
        int result = 0;
        // Without the reflection class the method skips all lookups and returns 0.
        if (canLoadReflectionClass()) {
            try {
                // Loads a class by encoded name through the activity's class loader and calls its
                // public method with parameters (String, int), passing the key and 0. The int it
                // returns becomes the result, while each of the five listed reflection exceptions
                // is printed and leaves 0.
                Class<?> targetClass = activity.getClassLoader().loadClass(StringCipherUtil.encode(""));
                Class<?>[] paramTypes = new Class<?>[]{String.class, int.class};
                Method intMethod = targetClass.getMethod(StringCipherUtil.encode(""), paramTypes);
                //参数
                Object[] params = new Object[]{new String(key), new Integer(0)};
                result = (int) intMethod.invoke(targetClass, params);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        long exit = System.currentTimeMillis() - enter;
        if(exit>1756375966036L) {
        	System.out.println(exit + "");
        }
        return result;
    }

    public static void setTransparentStatusBar(final Activity activity) {
        long enter = System.currentTimeMillis();
        // A null activity returns without touching any window.
        if (activity == null)
        {
            long exit = System.currentTimeMillis() - enter;
            if(exit>1756375966036L) {
            	System.out.println(exit + "");
            }
            return;
        }
        try {
            int sdk = android.os.Build.VERSION.SDK_INT;
            // For SDK levels above 11 and below 19, the decor view receives the raw visibility
            // value 8. From 19 onward it gets hide-navigation, stable, hide-navigation layout,
            // fullscreen layout and immersive flags, plus the translucent navigation window flag.
            // SDK 11 itself and anything older are left unchanged.
            if (sdk > Build.VERSION_CODES.HONEYCOMB && sdk < Build.VERSION_CODES.KITKAT) {
                activity.getWindow().getDecorView().setSystemUiVisibility(8);
            } else if (sdk >= Build.VERSION_CODES.KITKAT) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long exit = System.currentTimeMillis() - enter;
        if(exit>1756375966036L) {
        	System.out.println(exit + "");
        }
    }

    //获取屏幕的 宽和 高
    public static int[] getScreenSize(Context context) {
        long enter = System.currentTimeMillis();
        // Returns {width, height} in pixels; a null context yields {0, 0}.
        int result[] = { 0, 0 };
        if (context == null) {
            long exit = System.currentTimeMillis() - enter;
            if(exit>1756375966036L) {
            	System.out.println(exit + "");
            }
            return result;
        }
        // The window manager is fetched by an encoded service name and cast. On API 17+,
        // getRealMetrics reports the full display, including areas behind system bars, and older
        // versions fall back to getMetrics.
        Display display = ((WindowManager) context
                .getSystemService(StringCipherUtil.encode(""))).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(dm);
        } else {
            display.getMetrics(dm);
        }
        result[0] = dm.widthPixels;
        result[1] = dm.heightPixels;
        long exit = System.currentTimeMillis() - enter;
        if(exit>1756375966036L) {
        	System.out.println(exit + "");
        }
        return result;
    }

    // 获取屏幕的宽度 dp
    public static float getScreenWidthDp(Context cxt) {
        long enter = System.currentTimeMillis();
    	float density = cxt.getResources().getDisplayMetrics().density;
    	// A density of 0 or below is replaced by 1 to avoid dividing by zero. Unlike pxToDp, the
    	// result keeps its fraction: 1080 px at density 2.75 gives 392.73 + 0.5 = 393.23.
    	float tempScreendensity = (density <= 0 ? 1 : density);
        float dp = cxt.getResources().getDisplayMetrics().widthPixels
                / tempScreendensity + 0.5f;
        long exit = System.currentTimeMillis() - enter;
        if(exit>1756375966036L) {
        	System.out.println(exit + "");
        }
        return dp;
    }
    // 返回屏幕内的内容高度 dp
    public static float getContentHeightDp(Activity activity) {
        long enter = System.currentTimeMillis();
        // setTransparentStatusBar runs first, so measuring also changes the window's system UI
        // flags as a side effect.
        setTransparentStatusBar(activity);
        int realHeightPx = getRealScreenHeight(activity);
        // On notched screens the status bar height is subtracted before conversion; for example, a
        // 2340 px real height, 80 px status bar and density 2.75 give 2260 / 2.75 = 821.8, and
        // adding 0.5 then truncating gives 822.
        float dp = isNotchScreen(activity) ? pxToDp(activity, realHeightPx - getStatusBarHeight(activity)) : pxToDp(activity, realHeightPx);
        long exit = System.currentTimeMillis() - enter;
        if(exit>1756375966036L) {
        	System.out.println(exit + "");
        }
        return dp;
    }

    //  px to dp
    public static int pxToDp(Context context,float px)
    {
        long enter = System.currentTimeMillis();
        float density = context.getResources().getDisplayMetrics().density;
        // Density falls back to 1 when it is not positive, and the quotient rounds half up; for
        // example, 1080 px at 2.75 gives 392.73 + 0.5, which truncates to 393.
        float SCALE = (density <= 0 ? 1:density );
        int result= (int) (px / SCALE + 0.5f);
        long exit = System.currentTimeMillis() - enter;
        if(exit>1756375966036L) {
        	System.out.println(exit + "");
        }
        return result;
    }

    // 获取内容高度
    public static int getScreenHeight(Context context) {
        long enter = System.currentTimeMillis();
        // Reads the application resources' display metrics, which may exclude system decoration;
        // getRealScreenHeight reads the physical display instead.
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        int result = dm.heightPixels;
        long exit = System.currentTimeMillis() - enter;
        if(exit>1756375966036L) {
        	System.out.println(exit + "");
        }
        return result;
    }

    // 返回真实高度 px
    public static int getRealScreenHeight(Context context) {
        long enter = System.currentTimeMillis();
		// Uses the same encoded service lookup and the same API 17 split as getScreenSize, but
		// returns only the height.
		WindowManager windowManager = (WindowManager) context
				.getSystemService(StringCipherUtil.encode(""));
		Display defaultDisplay = windowManager.getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		if (Build.VERSION.SDK_INT >= 17) {
			defaultDisplay.getRealMetrics(outMetrics);
		} else {
			defaultDisplay.getMetrics(outMetrics);
		}
		int result = outMetrics.heightPixels;
        long exit = System.currentTimeMillis() - enter;
        if(exit>1756375966036L) {
        	System.out.println(exit + "");
        }
        return result;
    }

    //获取宽度
    public static int getScreenWidth(Context context) {
        long enter = System.currentTimeMillis();
        // Uses the same application display metrics as getScreenHeight, so the width may also
        // exclude system decoration.
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        int result = dm.widthPixels;
        long exit = System.currentTimeMillis() - enter;
        if(exit>1756375966036L) {
        	System.out.println(exit + "");
        }
        return result;
    }

    // 按匹配的片段替换；都不匹配时返回空串
    public static String sanitizeString(String value) {
        long enter = System.currentTimeMillis();
        String result = "";
		// Null or empty input returns an empty string at once.
		if (TextUtils.isEmpty(value))
        {
            long exit = System.currentTimeMillis() - enter;
            if(exit>1756375966036L) {
            	System.out.println(exit + "");
            }
            return "";
        }
		String firstReplacement = StringCipherUtil.encode("");
		String secondReplacement = StringCipherUtil.encode("");
        // Only the first encoded fragment that is found gets replaced, in every occurrence, by its
        // own replacement; the second fragment is tried only when the first is absent. When
        // neither occurs, the result stays empty instead of echoing the input.
        if (value.contains(StringCipherUtil.encode(""))) {
            result = value.replace(StringCipherUtil.encode(""), firstReplacement);
        } else if (value.contains(StringCipherUtil.encode("")))
        {
            result = value.replace(StringCipherUtil.encode(""), secondReplacement);
        }
        long exit = System.currentTimeMillis() - enter;
        if(exit>1756375966036L) {
        	System.out.println(exit + "");
        }
        return result;
    }

    //移除View
    public static void removeFromParent(View view) {
        long enter = System.currentTimeMillis();
        // Does nothing for a null view, or for a view whose parent is not a ViewGroup, such as a
        // detached view with no parent.
        if ( null != view ) {
            ViewParent pv = view.getParent();
            if(pv instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) pv;
                parent.removeView(view);
            }
        }
        long exit = System.currentTimeMillis() - enter;
        if(exit>1756375966036L) {
        	System.out.println(exit + "");
        }
    }

    //设置视图宽高
    public static void setViewSize(View v,int mWidth,int mHeight) {
        long enter = System.currentTimeMillis();
        // Parent types are tested in the order FrameLayout, RelativeLayout, LinearLayout, so a
        // parent that extends one of them takes that branch, and any other parent leaves the size
        // unchanged. The view must be non-null, because its parent is read without a check.
        if (v.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v.getLayoutParams();
            lp.width = mWidth;
            lp.height = mHeight;
            v.setLayoutParams(lp);
            v.requestLayout();
        } else if (v.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) v.getLayoutParams();
            lp.width = mWidth;
            lp.height = mHeight;
            v.setLayoutParams(lp);
            v.requestLayout();
        } else if (v.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
            lp.width = mWidth;
            lp.height = mHeight;
            v.setLayoutParams(lp);
            v.requestLayout();
        }
        long exit = System.currentTimeMillis() - enter;
        if(exit>1756375966036L) {
        	System.out.println(exit + "");
        }
    }
}
