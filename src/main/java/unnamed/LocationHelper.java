package unnamed;

import android.content.Context;

public interface LocationHelper extends ContextSource {
    void checkLocationPermission(Context context, ResultCallback5<Boolean> callback);
    int getPermissionStatus(Context context);
    int getLocationMode(Context context);
    String getCity();
}
