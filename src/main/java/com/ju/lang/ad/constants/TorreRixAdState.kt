package com.ju.lang.ad.constants

/**
 * The states an ad goes through, as the app's ad layer reports them to the pages
 * (AdInfo3.state, InfoCallback, AdStatusListener).
 */
enum class TorreRixAdState {
    UN_KNOW,
    AD_LOADING,
    AD_LOADED,
    AD_LOAD_FAIL,
    AD_SHOWED,
    AD_SHOW_FAIL,
    AD_CLICKED,
    AD_CLOSED,
    VIDEO_FINISH,
    REWARD_FINISH,
    SKIPPED_VIDEO,
    STIMULATE_SUCCESS,
    STIMULATE_FAIL,
    AD_EXTRA_REWARD
}
