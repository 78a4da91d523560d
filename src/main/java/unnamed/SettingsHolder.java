/*
 * Nine public string settings on top of ConfigBase; getInstance returns whatever
 * LocaleScopedRegistry.getResource gives for this class.
 */
package unnamed;

public class SettingsHolder extends ConfigBase {
    public String valueOne;
    public String valueTwo;
    public String valueThree;
    public String valueFour;
    public String valueFive;
    public String valueSix;
    public String valueSeven;
    public String valueEight;
    public String valueNine;

    public static SettingsHolder getInstance() {
        return LocaleScopedRegistry.getResource(SettingsHolder.class);
    }
}
