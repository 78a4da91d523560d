/*
 * Lazily builds one shared Scheduler backed by a ReportRpcClient and forwards scheduling and
 * permission checks to that client. Requests are converted to DataReportRequest by
 * ReportModelConverter and responses converted back to TaskResult.
 */
package unnamed;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

public class ReportManager implements Scheduler {

    private static Scheduler manager;

    private static ReportRpcClient instance;

    public static Scheduler getInstance(Context context, String configKey) {
        if (context == null) {
            // A null context returns null and creates nothing.
            return null;
        }

        // Only the first call's context and configKey build the client; later keys are ignored.
        if (manager == null) {
            instance = ReportRpcClientFactory.create(context, configKey);
            manager = new ReportManager();
        }
        return manager;
    }

    @Override
    public TaskResult schedule(RequestParams params) throws InterruptedException {
        DataReportRequest request = ReportModelConverter.toRequest(params);
        // instance is set only in getInstance, so schedule and isAllowed depend on getInstance
        // having run first.
        return ReportModelConverter.toResult(instance.report(request));
    }

    @Override
    public boolean isAllowed(String name) {
        return instance.isAllowed(name);
    }
}
