/*
 * Declares the lookups a build plugin needs on an Android Gradle variant: merged resources,
 * manifests, assets, artifacts, SDK levels and the tasks that produce them. It also covers the
 * project, variant and boot classpath behind a transform invocation. Implementations supply the
 * abstract lookups. The interface's default members turn each TaskProvider into its Task by
 * calling get(), and forward isAapt2Active and getAgpRevision to other calls.
 * VariantHelperDefaults repeats those defaults as companion functions that take the helper as an
 * argument, and adds empty functions that only carry deprecation notices. Resolving a transform
 * runs from the invocation to getTransformTask, then to its project and its 'android' extension,
 * and finally to the variant with the context's variant name.
 */
package unnamed

import com.android.build.api.transform.Context
import com.android.build.api.transform.QualifiedContent
import com.android.build.api.transform.TransformInvocation
import com.android.build.gradle.AppExtension
import com.android.build.gradle.BaseExtension
import com.android.build.gradle.LibraryExtension
import com.android.build.gradle.api.BaseVariant
import com.android.build.gradle.internal.pipeline.TransformManager
import com.android.build.gradle.internal.pipeline.TransformTask
import com.android.build.gradle.internal.publishing.AndroidArtifacts
import com.android.build.gradle.internal.scope.GlobalScope
import com.android.build.gradle.internal.scope.VariantScope
import com.android.build.gradle.internal.variant.BaseVariantData
import com.android.builder.core.VariantType
import com.android.builder.model.ApiVersion
import com.android.repository.Revision
import com.android.sdklib.AndroidVersion
import com.android.sdklib.BuildToolInfo
import com.didiglobal.booster.gradle.androidGradlePluginRevision
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.gradle.api.Project
import org.gradle.api.Task
import org.gradle.api.artifacts.ArtifactCollection
import org.gradle.api.file.FileCollection
import org.gradle.api.tasks.TaskProvider

/**
 * Task getters come in pairs: an abstract ...TaskProvider form and a default ...Task form that
 * calls get() on it. That call makes Gradle create and configure the task if it was still lazy, so
 * the provider form is the one to use where the task need not exist yet.
 */
interface VariantHelper {

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun getVariantData(variant: BaseVariant): BaseVariantData

    fun getMergedRes(variant: BaseVariant): Collection<File>

    fun getBuildToolInfo(variant: BaseVariant): BuildToolInfo

    fun getAarFiles(variant: BaseVariant): Collection<File>

    fun getMergeAssetsTaskProvider(variant: BaseVariant): TaskProvider<out Task>

    fun getJavaCompilerTaskProvider(variant: BaseVariant): TaskProvider<out Task>

    fun isAapt2Enabled(project: Project): Boolean

    fun getApkFiles(variant: BaseVariant): Collection<File>

    fun getAssembleTaskProvider(variant: BaseVariant): TaskProvider<out Task>

    fun getMergedManifests(variant: BaseVariant): Collection<File>

    fun getDataBindingArtifacts(variant: BaseVariant): Collection<File>

    /**
     * The defaults that resolve a Project from a TransformInvocation all go through this method,
     * so the project they return is the project of whatever task this returns.
     */
    fun getTransformTask(context: Context): TransformTask

    fun getVariantType(variant: BaseVariant): VariantType

    fun getPreBuildTaskProvider(variant: BaseVariant): TaskProvider<out Task>

    /**
     * Abstract here; VariantHelperDefaults.getProject derives it from
     * getTransformTask(invocation.context).project.
     */
    fun getProject(invocation: TransformInvocation): Project

    fun getVariantScope(variant: BaseVariant): VariantScope

    fun getMinSdkVersion(variant: BaseVariant): AndroidVersion

    fun hasDynamicFeature(variant: BaseVariant): Boolean

    fun getProcessedRes(variant: BaseVariant): Collection<File>

    fun getSymbolListWithPackageName(variant: BaseVariant): Collection<File>

    fun getVariant(invocation: TransformInvocation): BaseVariant

    /**
     * The in-projection lets an implementation return a set typed for Scope or any supertype of
     * it; VariantHelperDefaults backs this with TransformManager.PROJECT_ONLY.
     */
    fun getProjectOnlyScopes(): MutableSet<in QualifiedContent.Scope>

    fun isPrecompileDependenciesResourcesEnabled(variant: BaseVariant): Boolean

    fun getRawAndroidResources(variant: BaseVariant): Collection<File>

    fun getMergeResourcesTaskProvider(variant: BaseVariant): TaskProvider<out Task>

    fun isDataBindingEnabled(invocation: TransformInvocation): Boolean

    fun getVariantProject(variant: BaseVariant): Project

    fun getAffixedName(variant: BaseVariant, prefix: String, suffix: String): String

    fun getJavaCompilerTask(variant: BaseVariant): Task =
        getJavaCompilerTaskProvider(variant).get()

    fun getAllClasses(variant: BaseVariant): Collection<File>

    fun getMergedAssets(variant: BaseVariant): Collection<File>

    fun getGlobalScope(variant: BaseVariant): GlobalScope

    fun getMergeResourcesTask(variant: BaseVariant): Task

    open fun getPreBuildTask(variant: BaseVariant): Task = getPreBuildTaskProvider(variant).get()

    /**
     * Takes the same four selectors as getArtifactFiles, but returns an ArtifactCollection, which
     * keeps each resolved artifact's identity alongside its file.
     */
    fun getArtifactCollection(
        variant: BaseVariant,
        configType: AndroidArtifacts.ConsumedConfigType,
        scope: AndroidArtifacts.ArtifactScope,
        artifactType: AndroidArtifacts.ArtifactType
    ): ArtifactCollection

    /**
     * By default this answers exactly as isAapt2Enabled does, unless an implementation overrides
     * one of the two.
     */
    fun isAapt2Active(project: Project): Boolean = isAapt2Enabled(project)

    fun getAllArtifacts(variant: BaseVariant): Map<String, Collection<File>>

    fun getProcessJavaResourcesTaskProvider(variant: BaseVariant): TaskProvider<out Task>

    fun getBootClasspath(invocation: TransformInvocation): Collection<File>

    fun getProcessJavaResourcesTask(variant: BaseVariant): Task =
        getProcessJavaResourcesTaskProvider(variant).get()

    fun getOriginalApplicationId(variant: BaseVariant): String

    fun getArtifactFiles(
        variant: BaseVariant,
        configType: AndroidArtifacts.ConsumedConfigType,
        scope: AndroidArtifacts.ArtifactScope,
        artifactType: AndroidArtifacts.ArtifactType): FileCollection

    fun getPrefixedName(variant: BaseVariant, prefix: String): String

    fun getMergeAssetsTask(variant: BaseVariant): Task =
        getMergeAssetsTaskProvider(variant).get()

    fun getSymbolList(variant: BaseVariant): Collection<File>

    fun getTargetSdkVersion(variant: BaseVariant): ApiVersion

    /**
     * Same in-projection as getProjectOnlyScopes; VariantHelperDefaults backs it with
     * TransformManager.SCOPE_FULL_PROJECT.
     */
    fun getFullProjectScopes(): MutableSet<in QualifiedContent.Scope>

    fun getAssembleTask(variant: BaseVariant): Task =
        getAssembleTaskProvider(variant).get()

    /**
     * Delegates to androidGradlePluginRevision(); the companion's agpRevision property makes the same call.
     */
    fun getAgpRevision(): Revision = androidGradlePluginRevision()

    /**
     * Default implementations of [VariantHelper] members and holders of their deprecation notices.
     */
    interface VariantHelperDefaults {
        // Functions here take the helper as an explicit argument, so code outside the interface
        // can reuse the default logic.
        companion object {

            /**
             * The mark... functions have empty bodies. Their only effect is the compiler warning
             * at each call site, which names the provider-based replacement; with level WARNING,
             * callers still compile.
             */
            @Deprecated(
                "Use mergeAssetsTaskProvider instead",
                ReplaceWith("mergeAssetsTaskProvider"),
                level = DeprecationLevel.WARNING
            )
            @Suppress("UNUSED_PARAMETER")
            fun markMergeAssetsDeprecated(variant: BaseVariant) {
                // Carries the deprecation notice only.
            }

            /**
             * get() realizes the merge-assets task, so calling this during configuration forces
             * the task to be created even if nothing else asks for it.
             */
            fun getMergeAssetsTask(helper: VariantHelper, variant: BaseVariant): Task {
                return helper.getMergeAssetsTaskProvider(variant).get()
            }

            @Deprecated("Use mergeResourcesTaskProvider instead", ReplaceWith("mergeResourcesTaskProvider"), level = DeprecationLevel.WARNING)
            @Suppress("UNUSED_PARAMETER")
            fun markMergeResourcesDeprecated(variant: BaseVariant) {
                // Carries the deprecation notice only.
            }

            /**
             * Ignores helper and returns the TransformManager constant directly; the parameter
             * only keeps the signature parallel to the interface member.
             */
            fun getFullProjectScopes(helper: VariantHelper): MutableSet<in QualifiedContent.Scope> = TransformManager.SCOPE_FULL_PROJECT

            @Deprecated("Use preBuildTaskProvider instead", ReplaceWith("preBuildTaskProvider"), level = DeprecationLevel.WARNING)
            @Suppress("UNUSED_PARAMETER")
            fun markPreBuildProviderDeprecated(variant: BaseVariant) {
                // Carries the deprecation notice only.
            }

            fun getMergeResourcesTask(helper: VariantHelper, variant: BaseVariant): Task {
                return helper.getMergeResourcesTaskProvider(variant).get()
            }

            fun getAssembleTask(helper: VariantHelper, variant: BaseVariant): Task {
                return helper.getAssembleTaskProvider(variant).get()
            }

            /**
             * Maps a transform back to its variant by name. In an application module,
             * 'debugAndroidTest' is searched in testVariants, 'debugUnitTest' in unitTestVariants,
             * and 'release' in applicationVariants. A library module does the same, with
             * libraryVariants in place of applicationVariants.
             */
            fun getVariantFromInvocation(helper: VariantHelper, invocation: TransformInvocation): BaseVariant {
                val project: Project = helper.getProject(invocation)
                // getByName throws if the project has no 'android' extension, and the cast throws
                // if that extension is not a BaseExtension.
                val android: BaseExtension = project.extensions.getByName("android") as BaseExtension
                val variantName: String = invocation.context.variantName

                return when (android) {
                    is AppExtension -> when {
                        // The suffix checks must come before the fallback to applicationVariants.
                        // single throws when no variant, or more than one, has exactly this name.
                        variantName.endsWith("AndroidTest") -> android.testVariants.single { it.name == variantName }
                        variantName.endsWith("UnitTest") -> android.unitTestVariants.single { it.name == variantName }
                        else -> android.applicationVariants.single { it.name == variantName }
                    }
                    is LibraryExtension -> when {
                        variantName.endsWith("AndroidTest") -> android.testVariants.single { it.name == variantName }
                        variantName.endsWith("UnitTest") -> android.unitTestVariants.single { it.name == variantName }
                        else -> android.libraryVariants.single { it.name == variantName }
                    }
                    else -> TODO("variant not found")
                }
            }

            @Deprecated("Use preBuildTaskProvider instead", ReplaceWith("preBuildTaskProvider"), level = DeprecationLevel.WARNING)
            @Suppress("UNUSED_PARAMETER")
            fun markPreBuildTaskDeprecated(variant: BaseVariant) {
                // Carries the deprecation notice only.
            }

            /**
             * The boot classpath comes from the project-wide extension, so every variant and
             * transform of one project gets the same files.
             */
            fun getBootClasspath(helper: VariantHelper, invocation: TransformInvocation): Collection<File> {
                val project: Project = helper.getProject(invocation)
                val android: BaseExtension = project.extensions.getByName("android") as BaseExtension
                return android.bootClasspath
            }

            fun getJavaCompilerTask(helper: VariantHelper, variant: BaseVariant): Task {
                return helper.getJavaCompilerTaskProvider(variant).get()
            }

            fun getPreBuildTask(helper: VariantHelper, variant: BaseVariant): Task {
                return helper.getPreBuildTaskProvider(variant).get()
            }

            fun getProcessJavaResourcesTask(helper: VariantHelper, variant: BaseVariant): Task {
                return helper.getProcessJavaResourcesTaskProvider(variant).get()
            }

            /**
             * An extension property that is usable only where the companion's members are in
             * scope; it gives the same value as getAgpRevision().
             */
            val VariantHelper.agpRevision: Revision get() = androidGradlePluginRevision()

            @Deprecated("Use javaCompilerTaskProvider instead", ReplaceWith("javaCompilerTaskProvider"), level = DeprecationLevel.WARNING)
            @Suppress("UNUSED_PARAMETER")
            fun markJavaCompilerDeprecated(variant: BaseVariant) {
                // Carries the deprecation notice only.
            }

            @Deprecated("Use processJavaResourcesTaskProvider instead", ReplaceWith("processJavaResourcesTaskProvider"), level = DeprecationLevel.WARNING)
            @Suppress("UNUSED_PARAMETER")
            fun markProcessJavaResourcesDeprecated(variant: BaseVariant) {
                // Carries the deprecation notice only.
            }

            fun getProjectOnlyScopes(helper: VariantHelper): MutableSet<in QualifiedContent.Scope> = TransformManager.PROJECT_ONLY

            /**
             * Reads the module-wide dataBinding flag; the invocation only serves to locate the
             * project.
             */
            fun isDataBindingEnabled(helper: VariantHelper, invocation: TransformInvocation): Boolean {
                val android = helper.getProject(invocation).extensions.getByName("android") as BaseExtension
                return android.dataBinding.isEnabled
            }

            /**
             * Depends on helper.getTransformTask resolving the task for invocation.context; the
             * project is taken from that task.
             */
            fun getProject(helper: VariantHelper, invocation: TransformInvocation): Project {
                return helper.getTransformTask(invocation.context).project
            }

            @Deprecated("Use isAapt2Enabled instead", ReplaceWith("isAapt2Enabled"))
            @Suppress("UNUSED_PARAMETER")
            fun markAapt2Deprecated(project: Project) {
                // Carries the deprecation notice only.
            }

            /**
             * Forwards to the helper's isAapt2Enabled, the name that markAapt2Deprecated's notice
             * points to.
             */
            fun isAapt2EnabledForProject(helper: VariantHelper, project: Project): Boolean {
                return helper.isAapt2Enabled(project)
            }

        }

    }
}
