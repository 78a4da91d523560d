/*
 * Holds string constants shared by request-building code so each spelling is defined once.
 * HTTPS_SCHEME is a scheme value, and the other constants are parameter names.
 */
package unnamed;

/**
 * Constant parameter keys and values.
 */
public class RequestParamKeys {

    public static final String HTTPS_SCHEME = "https";

    public static final String PA_KEY = "pa";

    public static final String HAS_MSP_APP_KEY = "has_msp_app";

    public static final String NEW_CLIENT_KEY = "new_client_key";

    public static final String TID_KEY = "tid";

    public static final String UTDID_KEY = "utdid";

    public static final String USER_AGENT_KEY = "user_agent";

    public static final String EXTERNAL_INFO_KEY = "external_info";

    public static final String HAS_ALIPAY_KEY = "has_alipay";

    public static final String APP_KEY = "app_key";

    public static final String TRIDESKEY_KEY = "trideskey";
}
