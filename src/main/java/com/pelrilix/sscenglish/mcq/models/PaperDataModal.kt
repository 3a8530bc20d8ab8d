package com.pelrilix.sscenglish.mcq.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

@Keep
data class PaperDataModal(
    @field:b_2(value = "PaperId")
    val paperId: Int,

    @field:b_2(value = "PaperName")
    val paperName: String,

    @field:b_2(value = "LogoImg")
    val logoImg: String,

    @field:b_2(value = "IsHindi")
    val isHindi: Boolean,

    @field:b_2(value = "IsEnglish")
    val isEnglish: Boolean,

    @field:b_2(value = "CreateDate")
    val createDate: String,

    @field:b_2(value = "UpdateDate")
    val updateDate: String,

    @field:b_2(value = "Marks_EachQuestion")
    val marks_EachQuestion: Int,

    @field:b_2(value = "NegativeMarks_EachQuestion")
    val negativeMarks_EachQuestion: Float,

    @field:b_2(value = "Time_EachQuestion")
    val time_EachQuestion: Double,

    @field:b_2(value = "CustomMarks")
    val customMarks: String,

    @field:b_2(value = "CustomNegMarks")
    val customNegMarks: String,

    @field:b_2(value = "CountQuestion")
    val countQuestion: Int,

    @field:b_2(value = "CountOccurrences")
    val countOccurrences: Long
)
