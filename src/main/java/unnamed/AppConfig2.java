/*
 * Public app settings whose single instance is fetched from LocaleScopedRegistry by class.
 */
package unnamed;

public class AppConfig2 extends ConfigBase{

    public String appName;
    public String appKey;
    public String appId;
    public String appVersion;

    public static AppConfig2 getInstance(){
        return LocaleScopedRegistry.getResource(AppConfig2.class);
    }

}
