package unnamed;

public final class ShareLibraryBuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "com.relax.share_library";
}
