package com.valmefen.dong.data

/** The wake-up pop window setting as stored by BallStateStore (kept and read back whole). */
class LingDongWakePopWindowDataBean
