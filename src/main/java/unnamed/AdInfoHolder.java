package unnamed;

/**
 * What the network told about the last ad that was bid for (its texts and pictures) and the extras
 * sent with the last request, kept for the reports.
 */
public final class AdInfoHolder {
    private static volatile String description;
    private static volatile String title;
    private static volatile String imageUrl;
    private static volatile String iconUrl;
    private static volatile String brand;
    private static volatile String requestInfo;

    private AdInfoHolder() {
    }

    public static void setDescription(String value) {
        description = value;
    }

    public static void setTitle(String value) {
        title = value;
    }

    public static void setImageUrl(String value) {
        imageUrl = value;
    }

    public static void setIconUrl(String value) {
        iconUrl = value;
    }

    public static void setBrand(String value) {
        brand = value;
    }

    public static void setRequestInfo(String value) {
        requestInfo = value;
    }
}
