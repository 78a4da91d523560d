// Stand-in for the Sigmob ad SDK's ad description (com.sigmob.sdk.base.models.rtb), which no registry serves.
package com.sigmob.sdk.base.models.rtb;

import java.util.List;

public class Ad {
    public String product_id;
    public List<MaterialMeta> materials;
}
