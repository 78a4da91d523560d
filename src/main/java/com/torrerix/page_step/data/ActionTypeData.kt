package com.torrerix.page_step.data

/** What a reward was asked for, so that the page can do the matching step once it arrives. */
enum class ActionTypeData {
    NULL,
    AUDIO_TIPS,
    AUDIO_NEXT
}
