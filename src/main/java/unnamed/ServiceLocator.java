package unnamed;

public abstract
class ServiceLocator
        implements
            ServiceSource
{
    /** The module registered for the type, through ModuleRegistry. */
    public static <T extends ContextSource> T getInstance(Class<T> type) {
        return ModuleRegistry.getInstance(type);
    }

    @Override
    public AppConfig3 resolveService() {
        final long currentTimeMillis = System.currentTimeMillis();
        final AppConfig3 instance = ModuleRegistry.getInstance(AppConfig3.class);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1756375968348L) {
            System.out.println(n + "ms)");
        }
        return instance;
    }

    /** Takes a timing or trace record with its details (TimingReporter). */
    public abstract void track(android.content.Context context, String msg, org.json.JSONObject object);
}
