/*
 * Stand-in for the Play billing client, which no registry here serves. It answers unpaid: no
 * owned purchases, and every purchase flow ends without a purchase. Only a test's own call to
 * reportPurchase makes it report one.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public static final class BillingResponse {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_DISCONNECTED = -1;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    private static final List<BillingClient> connected = new ArrayList<>();

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        connected.add(this);
        stateListener.onBillingSetupFinished(BillingResponse.OK);
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(isReady() ? BillingResponse.OK : BillingResponse.SERVICE_DISCONNECTED,
                Collections.<Purchase>emptyList());
    }

    /** Starts the flow, which the user leaves without paying. */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return BillingResponse.SERVICE_DISCONNECTED;
        }
        Log.i("BillingClient", "launchBillingFlow " + params.getSku() + " " + params.getType());
        listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
        return BillingResponse.OK;
    }

    public boolean isReady() {
        return connected.contains(this);
    }

    public void endConnection() {
        connected.remove(this);
    }

    /** For tests only: every connected client reports a completed purchase of the given sku. */
    public static void reportPurchase(String sku) {
        for (BillingClient client : new ArrayList<>(connected)) {
            client.listener.onPurchasesUpdated(BillingResponse.OK, Collections.singletonList(new Purchase(sku)));
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
