package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONArray;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The strategy files on disk (fetched by FileDownloader, in the app's files folder), and the
 * strategy groups known by their label: a group sent without its strategies is filled from the
 * file of its label.
 */
public final class FileCache {
    private static final String DIR_NAME = StringCipherUtil.encode("");
    private static volatile FileCache instance;

    private final Map<String, Catalog.Group2> groups = new ConcurrentHashMap<>();
    private final Map<String, String> filesByDimension = new ConcurrentHashMap<>();
    private AdStrategyManager manager;

    private FileCache() {
    }

    public static FileCache getInstance() {
        if (instance == null) {
            synchronized (FileCache.class) {
                if (instance == null) {
                    instance = new FileCache();
                }
            }
        }
        return instance;
    }

    public void attach(AdStrategyManager manager) {
        this.manager = manager;
    }

    private File dir() {
        File dir = new File(SdkFacade.getApp().getFilesDir(), DIR_NAME.isEmpty() ? "strategy" : DIR_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The file stored under the key, or null when there is none. */
    public File lookup(String key) {
        if (key == null) {
            return null;
        }
        File file = new File(dir(), key);
        return file.exists() ? file : null;
    }

    /** The file to write the download of the key to. */
    public File create(String key) {
        return new File(dir(), key);
    }

    public void delete(File file) {
        if (file != null) {
            file.delete();
        }
    }

    /** Records which file holds the strategies of a dimension. */
    public void put(String dimension, String key) {
        filesByDimension.put(dimension, key);
    }

    /** Registers a group sent in full, by its label. */
    public void register(Catalog.Group2 group) {
        if (group != null && group.getLabel() != null) {
            groups.put(group.getLabel(), group);
        }
    }

    /** Reads the groups of a JSON array and hands them on. */
    public void parseEntries(JSONArray entries, Callbacks.ResponseListener<List<Catalog.Group2>> callback) {
        List<Catalog.Group2> list = new ArrayList<>();
        if (entries != null) {
            List<Catalog.Group2> parsed = JSON.parseArray(entries.toString(), Catalog.Group2.class);
            if (parsed != null) {
                list.addAll(parsed);
            }
        }
        callback.onResponse(list);
    }

    /** Fills the groups from the files of their labels (those without a file are left out). */
    public void fetchGroups(List<Catalog.Group2> wanted, Callbacks.ResponseListener<List<Catalog.Group2>> callback) {
        List<Catalog.Group2> result = new ArrayList<>();
        if (wanted != null) {
            for (Catalog.Group2 group : wanted) {
                Catalog.Group2 known = groups.get(String.valueOf(group.getLabel()));
                if (known != null) {
                    result.add(known);
                    continue;
                }
                File file = lookup(group.getLabel());
                if (file == null) {
                    continue;
                }
                try {
                    String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                    Catalog.Group2 loaded = JSON.parseObject(text, Catalog.Group2.class);
                    if (loaded != null) {
                        register(loaded);
                        result.add(loaded);
                    }
                } catch (Exception e) {
                    LogHelper.logWarn(null, String.valueOf(e));
                }
            }
        }
        callback.onResponse(result);
    }
}
