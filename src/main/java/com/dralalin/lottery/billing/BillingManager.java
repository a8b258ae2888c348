/*
 * Owns one BillingClient for one activity and one listener. The constructor starts connecting at
 * once. On a successful setup it tells the listener, queries owned in-app purchases and runs them
 * through onPurchasesUpdated, the same path that finished purchase flows take; that path records
 * item1 and then forwards the list. The owner must call destroy to end the connection.
 */
package com.dralalin.lottery.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponse;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.dralalin.lottery.ApplicationClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Connects to the billing client when created and hands purchases, from a flow or owned at
 * connection, to its listener. A purchase of "item1" (no more ads) is recorded as the preference
 * "already_purchase".
 */
public class BillingManager implements PurchasesUpdatedListener {

    /**
     * Implemented by the owning screen; on a good connection, onBillingClientSetupFinished comes
     * before the owned purchases are reported.
     */
    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();

        void onConsumeFinished(String token, int result);

        void onPurchasesUpdated(List<Purchase> purchases);
    }

    private static final String ITEM_NO_ADS = "item1";

    private final Activity mActivity;
    private final BillingUpdatesListener mBillingUpdatesListener;
    private final BillingClient mBillingClient;

    public BillingManager(Activity activity, BillingUpdatesListener updatesListener) {
        mActivity = activity;
        mBillingUpdatesListener = updatesListener;
        // With this object as listener, the result of every launchBillingFlow arrives in
        // onPurchasesUpdated below.
        mBillingClient = BillingClient.newBuilder(activity).setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                // Any other response code does nothing: the listener is not told and no purchases
                // are queried.
                if (responseCode == BillingResponse.OK) {
                    mBillingUpdatesListener.onBillingClientSetupFinished();
                    Purchase.PurchasesResult result = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
                    // Sends owned items through the same path a finished flow takes, so an item1
                    // bought earlier sets the flag at every connection.
                    onPurchasesUpdated(result.getResponseCode(), result.getPurchasesList());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * InAppPurchaseActivity passes null oldSkus and "inapp"; the outcome comes later through
     * onPurchasesUpdated, and the returned response code is not read.
     */
    public void initiatePurchaseFlow(String skuId, ArrayList<String> oldSkus, String billingType) {
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setSku(skuId).setType(billingType).setOldSkus(oldSkus).build();
        mBillingClient.launchBillingFlow(mActivity, params);
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // Failed or cancelled updates and null lists return early, so the listener only hears of
        // successful ones.
        if (responseCode != BillingResponse.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Other SKUs leave the flag alone but still reach the listener; nothing here sets the
            // flag back to false.
            if (ITEM_NO_ADS.equals(purchase.getSku())) {
                ApplicationClass.getInstance().putBooleanShrdPRef("already_purchase", true);
            }
        }
        mBillingUpdatesListener.onPurchasesUpdated(purchases);
    }

    public void destroy() {
        mBillingClient.endConnection();
    }
}
