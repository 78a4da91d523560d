package unnamed

object OnceRunner {
    private var runStates = mutableMapOf<Int, Boolean>()

    // Runs click only while no call for the same id is in progress; complete always runs.
    fun runOnce(id: Int, click: () -> Unit, complete: () -> Unit) {
        if (!runStates.containsKey(id)) {
            runStates[id] = true
        }
        val idle = runStates[id] == true
        if (idle) {
            runStates[id] = false
            click.invoke()
        }
        complete.invoke()
        if (idle) runStates[id] = true

    }
}
