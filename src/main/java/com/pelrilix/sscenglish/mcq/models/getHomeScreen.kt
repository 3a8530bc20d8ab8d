package com.pelrilix.sscenglish.mcq.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

/**
 * Pairs a status flag and message with a list of Homescreen entries.
 */
@Keep
data class getHomeScreen(
    @field:b_2(value = "status")
    val status: Boolean,
    @field:b_2(value = "message")
    val message: String,
    @field:b_2(value = "response")
    val response: List<Homescreen>
)
