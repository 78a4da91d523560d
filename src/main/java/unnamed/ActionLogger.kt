package unnamed

/** Logs the user's actions on the payment pages: the steps they reach, the pages they see, the buttons they press. */
class ActionLogger private constructor() {

    fun log(action: String) {
        LogHelper.logInfo(TAG, action)
    }

    companion object {
        private val TAG = StringCipherUtil.encode("")

        val instance: ActionLogger by lazy { ActionLogger() }

        val logger: ActionLogger
            get() = instance

        fun log(action: String) = instance.log(action)

        fun katClick(name: String) = instance.log(StringCipherUtil.encode("") + name)

        fun katPage(name: String) = instance.log(StringCipherUtil.encode("") + name)
    }
}
