package com.example.deepak.heightincreases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Jobs 1 and 14: the welcome screen, consent, and the ads (banners, interstitials, the app-open ad). */
public class StartAndAdsTest extends Screens {

    @Test
    public void startShowsThePolicyOpensTheMenuAndExitAsksFirst() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Welcome_screen welcome = open(Welcome_screen.class, launch);
        assertTrue(texts(welcome).contains("By using this app you agree to our Privacy Policy."));
        assertTrue(ConsentManager.getInstance(welcome).canRequestAds());
        assertNotNull(app().openAd);

        click(welcome, R.id.startbtn);
        follow(welcome, MainActivity.class);

        click(welcome, R.id.exitbtn);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You really want to Exit?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(welcome.isFinishing());
        welcome.onBackPressed();
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("You really want to Exit?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void bannersShowOnceLoadedAndTheAppOpenAdAfterTheCountdown() {
        open(Welcome_screen.class);
        InterstitialAd appOpenAd = app().openAd;
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertSame(appOpenAd, app().openAd);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotSame("the app-open ad was not shown", appOpenAd, app().openAd);

        assertAds(true);
    }

    @Test
    public void anAppOpenAdThatFailedToLoadLoadsAgainAfterTheCountdown() {
        InterstitialAd.setNextLoadFails(true);
        open(Welcome_screen.class);
        assertNull(app().openAd);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNotNull(app().openAd);
    }

    @Test
    public void noAdLoadsOnceStopAdsIsFalse() {
        prefs("billing").edit().putBoolean("stopads", false).commit();
        open(Welcome_screen.class);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(app().openAd);

        assertAds(false);
    }

    @Test
    public void startCancelsTheAppOpenAd() {
        Welcome_screen welcome = open(Welcome_screen.class);
        InterstitialAd appOpenAd = app().openAd;
        click(welcome, R.id.startbtn);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertSame(appOpenAd, app().openAd);
    }

    /** The menu's, About's and, from the menu on a later visit, each topic's banner, and the topic's interstitial on Back. */
    private static void assertAds(boolean shown) {
        assertEquals(shown, visible(open(Aboutus.class), R.id.ads1));
        prefs("MyPref").edit().putInt("key", 4).commit();
        MainActivity menu = open(MainActivity.class);
        assertEquals(shown, visible(menu, R.id.banner_layout));
        for (Object[] t : MenuAndTopicsTest.TOPICS) {
            String name = MenuAndTopicsTest.screen(t).getSimpleName();
            click(menu, (int) t[0]);
            Activity topic = follow(menu, MenuAndTopicsTest.screen(t));
            assertEquals(name, shown, visible(topic, (int) t[6]));
            click(topic, (int) t[2]);
            assertTrue(name, topic.isFinishing());
            assertEquals(name, shown, MainActivity.remainingSeconds > 0);
            ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS); // the minute between interstitials passes
        }
    }

    private static boolean visible(Activity screen, int id) {
        ShadowLooper.idleMainLooper();
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static OpenAdsActivity app() {
        return (OpenAdsActivity) RuntimeEnvironment.getApplication();
    }
}
