package com.yao.guang.adsource.gdtsource.apk;

/**
 * What the GDT open-or-install dialog led to: no app waiting, an install or an open.
 */
public class GdtApkType {
    public enum Type {
        NO_APP,
        INSTALL,
        OPEN
    }
}
