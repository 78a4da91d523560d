package com.torrerix.component.data

/** A plan of the week planner (Action, OrderState, WeekPlanState). */
class Plan
