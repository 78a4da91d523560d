/*
 * A hook support probe that always reports false, plus a proxy handler that forwards every call to
 * a wrapped instance and notifies ObserverRegistry with null before calls to one named method.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

object HookChecker {

    /**
     * 当前不支持 Hook，始终返回 false
     */
    fun canHook(address: AuditTab): Boolean {

        return false
    }

    class HookInvocationHandler(
        private val hookInstance: Any,
        private val methodName: String
    ) : InvocationHandler {

        /**
         * Any overload with the matching name triggers the notification, and exceptions thrown by
         * the target come back wrapped in InvocationTargetException.
         */
        override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? {
            // 检查是否是目标方法
            if (method.name == methodName) {
                // 通知所有观察者
                ObserverRegistry.notifyObservers(null)
            }

            // 调用原始方法
            if (args != null) {
                return method.invoke(hookInstance, *args)
            }
            return method.invoke(hookInstance)
        }
    }
}
