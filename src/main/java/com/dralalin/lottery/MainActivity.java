/*
 * Fills rows of number views (PowerBall, MegaMillions, Pick5, Pick4, Pick3 and Keno) with random
 * picks, then replaces most of them with numbers that came up at least twice in the draws stored
 * in the local database. onCreate binds the views and calls generateRandom, which draws every row
 * at random and then starts five AsyncTasks. Each task counts how often each number appears, drops
 * rare numbers and zero, orders the rest by frequency, and passes them to a setter that tops short
 * lists up with random numbers. A PastWinningEventBus event reruns the whole cycle, while the Keno
 * picker redraws only the Keno row. The activity also loads interstitial ads, gates them on two
 * shared-preference flags, and routes the remove-ads button to a BillingManager.
 */
package com.dralalin.lottery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.everalbum.roliedex.RoliedexLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.dralalin.lottery.billing.BillingManager;
import com.dralalin.lottery.database.LotteryDatabaseClient;
import com.dralalin.lottery.models.PastWinningEventBus;
import com.dralalin.lottery.models.PastWinningNumberMegaMillion;
import com.dralalin.lottery.models.PastWinningNumberPickFive;
import com.dralalin.lottery.models.PastWinningNumberPickFour;
import com.dralalin.lottery.models.PastWinningNumberPickThree;
import com.dralalin.lottery.models.PastWinningNumberPowerBalls;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One onClick(View) handles both the refresh and past-winnings buttons through a switch on the
 * view id. The activity is also the BillingUpdatesListener that initialize hands to
 * BillingManager.
 */
public class MainActivity extends AppCompatActivity  implements View.OnClickListener, BillingManager.BillingUpdatesListener {
    TextView refreshButton, removeAdds;
    /**
     * Each RoliedexLayout shows one number and is written through setText(value, "", false).
     * generateRandom writes these views first and the history tasks write them again later, so
     * whichever write runs last is what stays on screen.
     */
    RoliedexLayout numberPowerBall_1,numberPowerBall_2,numberPowerBall_3,numberPowerBall_4,numberPowerBall_5,
            numberPowerBall6,numberMegaMillions_1,numberMegaMillions_2,numberMegaMillions_3,
            numberMegaMillions_4,numberMegaMillions_5,numberMegaMillions6,numberKeno_1,numberKeno_2,
            numberKeno_3,numberKeno_4,numberKeno_5,numberKeno_6,numberKeno_7,numberKeno_8,numberKeno_9,
            numberKeno_10,numberPick5_1,numberPick5_2,numberPick5_3,numberPick5_4,numberPick5_5,
            numberPick4_1,numberPick4_2,numberPick4_3,numberPick4_4,numberPick3_1,numberPick3_2,
            numberPick3_3;
    TextView numberMegaMillions1,numberKeno1,numberPick41,numberPick31;
    private LinearLayout linearLayoutDollar;
    /**
     * Created and first loaded in onCreate, then reloaded on every third refresh click. Every load
     * that succeeds reaches onAdLoaded, which tries to show the ad at once.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Built in initialize and released in onDestroy. The remove-ads click uses it to start a
     * purchase flow.
     */
    private BillingManager mBillingManager;
    /**
     * Number of Keno values to show. It starts at 4 to match the picker's minimum, so the first
     * numberGeneratorKeno call, made before the user touches the picker, shows four slots.
     */
    int pickerValue=4;
    /**
     * Refresh clicks since the last ad reload. It cycles 1, 2, 3, then resets to 0 on the third
     * click (see onClick).
     */
    int countForAds=0;
    Context mContext;
    public void showRemoveAddButton(){
        removeAdds.setVisibility(View.VISIBLE);
    }
    public void hideRemoveAddButton(){
        removeAdds.setVisibility(View.GONE);
    }
    /**
     * Must run after setContentView, because every findViewById here searches the activity_main
     * layout and would return null before it is set. generateRandom and the setters use these
     * fields without null checks, so any new number view must be bound here. BillingManager
     * receives the activity for both of its constructor arguments.
     */
    private void initialize() {
        mBillingManager = new BillingManager(this, this);
        removeAdds=findViewById(R.id.removeAdds);
        linearLayoutDollar=findViewById(R.id.linearLayoutDollarArrow);
        refreshButton=findViewById(R.id.refreshButton);
        numberPowerBall_1 =findViewById(R.id.numberPowerBall_1);
        numberPowerBall_2 =findViewById(R.id.numberPowerBall_2);
        numberPowerBall_3 =findViewById(R.id.numberPowerBall_3);
        numberPowerBall_4 =findViewById(R.id.numberPowerBall_4);
        numberPowerBall_5 =findViewById(R.id.numberPowerBall_5);
        numberMegaMillions_1=findViewById(R.id.numberMegaMillions_1);
        numberMegaMillions_2=findViewById(R.id.numberMegaMillions_2);
        numberMegaMillions_3=findViewById(R.id.numberMegaMillions_3);
        numberMegaMillions_4=findViewById(R.id.numberMegaMillions_4);
        numberMegaMillions_5=findViewById(R.id.numberMegaMillions_5);
        numberPowerBall6=findViewById(R.id.numberPowerBall6);
        numberMegaMillions6=findViewById(R.id.numberMegaMillions6);
        numberPick5_1=findViewById(R.id.numberPick5_1);
        numberPick5_2=findViewById(R.id.numberPick5_2);
        numberPick5_3=findViewById(R.id.numberPick5_3);
        numberPick5_4=findViewById(R.id.numberPick5_4);
        numberPick5_5=findViewById(R.id.numberPick5_5);
        numberPick4_1=findViewById(R.id.numberPick4_1);
        numberPick4_2=findViewById(R.id.numberPick4_2);
        numberPick4_3=findViewById(R.id.numberPick4_3);
        numberPick4_4=findViewById(R.id.numberPick4_4);
        numberPick3_1=findViewById(R.id.numberPick3_1);
        numberPick3_2=findViewById(R.id.numberPick3_2);
        numberPick3_3=findViewById(R.id.numberPick3_3);
        numberKeno_1=findViewById(R.id.numberKeno_1);
        numberKeno_2=findViewById(R.id.numberKeno_2);
        numberKeno_3=findViewById(R.id.numberKeno_3);
        numberKeno_4=findViewById(R.id.numberKeno_4);
        numberKeno_5=findViewById(R.id.numberKeno_5);
        numberKeno_6=findViewById(R.id.numberKeno_6);
        numberKeno_7=findViewById(R.id.numberKeno_7);
        numberKeno_8=findViewById(R.id.numberKeno_8);
        numberKeno_9=findViewById(R.id.numberKeno_9);
        numberKeno_10=findViewById(R.id.numberKeno_10);
        // The refresh and past-winnings buttons share this activity's onClick(View), which tells
        // them apart by view id.
        refreshButton.setOnClickListener( this );
        findViewById(R.id.pastWinningNumbersButton).setOnClickListener( this );
        // A range of 4 to 10 matches the ten Keno slots and the pickerValue branches in
        // numberGeneratorKeno. With wrapping off, scrolling stops at 4 and at 10 instead of
        // cycling round.
        final NumberPicker numberPicker = findViewById(R.id.numberPicker);
        numberPicker.setMinValue( 4 );
        numberPicker.setMaxValue( 10 );
        numberPicker.setWrapSelectorWheel( false );
        numberPicker.setOnValueChangedListener( new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The value is stored before the redraw because numberGeneratorKeno reads
                // pickerValue. Only the Keno row is redrawn, and the other rows keep their
                // numbers.
                pickerValue=newVal;
                numberGeneratorKeno();
            }
        } );

    }




    @Override
    public void onBillingClientSetupFinished() {

    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {

    }

    @Override
    public void onConsumeFinished(String token, int result) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters here. The layout must be set before initialize binds views, and
        // initialize must bind them before generateRandom writes to them.
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_main );
        // Registration is paired with unregister in onDestroy. From here on, a posted
        // PastWinningEventBus triggers eventBusPastWinningUpdate.
        EventBus.getDefault().register(this);
        mContext=this;
        initialize();
        // Gives every row a first set of numbers. The same call also starts the history tasks,
        // which overwrite these numbers once their queries return.
        generateRandom();

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, getString(R.string.ad_app_id));
        // The interstitial is created and its first request sent here. The listener set next
        // receives the outcome of this load and of every later reload.
        mInterstitialAd=new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                boolean checkPurchase= ApplicationClass.getInstance().getBooleanShrdPref( "show_ads",false );
                Log.d("TAGmInterstitialAd", "onAdLoaded checkPurchase "+ApplicationClass.getInstance().getBooleanShrdPref("already_purchase",false)+" "+checkPurchase);
                // Runs after every successful load, including the reloads triggered by refresh, so
                // each load that succeeds leads straight to an attempt to show the ad.
                showAddInterstitial();
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                boolean checkPurchase= ApplicationClass.getInstance().getBooleanShrdPref( "show_ads",false );

                Log.d("TAGmInterstitialAd", "onAdFailedToLoad checkPurchase "+ApplicationClass.getInstance().getBooleanShrdPref("already_purchase",false)+" "+checkPurchase);
            }
            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
                Log.d("TAGmInterstitialAd", "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                Log.d("TAGmInterstitialAd", "onAdLeftApplication");

            }
            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                Log.d("TAGmInterstitialAd", "onAdClosed");
            }

        });




        // Both branches set show_ads to true and hide the button. showAddInterstitial suppresses
        // ads only when already_purchase is also true, so setting show_ads alone does not stop the
        // interstitial.
        removeAdds.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!ApplicationClass.getInstance().getBooleanShrdPref("already_purchase",false)){
                    ApplicationClass.getInstance().putBooleanShrdPRef("show_ads",true);
                    hideRemoveAddButton();
                    // Starts the billing flow for the in-app product id "item1" with type "inapp".
                    // The outcome arrives through the BillingUpdatesListener callbacks of this
                    // activity.
                    mBillingManager.initiatePurchaseFlow("item1", null, "inapp");
                }else {
                    ApplicationClass.getInstance().putBooleanShrdPRef("show_ads",true);
                    hideRemoveAddButton();

                }
            }
        } );



        // The dollar-arrow area opens InAppPurchaseActivity as a separate screen.
        linearLayoutDollar.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MainActivity.this,InAppPurchaseActivity.class);
                startActivity(intent);

            }
        } );


    }

    /**
     * The ad is shown only if it has finished loading and the two flags are not both true. For
     * example, already_purchase=false shows the ad whatever show_ads holds, already_purchase=true
     * with show_ads=false shows it, and true with true skips it.
     */
    private void showAddInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            boolean checkPurchase= ApplicationClass.getInstance().getBooleanShrdPref("already_purchase",false );
            boolean checkPur= ApplicationClass.getInstance().getBooleanShrdPref("show_ads",false );

            if(!checkPurchase||!checkPur)
            mInterstitialAd.show();
        } else {
            Log.d("TAGmInterstitialAd", "The interstitial wasn't loaded yet.");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    public void onClick(View v) {
        // Ids are matched against R.id constants, so only the two registered buttons reach a
        // branch, and any other id does nothing.
        switch (v.getId()){
            case R.id.refreshButton:
                generateRandom();
                // Clicks one and two only redraw the numbers. Click three resets the counter to 0
                // and requests a new ad, and onAdLoaded then shows that ad once it arrives.
                countForAds++;
                if (countForAds>2){
                    countForAds=0;

                    mInterstitialAd.loadAd(new AdRequest.Builder().build());

                }
                break;
            case R.id.pastWinningNumbersButton:
                // Opens the past-winning-numbers screen. That screen is where a
                // PastWinningEventBus event that redraws this one may come from.
                startActivity(new Intent(this, PastWinningNumbersActivity.class));
                break;
        }


    }
    /**
     * Each multi-number row is drawn without replacement: the whole range is shuffled and the
     * first k entries are taken, so the k values are distinct. The drawn values are then sorted
     * ascending before display. After every row has a value, the method redraws Keno and starts
     * the five history tasks.
     */
    @SuppressLint("DefaultLocale")
    public void generateRandom() {

        //powerball
        ArrayList<Integer> list = new ArrayList<Integer>();
        for (int i = 1; i <= 69; i++) {
            list.add(i);
        }
        Collections.shuffle(list);
        Integer[] powerBallArray = new Integer[] {
                list.get(0), list.get(1), list.get(2),list.get(3), list.get(4)};
        Arrays.sort(powerBallArray);
        String powerBallNumber =
                String.format("%02d", powerBallArray[0]) + "    " +
                        String.format("%02d", powerBallArray[1]) + "    " +
                        String.format("%02d", powerBallArray[2]) + "    "+
                        String.format("%02d", powerBallArray[3]) + "    " +
                        String.format("%02d", powerBallArray[4]);
        numberPowerBall_1.setText( powerBallArray[0],"", false );
        numberPowerBall_2.setText( powerBallArray[1],"", false );
        numberPowerBall_3.setText( powerBallArray[2],"", false );
        numberPowerBall_4.setText( powerBallArray[3],"", false );
        numberPowerBall_5.setText( powerBallArray[4],"", false );

        // The bonus comes from its own list of 1 to 26, so it can equal one of the five main
        // numbers.
        ArrayList<Integer> list1 = new ArrayList<Integer>();
        for (int i = 1; i <= 26; i++) {
            list1.add(i);
        }
        Collections.shuffle(list1);
       int pBall= list1.get(0);
      numberPowerBall6.setText( pBall,"", false );

        // megaMillion
        ArrayList<Integer> list2 = new ArrayList<Integer>();
        // Range 1 to 70 for the five main numbers, drawn the same way as the row above.
        for (int i = 1; i <= 70; i++) {
            list2.add(i);
        }
        Collections.shuffle(list2);
        Integer[] megaMillionsArray = new Integer[] {
                list2.get(0), list2.get(1), list2.get(2),list2.get(3), list2.get(4)};
        Arrays.sort(megaMillionsArray);
        String megaMillionsNumber =
                String.format("%02d", megaMillionsArray[0]) + "    " +
                        String.format("%02d", megaMillionsArray[1]) + "    " +
                        String.format("%02d", megaMillionsArray[2]) + "    "+
                        String.format("%02d", megaMillionsArray[3]) + "    " +
                        String.format("%02d", megaMillionsArray[4]);
            numberMegaMillions_1.setText( megaMillionsArray[0],"", false );
        numberMegaMillions_2.setText( megaMillionsArray[1],"", false );
        numberMegaMillions_3.setText( megaMillionsArray[2],"", false );
        numberMegaMillions_4.setText( megaMillionsArray[3],"", false );
        numberMegaMillions_5.setText( megaMillionsArray[4],"", false );
        // The bonus again comes from a separate list, here 1 to 25.
        ArrayList<Integer> list3 = new ArrayList<Integer>();
        for (int i = 1; i <= 25; i++) {
            list3.add(i);
        }
        Collections.shuffle(list3);
        int mBall= list3.get(0);
          numberMegaMillions6.setText( mBall,"", false );
        // pick 5
        ArrayList<Integer> list4 = new ArrayList<Integer>();
        // Range 1 to 38 for the five Pick5 numbers.
        for (int i = 1; i <= 38; i++) {
            list4.add(i);
        }
        Collections.shuffle(list4);
        Integer[] pickFiveArray = new Integer[] {
                list4.get(0), list4.get(1), list4.get(2), list4.get(3), list4.get(4)};
        Arrays.sort(pickFiveArray);
        String pickFiveNumber =
                String.format("%02d", pickFiveArray[0]) + "    " +
                        String.format("%02d", pickFiveArray[1]) + "    " +
                        String.format("%02d", pickFiveArray[2]) + "    "+
                        String.format("%02d", pickFiveArray[3]) + "    " +
                        String.format("%02d", pickFiveArray[4]);
        numberPick5_1.setText( pickFiveArray[0],"", false );
        numberPick5_2.setText( pickFiveArray[1],"", false );
        numberPick5_3.setText( pickFiveArray[2],"", false );
        numberPick5_4.setText( pickFiveArray[3],"", false );
        numberPick5_5.setText( pickFiveArray[4],"", false );

        // pick 4
        ArrayList<Integer> list5 = new ArrayList<Integer>();
        ArrayList<Integer> list6 = new ArrayList<Integer>();
        ArrayList<Integer> list7 = new ArrayList<Integer>();
        ArrayList<Integer> list8 = new ArrayList<Integer>();
        // Pick4 uses four separate 0 to 9 lists, so each digit is independent and digits may
        // repeat. For example, draws of 3, 7, 3 and 0 are sorted and shown as 0, 3, 3, 7.
        for (int i = 0; i <= 9; i++) {
            list5.add(i);
        }
        for (int i = 0; i <= 9; i++) {
            list6.add(i);
        }
        for (int i = 0; i <= 9; i++) {
            list7.add(i);
        }
        for (int i = 0; i <= 9; i++) {
            list8.add(i);
        }
        Collections.shuffle(list5);
        Collections.shuffle(list6);
        Collections.shuffle(list7);
        Collections.shuffle(list8);
        // Logs the four digits in draw order, before sorting.
        Log.v( "arrayElements",list5.get(0)+"         "+
                list6.get(0)+"         "+list7.get(0)+"         "+list8.get(0) );
        Integer[] pickFourArray = new Integer[] {
                list5.get(0), list6.get(0), list7.get(0),list8.get(0) };
        Arrays.sort(pickFourArray);
        numberPick4_1.setText( pickFourArray[0],"", false );
        numberPick4_2.setText( pickFourArray[1],"", false );
        numberPick4_3.setText( pickFourArray[2],"", false );
        numberPick4_4.setText( pickFourArray[3],"", false );

        //pick3


        ArrayList<Integer> list9 = new ArrayList<Integer>();
        ArrayList<Integer> list10 = new ArrayList<Integer>();
        ArrayList<Integer> list11 = new ArrayList<Integer>();

        // Pick3 draws three independent 0 to 9 digits, the same way as Pick4, so repeats are
        // possible.
        for (int i = 0; i <= 9; i++) {
            list9.add(i);
        }
        for (int i = 0; i <= 9; i++) {
            list10.add(i);
        }
        for (int i = 0; i <= 9; i++) {
            list11.add(i);
        }

        Collections.shuffle(list9);
        Collections.shuffle(list10);
        Collections.shuffle(list11);
        String pickThreeNumber =
                list9.get(0) + "               " +
                        list10.get(0) + "               " +
                        list11.get(0);

        Integer[] pickThreeArray = new Integer[] {
                list9.get(0), list10.get(0), list11.get(0) };
        // The digits are sorted, so the row always reads low to high, e.g. draws 8, 2, 5 show as
        // 2, 5, 8.
        Arrays.sort(pickThreeArray);
        numberPick3_1.setText( pickThreeArray[0],"", false );
        numberPick3_2.setText( pickThreeArray[1],"", false );
        numberPick3_3.setText( pickThreeArray[2],"", false );
        // Keno is drawn and the tasks started only after every other view has a random value. So
        // an empty table or a task that throws still leaves a full row on screen. Each task then
        // overwrites its own row in whatever order its query finishes.
        numberGeneratorKeno();
        new GetPastWinningPowerBalls().execute();
        new GetPastWinningMegaMillion().execute();
        new GetPastWinningPickFive().execute();
        new GetPastWinningPickFour().execute();
        new GetPastWinningPickThree().execute();

    }

    /**
     * Picks ten numbers from 1 to 80 such that none is one away from a value already held in
     * kenoArray. It then shows the first pickerValue of them, sorted, and hides the unused slots.
     */
    @SuppressLint("DefaultLocale")
    private void numberGeneratorKeno(){
        //keno
        ArrayList<Integer> list7 = new ArrayList<Integer>();
        for (int i = 1; i <= 80; i++) {
            list7.add(i);
        }
        // A shuffle of the full range gives a random scan order. The greedy loop below accepts
        // numbers in that order.
        Collections.shuffle(list7);
        int index = 0;

        // The array starts out holding the first ten shuffled values. The scan overwrites slots
        // from index 0 upward, and any slot not reached keeps its starting value.
        Integer[] kenoArray = new Integer[] {
                list7.get(0), list7.get(1), list7.get(2),list7.get(3), list7.get(4),
                list7.get(5), list7.get(6),list7.get(7), list7.get(8), list7.get(9)};
        // The scan stops filling once index reaches 10, but it still visits all 80 shuffled
        // values.
        for (int i = 0; i < 80; i++) {
            if (index < 10) {
                if (index == 0) {
                    // The first scanned value goes in unchecked. Because the scan starts at i=0,
                    // it is the same value slot 0 already held.
                    kenoArray[index++] = list7.get(i);
                } else {/* test AL for non-consecutive values */
                    // The check looks through the whole array, including slots that still hold
                    // starting values, for a neighbour one below or one above. For example, with
                    // 17 accepted, a scanned 18 is skipped, while 40 is accepted unless 39 or 41
                    // is present.
                    if (!(Arrays.asList(kenoArray).contains(list7.get(i) - 1)) &&
                            !(Arrays.asList(kenoArray).contains(list7.get(i) + 1))) {
                        kenoArray[index++] = list7.get(i);
                    }
                }
            }
        }
        String s="";
        for(int i=0; i<pickerValue; i++){
            if(i==0){
                s+= ( String.format("%02d", kenoArray[i]));
            }else if(i==5){
                s+="\n"+(String.format("%02d", kenoArray[i]));
            }else
                s+= "   "+( String.format("%02d", kenoArray[i]));
        }


        // pickerValue 4 is tested with its own if, and 5 to 10 go through the following else-if
        // chain. Only the first pickerValue entries are copied and sorted, so the shown numbers
        // rise from left to right.
        if (pickerValue==4) {
            Integer[] sortedKenoArray = new Integer[]{
                    kenoArray[0], kenoArray[1], kenoArray[2], kenoArray[3]};
            Arrays.sort(sortedKenoArray);

            numberKeno_1.setText(sortedKenoArray[0],"", false);
            numberKeno_2.setText(sortedKenoArray[1],"", false);
            numberKeno_3.setText(sortedKenoArray[2],"", false);
            numberKeno_4.setText(sortedKenoArray[3],"", false);
            // Slots five to ten are hidden because a larger earlier picker value may have made
            // them visible.
            numberKeno_5.setVisibility(View.GONE);
            numberKeno_6.setVisibility(View.GONE);
            numberKeno_7.setVisibility(View.GONE);
            numberKeno_8.setVisibility(View.GONE);
            numberKeno_9.setVisibility(View.GONE);
            numberKeno_10.setVisibility(View.GONE);
        }
        if (pickerValue==5) {
            Integer[] sortedKenoArray = new Integer[]{
                    kenoArray[0], kenoArray[1], kenoArray[2], kenoArray[3],kenoArray[4]};
            Arrays.sort(sortedKenoArray);

            numberKeno_1.setText(sortedKenoArray[0],"", false);
            numberKeno_2.setText(sortedKenoArray[1],"", false);
            numberKeno_3.setText(sortedKenoArray[2],"", false);
            numberKeno_4.setText(sortedKenoArray[3],"", false);
            // The slot is made visible again before it is filled, because an earlier pickerValue
            // of 4 hid it with GONE.
            numberKeno_5.setVisibility(View.VISIBLE);
            numberKeno_5.setText(sortedKenoArray[4],"", false);
            numberKeno_6.setVisibility(View.GONE);
            numberKeno_7.setVisibility(View.GONE);
            numberKeno_8.setVisibility(View.GONE);
            numberKeno_9.setVisibility(View.GONE);
            numberKeno_10.setVisibility(View.GONE);
        } else if (pickerValue==6) {
            Integer[] sortedKenoArray = new Integer[]{
                    kenoArray[0], kenoArray[1], kenoArray[2], kenoArray[3],kenoArray[4],kenoArray[5]};
            Arrays.sort(sortedKenoArray);

            numberKeno_1.setText(sortedKenoArray[0],"", false);
            numberKeno_2.setText(sortedKenoArray[1],"", false);
            numberKeno_3.setText(sortedKenoArray[2],"", false);
            numberKeno_4.setText(sortedKenoArray[3],"", false);
            numberKeno_5.setVisibility(View.VISIBLE);
            numberKeno_6.setVisibility(View.VISIBLE);
            numberKeno_5.setText(sortedKenoArray[4],"", false);
            numberKeno_6.setText(sortedKenoArray[5],"", false);
            numberKeno_7.setVisibility(View.GONE);
            numberKeno_8.setVisibility(View.GONE);
            numberKeno_9.setVisibility(View.GONE);
            numberKeno_10.setVisibility(View.GONE);

        } else if (pickerValue==7) {
            Integer[] sortedKenoArray = new Integer[]{
                    kenoArray[0], kenoArray[1], kenoArray[2], kenoArray[3],kenoArray[4],
                    kenoArray[5], kenoArray[6]};
            Arrays.sort(sortedKenoArray);

            numberKeno_1.setText(sortedKenoArray[0],"", false);
            numberKeno_2.setText(sortedKenoArray[1],"", false);
            numberKeno_3.setText(sortedKenoArray[2],"", false);
            numberKeno_4.setText(sortedKenoArray[3],"", false);
            numberKeno_5.setVisibility(View.VISIBLE);
            numberKeno_6.setVisibility(View.VISIBLE);
            numberKeno_7.setVisibility(View.VISIBLE);
            numberKeno_5.setText(sortedKenoArray[4],"", false);
            numberKeno_6.setText(sortedKenoArray[5],"", false);
            numberKeno_7.setText(sortedKenoArray[6],"", false);
            numberKeno_8.setVisibility(View.GONE);
            numberKeno_9.setVisibility(View.GONE);
            numberKeno_10.setVisibility(View.GONE);

        } else if (pickerValue==8) {
            Integer[] sortedKenoArray = new Integer[]{
                    kenoArray[0], kenoArray[1], kenoArray[2], kenoArray[3],kenoArray[4],
                    kenoArray[5], kenoArray[6], kenoArray[7]};
            Arrays.sort(sortedKenoArray);

            numberKeno_1.setText(sortedKenoArray[0],"", false);
            numberKeno_2.setText(sortedKenoArray[1],"", false);
            numberKeno_3.setText(sortedKenoArray[2],"", false);
            numberKeno_4.setText(sortedKenoArray[3],"", false);
            numberKeno_5.setVisibility(View.VISIBLE);
            numberKeno_6.setVisibility(View.VISIBLE);
            numberKeno_7.setVisibility(View.VISIBLE);
            numberKeno_8.setVisibility(View.VISIBLE);
            numberKeno_5.setText(sortedKenoArray[4],"", false);
            numberKeno_6.setText(sortedKenoArray[5],"", false);
            numberKeno_7.setText(sortedKenoArray[6],"", false);
            numberKeno_8.setText(sortedKenoArray[7],"", false);
            numberKeno_9.setVisibility(View.GONE);
            numberKeno_10.setVisibility(View.GONE);

        } else if (pickerValue==9) {
            Integer[] sortedKenoArray = new Integer[]{
                    kenoArray[0], kenoArray[1], kenoArray[2], kenoArray[3],kenoArray[4],
                    kenoArray[5], kenoArray[6], kenoArray[7], kenoArray[8]};
            Arrays.sort(sortedKenoArray);

            numberKeno_1.setText(sortedKenoArray[0],"", false);
            numberKeno_2.setText(sortedKenoArray[1],"", false);
            numberKeno_3.setText(sortedKenoArray[2],"", false);
            numberKeno_4.setText(sortedKenoArray[3],"", false);
            numberKeno_5.setVisibility(View.VISIBLE);
            numberKeno_6.setVisibility(View.VISIBLE);
            numberKeno_7.setVisibility(View.VISIBLE);
            numberKeno_8.setVisibility(View.VISIBLE);
            numberKeno_9.setVisibility(View.VISIBLE);
            numberKeno_5.setText(sortedKenoArray[4],"", false);
            numberKeno_6.setText(sortedKenoArray[5],"", false);
            numberKeno_7.setText(sortedKenoArray[6],"", false);
            numberKeno_8.setText(sortedKenoArray[7],"", false);
            numberKeno_9.setText(sortedKenoArray[8],"", false);
            numberKeno_10.setVisibility(View.GONE);

        }else if (pickerValue==10) {
            // With all ten slots in use, every view from five to ten is set visible, so nothing
            // stays hidden from an earlier smaller pick.
            Integer[] sortedKenoArray = new Integer[]{
                    kenoArray[0], kenoArray[1], kenoArray[2], kenoArray[3],kenoArray[4],
                    kenoArray[5], kenoArray[6], kenoArray[7], kenoArray[8],kenoArray[9]};
            Arrays.sort(sortedKenoArray);

            numberKeno_1.setText(sortedKenoArray[0],"", false);
            numberKeno_2.setText(sortedKenoArray[1],"", false);
            numberKeno_3.setText(sortedKenoArray[2],"", false);
            numberKeno_4.setText(sortedKenoArray[3],"", false);
            numberKeno_5.setVisibility(View.VISIBLE);
            numberKeno_6.setVisibility(View.VISIBLE);
            numberKeno_7.setVisibility(View.VISIBLE);
            numberKeno_8.setVisibility(View.VISIBLE);
            numberKeno_9.setVisibility(View.VISIBLE);
            numberKeno_10.setVisibility(View.VISIBLE);

            numberKeno_5.setText(sortedKenoArray[4],"", false);
            numberKeno_6.setText(sortedKenoArray[5],"", false);
            numberKeno_7.setText(sortedKenoArray[6],"", false);
            numberKeno_8.setText(sortedKenoArray[7],"", false);
            numberKeno_9.setText(sortedKenoArray[8],"", false);
            numberKeno_10.setText(sortedKenoArray[9],"", false);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the billing connection built in initialize. The unregister that follows stops
        // the default EventBus from keeping and calling the destroyed activity.
        mBillingManager.destroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, which generateRandom needs because it
     * writes views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusPastWinningUpdate(PastWinningEventBus event){
        generateRandom();
    }

    /**
     * Each history task follows one pattern. doInBackground reads one game's draws from the
     * Room-style DAO off the main thread, and onPostExecute, on the main thread, turns them into
     * frequency-ordered numbers for one row. The inner class holds the enclosing activity, which
     * it uses for the database instance and the setters.
     */
    class GetPastWinningPickThree extends AsyncTask<Void, Void, List<PastWinningNumberPickThree>>{

        @Override
        protected List<PastWinningNumberPickThree> doInBackground(Void... params) {
            return LotteryDatabaseClient
                    .getInstance(MainActivity.this)
                    .getLotteryDatabase()
                    .pastWinningNumberDao()
                    .getAllPickThree();
        }

        @Override
        protected void onPostExecute(List<PastWinningNumberPickThree> pastWinningNumberPickThrees) {
            super.onPostExecute(pastWinningNumberPickThrees);
            // Any exception, including a null list from the query or an index error in a setter,
            // is caught and ignored. The row then keeps the random values written by
            // generateRandom.
            try {
                List<Integer> allPastWinningNumbers=new ArrayList<>();
                // Maps each drawn number to how many times it appears across all stored draws of
                // this game.
                HashMap<Integer,Integer> pastWinningNumbers=new HashMap<>();
                for(int i=0;i<pastWinningNumberPickThrees.size();i++){
                    // A Pick3 draw adds three digits to the tally.
                    int[] drawNumbers={pastWinningNumberPickThrees.get(i).getNumberOne(),
                                        pastWinningNumberPickThrees.get(i).getNumberTwo(),
                                        pastWinningNumberPickThrees.get(i).getNumberThree()};
                    for(int j=0;j<drawNumbers.length;j++) {
                        Integer count = pastWinningNumbers.get( drawNumbers[j] );

                        // The first time a number is seen, get returns null, so the count starts
                        // from 0.
                        if(count == null) count = 0;
                        pastWinningNumbers.put( drawNumbers[j], count + 1 );

                    }
                }
                // Entries are dropped through the iterator, because calling remove on the map
                // while iterating over it would throw ConcurrentModificationException.
                Iterator<Map.Entry<Integer, Integer>> it = pastWinningNumbers.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<Integer, Integer> pair = it.next();
                    // Only numbers seen at least twice stay in, and key 0 is always dropped. For
                    // Pick3 and Pick4 this means the digit 0 never comes from history, only from
                    // the random fill.
                    if(pair.getValue() <= 1 || pair.getKey()==0){
                        it.remove(); // avoids a ConcurrentModificationException
                    }
                }
                // The two sorts together order keys by count, highest first, with equal counts
                // kept in ascending key order. For example, {7:3, 5:2, 12:2} becomes 7, 5, 12.
                LinkedHashMap<Integer, Integer> sortedMap = sortHashMapByValues(pastWinningNumbers);

                List<Map.Entry<Integer, Integer> > sortedList = entriesSortedByValues(sortedMap);

                for(int i=0;i<sortedList.size();i++){
                    // Only the numbers are kept, and the counts are discarded. Their order alone
                    // tells the setter which numbers are most frequent.
                    allPastWinningNumbers.add(sortedList.get(i).getKey());
                }
                // The result may be empty, may be shorter than three, or may be longer. setPick3
                // handles each size.
                setPick3(allPastWinningNumbers);
            }catch (Exception e){

            }

        }
    }

    /**
     * Same pipeline as the Pick3 task, but with four digits per draw and output going to setPick4.
     */
    class GetPastWinningPickFour extends AsyncTask<Void, Void, List<PastWinningNumberPickFour>>{

        @Override
        protected List<PastWinningNumberPickFour> doInBackground(Void... params) {
            return LotteryDatabaseClient
                    .getInstance(MainActivity.this)
                    .getLotteryDatabase()
                    .pastWinningNumberDao()
                    .getAllPickFour();
        }

        @Override
        protected void onPostExecute(List<PastWinningNumberPickFour> pastWinningNumberPickFours) {
            super.onPostExecute(pastWinningNumberPickFours);
            try {
                List<Integer> allPastWinningNumbers=new ArrayList<>();
                HashMap<Integer,Integer> pastWinningNumbers=new HashMap<>();
                for(int i=0;i<pastWinningNumberPickFours.size();i++){
                    // A Pick4 draw adds four digits to the tally.
                    int[] drawNumbers={pastWinningNumberPickFours.get(i).getNumberOne(),
                            pastWinningNumberPickFours.get(i).getNumberTwo(),
                            pastWinningNumberPickFours.get(i).getNumberThree(),
                            pastWinningNumberPickFours.get(i).getNumberFour()};
                    for(int j=0;j<drawNumbers.length;j++) {
                        Integer count = pastWinningNumbers.get( drawNumbers[j] );

                        if(count == null) count = 0;
                        pastWinningNumbers.put( drawNumbers[j], count + 1 );

                    }
                }
                Iterator<Map.Entry<Integer, Integer>> it = pastWinningNumbers.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<Integer, Integer> pair = it.next();
                    if(pair.getValue() <= 1 || pair.getKey()==0){
                        it.remove(); // avoids a ConcurrentModificationException
                    }
                }
                LinkedHashMap<Integer, Integer> sortedMap = sortHashMapByValues(pastWinningNumbers);

                List<Map.Entry<Integer, Integer> > sortedList = entriesSortedByValues(sortedMap);

                for(int i=0;i<sortedList.size();i++){
                    allPastWinningNumbers.add(sortedList.get(i).getKey());
                }
                setPick4(allPastWinningNumbers);
            }catch (Exception e){

            }

        }
    }

    /**
     * Same pipeline again, with five numbers per draw from the Pick5 table.
     */
    class GetPastWinningPickFive extends AsyncTask<Void, Void, List<PastWinningNumberPickFive>>{

        @Override
        protected List<PastWinningNumberPickFive> doInBackground(Void... params) {
            return LotteryDatabaseClient
                    .getInstance(MainActivity.this)
                    .getLotteryDatabase()
                    .pastWinningNumberDao()
                    .getAllPickFive();
        }

        @Override
        protected void onPostExecute(List<PastWinningNumberPickFive> pastWinningNumberPickFives) {
            super.onPostExecute(pastWinningNumberPickFives);
            try {
                List<Integer> allPastWinningNumbers=new ArrayList<>();
                HashMap<Integer,Integer> pastWinningNumbers=new HashMap<>();
                for(int i=0;i<pastWinningNumberPickFives.size();i++){
                    // A Pick5 draw adds five numbers to the tally.
                    int[] drawNumbers={pastWinningNumberPickFives.get(i).getNumberOne(),
                            pastWinningNumberPickFives.get(i).getNumberTwo(),
                            pastWinningNumberPickFives.get(i).getNumberThree(),
                            pastWinningNumberPickFives.get(i).getNumberFour(),
                            pastWinningNumberPickFives.get(i).getNumberFive()};
                    for(int j=0;j<drawNumbers.length;j++) {
                        Integer count = pastWinningNumbers.get( drawNumbers[j] );

                        if(count == null) count = 0;
                        pastWinningNumbers.put( drawNumbers[j], count + 1 );

                    }
                }
                Iterator<Map.Entry<Integer, Integer>> it = pastWinningNumbers.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<Integer, Integer> pair = it.next();
                    if(pair.getValue() <= 1 || pair.getKey()==0){
                        it.remove(); // avoids a ConcurrentModificationException
                    }
                }
                LinkedHashMap<Integer, Integer> sortedMap = sortHashMapByValues(pastWinningNumbers);

                List<Map.Entry<Integer, Integer> > sortedList = entriesSortedByValues(sortedMap);

                for(int i=0;i<sortedList.size();i++){
                    allPastWinningNumbers.add(sortedList.get(i).getKey());
                }
                setPick5(allPastWinningNumbers);
            }catch (Exception e){

            }

        }
    }

    /**
     * Handles the five main numbers like the other tasks. It then also sets the bonus slot to the
     * most common non-zero bonus number across the stored draws.
     */
    class GetPastWinningMegaMillion extends AsyncTask<Void, Void, List<PastWinningNumberMegaMillion>>{

        @Override
        protected List<PastWinningNumberMegaMillion> doInBackground(Void... params) {
            return LotteryDatabaseClient
                    .getInstance(MainActivity.this)
                    .getLotteryDatabase()
                    .pastWinningNumberDao()
                    .getAllMegaMillions();
        }

        @Override
        protected void onPostExecute(List<PastWinningNumberMegaMillion> pastWinningNumberMegaMillions) {
            super.onPostExecute( pastWinningNumberMegaMillions );
            try {
                List<Integer> allPastWinningNumbers=new ArrayList<>();
                HashMap<Integer,Integer> pastWinningNumbers=new HashMap<>();
                for(int i=0;i<pastWinningNumberMegaMillions.size();i++){
                    // Only the five main numbers are tallied here. The bonus number is handled
                    // separately below.
                    int[] drawNumbers={pastWinningNumberMegaMillions.get(i).getNumberOne(),
                            pastWinningNumberMegaMillions.get(i).getNumberTwo(),
                            pastWinningNumberMegaMillions.get(i).getNumberThree(),
                            pastWinningNumberMegaMillions.get(i).getNumberFour(),
                            pastWinningNumberMegaMillions.get(i).getNumberFive()};
                    for(int j=0;j<drawNumbers.length;j++) {
                        Integer count = pastWinningNumbers.get( drawNumbers[j] );

                        if(count == null) count = 0;
                        pastWinningNumbers.put( drawNumbers[j], count + 1 );

                    }
                }
                Iterator<Map.Entry<Integer, Integer>> it = pastWinningNumbers.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<Integer, Integer> pair = it.next();
                    if(pair.getValue() <= 1 || pair.getKey()==0){
                        it.remove(); // avoids a ConcurrentModificationException
                    }
                }
                LinkedHashMap<Integer, Integer> sortedMap = sortHashMapByValues(pastWinningNumbers);

                List<Map.Entry<Integer, Integer> > sortedList = entriesSortedByValues(sortedMap);

                for(int i=0;i<sortedList.size();i++){
                    allPastWinningNumbers.add(sortedList.get(i).getKey());
                }
                setMegaMillionNumbers(allPastWinningNumbers);
                // One bonus value per stored draw, in query order.
                int[] bonusNumber=new int[pastWinningNumberMegaMillions.size()];
                for (int i=0;i<pastWinningNumberMegaMillions.size();i++){
                    bonusNumber[i]=pastWinningNumberMegaMillions.get(i).getBonusNumber();
                }

                // Zero entries are removed before the vote. If nothing but zeros is stored, the
                // random fallback is used instead.
                int[] bonusNumberWithoutZero=removeZeros(bonusNumber);
                if(bonusNumberWithoutZero.length>0){

                    // With equal counts, getPopularElement returns the smaller number. For
                    // example, bonuses 9, 4, 9, 4 give 4.
                    int number= getPopularElement(bonusNumberWithoutZero);
                    numberMegaMillions6.setText(number,"", false);

                }else {
                    // Fallback: a random bonus from 1 to 25, the same range generateRandom uses
                    // for this slot.
                    ArrayList<Integer> list3 = new ArrayList<Integer>();
                    for (int i = 1; i <= 25; i++) {
                        list3.add(i);
                    }
                    Collections.shuffle(list3);
                    int mBall= list3.get(0);
                    numberMegaMillions6.setText( mBall,"", false );
                }
            }catch (Exception e){

            }

        }
    }

    /**
     * Mirror of the MegaMillions task, reading the PowerBall table, where the random bonus
     * fallback uses 1 to 26.
     */
    class GetPastWinningPowerBalls extends AsyncTask<Void, Void, List<PastWinningNumberPowerBalls>>{

        @Override
        protected List<PastWinningNumberPowerBalls> doInBackground(Void... params) {
            return LotteryDatabaseClient
                    .getInstance(MainActivity.this)
                    .getLotteryDatabase()
                    .pastWinningNumberDao()
                    .getAllPowrBalls();
        }

        @Override
        protected void onPostExecute(List<PastWinningNumberPowerBalls> pastWinningNumberPowerBalls) {
            super.onPostExecute(pastWinningNumberPowerBalls);
            try {
                List<Integer> allPastWinningNumbers=new ArrayList<>();
                HashMap<Integer,Integer> pastWinningNumbers=new HashMap<>();
                for(int i=0;i<pastWinningNumberPowerBalls.size();i++){
                    // The five main numbers of each draw feed the tally, and getBonusNumber is
                    // used only for the bonus slot.
                    int[] drawNumbers={pastWinningNumberPowerBalls.get(i).getNumberOne(),
                            pastWinningNumberPowerBalls.get(i).getNumberTwo(),
                            pastWinningNumberPowerBalls.get(i).getNumberThree(),
                            pastWinningNumberPowerBalls.get(i).getNumberFour(),
                            pastWinningNumberPowerBalls.get(i).getNumberFive()};
                    for(int j=0;j<drawNumbers.length;j++) {
                        Integer count = pastWinningNumbers.get( drawNumbers[j] );

                        if(count == null) count = 0;
                        pastWinningNumbers.put( drawNumbers[j], count + 1 );

                    }
                }
                Iterator<Map.Entry<Integer, Integer>> it = pastWinningNumbers.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<Integer, Integer> pair = it.next();
                    if(pair.getValue() <= 1 || pair.getKey()==0){
                        it.remove(); // avoids a ConcurrentModificationException
                    }
                }
                LinkedHashMap<Integer, Integer> sortedMap = sortHashMapByValues(pastWinningNumbers);

                List<Map.Entry<Integer, Integer> > sortedList = entriesSortedByValues(sortedMap);

                for(int i=0;i<sortedList.size();i++){
                    allPastWinningNumbers.add(sortedList.get(i).getKey());
                }
                setPowerBallNumbers(allPastWinningNumbers);
                int[] bonusNumber=new int[pastWinningNumberPowerBalls.size()];
                for (int i=0;i<pastWinningNumberPowerBalls.size();i++){
                    bonusNumber[i]=pastWinningNumberPowerBalls.get(i).getBonusNumber();
                }

                // The same zero removal and vote as in the MegaMillions task, applied to the
                // PowerBall bonus numbers.
                int[] bonusNumberWithoutZero=removeZeros(bonusNumber);
                if(bonusNumberWithoutZero.length>0){

                    int number= getPopularElement(bonusNumberWithoutZero);
                    numberPowerBall6.setText(number,"", false);

                }else {
                    // Fallback: a random bonus from 1 to 26, matching generateRandom's range for
                    // numberPowerBall6.
                    ArrayList<Integer> list1 = new ArrayList<Integer>();
                    for (int i = 1; i <= 26; i++) {
                        list1.add(i);
                    }
                    Collections.shuffle(list1);
                    int pBall= list1.get(0);
                    numberPowerBall6.setText( pBall,"", false );
                }
            }catch (Exception e){

            }

        }
    }

    /**
     * Places history digits first, in frequency order, and fills the remaining slots with sorted
     * random digits. The random digits are not checked against the history digits, so a digit can
     * appear twice. When more than three digits are supplied, only the first three are used. For
     * example, history [3, 7] with random sorted [1, 4, 8] shows 3, 7, 1.
     */
    private void setPick3(List<Integer> pastWinningNumbers){
        ArrayList<Integer> list9 = new ArrayList<Integer>();
        ArrayList<Integer> list10 = new ArrayList<Integer>();
        ArrayList<Integer> list11 = new ArrayList<Integer>();

        for (int i = 0; i <= 9; i++) {
            list9.add(i);
        }
        for (int i = 0; i <= 9; i++) {
            list10.add(i);
        }
        for (int i = 0; i <= 9; i++) {
            list11.add(i);
        }

        Collections.shuffle(list9);
        Collections.shuffle(list10);
        Collections.shuffle(list11);


        // Three random digits are always drawn and sorted, even when the history list fills every
        // slot and they go unused.
        Integer[] pickThreeArray = new Integer[] {
                list9.get(0), list10.get(0), list11.get(0) };
        Arrays.sort(pickThreeArray);

        // Each branch shows min(size, 3) history digits followed by the smallest random digits
        // needed to fill the row.
        if(pastWinningNumbers.size()==0){
            numberPick3_1.setText( pickThreeArray[0],"", false );
            numberPick3_2.setText( pickThreeArray[1],"", false );
            numberPick3_3.setText( pickThreeArray[2],"", false );
        }else if(pastWinningNumbers.size()==1){
            numberPick3_1.setText( pastWinningNumbers.get(0),"", false );
            numberPick3_2.setText( pickThreeArray[0],"", false );
            numberPick3_3.setText( pickThreeArray[1],"", false );

        }else if(pastWinningNumbers.size()==2){
            numberPick3_1.setText( pastWinningNumbers.get(0),"", false );
            numberPick3_2.setText( pastWinningNumbers.get(1),"", false );
            numberPick3_3.setText( pickThreeArray[0],"", false );
        }else {
            numberPick3_1.setText( pastWinningNumbers.get(0),"", false );
            numberPick3_2.setText( pastWinningNumbers.get(1),"", false );
            numberPick3_3.setText( pastWinningNumbers.get(2),"", false );
        }
    }

    /**
     * Same placement rule as setPick3, for four slots. It shows up to four history digits, then
     * sorted random digits.
     */
    private void setPick4(List<Integer> pastWinningNumbers){
        ArrayList<Integer> list9 = new ArrayList<Integer>();
        ArrayList<Integer> list10 = new ArrayList<Integer>();
        ArrayList<Integer> list11 = new ArrayList<Integer>();
        ArrayList<Integer> list12 = new ArrayList<Integer>();

        for (int i = 0; i <= 9; i++) {
            list9.add(i);
        }
        for (int i = 0; i <= 9; i++) {
            list10.add(i);
        }
        for (int i = 0; i <= 9; i++) {
            list11.add(i);
        }
        for (int i = 0; i <= 9; i++) {
            list12.add(i);
        }

        Collections.shuffle(list9);
        Collections.shuffle(list10);
        Collections.shuffle(list11);
        Collections.shuffle(list12);


        Integer[] pickFourArray = new Integer[] {
                list9.get(0), list10.get(0), list11.get(0),list12.get(0) };
        Arrays.sort(pickFourArray);

        // For example, history [5, 2, 9] with random sorted [0, 3, 6, 8] shows 5, 2, 9, 0.
        if(pastWinningNumbers.size()==0){
            numberPick4_1.setText( pickFourArray[0],"", false );
            numberPick4_2.setText( pickFourArray[1],"", false );
            numberPick4_3.setText( pickFourArray[2],"", false );
            numberPick4_4.setText( pickFourArray[3],"", false );
        }else if(pastWinningNumbers.size()==1){
            numberPick4_1.setText( pastWinningNumbers.get(0),"", false );
            numberPick4_2.setText( pickFourArray[0],"", false );
            numberPick4_3.setText( pickFourArray[1],"", false );
            numberPick4_4.setText( pickFourArray[2],"", false );
        }else if(pastWinningNumbers.size()==2){
            numberPick4_1.setText( pastWinningNumbers.get(0),"", false );
            numberPick4_2.setText( pastWinningNumbers.get(1),"", false );
            numberPick4_3.setText( pickFourArray[0],"", false );
            numberPick4_4.setText( pickFourArray[1],"", false );
        }else if(pastWinningNumbers.size()==3){
            numberPick4_1.setText( pastWinningNumbers.get(0),"", false );
            numberPick4_2.setText( pastWinningNumbers.get(1),"", false );
            numberPick4_3.setText( pastWinningNumbers.get(2),"", false );
            numberPick4_4.setText( pickFourArray[0],"", false );
        }else {
            numberPick4_1.setText( pastWinningNumbers.get(0),"", false );
            numberPick4_2.setText( pastWinningNumbers.get(1),"", false );
            numberPick4_3.setText( pastWinningNumbers.get(2),"", false );
            numberPick4_4.setText( pastWinningNumbers.get(3),"", false );
        }
    }

    /**
     * Unlike the digit games, the random fill here excludes every history number, so the row never
     * shows a number twice. At least five numbers must remain in 1 to 38 after the exclusion;
     * otherwise get throws, and the calling task's catch leaves the earlier row.
     */
    private void setPick5(List<Integer> pastWinningNumbers){
        ArrayList<Integer> list8 = new ArrayList<Integer>();

        for (int i = 1; i <= 38; i++) {
            list8.add(i);
        }
        // removeAll removes every value present in the history list, even those beyond the five
        // that can be displayed.
        list8.removeAll(pastWinningNumbers);
        Collections.shuffle(list8);
        // These fillers are taken in shuffle order and not sorted, unlike the fillers in the Pick3
        // and Pick4 setters.
        Integer[] pickFiveArray = new Integer[] {
                list8.get(0), list8.get(1), list8.get(2), list8.get(3), list8.get(4)};


        // For example, history [11, 30] shows 11, 30, then three random numbers from 1 to 38 other
        // than those two, and other than any further history numbers.
        if(pastWinningNumbers.size()==0){
            numberPick5_1.setText( pickFiveArray[0],"", false );
            numberPick5_2.setText( pickFiveArray[1],"", false );
            numberPick5_3.setText( pickFiveArray[2],"", false );
            numberPick5_4.setText( pickFiveArray[3],"", false );
            numberPick5_5.setText( pickFiveArray[4],"", false );
        }else if(pastWinningNumbers.size()==1){
            numberPick5_1.setText( pastWinningNumbers.get(0),"", false );
            numberPick5_2.setText( pickFiveArray[0],"", false );
            numberPick5_3.setText( pickFiveArray[1],"", false );
            numberPick5_4.setText( pickFiveArray[2],"", false );
            numberPick5_5.setText( pickFiveArray[3],"", false );
        }else if(pastWinningNumbers.size()==2){
            numberPick5_1.setText( pastWinningNumbers.get(0),"", false );
            numberPick5_2.setText( pastWinningNumbers.get(1),"", false );
            numberPick5_3.setText( pickFiveArray[0],"", false );
            numberPick5_4.setText( pickFiveArray[1],"", false );
            numberPick5_5.setText( pickFiveArray[2],"", false );
        }else if(pastWinningNumbers.size()==3){
            numberPick5_1.setText( pastWinningNumbers.get(0),"", false );
            numberPick5_2.setText( pastWinningNumbers.get(1),"", false );
            numberPick5_3.setText( pastWinningNumbers.get(2),"", false );
            numberPick5_4.setText( pickFiveArray[0],"", false );
            numberPick5_5.setText( pickFiveArray[1],"", false );
        }else if(pastWinningNumbers.size()==4){
            numberPick5_1.setText( pastWinningNumbers.get(0),"", false );
            numberPick5_2.setText( pastWinningNumbers.get(1),"", false );
            numberPick5_3.setText( pastWinningNumbers.get(2),"", false );
            numberPick5_4.setText( pastWinningNumbers.get(3),"", false );
            numberPick5_5.setText( pickFiveArray[0],"", false );
        }else {
            numberPick5_1.setText( pastWinningNumbers.get(0),"", false );
            numberPick5_2.setText( pastWinningNumbers.get(1),"", false );
            numberPick5_3.setText( pastWinningNumbers.get(2),"", false );
            numberPick5_4.setText( pastWinningNumbers.get(3),"", false );
            numberPick5_5.setText( pastWinningNumbers.get(4),"", false );
        }
    }

    /**
     * Same scheme as setPick5 over the range 1 to 70. History numbers come first, followed by
     * unsorted random numbers that exclude every history number.
     */
    private void setMegaMillionNumbers(List<Integer> pastWinningNumbers){
        ArrayList<Integer> list8 = new ArrayList<Integer>();

        for (int i = 1; i <= 70; i++) {
            list8.add(i);
        }
        // Removing the history numbers keeps the random fill from repeating a number already shown
        // in the first slots.
        list8.removeAll(pastWinningNumbers);
        Collections.shuffle(list8);
        Integer[] megaMillionsArray4 = new Integer[] {
                list8.get(0), list8.get(1), list8.get(2), list8.get(3), list8.get(4)};


        // The number of history values decides how many random values are used: five minus the
        // list size, and none once five or more are present.
        if(pastWinningNumbers.size()==0){
            numberMegaMillions_1.setText( megaMillionsArray4[0],"", false );
            numberMegaMillions_2.setText( megaMillionsArray4[1],"", false );
            numberMegaMillions_3.setText( megaMillionsArray4[2],"", false );
            numberMegaMillions_4.setText( megaMillionsArray4[3],"", false );
            numberMegaMillions_5.setText( megaMillionsArray4[4],"", false );
        }else if(pastWinningNumbers.size()==1){
            numberMegaMillions_1.setText( pastWinningNumbers.get(0),"", false );
            numberMegaMillions_2.setText( megaMillionsArray4[0],"", false );
            numberMegaMillions_3.setText( megaMillionsArray4[1],"", false );
            numberMegaMillions_4.setText( megaMillionsArray4[2],"", false );
            numberMegaMillions_5.setText( megaMillionsArray4[3],"", false );
        }else if(pastWinningNumbers.size()==2){
            numberMegaMillions_1.setText( pastWinningNumbers.get(0),"", false );
            numberMegaMillions_2.setText( pastWinningNumbers.get(1),"", false );
            numberMegaMillions_3.setText( megaMillionsArray4[0],"", false );
            numberMegaMillions_4.setText( megaMillionsArray4[1],"", false );
            numberMegaMillions_5.setText( megaMillionsArray4[2],"", false );
        }else if(pastWinningNumbers.size()==3){
            numberMegaMillions_1.setText( pastWinningNumbers.get(0),"", false );
            numberMegaMillions_2.setText( pastWinningNumbers.get(1),"", false );
            numberMegaMillions_3.setText( pastWinningNumbers.get(2),"", false );
            numberMegaMillions_4.setText( megaMillionsArray4[0],"", false );
            numberMegaMillions_5.setText( megaMillionsArray4[1],"", false );
        }else if(pastWinningNumbers.size()==4){
            numberMegaMillions_1.setText( pastWinningNumbers.get(0),"", false );
            numberMegaMillions_2.setText( pastWinningNumbers.get(1),"", false );
            numberMegaMillions_3.setText( pastWinningNumbers.get(2),"", false );
            numberMegaMillions_4.setText( pastWinningNumbers.get(3),"", false );
            numberMegaMillions_5.setText( megaMillionsArray4[0],"", false );
        }else {
            numberMegaMillions_1.setText( pastWinningNumbers.get(0),"", false );
            numberMegaMillions_2.setText( pastWinningNumbers.get(1),"", false );
            numberMegaMillions_3.setText( pastWinningNumbers.get(2),"", false );
            numberMegaMillions_4.setText( pastWinningNumbers.get(3),"", false );
            numberMegaMillions_5.setText( pastWinningNumbers.get(4),"", false );
        }
    }

    /**
     * Same scheme over 1 to 69 for the five main PowerBall slots. The bonus slot is set separately
     * by the task.
     */
    private void setPowerBallNumbers(List<Integer> pastWinningNumbers){
        //powerball
        ArrayList<Integer> list = new ArrayList<Integer>();
        for (int i = 1; i <= 69; i++) {
            list.add(i);
        }
        // Excluding history here means that, with a long history, fewer than five candidates could
        // remain. In that case get throws and the task's catch keeps the earlier numbers.
        list.removeAll(pastWinningNumbers);
        Collections.shuffle(list);
        Integer[] powerBallArray = new Integer[] {
                list.get(0), list.get(1), list.get(2),list.get(3), list.get(4)};

        // For example, history [23] shows 23 first and then four different random numbers from 1
        // to 69 that are not in the history list.
        if(pastWinningNumbers.size()==0){
            numberPowerBall_1.setText( powerBallArray[0],"", false );
            numberPowerBall_2.setText( powerBallArray[1],"", false );
            numberPowerBall_3.setText( powerBallArray[2],"", false );
            numberPowerBall_4.setText( powerBallArray[3],"", false );
            numberPowerBall_5.setText( powerBallArray[4],"", false );
        }else if(pastWinningNumbers.size()==1){
            numberPowerBall_1.setText( pastWinningNumbers.get(0),"", false );
            numberPowerBall_2.setText( powerBallArray[0],"", false );
            numberPowerBall_3.setText( powerBallArray[1],"", false );
            numberPowerBall_4.setText( powerBallArray[2],"", false );
            numberPowerBall_5.setText( powerBallArray[3],"", false );
        }else if(pastWinningNumbers.size()==2){
            numberPowerBall_1.setText( pastWinningNumbers.get(0),"", false );
            numberPowerBall_2.setText( pastWinningNumbers.get(1),"", false );
            numberPowerBall_3.setText( powerBallArray[0],"", false );
            numberPowerBall_4.setText( powerBallArray[1],"", false );
            numberPowerBall_5.setText( powerBallArray[2],"", false );
        }else if(pastWinningNumbers.size()==3){
            numberPowerBall_1.setText( pastWinningNumbers.get(0),"", false );
            numberPowerBall_2.setText( pastWinningNumbers.get(1),"", false );
            numberPowerBall_3.setText( pastWinningNumbers.get(2),"", false );
            numberPowerBall_4.setText( powerBallArray[0],"", false );
            numberPowerBall_5.setText( powerBallArray[1],"", false );
        }else if(pastWinningNumbers.size()==4){
            numberPowerBall_1.setText( pastWinningNumbers.get(0),"", false );
            numberPowerBall_2.setText( pastWinningNumbers.get(1),"", false );
            numberPowerBall_3.setText( pastWinningNumbers.get(2),"", false );
            numberPowerBall_4.setText( pastWinningNumbers.get(3),"", false );
            numberPowerBall_5.setText( powerBallArray[0],"", false );
        }else {
            numberPowerBall_1.setText( pastWinningNumbers.get(0),"", false );
            numberPowerBall_2.setText( pastWinningNumbers.get(1),"", false );
            numberPowerBall_3.setText( pastWinningNumbers.get(2),"", false );
            numberPowerBall_4.setText( pastWinningNumbers.get(3),"", false );
            numberPowerBall_5.setText( pastWinningNumbers.get(4),"", false );
        }
    }

    /**
     * Compacts the non-zero values to the front of the given array, overwriting it, then copies
     * that prefix into a new array of exactly that length. For example, [0, 5, 0, 7] becomes [5,
     * 7], and the input is left as [5, 7, 0, 7].
     */
    private int[] removeZeros(int[] array) {
        int counter = 0;
        for (int i = 0; i < array.length; i++) {
            if (array[i] != 0) {
                array[counter++] = array[i];
            }
        }

        // counter now holds the number of non-zero values. It is 0 for an all-zero or empty input,
        // which yields an empty array.
        int[] b = new int[counter];
        System.arraycopy(array, 0, b, 0, counter);

        return b;
    }

    /**
     * Sorts the caller's array in place, then walks through runs of equal values, keeping the
     * first run that is strictly longest, which is also the smallest value among ties. It returns
     * 0 for a null or empty array.
     */
    public int getPopularElement(int[] a)
    {
        if(a == null || a.length == 0)
            return 0;

        // Sorting brings equal values next to each other, so each value's count is the length of
        // one run.
        Arrays.sort(a);

        int previous = a[0];
        int popular = a[0];
        int count = 1;
        int maxCount = 1;

        for (int i = 1; i < a.length; i++)
        {
            if(a[i] == previous)
                count++;
            else
            {
                // The comparison is strict, so a later run of the same length does not replace the
                // earlier winner. For [1, 2, 2, 3, 3], the value 2 wins.
                if(count > maxCount)
                {
                    // a[i-1] is the last element of the run that just ended, which is the run's
                    // value.
                    popular = a[i-1];
                    maxCount = count;
                }
                previous = a[i];
                count = 1;
            }
        }

        // The last run is never compared inside the loop, so it is checked here. For [1, 4, 4],
        // the final count of 2 beats maxCount 1 and the method returns 4.
        return count > maxCount ? a[a.length-1] : popular;
    }

    class MyComparator implements Comparator {
        Map map;

        public MyComparator(Map map) {
            this.map = map;
        }

        public int compare(Object o1, Object o2) {

            return ((Integer) map.get(o2)).compareTo((Integer) map.get(o1));
        }
    }

    /**
     * Builds a LinkedHashMap whose insertion order is by count ascending, with equal counts in
     * ascending key order. For each count in sorted order, it takes the smallest unused key that
     * has that count. For example, {7:3, 5:2, 12:2} gives 5, 12, 7. The nested loops make this
     * quadratic in the number of keys.
     */
    public LinkedHashMap<Integer, Integer> sortHashMapByValues(
            HashMap<Integer, Integer> passedMap) {
        List<Integer> mapKeys = new ArrayList<>(passedMap.keySet());
        List<Integer> mapValues = new ArrayList<>(passedMap.values());
        // Both lists are sorted ascending. This ordering is what makes ties resolve to the
        // smallest key.
        Collections.sort(mapValues);
        Collections.sort(mapKeys);

        LinkedHashMap<Integer, Integer> sortedMap =
                new LinkedHashMap<>();

        Iterator<Integer> valueIt = mapValues.iterator();
        while (valueIt.hasNext()) {
            int val = valueIt.next();
            Iterator<Integer> keyIt = mapKeys.iterator();

            while (keyIt.hasNext()) {
                Integer key = keyIt.next();
                Integer comp1 = passedMap.get(key);
                Integer comp2 = val;

                // equals compares the boxed counts by value. == would compare Integer references
                // and could fail for counts outside the small cached range.
                if (comp1.equals(comp2)) {
                    // Removing the matched key means that when several keys share a count, each
                    // later pass for that count picks the next key rather than the same one.
                    keyIt.remove();
                    sortedMap.put(key, val);
                    break;
                }
            }
        }
        return sortedMap;
    }

    <K, V extends Comparable<? super V>> List<Map.Entry<K, V>>  entriesSortedByValues(Map<K, V> map) {

        // Copies the entries into a list and sorts them by value, highest first. Collections.sort
        // is stable, so entries with equal values keep the order they had in the map.
        List<Map.Entry<K,V>> sortedEntries = new ArrayList<Map.Entry<K,V>>(map.entrySet());

        Collections.sort(sortedEntries,
                new Comparator<Map.Entry<K,V>>() {
                    @Override
                    public int compare(Map.Entry<K,V> e1, Map.Entry<K, V> e2) {
                        // Comparing e2 to e1 reverses the natural order. For example, counts 2, 2,
                        // 3 in the LinkedHashMap come out as 3, 2, 2, with the two 2s still in
                        // ascending key order.
                        return e2.getValue().compareTo(e1.getValue());
                    }
                }
        );

        return sortedEntries;
    }

}
