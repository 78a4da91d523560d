package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Reads the preset position configs (a JSON array of PositionSnapshot.Entry) from the app's assets.
 * A missing or unreadable file gives a loaded snapshot without entries.
 */
public class SnapshotLoader {
    private static final String ASSET_NAME = StringCipherUtil.encode("");

    public PositionSnapshot load(Context context) {
        PositionSnapshot snapshot = new PositionSnapshot();
        try (InputStream in = context.getAssets().open(ASSET_NAME)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            List<PositionSnapshot.Entry> entries = JSON.parseArray(new String(out.toByteArray(), StandardCharsets.UTF_8), PositionSnapshot.Entry.class);
            if (entries != null) {
                snapshot.entries = entries;
            }
        } catch (Exception e) {
            LogHelper.logWarn(null, String.valueOf(e));
        }
        snapshot.loaded = true;
        return snapshot;
    }
}
