// Stand-in for Google's User Messaging Platform debug settings (Google's Maven is not reachable
// here): new ConsentDebugSettings.Builder(ctx).setDebugGeography(geography).build(). The stand-in
// has no geography rules, so it keeps nothing.
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
    private ConsentDebugSettings() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setDebugGeography(int geography) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
