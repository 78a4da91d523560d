package unnamed;

/**
 * 页面生命周期的功能扩展
 */
public interface PageLifecycle {

    void onCreate();

    void onResume();

    void onPause();

    void onStop();
}
