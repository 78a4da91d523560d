/*
 * Builds a Booster TransformHelper for an Android build variant from the input file, resolved
 * files, artifacts, application ID and variant name.
 */
package unnamed

import com.android.build.gradle.api.BaseVariant
import com.didiglobal.booster.transform.artifacts
import com.didiglobal.booster.transform.util.TransformHelper
import java.io.File

class VariantTransform(variant: BaseVariant, input: File) : TransformHelper(
    input,
    VariantFileResolver.resolve(variant),
    variant.artifacts,
    variant.applicationId,
    variant.name
)
