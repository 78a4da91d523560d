package unnamed;

import com.yao.guang.pack.bean.GameAccountLoginResponse;

/**
 * Hears what becomes of a shown ad (shown, clicked, failed, closed, skipped) and of the game
 * account login that goes with it.
 */
public interface AdListener9 {

    void onShow();

    void onClick();

    void onError(String msg);

    void onClose();

    void onSkip();

    void onAccountLogin(GameAccountLoginResponse loginResponse);
}
