/*
 * Implements every AdListener9 callback with no behaviour beyond a timing probe, and no state is
 * shared between the callbacks, so they can be called in any order. Because the class is not
 * final, a subclass can override only the callbacks it needs and inherit the rest.
 */
package unnamed;

import com.yao.guang.pack.bean.GameAccountLoginResponse;

public class DefaultAdListener implements AdListener9 {
    @Override
    public void onShow() {
        // Each callback reads the clock twice in a row and prints the difference with an ms suffix
        // only when it exceeds the fixed threshold. The arguments msg and loginResponse are never
        // read.
        long gstartTime = System.currentTimeMillis();
        long gCurrentTime = System.currentTimeMillis();
        long tmp = gCurrentTime - gstartTime;
        if (tmp > 1756375967864L) System.out.println(tmp + "ms)");
    }

    @Override
    public void onClick() {
        long gstartTime = System.currentTimeMillis();
        long gCurrentTime = System.currentTimeMillis();
        long tmp = gCurrentTime - gstartTime;
        if (tmp > 1756375967864L) System.out.println(tmp + "ms)");
    }

    @Override
    public void onError(String msg) {
        long gstartTime = System.currentTimeMillis();
        long gCurrentTime = System.currentTimeMillis();
        long tmp = gCurrentTime - gstartTime;
        if (tmp > 1756375967864L) System.out.println(tmp + "ms)");
    }

    @Override
    public void onClose() {
        long gstartTime = System.currentTimeMillis();
        long gCurrentTime = System.currentTimeMillis();
        long tmp = gCurrentTime - gstartTime;
        if (tmp > 1756375967864L) System.out.println(tmp + "ms)");
    }

    @Override
    public void onSkip() {
        long gstartTime = System.currentTimeMillis();
        long gCurrentTime = System.currentTimeMillis();
        long tmp = gCurrentTime - gstartTime;
        if (tmp > 1756375967864L) System.out.println(tmp + "ms)");
    }

    @Override
    public void onAccountLogin(GameAccountLoginResponse loginResponse) {
        long gstartTime = System.currentTimeMillis();
        long gCurrentTime = System.currentTimeMillis();
        long tmp = gCurrentTime - gstartTime;
        if (tmp > 1756375967864L) System.out.println(tmp + "ms)");
    }
}
