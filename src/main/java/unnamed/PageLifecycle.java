/*
 * Four no-argument callbacks that an implementer supplies for a page's start, resume, pause and
 * stop stages.
 */
package unnamed;

/**
 * 页面生命周期的功能扩展
 */
public interface PageLifecycle {

    void onStart();

    void onResume();

    void onPause();

    void onStop();
}
