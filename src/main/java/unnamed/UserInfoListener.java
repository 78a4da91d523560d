/* Told once the signed-in user's account is known, or that it could not be had. */
package unnamed;

import com.yao.guang.base.beans.UserInfo;

public interface UserInfoListener {
    void onSuccess(UserInfo userInfo);

    void onFail(String message);
}
