package com.example.deepak.heightincreases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 5, 6 and 7: the pro topics, the purchase of unlock.pro and of stop.ads, and the purchase results. */
public class PurchasesTest extends Screens {

    private static final int[] MENU_TITLES = {R.id.title_after30, R.id.title_wtratio_adults, R.id.title_boys,
            R.id.title_girls, R.id.title_naturalremedies, R.id.title_instantinches};
    private static final int[] PRO_TITLES = {R.id.pro_title_after30, R.id.pro_title_wtratio_adults, R.id.pro_title_boys,
            R.id.pro_title_girls, R.id.pro_title_naturalremedies, R.id.pro_title_instantinches};
    private static final List<Class<? extends Activity>> TOPICS = Arrays.asList(exerciseincreaseheightafter30.class,
            adultweighttoheightratio.class, heighttoweightratioforboys.class, averageheighttoweightratioforgirls.class,
            Homeremediestogrowtaller_pro.class, artificialmethodforincreasing.class);

    @Test
    public void proTopicsStartThePurchaseWhileLockedAndOpenOnceUnlocked() {
        for (int i = 0; i < TOPICS.size(); i++) {
            MainActivity menu = open(MainActivity.class);
            click(menu, MENU_TITLES[i]);                  // the store answers unpaid: the topic stays shut
            assertNull(started(menu));
            assertFalse(prefs("paymentlock").contains("lock"));
            BillingClient.setNextFlowPurchased(true);
            click(menu, MENU_TITLES[i]);                  // paid: unlock.pro, not stop.ads
            assertFalse(prefs("paymentlock").getBoolean("lock", true));
            assertFalse(prefs("billing").contains("stopads"));
            assertEquals(MainActivity.class.getName(), started(menu).getComponent().getClassName());
            prefs("paymentlock").edit().clear().commit();
        }

        MainActivity menu = open(MainActivity.class);
        click(menu, R.id.removeads);
        ProFeatures pro = follow(menu, ProFeatures.class);
        for (int id : PRO_TITLES) {
            click(pro, id);
            assertEquals(Unlock_pro_features.class.getName(), started(pro).getComponent().getClassName());
        }

        prefs("paymentlock").edit().putBoolean("lock", false).commit();
        menu = open(MainActivity.class);
        assertEquals(View.GONE, menu.findViewById(R.id.lock_overlay).getVisibility());
        for (int i = 0; i < TOPICS.size(); i++) {
            click(menu, MENU_TITLES[i]);
            follow(menu, TOPICS.get(i));
            click(pro, PRO_TITLES[i]);
            follow(pro, TOPICS.get(i));
        }
    }

    @Test
    public void unlockProPurchaseStoresTheUnlockAndOpensProFeatures() {
        MainActivity menu = open(MainActivity.class);
        click(menu, R.id.unlockPro);
        Unlock_pro_features unlock = follow(menu, Unlock_pro_features.class);

        click(unlock, R.id.buy_layout);                   // unpaid: nothing unlocks
        assertNull(started(unlock));
        assertFalse(unlock.isFinishing());
        assertFalse(prefs("paymentlock").contains("lock"));

        BillingClient.setNextFlowPurchased(true);
        click(unlock, R.id.buy_layout);
        assertFalse(prefs("paymentlock").getBoolean("lock", true));
        assertFalse(MainActivity.paymentLock);
        assertTrue(unlock.isFinishing());
        ProFeatures pro = follow(unlock, ProFeatures.class);
        click(pro, R.id.pro_title_boys);
        follow(pro, heighttoweightratioforboys.class);

        unlock = open(Unlock_pro_features.class);         // once bought, the button opens ProFeatures itself
        click(unlock, R.id.buy_layout);
        follow(unlock, ProFeatures.class);
    }

    @Test
    public void removeAdsPurchaseStopsBannersAndInterstitials() {
        MainActivity menu = open(MainActivity.class);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.banner_layout).getVisibility());

        click(menu, R.id.purchase_one);                   // unpaid: ads stay
        assertNull(started(menu));
        assertFalse(prefs("billing").contains("stopads"));

        BillingClient.setNextFlowPurchased(true);
        click(menu, R.id.purchase_one);
        assertFalse(prefs("billing").getBoolean("stopads", true));
        assertFalse(prefs("paymentlock").contains("lock"));

        menu = follow(menu, MainActivity.class);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, menu.findViewById(R.id.banner_layout).getVisibility());
        click(menu, R.id.about_layout);
        Aboutus about = follow(menu, Aboutus.class);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, about.findViewById(R.id.ads1).getVisibility());

        click(menu, R.id.how_to_layout);
        started(menu);                                    // the first visit
        click(menu, R.id.how_to_layout);                  // the second visit, when topics show ads
        assertEquals(2, MainActivity.upgradeStage);
        howtoincreaseheight topic = follow(menu, howtoincreaseheight.class);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, topic.findViewById(R.id.ad_layout_bottom).getVisibility());
        topic.onBackPressed();                            // no interstitial: it closes without the countdown
        ShadowLooper.idleMainLooper();
        assertTrue(topic.isFinishing());
        assertEquals(0, MainActivity.remainingSeconds);
    }

    /** The store answers ITEM_ALREADY_OWNED to a flow that a click started; the stand-in only answers unpaid. */
    @Test
    public void alreadyOwnedUnlocksEachProductWithoutReloading() throws Exception {
        MainActivity menu = open(MainActivity.class);
        click(menu, R.id.purchase_one);
        menu.a(owned(), null);
        assertFalse(prefs("billing").getBoolean("stopads", true));
        assertFalse(prefs("paymentlock").contains("lock"));
        assertFalse(menu.isFinishing());

        click(menu, R.id.title_girls);
        menu.a(owned(), null);
        assertFalse(prefs("paymentlock").getBoolean("lock", true));
        assertFalse(menu.isFinishing());
        assertNull(started(menu));

        prefs("paymentlock").edit().clear().commit();
        Unlock_pro_features unlock = open(Unlock_pro_features.class);
        click(unlock, R.id.buy_layout);
        unlock.a(owned(), null);
        assertFalse(prefs("paymentlock").getBoolean("lock", true));
        assertFalse(MainActivity.paymentLock);
        assertNull(started(unlock));
    }

    /** BMI and the report never start a purchase, but they listen for one and stop the ads when it is owned. */
    @Test
    public void bmiAndReportStopAdsWhenTheStoreSaysOwned() throws Exception {
        open(BMI.class).a(owned(), null);
        assertFalse(prefs("billing").getBoolean("stopads", true));
        prefs("billing").edit().clear().commit();
        open(DisplayActivity.class).a(owned(), null);
        assertFalse(prefs("billing").getBoolean("stopads", true));
    }

    /** BillingResult's constructor is package-private in the stand-in, as in the library. */
    private static BillingResult owned() throws Exception {
        Constructor<BillingResult> make = BillingResult.class.getDeclaredConstructor(int.class, String.class);
        make.setAccessible(true);
        return make.newInstance(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED, "");
    }
}
