/*
 * Resolves ad strategy groups against a cached catalog and fills in the groups that lack sections.
 * parseGroups and processGroups look up each group's sections by title in the catalog from
 * AdConfigCache and hand the whole list to the callback at once. loadSections then queries the
 * strategy manager for the groups still without sections. Each successful query leads to
 * saveStrategy, which reads a protobuf strategy file from an app storage folder and stores the
 * converted group in AdConfigCache, or otherwise passes the request back to the strategy manager.
 * setStrategyManager must be called before any of this reaches a query or saveStrategy.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class StrategyFileStore {

    /**
     * Created on the first getInstance call, using the application context from SdkFacade.
     */
    private static StrategyFileStore instance;

    private final Context context;

    private final static String externalDirName = null;
    private final static String cacheFolderName = StringCipherUtil.encode("");

    /**
     * Dereferenced without a null check by loadSections and saveStrategy, so it must be set
     * through setStrategyManager first.
     */
    private AdStrategyManager strategyManager;

    private StrategyFileStore(Context context)  {
        this.context = context;
    }

    /**
     * The latch starts at the number of missing groups, and each group counts it down once. A
     * group that already carries sections counts down at once; otherwise the count drops when its
     * query succeeds or fails. The method itself never blocks, because the waiting happens on a
     * background task.
     */
    private void loadSections(List<Catalog.Group2> sourceGroups, List<Catalog.Group2> missingGroups) {
        if (missingGroups.size() == 0) {
            return;
        }
        CountDownLatch latch = new CountDownLatch(missingGroups.size());
        long s = System.currentTimeMillis();
        for (Catalog.Group2 missingGroup : missingGroups) {
            final String label = missingGroup.getLabel();
            final String title = missingGroup.getTitle();
            sourceGroups.add(missingGroup);
            if (missingGroup.getSections() == null || missingGroup.getSections().size() <= 0) {
                strategyManager.queryStrategy(title, label, new ResultCallback5() {
                    @Override
                    public void onSuccess(Object resultJson) {
                        onComplete((String) resultJson);
                    }

                    public void onComplete(String parseString) {
                        // The count drops before saveStrategy runs, so the background wait can end
                        // while the last save is still in progress.
                        latch.countDown();
                        saveStrategy(title, label);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        latch.countDown();
                    }
                });
            } else {
                latch.countDown();
            }
        }

        // Wait up to 30 seconds for the pending queries, then log the outcome
        MainThreadPoster.postBackground(() -> {
            try {
                // await returns false if the count has not reached zero within 30 seconds. The log
                // then reports that outcome, the remaining count and the milliseconds elapsed
                // since the queries began.
                boolean out = latch.await(30, TimeUnit.SECONDS);
                String re = StringCipherUtil.encode(out ? "" : "");
                long d2 = System.currentTimeMillis();
                LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + re + StringCipherUtil.encode("") + latch.getCount() + StringCipherUtil.encode("") + (d2 - s) + StringCipherUtil.encode(""));
            } catch (InterruptedException e) {
                // interrupted while waiting; nothing is reported
            }
        });
    }

    /**
     * Secondary groups are searched before primary ones, so a title found in both lists yields the
     * secondary group's sections. Returns null for a null catalog or when no title matches; a
     * match can still give null or an empty list. groupName must be non-null, since equals is
     * called on it.
     */
    private ArrayList<Catalog.Section> findSections(Catalog catalog, String groupName) {
        if (catalog == null) {
            return null;
        }
        if (catalog.getSecondaryGroups() != null && catalog.getSecondaryGroups().size() > 0) {
            for (Catalog.Group2 group : catalog.getSecondaryGroups()) {
                if (groupName.equals(group.getTitle())) {
                    return group.getSections();
                }
            }
        }
        if (catalog.getPrimaryGroups() != null && catalog.getPrimaryGroups().size() > 0) {
            for (Catalog.Group2 group : catalog.getPrimaryGroups()) {
                if (groupName.equals(group.getTitle())) {
                    return group.getSections();
                }
            }
        }
        return null;
    }

    public static StrategyFileStore getInstance() {
        if (instance == null) {
            instance = new StrategyFileStore(SdkFacade.getApp());
        }
        return instance;
    }

    /**
     * Returns false when the file is null or absent, or when deletion throws. An exception is
     * logged with the file's absolute path and is not rethrown.
     */
    public boolean deleteFile(File file) {
        if (file != null && file.exists()) {
            try {
                return file.delete();
            } catch (Exception e) {
                LogHelper.logWarn(null, StringCipherUtil.encode("") + file.getAbsoluteFile());
            }
        }
        return false;
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategy(File strategyFile) throws Exception {
        AdAutoStrategyProto.AdAutoStrategy strategy = AdAutoStrategyProto.AdAutoStrategy.parseFrom(new FileInputStream(strategyFile));
        return strategy;
    }

    public void setStrategyManager(AdStrategyManager strategyManager) {
        this.strategyManager = strategyManager;
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategy(String title) throws Exception {
        File strategyFile = getStrategyFile(title);
        if (!strategyFile.exists() || !strategyFile.canRead()) {
            return null;
        }
        return parseStrategy(strategyFile);
    }

    @WorkerThread
    public void parseGroups(JSONArray array, ResultCallback2<List<Catalog.Group2>> callback) {
        if (array == null || array.length() == 0) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }
        List<Catalog.Group2> missingSectionGroups = new ArrayList<>();
        List<Catalog.Group2> resultGroups = new ArrayList<>();
        Catalog catalog = AdConfigCache.getShowRecordStore();
        for (int i = 0; i < array.length(); i++) {
            JSONObject jObject = array.optJSONObject(i);
            // Each element is expected to be a JSON object, which fastjson maps onto Group2.
            Catalog.Group2 group = JSON.parseObject(jObject.toString(), Catalog.Group2.class);
            ArrayList<Catalog.Section> sections = findSections(catalog, group.getTitle());
            if (sections != null && sections.size() > 0) {
                group.setSections(sections);
                resultGroups.add(group);
            } else {
                if (sections == null) {
                    LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + group.getTitle() + StringCipherUtil.encode(""));
                } else {
                    LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + group.getTitle() + StringCipherUtil.encode(""));
                }
                missingSectionGroups.add(group);
                resultGroups.add(group);
            }
        }
        // The callback runs before loadSections, so it receives the list before any query has
        // started.
        if (callback != null) {
            callback.onResult(resultGroups);
        }
        if (missingSectionGroups.size() > 0) {
            loadSections(resultGroups, missingSectionGroups);
        }
    }

    public File getStrategyFile(String titleId) {
        // The cache folder lies under the directory that FileUtils resolves and is created if
        // absent; the mkdirs result is not checked. The returned file, named after titleId, may
        // not exist yet.
        File baseDirFile = FileUtils.getExternalFilesDirOrDefault(context, externalDirName);
        File dirFile = new File(baseDirFile, cacheFolderName);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        return new File(dirFile, titleId);
    }

    /**
     * The locally stored file is preferred, and a read or parse failure counts as no file. A
     * strategy with at least one table is converted, labelled and saved into AdConfigCache.
     * Otherwise a warning is logged and the strategy manager's saveStrategy gets the same title
     * and label.
     */
    public void saveStrategy(String title, String label) {
        AdAutoStrategyProto.AdAutoStrategy strategy;
        try {
            strategy = readStrategy(title);
        } catch (Exception e) {
            strategy = null;
            e.printStackTrace();
        }
        if (strategy != null && strategy.getAdAutoStrategyTablesList() != null && strategy.getAdAutoStrategyTablesList().size() > 0) {
            Catalog.Group2 group = StrategyConverter.convert(strategy);
            group.setLabel(label);
            AdConfigCache.saveShowRecordItem(group);
        } else {
            LogHelper.logWarn(StringCipherUtil.encode(""), StringCipherUtil.encode("") + title);
            strategyManager.saveStrategy(title, label);
        }
    }

    /**
     * Applies the same existence and readability check as readStrategy but returns the file
     * instead of parsing it.
     */
    public File findStrategyFile(String titleId) {
        File dirFile = getStrategyFile(titleId);
        if (dirFile.exists() && dirFile.canRead()) {
            return dirFile;
        }
        return null;
    }

    public void saveGroup(Catalog.Group2 group) {
        AdConfigCache.addShowRecordItem(group);
    }

    @WorkerThread
    public void processGroups(ArrayList<Catalog.Group2> sourceGroups, ResultCallback2<List<Catalog.Group2>> callback) {
        if (sourceGroups == null || sourceGroups.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            return;
        }
        List<Catalog.Group2> resultGroups = new ArrayList<>();
        List<Catalog.Group2> missingSectionGroups = new ArrayList<>();
        Catalog catalog = AdConfigCache.getShowRecordStore();
        for (int i = 0; i < sourceGroups.size(); i++) {
            Catalog.Group2 group = sourceGroups.get(i);
            ArrayList<Catalog.Section> sections = findSections(catalog, group.getTitle());
            if (sections != null && sections.size() > 0) {
                group.setSections(sections);
                resultGroups.add(group);
            } else {
                if (sections == null) {
                    LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + group.getTitle() + StringCipherUtil.encode(""));
                } else {
                    LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + group.getTitle() + StringCipherUtil.encode(""));
                }
                missingSectionGroups.add(group);
                resultGroups.add(group);
            }
        }
        if (callback != null) {
            callback.onResult(resultGroups);
        }
        if (missingSectionGroups.size() > 0) {
            loadSections(resultGroups, missingSectionGroups);
        }
    }
}
