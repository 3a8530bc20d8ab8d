/*
 * Holds one home screen entry as Gson maps it from JSON, with each property bound to its
 * capitalized key through @SerializedName, while @Keep stops code shrinking from removing or
 * renaming the class.
 */
package com.pelrilix.sscenglish.mcq.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Homescreen(
    @SerializedName("NestedId")
    val nestedId: Int,
    @SerializedName("Name")
    val name: String,
    @SerializedName("RcdInsTs")
    val rcdInsTs: String,
    @SerializedName("RcdUpdtTs")
    val rcdUpdtTs: String,

    @SerializedName("LogoImg")
    val logoImg: String,


    @SerializedName("ParentId")
    val parentId: Int,
    @SerializedName("IsPaper")
    val isPaper: Boolean,
    @SerializedName("IsChild")
    val isChild: Boolean,
    @SerializedName("TotalQuestionCnt")
    val totalQuestionCnt: Int,
    @SerializedName("ReplaceID")
    val replaceID: Int,
    @SerializedName("AssignRightsId")
    val assignRightsId: String


)
