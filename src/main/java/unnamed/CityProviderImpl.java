/*
 * Answers the SDK's location queries without doing any location work. Permission checks report
 * failure through the callback, and both the permission status and the location mode are fixed at
 * -1. The city is read from the cached user info obtained through the service locator. init only
 * defers to the base SDK.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.yao.guang.base.beans.UserInfo;

public class CityProviderImpl extends BaseSdk implements LocationHelper {
    @Override
    public void checkLocationPermission(Context context, ResultCallback5<Boolean> resultCallback) {
        long startTime = System.currentTimeMillis();
        // A null callback is ignored; otherwise only onFail is ever invoked, so callers never
        // receive a success result.
        if (resultCallback != null) {
            resultCallback.onFail(StringCipherUtil.encode(""));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972692L) {
            System.out.println(elapsed + "");
        }
    }
    
    @Override
    public void init(Application application) {
        long startTime = System.currentTimeMillis();
        super.init(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972692L) {
            System.out.println(elapsed + "");
        }
    }
    
    @Override
    public int getPermissionStatus(Context context) {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972692L) {
            System.out.println(elapsed + "");
        }
        // Constant -1 whatever context is passed.
        return -1;
    }
    
    @Override
    public String getCity() {
        final long startTime = System.currentTimeMillis();
        // The city is not looked up from device location but comes from the user info held by
        // UserService.
        final UserService userService = ServiceLocator.getInstance(UserService.class);
        final UserInfo userInfo = userService.getUserInfo();
        // Without user info the method returns null rather than a default city.
        if (userInfo != null) {
            final String currentCity = userInfo.getCurrentCity();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1756375972692L) {
                System.out.println(elapsed + "");
            }
            return currentCity;
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972692L) {
            System.out.println(elapsed + "");
        }
        return null;
    }
    
    @Override
    public int getLocationMode(Context context) {
        final long startTime = System.currentTimeMillis();
        // Fixed at -1, matching getPermissionStatus.
        final int mode = -1;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972692L) {
            System.out.println(elapsed + "");
        }
        return mode;
    }
}
