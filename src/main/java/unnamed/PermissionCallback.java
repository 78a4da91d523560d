package unnamed;

import java.util.List;

/** Told which permissions a request got and which it was denied (PermissionRequester). */
public interface PermissionCallback {
    void onGranted(List<String> granted, boolean all);

    void onDenied(List<String> denied, boolean never);
}
