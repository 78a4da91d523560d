/*
 * Declares a class with no members, constructor parameters or behavior.
 */
package unnamed

class EmptyClass
