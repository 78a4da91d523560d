/*
 * Generic base for native ad holders: it passes the ad object and an optional listener up to
 * NativeAdData and gives onViewBound an empty default, so subclasses override it only when they
 * must act on the bound view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 广告视图的抽象基类，提供视图绑定回调的默认实现
 *
 * @param <T> 广告对象的类型参数
 */
public abstract class AbstractAdViewHolder<T> extends NativeAdData<T> {

    /**
     * 构造方法
     *
     * @param ad       广告数据对象
     * @param listener 广告事件监听器
     */
    public AbstractAdViewHolder(T ad, @Nullable AdListener5 listener) {
        // The listener may be null and is passed on to the superclass unchanged.
        super(ad, listener);
    }

    /**
     * 当广告视图被绑定到容器时调用，默认不做任何处理
     *
     * @param parent 父容器视图
     * @param view   广告视图
     */
    @Override
    public void onViewBound(@NonNull ViewGroup parent, @NonNull View view) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972536L) {
            System.out.println(elapsed + "ms)");
        }
    }

}
