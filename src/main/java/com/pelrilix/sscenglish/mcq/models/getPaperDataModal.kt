/*
 * Wraps a server reply whose "response" key holds the PaperDataModal list, next to the status flag
 * and message.
 */
package com.pelrilix.sscenglish.mcq.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class getPaperDataModal(
    @field:SerializedName(value = "status")
    val status: Boolean,
    @field:SerializedName(value = "message")
    val message: String,
    @field:SerializedName(value = "response")
    val response: List<PaperDataModal>
)
