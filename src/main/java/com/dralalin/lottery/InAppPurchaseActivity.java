/*
 * Shows whether the no-ads item is owned and starts its purchase. The state text is read from the
 * already_purchase preference at start and again on every purchase report. BillingManager sets
 * that flag before it reports, so the text turns to ads_removed as soon as item1 is bought or is
 * found owned at connection. The manager's connection is ended in onDestroy.
 */
package com.dralalin.lottery;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.dralalin.lottery.billing.BillingManager;

import java.util.List;

/**
 * Says whether ads are already removed and sells item1 (no more ads) through a BillingManager of
 * its own.
 */
public class InAppPurchaseActivity extends AppCompatActivity implements BillingManager.BillingUpdatesListener {
    TextView adsState, buyNoAds;
    private BillingManager mBillingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_in_app_purchase );
        adsState=findViewById(R.id.textViewAdsState);
        buyNoAds=findViewById(R.id.buyNoAds);
        // Uses the stored flag alone, before billing has connected.
        showPurchaseState();
        mBillingManager = new BillingManager(this, this);

        // Does what the main screen's Remove ads button does.
        buyNoAds.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationClass.getInstance().putBooleanShrdPRef("show_ads",true);
                // show_ads is set on every click; the flow is launched only while item1 is not
                // recorded as bought.
                if(!ApplicationClass.getInstance().getBooleanShrdPref("already_purchase",false)){
                    mBillingManager.initiatePurchaseFlow("item1", null, "inapp");
                }
            }
        } );
    }

    private void showPurchaseState() {
        boolean purchased=ApplicationClass.getInstance().getBooleanShrdPref("already_purchase",false);
        adsState.setText(purchased ? R.string.ads_removed : R.string.ads_shown);
    }

    @Override
    public void onBillingClientSetupFinished() {

    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {
        showPurchaseState();
    }

    @Override
    public void onConsumeFinished(String token, int result) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBillingManager.destroy();
    }
}
