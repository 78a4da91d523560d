// Stand-in for the ad SDK's debug-tools DebugModelItem (com.yao.guang.debugtools.model.subitem, which no registry serves): a debug panel item holding its setting.
package com.yao.guang.debugtools.model.subitem;

import com.yao.guang.debugtools.model.IDebugModelItemSetting;

public class DebugModelItem<T extends IDebugModelItemSetting> {
    private T setting;

    public void setIDebugModelItemSetting(T setting) {
        this.setting = setting;
    }
}
