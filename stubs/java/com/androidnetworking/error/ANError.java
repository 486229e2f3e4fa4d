// Stand-in for Fast Android Networking's ANError (the registry does not serve the library).
package com.androidnetworking.error;

/**
 * Unlike the library's ANError, it keeps no response or error body.
 */
public class ANError extends Exception {
    private int errorCode;
    private String errorDetail;

    public ANError(Throwable throwable) {
        super(throwable);
        this.errorDetail = "connectionError";
    }

    public ANError(String message) {
        super(message);
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
