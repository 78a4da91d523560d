// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which no registry serves: what the app lets the SDK read from the device.
package com.sigmob.windad;

public abstract class WindCustomController {
    public String getDevImei() { return null; }
    public String getDevOaid() { return null; }
    public boolean isCanUseAppList() { return true; }
    public boolean isCanUsePhoneState() { return true; }
}
