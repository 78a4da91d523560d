// Stands in for Booster's com.didiglobal.booster.transform.VariantTransformHelperKt (in no served Booster module): the artifacts of a variant, for a TransformHelper.
package com.didiglobal.booster.transform

import com.android.build.gradle.api.BaseVariant
import java.io.File

object VariantTransformHelperKt {

    /** The artifacts of the variant that its public API reaches: its compiled classes and merged assets. */
    @JvmStatic
    fun `O8〇oO8〇88flbb`(variant: BaseVariant): ArtifactManager = object : ArtifactManager {
        override fun get(type: String): Collection<File> = when (type) {
            ArtifactManager.ALL_CLASSES -> listOf(variant.javaCompileProvider.get().destinationDir)
            ArtifactManager.MERGED_ASSETS -> listOf(variant.mergeAssetsProvider.get().outputDir.get().asFile)
            else -> emptyList()
        }
    }
}
