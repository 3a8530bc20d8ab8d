package com.pelrilix.sscenglish.mcq.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same status and message shape as getHomeScreen, with a list of PaperDataModal entries.
 */
@Keep
data class getPaperDataModal(
    @field:b_2(value = "status")
    val status: Boolean,
    @field:b_2(value = "message")
    val message: String,
    @field:b_2(value = "response")
    val response: List<PaperDataModal>
)
