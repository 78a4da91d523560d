package unnamed

import com.android.build.api.artifact.ArtifactType
import com.android.build.api.artifact.BuildArtifactType
import com.android.build.gradle.internal.api.artifact.SourceArtifactType
import com.android.build.gradle.internal.scope.AnchorOutputType
import com.android.build.gradle.internal.scope.InternalArtifactType
import org.gradle.api.file.FileSystemLocation

// All artifact type singletons of the known sealed hierarchies, keyed by their simple class name
val artifactTypeMap: Map<String, ArtifactType<out FileSystemLocation>> = arrayOf(
    AnchorOutputType::class,
    BuildArtifactType::class,
    SourceArtifactType::class,
    InternalArtifactType::class
)
    .flatMap { it.sealedSubclasses }
    .map { it.objectInstance as ArtifactType<out FileSystemLocation> }
    .map { it.javaClass.simpleName to it }
    .toMap()
