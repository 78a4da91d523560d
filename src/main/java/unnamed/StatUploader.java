/*
 * The statistics cache's uploader (StatCacheManager): stores events through its ReportScheduler
 * and sends the stored batches to the statistics endpoint.
 */
package unnamed;

import android.content.Context;

public class StatUploader extends BaseRequestHelper {

    public StatUploader(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return buildUrl(StringCipherUtil.encode(""));
    }
}
