/*
 * Receives a close notice and integer state changes using the codes below.
 */
package unnamed;

/**
 * 状态监听接口
 */
public interface StateListener {
    // 状态常量
    int STATE_IDLE = 0;
    int STATE_LOADING = 1;
    int STATE_DONE = 2;

    void onClose();
    void onStateChanged(int newState);
}
