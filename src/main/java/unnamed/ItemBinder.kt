/*
 * Contract for binding one data item of type T at a list position.
 */
package unnamed

interface ItemBinder<T> {
  fun bindItem(data: T, position: Int)
}
