/*
 * Computes a sale price breakdown live as the user types a price or taps any of three toggle
 * views. TaxCaculate takes 40% of the price as tax and returns 20% of that tax for each toggle
 * that is on. It then shows the tax, the refund, and a balance of 60% of the price plus the
 * refund. Toggle state lives in the tap counters svip, vip and pc and is read by parity; each tap
 * handler paints its view before the shared calculation clears the colour of toggles that are off.
 */
package lanrotia.example.ducthang.contact;

import android.app.Activity;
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

    EditText edtprice;
    TextView tvtax, tvbalance, tvsvip, tvvip, tvpc, tvdiscount;
    /**
     * svip, vip and pc count taps, not states. An odd count means the toggle is on.
     */
    // prices in BP run to billions, past an int
    long tax, discount;
    int svip, vip, pc;
    private AdView mAdView;
    private static final String TAG = "MainActivity";
    private RewardedVideoAd mRewardedVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tax_caculator);
        overridePendingTransition(R.anim.myanimtopper, R.anim.smaller);
        edtprice = (EditText) findViewById(R.id.edtprice);
        tvtax = (TextView) findViewById(R.id.tvtax);
        tvbalance = (TextView) findViewById(R.id.tvbalance);
        tvsvip = (TextView) findViewById(R.id.btnsvip);
        tvvip = (TextView) findViewById(R.id.btnvip);
        tvpc = (TextView) findViewById(R.id.btnpc);
        tvdiscount = (TextView) findViewById(R.id.tvdiscount);
        svip = 0;
        vip = 0;
        pc = 0;
        discount = 0;
        // Only afterTextChanged acts, so the figures update after each edit to the price box.
        edtprice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                TaxCaculate();
            }
        });
        tvsvip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                svip++;
                // The semi-transparent red highlight is set on every tap, and TaxCaculate then
                // clears it when the new count is even, so together they act as an on/off switch.
                tvsvip.setBackgroundColor(0x55ff0000);
                TaxCaculate();
            }
        });

        tvvip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vip++;
                tvvip.setBackgroundColor(0x55ff0000);
                TaxCaculate();
            }
        });

        tvpc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pc++;
                tvpc.setBackgroundColor(0x55ff0000);
                TaxCaculate();
            }
        });

    }

    /**
     * Recomputes all three outputs from the current price text and the counter parities; it is
     * called from the text watcher and from each toggle tap.
     */
    void TaxCaculate() {
        if (svip % 2 == 0)
            tvsvip.setBackgroundColor(0);
        if (vip % 2 == 0)
            tvvip.setBackgroundColor(0);
        if (pc % 2 == 0)
            tvpc.setBackgroundColor(0);
        // An empty box is set to "0" so parseLong has a number. This setText fires
        // afterTextChanged, which runs this method once more with "0" before this call continues.
        // Text that is not a whole number within long range makes parseLong throw
        // NumberFormatException.
        if (edtprice.length() == 0) edtprice.setText("0");
        tax = Long.parseLong(edtprice.getText().toString());
        // Multiplying before dividing keeps the fraction until the last step: a price of 1000
        // gives 400, and a price of 7 gives 28 / 10 = 2.
        tax = tax * 4 / 10;
        // Each count % 2 is 0 or 1, so a toggle adds tax * 2 / 10 when on and nothing when off.
        // With tax 400 and two toggles on, the discount is 80 + 80 = 160.
        discount = tax * (svip % 2) * 2 / 10 + tax * (vip % 2) * 2 / 10 + tax * (pc % 2) * 2 / 10;
        tvtax.setText("-" + String.valueOf(tax) + "   ");
        tvdiscount.setText("+" + String.valueOf(discount));
        // The balance comes from the raw price, not from price minus tax, and each part is
        // truncated separately. Price 1000 with discount 160 gives 600 + 160 = 760, while price 7
        // gives 42 / 10 = 4 and tax 2, which together make 6.
        tvbalance.setText(String.valueOf(Long.parseLong(edtprice.getText().toString()) * 6 / 10 + discount) + "   ");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.bigger, R.anim.myanimlower);
    }

    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("YOUR_AD_UNIT_ID",
                new AdRequest.Builder().build());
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
}
