package com.torrerix.audit;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * The app's audit layer. It answers which screen is in front, as the activity tracker that the start
 * sets up (Utils.init) sees it.
 */
public final class TorreRixAuditSdk {
    private static final TorreRixAuditSdk INSTANCE = new TorreRixAuditSdk();

    private TorreRixAuditSdk() {
    }

    public static TorreRixAuditSdk getInstance() {
        return INSTANCE;
    }

    /** The activity in front, or null when none is shown. */
    public Activity getCurrentActivity() {
        return ActivityUtils.getTopActivity();
    }

    public Activity getActivity() {
        return getCurrentActivity();
    }
}
