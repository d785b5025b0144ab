// Stand-in for Google's User Messaging Platform request parameters (Google's Maven is not reachable
// here): new ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings).build().
// The stand-in's update needs none, so it keeps nothing.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public Builder setConsentDebugSettings(ConsentDebugSettings debugSettings) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
