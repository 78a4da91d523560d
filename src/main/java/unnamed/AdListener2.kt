/*
 * Declares AdListener2 as a subtype of AdListener5 that adds no members of its own.
 */
package unnamed

interface AdListener2 : AdListener5 {}
