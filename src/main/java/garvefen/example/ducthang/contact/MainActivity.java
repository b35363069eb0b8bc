/*
 * Main tabbed screen that shows the player's stored balance with comma grouping and offers a
 * rewarded video ad. The balance lives in the money table through MoneyDatasource: each read takes
 * the first row's bp, and each write deletes all rows and inserts one new value. onCreate runs a
 * first-launch check that may grant a starting balance, links a ViewPager to a TabLayout through
 * PageAdapter, and starts loading an ad. The add-money and first-run dialogs both rewrite the
 * balance, redraw it and show the ad if one is loaded. onResume and LoadMoney reread the balance
 * so changes made on other screens appear.
 */
package garvefen.example.ducthang.contact;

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

public class MainActivity extends AppCompatActivity implements RewardedVideoAdListener {
    ViewPager viewPager;
    TabLayout tabLayout;
    PageAdapter pageAdapter;
    TabItem tab1, tab2, tab3, tab4;
    TextView cash;
    TextView btnaddmoney1;
    Toolbar toolbar;
    ArrayList<String> strcash = new ArrayList<>();
    private RewardedVideoAd mRewardedVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        overridePendingTransition(R.anim.appearmore, R.anim.appearless);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Called before cash and mRewardedVideoAd are assigned; its dialog's OK handler uses both,
        // but that handler runs only on a later tap, after onCreate has assigned them.
        checkFirstRun();
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        tabLayout = (TabLayout)findViewById(R.id.tablayout);
        tab2 = (TabItem)findViewById(R.id.tab2);
        tab1 = (TabItem)findViewById(R.id.tab1);
        viewPager = (ViewPager)findViewById(R.id.viewPager);
        cash = (TextView)findViewById(R.id.cash);
        btnaddmoney1 = (TextView)findViewById(R.id.btnaddmoney1);

        btnaddmoney1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not cancelable, so it closes only through OK, and OK credits
                // 5,000,000.
                View mView = LayoutInflater.from(MainActivity.this).inflate(R.layout.viewads, null);
                AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(MainActivity.this,R.style.AlertDialogStyle);
                alertDialogBuilderUserInput.setView(mView);

                alertDialogBuilderUserInput.setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogBox, int id) {

                                ArrayList<Money> arr30 = new ArrayList<>();
                                MoneyDatasource pds3 = new MoneyDatasource(MainActivity.this);
                                arr30 = pds3.read();
                                // get(0) expects the money table to hold a row, and
                                // MoneyDatabaseHelper seeds "0" when the database is created.
                                // Long.parseLong throws if bp is not a plain integer string.
                                String currentcash = String.valueOf(arr30.get(0).bp);
                                long n = Long.parseLong(currentcash)+5000000;
                                String m = String.valueOf(n);
                                // Pairing deleteAll with insert keeps the table at a single row,
                                // the one every read takes at index 0.
                                pds3.deleteAll();
                                pds3.insert(new Money(m));
                                currentcash=m;
                                ArrayList<String> g = new ArrayList<>();
                                // Digits are stored in reverse so grouping counts from the units
                                // end; reading the list backward afterwards restores the normal
                                // order.
                                for (int p = currentcash.length() - 1;p >= 0;p--) g.add(currentcash.charAt(p)+"");
                                // The bound length+h counts the commas already added, so no comma
                                // lands before the leading digit. For a length of 6, it allows
                                // index 3 but not 7, giving "100,000". "0" gets no comma.
                                for (int h = 0; h *4+3< currentcash.length()+h;h++) g.add(h * 4 + 3, ",");
                                String j = new String();
                                for (int y = g.size() - 1; y >= 0; y--) j = j + g.get(y);
                                cash.setText(j.toString());
                                // The credit is already written at this point, so it stands
                                // whether or not an ad is loaded or watched.
                                if(mRewardedVideoAd.isLoaded()){
                                    mRewardedVideoAd.show();
                                }
                            }
                        });

                AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
                alertDialogAndroid.show();
            }
        });

        ArrayList<Money> arr30 = new ArrayList<>();
        MoneyDatasource pds = new MoneyDatasource(MainActivity.this);
        arr30 = pds.read();
        // The raw value is shown first and is replaced by the grouped text a few lines later.
        cash.setText(String.valueOf(arr30.get(0).bp));
        String m = String.valueOf(arr30.get(0).bp);
        ArrayList<String> g = new ArrayList<>();

        for (int p = m.length() - 1;p >= 0;p--) g.add(m.charAt(p)+"");
        // Same grouping as in the dialog: for "1234", h=0 inserts a comma at index 3 of the
        // reversed digits, then h=1 fails 7 < 5, giving "1,234".
        for (int h = 0; h *4+3< m.length()+h;h++) g.add(h * 4 + 3, ",");
        String j = new String();
        for (int y = g.size() - 1; y >= 0; y--) j = j + g.get(y);
        cash.setText(j.toString());
        // The ads library is initialized and this activity is registered as the rewarded listener
        // before the first load, so the load and close callbacks reach it.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000/0000000000");
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
        // PageAdapter gets its page count from the tab layout, one page per tab. Tab taps move the
        // pager, and the listener added below makes swipes move the selected tab.
        pageAdapter = new PageAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pageAdapter);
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
        viewPager.setCurrentItem(0,false);
    }
    /**
     * Shows m as the message of a plain dialog whose OK button only dismisses it.
     */
    public void shownotification(String n,String m){
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setMessage(m);
        alertDialog.setIcon(R.drawable.notification);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    @Override
    public void onResume() {
        // Rereads and regroups the balance each time the screen returns, so credits or spends made
        // on other screens appear.
        super.onResume();
        MoneyDatasource pds3 = new MoneyDatasource(MainActivity.this);
        ArrayList<Money> arr30 = pds3.read();
        String currentcash = new String();
        currentcash  =arr30.get(0).bp;
        cash.setText(currentcash);
        String m = currentcash;
        ArrayList<String> g = new ArrayList<>();

        for (int p = m.length() - 1;p >= 0;p--) g.add(m.charAt(p)+"");
        // For "300000000" the loop runs for h = 0 and 1 and stops at 11 < 11, giving
        // "300,000,000".
        for (int h = 0; h *4+3< m.length()+h;h++) g.add(h * 4 + 3, ",");
        String j = new String();
        for (int y = g.size() - 1; y >= 0; y--) j = j + g.get(y);
        cash.setText(j.toString());
    }

    private void checkFirstRun() {
        // Compared with the value stored under version_code, where -1 is the default returned when
        // nothing was ever stored.
        final int currentVersionCode = 6;
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        int savedVersionCode = prefs.getInt("version_code", -1);
        // Any mismatch stores the current code, but the starting-balance dialog appears only on a
        // fresh install (-1). A device holding an older code just gets the new code with no grant.
        if (currentVersionCode != savedVersionCode) {
            if (savedVersionCode == -1) {
                View mView = LayoutInflater.from(this).inflate(R.layout.firstrun, null);
                AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(this,R.style.AlertDialogStyle);
                alertDialogBuilderUserInput.setView(mView);
                alertDialogBuilderUserInput.setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogBox, int id) {

                                ArrayList<Money> arr30 = new ArrayList<>();
                                MoneyDatasource pds3 = new MoneyDatasource(MainActivity.this);
                                arr30 = pds3.read();
                                String currentcash = String.valueOf(arr30.get(0).bp);
                                // Sets, rather than adds to, a starting balance of 300,000,000,
                                // replacing whatever row is stored.
                                long n = 300000000;
                                String m = String.valueOf(n);
                                pds3.deleteAll();
                                pds3.insert(new Money(m));
                                currentcash=m;
                                ArrayList<String> g = new ArrayList<>();
                                for (int p = currentcash.length() - 1;p >= 0;p--) g.add(currentcash.charAt(p)+"");
                                for (int h = 0; h *4+3< currentcash.length()+h;h++) g.add(h * 4 + 3, ",");
                                String j = new String();
                                for (int y = g.size() - 1; y >= 0; y--) j = j + g.get(y);
                                cash.setText(j.toString());
                                if(mRewardedVideoAd.isLoaded()){
                                    mRewardedVideoAd.show();
                                }
                            }
                        });

                AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
                alertDialogAndroid.show();
            }
            // Stored as soon as the dialog is shown, not when OK is tapped, so the check does not
            // repeat on the next launch even if OK was never reached; apply() writes in the
            // background.
            prefs.edit().putInt("version_code", currentVersionCode).apply();
        }
    }
    /**
     * Shows a loaded ad, then rereads and regroups the balance in the same way as onCreate.
     */
    public void LoadMoney(){
        if(mRewardedVideoAd.isLoaded()){
            mRewardedVideoAd.show();
        }
        ArrayList<Money> arr30 = new ArrayList<>();
        MoneyDatasource pds = new MoneyDatasource(MainActivity.this);
        arr30 = pds.read();
        cash.setText(String.valueOf(arr30.get(0).bp));
        String m = String.valueOf(arr30.get(0).bp);
        ArrayList<String> g = new ArrayList<>();

        for (int p = m.length() - 1;p >= 0;p--) g.add(m.charAt(p)+"");
        for (int h = 0; h *4+3< m.length()+h;h++) g.add(h * 4 + 3, ",");
        String j = new String();
        for (int y = g.size() - 1; y >= 0; y--) j = j + g.get(y);
        cash.setText(j.toString());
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
    public void onRewardedVideoAdClosed() {
        // Requests the next ad as soon as one closes, so a later isLoaded check can find one
        // ready.
        loadRewardedVideoAd();
    }




    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Nothing is credited here; the balance is raised only in the dialog handlers.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    /**
     * Uses a default AdRequest, and the outcome arrives through the listener callbacks above.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }


}
