// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e, not served by any registry): hears which button of the open-or-install dialog was pressed.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int button);
}
