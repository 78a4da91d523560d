/*
 * Builds ad loaders and ad-source objects from a key-to-class registry held by AdSourceManager.
 * createAdLoader takes the key from the request, looks up the registered entry, and reflectively
 * instantiates the entry's type class as a factory that makes the loader. findAdSource looks up
 * the same registry by a tag and instantiates the entry's ownerClass instead. A missing entry or a
 * failed instantiation yields null rather than an exception. Each method prints its elapsed
 * milliseconds, but only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderManager3 {
   // Looks up the source registered for the request's key and builds a loader through its factory class.
   public static AdLoader createAdLoader(Context context, AntiAddictionBase adRequestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 inner_ad_listener, AdViewConfig binding_ad_view, String positionId) {
      long start = System.currentTimeMillis();
      String LogTag = StringCipherUtil.encode("") + positionId + StringCipherUtil.encode("");
      // A null request falls back to an empty key instead of throwing, so the lookup still runs;
      // what it returns for that key depends on AdSourceManager.
      String sourceKey = adRequestParams != null ? adRequestParams.getKey() : "";
      FieldRef clazz = AdSourceManager.getSourceInfo(sourceKey);
      AdLoaderFactory2 factory = null;
      if (clazz != null) {
         factory = instantiateLoaderFactory(clazz.type);
      }

      AdLoader newLoader;
      if (factory != null) {
         newLoader = factory.createLoader(context, adRequestParams, positionConfigItem, inner_ad_listener, binding_ad_view, positionId);
         long duration = System.currentTimeMillis() - start;
         // The elapsed time is printed only when it exceeds this fixed threshold, so normal calls
         // produce no output.
         if (duration > 1756375972552L) {
            System.out.println(duration + "");
         }

         return newLoader;
      } else {
         // The same warning, carrying the key, covers both an unregistered key and a factory class
         // that could not be instantiated.
         LogHelper.logWarn(LogTag, StringCipherUtil.encode("") + sourceKey + StringCipherUtil.encode(""));
         newLoader = null;
         long duration = System.currentTimeMillis() - start;
         if (duration > 1756375972552L) {
            System.out.println(duration + "");
         }

         return newLoader;
      }
   }

   /**
    * Uses the no-arg constructor through Class.newInstance; any Exception returns null, including
    * a null class (NullPointerException) or a class that is not an AdLoaderFactory2
    * (ClassCastException).
    */
   private static AdLoaderFactory2 instantiateLoaderFactory(Class<?> factoryClazz) {
      long start = System.currentTimeMillis();
      AdLoaderFactory2 factory = null;

      try {
         factory = (AdLoaderFactory2)factoryClazz.newInstance();
      } catch (Exception e) {
         long duration = System.currentTimeMillis() - start;
         if (duration > 1756375972552L) {
            System.out.println(duration + "");
         }

         return null;
      }

      long duration = System.currentTimeMillis() - start;
      if (duration > 1756375972552L) {
         System.out.println(duration + "");
      }

      return factory;
   }

   /**
    * A null class is skipped and construction failures are swallowed, so callers only ever see an
    * instance or null; the info log records the new source's key only when one was made.
    */
   private static AntiAddictionBase instantiateAdSource(Class<?> adSourceClazz) {
      long start = System.currentTimeMillis();
      AntiAddictionBase adSource = null;
      if (adSourceClazz != null) {
         try {
            adSource = (AntiAddictionBase)adSourceClazz.newInstance();
         } catch (Exception e) {
         }
      }

      if (adSource != null) {
         LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + adSource.getKey() + StringCipherUtil.encode("") + adSource);
      }

      long duration = System.currentTimeMillis() - start;
      if (duration > 1756375972552L) {
         System.out.println(duration + "");
      }

      return adSource;
   }

   public static AntiAddictionBase findAdSource(String tagValue) {
      long start = System.currentTimeMillis();
      FieldRef clazz = AdSourceManager.getSourceInfo(tagValue);
      AntiAddictionBase result;
      if (clazz != null) {
         // Uses the entry's ownerClass, whereas createAdLoader uses the same entry's type as the
         // factory.
         AntiAddictionBase adRequest = instantiateAdSource(clazz.ownerClass);
         long duration = System.currentTimeMillis() - start;
         if (duration > 1756375972552L) {
            System.out.println(duration + "");
         }

         result = adRequest;
      } else {
         long duration = System.currentTimeMillis() - start;
         if (duration > 1756375972552L) {
            System.out.println(duration + "");
         }

         result = null;
      }

      return result;
   }
}
