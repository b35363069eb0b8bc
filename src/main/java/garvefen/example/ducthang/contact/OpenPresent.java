/*
 * Shows one player card as a reveal: the card's values are fixed strings set in onCreate, and
 * pressing btnopen2 plays an animation on liltag, fills the card when it ends, then plays a second
 * animation. The str fields are shared by the TextSwitcher factories and the click handler, so
 * they must be set before the factories are installed and before the button is pressed. Text goes
 * to TextSwitchers, the three image URLs are fetched off the UI thread by DownLoadImageTask, and
 * the grade and season strings pick colours and drawables. Pressing back plays the reverse
 * transition.
 */
package garvefen.example.ducthang.contact;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.io.InputStream;
import java.net.URL;

public class OpenPresent extends AppCompatActivity {

ImageView imvtest;
Button btnopen2,btnexit2;
TextSwitcher tagovr;
TextSwitcher taggrade,tagname,tagprice,tagpos;
ImageView tagface;
ImageView tagcountry;
ImageView tagteam;
ImageSwitcher tagseason;
LinearLayout liltag,lil4;
/**
 * Card values read by the factories and the reveal; all are assigned in onCreate before any
 * factory is installed.
 */
String strname,strface,strcountry,strteam,strseason,strprice,strgrade,strpos,strovr;
int n = 500;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_openpresent);
        // Sets the enter animation for this activity and the exit animation for the one it covers;
        // onBackPressed plays the opposite pair.
        overridePendingTransition(R.anim.myanimtopper, R.anim.smaller);

        btnopen2 = (Button) findViewById(R.id.btnopen2);
        liltag = (LinearLayout) findViewById(R.id.liltag);
        lil4 = (LinearLayout) findViewById(R.id.lil4);
        tagface = (ImageView) findViewById(R.id.tagface);
        tagseason = (ImageSwitcher) findViewById(R.id.tagseason);
        tagcountry = (ImageView) findViewById(R.id.tagcountry);
        tagteam = (ImageView) findViewById(R.id.tagteam);
        tagprice = (TextSwitcher) findViewById(R.id.tagprice);
        taggrade = (TextSwitcher) findViewById(R.id.taggrade);
        tagpos = (TextSwitcher) findViewById(R.id.tagpos);
///get data:
        strpos = new String("CDM");
        strface = new String("https://s1.fifaaddict.com/fo4/players/rbrjbbon.png?20180913");
        strovr = new String("91");
        strcountry = new String("https://s1.fifaaddict.com/fo4/countries/167.png");
        strteam = new String("https://s1.fifaaddict.com/fo4/crests/small/l113979.png?20180913");
        strname = new String("Pham Quoc Bao");
        strseason = new String("badgedss y298");
        strprice = new String("100,029,026,182");
        strgrade = new String("+8");



        // Both animations are captured by the click handler: myanim2 runs on the press, before the
        // card is filled, and myanim1 runs once it has been filled.
        Animation myanim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.myanim3);
        final Animation myanim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.myanim4);


        tagovr = (TextSwitcher) findViewById(R.id.textSwitcher);
        // setFactory calls makeView right away to build the switcher's two child views, which
        // setText later swaps between, so each TextSwitcher needs its factory before any setText
        // call.
        tagovr.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView myText = new TextView(OpenPresent.this);
                myText.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
                myText.setTextSize(20);
                myText.setTextColor(Color.BLACK);
                return myText;
            }
        });



        // The text colour is fixed when makeView runs inside setFactory, so it follows strgrade's
        // value at that moment: "+8" gives yellow (255,255,33), "+5" to "+7" grey (180,185,191),
        // and any other grade keeps the TextView's default colour.
        taggrade.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView myText = new TextView(OpenPresent.this);
                myText.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
                myText.setTextSize(10);

                if(strgrade.equals("+5") || strgrade.equals("+6") || strgrade.equals("+7") )
                {
                    myText.setTextColor(Color.rgb(180,185,191));
                }
                if(strgrade.equals("+8") || strgrade.equals("+9") || strgrade.equals("+10") )
                {
                    myText.setTextColor(Color.rgb(255,255,33));
                }
                return myText;
            }
        });

        tagname = (TextSwitcher) findViewById(R.id.tagname);
        tagname.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView myText = new TextView(OpenPresent.this);
                myText.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
                myText.setTextSize(13);
                myText.setTextColor(Color.BLACK);
                return myText;
            }
        });

        tagprice.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView myText = new TextView(OpenPresent.this);
                myText.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
                myText.setTextSize(30);
                myText.setTextColor(Color.rgb(245,191,37));
                return myText;
            }
        });

        tagpos.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView myText = new TextView(OpenPresent.this);
                myText.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
                myText.setTextSize(10);
                myText.setTextColor(Color.BLACK);
                return myText;
            }
        });


        // Each press starts myanim2 and then attaches the reveal listener; it still gets the end
        // callback because a view animation only begins at the next draw.
        btnopen2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liltag.startAnimation(myanim2);
                myanim2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Swaps this listener for one that does nothing, so a later end of myanim2
                        // does not refill the card unless a new press attaches the reveal listener
                        // again.
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {


                            }
                        });


                        tagname.setText(strname);
                        tagovr.setText(strovr);
                        // Each image gets its own task bound to its ImageView; on the default
                        // serial executor they download one after another, face first, and each
                        // view updates when its task finishes.
                        DownLoadImageTask d= new DownLoadImageTask(tagface);
                        d.execute(strface);
                        DownLoadImageTask d3= new DownLoadImageTask(tagcountry);
                        d3.execute(strcountry);
                        DownLoadImageTask d1= new DownLoadImageTask(tagteam);
                        d1.execute(strteam);

                        tagprice.setText(strprice);
                        tagpos.setText(strpos);
                        liltag.setBackgroundResource(R.drawable.tag5);

                        // The grade picks the band colour: "+8" makes lil4 yellow and shows "+8"
                        // on a dark (27,37,43) tag, "+5" to "+7" use grey, and any other value
                        // leaves taggrade without text and lil4 unchanged.
                        if(strgrade.equals("+8") || strgrade.equals("+9") || strgrade.equals("+10") )
                        {
                            lil4.setBackgroundColor(Color.rgb(255,255,33));
                            taggrade.setText(strgrade);
                            taggrade.setBackgroundColor(Color.rgb(27,37,43));
                        }
                        if(strgrade.equals("+5") || strgrade.equals("+6") || strgrade.equals("+7") )
                        {
                            lil4.setBackgroundColor(Color.rgb(180,185,191));
                            taggrade.setText(strgrade);
                            taggrade.setBackgroundColor(Color.rgb(49,53,62));
                        }
                        // An exact string match picks the season badge: "badgedss y298" sets only
                        // the kfa drawable, and a string that matches none leaves tagseason's
                        // background unchanged.
                        if (strseason.equals("badgedss y300")) {
                            tagseason.setBackgroundResource(R.drawable.ss17);
                        }
                        if (strseason.equals("badgedss y201")) {
                            tagseason.setBackgroundResource(R.drawable.nhd);
                        }
                        if (strseason.equals("badgedss y206")) {
                            tagseason.setBackgroundResource(R.drawable.tb);
                        }
                        if (strseason.equals("badgedss y203")) {
                            tagseason.setBackgroundResource(R.drawable.ss18toty);
                        }
                        if (strseason.equals("badgedss y297")) {
                            tagseason.setBackgroundResource(R.drawable.mcc);
                        }
                        if (strseason.equals("badgedss y202")) {
                            tagseason.setBackgroundResource(R.drawable.tki);
                        }
                        if (strseason.equals("badgedss y298")) {
                            tagseason.setBackgroundResource(R.drawable.kfa);
                        }
                        if (strseason.equals("badgedss y207")) {
                            tagseason.setBackgroundResource(R.drawable.tt);
                        }
                        // Plays the second animation on the filled card; the image tasks may still
                        // be running, so pictures can appear after it starts.
                        liltag.startAnimation(myanim1);
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The finish comes first, then the override replaces the default exit animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.bigger, R.anim.myanimlower);
    }


    /**
     * Fetches one image URL on a worker thread and puts the decoded bitmap into the ImageView
     * given at construction; like any AsyncTask, each instance can be executed only once.
     */
    private class DownLoadImageTask extends AsyncTask<String,Void,Bitmap> {
        ImageView imageView;

        public DownLoadImageTask(ImageView imageView){
            this.imageView = imageView;
        }
        @Override
        protected Bitmap doInBackground(String...urls) {
            // Only the first URL is used; try-with-resources closes the stream whether decoding
            // succeeds or throws.
            String urlOfImage = urls[0];
            Bitmap logo = null;
            try(InputStream is = new URL(urlOfImage).openStream()){
                logo = BitmapFactory.decodeStream(is);
            }catch(Exception e){
                // Any network or decode failure is only printed, and logo stays null.
                e.printStackTrace();
            }
            return logo;
        }

        @Override
        protected void onPostExecute(Bitmap result){
            // Runs on the UI thread; a null result clears the ImageView instead of showing an
            // image.
            imageView.setImageBitmap(result);
        }
    }
}
