/*
 * Applies a network-permission command by casting it to ChangeNetPromissCommand and calling
 * enableNet or disableNet according to its enabled flag. It compares the config key read before
 * and after the switch. When the switch succeeds and the key changed, it stores a ConfigValue
 * under the old key and a fresh PushInitConfig under the new one. Failures inside the try are
 * printed and swallowed.
 */
package unnamed;

public final class KeyedCacheUpdater extends BaseUpdater {

    public KeyedCacheUpdater(BaseCommand3 command) {
        super(command);
    }

    @Override
    public final void update(BaseCommand3 command) {
        // The cast sits outside the try, so a command of any other type throws ClassCastException
        // to the caller.
        ChangeNetPromissCommand changeNetPromissCommand = (ChangeNetPromissCommand) command;
        NetConfig beforeNetConfig = ConfigLoader.getConfig(context);
        boolean key = changeNetPromissCommand.getEnabled();
        try {
            if (key ? NetSwitch.enableNet(context) :
                    NetSwitch.disableNet(context)) {
                NetConfig afterNetConfig = ConfigLoader.getConfig(context);
                // Returns with no stores when both configs exist and the after-key is non-null and
                // equal to the before-key.
                if (beforeNetConfig != null && afterNetConfig != null && afterNetConfig.getKey() != null && afterNetConfig.getKey().equals(beforeNetConfig.getKey())) {
                    return;
                }
                if (beforeNetConfig != null && beforeNetConfig.getKey() != null) {
                    ConfigValue value = new ConfigValue(beforeNetConfig.getKey());
                    ConfigStore.put(context, beforeNetConfig.getKey(), value);
                }
                if (afterNetConfig != null && afterNetConfig.getKey() != null) {
                    PushInitConfig config = new PushInitConfig();
                    ConfigStore.put(context, afterNetConfig.getKey(), config);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
