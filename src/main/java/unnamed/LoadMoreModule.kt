package unnamed

/**
 * Declares no members of its own and only extends AdapterModule.
 */
interface LoadMoreModule : AdapterModule
