/*
 * Shows one player card and reveals its contents when the open button is pressed. onCreate binds
 * the views, fills the str fields with fixed values, and gives each TextSwitcher a factory that
 * styles the TextViews it builds. A click plays animation2 on the card container. When that
 * animation ends, the switchers get their texts, three images are fetched on background tasks,
 * backgrounds are picked from the grade and season strings, and animation1 plays. strgrade is read
 * both by the grade factory and by the click path, so it must hold its value before the factories
 * are set.
 */
package lanrotia.example.ducthang.contact;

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
    ImageView tagface, tagcountry, tagteam, imvtest;
    TextSwitcher tagpos, taggrade, tagovr, tagname, tagprice;
    ImageSwitcher tagseason;
    Button btnopen2, btnexit2;
    /**
     * Card values shown on reveal; strgrade and strseason also act as keys that pick colours and
     * the season background.
     */
    String strface, strovr, strcountry, strteam, strname, strseason, strprice, strgrade, strpos;
    int n = 500;
    LinearLayout liltag, lil4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this screen before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_openpresent);

        // Sets the enter transition for this activity; onBackPressed sets the matching exit pair.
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

        strpos = new String("CDM");
        strface = new String("https://s1.fifaaddict.com/fo4/players/rbrjbbon.png?20180913");
        strovr = new String("91");
        strcountry = new String("https://s1.fifaaddict.com/fo4/countries/167.png");
        strteam = new String("https://s1.fifaaddict.com/fo4/crests/small/l113979.png?20180913");
        strname = new String("Pham Quoc Bao");
        strseason = new String("badgedss y298");
        strprice = new String("100,029,026,182");
        // strgrade must be assigned before taggrade.setFactory below, because that factory reads
        // it while building its views.
        strgrade = new String("+8");

        // animation2 plays on click and animation1 plays after the card is filled; both are final
        // so the anonymous listeners can use them.
        final Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.myanim3);
        final Animation animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.myanim4);

        tagovr = (TextSwitcher) findViewById(R.id.textSwitcher);
        // Each factory builds the TextViews its switcher alternates between, so every text shown
        // later gets this size, gravity and colour.
        tagovr.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView myText = new TextView(OpenPresent.this);
                myText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                myText.setTextSize(20);
                myText.setTextColor(Color.BLACK);
                return myText;
            }
        });

        // Colour comes from strgrade when each view is built. "+5" to "+7" give grey
        // (180,185,191), "+8" to "+10" give yellow (255,255,33), and any other value keeps the
        // TextView default. With the "+8" set above, the views are yellow.
        taggrade.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView myText = new TextView(OpenPresent.this);
                myText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                myText.setTextSize(10);
                if (strgrade.equals("+5") || strgrade.equals("+6") || strgrade.equals("+7")) {
                    myText.setTextColor(Color.rgb(180, 185, 191));
                }
                if (strgrade.equals("+8") || strgrade.equals("+9") || strgrade.equals("+10")) {
                    myText.setTextColor(Color.rgb(255, 255, 33));
                }
                return myText;
            }
        });

        tagname = (TextSwitcher) findViewById(R.id.tagname);
        tagname.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView myText = new TextView(OpenPresent.this);
                myText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                myText.setTextSize(13);
                myText.setTextColor(Color.BLACK);
                return myText;
            }
        });

        tagprice.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView myText = new TextView(OpenPresent.this);
                myText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                myText.setTextSize(30);
                myText.setTextColor(Color.rgb(245, 191, 37));
                return myText;
            }
        });

        tagpos.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView myText = new TextView(OpenPresent.this);
                myText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                myText.setTextSize(10);
                myText.setTextColor(Color.BLACK);
                return myText;
            }
        });
        // Nothing is revealed until this click; the card stays as laid out until then.
        btnopen2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liltag.startAnimation(animation2);
                // The listener is attached just after animation2 starts, so its end callback fires
                // when this run finishes; each click attaches a fresh one.
                animation2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Swaps in a listener that does nothing, so a later end of animation2 does
                        // not refill the card unless another click reattaches the reveal listener.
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
                        tagovr.setText("91");
                        // Each image loads on its own AsyncTask; the three may finish in any
                        // order, and each fills only the ImageView it was given.
                        new DownLoadImageTask(tagface).execute(strface);
                        new DownLoadImageTask(tagcountry).execute(strcountry);
                        new DownLoadImageTask(tagteam).execute(strteam);
                        tagprice.setText(strprice);
                        tagpos.setText(strpos);

                        liltag.setBackgroundResource(R.drawable.tag5);
                        // The two grade ranges don't overlap, so at most one branch runs. "+8"
                        // gives a yellow strip with a dark badge, "+5" a grey strip with a slate
                        // badge, and a grade outside "+5" to "+10" leaves taggrade empty and lil4
                        // unchanged.
                        if (strgrade.equals("+8") || strgrade.equals("+9") || strgrade.equals("+10")) {
                            lil4.setBackgroundColor(Color.rgb(255, 255, 33));
                            taggrade.setText(strgrade);
                            taggrade.setBackgroundColor(Color.rgb(27, 37, 43));
                        }
                        if (strgrade.equals("+5") || strgrade.equals("+6") || strgrade.equals("+7")) {
                            lil4.setBackgroundColor(Color.rgb(180, 185, 191));
                            taggrade.setText(strgrade);
                            taggrade.setBackgroundColor(Color.rgb(49, 53, 62));
                        }

                        // Exact-match table from strseason to a background drawable; at most one
                        // line matches, and an unlisted value leaves tagseason's background as it
                        // was. With "badgedss y298" the kfa drawable is used.
                        if (strseason.equals("badgedss y300")){tagseason.setBackgroundResource(R.drawable.ss17);}
                        if (strseason.equals("badgedss y201")){tagseason.setBackgroundResource(R.drawable.nhd);}
                        if (strseason.equals("badgedss y206")){tagseason.setBackgroundResource(R.drawable.tb);}
                        if (strseason.equals("badgedss y203")){tagseason.setBackgroundResource(R.drawable.ss18toty);}
                        if (strseason.equals("badgedss y297")){tagseason.setBackgroundResource(R.drawable.mcc);}
                        if (strseason.equals("badgedss y202")){tagseason.setBackgroundResource(R.drawable.tki);}
                        if (strseason.equals("badgedss y298")){tagseason.setBackgroundResource(R.drawable.kfa);}
                        if (strseason.equals("badgedss y207")){tagseason.setBackgroundResource(R.drawable.tt);}
                        // Plays the second animation on the now-filled card.
                        liltag.startAnimation(animation1);
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed has started finishing the activity, so this pair
        // replaces the default exit transition.
        overridePendingTransition(R.anim.bigger, R.anim.myanimlower);
    }

    /**
     * Fetches one URL into a bitmap off the UI thread, then hands it to the ImageView passed at
     * construction; each instance can be executed only once.
     */
    private class DownLoadImageTask extends AsyncTask<String, Void, Bitmap> {

        ImageView imageView;

        public DownLoadImageTask(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(String...urls) {
            // Only the first argument is used; any further URLs are ignored.
            String urlOfImage = urls[0];
            Bitmap logo = null;
            // The stream is closed once read. Any failure, including a bad URL or an undecodable
            // body, leaves logo null.
            try (InputStream is = new URL(urlOfImage).openStream()) {
                /*
                        We use the decodeStream method of BitmapFactory class to decode
                        the input stream (is) which return an bitmap image.
                     */
                logo = BitmapFactory.decodeStream(is);
            } catch (Exception e) { // Catch the download exception
                e.printStackTrace();
            }
            return logo;
        }

        /**
         * Runs on the UI thread, so touching the ImageView is allowed here; a null result from a
         * failed download clears its image.
         */
        @Override
        protected void onPostExecute(Bitmap result) {
        /*
                Now the bitmap image is found and-
                Set to ImageView using setImageBitmap method of ImageView class.
              */
            imageView.setImageBitmap(result);
        }
    }
}
