/*
 * Holds settings copied once from a Builder. By default the settings are enabled and visible, with
 * zero priority and retries, empty title and description, and no listener. create runs a
 * configuration block on a fresh Builder and then builds, so callers set only the fields they
 * change.
 */
package unnamed

class SettingsConfig(params: Builder) {

    var enabled: Boolean
    var visible: Boolean
    var priority: Int
    var retryCount: Int
    var title: String
    var description: String

    /**
     * Only the listener is fixed at construction. The other fields stay writable. Changing the
     * Builder after build does not change this object, but the listener reference is shared.
     */
    val listener: AuditTabMapper?

    init {
        enabled = params.enabled
        visible = params.visible
        priority = params.priority
        retryCount = params.retryCount
        title = params.title
        description = params.description
        listener = params.listener
    }

    companion object {

        /**
         * Builds a config by applying [block] to a new [Builder].
         */
        fun create(block: Builder.() -> Unit): SettingsConfig {
            return Builder().apply(block).build()
        }
    }

    class Builder {
        var enabled: Boolean = true
        var visible: Boolean = true
        var priority: Int = 0
        var retryCount: Int = 0
        var title: String = ""
        var description: String = ""
        var listener: AuditTabMapper? = null

        fun build(): SettingsConfig {
            return SettingsConfig(this)
        }
    }

}
