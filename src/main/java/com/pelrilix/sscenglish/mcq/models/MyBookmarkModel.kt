/*
 * Gson target for a bookmarks reply: a status flag, a message and the MyBookmarks list under
 * response.
 */
package com.pelrilix.sscenglish.mcq.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MyBookmarkModel(

    @SerializedName("status")
    val status: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("response")
    val response: List<MyBookmarks>
)
