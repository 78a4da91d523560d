package unnamed

interface PlatformAuthListener {
    /**
     * @param platform 平台
     * @param platformUid 平台用户ID, 可为null
     */
    fun onPlatformAuth(platform: String, platformUid: String?)
}
