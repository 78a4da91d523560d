/*
 * If the project has either of two plugins named through StringCipherUtil.encode, this registers
 * two transforms on its AppExtension; otherwise it does nothing.
 */
package unnamed

import com.android.build.gradle.AppExtension
import org.gradle.api.Plugin
import org.gradle.api.Project

class TransformPlugin : Plugin<Project> {
    override fun apply(project: Project) {
        if (project.plugins.hasPlugin(StringCipherUtil.encode("")) || 
            project.plugins.hasPlugin(StringCipherUtil.encode(""))) {
            
            // The cast throws ClassCastException if that extension is not an AppExtension.
            val appExtension = project.extensions.getByName(StringCipherUtil.encode("")) as AppExtension
            
            // 注册 transform
            appExtension.registerTransform(PrivacyHookPlugin(project))
            appExtension.registerTransform(PrivacyMethodHookPlugin(project))

        }
    }
}
