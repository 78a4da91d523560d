/*
 * Splits the free room in the memory cache plus the full bitmap pool capacity among the requested
 * bitmap shapes by weight, then posts a runnable that fills them. preFill fills in any missing
 * config on each builder, computeSizes turns the byte budget into a bitmap count per type, and the
 * resulting queue goes to a new PreFillRunnable. Only the latest runnable is kept in
 * currentRunnable, and a new preFill call cancels the previous one first.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.DecodeFormat;

import java.util.HashMap;
import java.util.Map;

public final class BitmapPreFiller {
  private final MemoryCache memoryCache;
  private final BitmapPool bitmapPool;
  /**
   * Holds the most recently posted runnable, so the next preFill can cancel it before starting
   * over.
   */
  private PreFillRunnable currentRunnable;
  private final DecodeFormat decodeFormat;

  public BitmapPreFiller(
      MemoryCache memoryCache, BitmapPool bitmapPool, DecodeFormat decodeFormat) {
    this.memoryCache = memoryCache;
    this.bitmapPool = bitmapPool;
    this.decodeFormat = decodeFormat;
  }

  private static int getBitmapSize(PreFillType preFillType) {
    return BitmapUtil.getBitmapByteSize(preFillType.getWidth(), preFillType.getHeight(), preFillType
        .getConfig());
  }

  @VisibleForTesting
  public PreFillQueue computeSizes(PreFillType... prefillTypes) {
    // The budget counts the cache's unused room plus the pool's whole maximum. For example, a 10
    // MB cache holding 4 MB and a 6 MB pool give 12 MB.
    long totalDesiredBitmapSetBytes = memoryCache.getMaxSize() - memoryCache.getCurrentSize() + bitmapPool.
            getMaxSize();
    int confectinaryTokens = 0;
    for (PreFillType prefillType : prefillTypes) {
      confectinaryTokens += prefillType.getWeight();
    }
    // 计算单位预算 //
    float bytesPerToken = (float) totalDesiredBitmapSetBytes / confectinaryTokens;
    Map<PreFillType, Integer> bitmapsPerType = new HashMap<>();
    for (PreFillType preEntry : prefillTypes) {
      // 按权重计数分配池内存 //
      int bytesForType = Math.round(preEntry.getWeight() * bytesPerToken);
      // Integer division rounds down, so a type gets only whole bitmaps. For example, 6,000,000
      // bytes for 1000x1000 ARGB_8888 bitmaps of 4,000,000 bytes each gives 1 bitmap, and the
      // leftover bytes go unused.
      int bitmapsForType = bytesForType / getBitmapSize(preEntry);
      bitmapsPerType.put(preEntry, bitmapsForType);
    }
    return new PreFillQueue(bitmapsPerType);
  }

  public void preFill(PreFillType.Builder... bitmapAttributeBuilders) {
    // Cancelling first stops two fills from running against the same pool at once.
    if (currentRunnable != null) {
      currentRunnable.cancel();
    }
    PreFillType[] preFillTypes = new PreFillType[bitmapAttributeBuilders.length];
    for (int i = 0; i < bitmapAttributeBuilders.length; i++) {
      PreFillType.Builder builder = bitmapAttributeBuilders[i];
      // A builder without a config gets ARGB_8888 only when decodeFormat is PREFER_ARGB_8888, and
      // RGB_565 for any other format.
      if (builder.getConfig() == null) {
        builder.setConfig(
            decodeFormat == DecodeFormat.PREFER_ARGB_8888
                ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565);
      }
      preFillTypes[i] = builder.build();
    }

    PreFillQueue queue = computeSizes(preFillTypes);
    currentRunnable = new PreFillRunnable(bitmapPool, memoryCache, queue);
    BitmapUtil.post(currentRunnable);
  }
}
