/*
 * Splits a price typed by the user into 40% tax and a 60% balance, with three toggle buttons that
 * each hand 20% of that tax back as a discount. Typing in the price field and clicking any toggle
 * all lead into TaxCaculate. TaxCaculate reads the shared click counters and rewrites the tax,
 * discount and balance views. Each toggle's on/off state is held only in the parity of its
 * counter.
 */
package garvefen.example.ducthang.contact;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class TaxCaculator extends Activity implements RewardedVideoAdListener {


    EditText  edtprice;
    TextView tvtax, tvbalance, tvsvip, tvvip, tvpc, tvdiscount;
    /**
     * Click counters that are never reset; every click adds one, and TaxCaculate reads them only
     * through % 2.
     */
    int svip, vip, pc;
    // BP prices run to billions, past an int
    long discount, tax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tax_caculator);
        overridePendingTransition(R.anim.myanimtopper,R.anim.smaller);

        edtprice=(EditText)findViewById(R.id.edtprice);
        tvtax=(TextView) findViewById(R.id.tvtax);
        tvbalance=(TextView)findViewById(R.id.tvbalance);
        tvsvip=(TextView)findViewById(R.id.btnsvip);
        tvvip=(TextView)findViewById(R.id.btnvip);
        tvpc=(TextView)findViewById(R.id.btnpc);
        tvdiscount=(TextView) findViewById(R.id.tvdiscount);
        // All counters start even, so every toggle begins off.
        svip=0;vip=0;pc=0;discount=0;

        edtprice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes on every edit, including the edit that TaxCaculate itself makes when
                // it writes "0" into an empty field.
                TaxCaculate();
            }
        });

        tvsvip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The highlight is set before TaxCaculate runs, and TaxCaculate clears it when the
                // new count is even, so a second click turns the toggle back off.
                svip++;
                tvsvip.setBackgroundColor(Color.argb(86,0,0,0));
                TaxCaculate();
            }
        });
        tvvip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vip++;
                tvvip.setBackgroundColor(Color.argb(86,0,0,0));
                TaxCaculate();
            }
        });
        tvpc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pc++;
                tvpc.setBackgroundColor(Color.argb(86,0,0,0));
                TaxCaculate();
            }
        });
    }
   // each toggle is on when its click count is odd and gives back 20% of the tax
   void TaxCaculate() {
       // These lines only clear highlights; setting them is left to the click handlers.
       if (svip % 2 == 0)  tvsvip.setBackgroundColor(Color.TRANSPARENT);
       if (vip % 2 == 0)  tvvip.setBackgroundColor(Color.TRANSPARENT);
       if (pc % 2 == 0) tvpc.setBackgroundColor(Color.TRANSPARENT);

            // An empty field is filled with "0" so parseLong gets digits; this setText re-enters
            // TaxCaculate through the watcher, the inner call finishes first, and the outer call
            // then repeats the same result.
            if (edtprice.length() == 0) edtprice.setText("0");
        // Integer division truncates: a price of 1007 gives 4028/10 = 402. Text that is not a
        // plain integer makes parseLong throw NumberFormatException.
        tax = Long.parseLong(edtprice.getText().toString()) * 4 / 10;
        // Each active toggle adds its own tax*2/10 term, truncated separately, so with a tax of
        // 400 and two toggles on the discount is 80 + 80 = 160.
        discount = (tax * (svip % 2) * 2 / 10) + (tax * (vip % 2) * 2 / 10) + (tax * (pc % 2) * 2 / 10);
        tvtax.setText("-" + String.valueOf(tax) + "   ");
        tvdiscount.setText("+" + String.valueOf(discount));
        // The balance takes 60% of the price, computed afresh, plus the discount: a price of 1000
        // with one toggle on gives 600 + 80 = 680.
        tvbalance.setText(String.valueOf(Long.parseLong(edtprice.getText().toString()) * 6 / 10 + discount) + "   ");

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reverses the entry animation set in onCreate.
        overridePendingTransition(R.anim.bigger,R.anim.myanimlower);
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

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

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

    private AdView mAdView;
    private static final String TAG = "MainActivity";
    private RewardedVideoAd mRewardedVideoAd;

    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("YOUR_AD_UNIT_ID",
                new AdRequest.Builder().build());
    }
}
