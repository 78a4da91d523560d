package com.torrerix.page_step.data

/** The saved step count: the day it is for, the counter's reading at the day's start and its last reading. */
class StepCountData(
    var currentData: Long,
    var lastStepCount: Int,
    var currentStepCount: Int
)
