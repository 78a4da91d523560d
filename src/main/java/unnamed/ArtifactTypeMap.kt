/*
 * Collects the singleton object of every sealed subclass of AnchorOutputType and
 * InternalArtifactType into one map keyed by simple class name. The map is built when the object
 * first loads, which is why the empty initialize call is enough to build it.
 */
package unnamed

import com.android.build.gradle.internal.scope.AnchorOutputType
import com.android.build.gradle.internal.scope.InternalArtifactType
import com.android.build.gradle.internal.scope.SingleArtifactType
import org.gradle.api.file.FileSystemLocation

object ArtifactTypeMap {

    // Calling this only forces the map below to be built
    fun initialize() {
    }

    /**
     * When two subclasses share a simple name, associateBy keeps the later InternalArtifactType
     * entry.
     */
    private val artifactTypesByName: Map<String, SingleArtifactType<out FileSystemLocation>> = listOf(AnchorOutputType::class, InternalArtifactType::class)
        .flatMap { it.sealedSubclasses }
        .map {
            it.objectInstance as SingleArtifactType<out FileSystemLocation>
        }.associateBy { it.javaClass.simpleName }

    fun getArtifactTypes(): Map<String, SingleArtifactType<out FileSystemLocation>> = artifactTypesByName

}
