/*
 * Wraps a server reply: a status flag, a message, and a list of Homescreen entries under
 * "response".
 */
package com.pelrilix.sscenglish.mcq.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class getHomeScreen(
    @field:SerializedName(value = "status")
    val status: Boolean,
    @field:SerializedName(value = "message")
    val message: String,
    @field:SerializedName(value = "response")
    val response: List<Homescreen>
)
