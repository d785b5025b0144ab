// Stand-in for Google's User Messaging Platform consent form (Google's Maven is not reachable here):
// only its dismissed listener.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
