/*
 * Wraps LoginManager2 behind a process-wide singleton and turns its LoginListener callbacks into
 * TorreRixLoginResultData objects. init only forwards the Application to LoginManager2. login
 * passes an anonymous listener to LoginManager2.isAllowed and returns that call's Boolean
 * unchanged. Each listener callback builds a new result object, sets the Action matching the
 * event, copies any event data into it and invokes the caller's callback once for that event.
 */
package unnamed

import android.app.Application
import com.ju.lang.ad.data.TorreRixLoginResultData
import com.yao.guang.pack.bean.GameAccountLoginResponse

class LoginManager {

    companion object {
        @JvmStatic
        val instance = LoginManager()
    }

    fun init(application: Application) {
        LoginManager2.getInstance().init(application)
    }

    /**
     * Starts the login flow; every outcome is reported to [callback] as a [TorreRixLoginResultData].
     */
    fun login(callback: (TorreRixLoginResultData) -> Unit): Boolean {
        // The returned Boolean is only isAllowed's result; login outcomes reach the caller solely
        // through callback.
        return LoginManager2.getInstance().isAllowed(object : LoginListener {
            override fun onRegisterSuccess() {
                val resultData = TorreRixLoginResultData()
                resultData.setAction(TorreRixLoginResultData.Action.REGISTER_SUCCESS)
                callback.invoke(resultData)
            }

            // A null response still yields a LOGIN_SUCCESS result, just without device id,
            // play-hour limit, token or adult flag.
            override fun onLoginSuccess(gameAccountLoginResponse: GameAccountLoginResponse?) {
                val resultData = TorreRixLoginResultData()
                resultData.setAction(TorreRixLoginResultData.Action.LOGIN_SUCCESS)
                gameAccountLoginResponse?.let {
                    resultData.setDeviceId(it.deviceId)
                    resultData.setJuvenilesPlayGameMaxHour(it.juvenilesPlayGameMaxHour)
                    resultData.setToken(it.token)
                    resultData.setIsAdult(it.isAdult)
                }
                callback.invoke(resultData)

            }

            // errorMsg is passed through as is, including when it is null.
            override fun onLoginFailed(errorMsg: String?) {
                val resultData = TorreRixLoginResultData()
                resultData.setAction(TorreRixLoginResultData.Action.LOGIN_FAILED)
                resultData.setErrorMsg(errorMsg)
                callback.invoke(resultData)
            }

            // This event, like the privacy-policy and tourist-mode events, carries only its Action
            // and no other data.
            override fun onUserProtocolClicked() {
                val resultData = TorreRixLoginResultData()
                resultData.setAction(TorreRixLoginResultData.Action.USER_PROTOCOL_CLICKED)
                callback.invoke(resultData)
            }

            override fun onPrivacyPolicyClicked() {
                val resultData = TorreRixLoginResultData()
                resultData.setAction(TorreRixLoginResultData.Action.PRIVACY_POLICY_CLICKED)
                callback.invoke(resultData)
            }

            override fun onTouristModeEnter() {
                val resultData = TorreRixLoginResultData()
                resultData.setAction(TorreRixLoginResultData.Action.TOURIST_MODE_ENTER)
                callback.invoke(resultData)
            }

        })
    }
}
