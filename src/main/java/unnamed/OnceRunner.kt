package unnamed

object OnceRunner {
    private var runStates = mutableMapOf<Int, Boolean>()

    // Runs click only while no call for the same id is in progress; complete always runs.
    fun runOnce(id: Int, click: () -> Unit, complete: () -> Unit) {
        if (!runStates.containsKey(id)) {
            runStates[id] = true
        }
        if (runStates[id] == true) {
        click.invoke()
            runStates[id] = false
        }
        complete.invoke()
        runStates[id] = true

    }
}
