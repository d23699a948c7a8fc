package com.facebook.ads;

/** Stand-in for Audience Network's error; the stand-in ads never fail. */
public class AdError {
    public String getErrorMessage() {
        return "";
    }
}
