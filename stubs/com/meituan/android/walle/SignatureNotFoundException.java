// Stand-in for com.meituan.android.walle.SignatureNotFoundException (Walle, which no registry serves): thrown when an APK has no signing block.
package com.meituan.android.walle;

public class SignatureNotFoundException extends Exception {
    public SignatureNotFoundException(String message) {
        super(message);
    }
}
