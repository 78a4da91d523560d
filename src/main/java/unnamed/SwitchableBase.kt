/*
 * Adds a mutable printLog flag, true by default, to BaseComponent.
 */
package unnamed

/**
 * 带开关的抽象基类，开关默认打开
 */
abstract class SwitchableBase : BaseComponent() {

    var printLog: Boolean = true

}
