/*
 * Robolectric tests of the main screen and the purchase screen it opens. Each test starts
 * MainActivity through start() and reads the shown numbers with Screens.numbers. The tests check
 * game ranges, ordering, the Keno picker, how often an interstitial opens, and the purchase flags
 * kept in ApplicationClass. Ads and billing are observed through Robolectric's log records, and
 * purchases are reported with BillingClient.reportPurchase.
 */
package com.dralalin.lottery;

import static com.dralalin.lottery.Screens.numbers;
import static com.dralalin.lottery.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * View ids for each game in draw order; Screens.numbers reads a row from them.
     */
    static final int[] POWERBALL = {R.id.numberPowerBall_1, R.id.numberPowerBall_2, R.id.numberPowerBall_3,
            R.id.numberPowerBall_4, R.id.numberPowerBall_5};
    static final int[] MEGA_MILLIONS = {R.id.numberMegaMillions_1, R.id.numberMegaMillions_2,
            R.id.numberMegaMillions_3, R.id.numberMegaMillions_4, R.id.numberMegaMillions_5};
    static final int[] PICK_5 = {R.id.numberPick5_1, R.id.numberPick5_2, R.id.numberPick5_3, R.id.numberPick5_4,
            R.id.numberPick5_5};
    static final int[] PICK_4 = {R.id.numberPick4_1, R.id.numberPick4_2, R.id.numberPick4_3, R.id.numberPick4_4};
    static final int[] PICK_3 = {R.id.numberPick3_1, R.id.numberPick3_2, R.id.numberPick3_3};
    /**
     * All ten Keno tiles; the tests expect only as many values back as the picker shows, which is
     * 4 at start.
     */
    static final int[] KENO = {R.id.numberKeno_1, R.id.numberKeno_2, R.id.numberKeno_3, R.id.numberKeno_4,
            R.id.numberKeno_5, R.id.numberKeno_6, R.id.numberKeno_7, R.id.numberKeno_8, R.id.numberKeno_9,
            R.id.numberKeno_10};

    /**
     * Every test reads the screen only after this returns, once settle() has been called.
     */
    static MainActivity start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /**
     * Checks the count, checks that each value lies in low..high inclusive, and, when distinct is
     * set, checks that none repeats; for example, Pick Four 3 3 7 9 passes with distinct false.
     * The list's text serves as the failure message.
     */
    private static void assertDraw(List<Integer> numbers, int count, int low, int high, boolean distinct) {
        assertEquals(numbers.toString(), count, numbers.size());
        for (int number : numbers) {
            assertTrue(numbers.toString(), number >= low && number <= high);
        }
        if (distinct) {
            assertEquals(numbers.toString(), count, new HashSet<>(numbers).size());
        }
    }

    /**
     * Compares the list with a naturally sorted copy, so ascending order with repeats passes, for
     * example 3 3 7.
     */
    private static void assertSorted(List<Integer> numbers) {
        List<Integer> sorted = new ArrayList<>(numbers);
        sorted.sort(null);
        assertEquals(sorted, numbers);
    }

    /**
     * Counts exact message matches among the logs for tag, so the tag and the message must match
     * the logged text exactly.
     */
    private static int logged(String tag, String message) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Each onAdOpened line counts as one interstitial shown.
     */
    private static int adsOpened() {
        return logged("TAGmInterstitialAd", "onAdOpened");
    }

    @Test
    public void startFillsEveryRowWithinItsGamesRange() throws Exception {
        MainActivity activity = start();

        assertDraw(numbers(activity, POWERBALL), 5, 1, 69, true);
        // The bonus rows hold one value each: 1..26 for Powerball and 1..25 for Mega Millions.
        assertDraw(numbers(activity, R.id.numberPowerBall6), 1, 1, 26, true);
        assertDraw(numbers(activity, MEGA_MILLIONS), 5, 1, 70, true);
        assertDraw(numbers(activity, R.id.numberMegaMillions6), 1, 1, 25, true);
        assertDraw(numbers(activity, PICK_5), 5, 1, 38, true);
        assertDraw(numbers(activity, PICK_4), 4, 0, 9, false);
        assertSorted(numbers(activity, PICK_4));
        assertDraw(numbers(activity, PICK_3), 3, 0, 9, false);
        assertSorted(numbers(activity, PICK_3));
        // Keno starts with 4 numbers, the picker's minimum, ascending and within 1..80; Pick Four
        // and Pick Three may repeat digits but must be ascending.
        assertDraw(numbers(activity, KENO), 4, 1, 80, true);
        assertSorted(numbers(activity, KENO));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.removeAdds).getVisibility());
    }

    @Test
    public void refreshDrawsNewNumbers() throws Exception {
        MainActivity activity = start();
        List<Integer> before = numbers(activity, POWERBALL);
        before.addAll(numbers(activity, MEGA_MILLIONS));
        before.addAll(numbers(activity, PICK_5));

        activity.findViewById(R.id.refreshButton).performClick();
        settle();

        List<Integer> after = numbers(activity, POWERBALL);
        after.addAll(numbers(activity, MEGA_MILLIONS));
        after.addAll(numbers(activity, PICK_5));
        // Compares fifteen numbers across three games, so the test fails only if all of them come
        // out the same again.
        assertNotEquals(before, after);
        assertDraw(numbers(activity, POWERBALL), 5, 1, 69, true);
    }

    @Test
    public void kenoPickerSetsHowManyNumbersShow() throws Exception {
        MainActivity activity = start();
        NumberPicker picker = activity.findViewById(R.id.numberPicker);
        assertEquals(4, picker.getMinValue());
        assertEquals(10, picker.getMaxValue());

        // Typing 10 straight after 4 must show all ten tiles.
        for (int count : new int[] {10, 7, 4, 5}) {
            // Calls the change listener directly with old and new values, as a typed jump would,
            // instead of stepping the picker.
            shadowOf(picker).getOnValueChangeListener().onValueChange(picker, picker.getValue(), count);
            List<Integer> keno = numbers(activity, KENO);
            assertDraw(keno, count, 1, 80, true);
            assertSorted(keno);
        }
        // The shown Keno numbers never hold two neighbours, such as 41 and 42.
        for (int draw = 0; draw < 10; draw++) {
            shadowOf(picker).getOnValueChangeListener().onValueChange(picker, picker.getValue(), 10);
            List<Integer> keno = numbers(activity, KENO);
            for (int i = 1; i < keno.size(); i++) {
                assertTrue(keno.toString(), keno.get(i) - keno.get(i - 1) > 1);
            }
        }
    }

    @Test
    public void removeAdsUnpaidStartsTheItem1PurchaseFlow() throws Exception {
        MainActivity activity = start();

        activity.findViewById(R.id.removeAdds).performClick();

        // With nothing bought, Remove ads must launch the item1 in-app flow, set show_ads and hide
        // the button, while already_purchase stays false until a purchase is reported.
        assertTrue(0 < logged("BillingClient", "launchBillingFlow item1 inapp"));
        assertTrue(ApplicationClass.getInstance().getBooleanShrdPref("show_ads", false));
        assertFalse(ApplicationClass.getInstance().getBooleanShrdPref("already_purchase", false));
        assertEquals(View.GONE, activity.findViewById(R.id.removeAdds).getVisibility());
    }

    @Test
    public void aCompletedItem1PurchaseIsRecorded() throws Exception {
        MainActivity activity = start();

        // Another SKU must leave the flag false; only item1 sets it.
        BillingClient.reportPurchase("item2");
        assertFalse(ApplicationClass.getInstance().getBooleanShrdPref("already_purchase", false));
        BillingClient.reportPurchase("item1");
        assertTrue(ApplicationClass.getInstance().getBooleanShrdPref("already_purchase", false));

        // Once item1 is owned, the click launches no flow, yet it still sets show_ads and hides
        // the button.
        activity.findViewById(R.id.removeAdds).performClick();
        assertEquals(0, logged("BillingClient", "launchBillingFlow item1 inapp"));
        assertTrue(ApplicationClass.getInstance().getBooleanShrdPref("show_ads", false));
        assertEquals(View.GONE, activity.findViewById(R.id.removeAdds).getVisibility());
    }

    @Test
    public void anAdShowsAtStartAndOnEveryThirdRefresh() throws Exception {
        MainActivity activity = start();
        // One interstitial opens at start; refreshes 1 and 2 add none and refresh 3 adds the
        // second, so the count reads 1, 1, 2.
        assertEquals(1, adsOpened());

        for (int refresh = 1; refresh <= 3; refresh++) {
            activity.findViewById(R.id.refreshButton).performClick();
            settle();
            assertEquals(refresh < 3 ? 1 : 2, adsOpened());
        }
    }

    @Test
    public void noAdShowsOncePurchasedAndRemoved() throws Exception {
        // Both flags are set before the activity exists, so its first ad load already sees them.
        ApplicationClass.getInstance().putBooleanShrdPRef("already_purchase", true);
        ApplicationClass.getInstance().putBooleanShrdPRef("show_ads", true);

        start();

        // The ad still loads and logs both flags as true, but it must never open.
        assertTrue(0 < logged("TAGmInterstitialAd", "onAdLoaded checkPurchase true true"));
        assertEquals(0, adsOpened());
    }

    @Test
    public void dollarArrowOpensThePurchaseScreenWhoseBuyRemovesAds() throws Exception {
        MainActivity activity = start();

        activity.findViewById(R.id.linearLayoutDollarArrow).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(InAppPurchaseActivity.class.getName(), intent.getComponent().getClassName());

        // Started from the intent the main screen sent, as the system would start it.
        InAppPurchaseActivity shop = Robolectric.buildActivity(InAppPurchaseActivity.class, intent).setup().get();
        TextView state = shop.findViewById(R.id.textViewAdsState);
        // Nothing has been bought yet, so the state reads ads_shown.
        assertEquals(shop.getString(R.string.ads_shown), state.getText().toString());

        shop.findViewById(R.id.buyNoAds).performClick();
        assertTrue(0 < logged("BillingClient", "launchBillingFlow item1 inapp"));
        assertTrue(ApplicationClass.getInstance().getBooleanShrdPref("show_ads", false));

        // Reporting item1 reaches the shop's BillingManager, which sets already_purchase and then
        // calls onPurchasesUpdated, so the text switches to ads_removed.
        BillingClient.reportPurchase("item1");
        assertEquals(shop.getString(R.string.ads_removed), state.getText().toString());
    }
}
