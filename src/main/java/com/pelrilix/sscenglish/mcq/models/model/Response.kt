/*
 * Holds one version record that Gson decodes from JSON, with each property bound to the key named
 * in its annotation.
 */
package com.pelrilix.sscenglish.mcq.models.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys mix cases ("VersionId", "versionNo"), so each annotation string must match
 * exactly, while the Kotlin names are free to change.
 */
@Keep
data class Response(
    @SerializedName("VersionId")
    val versionId: Int,
    @SerializedName("versionNo")
    val versionNo:Double,
    @SerializedName("versionDetails")
    val versionDetails: String,
    @SerializedName("CreatedDate")
    val createdDate: String,
    @SerializedName("UpdatedDate")
    val updatedDate: String,
    @SerializedName("AppId")
    val appId: Int,
    @SerializedName("AppName")
    val appName: String,
    @SerializedName("APIVersion")
    val aPIVersion: String,
    @SerializedName("VersionCode")
    val versionCode: Int

)
