package unnamed;

import com.yao.guang.base.beans.UserInfo;

/**
 * The user module that ModuleRegistry hands out: the signed-in user as the server knows them.
 * (Members for callers whose own types are not written yet are added with them.)
 */
public interface UserService extends ContextSource {
    /** The user info last loaded from the server, or null before the first load. */
    UserInfo getUserInfo();

    void setUserId(String userId);

    boolean isLoggedIn();
}
