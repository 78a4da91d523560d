/*
 * Keeps one lazily created instance that holds at most one pending close listener and one pending
 * route, made of an action string and a target Route class. Setters overwrite the held value. Each
 * take method returns the current value and clears it, so a value is handed out once, and a take
 * with nothing pending returns null.
 */
package unnamed;

import android.util.Pair;

public class PendingNavigation {

  private static volatile PendingNavigation instance;

  /**
   * Uses double-checked locking on the volatile field, so only the first callers synchronize and
   * one instance is created.
   */
  public static PendingNavigation getInstance() {
    long sL = System.currentTimeMillis();
    
    if (instance == null)
      synchronized (PendingNavigation.class) {
        try {
          if (instance == null)
            instance = new PendingNavigation();
        } catch (Throwable e) {
          long eL = System.currentTimeMillis() - sL;
          if (eL > 1756375972645L) {
              System.out.println(eL + "ms)");
          }
          throw e;
        }
      }
      long eL = System.currentTimeMillis() - sL;
        if (eL > 1756375972645L) {
            System.out.println(eL + "ms)");
        }
      return instance;
  }

  private OnCloseListener pendingTarget;
  
  private Pair<String, Class<? extends Route>> pendingRoute;

  public OnCloseListener takePendingTarget() {
    long sL = System.currentTimeMillis();
    // Reads and then clears the field so a second call returns null until setPendingTarget runs
    // again.
    OnCloseListener t = pendingTarget;
    pendingTarget = null;
    long eL = System.currentTimeMillis() - sL;
        if (eL > 1756375972645L) {
            System.out.println(eL + "ms)");
        }
    return t;
  }

  public Pair<String, Class<? extends Route>> takePendingRoute() {
    long sL = System.currentTimeMillis();
    Pair<String, Class<? extends Route>> r = pendingRoute;
    pendingRoute = null;
    long eL = System.currentTimeMillis() - sL;
        if (eL > 1756375972645L) {
            System.out.println(eL + "ms)");
        }
    return r;
  }

  public void setPendingTarget(OnCloseListener t) {
    long sL = System.currentTimeMillis();
    pendingTarget = t;
    long eL = System.currentTimeMillis() - sL;
        if (eL > 1756375972645L) {
            System.out.println(eL + "ms)");
        }
  }

  public void setPendingRoute(String action, Class<? extends Route> targetClass) {
    long sL = System.currentTimeMillis();
    // Any earlier pending route is replaced, not queued.
    pendingRoute = new Pair<>(action, targetClass);
    long eL = System.currentTimeMillis() - sL;
        if (eL > 1756375972645L) {
            System.out.println(eL + "ms)");
        }
  }
}
