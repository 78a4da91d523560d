/*
 * API client whose buildUrl signs a request name with a token and the base URL through
 * DeviceInfoHelper.buildSignature.
 */
package unnamed;

import android.content.Context;

public class TokenProvider extends ApiClient {
    public TokenProvider(Context context) {
        super(context);
    }

    private String loadToken() {
        EnvConfig appConfig3 = ModuleRegistry.getInstance(EnvConfig.class);
        // The token branch depends on the EnvConfig mode: 0 takes the first branch and any other
        // value takes the second.
        if(appConfig3.getMode()==0){
            return StringCipherUtil.encode("");
        }else {
            return StringCipherUtil.encode("");
        }
    }

    @Override
    public String getBaseUrl() {
        return StringCipherUtil.encode("");
    }

    @Override
    public String buildUrl(String name) {
        // loadToken runs on every call, so the mode is read again each time a URL is built.
        return DeviceInfoHelper.buildSignature(loadToken(), getBaseUrl(), name);
    }
}
