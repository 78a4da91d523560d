/*
 * Models an order's state as a closed set: five stateless singletons plus PlanState, which carries
 * a Plan defaulting to Plan().
 */
package unnamed

import com.torrerix.component.data.Plan

sealed class OrderState {
    object Idle : OrderState()

    // 计划
    data class PlanState(
        val plan: Plan = Plan(),
    ) : OrderState()

    // 完成
    object Done : OrderState()

    // 停止
    object Stopped : OrderState()

    // 等待
    object Pending : OrderState()

    // 就绪
    object Ready : OrderState()
}
