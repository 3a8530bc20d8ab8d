/*
 * Wraps a test reply in the same message, status and response envelope as Example, but the list
 * holds Questions items, so every image field must be a JSON string or null.
 */
package com.pelrilix.sscenglish.mcq.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class TestDataModel {

    @SerializedName("message")
    private String message;
    /**
     * Null when the key is missing or sent as null, so check getResponse() before looping over it.
     */
    @SerializedName("response")
    private List<Questions> response = null;
    /**
     * A null Boolean when absent; check it before unboxing.
     */
    @SerializedName("status")
    private Boolean status;

    public String getMessage() {
        return message;
    }

    public List<Questions> getResponse() {
        return response;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponse(List<Questions> response) {
        this.response = response;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
