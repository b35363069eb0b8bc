/*
 * Main tabbed screen that shows the stored money balance and lets the user add to it through a
 * dialog tied to a rewarded video ad. The balance is read from the first row that MoneyDatasource
 * returns; a change deletes the stored rows and inserts one new Money value. Every display
 * reverses the digits, inserts a comma after each three, and reverses back. onCreate runs
 * checkFirstRun to seed the balance on a fresh install, then wires the views, the ad instance and
 * the tab/pager pair; onResume and LoadMoney re-read the balance so the header stays current.
 */
package lanrotia.example.ducthang.contact;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabItem;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;

/**
 * Implements RewardedVideoAdListener so the ad SDK reports back to this activity; only the closed
 * callback acts, by loading the next ad.
 */
public class MainActivity extends AppCompatActivity
        implements RewardedVideoAdListener {

    PageAdapter pageAdapter;
    Toolbar toolbar;
    ViewPager viewPager;
    TabLayout tabLayout;
    TabItem tab1;
    TabItem tab2;
    TabItem tab3;
    TabItem tab4;
    private RewardedVideoAd mRewardedVideoAd;
    TextView cash;
    TextView btnaddmoney1;


    ArrayList<String> strcash = new ArrayList<String>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);
        overridePendingTransition(R.anim.appearmore, R.anim.appearless);

        //ẩn bàn phím
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Runs before cash is looked up, which works because the first-run dialog's OK handler,
        // the only code here that touches cash, runs after onCreate has finished.
        checkFirstRun();









        //Vẽ thanh tab

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        tab2 = (TabItem) findViewById(R.id.tab2);
        tab1 = (TabItem) findViewById(R.id.tab1);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        cash = (TextView) findViewById(R.id.cash);
        btnaddmoney1 = (TextView) findViewById(R.id.btnaddmoney1);
        btnaddmoney1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater2 = LayoutInflater.from(MainActivity.this);
                View mView = inflater2.inflate(R.layout.viewads, null);

                // Not cancelable, so the dialog closes only through OK, its only button.
                final android.app.AlertDialog.Builder alertDialogBuilderUserInput = new android.app.AlertDialog.Builder(MainActivity.this, R.style.AlertDialogStyle);

                alertDialogBuilderUserInput.setView(mView);
                alertDialogBuilderUserInput
                        .setCancelable(false)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialogBox, int id) {


                                        //add money
                                        ArrayList<Money> arr14 = new ArrayList<Money>();
                                        MoneyDatasource pds14 = new MoneyDatasource(MainActivity.this);
                                        arr14 = pds14.read();
                                        // Takes the balance from the first row, relying on the
                                        // helper having seeded one; parseLong throws if the value
                                        // is not a whole number. Adding 5000000 to "0" gives
                                        // "5000000".
                                        String currentcash = String.valueOf(arr14.get(0).bp);
                                        String temp4 = String.valueOf(Long.parseLong(currentcash) + 5000000);
                                        // The old rows are deleted before the new balance is
                                        // inserted, so later reads of the first row pick up the
                                        // new amount.
                                        pds14.deleteAll();
                                        pds14.insert(new Money(temp4));
                                        currentcash = temp4;


                                        ArrayList<String> digits = new ArrayList<String>();
                                        // Digits are stored last-first so comma places can be
                                        // counted from the ones digit.
                                        for (int j = currentcash.length() - 1; j >= 0; j--) {
                                            digits.add("" + currentcash.charAt(j));
                                        }

                                        // Each comma goes in at index 4i+3 because every earlier
                                        // comma shifts later digits by one, and the bound length+i
                                        // grows with the list. For "5000000" commas go in at 3 and
                                        // 7, the loop stops at i=2 since 11 < 9 fails, and
                                        // reversing gives "5,000,000"; a value of three digits
                                        // gets none.
                                        for (int i = 0; i * 4 + 3 < currentcash.length() + i; i++) {
                                            digits.add(i * 4 + 3, ",");
                                        }

                                        String s3 = new String();


                                        // Reading the list backwards restores the normal digit
                                        // order.
                                        for (int k = digits.size() - 1; k >= 0; k--) {
                                            s3 = s3 + digits.get(k);
                                        }


                                        cash.setText(s3.toString());


                                        // The balance is raised before any ad plays, and an ad is
                                        // shown only if one has finished loading; otherwise the
                                        // dialog just closes.
                                        if (mRewardedVideoAd.isLoaded()) {
                                            mRewardedVideoAd.show();
                                        }








                                    }
                                });

                android.app.AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
                alertDialogAndroid.show();
            }

        });


        ArrayList<Money> arr30 = new ArrayList<Money>();
        MoneyDatasource pds = new MoneyDatasource(MainActivity.this);
        arr30 = pds.read();

        // This raw value is replaced by the comma-formatted text a few lines below.
        cash.setText(String.valueOf(arr30.get(0).bp));


        String currentcash = String.valueOf(arr30.get(0).bp);


        ArrayList<String> digits = new ArrayList<String>();
        for (int j = currentcash.length() - 1; j >= 0; j--) {
            digits.add("" + currentcash.charAt(j));
        }

        for (int i = 0; i * 4 + 3 < currentcash.length() + i; i++) {
            digits.add(i * 4 + 3, ",");
        }

        String s3 = new String();


        for (int k = digits.size() - 1; k >= 0; k--) {
            s3 = s3 + digits.get(k);
        }


        cash.setText(s3.toString());

        MobileAds.initialize(this,
                "YOUR_AD_UNIT_ID");
        // Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        // Requesting the first ad now gives it time to load, so isLoaded() can be true when a
        // dialog's OK is pressed.
        loadRewardedVideoAd();


        // The adapter is sized from the tab count, so the number of pages follows the tabs in the
        // layout.
        pageAdapter = new PageAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pageAdapter);


        // Tab taps move the pager, and the page-change listener added below moves the tab
        // indicator on swipes, keeping the two in step.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Opens on the first page without a scroll animation.
        viewPager.setCurrentItem(0, false);


    }


    /**
     * Shows m in a plain alert with the notification icon; the OK handler is empty, so pressing it
     * just dismisses the dialog.
     */
    public void shownotification(String n, String m) {

        AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        // Setting Dialog Message
        alertDialog.setMessage(m);

        // Setting Icon to Dialog
        alertDialog.setIcon(R.drawable.notification);

        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {


            }
        });

        // Showing Alert Message
        alertDialog.show();


    }



    @Override
    public void onResume()
    {
        super.onResume();

        MoneyDatasource pds3 = new MoneyDatasource(MainActivity.this);

        String currentcash = new String();

        ArrayList<Money> arr30 = new ArrayList<Money>();
        arr30 = pds3.read();
        // Read again on every resume so a balance changed on another screen is shown when the user
        // comes back.
        currentcash = arr30.get(0).bp;
        cash.setText(currentcash);

        ArrayList<String> digits = new ArrayList<String>();
        for (int j = currentcash.length() - 1; j >= 0; j--) {
            digits.add("" + currentcash.charAt(j));
        }

        for (int i = 0; i * 4 + 3 < currentcash.length() + i; i++) {
            digits.add(i * 4 + 3, ",");
        }

        String s3 = new String();


        for (int k = digits.size() - 1; k >= 0; k--) {
            s3 = s3 + digits.get(k);
        }


        cash.setText(s3.toString());






    }

    /**
     * Compares the stored version code with 6: with no stored code it shows the welcome dialog
     * that sets the starting balance, and on any mismatch it stores 6 so the check passes next
     * time. A stored code other than 6 or -1 only has 6 written over it.
     */
    private void checkFirstRun() {

        final String PREFS_NAME = "MyPrefsFile";
        final String PREF_VERSION_CODE_KEY = "version_code";
        final int DOESNT_EXIST = -1;

        // Get current version code
        int currentVersionCode = 6;

        // Get saved version code
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // DOESNT_EXIST comes back when the key was never written, which marks a fresh install or
        // cleared app data.
        int savedVersionCode = prefs.getInt(PREF_VERSION_CODE_KEY, DOESNT_EXIST);

        // Check for first run or upgrade
        if (currentVersionCode != savedVersionCode) {

            if (savedVersionCode == DOESNT_EXIST) {

                // This is a new install (or the user cleared the shared preferences)




                LayoutInflater inflater2 = LayoutInflater.from(MainActivity.this);
                View mView = inflater2.inflate(R.layout.firstrun, null);

                final android.app.AlertDialog.Builder alertDialogBuilderUserInput = new android.app.AlertDialog.Builder(MainActivity.this, R.style.AlertDialogStyle);

                alertDialogBuilderUserInput.setView(mView);
                alertDialogBuilderUserInput
                        .setCancelable(false)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialogBox, int id) {


                                        //set starting money
                                        ArrayList<Money> arr33 = new ArrayList<Money>();
                                        MoneyDatasource pds3 = new MoneyDatasource(MainActivity.this);
                                        arr33 = pds3.read();
                                        String currentcash = String.valueOf(arr33.get(0).bp);
                                        // The starting balance of 300000000 replaces whatever the
                                        // first row held, so the value read above is discarded;
                                        // formatted it reads "300,000,000".
                                        String temp4 = String.valueOf(300000000);
                                        pds3.deleteAll();
                                        pds3.insert(new Money(temp4));
                                        currentcash = temp4;


                                        ArrayList<String> digits = new ArrayList<String>();
                                        for (int j = currentcash.length() - 1; j >= 0; j--) {
                                            digits.add("" + currentcash.charAt(j));
                                        }

                                        for (int i = 0; i * 4 + 3 < currentcash.length() + i; i++) {
                                            digits.add(i * 4 + 3, ",");
                                        }

                                        String s3 = new String();


                                        for (int k = digits.size() - 1; k >= 0; k--) {
                                            s3 = s3 + digits.get(k);
                                        }



                                        cash.setText(s3.toString());


                                        if (mRewardedVideoAd.isLoaded()) {
                                            mRewardedVideoAd.show();
                                        }





                                    }
                                });

                android.app.AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
                // show() returns at once, so the version code is saved below before the user
                // presses OK.
                alertDialogAndroid.show();
            }

            // Update the shared preferences with the current version code
            prefs.edit().putInt(PREF_VERSION_CODE_KEY, currentVersionCode).apply();
        }
    }






    /**
     * Shows a loaded ad if there is one, then re-reads and displays the formatted balance; unlike
     * the OK handlers it does not change the stored amount.
     */
    public void LoadMoney() {


        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }


        ArrayList<Money> arr30 = new ArrayList<Money>();
        MoneyDatasource pds = new MoneyDatasource(MainActivity.this);
        arr30 = pds.read();

        cash.setText(String.valueOf(arr30.get(0).bp));


        String currentcash = String.valueOf(arr30.get(0).bp);


        ArrayList<String> digits = new ArrayList<String>();
        for (int j = currentcash.length() - 1; j >= 0; j--) {
            digits.add("" + currentcash.charAt(j));
        }

        for (int i = 0; i * 4 + 3 < currentcash.length() + i; i++) {
            digits.add(i * 4 + 3, ",");
        }

        String s3 = new String();



        for (int k = digits.size() - 1; k >= 0; k--) {
            s3 = s3 + digits.get(k);
        }


        cash.setText(s3.toString());
    }

    /**
     * Empty: the money is added in the dialog's OK handler, not when the reward is earned.
     */
    @Override
    public void onRewarded(RewardItem reward) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * A rewarded video ad can be shown only once, so a new one is requested as soon as the current
     * one closes.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("YOUR_AD_UNIT_ID",
                new AdRequest.Builder().build());

    }

}
