/*
 * Base class for one node in an ad-loading chain: it keeps a doubly linked list of AdLoader
 * objects (headLoader to lastLoader) for the slot described by the SessionState it is built from.
 * Subclasses decide which loader to take, how to start it, what to do when it finishes and how to
 * show it. The base class keeps the list, spreads prices from updatePrices to loaders and parent
 * nodes, and refills the head from the shared cache or the pool in tryFillLoader. It also pushes
 * loading onto the main thread. Every link and unlink records what it does in logBuffer, and
 * isChainValid reports that log if the list loops.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

public abstract class AdChainNode {
   /**
    * In updatePrices, a value of 0 makes every loader in this node's list receive a price
    * candidate.
    */
   public final int priority;
   public boolean attempted;
   public String adUnitId;
   /**
    * Only set through setParent, which requires the same runtime class; destroy walks upward
    * through this link.
    */
   public AdChainNode parent;
   public final Context context;
   public final String appId;
   public final AdLoadManager adSource;
   public boolean enabled;
   public boolean fallbackFlag;
   public boolean fallback;
   public long timestamp;
   public String slotId;
   /**
    * Head and tail of the loader list; addLoader appends after lastLoader, insertLoader pushes in
    * front of headLoader, and setFirstLoader makes one loader both ends.
    */
   public AdLoader headLoader;
   public SessionState.Revision2 bidConfig;
   public String logTag;
   public boolean isBidding;
   public List<AdLoader> loaderList;
   /**
    * Set to true when a loader is installed by tryFillLoader or insertLoader; hasAttempted returns
    * it.
    */
   public boolean loaded;
   /**
    * Holds the trace text from every link, unlink and fill step, and is sent in full by
    * isChainValid when it finds a cycle.
    */
   public StringBuffer logBuffer;
   public final AdViewConfig adConfig;
   @Nullable
   public final String groupId;
   public boolean initialized;
   public final int bidMode;
   /**
    * Maps a rule id to the candidate found for it, or to null when the lookup failed; null until
    * updatePrices runs with a non-empty price map.
    */
   public Map<String, RuleLookup.Candidate> priceMap;
   @Nullable
   public AdListener5 eventListener;
   public final String sourceName;
   private final int bidType;
   public boolean ready;
   public boolean priced;
   public final Handler mainHandler;
   public boolean destroyed;
   public AdLoader lastLoader;
   public final String requestId;
   public int maxRetry;

   /**
    * Copies all settings out of the SessionState. The tracker must be non-null, because its cache
    * key and log tag are read right away.
    */
   public AdChainNode(SessionState info) {
      this.adSource = info.getTracker();
      this.slotId = info.getUrl();
      this.priority = info.getIndex();
      this.sourceName = info.getDisplayName();
      this.appId = info.getPath();
      this.requestId = this.adSource.getCacheKey();
      this.eventListener = info.getAttachment();
      this.adConfig = info.getSettings();
      this.context = info.getContext();
      this.bidType = info.getVersion();
      this.bidConfig = info.getRevision();
      this.maxRetry = info.getTimeout();
      this.initialized = false;
      this.logTag = this.adSource.getLogTag() + StringCipherUtil.encode("");
      this.loaderList = new ArrayList<>();
      // Copies the global blocked state of AdPositionManager2 as it is at construction time; later
      // changes are not seen.
      this.enabled = AdPositionManager2.getInstance().isBlocked();
      this.logBuffer = new StringBuffer();
      this.attempted = info.isEnabled();
      this.fallback = info.isVisible();
      this.groupId = info.getLabel();
      this.bidMode = info.getPriority();
      this.priced = false;
      // Bound to the main looper, so it can be built on any thread; destroy clears its queue.
      this.mainHandler = new Handler(Looper.getMainLooper());
   }

   public abstract void onAttached();

   /** Whether a cached loader of this node may serve another request. */
   public boolean canReuse(AdLoader loader) {
      return loader != null && this.isValid(loader) && !loader.isShown();
   }

   /** Whether the node keeps its loaders for other requests: the kinds of node that pool them say so. */
   public boolean isShared() {
      return false;
   }

   public boolean isPreloaded() {
      return false;
   }

   public boolean isReusable() {
      return false;
   }

   public boolean isPooled() {
      return false;
   }

   public boolean isGlobal() {
      return false;
   }

   public boolean isPersistent() {
      return false;
   }

   /** The loaders this node and the nodes it belongs to share; a node of its own has a fresh pair. */
   public AdLoaderPair getExtraConfig() {
      // Each call gives a new pair, so nothing is shared unless a subclass overrides this.
      return new AdLoaderPair();
   }

   public abstract AdLoader obtainLoader(boolean playFlag);

   /**
    * Returns the first loader from the head whose active flag is false, or null when the list is
    * empty or every loader is active.
    */
   public AdLoader getFirstAvailableLoader() {
      for (AdLoader p = this.headLoader; p != null; p = p.getNext()) {
         if (!p.active) {
            return p;
         }
      }
      return null;
   }

   public boolean isValid(AdLoader loader) {
      return loader.isValid();
   }

   public boolean isPriced() {
      return this.priced;
   }

   public boolean isEmpty() {
      return this.headLoader == null;
   }

   /**
    * Runs the finish step on the main thread; reportLoadResult skips a loader that is already
    * prepared, so repeated calls for one loader act only once.
    */
   public void scheduleLoad(final AdLoader loader) {
      MainThreadPoster.runOrPostToMain(() -> {
         this.reportLoadResult(loader);
      }, false);
   }

   /**
    * Logs names from start through end inclusive; if end is never reached, the walk goes to the
    * tail.
    */
   public void appendChainLog(final AdLoader start, final AdLoader end) {
      for (AdLoader p = start; p != null; p = p == end ? null : p.getNext()) {
         this.logBuffer.append(p.getName());
         this.logBuffer.append(StringCipherUtil.encode(""));
      }
   }

   /**
    * Always sends the 515 event to the listener first; the response report only goes out when a
    * loader is given, with the tracker's current ad info when a tracker exists.
    */
   public void reportLoaderStatus(AdLoader e) {
      ValueItem ei = new ValueItem();
      ei.setValue(515);
      ei.setName(StringCipherUtil.encode(""));
      this.dispatchEvent(ei);
      if (e == null) {
         return;
      }

      AdPosition position = e.getPosition();
      ApiResponseState adInfo = this.adSource != null ? this.adSource.getCurrentAdInfo() : null;
      ReportHelper.reportAdResponse(position, adInfo, 515, StringCipherUtil.encode(""));
   }

   /**
    * True only when every loader is active and none is ready; an empty list counts as all loaded.
    */
   public boolean isAllLoaded() {
      for (AdLoader next = this.headLoader; next != null; next = next.getNext()) {
         if (!next.active) {
            return false;
         }
         if (next.ready) {
            return false;
         }
      }
      return true;
   }

   public boolean isReady() {
      return this.ready;
   }

   public abstract void startLoader(AdLoader loader);

   /**
    * Turns a map of prices into rule candidates. Negative prices are left out of the max and the
    * average, but their entries still get a lookup priced at the max. The node-wide policy is sent
    * to the tracker, and the candidate map is passed up through sourceNode and its parents. With
    * an empty map, priceMap becomes null and the policy is built from zero values.
    */
   public void updatePrices(Map<String, Double> priceData, AdChainNode sourceNode) {
      Map<String, RuleLookup.Candidate> itemMap = null;
      String maxEntryKey = StringCipherUtil.encode("");
      double max = 0.0D;
      double avg = 0.0D;
      RuleLookup.Candidate policy = null;
      AdLoadManager.TimingFacade listener = new AdLoadManager.TimingFacade(this.adSource);
      // Example: {a: 2.0, b: 4.0, c: -1.0} gives count 2, sum 6.0, max 4.0 under key b, and avg
      // 3.0.
      if (priceData.size() > 0) {
         itemMap = new HashMap<>();
         double sum = 0.0D;
         int count = 0;

         // 负值不参与最大值与平均值的统计
         for(Map.Entry entry : priceData.entrySet()) {
            double p = ((Double)entry.getValue()).doubleValue();
            String key = (String)entry.getKey();
            if (!(p < (double) 0.0F)) {
               ++count;
               if (max < p) {
                  max = p;
                  maxEntryKey = key;
               }

               sum += p;
            }
         }

         // Checking the sum keeps the division away from count 0; when all prices are zero or
         // negative, avg stays 0.0.
         if (sum > (double)0.0F) {
            avg = sum / (double) count;
         }

         // This writes into the caller's map, so the average becomes one more entry in the loop
         // below.
         priceData.put(StringCipherUtil.encode(""), avg);

         for (Map.Entry<String, Double> entry : priceData.entrySet()) {
            String ruleId = entry.getKey();
            String ruleName = ruleId;
            if (StringCipherUtil.encode("").equals(ruleId)) {
               ruleName = StringCipherUtil.encode("");
            }

            RuleLookup.Candidate c = null;
            // Without a source node no lookup happens, and every rule id is mapped to null.
            if (sourceNode != null) {
               double value = entry.getValue();
               // In the example above, c's -1.0 is looked up as 4.0 and tagged with b as its text.
               boolean use_max = value < 0.0D;
               if (use_max) {
                  value = max;
               }

               LogHelper.logInfo(this.logTag, this.adUnitId + StringCipherUtil.encode("") + this.groupId + StringCipherUtil.encode("") + ruleName + StringCipherUtil.encode("") + value + StringCipherUtil.encode(""));
               c = RuleLookup.search(this.bidMode, this.groupId, this.bidType, value, ruleId);

               // The first result found (even null) becomes the policy; after that, only the entry
               // whose key is the max key can replace it.
               if (policy == null) {
                  policy = c;
               } else if (ruleId.equals(maxEntryKey)) {
                  policy = c;
               }

               if (c == null) {
                  LogHelper.logWarn(this.logTag, this.adUnitId + StringCipherUtil.encode("") + this.groupId + StringCipherUtil.encode("") + ruleName + StringCipherUtil.encode("") + value + StringCipherUtil.encode(""));
                  // A failed lookup is reported under the source node's name, and null is stored
                  // for that rule id.
                  AdPositionManager2.getInstance().reportPosition(sourceNode.getSourceName());
               } else {
                  // Every found candidate carries the same max, average and max key, whatever its
                  // own price was.
                  c.start = max;
                  c.end = avg;
                  c.label = maxEntryKey;
                  if (use_max) {
                     c.text = maxEntryKey;
                  }

                  LogHelper.logInfo(this.logTag, this.adUnitId + StringCipherUtil.encode("") + this.groupId + StringCipherUtil.encode("") + ruleName + StringCipherUtil.encode("") + value + StringCipherUtil.encode("") + c.describe());
                  listener.addListener(c);
               }
            }

            itemMap.put(ruleId, c);
         }

         // Each loader gets the candidate keyed by its request's ad id; loaders with no candidate
         // get one built from the group, max, avg and max key.
         if (this.priority == 0) {
            AdLoader loader = this.headLoader;

            while(loader != null) {
               RuleLookup.Candidate cfg = (RuleLookup.Candidate)itemMap.get(loader.getRequest().getAdId());
               if (cfg == null) {
                  cfg = RuleLookup.Candidate.create(this.groupId, max, avg, maxEntryKey);
               }

               loader.applyCandidate(cfg, null);
               loader = loader.getNext();
            }
         }
      }

      this.priceMap = itemMap;
      if (policy == null) {
         policy = RuleLookup.Candidate.create(this.groupId, max, avg, maxEntryKey);
      }

      if (this.getAdSource() != null) {
         this.getAdSource().applyConfig(this.slotId, policy);
      }

      // The walk starts at sourceNode itself. Only the parents above it, and only those that are
      // ChildAdChain, also receive the policy as their candidate.
      AdChainNode head = sourceNode;

      while(head != null) {
         head.priceMap = itemMap;
         head = (AdChainNode) head.parent;
         if (head instanceof ChildAdChain) {
            ((ChildAdChain)head).candidate = policy;
         }
      }

   }

   /**
    * Tries to put a loader taken from the shared cache or the bottom pool at the head. It returns
    * true when it installs one. sourceHead is the loader now at the head, or null when there is
    * none.
    */
   public boolean tryFillLoader(@Nullable AdLoader sourceHead) {
      if (this.adSource != null) {
         // Without this tracker flag, no fill is attempted at all.
         if (!this.adSource.isFlagOneSet()) {
            LogHelper.logInfo(this.logTag, this.adUnitId + StringCipherUtil.encode(""));
            return false;
         }

         AdLoader loader = AdLoaderCache.getFactory().findLoader(this.adSource.getCountText(), this.adSource.getPositionId2(), this.adSource.getPositionKey());
         if (loader != null) {
            // A cached loader owned by this same tracker is not reused; only the log records it.
            if (loader.getOwner() != this.adSource) {
               LogHelper.logInfo(this.logTag, this.adUnitId + StringCipherUtil.encode(""));
               // With no current head, a freshly created loader becomes the only loader; if
               // creation returns null, the method falls through to false.
               if (sourceHead == null) {
                  loader = AdLoaderCache.getFactory().createLoader(this.adSource.getCountText(), this.adSource.getPositionId2(), this.adSource.getPositionKey(), false);
                  if (loader != null) {
                     LogHelper.logInfo(this.logTag, this.adUnitId + StringCipherUtil.encode(""));
                     this.logBuffer.append(StringCipherUtil.encode(""));
                     this.setFirstLoader(loader);
                     this.loaded = true;
                     return true;
                  }
               } else {
                  // A loader is swapped in only when the cached one's priority is strictly higher.
                  // The old head is unlinked and handed back to the tracker under requestId, and
                  // its owner copies its info. In this path loaded is not set.
                  if (sourceHead.getPriority() < loader.getPriority()) {
                     LogHelper.logInfo(this.logTag, this.adUnitId + StringCipherUtil.encode(""));
                     loader = AdLoaderCache.getFactory().createLoader(this.adSource.getCountText(), this.adSource.getPositionId2(), this.adSource.getPositionKey(), false);
                     if (loader != null) {
                        this.logBuffer.append(StringCipherUtil.encode(""));
                        this.removeLoader(sourceHead);
                        this.cacheLoader(this.requestId, sourceHead);
                        if (sourceHead.getOwner() != null) {
                           sourceHead.getOwner().copyLoaderInfo(sourceHead.getSlotId(), sourceHead);
                        }

                        this.logBuffer.append(StringCipherUtil.encode(""));
                        this.setFirstLoader(loader);
                        return true;
                     }
                  }
               }
            } else {
               LogHelper.logInfo(this.logTag, this.adUnitId + StringCipherUtil.encode(""));
            }
         } else {
            LogHelper.logInfo(this.logTag, this.adUnitId + StringCipherUtil.encode(""));
            // The bottom pool is used only when nothing is cached, the position allows pooling,
            // and there is no current head.
            boolean poolEnabled = BottomAdPoolManager.getInstance().isPoolAllowed(this.adSource.getPositionId2(), AdConfigCache.getPositionConfigWithFallback(this.adSource.getPositionId2()));
            if (sourceHead != null || !poolEnabled) {
               if (!poolEnabled) {
                  LogHelper.logDebug(this.logTag, StringCipherUtil.encode("") + this.adSource.getPositionId2() + StringCipherUtil.encode(""));
               }

               return false;
            }

            LogHelper.logInfo(this.logTag, this.adUnitId + StringCipherUtil.encode(""));
            loader = AdLoaderCache.getRegistry().get(this.adSource.getLoadCountText2());
            if (loader != null) {
               LogHelper.logInfo(this.logTag, this.adUnitId + StringCipherUtil.encode("") + loader.getName() + StringCipherUtil.encode("") + loader.getId());
               this.logBuffer.append(StringCipherUtil.encode(""));
               this.setFirstLoader(loader);
               this.loaded = true;
               return true;
            }
         }
      }

      return false;
   }

    public AdLoader getNextLoader() {
        return this.obtainLoader(true);
    }

    /**
     * Walks from the head toward target and fails on any earlier loader that is inactive, or ready
     * but not yet loaded. It succeeds as soon as the next loader is missing or has a higher order
     * than target.
     */
    public boolean isPrecedingReady(AdLoader target) {
        AdLoader tempLoader;
        for(tempLoader = this.headLoader; tempLoader != target; tempLoader = tempLoader.getNext()) {
            if (!tempLoader.active) {
                return false;
            }

            if (tempLoader.ready && !tempLoader.loaded) {
                return false;
            }

            if (tempLoader.getNext() == null || tempLoader.getNext().getOrder() > target.getOrder()) {
                return true;
            }
        }

        return true;
    }

    /**
     * Returns true only when the loader is blocked. A debug override may first rewrite the
     * loader's ad id, and a loader whose ad id ends up empty is never blocked.
     */
    public boolean prepareLoader(AdLoader loader) {
        String slotId = loader.adInfo.getAdId();

        // 开关打开且配置了强制 ID 时，替换广告位 ID
        if (SdkFacade.isDebugMode() && !TextUtils.isEmpty(AdEligibility.forcedSlotId)) {
            loader.adInfo.setAdId(AdEligibility.forcedSlotId);
            slotId = AdEligibility.forcedSlotId;
        }

        if (TextUtils.isEmpty(slotId)) {
            return false;
        }

        LogHelper.logDebug(StringCipherUtil.encode(""),
                StringCipherUtil.encode("") + loader.getLabel()
                + StringCipherUtil.encode("") + loader.getName()
                + StringCipherUtil.encode(""));

        // 命中时给 loader 打上标记位 8 并返回 true
        if (AdEligibility.matches(loader.getName(), slotId)) {
            LogHelper.logWarn(this.logTag,
                    StringCipherUtil.encode("") + loader.getName()
                    + StringCipherUtil.encode("") + slotId
                    + StringCipherUtil.encode(""));
            // Status bit 8 is what createErrorResult later checks to choose code 605.
            loader.setStatusBit(8);
            loader.setBlocked(true);
            return true;
        }

        LogHelper.logDebug(StringCipherUtil.encode(""),
                StringCipherUtil.encode("") + slotId
                + StringCipherUtil.encode(""));
        return false;
    }

    /**
     * Only ready loaders count. Ranking is by priority, then sub-priority, then order, and on a
     * full tie the earlier one in the list is kept. Example: (1,2,3) against (1,2,5) picks the
     * second.
     */
    public AdLoader pickBestReadyLoader(List<AdLoader> loaders) {
        if (loaders == null || loaders.size() == 0) {
            return null;
        }

        // 依次按 priority、subPriority、order 取最大者
        AdLoader best = null;
        for (AdLoader candidate : loaders) {
            if (candidate.ready && (best == null || best.getPriority() < candidate.getPriority()
                    || best.getPriority() == candidate.getPriority() && (best.getSubPriority()
                    < candidate.getSubPriority() || best.getSubPriority() == candidate.getSubPriority()
                    && best.getOrder() < candidate.getOrder()))) {
                best = candidate;
            }
        }
        return best;
    }

    public abstract void onLoadFinished(AdLoader loader);

    public ValueItem createErrorResult(AdLoader lastLoader, boolean serviceLoaded, boolean slotNull) {
      String desc = serviceLoaded ? (lastLoader.hasFlag(8) ? StringCipherUtil.encode("") : StringCipherUtil.encode("")) : StringCipherUtil.encode("");
      // lastLoader must be non-null. Bit 8 always gives 605. Otherwise, with serviceLoaded false
      // and slotNull false the code is -500, and any other mix gives 503.
      int code = lastLoader.hasFlag(8) ? 605 : (!serviceLoaded && !slotNull ? -500 : 503);
      ValueItem error = new ValueItem(code, desc);
      return error;
   }

   /**
    * Only the root node, the one without a parent, fires onAdReady, and only when every loader
    * passes isValid.
    */
   public void checkCallbackAndLoad() {
      if (this.parent == null && this.isChainValid()) {
         LogHelper.logDebug(this.logTag, this.adUnitId + StringCipherUtil.encode(""));
         this.onAdReady();
      }

   }

   public abstract void onAdReady();

   /**
    * Gives the zero-based position of dest, or -1 for an empty list. When dest is not in a
    * non-empty list, it returns the list length, for example 3 for three loaders.
    */
   public int indexOfLoader(AdLoader dest) {
       AdLoader tempLoader= this.headLoader;
       int index = 0;
      if (tempLoader== null) {
         return -1;
      } else {
         while(tempLoader!= null) {
            if (tempLoader== dest) {
               return index;
            }

            tempLoader= tempLoader.getNext();
            ++index;
         }

         return index;
      }
   }

   public AdLoader createLoaderFor(String service, int referenceVersion) {
      return this.adSource.requestLoader(service, this.slotId, referenceVersion);
   }

   /**
    * A non-null loader ranks above null, and two nulls give 0. Otherwise priority, then
    * sub-priority, then order decide, and the result is always 1 or -1.
    */
   public int compareLoaders(AdLoader ea, AdLoader eb) {
      if (ea != null && eb != null) {
         if (ea.getPriority() == eb.getPriority()) {
            if (ea.getSubPriority() == eb.getSubPriority()) {
               return ea.getOrder() > eb.getOrder() ? 1 : -1;
            } else {
               return ea.getSubPriority() > eb.getSubPriority() ? 1 : -1;
            }
         } else {
            return ea.getPriority() > eb.getPriority() ? 1 : -1;
         }
      } else if (ea != null && eb == null) {
         return 1;
      } else {
         return ea == null && eb != null ? -1 : 0;
      }
   }

   public AdChainNode getParent() {
      return this.parent;
   }

   public AdLoadManager getAdSource() {
      return this.adSource;
   }

   public void removeLoader(AdLoader dest) {
      this.removeLoaderWithLog(dest, true);
   }

    /**
     * Only the head loader is released; clearing headLoader drops the rest of the list.
     */
    public void clearLoaders(boolean release) {
       AdLoader tempLoader= this.headLoader;
        if (tempLoader == null) {
            return;
        } else {
            if (release) {
               tempLoader.release();
            }

            this.headLoader = null;
        }
    }

   public boolean isInitialized() {
      return this.initialized;
   }

   public abstract boolean checkEnabled();

  public SessionState.Revision2 getBidConfig() {
      return null;
   }

   public String getSlotId() {
      return this.slotId;
   }

   public void setTimestamp(long ts) {
      this.timestamp = ts;
   }

    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Moves loader to the front. When it is already the head, only the log changes. It is unlinked
     * without clearing its chain reference, then linked ahead of the old head and given index 0.
     */
    public void insertLoader(AdLoader loader) {
       AdLoader tempLoader= loader;
        this.logBuffer.append(StringCipherUtil.encode("")).append(tempLoader.getName()).append(StringCipherUtil.encode("")).append(tempLoader.getOrder()).append(StringCipherUtil.encode(""));
        if (tempLoader== this.headLoader) {
            return;
        } else {
            this.logBuffer.append(StringCipherUtil.encode(""));
            this.removeLoaderWithLog(tempLoader, false);
            if (this.headLoader != null) {
               this.headLoader.setPrev(tempLoader);
               tempLoader.setNext(this.headLoader);
               // When the old head had no successor, it is now the tail.
               if (this.headLoader.getNext() == null) {
                  this.lastLoader = this.headLoader;
               }
            } else {
               tempLoader.setPrev((AdLoader)null);
               tempLoader.setNext((AdLoader)null);
               this.lastLoader = tempLoader;
            }

            this.headLoader = tempLoader;
            this.loaded = true;
            tempLoader.setChain(this);
            tempLoader.setIndex(this.indexOfLoader(tempLoader));
        }
    }

    public AdLoader[] getLoaderArray(AdLoader headLoader, boolean append) {
        return AdLoaderSelector.pickLoaders(this.sourceName, this.adSource, headLoader, append, false);
    }

   public boolean isSourceReady() {
      return this.getAdSource() != null && this.getAdSource().isPositionLoaded(this.slotId);
   }

    public void removeLoaderWithLog(AdLoader dest, boolean withNull) {
        this.logBuffer.append(StringCipherUtil.encode("")).append(dest.getName()).append(StringCipherUtil.encode("")).append(dest.getOrder()).append(StringCipherUtil.encode(""));
        this.removeLoaderInternal(dest, withNull);
    }

    /**
     * A loader that belongs to another node is removed by that node. When it has no owner but
     * still has links, only the log records it and nothing is unlinked. withNull decides whether
     * the loader's owner reference is cleared.
     */
    private void removeLoaderInternal(AdLoader dest, boolean withNull) {
        if (dest == null) {
            return;
        }

       AdChainNode owner = dest.getChain();
        if (owner == this) {
           AdLoader p = null;
            if (dest == this.headLoader) {
                p = this.headLoader;
            } else {
                p = this.headLoader;

                for(; p != null && p != dest; p = p.getNext()) {
                }

                if (p == this.headLoader) {
                    p = null;
                }
            }

            // 从双向链表中摘除该节点
            if (p != null) {
                // Unlinks the loader whether it is the head, the tail or in the middle, and then
                // clears its own prev and next links.
                if (p == this.headLoader) {
                    this.headLoader = p.getNext();
                } else if (p == this.lastLoader) {
                    this.lastLoader = p.getPrev();
                    if (p.getPrev() != null) {
                        p.getPrev().setNext((AdLoader)null);
                    }
                } else {
                    if (p.getPrev() != null) {
                        p.getPrev().setNext(p.getNext());
                    }

                    if (p.getNext() != null) {
                        p.getNext().setPrev(p.getPrev());
                    }
                }

                p.setPrev((AdLoader)null);
                p.setNext((AdLoader)null);
            }

            if (withNull) {
                dest.setChain(null);
            }
        } else {
            if (owner != null) {
               owner.removeLoaderInternal(dest, withNull);
            } else if (dest.getPrev() != null || dest.getNext() != null) {
               this.logBuffer.append(StringCipherUtil.encode(""));
               this.logBuffer.append(StringCipherUtil.encode(""));
            }

        }
    }

    public AdLoader findLoader(AdLoader headLoader, boolean checkNext) {
        return AdLoaderSelector.selectLoader(this.sourceName, this.adSource, headLoader, checkNext);
    }

    /**
     * Appends at the tail. This relies on lastLoader being set whenever headLoader is non-null,
     * and the index is found by walking the whole list.
     */
    public void addLoader(AdLoader dest) {
        AdLoader tempLoader= dest;
        this.logBuffer.append(StringCipherUtil.encode("")).append(tempLoader.getName()).append(StringCipherUtil.encode("")).append(tempLoader.getOrder()).append(StringCipherUtil.encode(""));
        if (this.headLoader == null) {
           this.headLoader = tempLoader;
        } else {
           this.lastLoader.setNext(tempLoader);
           tempLoader.setPrev(this.lastLoader);
        }

        this.lastLoader = tempLoader;
        tempLoader.setChain(this);
        tempLoader.setIndex(this.indexOfLoader(tempLoader));
    }

   /**
    * Rejects a parent of a different runtime class, even a subclass or a superclass.
    */
   public void setParent(AdChainNode parent) {
      if (parent.getClass() != this.getClass()) {
         throw new IllegalArgumentException(StringCipherUtil.encode(""));
      } else {
         this.parent = parent;
      }
   }

   public int getPriority() {
      return this.priority;
   }

   /**
    * Returns false on the first loader that fails isValid. A loader seen twice means a cycle: the
    * log is extended with the chain up to that loader, the link from its predecessor is cut, the
    * log is reported under code 1, and the walk ends as valid.
    */
   public boolean isChainValid() {
       AdLoader tempLoader= this.headLoader;
        Set<AdLoader> s = new HashSet<>();

        while (tempLoader != null) {
            if (!this.isValid(tempLoader)) {
                return false;
            }

            // 链表出现环：记录日志、在此处断开并上报
            if (s.contains(tempLoader)) {
                this.logBuffer.append(StringCipherUtil.encode(""));
                this.appendChainLog(this.headLoader, tempLoader);
                this.logBuffer.append(StringCipherUtil.encode(""));
                if (tempLoader.getPrev() != null) {
                   tempLoader.getPrev().setNext((AdLoader)null);
                }

                ReportHelper.reportErrorCode(1, this.logBuffer.toString());
                tempLoader= null;
            } else {
                s.add(tempLoader);
                tempLoader = tempLoader.getNext();
            }
        }

        return true;
    }

   /**
    * The loader argument is not used; the tracker's count for this node's slot goes up by one.
    */
   public void notifySlotChanged(AdLoader loader) {
      this.getAdSource().incrementCount(this.slotId);
   }

   public int getLoaderCount() {
      int count = 0;
      AdLoader tempLoader= this.headLoader;

      while(tempLoader!= null) {
         ++count;
         tempLoader= tempLoader.getNext();
      }

      return count;
   }

   public void dispatchEvent(ValueItem event) {
      if (this.eventListener != null) {
         this.eventListener.onAdError(event);
      }

   }

    public String getSourceName() {
        return this.sourceName;
    }

   public boolean isBidding() {
      return this.isBidding;
   }

   public void addObserver(Observer ob) {
   }

   public int getBidType() {
      return this.bidType;
   }

   public abstract void showAd(Activity target, int conversionScene);

    public abstract void release();

   /**
    * Recursion runs up the parent chain, so each ancestor is also marked destroyed and loses its
    * listener. Clearing the handler with a null token removes every pending callback and message.
    */
   public void destroy() {
      this.destroyed = true;
      this.eventListener = null;
      if (this.parent != null) {
         this.parent.destroy();
      }

      this.mainHandler.removeCallbacksAndMessages((Object)null);
   }

   /**
    * The predecessor is loaded only when it serves the same slot, is in state 0, and the tracker
    * flag checked in tryFillLoader is set.
    */
   public void tryShowLoader(@Nullable AdLoader predecessor) {
      if (predecessor != null && this.getSlotId().equals(predecessor.getSlotId()) && predecessor.getState() == 0 && this.adSource != null && this.adSource.isFlagOneSet()) {
         predecessor.load();
      }

   }

   public AdLoader getLoader(boolean firstUse) {
      return this.fetchLoader(firstUse, false);
   }

    public boolean isFirstLoader(AdLoader loader) {
       AdLoader first = this.obtainLoader(false);
        return first != null && first == loader;
    }

    public boolean hasAttempted() {
        return this.loaded;
    }

   public AdLoader fetchLoader(boolean excludeCurrent, boolean reportSlot) {
      return this.adSource.selectBestLoader(excludeCurrent, reportSlot);
   }

    public void cacheLoader(String requestId, AdLoader loader) {
        this.adSource.notifyLoaderReady(requestId, loader);
    }

    /**
     * Makes the loader the only one in the list. A loader with no owner goes through removeLoader
     * first, which only logs if it still has links, and is then claimed by this node. A loader
     * that already has an owner keeps that owner.
     */
    public void setFirstLoader(AdLoader loader) {
        this.logBuffer.append(StringCipherUtil.encode(""));
        this.headLoader = loader;
        this.lastLoader = loader;
        if (loader.getChain() == null) {
            this.logBuffer.append(StringCipherUtil.encode(""));
            this.removeLoader(loader);
            this.headLoader = loader;
            this.lastLoader = loader;
            loader.setChain(this);
        }

    }

    public void loadLoaderAsync(AdLoader loader) {
        MainThreadPoster.runOrPostToMain(() -> {
            this.loadAdInternal(loader);
        }, false);
    }

    /**
     * The shared prepared flag means that loadLoaderAsync and reportLoadResult each do nothing for
     * a loader the other has already prepared.
     */
    private void loadAdInternal(AdLoader loader) {
        if (loader.prepared) {
            return;
        }

        loader.prepare();
        loader.prepared = true;

        this.startLoader(loader);
    }

    /**
     * The loader is prepared before the subclass sees it, so onLoadFinished can rely on prepare
     * having run.
     */
    private void reportLoadResult(AdLoader loader) {
        if (loader.prepared) {
            return;
        }

        loader.prepare();
        loader.prepared = true;

        // 交给子类实现的逻辑
        onLoadFinished(loader);

        // 竞价模式下上报本次加载信息
        if (isBidding) {
            // In bidding mode a request record is submitted with success set to false and the
            // current time.
            AdRequestExtras extras = AdRequestExtras.getInstance();
            boolean success = false;

            extras.submitRequest(
                    success,
                    loader.getAdType(),
                    loader.getAdPosId(),
                    loader.getName(),
                    loader.getName(),
                    loader.getAdId(),
                    loader.getPosition().getResolvedValue(),
                    loader.getPosition().getSummary4(),
                    false,
                    System.currentTimeMillis()
            );
        }
    }

}
