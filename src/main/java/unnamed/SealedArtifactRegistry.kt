/*
 * Indexes the singleton objects of the Android Gradle plugin's sealed artifact types by their
 * simple class names.
 */
package unnamed

import com.android.build.api.artifact.Artifact
import com.android.build.api.artifact.ArtifactType
import com.android.build.gradle.internal.scope.AnchorOutputType
import com.android.build.gradle.internal.scope.InternalArtifactType
import org.gradle.api.file.FileSystemLocation

/**
 * Each sealed subclass must be an object, or the cast fails; on a duplicate simple name, the last
 * entry wins.
 */
val artifactsByName: Map<String, Artifact.SingleArtifact<out FileSystemLocation>> =
    listOf(
        ArtifactType::class,
        AnchorOutputType::class,
        InternalArtifactType::class
    ).flatMap { it.sealedSubclasses }
        .map { it.objectInstance as Artifact.SingleArtifact<out FileSystemLocation> }
        .associateBy { it.javaClass.simpleName }
