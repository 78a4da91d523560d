/*
 * Registers a Gradle Android transform over the whole project's class files. Once the project is
 * evaluated it builds a boot-classpath type loader, and each run is handed to a delegating
 * invocation. That invocation picks incremental or full processing, and a full run first clears
 * all earlier outputs.
 */
package unnamed

import com.android.build.api.transform.QualifiedContent
import com.android.build.api.transform.Transform
import com.android.build.api.transform.TransformInvocation
import com.android.build.api.transform.TransformOutputProvider
import com.android.build.gradle.BaseExtension
import com.android.build.gradle.internal.pipeline.TransformManager
import com.relax.plugin.privacymethodhook.transform.DelegateTransformInvocation
import org.gradle.api.Project

open class PrivacyTransform(val project: Project) : Transform() {

  /**
   * Empty by default; subclasses override it to supply the transformers.
   */
  open fun getHooks(): List<AsmTransformer> = listOf()

  private val androidExtension =
    project.extensions.getByName(StringCipherUtil.cipher("")) as BaseExtension
  lateinit var classAnalyzer: ClasspathTypeLoader
    private set
  var isDisabled = false
    private set

  init {
    // The boot classpath is read only after evaluation, so classAnalyzer stays unset until then
    // and throws if it is read sooner.
    project.afterEvaluate {
      classAnalyzer = object : ClasspathTypeLoader(androidExtension.bootClasspath) {}
    }
  }

  override fun isIncremental(): Boolean {
    return !isDisabled
  }

  override fun isCacheable(): Boolean {
    return !isDisabled
  }

  override fun getInputTypes(): MutableSet<QualifiedContent.ContentType> {
    return TransformManager.CONTENT_CLASS
  }

  override fun getScopes(): MutableSet<in QualifiedContent.Scope> {
    return TransformManager.SCOPE_FULL_PROJECT
  }

  override fun getReferencedScopes(): MutableSet<in QualifiedContent.Scope> {
    return TransformManager.SCOPE_FULL_PROJECT
  }

  override fun getName(): String {
    return javaClass.simpleName
  }

  final override fun transform(transformInvocation: TransformInvocation) {
    val invocation = DelegateTransformInvocation(transformInvocation, this)
    if (invocation.isIncremental) {
      invocation.transformIncremental()
    } else {
      val provider: TransformOutputProvider? = invocation.outputProvider
      // Clears stale outputs so a full run starts empty; a null provider skips this.
      provider?.deleteAll()
      invocation.transformFull()
    }
  }
}
