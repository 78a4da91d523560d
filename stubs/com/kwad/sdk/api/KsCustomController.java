// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: what the app lets the SDK read from the device.
package com.kwad.sdk.api;

public abstract class KsCustomController {
    public boolean canReadLocation() { return true; }
    public boolean canReadInstalledPackages() { return true; }
    public String getAndroidId() { return null; }
    public String getImei() { return null; }
    public boolean canUseNetworkState() { return true; }
    public boolean canUsePhoneState() { return true; }
    public boolean canUseOaid() { return true; }
    public String getOaid() { return null; }
}
