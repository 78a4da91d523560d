/*
 * Fetches a device id through the Main SDK and reports one outcome to an IdCallback. start arms a
 * 3000 ms timeout on the main looper and configures the SDK. After 200 ms it asks for the primary
 * id, and on devices where DeviceInfo2.isManufacturerOne() holds it also asks for a fallback id.
 * Each listener stores its id and calls deliverResult, which waits for every requested id, picks
 * one and cancels the timeout. If the timeout fires first, onTimeout reports SERVER_ERROR_CODE and
 * drops the callback.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class OpenIdProvider {

    public static final int SUCCESS_CODE = 200;
    public static final int ERROR_CODE = -1;
    public static final int SERVER_ERROR_CODE = 500;
    private static final long TIMEOUT_MS = 3000L;
    // Marks an id whose lookup has not answered yet
    private static final String PENDING_ID = StringCipherUtil.cipher("");
    private IdCallback callback;
    /**
     * This is set inside the delayed task before either request goes out, so deliverResult knows
     * whether it must also wait for fallbackId.
     */
    private boolean fallbackEnabled = false;
    private String primaryId = StringCipherUtil.cipher("");
    private String fallbackId = StringCipherUtil.cipher("");
    private Handler handler;
    private Runnable timeoutTask;
    public interface IdCallback {
        void onSuccess(@NonNull String id);
        void onError(int code);
    }

    public OpenIdProvider(IdCallback callback){
        this.callback = callback;
    }

    // Reports once every requested lookup has answered, preferring the primary id
    private void deliverResult() {
        // An id still equal to the pending marker means its request has not answered, so this call
        // returns and the other listener's later call reports instead. For example, with fallback
        // on and the primary answering first, the check below returns; the fallback's answer then
        // passes both checks.
        if (PENDING_ID.equals(primaryId)) return;
        if (fallbackEnabled && PENDING_ID.equals(fallbackId)) return;

        String result = primaryId;
        // The fallback replaces the primary only when the primary is invalid and the fallback is
        // valid. If both are invalid, the primary is kept and reported as an error.
        if(isInvalidId(result) && fallbackEnabled && !isInvalidId(fallbackId)){
            result = fallbackId;
        }

        if (handler != null) {
            // Cancelling here keeps onTimeout from reporting a second outcome after a real result.
            handler.removeCallbacks(timeoutTask);
            timeoutTask = null;
            handler = null;
        }

        if (isInvalidId(result)) {
            LogHelper.logError(null, StringCipherUtil.cipher("") + result);
            if (callback != null) callback.onError(ERROR_CODE);
        } else {
            LogHelper.logError(null, StringCipherUtil.cipher("") + result);
            if (callback != null) callback.onSuccess(result);
        }
    }

    private boolean isInvalidId(String id) {
        return TextUtils.isEmpty(id)
                || StringCipherUtil.cipher("").equals(id)
                || StringCipherUtil.cipher("").equals(id)
                || StringCipherUtil.cipher("").equals(id);
    }

    private void onTimeout() {
        // The callback is nulled after reporting, so a deliverResult that arrives late finds it
        // null and reports nothing.
        if (callback == null) return;
        callback.onError(SERVER_ERROR_CODE);
        LogHelper.logError(null, StringCipherUtil.cipher(""));
        callback = null;
    }

    public void start(Context context, String appId) {
        handler = new Handler(Looper.getMainLooper());
        timeoutTask = this::onTimeout;
        // The timer starts before the 200 ms delay below, so that delay counts against the 3000
        // ms.
        handler.postDelayed(timeoutTask, TIMEOUT_MS);

        Main.init(context, appId);
        Main.setConfig(StringCipherUtil.cipher(""),
                StringCipherUtil.cipher(""));
        Main.setConfig(StringCipherUtil.cipher(""),
                StringCipherUtil.cipher(""));

        MainThreadPoster.postBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                primaryId = StringCipherUtil.cipher("");
                fallbackId = StringCipherUtil.cipher("");
                if(DeviceInfo2.isManufacturerOne()){
                    fallbackEnabled = true;
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String id) {
                            fallbackId = id;
                            deliverResult();
                        }
                    });
                }else{
                    fallbackEnabled = false;
                }
                // The primary request is made on every device. When the fallback is also
                // requested, whichever listener answers second triggers the report.
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String id) {
                        primaryId = id;
                        deliverResult();
                    }
                });
            }
        }, 200L);
    }
}
