/*
 * Holds one bookmarked entry as Gson reads it; its JSON keys are lowercase, unlike Homescreen's,
 * and each @SerializedName must match that casing exactly.
 */
package com.pelrilix.sscenglish.mcq.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MyBookmarks(

    @SerializedName("Name")
    val name: String,
    @SerializedName("LogoImg")
    val logoImg: String,

    @SerializedName("nestedid")
    val nestedid: Int,
    @SerializedName("ishindi")
    val ishindi: Boolean,
    @SerializedName("isenglish")
    val isenglish: Boolean,
    @SerializedName("deviceid")
    val deviceid: String,
    @SerializedName("cnt")
    val cnt: Int
)
