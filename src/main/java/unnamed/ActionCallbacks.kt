/*
 * Declares setters that register no-argument callbacks for four separate user actions.
 */
package unnamed

interface ActionCallbacks {
    fun setLogoutCallback(callback: () -> Unit)
    fun setPrivacyCallback(callback: () -> Unit)
    fun setAgreementCallback(callback: () -> Unit)
    fun setFeedbackCallback(callback: () -> Unit)
}
