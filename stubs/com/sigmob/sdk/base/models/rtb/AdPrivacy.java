// Stand-in for the Sigmob ad SDK's privacy details of an ad (com.sigmob.sdk.base.models.rtb), which no registry serves.
package com.sigmob.sdk.base.models.rtb;

import java.util.Map;

public class AdPrivacy {
    public Map<String, String> privacy_template_info;
}
