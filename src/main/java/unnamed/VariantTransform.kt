package unnamed

import com.android.build.gradle.api.BaseVariant
import com.didiglobal.booster.transform.VariantTransformHelperKt
import com.didiglobal.booster.transform.util.TransformHelper
import java.io.File

class VariantTransform(variant: BaseVariant, input: File) : TransformHelper(
    input,
    VariantFileResolver.resolve(variant),
    VariantTransformHelperKt.`O8〇oO8〇88flbb`(variant),
    variant.applicationId,
    variant.name
)
