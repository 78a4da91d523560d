/*
 * Obtains a device advertising identifier from one of two providers, caches it in preferences and
 * hands it to SdkFacade before running the caller's follow-up action. Callers go through
 * getInstance and then load, which either reuses the cached value and refreshes it silently, or
 * runs a full request whose outcome goes through reportResult and saveAndNotify. The cached id and
 * the reported and retry flags persist across restarts. The static requestStartTime keeps a second
 * load from starting while a full request is still outstanding.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yao.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class OaidClient {
	/**
	 * Holds the cached id and the reported and retry flags, which the constructor reads back.
	 */
	private PrefsStore2 prefs;
	private boolean reported;
	private boolean needRetry;
	private String oaid;

	/**
	 * Makes fetchOnce start at most one background refresh per instance.
	 */
	private boolean requested = false;
	/**
	 * A value of -1 means no full request is running: load sets it and reportResult resets it.
	 */
	public static long requestStartTime = -1;
	/**
	 * Volatile, so the double-checked lock in getInstance never hands out a partly built instance.
	 */
	private static volatile OaidClient instance;

    public OaidClient(Context context) {
        prefs = new PrefsStore2(context, StringCipherUtil.encode(""));
		oaid = prefs.getString(StringCipherUtil.encode(""));
		reported = prefs.getBooleanWithDefault(StringCipherUtil.encode(""), false);
		needRetry = prefs.getBooleanWithDefault(StringCipherUtil.encode(""), false);
	}

	/**
	 * Logs every outcome, but only the first one ever reaches the tracker, because the reported
	 * flag is persisted.
	 */
	private void reportResult(Context context, int result, String oaid) {
        // Measured from the moment load started the request, for example 10,000 ms then 10,350 ms
        // gives 350.
        long requestDuration = SystemClock.elapsedRealtime() - requestStartTime;
		LogHelper.logWarn(StringCipherUtil.encode(""), StringCipherUtil.encode("") + requestDuration
				+ StringCipherUtil.encode("") + result + StringCipherUtil.encode("") + oaid);
        // Reset before the reported check, so a later load can start a new request even when
        // nothing more is tracked.
        requestStartTime = -1;
		if (reported) {
			return;
		}
		JSONObject data = new JSONObject();
		try {
			data.put(StringCipherUtil.encode(""), requestDuration);
			data.put(StringCipherUtil.encode(""), result == 200);
			if (result != 200) {
				String resultString = StringCipherUtil.encode("");
				switch (result) {
					case 1008611:
						resultString = StringCipherUtil.encode("");
						break;
					case 1008612:
						resultString = StringCipherUtil.encode("");
						break;
					case 1008613:
						resultString = StringCipherUtil.encode("");
						break;
					case 1008615:
						resultString = StringCipherUtil.encode("");
						break;
					case 500:
						resultString = StringCipherUtil.encode("");
						break;
					// Unlisted codes keep the default label.
					default:
						break;
				}
				data.put(StringCipherUtil.encode(""), resultString);
			} else {
				data.put(StringCipherUtil.encode(""), oaid);
			}
		} catch (JSONException e) {
            e.printStackTrace();
		}
		EventTracker4.getInstance().trackEventWithData(StringCipherUtil.encode(""), data);
        prefs.putBoolean(StringCipherUtil.encode(""), true);
		reported = true;
		// Set only on the first report, so a 500 with a network connection makes later loads skip
		// the full request.
		if (result == 500 && DeviceInfo2.isNetworkConnected(context)) {
			needRetry = true;
            prefs.putBoolean(StringCipherUtil.encode(""), true);
		}
	}

	/**
	 * The id reaches SdkFacade before the action runs, so the action can read it; the success path
	 * syncs with 3, failures with 4.
	 */
	private void saveAndNotify(String oaid, Runnable postLoadAction) {
        SdkFacade.setNick(oaid);
		if (postLoadAction != null) {
			postLoadAction.run();
		}
        prefs.putString(StringCipherUtil.encode(""), oaid);
		ConfigSyncManager.getInstance().postSyncDelayed(3);
	}

	/**
	 * In update-only mode a result just replaces the stored id: nothing is reported, no action
	 * runs, no sync is posted.
	 */
	private void requestOaid(final Context context, final boolean canUpdateOnly, final Runnable postLoadAction) {
		AdConfig2 config = SdkFacade.getConfig();
		if (!isBlocked() && config != null && !TextUtils.isEmpty(config.getOaidProviderConfig())) {
			new OpenIdProvider(new OpenIdProvider.IdCallback() {

				@Override
				public void onIdLoaded(@NonNull String oaid) {
					if (canUpdateOnly) {
                        SdkFacade.setNick(oaid);
						OaidClient.this.oaid = oaid;
                        prefs.putString(StringCipherUtil.encode(""), oaid);
					} else {
						reportResult(context, 200, oaid);
						saveAndNotify(oaid, postLoadAction);
					}
				}

				@Override
				public void onIdFailed(int errorCode) {
					// In update-only mode a failure leaves the cached id in place.
					if (!canUpdateOnly) {
						reportResult(context, errorCode, "");
						ConfigSyncManager.getInstance().postSyncDelayed(4);
					}
				}
			}).start(context, config.getOaidProviderConfig());
		} else {
			String manufacturer = Build.MANUFACTURER;
			// A null manufacturer becomes a fixed string, so trim and equalsIgnoreCase cannot
			// throw.
			manufacturer = manufacturer == null ? StringCipherUtil.encode("") : manufacturer.trim();
			// These manufacturers skip the MIIT lookup and are reported as failed
			if (StringCipherUtil.encode("").equalsIgnoreCase(manufacturer) || StringCipherUtil.encode("").equalsIgnoreCase(manufacturer)) {
				if (!canUpdateOnly) {
					reportResult(context, 1008611, "");
					ConfigSyncManager.getInstance().postSyncDelayed(4);
				}
				return;
			}
			new MiitHelper(new MiitHelper.OaidCallback() {
				@Override
				public void onIdLoaded(@NonNull String oaid) {
					if (canUpdateOnly) {
                        SdkFacade.setNick(oaid);
						OaidClient.this.oaid = oaid;
                        prefs.putString(StringCipherUtil.encode(""), oaid);
					} else {
						reportResult(context, 200, oaid);
						saveAndNotify(oaid, postLoadAction);
					}
				}

				@Override
				public void onIdFailed(int errorCode) {
					if (!canUpdateOnly) {
						reportResult(context, errorCode, "");
						ConfigSyncManager.getInstance().postSyncDelayed(4);
					}
				}
			}).fetch(context);

		}
	}

	private boolean isBlocked() {
		// Returns false here, so the provider depends only on the config.
		return false;
	}

	private void fetchOnce(Context context) {
		if (requested) {
			return;
		}
		requested = true;
		requestOaid(context, true, null);
	}

	/**
	 * The context is used only by the call that creates the instance.
	 */
	public static OaidClient getInstance(Context context) {
		if (instance == null) {
			synchronized (OaidClient.class) {
				if (instance == null) {
					instance = new OaidClient(context);
				}
			}
		}
		return instance;
	}

	/**
	 * 加载
	 *
	 * @param postLoadAction 加载结束后的操作
	 */
	public void load(Context context, Runnable postLoadAction) {
		// A cached id is delivered at once, and a single silent refresh then updates the stored
		// copy for later launches.
		if (!TextUtils.isEmpty(oaid)) {
			LogHelper.logWarn(StringCipherUtil.encode(""), StringCipherUtil.encode("") + oaid);
			saveAndNotify(oaid, postLoadAction);
			fetchOnce(context);
			return;
		}
		if(needRetry){
			LogHelper.logWarn(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
			ConfigSyncManager.getInstance().postSyncDelayed(4);
			fetchOnce(context);
			return;
		}
		if (requestStartTime != -1) {
			return;
		}
		requestStartTime = SystemClock.elapsedRealtime();
		requestOaid(context, false, postLoadAction);
	}
}
