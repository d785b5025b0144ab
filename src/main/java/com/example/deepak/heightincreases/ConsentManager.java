/*
 * Wraps the User Messaging Platform consent state in one shared instance. requestConsent first
 * refreshes the consent information, then loads and shows the consent form only if one is
 * required. Whichever step ends the flow passes its FormError to the caller's listener, so the
 * listener runs once per request. canRequestAds and isPrivacyOptionsRequired read the same
 * ConsentInformation, so they reflect the latest refresh. Callers such as Welcome_screen therefore
 * query them inside the listener.
 */
package com.example.deepak.heightincreases;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class ConsentManager {
    public interface ConsentFormListener {
        void onResult(FormError error);
    }
    private final ConsentInformation consentInformation;

    private static ConsentManager instance;
    /**
     * Only the first call's context is used. Later calls return the existing instance and ignore
     * their argument, which is why callers pass an application context.
     */
    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }



    private ConsentManager(Context context) {
        this.consentInformation= UserMessagingPlatform.getConsentInformation(context);
    }
    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }
    public void requestConsent(Activity activity, ConsentFormListener listener) {


        // Debug settings are built and attached on every call, so every consent refresh carries
        // them.
        ConsentDebugSettings debugSettings =
                new ConsentDebugSettings.Builder(activity)
                        .setDebugGeography(1)
                        .build();
       ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build();


        // On success the form step runs. On failure the listener gets the update error directly
        // and no form is loaded.
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,

                () -> showConsentForm(activity, listener),

                formError -> notifyListenerOnDismiss(listener, formError)

        );
    }

    private static void showConsentForm(Activity activity, ConsentFormListener listener) {
        // The form library decides whether a form is needed; either way the listener gets the
        // resulting FormError.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, loadAndShowError -> {
            notifyListener(listener, loadAndShowError);
        });
    }

    public boolean isPrivacyOptionsRequired() {
        return consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    private static void notifyListenerOnDismiss(ConsentFormListener listener, FormError formError) {
        listener.onResult(formError);
    }

    private static void notifyListener(ConsentFormListener listener, FormError formError) {
        listener.onResult(formError);
    }

}
