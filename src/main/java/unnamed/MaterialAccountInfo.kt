/*
 * Holds one account's state in a single plain value object: location, the winning creative and
 * platform, material ids, cancellation status and notice text, channel and attribution results,
 * package names, a timeout and codes. Every field is a mutable var with a default, so an instance
 * can be built with no arguments and filled in step by step.
 */
package unnamed

/**
 * As a data class, equals, hashCode, toString and copy cover every property. Because the fields
 * are vars, changing one after the object is put in a hash set or map changes its hash. copy is
 * shallow, so both lists stay shared with the original. Defaults are not all false or zero:
 * isNatureChannel starts true and attributionCount starts at 1. isLogicNature is a nullable
 * Boolean, so it can also mean "not set".
 */
data class MaterialAccountInfo(
        var status: Boolean = false,
        /**
         * 最后一次定位的城市
         */
        var city: String? = null,
        /**
         * 最后一次定位的省份
         */
        var province: String? = null,
        /**
         * 胜出创意
         */
        var winningIdea: String? = null,
        /**
         * 营销平台
         */
        var marketingPlatform: String? = null,
        /**
         * 素材id
         */
        var materialId: String? = null,
        /**
         * 素材小号id
         */
        var materialAccountId: String? = null,
        /**
         * 当前是否注销
         */
        var isCancelAccount: Boolean = false,
        /**
         * 当前是否可以注销
         */
        var isCanCancel: Boolean = false,
        /**
         * 注销申请的时间
         */
        var applyCancelTime: Long? = null,
        /**
         * 展示账号注销的通知
         */
        var isShowNotice: Boolean = false,
        /**
         * 通知文案
         */
        var noticeContent: String? = null,
        /**
         * 通知标题
         */
        var noticeTitle: String? = null,
        /**
         * 来源渠道
         */
        var activityChannel: String? = null,
        /**
         * 是否自然渠道
         */
        var isNatureChannel: Boolean = true,
        /**
         * 归因类型
         */
        var attributionType: Int = 0,
        /**
         * 归因次数
         */
        var attributionCount: Int = 1,
        /**
         * 归因是否成功
         */
        var isAttributionSuccess: Boolean = false,
        /**
         * 当前所在的城市
         */
        var currentCity: String? = null,
        /**
         * 当前所在的城市是否是限制的城市
         */
        var currentCityIsBlack: Boolean = false,
        /**
         * 应用包名列表
         */
        var packageNameList: List<String>? = null,
        /**
         * 同盾超时
         */
        var tongDunTimeout: Long = 0,
        /**
         * 逻辑性质
         */
        var isLogicNature: Boolean? = null,
        /**
         * 单机营销的code
         */
        var code: Int = 0,
        /**
         * 自定义code列表
         */
        var customizeCodeList: List<String>? = null
)
