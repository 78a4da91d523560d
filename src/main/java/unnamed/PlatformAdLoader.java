package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * An AdLoader subclass that does not load an ad. loadAd logs the source ad id, reports a load
 * error built from the source ad id, sourceId and adPlatform, then calls retryLoad. showAd does
 * nothing else, and getAdSourceType returns AdSourceType.ERROR. Each overridden method measures
 * its own elapsed milliseconds and prints the figure only when it exceeds a fixed constant.
 */
public class PlatformAdLoader extends AdLoader {
   /**
    * Empty when the constructor got a null source.
    */
   public String sourceId;
   public String adPlatform;
   /**
    * Set to an EmptyAntiAddiction when the constructor got a null source, so the constructor does
    * not leave it null.
    */
   public AntiAddictionBase adSource;

   /**
    * item must be non-null because getAdPlatform is called on it; super still receives the source
    * as given, even if null.
    */
   public PlatformAdLoader(Context context, AntiAddictionBase source, PositionConfigBean.PositionConfigItem item, AdListener5 listener, AdViewConfig viewConfig, String extraInfo) {
      super(context, source, item, listener, viewConfig, extraInfo);
      this.sourceId = source != null ? source.getKey() : "";
      this.adPlatform = item.getAdPlatform();
      this.adSource = source == null ? new EmptyAntiAddiction() : source;
   }

   @Override
   public void loadAd() {
      long millis = System.currentTimeMillis();
      LogHelper.logInfo(null, StringCipherUtil.encrypt("") + this.getSourceAdId());
      // The error text joins getSourceAdId(), sourceId and adPlatform, separated by
      // StringCipherUtil.encrypt results.
      this.notifyLoadError(StringCipherUtil.encrypt("") + this.getSourceAdId() + StringCipherUtil.encrypt("") + this.sourceId + StringCipherUtil.encrypt("") + this.adPlatform + StringCipherUtil.encrypt(""));
      // retryLoad runs only after the error has been reported.
      this.retryLoad();
      millis = System.currentTimeMillis() - millis;
      if (millis > 1756375972583L) {
         System.out.println(millis + "");
      }
   }

   @Override
   public void showAd(Activity activity) {
      long millis = System.currentTimeMillis();
      millis = System.currentTimeMillis() - millis;
      if (millis > 1756375972583L) {
         System.out.println(millis + "");
      }
   }

   @Override
   public AdSourceType getAdSourceType() {
      long millis = System.currentTimeMillis();
      AdSourceType type = AdSourceType.ERROR;
      millis = System.currentTimeMillis() - millis;
      if (millis > 1756375972583L) {
         System.out.println(millis + "");
      }

      return type;
   }

   @Override
   public AntiAddictionBase getAdSource() {
      long millis = System.currentTimeMillis();
      AntiAddictionBase source = this.adSource;
      millis = System.currentTimeMillis() - millis;
      if (millis > 1756375972583L) {
         System.out.println(millis + "");
      }

      return source;
   }
}
