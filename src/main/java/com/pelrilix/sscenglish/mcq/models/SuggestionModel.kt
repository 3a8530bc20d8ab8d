package com.pelrilix.sscenglish.mcq.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Each property name is capitalised exactly like its SerializedName string. All six fields are non-null
 * Strings.
 */
@Keep
data class SuggestionModel(
    @field:SerializedName(value = "UserId")
    val UserId: String,

    @field:SerializedName(value = "AppName")
    val AppName: String,

    @field:SerializedName(value = "DeviceId")
    val DeviceId: String,

    @field:SerializedName(value = "ModelName")
    val ModelName: String,

    @field:SerializedName(value = "OsVersion")
    val OsVersion: String,


    @field:SerializedName(value = "SuggestionText")
    val SuggestionText: String,
)
