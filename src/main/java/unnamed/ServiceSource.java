package unnamed;

/** Hands out the app's configuration module (ServiceLocator). */
public interface ServiceSource {
    AppConfig3 resolveService();
}
