package unnamed;

/**
 * The listener AdPositionManager2 puts on the event bus with the ad config it last applied; the
 * events posted after that are logged against that config's project.
 */
public class ConfigNotifier implements AccountRepository.Listener {
    private final AdConfig4 config;

    public ConfigNotifier(AdConfig4 config) {
        this.config = config;
    }

    @Override
    public void onEvent(Object event) {
        LogHelper.logDebug(StringCipherUtil.encode(""), (config != null ? config.projectId : null) + " " + event);
    }
}
