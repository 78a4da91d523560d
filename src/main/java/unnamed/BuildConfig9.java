/*
 * Holds fixed build constants: debugging off, version code 1 paired with version name "1.0", the
 * build type, the application id and an empty flavor.
 */
package unnamed;

/**
 * Класс конфигурации сборки.
 * Этот файл содержит константы сборки приложения.
 */
public final class BuildConfig9 {

    // Флаг отладочной сборки
    public static final boolean DEBUG = false;

    // VERSION_NAME - это строка, которая содержит версию приложения
    // VERSION_CODE - это целочисленная переменная, которая содержит номер версии приложения
    public static final int VERSION_CODE = 1;
    /**
     * VERSION_CODE and VERSION_NAME are separate literals, so a release that bumps one has to
     * update the other by hand.
     */
    public static final String VERSION_NAME = "1.0";

    // Эта переменная содержит имя типа сборки
    public static final String BUILD_TYPE = "release";

    // Эта переменная содержит имя пакета приложения
    public static final String APPLICATION_ID = "me.weishu.freereflection";

    // Эта переменная содержит имя варианта сборки (flavor)
    public static final String FLAVOR = "";
}
