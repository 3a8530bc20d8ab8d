package com.pelrilix.sscenglish.mcq.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * The server's plain answer: a status flag and its message.
 */
@Keep
public class DefaultResponse {
    @SerializedName("status")
    private Boolean status;

    @SerializedName("message")
    private String message;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
