package com.pelrilix.sscenglish.mcq.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each property name is capitalised exactly like its b_2 string. All six fields are non-null
 * Strings.
 */
@Keep
data class SuggestionModel(
    @field:b_2(value = "UserId")
    val UserId: String,

    @field:b_2(value = "AppName")
    val AppName: String,

    @field:b_2(value = "DeviceId")
    val DeviceId: String,

    @field:b_2(value = "ModelName")
    val ModelName: String,

    @field:b_2(value = "OsVersion")
    val OsVersion: String,


    @field:b_2(value = "SuggestionText")
    val SuggestionText: String,
)
