package com.ironsource.mediationsdk.logger;

/** Stand-in for ironSource's error; the stand-in never fails. */
public class IronSourceError {
    public int getErrorCode() {
        return 0;
    }

    public String getErrorMessage() {
        return "";
    }
}
