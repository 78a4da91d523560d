/*
 * Runs a command string through Runtime.exec and reads a process's stdout or stderr fully as text.
 */
package unnamed

fun String.exec2(): Process {
    return Runtime.getRuntime().exec(this)
}

fun Process.readStdout(): String {
    return inputStream.bufferedReader().use { it.readText() }
}

fun Process.readStderr(): String {
    return errorStream.bufferedReader().use { it.readText() }
}
