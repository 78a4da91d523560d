package unnamed;

/**
 * 生命周期接口
 * <p>
 * 定义了基本的生命周期方法：启动、停止和销毁
 */
public interface Lifecycle2 {

    /**
     * 启动方法
     */
    void onStart();

    /**
     * 停止方法
     */
    void onStop();

    /**
     * 销毁方法
     */
    void onDestroy();
}
