package com.vector.logomaker.postermaker.pojoClass;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a feedback: a status and a message to show.
 */
public class Feedback {
    @SerializedName("status")
    private boolean status;

    @SerializedName("message")
    private String message;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
