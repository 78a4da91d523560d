// Stands in for Booster's obfuscated top-level function com.didiglobal.booster.gradle.〇Oooflbb (in no served Booster module): the revision of the Android Gradle plugin in use.
package com.didiglobal.booster.gradle

import com.android.builder.model.Version
import com.android.repository.Revision

/** The revision of the Android Gradle plugin on the class path. */
fun `〇Oooflbb`(): Revision = Revision.parseRevision(Version.ANDROID_GRADLE_PLUGIN_VERSION)
