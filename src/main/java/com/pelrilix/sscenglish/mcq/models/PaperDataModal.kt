/*
 * Holds one paper entry decoded by Gson. Each @SerializedName maps a capitalised JSON key such as
 * "Marks_EachQuestion" onto a property. getPaperDataModal carries a list of these entries.
 */
package com.pelrilix.sscenglish.mcq.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PaperDataModal(
    @field:SerializedName(value = "PaperId")
    val paperId: Int,

    @field:SerializedName(value = "PaperName")
    val paperName: String,

    @field:SerializedName(value = "LogoImg")
    val logoImg: String,

    @field:SerializedName(value = "IsHindi")
    val isHindi: Boolean,

    @field:SerializedName(value = "IsEnglish")
    val isEnglish: Boolean,

    @field:SerializedName(value = "CreateDate")
    val createDate: String,

    @field:SerializedName(value = "UpdateDate")
    val updateDate: String,

    @field:SerializedName(value = "Marks_EachQuestion")
    val marks_EachQuestion: Int,

    @field:SerializedName(value = "NegativeMarks_EachQuestion")
    val negativeMarks_EachQuestion: Float,

    @field:SerializedName(value = "Time_EachQuestion")
    val time_EachQuestion: Double,

    @field:SerializedName(value = "CustomMarks")
    val customMarks: String,

    @field:SerializedName(value = "CustomNegMarks")
    val customNegMarks: String,

    @field:SerializedName(value = "CountQuestion")
    val countQuestion: Int,

    @field:SerializedName(value = "CountOccurrences")
    val countOccurrences: Long
)
