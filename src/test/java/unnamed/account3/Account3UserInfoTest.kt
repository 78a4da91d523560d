package unnamed.account3

import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.yao.guang.base.beans.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AdConfig2
import unnamed.AppServer
import unnamed.Callbacks
import unnamed.DeviceIdProvider
import unnamed.MmkvHelper
import unnamed.ModuleRegistry
import unnamed.NetworkTestSupport
import unnamed.ResponseCallback
import unnamed.SdkFacade
import unnamed.StringCipherUtil
import unnamed.UrlRouter
import unnamed.UserInfoListener
import unnamed.UserInfoManager
import unnamed.UserService

/**
 * The account module that the start registers (UserInfoManager): its load goes to the user server, which
 * fails here (ApiRequest's hidden header names are empty, which OkHttp refuses); it then falls back to the
 * account cached for this device, or fails its callers and later listeners. And the device-id query that
 * DeviceIdProvider runs for the SDK's init callback.
 */
@RunWith(RobolectricTestRunner::class)
class Account3UserInfoTest {
    private lateinit var server: AppServer
    private lateinit var users: UserInfoManager

    @Before
    fun setUp() {
        server = AppServer.start()
        UrlRouter.configure(UrlRouter.ParamsBuilder().withBaseUrl(server.baseUrl()))
        NetworkTestSupport.resetModules()
        ModuleRegistry.init(RuntimeEnvironment.getApplication())
        users = ModuleRegistry.getInstance(UserService::class.java) as UserInfoManager
    }

    @After
    fun tearDown() {
        NetworkTestSupport.resetModules()
        server.close()
    }

    private fun load(): Pair<UserInfo?, VolleyError?> {
        var user: UserInfo? = null
        var error: VolleyError? = null
        var done = false
        users.loadUserInfo({ user = it; done = true }, { error = it; done = true })
        NetworkTestSupport.awaitMain { done }
        return user to error
    }

    private fun cache(deviceId: String) {
        val info = UserInfo().apply { userId = "u1"; this.deviceId = deviceId }
        MmkvHelper.getMmkv(StringCipherUtil.encode("")).encode(StringCipherUtil.encode(""), JSON.toJSONString(info))
    }

    @Test
    fun failedLoadWithoutCacheFailsCallersAndLaterListeners() {
        val (user, error) = load()
        assertNull(user)
        assertEquals(true, error != null)
        val heard = mutableListOf<String>()
        users.addUserInfoListener(object : UserInfoListener {
            override fun onSuccess(userInfo: UserInfo?) { heard.add("success") }
            override fun onFail(message: String?) { heard.add("fail") }
        })
        assertEquals(listOf("fail"), heard)
    }

    @Test
    fun failedLoadFallsBackToTheAccountCachedForThisDeviceOnly() {
        cache("another-device")
        assertNull(load().first)

        cache(SdkFacade.getDeviceId(SdkFacade.getApp()))
        assertEquals("u1", load().first?.userId)
        assertEquals("u1", users.userInfo.userId)
    }

    @Test
    fun deviceIdQueryWithoutAnIdTellsTheInitCallbackAndRunsWaitingTasks() {
        val heard = mutableListOf<Boolean>()
        val callback = object : ResponseCallback(null) {
            override fun onResponse(success: Boolean, result: String?) {
                heard.add(success)
            }
        }
        SdkFacade.getConfig().setResponseCallback(callback)
        val config = AdConfig2.builder().setAppKey("test-key").build()
        var ran = false
        DeviceIdProvider.getInstance().runWhenReady { ran = true }
        DeviceIdProvider.getInstance().init(RuntimeEnvironment.getApplication(), config)
        NetworkTestSupport.awaitMain { ran }
        assertEquals(listOf(false), heard)
    }
}
