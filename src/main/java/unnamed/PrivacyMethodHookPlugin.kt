/*
 * Registers a privacy transform as a ClassTransformer service through AutoService, and it supplies
 * a single BaseAsmTransformer that wraps a MethodDumpTransformer.
 */
package unnamed

import com.google.auto.service.AutoService
import com.relax.plugin.privacymethodhook.transformer.BaseAsmTransformer
import org.gradle.api.Project

@AutoService(ClassTransformer::class)
class PrivacyMethodHookPlugin(androidProject: Project) : PrivacyTransform(androidProject) {

  override fun getName(): String = StringCipherUtil.decode("")
  /**
   * Built once per plugin instance, and getHooks returns this same list on every call.
   */
  private val transformers = listOf(
      BaseAsmTransformer(
          listOf(MethodDumpTransformer())
      )
  )

  override fun getHooks(): List<AsmTransformer> {
    return transformers
  }
}
