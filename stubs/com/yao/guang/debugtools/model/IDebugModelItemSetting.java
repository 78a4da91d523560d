// Stand-in for the ad SDK's debug-tools IDebugModelItemSetting (com.yao.guang.debugtools.model, which no registry serves): the setting a debug panel item shows.
package com.yao.guang.debugtools.model;

public interface IDebugModelItemSetting {
}
