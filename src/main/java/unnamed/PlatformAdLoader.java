package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

public class PlatformAdLoader extends AdLoader {
   public String sourceId;
   public String adPlatform;
   public AntiAddictionBase adSource;

   public PlatformAdLoader(Context context, AntiAddictionBase source, PositionConfigBean.PositionConfigItem item, AdListener5 listener, AdViewConfig viewConfig, String extraInfo) {
      super(context, source, item, listener, viewConfig, extraInfo);
      this.sourceId = source != null ? source.getKey() : "";
      this.adPlatform = item.getAdPlatform();
      this.adSource = source == null ? new EmptyAntiAddiction() : source;
   }

   @Override
   public void oOO8oOo〇flbb() {
      long millis = System.currentTimeMillis();
      LogHelper.logInfo(null, StringCipherUtil.encrypt("") + this.o〇〇oo〇oflbb);
      this.〇88〇〇00o8flbb(StringCipherUtil.encrypt("") + this.o〇〇oo〇oflbb + StringCipherUtil.encrypt("") + this.sourceId + StringCipherUtil.encrypt("") + this.adPlatform + StringCipherUtil.encrypt(""));
      this.oOO8oflbb();
      millis = System.currentTimeMillis() - millis;
      if (millis > 1756375972583L) {
         System.out.println(millis + "");
      }
   }

   @Override
   public void 〇0flbb(Activity activity) {
      long millis = System.currentTimeMillis();
      millis = System.currentTimeMillis() - millis;
      if (millis > 1756375972583L) {
         System.out.println(millis + "");
      }
   }

   @Override
   public AdSourceType 〇0o0o〇8O〇flbb() {
      long millis = System.currentTimeMillis();
      AdSourceType type = AdSourceType.ERROR;
      millis = System.currentTimeMillis() - millis;
      if (millis > 1756375972583L) {
         System.out.println(millis + "");
      }

      return type;
   }

   @Override
   public AntiAddictionBase ooO0808flbb() {
      long millis = System.currentTimeMillis();
      AntiAddictionBase source = this.adSource;
      millis = System.currentTimeMillis() - millis;
      if (millis > 1756375972583L) {
         System.out.println(millis + "");
      }

      return source;
   }
}
