package com.ju.lang.web.page.data

/** The server's answer to adding points: the user's points after the reward. */
data class TorreRixPacketAddRewardsData(
    val integral: TorreRixPacketRewardsData?
)
