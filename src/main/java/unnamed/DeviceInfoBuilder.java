/* The device's details (DeviceInfoHelper.buildDeviceInfo) that EventTracker3.cacheDeviceInfo hands to the statistics cache. */
package unnamed;

import org.json.JSONObject;

public class DeviceInfoBuilder {

    public JSONObject build() {
        return DeviceInfoHelper.buildDeviceInfo(SdkFacade.getApp());
    }
}
