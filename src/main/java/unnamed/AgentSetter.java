/*
 * Static helpers that store an agent string directly into an AdvertiseContext's userAgent field or
 * into a field of an UploadPack.
 */
package unnamed;

import org.eclipse.jgit.transport.UploadPack;

public class AgentSetter {

    private AgentSetter() {
    }

    public static void setAgent(AdvertiseContext advertiseContext, String agent) {
        advertiseContext.userAgent =agent ;

    }
    public static void setUploadPackAgent(UploadPack uploadPack, String agent) {
        uploadPack.OoO08oflbb = agent ;
    }
}
