/*
 * Callbacks told when an APK download of a given type starts or finishes.
 */
package unnamed;

import com.yao.guang.adsource.gdtsource.apk.GdtApkType;

public interface GdtApkStateListener {

    void onDownloadStart(GdtApkType.Type type);

    void onDownloadFinish(GdtApkType.Type type);
}
