package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform's ConsentRequestParameters (no parameters are read).
 */
public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
