package unnamed

/** Is told of each change that ObserverRegistry hands on. */
interface Observer {
    fun onChanged(data: Any?)
}
