package unnamed

import com.android.build.gradle.api.BaseVariant

interface VariantCallback {
    fun onVariantReady(variant: BaseVariant)
}
