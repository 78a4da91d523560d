package com.torrerix.component.data

/** The arithmetic challenge's data: its theme colour and background (ComputeChallengeView hands it to ComputeFragment). */
class ComputeChallengeData : BaseJsonViewData()
