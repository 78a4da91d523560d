/*
 * Holds the prefixed name attribute key used in Android manifest XML.
 */
package unnamed

object ManifestConstants {

    const val NAME_ATTRIBUTE = "android:name"

}
