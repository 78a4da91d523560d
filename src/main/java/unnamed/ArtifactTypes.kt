/*
 * Builds one lookup from artifact-type name to Android Gradle plugin artifact type when the file
 * loads, merging four enum families; getArtifactTypeMap returns that same map each time.
 */
package unnamed

import com.android.build.api.artifact.ArtifactType
import com.android.build.api.artifact.BuildArtifactType
import com.android.build.gradle.internal.api.artifact.SourceArtifactType
import com.android.build.gradle.internal.scope.AnchorOutputType
import com.android.build.gradle.internal.scope.InternalArtifactType

/**
 * If two families share a name, toMap keeps the later entry, so InternalArtifactType overrides the
 * earlier arrays.
 */
private val artifactTypeMap: Map<String, ArtifactType> =
    arrayOf(
        AnchorOutputType.values(),
        BuildArtifactType.values(),
        SourceArtifactType.values(),
        InternalArtifactType.values()
    )
        .flatten()
        .map { it.name() to it }
        .toMap()

fun getArtifactTypeMap(): Map<String, ArtifactType> {
    return artifactTypeMap
}
