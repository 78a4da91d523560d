// Stands in for com.android.build.api.artifact.Artifact of AGP 4.1 (the build uses AGP 4.0.1, which has none): the artifact kinds that SealedArtifactRegistry names.
package com.android.build.api.artifact

import org.gradle.api.file.FileSystemLocation

/** A kind of file or directory that a build produces. */
abstract class Artifact<T : FileSystemLocation> {

    /** An artifact made of one file or directory. */
    abstract class SingleArtifact<T : FileSystemLocation> : Artifact<T>()
}
