/*
 * Interstitial wrapper that hands every constructor argument to its parent unchanged, then
 * overwrites the inherited adTag field with an encoded value.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public class EmptyTagAdapter extends AdInterstitialWrapper {

    public EmptyTagAdapter(Context context, AntiAddictionBase ad, PositionConfigBean.PositionConfigItem positionConfig, AdListener5 eventListener, AdViewConfig viewConfig, String sequence) {
        super(context, ad, positionConfig, eventListener, viewConfig, sequence);
        this.adTag = StringCipherUtil.encode("");
    }
}
