/*
 * Looks up Canvas.MATRIX_SAVE_FLAG and Canvas.save(int) by reflection once when the class
 * initializes, then calls save through the cached Method; every failure is rethrown unchanged
 * without a throws clause.
 */
package unnamed;

import android.graphics.Canvas;

import java.lang.reflect.Method;
import java.util.Objects;

/**
 * 通过反射读取 MATRIX_SAVE_FLAG 并调用 Canvas#save(int)
 *
 */
public class CanvasSaveCompat {
  /**
   * 矩阵保存标志
   *
   * @see Canvas#MATRIX_SAVE_FLAG
   */
  public static final int matrixSaveFlag;

  private static final Method saveMethod;

  static {
    // A failed lookup aborts class initialization, so the class stays unusable afterwards.
    try {
      matrixSaveFlag =
          (int) Canvas.class.getField("MATRIX_SAVE_FLAG").get(null);
      saveMethod = Canvas.class.getMethod("save", int.class);
    } catch (Throwable throwable) {
      throw propagate(throwable);
    }

  }

  /**
   * @see Canvas#save(int)
   */
  public static void save(Canvas canvas, int saveFlags) {
    try {
      saveMethod.invoke(canvas, saveFlags);
    } catch (Throwable throwable) {
      throw propagate(throwable);
    }
  }

  // 以非受检方式抛出原异常
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }

  private static RuntimeException propagate(Throwable throwable) {
    Objects.requireNonNull(throwable, "t");
    // sneakyThrow always throws, so the cast never runs; the return type only lets callers write
    // throw propagate(t).
    return (RuntimeException) sneakyThrow(throwable);
  }
}
