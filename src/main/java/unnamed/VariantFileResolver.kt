package unnamed

import com.android.build.gradle.BaseExtension
import com.android.build.gradle.api.BaseVariant
import java.io.File

/**
 * Finds the files a variant is built against.
 */
object VariantFileResolver {

    /** The platform jar (android.jar) the variant compiles against: the first boot class path entry. */
    fun resolve(variant: BaseVariant): File {
        val project = variant.javaCompileProvider.get().project
        return project.extensions.getByType(BaseExtension::class.java).bootClasspath.first()
    }
}
