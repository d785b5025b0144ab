// Stand-in for Google's User Messaging Platform entry point (Google's Maven is not reachable here):
// getConsentInformation(ctx) gives the consent information; loadAndShowConsentFormIfRequired has no
// form to show and answers with no error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
