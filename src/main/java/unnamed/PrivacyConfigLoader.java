/*
 * Maps a privacy category to a formatted string and caches the result in a key-value store.
 * Logged-out users and empty input get an early return. Otherwise a background task reads a JSON
 * config array from an asset, finds the first entry whose categoryIn equals the given content,
 * formats its categoryOut and content, and stores the result.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.yao.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyConfigLoader {

    /**
     * Returns before the value is stored, because the lookup runs on TaskExecutor, and null or
     * empty content writes nothing.
     */
    public static void cacheCategory(String content) {
        long startTime = System.currentTimeMillis();
        if (PrivacyController.getInstance().isLoggedOut() || TextUtils.isEmpty(content)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972724L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        TaskExecutor.execute(() -> {
            long taskStart = System.currentTimeMillis();
            String configContent = ResourceUtils.readAssets2String(StringCipherUtil.encode(""));
            // A null asset read skips parsing, and any stored value is left as it was.
            if (configContent != null) {
                try {
                    List<PrivacyConfigBean> configs = JSON.parseArray(configContent, PrivacyConfigBean.class);
                    // Only the first match is used, because of the break. With no match nothing is
                    // written, so an earlier value stays.
                    for (PrivacyConfigBean config : configs) {
                        if (config != null && content.equals(config.categoryIn)) {
                            String contentModifier = StringCipherUtil.encode("");
                            // Fills the format with categoryOut first, then the entry's content.
                            String formatted = String.format(contentModifier, config.categoryOut, config.content);
                            MmkvHelper.getStore(StringCipherUtil.encode("")).encode(StringCipherUtil.encode(""), formatted);
                            break;
                        }
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1756375972724L) {
                System.out.println(taskElapsed + "");
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "");
        }
    }

}
