package unnamed

/** Base of the app's components (SwitchableBase). */
abstract class BaseComponent
