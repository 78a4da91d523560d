// Stand-in for com.relax.game.business.consts.PrivacyAgreeStyle (the relax game business SDK, which no registry serves): the three privacy-agreement styles the app maps.
package com.relax.game.business.consts

enum class PrivacyAgreeStyle {
    STYLE1,
    STYLE2,
    STYLE3
}
