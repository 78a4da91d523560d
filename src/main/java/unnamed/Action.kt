/*
 * Defines the closed set of actions that can be dispatched; some carry a payload, and the rest are
 * payload-free singletons.
 */
package unnamed

import com.torrerix.component.data.Plan

sealed class Action {
    /**
     * When no plan is passed, a fresh default Plan is built for each activation.
     */
    data class ActivateComponent(val activeComponent: OrderState, val plan: Plan = Plan()) : Action()
    data class OperateAction(val operate: Int) : Action()
    data class SelectMonth(val selectedMonth: Int) : Action()
    object Reset : Action()
    object Cancel : Action()
    object Confirm : Action()
    data class OpenPlan(val plan: Plan) : Action()
    data class UpdatePlan(val plan: Plan) : Action()
    data class ShowPlan(val plan: Plan) : Action()
    object Refresh : Action()
}
