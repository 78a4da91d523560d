/*
 * Configures the Android status bar of a window and measures its height, choosing the API by
 * platform level. setStatusBarColor and setTransparentStatusBar let content draw behind the bar
 * and set its colour on Lollipop and later. On KitKat they fall back to the translucent-status
 * flag, with a tint manager supplying the colour. setStatusBarTint maps one boolean onto
 * setStatusBarColor. getStatusBarHeight fills the shared static cachedHeight by trying up to three
 * sources in turn, and applyStatusBarHeight and getStatusBarHeightSafe obtain the height through
 * it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class StatusBarUtil {

  /**
   * Fallback height in dp, converted to pixels by DensityUtil.dpToPx when no resource lookup
   * yields a positive size.
   */
  private static final int defaultHeightDp = 36;
  /**
   * Pixel height shared by all callers; zero or less means not yet resolved, so each
   * getStatusBarHeight call retries the lookups until a positive value is stored.
   */
  private static int cachedHeight;

  public static void setLightStatusBar(Activity activity) {
    long start = System.currentTimeMillis();
    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23; it is ORed in so the visibility
    // flags already on the decor view stay set.
    if (Build.VERSION.SDK_INT >= 23) {
      View decor = activity.getWindow().getDecorView();
      decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1756375975177L) {
      System.out.println(elapsed + "");
    }
  }

  public static void applyStatusBarHeight(final Context context, View contentView) {
    long start = System.currentTimeMillis();
    if (Build.VERSION.SDK_INT >= 19) {
      final ViewGroup.LayoutParams lp = contentView.getLayoutParams();
      final int height =
          StatusBarUtil.getStatusBarHeight(context.getResources());
      // A view with no layout params yet is left unchanged; setLayoutParams is called again so the
      // new height triggers a relayout.
      if (lp != null) {
        lp.height = height;
        contentView.setLayoutParams(lp);
      }
    }
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1756375975177L) {
      System.out.println(elapsed + "");
    }
  }

  public static void setTranslucentFlag(Window window) {
    long start = System.currentTimeMillis();
    // Before KitKat there is no translucent-status flag, so the window is made fullscreen instead,
    // which hides the status bar.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
          WindowManager.LayoutParams.FLAG_FULLSCREEN);
    } else {
      window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
          WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1756375975177L) {
      System.out.println(elapsed + "");
    }
  }

  /**
   * @param resources to get status bar height
   * @return status bar height
   */
  public static int getStatusBarHeight(Resources resources) {
    long start = System.currentTimeMillis();
    // Null resources return the dp default directly, without reading or writing the cache.
    if (resources == null) {
      int result = getDefaultStatusBarHeight();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1756375975177L) {
        System.out.println(elapsed + "");
      }
      return result;
    }

    // First source: a class loaded by name through reflection, whose public field holds a resource
    // id as text. Any failure, such as a missing class or field or non-numeric text, is caught and
    // logged, and cachedHeight stays unset for the next source.
    if (cachedHeight <= 0) {
      try {
        final Class<?> clazz = Class.forName(StringCipherUtil.encode(""));
        final Object object = clazz.newInstance();
        String height =
            clazz.getField(StringCipherUtil.encode(""))
                .get(object)
                .toString();
        final int id = Integer.parseInt(height);
        cachedHeight = resources.getDimensionPixelSize(id);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // Second source: a dimension looked up by name; the helper returns -1 when no id is found.
    if (cachedHeight <= 0) {
      cachedHeight = getStatusBarHeightFromResources(resources);
    }

    // Last resort, so a positive value is returned whenever dpToPx gives one.
    if (cachedHeight <= 0) {
      cachedHeight = getDefaultStatusBarHeight();
    }

    int result = cachedHeight;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1756375975177L) {
      System.out.println(elapsed + "");
    }
    return result;
  }

  public static void setStatusBarColor(@NonNull Activity activity, boolean darkColor, int color, int darkColor2) {
    long start = System.currentTimeMillis();
    Window window = activity.getWindow();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Clearing translucent status and setting LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content
      // draw behind the bar. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to
      // take effect. setSystemUiVisibility replaces every visibility flag, so the light-icon flag
      // has to be ORed in afterwards, which setLightStatusBar does.
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.getDecorView()
          .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      // color is used only on API 23 and later and darkColor2 only below it. The darkColor flag
      // has an effect only on API 23 and later, where it requests dark icons.
      if (Build.VERSION.SDK_INT >= 23) {
        window.setStatusBarColor(color);
        if (darkColor) {
          setLightStatusBar(activity);
        }
      } else {
        window.setStatusBarColor(darkColor2);
      }
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // On KitKat the colour is drawn by a SystemBarTintManager over the translucent bar. Any
      // exception from it is swallowed, which leaves the bar translucent without a tint.
      window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      try {
        SystemBarTintManager tintManager = new SystemBarTintManager(activity);
        tintManager.setTintEnabled(true);
        tintManager.setTintColor(darkColor2);
      } catch (Exception e) {
      }
    }
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1756375975177L) {
      System.out.println(elapsed + "");
    }
  }

  private static int getDefaultStatusBarHeight() {
    long start = System.currentTimeMillis();
    int result = DensityUtil.dpToPx(defaultHeightDp);
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1756375975177L) {
      System.out.println(elapsed + "");
    }
    return result;
  }

  private static int getStatusBarHeightFromResources(Resources resources) {
    long start = System.currentTimeMillis();
    // -1 stays the result when getIdentifier returns 0 (not found), and getStatusBarHeight treats
    // that as a miss.
    int result = -1;

    int resourceId = resources.getIdentifier(StringCipherUtil.encode(""),
        StringCipherUtil.encode(""),
        StringCipherUtil.encode(""));

    if (resourceId > 0) {
      result = resources.getDimensionPixelSize(resourceId);
    }

    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1756375975177L) {
      System.out.println(elapsed + "");
    }
    return result;
  }

  public static int getStatusBarHeightSafe(Resources resources) {
    long start = System.currentTimeMillis();
    // Below API 19 this returns 0 without calling getStatusBarHeight, so the cache is not filled.
    int result = Build.VERSION.SDK_INT >= 19 ? StatusBarUtil.getStatusBarHeight(resources) : 0;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1756375975177L) {
      System.out.println(elapsed + "");
    }
    return result;
  }

  /**
   * 用于设置状态栏透明。 LOLLIPOP及以上的版本是利用了：{@link
   * android.view.Window#setStatusBarColor(int)}来实现透明；{@code Android 4.4 ~ Android
   * 5.0} 之前的 KITKAT 版本使用半透明状态栏标志。
   *
   * @param activity {@link Activity}
   */
  public static void setTransparentStatusBar(Activity activity) {
    long start = System.currentTimeMillis();
    // A null activity or window makes this a no-op.
    if (null != activity) {
      Window window = activity.getWindow();
      if (null != window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
          window.getDecorView()
              .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
          window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
          // The window setup matches setStatusBarColor, but the colour is fully transparent and
          // the icons are not changed.
          window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
          window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
      }
    }
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1756375975177L) {
      System.out.println(elapsed + "");
    }
  }

  /**
   *
   * 设置透明状态栏及其色调
   *
   * @param activity {@link Activity}
   * @param translucentStatus 是否透明
   */
  public static void setStatusBarTint(Activity activity, boolean translucentStatus) {
    long start = System.currentTimeMillis();
    if (null == activity) {
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1756375975177L) {
        System.out.println(elapsed + "");
      }
      return;
    }

    // With translucentStatus false, the tint is 0x33000000 (black at alpha 0x33, about 20%) and
    // darkColor is true. API 23 and later then get a transparent bar with dark icons, and API 19
    // to 22 get the dim black tint. With true, the bar is transparent at every level and the icons
    // are left as they are.
    int tintColor = !translucentStatus ? 0x33000000 : Color.TRANSPARENT;
    boolean darkColor = !translucentStatus;

    setStatusBarColor(activity, darkColor, Color.TRANSPARENT, tintColor);
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1756375975177L) {
      System.out.println(elapsed + "");
    }
  }
}
