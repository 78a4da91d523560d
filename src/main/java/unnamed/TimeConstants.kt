/*
 * Declares an empty class TimeConstants that has no members or behavior.
 */
package unnamed

class TimeConstants
