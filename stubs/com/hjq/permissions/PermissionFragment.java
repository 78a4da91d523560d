// Stand-in for com.hjq.permissions.PermissionFragment (XXPermissions, which no registry serves): a headless fragment that asks for the permissions and reports the answer.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionCallback;
import unnamed.PermissionRequester;

@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 1024;

    private ArrayList<String> permissions;
    private PermissionRequester requester;
    private PermissionCallback callback;
    private boolean requested;

    public static void launch(Activity activity, ArrayList<String> permissions, PermissionRequester requester, PermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.requester = requester;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!requested && permissions != null) {
            requested = true;
            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        Activity activity = getActivity();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < names.length && i < results.length; i++) {
            (results[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(names[i]);
        }
        if (!denied.isEmpty()) {
            boolean never = true;
            for (String permission : denied) {
                if (activity.shouldShowRequestPermissionRationale(permission)) {
                    never = false;
                    break;
                }
            }
            requester.onRequestDenied(activity, permissions, denied, never, callback);
        }
        if (!granted.isEmpty()) {
            requester.onRequestGranted(activity, permissions, granted, denied.isEmpty(), callback);
        }
        activity.getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
