package com.valmefen.dong.data

/** One entry of the server's parameter map; callers keep and pass it on whole. */
class LingDongParamConfigData
