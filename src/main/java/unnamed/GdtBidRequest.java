package unnamed;

import java.util.List;

/** The GDT server bid request that GdtBiddingClient sends as JSON. */
public class GdtBidRequest {
    public String id;
    public List<Imp> imps;
    public App app;
    public Device device;
    public Ext ext;

    public static class Imp {
        public String id;
        public String bidfloorcur;
        public Video video;
        public String tagid;

        public static class Video {
            public int h;
            public int w;
        }
    }

    public static class App {
        public String id;
        public String bundle;
        public String name;
    }

    public static class Device {
        public String ua;
        public int h;
        public int w;
        public int connectionType;
        public String ifa;
        public String formattedIfa;
        public String sessionId;
        public Geo geo;
        public String make;
        public String model;
        public String deviceType;
        public String osv;
        public String os;
        public String language;
        public DeviceExt ext;

        public static class Geo {
            public String country;
        }

        public static class DeviceExt {
            public String oaid;
            public String androidId;
        }
    }

    public static class Ext {
        public String buyerId;
        public boolean wxInstalled;
        public String opensdkVer;
        public String sdkInfo;
    }
}
