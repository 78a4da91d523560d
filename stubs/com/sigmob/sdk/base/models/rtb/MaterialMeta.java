// Stand-in for the Sigmob ad SDK's ad material (com.sigmob.sdk.base.models.rtb), which no registry serves.
package com.sigmob.sdk.base.models.rtb;

public class MaterialMeta {
    public String creative_title;
    public String title;
    public String desc;
    public String app_name;
    public AdPrivacy ad_privacy;
}
