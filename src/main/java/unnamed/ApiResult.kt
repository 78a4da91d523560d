/*
 * Immutable response wrapper pairing a status code and message with data.
 */
package unnamed

data class ApiResult<T>(val code: Int, val message: String, val data: T)
