/*
 * Holds thirteen public string settings that callers read and write directly; create() obtains the
 * instance from LocaleScopedRegistry.getResource by passing this class instead of constructing
 * one.
 */
package unnamed;

public class SettingsBean extends ConfigBase {
    public String settingOne;
    public String settingTwo;
    public String settingThree;
    public String settingFour;
    public String settingFive;
    public String settingSix;
    public String settingSeven;
    public String settingEight;
    public String settingNine;
    public String settingTen;
    public String settingEleven;
    public String settingTwelve;
    public String settingThirteen;

    public static SettingsBean create() {
        return LocaleScopedRegistry.getResource(SettingsBean.class);
    }
}
