// Stand-in for the ad SDK's AutoUnregisterLifeObserver (com.yao.guang.adcore.ad.lifecycle, which no registry serves): an observer told the Lifecycle it is added to.
package com.yao.guang.adcore.ad.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public interface AutoUnregisterLifeObserver extends LifecycleObserver {

    void bindLifecycle(Lifecycle lifecycle);
}
