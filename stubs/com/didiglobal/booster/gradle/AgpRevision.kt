// Stands in for Booster's private com.didiglobal.booster.gradle REVISION (AGPInterface.kt, read there by AGPInterface.revision; public in no served Booster module): the revision of the Android Gradle plugin in use.
package com.didiglobal.booster.gradle

import com.android.builder.model.Version
import com.android.repository.Revision

/** The revision of the Android Gradle plugin on the class path. */
fun androidGradlePluginRevision(): Revision = Revision.parseRevision(Version.ANDROID_GRADLE_PLUGIN_VERSION)
