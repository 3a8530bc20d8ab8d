/*
 * Wraps a version-check reply: a status flag, code and message, plus Response records that Gson
 * fills from the "response" array.
 */
package com.pelrilix.sscenglish.mcq.models.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateVersion(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("response")
    val response: List<Response>
)
