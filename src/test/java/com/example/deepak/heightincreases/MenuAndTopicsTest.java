package com.example.deepak.heightincreases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.deepak.heightincreases.contactus.Choose_Bussiness_support;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Jobs 2-4: the menu and its visit counter, reading a topic, and the rate-and-exit dialog. */
public class MenuAndTopicsTest extends Screens {

    /** Each topic: its menu row, its screen, its back view, its About button and what that opens, its Pro button, its banner's layout. */
    static final Object[][] TOPICS = {
        {R.id.how_to_layout, howtoincreaseheight.class, R.id.backview, R.id.aboutus, Aboutus.class, R.id.readview, R.id.ad_layout_bottom},
        {R.id.for_kid_layout, increasekidsheight.class, R.id.backbutton, R.id.AboutUs, Aboutus.class, R.id.buperks, R.id.hiddenLayoutThree},
        {R.id.before_eighteen_layout, increaseheightbefore18.class, R.id.backbutton, R.id.AboutUs, Aboutus.class, R.id.buperks, R.id.hiddenLayoutThree},
        {R.id.after_eighteen_layout, increaseheightafter18.class, R.id.backbutton, R.id.AboutUs, Aboutus.class, R.id.buperks, R.id.hiddenLayoutThree},
        {R.id.yoga_layout, yogaasana.class, R.id.gobacklink, R.id.AboutUs, Aboutus.class, R.id.promain, R.id.layoutthree},
        {R.id.exercise_layout, exercisetoincreaseheight.class, R.id.select_back, R.id.about_btn, Aboutus.class, R.id.payment_button, R.id.optionlayout3},
        {R.id.food_layout, foodtoincreaseheight.class, R.id.back_btn, R.id.feedback, Choose_Bussiness_support.class, R.id.pro_button, R.id.subscription_layout3},
        {R.id.tips_layout, tipstoincreaseheight.class, R.id.gobacklink, R.id.AboutUs, Aboutus.class, R.id.promain, R.id.layoutthree},
        {R.id.hormones_layout, Human_growth_harmons.class, R.id.back, R.id.resume_again, Aboutus.class, R.id.pro_getstasf, R.id.ads1},
        {R.id.factors_layout, factorthataffectsonheight.class, R.id.back_btn, R.id.feedback, Aboutus.class, R.id.pro_button, R.id.subscription_layout3},
        {R.id.food_after_25_layout, foodtoincreaseheightafter25.class, R.id.backview, R.id.aboutus, Aboutus.class, R.id.readview, R.id.ad_layout_bottom},
        {R.id.leg_exercise_layout, Bestexercisetogetlongerlegs.class, R.id.back, R.id.resume_again, Aboutus.class, R.id.pro_getstasf, R.id.ads1},
    };

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> screen(Object[] topic) {
        return (Class<? extends Activity>) topic[1];
    }

    @Test
    public void menuOpensEachTopicCountingTheVisitsAndItsOtherRows() {
        MainActivity menu = open(MainActivity.class);
        for (int i = 0; i < TOPICS.length; i++) {
            click(menu, (int) TOPICS[i][0]);
            follow(menu, screen(TOPICS[i]));
            assertEquals(Math.min(i + 1, 3), prefs("MyPref").getInt("key", 0));
            assertEquals(i == 0 ? 0 : 2, MainActivity.upgradeStage);
        }
        click(menu, R.id.about_layout);
        follow(menu, Aboutus.class);
        click(menu, R.id.about_logo);
        follow(menu, Aboutus.class);
        click(menu, R.id.bmi_layout_text);
        follow(menu, BMI.class);
        click(menu, R.id.disclaimer_layout_text);
        follow(menu, Choose_Bussiness_support.class);
        click(menu, R.id.disclaimer_layout);
        Intent chooser = started(menu);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));
        menu.onBackPressed();
        assertEquals(Welcome_screen.class.getName(), started(menu).getComponent().getClassName());
    }

    @Test
    public void eachTopicOpensProAndAboutAndBackClosesItOrShowsTheInterstitialFirst() {
        for (Object[] t : TOPICS) {
            String name = screen(t).getSimpleName();
            Activity topic = open(screen(t));
            click(topic, (int) t[5]);
            follow(topic, ProFeatures.class);
            click(topic, (int) t[3]);
            follow(topic, (Class<? extends Activity>) t[4]);
            click(topic, (int) t[2]);
            assertTrue(name, topic.isFinishing());
            assertEquals(name, 0, MainActivity.remainingSeconds);

            MainActivity.upgradeStage = 2;
            topic = open(screen(t));
            click(topic, (int) t[2]);
            assertTrue(name, topic.isFinishing());
            assertTrue(name + " showed no interstitial", MainActivity.remainingSeconds > 0);
            resetStatics();
        }
    }

    @Test
    public void thirdVisitBackAsksToRateThenRateReviewsAndOnceRatedOpensTheStore() {
        prefs("MyPref").edit().putInt("key", 2).commit();
        MainActivity menu = open(MainActivity.class);
        click(menu, R.id.how_to_layout);
        Activity topic = follow(menu, howtoincreaseheight.class);
        assertEquals(3, prefs("MyPref").getInt("key", 0));

        click(topic, R.id.backview);
        assertFalse(topic.isFinishing());
        press("Rate us");
        assertEquals(3, prefs("MyPref").getInt("key1", 0));
        assertTrue(topic.isFinishing());
        assertNull(started(topic));

        topic = open(howtoincreaseheight.class);
        click(topic, R.id.backview);
        press("Rate us");
        Intent store = started(topic);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
        assertEquals(4, prefs("MyPref").getInt("key", 0));
        assertTrue(topic.isFinishing());
    }

    @Test
    public void everyTopicAsksToRateOnTheThirdVisitOnly() {
        for (Object[] t : TOPICS) {
            MainActivity.navigationCount = 3;
            Activity topic = open(screen(t));
            click(topic, (int) t[2]);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(screen(t).getSimpleName(), dialog.isShowing());
            assertEquals("Rate us\nExit\nNo thanks\n", texts(dialog.getWindow().getDecorView()));
            assertFalse(topic.isFinishing());
            dialog.dismiss();
        }
        MainActivity.navigationCount = 4;
        Activity topic = open(howtoincreaseheight.class);
        click(topic, R.id.backview);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(topic.isFinishing());
    }

    @Test
    public void exitStopsTheCountingAndNoThanksStartsItAgain() {
        prefs("MyPref").edit().putInt("key", 3).commit();
        MainActivity menu = open(MainActivity.class);
        click(menu, R.id.yoga_layout);
        Activity topic = follow(menu, yogaasana.class);
        click(topic, R.id.gobacklink);
        press("Exit");
        assertTrue(topic.isFinishing());
        assertNull(started(topic));
        assertEquals(4, prefs("MyPref").getInt("key", 0));

        MainActivity.upgradeStage = 0; // the app starts again
        menu = open(MainActivity.class);
        assertEquals(2, MainActivity.upgradeStage);
        click(menu, R.id.tips_layout);
        topic = follow(menu, tipstoincreaseheight.class);
        assertEquals(4, prefs("MyPref").getInt("key", 0));
        click(topic, R.id.gobacklink);
        assertTrue(topic.isFinishing());

        prefs("MyPref").edit().putInt("key", 3).commit();
        menu = open(MainActivity.class);
        click(menu, R.id.factors_layout);
        topic = follow(menu, factorthataffectsonheight.class);
        click(topic, R.id.back_btn);
        press("No thanks");
        assertTrue(topic.isFinishing());
        assertEquals(0, prefs("MyPref").getInt("key", -1));
        click(menu, R.id.how_to_layout);
        assertEquals(1, prefs("MyPref").getInt("key", 0));
    }

    @Test
    public void interstitialShowsAtMostOnceAMinute() {
        MainActivity.upgradeStage = 2;
        Activity topic = open(increasekidsheight.class);
        click(topic, R.id.backbutton);
        CountDownTimer minute = MainActivity.countdownTimer;
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertTrue(MainActivity.remainingSeconds > 0);

        topic = open(yogaasana.class);
        click(topic, R.id.gobacklink);
        assertTrue(topic.isFinishing());
        assertSame(minute, MainActivity.countdownTimer);

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(0, MainActivity.remainingSeconds);
        topic = open(yogaasana.class);
        click(topic, R.id.gobacklink);
        assertNotSame(minute, MainActivity.countdownTimer);
        assertTrue(MainActivity.remainingSeconds > 0);
    }

    @Test
    public void aVisitAfterARestartAtTheThirdStillTurnsOnTheTopicAds() {
        prefs("MyPref").edit().putInt("key", 3).commit();
        MainActivity menu = open(MainActivity.class);
        click(menu, R.id.food_layout);
        assertEquals(2, MainActivity.upgradeStage);
        Activity topic = follow(menu, foodtoincreaseheight.class);
        assertEquals(View.VISIBLE, topic.findViewById(R.id.subscription_layout3).getVisibility());
    }

    /** Clicks the view labelled {@code label} in the dialog on show. */
    private static void press(String label) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        View button = find(dialog.getWindow().getDecorView(), label);
        assertNotNull(label, button);
        button.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
