// Stand-in for com.yao.guang.pack.bean.PrivacyConfigBean (the ad SDK, which no registry serves): one privacy category's mapping and text, as the SDK's assets list them.
package com.yao.guang.pack.bean;

public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
