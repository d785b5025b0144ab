package com.example.deepak.heightincreases;

import android.app.Activity;
import android.content.Context;

import e2.c_2;
import e2.d_2;
import e2.e_2;
import e2.f_2;

public class ConsentManager {
    public interface ConsentFormListener {
        void onResult(e_2 error);
    }
    private final c_2 consentInformation;

    private static ConsentManager instance;
    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }



    private ConsentManager(Context context) {
        this.consentInformation= f_2.a(context);
    }
    public boolean canRequestAds() {
        return consentInformation.b();
    }
    public void requestConsent(Activity activity, ConsentFormListener listener) {


        e2.a_2 debugSettings =
                new e2.a_2.a_3(activity)
                        .b(1)
                        .a();
       d_2 params = new d_2.a_2()
                .b(debugSettings)
                .a();


        consentInformation.c(
                activity,
                params,

                () -> showConsentForm(activity, listener),

                formError -> notifyListenerOnDismiss(listener, formError)

        );
    }

    private static void showConsentForm(Activity activity, ConsentFormListener listener) {
        f_2.b(activity, loadAndShowError -> {
            notifyListener(listener, loadAndShowError);
        });
    }

    public boolean isPrivacyOptionsRequired() {
        return consentInformation.a() == c_2.c_3.REQUIRED;
    }

    private static void notifyListenerOnDismiss(ConsentFormListener listener, e_2 formError) {
        listener.onResult(formError);
    }

    private static void notifyListener(ConsentFormListener listener, e_2 formError) {
        listener.onResult(formError);
    }

}
