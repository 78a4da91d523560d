/*
 * Gradle transform plugin whose hooks are one ASM transformer wrapping a single method-descriptor
 * logger.
 */
package unnamed

import com.relax.plugin.privacymethodhook.transformer.BaseAsmTransformer
import org.gradle.api.Project

class PrivacyHookPlugin(androidProject: Project) : PrivacyTransform(androidProject) {

    /**
     * Built once per plugin instance; getHooks returns this same list on every call.
     */
    private val transformers = listOf(
        BaseAsmTransformer(
            listOf(
                MethodDescriptorLogger()
            )
        )
    )

    override fun getName() = StringCipherUtil.encode("")

    override fun getHooks() = transformers
}
