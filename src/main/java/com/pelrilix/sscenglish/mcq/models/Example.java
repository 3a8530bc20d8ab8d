/*
 * Wraps one server reply as a message, a status flag and a list of Response items, each filled by
 * Gson from the key given in its annotation.
 */
package com.pelrilix.sscenglish.mcq.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class Example {

    @SerializedName("message")
    private String message;
    @SerializedName("response")
    private List<Response> response = null;
    @SerializedName("status")
    private Boolean status;

    public String getMessage() {
        return message;
    }

    public List<Response> getResponse() {
        return response;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponse(List<Response> response) {
        this.response = response;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
