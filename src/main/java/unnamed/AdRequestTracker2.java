/*
 * Builds an ad unit identifier from encoded fragments, the inherited source name, the session
 * summary and the priority. A chain of device checks chooses the suffix, and in one case the
 * prefix as well. Enablement checks and loader filling are turned off, since both return false.
 * Display caches the loader under the current request id, reorders it when observers exist, and
 * then hands it to the superclass; addLoader forwards only ready loaders. Each method reads the
 * clock around its body and prints the elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdRequestTracker2 extends AdChainLoader {
    public AdRequestTracker2(SessionState session) {
       super(session);
    
       String prefix = StringCipherUtil.encode("");
       String suffix = "" ;
       // The checks are tried in order, and only the first one that holds sets the suffix; if none
       // holds, suffix and prefix keep their initial values.
       if (DeviceChecks.checkFlagA()) {
          suffix = StringCipherUtil.encode("");
       } else if (DeviceChecks.checkFlagB()) {
          suffix = StringCipherUtil.encode("");
       } else if (DeviceChecks.checkFlagC()) {
          suffix = StringCipherUtil.encode("");
       } else if (DeviceChecks.checkFlagD()) {
          // Only this fourth branch also replaces the prefix.
          suffix = StringCipherUtil.encode("");
          prefix = StringCipherUtil.encode("");
       }
    
       // sourceName and priority are read from inherited fields, so they hold whatever
       // super(session) left there; encoded pieces sit between each part and after the suffix.
       this.adUnitId = prefix + StringCipherUtil.encode("") + this.sourceName + StringCipherUtil.encode("") + session.getSummary() + StringCipherUtil.encode("") + this.priority + StringCipherUtil.encode("") + suffix + StringCipherUtil.encode("");
    }

   /**
    * Returns false on every call, whatever the device or session state.
    */
   @Override
   public boolean checkEnabled() {
      long start = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1756375972567L) {
         System.out.println(elapsed+"");
      }
      return false;
   }

   /**
    * The loader is not examined, and false is returned every time.
    */
   @Override
   public boolean tryFillLoader(AdLoader loader) {
      long start = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1756375972567L) {
         System.out.println(elapsed+"");
      }
      return false;
   }

   @Override
   public void displayLoader(AdLoader loader) {
      long start = System.currentTimeMillis();
      LogHelper.logInfoOptional(this.logTag, this.adUnitId + StringCipherUtil.encode(""), this.fallbackFlag);
      // With no observers the loader is only cached; otherwise it is removed, cached and then
      // inserted, so insertion comes after any earlier entry for it is taken out.
      if (this.observers == null) {
         this.cacheLoader(this.requestId, loader);
      } else {
         this.logBuffer.append(StringCipherUtil.encode(""));
         this.removeLoaderWithLog(loader, false);
         this.cacheLoader(this.requestId, loader);
         this.insertLoader(loader);
      }

      // Runs after caching in both branches, so the superclass sees the loader already stored
      // under requestId.
      super.displayLoader(loader);
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1756375972567L) {
         System.out.println(elapsed+"");
      }

   }

   @Override
   public void showAd(Activity activity, int index) {
      long start = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1756375972567L) {
         System.out.println(elapsed+"");
      }
   }

   @Override
   public void addLoader(AdLoader loader) {
      long start = System.currentTimeMillis();
      // Loaders that are not ready are logged with their string form and dropped; only ready ones
      // reach super.addLoader.
      if (!loader.isReady()) {
         LogHelper.logInfo(this.logTag, this.adUnitId + loader + StringCipherUtil.encode(""));
         long end = System.currentTimeMillis();
         long elapsed = end - start;
         if (elapsed > 1756375972567L) {
            System.out.println(elapsed+"");
         }

      } else {
         super.addLoader(loader);
         long end = System.currentTimeMillis();
         long elapsed = end - start;
         if (elapsed > 1756375972567L) {
            System.out.println(elapsed+"");
         }

      }
   }

   
   
}
