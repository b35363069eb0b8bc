/*
 * Runs an upgrade screen that combines two stored player cards into one. It reads the two cards'
 * grades and keys from the launching intent, drops both cards from the list read through
 * PeopleDataSource, and loads the card's page twice. A Volley request fills face, name, season
 * badge, club, nation, position and rating on both cards and enables the upgrade button. A WebView
 * hands its HTML to MyJavaScriptInterface, which picks the price for the next grade. Clicking
 * upgrade rolls a success chance from the two grades, writes the reduced list back and starts
 * tagmove2's animation chain, which ends by showing the result card. The duocphepthoat counter
 * decides whether onBackPressed leaves, saves the result card, or does nothing.
 */
package lanrotia.example.ducthang.contact;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Random;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Every callback that touches these fields runs on the main thread: Volley's listeners, the
 * WebViewClient, the animation listeners, and the JavaScript bridge through runOnUiThread. So the
 * fields need no locking, but the order in which those callbacks arrive still decides what each
 * one sees.
 */
public class Upgrade extends AppCompatActivity {
    /**
     * The page link from the intent's "Link" extra. Volley fetches it, the WebView loads it, and
     * onBackPressed stores it with the result card.
     */
    String url;
    /**
     * The result grade the roll sets: one above taggrade on success, with +10 staying +10, and
     * "+0" on failure.
     */
    String gradefinal;
    /**
     * The result card's rating, computed from strovr and gradefinal when pause3 ends and then
     * saved by onBackPressed.
     */
    String ovrfinal;
    /**
     * The str fields get initial values in onCreate, and the page response overwrites them one by
     * one. A field whose element is not on the page keeps its initial value.
     */
    String strpos;
    String strovr;
    String strovr2;
    String strface;
    String strcountry;
    String strteam;
    String strname;
    String strseason;
    String strprice;
    String strgrade;
    String strgrade2;
    ArrayList<People> arr2 = new ArrayList<>();
    /**
     * The stored cards without the two being combined. The click writes exactly this list back to
     * storage.
     */
    ArrayList<People> arr = new ArrayList<>();
    /**
     * Views without a suffix belong to the first card and those ending in 2 to the second. After
     * sorting, tagovr and taggrade hold the higher values. Views ending in result belong to the
     * combined card.
     */
    TextView textSwitcherresult, tagposresult, tagnameresult, taggraderesult, tagpos, tagpos2, tagname, taggrade, tagovr, tagname2, taggrade2, tagovr2, tagprice,falseupgrage;
    ImageView tagseasonresult, tagcountryresult, tagteamresult, tagfaceresult, tagface, tagseason, tagcountry, tagteam, tagface2, tagseason2, tagcountry2, tagteam2,space2,lightafter,lightrot;
    int[] levels;
    /**
     * upgrade1 and upgrade2 are the two card containers that the animations move. lil4 and lil42
     * are the grade bars coloured for taggrade and taggrade2. lil4result is the result card's bar.
     */
    LinearLayout upgrade1, upgrade2,lil4,lil7,lil4result,upgraderesult,lil42;
    WebView webView;
    int n;
    /**
     * Holds 0 while the idle loop in tagmove1 keeps restarting itself. The click sets it to 1, and
     * the loop then hands over to the merge animations.
     */
    int ok;
    RelativeLayout re1;
    Button btnupgrade,btnrevieve,btnexit;
    /**
     * Loaded once in onCreate and reused. A listener set on one of these objects stays until
     * another call replaces it.
     */
    Animation animation1, animation2, animation22, animation11, animationnear1, animationnear2, animationnear3, animationnear4, animlightrot, morebright, animlightafter, pause1, pause2, pause3, priceappear, animfalse;
    ImageSwitcher imvbright,space;
    /**
     * Raised by a successful roll. Because the button is hidden after one click, pause3's end
     * handler reads it as a success flag.
     */
    int success;
    /**
     * Keys of the two input cards: name, grade and season joined with no separator, matched in
     * onCreate against each stored card.
     */
    String stt1 = new String();
    String stt2 = new String();
    /**
     * Starts at 2, so back just leaves. The click sets it to 0, so back does nothing while the
     * animation runs. The end of pause3 raises it to 1, so back saves the result card and then
     * leaves.
     */
    int duocphepthoat= 2; // 0 se k chay, 1 chay,2 chay
    /**
     * Price texts from the WebView's price list, one per row after the first, in page order. Every
     * showHTML call appends to it.
     */
    ArrayList<String> arrprice = new ArrayList<>();
    /**
     * The price for the grade a success gives. showHTML chooses it, the reveal shows it on
     * success, and onBackPressed stores it.
     */
    String pricesucess = new String();
    /**
     * Success threshold in percent, compared with a roll from 0 to 99. It starts at 100.
     */
    int range = 100;
    /**
     * Binds views, loads the animations, hides the result parts, reads the intent, trims the
     * in-memory list, starts the page request and the WebView load, wires the buttons and starts
     * the idle loop. The upgrade button stays disabled until the Volley response has filled in the
     * grades.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_upgrade);
        // Sets the entry transition; onBackPressed plays the matching exit pair bigger and
        // myanimlower.
        overridePendingTransition(R.anim.myanimtopper, R.anim.smaller);
        tagposresult = (TextView) findViewById(R.id.tagposresult);
        textSwitcherresult = (TextView) findViewById(R.id.textSwitcherresult);
        tagnameresult = (TextView) findViewById(R.id.tagnameresult);
        taggraderesult = (TextView) findViewById(R.id.taggraderesult);
        tagcountryresult = (ImageView) findViewById(R.id.tagcountryresult);
        tagteamresult = (ImageView) findViewById(R.id.tagteamresult);
        tagfaceresult = (ImageView) findViewById(R.id.tagfaceresult);
        tagseasonresult = (ImageView) findViewById(R.id.tagseasonresult);
        falseupgrage = (TextView) findViewById(R.id.falseupgrage);
        // Stays hidden unless the roll fails, in which case the reveal plays animfalse on it.
        falseupgrage.setVisibility(View.INVISIBLE);
        lil4result = (LinearLayout) findViewById(R.id.lil4result);
        upgrade1 = (LinearLayout) findViewById(R.id.upgrade1);
        upgrade2 = (LinearLayout) findViewById(R.id.upgrade2);
        upgraderesult = (LinearLayout) findViewById(R.id.upgraderesult);
        lil7 = (LinearLayout) findViewById(R.id.lil7);
        // lil4 is bound to the view with id lil42, and lil42 to the one with id lil43. The colour
        // code in the response handler paints lil4 for taggrade and lil42 for taggrade2.
        lil4 = (LinearLayout) findViewById(R.id.lil42);
        lil42 = (LinearLayout) findViewById(R.id.lil43);
        re1 = (RelativeLayout) findViewById(R.id.re1);
        lightafter = (ImageView) findViewById(R.id.lightafter);
        space2 = (ImageView) findViewById(R.id.space2);
        btnrevieve = (Button) findViewById(R.id.btnrevieve);
        space2.setVisibility(View.INVISIBLE);
        url = new String();
        success = 0;
        gradefinal = new String();
        ovrfinal = new String();
        // The result card, its grade bar and the return button stay hidden until pause3 ends in
        // tagmove2.
        upgraderesult.setVisibility(View.INVISIBLE);
        lil4result.setVisibility(View.INVISIBLE);
        btnrevieve.setVisibility(View.INVISIBLE);
        // Each animation is loaded from the application context. tagmove1 and tagmove2 attach the
        // listeners that chain them.
        priceappear = AnimationUtils.loadAnimation(getApplicationContext() , R.anim.priceappear);
        animation1 = AnimationUtils.loadAnimation(getApplicationContext() , R.anim.tag1_1);
        animation2 =  AnimationUtils.loadAnimation(getApplicationContext() , R.anim.tag1_2);
        animation11 = AnimationUtils.loadAnimation(getApplicationContext() , R.anim.tag2_1);
        animation22 =  AnimationUtils.loadAnimation(getApplicationContext() , R.anim.tag2_2);
        animationnear1 =  AnimationUtils.loadAnimation(getApplicationContext() , R.anim.neaner1);
        animationnear2 =  AnimationUtils.loadAnimation(getApplicationContext() , R.anim.neaner2);
        animationnear3 =  AnimationUtils.loadAnimation(getApplicationContext() , R.anim.neaner3);
        animationnear4 =  AnimationUtils.loadAnimation(getApplicationContext() , R.anim.neaner4);
        animlightrot = AnimationUtils.loadAnimation(getApplicationContext() , R.anim.animlightrot);
        morebright = AnimationUtils.loadAnimation(getApplicationContext() , R.anim.morebright);
        animlightafter = AnimationUtils.loadAnimation(getApplicationContext() , R.anim.animlightafter);
        pause1 = AnimationUtils.loadAnimation(getApplicationContext() , R.anim.pause1);
        pause2 = AnimationUtils.loadAnimation(getApplicationContext() , R.anim.pause2);
        animfalse = AnimationUtils.loadAnimation(getApplicationContext() , R.anim.animfalse);
        pause3 = AnimationUtils.loadAnimation(getApplicationContext() , R.anim.pause3);
        space = (ImageSwitcher) findViewById(R.id.space);
        imvbright = (ImageSwitcher) findViewById(R.id.bright);
        imvbright.setVisibility(View.INVISIBLE);
        tagface = (ImageView) findViewById(R.id.tagface2);
        tagseason = (ImageView) findViewById(R.id.tagseason2);
        tagcountry = (ImageView) findViewById(R.id.tagcountry2);
        tagteam = (ImageView) findViewById(R.id.tagteam2);
        taggrade = (TextView) findViewById(R.id.taggrade2);
        tagpos = (TextView) findViewById(R.id.tagpos2);
        tagovr = (TextView) findViewById(R.id.textSwitcher2);
        tagname = (TextView) findViewById(R.id.tagname2);
        tagprice = (TextView) findViewById(R.id.tagprice);
        tagface2 = (ImageView) findViewById(R.id.tagface3);
        tagseason2 = (ImageView) findViewById(R.id.tagseason3);
        tagcountry2 = (ImageView) findViewById(R.id.tagcountry3);
        tagteam2 = (ImageView) findViewById(R.id.tagteam3);
        taggrade2 = (TextView) findViewById(R.id.taggrade3);
        tagpos2 = (TextView) findViewById(R.id.tagpos3);
        tagovr2 = (TextView) findViewById(R.id.textSwitcher3);
        tagname2 = (TextView) findViewById(R.id.tagname3);

        // The price and the glow after the result appear only at the reveal. The glow shows only
        // on success.
        tagprice.setVisibility(View.INVISIBLE);
        lightafter.setVisibility(View.INVISIBLE);
        // Initial values for the card fields. Each one survives only if the page yields nothing
        // for it. strgrade and strgrade2 are replaced by the intent extras just below.
        strpos = new String("CDM");
        strface = new String("https://s1.fifaaddict.com/fo4/players/rbrjbbon.png?20180913");
        strovr = new String("95");
        strovr2= new String("95");
        strcountry = new String("https://s1.fifaaddict.com/fo4/countries/167.png");
        strteam = new String("https://s1.fifaaddict.com/fo4/crests/small/l113979.png?20180913");
        strname = new String("Tran Minh Khoa");
        strseason = new String("badgedss y300");
        strprice = new String("100,029,026,182");
        strgrade = new String("+9");
        strgrade2 = new String("+1");
        // Lay thong tin tu intent
        Intent intent = getIntent();
        // "grade1" and "grade2" carry the two cards' grades as "+n" texts, and "stt1" and "stt2"
        // carry their keys. A missing grade extra leaves strgrade or strgrade2 null, and the
        // equals calls below would then throw.
        url = intent.getStringExtra("Link");
        strgrade = intent.getStringExtra("grade1");
        strgrade2 = intent.getStringExtra("grade2");
        stt1 = intent.getStringExtra("stt1");
        stt2 = intent.getStringExtra("stt2");
        // Gives the first card's grade bar and text a grey look for +5 to +7 before the page
        // arrives. The response handler recolours both after it sorts the grades.
        if(strgrade.equals("+5") || strgrade.equals("+6") || strgrade.equals("+7")){
            lil4.setBackgroundColor(Color.rgb(180,185,191));
            taggrade.setTextColor(Color.rgb(180,185,191));
            taggrade.setBackgroundColor(Color.rgb(49,53,62));

        }
        //Doc du lieu len arr
        PeopleDataSource pds = new PeopleDataSource(this);
        arr = pds.read();
        // Removes the first card whose key matches stt1, and break stops the loop there. If stt1
        // and stt2 are the same key, this loop and the next each remove one copy. Example: name X,
        // grade +3 and season badgedss y300 give the key X+3badgedss y300. This changes only the
        // in-memory list; storage changes on the click.
        for(int i = 0 ; i < arr.size() ; i++){
            String m = new String(arr.get(i).name+arr.get(i).grade+arr.get(i).season);
            if(m.equals(stt1)){
                arr.remove(i);
                break;
            }
        }

        // Searches the list that already lacks the first card, so each key removes at most one
        // entry.
        for(int i = 0 ; i < arr.size() ; i++){
            String m = new String(arr.get(i).name+arr.get(i).grade+arr.get(i).season);
            if(m.equals(stt2)){
                arr.remove(i);
                break;
            }
        }

        // The return button shown at the reveal goes through onBackPressed, which saves the result
        // card at that point.
        btnrevieve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Volley delivers onResponse on the main thread after onCreate has returned. By then
        // btnupgrade, which is bound further down, is set when the handler enables it.
        RequestQueue requestQueue = Volley.newRequestQueue(Upgrade.this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Document document = Jsoup.parse(response);
                if (document!=null) {
                    // lay hinh mat
                    Elements elements1 = document.select("div.foflex-right");
                    Element elementhinh;
                    for (Element element: elements1){
                        elementhinh = element.getElementsByTag("img").first();
                        if(elementhinh!=null){
                            strface = elementhinh.attr("src");
                        }
                    }
                    // Picasso loads the same face image into both card views.
                    Picasso.with(Upgrade.this)
                            .load(strface).into(tagface);
                    Picasso.with(Upgrade.this)
                            .load(strface).into(tagface2);
                    // Lay ten
                    Elements elements2 = document.select("div.foflex-left");
                    Element elementten;
                    for(Element element: elements2){
                        elementten = element.getElementsByTag("a").first();
                        if(elementten!=null){
                            strname = elementten.text();
                        }
                    }
                    tagname.setText(strname);
                    tagname2.setText(strname);
                    // The season comes from the class attribute of the first img in the last
                    // matching div.foflex-left, for example badgedss y300.
                    Elements elements3 = document.select("div.foflex-left");
                    Element elementseason;
                    for(Element element: elements3){
                        elementseason = element.getElementsByTag("img").first();
                        if(elementseason!=null){
                            strseason = elementseason.className();
                        }
                    }
                    //lay ten mua giai
                    if(strseason.equals("badgedss y300")){
                        tagseason.setImageResource(R.drawable.ss17);
                    }
                    if(strseason.equals("badgedss y201")){
                        tagseason.setImageResource(R.drawable.nhd);
                    }
                    if(strseason.equals("badgedss y206")){
                        tagseason.setImageResource(R.drawable.tb);
                    }
                    if(strseason.equals("badgedss y203")){
                        tagseason.setImageResource(R.drawable.ss18toty);
                    }
                    if(strseason.equals("badgedss y297")){
                        tagseason.setImageResource(R.drawable.mcc);
                    }
                    if(strseason.equals("badgedss y202")){
                        tagseason.setImageResource(R.drawable.tki);
                    }
                    if(strseason.equals("badgedss y298")){
                        tagseason.setImageResource(R.drawable.kfa);
                    }
                    if(strseason.equals("badgedss y207")){
                        tagseason.setImageResource(R.drawable.tt);
                    }
                    if(strseason.equals("badgedss y300")){
                        tagseason2.setImageResource(R.drawable.ss17);
                    }
                    if(strseason.equals("badgedss y201")){
                        tagseason2.setImageResource(R.drawable.nhd);
                    }
                    if(strseason.equals("badgedss y206")){
                        tagseason2.setImageResource(R.drawable.tb);
                    }
                    if(strseason.equals("badgedss y203")){
                        tagseason2.setImageResource(R.drawable.ss18toty);
                    }
                    if(strseason.equals("badgedss y297")){
                        tagseason2.setImageResource(R.drawable.mcc);
                    }
                    if(strseason.equals("badgedss y202")){
                        tagseason2.setImageResource(R.drawable.tki);
                    }
                    if(strseason.equals("badgedss y298")){
                        tagseason2.setImageResource(R.drawable.kfa);
                    }
                    if(strseason.equals("badgedss y207")){
                        tagseason2.setImageResource(R.drawable.tt);
                    }
                    // Lay logo doi bong
                    Elements elements4 = document.select("span.info.team.club");
                    Element elementidteam;
                    for(Element element: elements4){
                        elementidteam = element.getElementsByTag("img").first();
                        if(elementidteam!=null){
                            strteam = elementidteam.attr("src");
                        }
                    }
                    Picasso.with(Upgrade.this)
                            .load(strteam).into(tagteam);
                    Picasso.with(Upgrade.this)
                            .load(strteam).into(tagteam2);
                    // Lay co
                    Elements elements7 = document.select("span.info.team.nation-name");
                    Element elementidcountry;
                    for(Element element: elements7){
                        elementidcountry = element.getElementsByTag("img").first();
                        if(elementidcountry!=null){
                            strcountry = elementidcountry.attr("src");
                        }
                    }
                    Picasso.with(Upgrade.this)
                            .load(strcountry).into(tagcountry);
                    Picasso.with(Upgrade.this)
                            .load(strcountry).into(tagcountry2);
                    // Lay position
                    Elements elements11 = document.select("div.poswrap");
                    Element elementposition;
                    for(Element element: elements11){
                        elementposition = element.getElementsByTag("b").first();
                        if(elementposition!=null){
                            strpos = elementposition.text();
                        }
                    }
                    tagpos.setText(strpos);
                    tagpos2.setText(strpos);
                    // Collects the text of every span.name b on the page in order. Only the first
                    // entry is used.
                    ArrayList<String> names = new ArrayList<>();
                    int count = -1 ;
                    Elements elements13 = document.select("span.name");
                    Element elementname;
                    for(Element element: elements13){
                        count++;
                        elementname = element.getElementsByTag("b").first();
                        if(elementname!=null){
                            names.add(elementname.text());
                        }
                    }
                    // The ovr value is the text of the first span.name > b on the page. If the
                    // page has none, the default stays. A non-numeric value makes parseInt throw
                    // in the steps below.
                    if (!names.isEmpty()) strovr = names.get(0);
                    // Adds a fixed bonus per grade to the page rating: +1 adds 0, +2 adds 1, +3
                    // adds 2, +4 adds 4, +5 adds 6, +6 adds 8, +7 adds 11, +8 adds 15, +9 adds 19
                    // and +10 adds 24. Example: a base of 95 at +9 shows 114. A grade outside +1
                    // to +10 leaves tagovr with its layout text.
                    if(strgrade.equals("+1")){
                        tagovr.setText(strovr);
                    }
                    if(strgrade.equals("+2")){
                        tagovr.setText(String.valueOf(Integer.parseInt(strovr)+1));
                    }
                    if(strgrade.equals("+3")){
                        tagovr.setText(String.valueOf(Integer.parseInt(strovr)+2));
                    }
                    if(strgrade.equals("+4")){
                        tagovr.setText(String.valueOf(Integer.parseInt(strovr)+4));
                    }
                    if(strgrade.equals("+5")){
                        tagovr.setText(String.valueOf(Integer.parseInt(strovr)+6));
                    }
                    if(strgrade.equals("+6")){
                        tagovr.setText(String.valueOf(Integer.parseInt(strovr)+8));
                    }
                    if(strgrade.equals("+7")){
                        tagovr.setText(String.valueOf(Integer.parseInt(strovr)+11));
                    }
                    if(strgrade.equals("+8")){
                        tagovr.setText(String.valueOf(Integer.parseInt(strovr)+15));
                    }
                    if(strgrade.equals("+9")){
                        tagovr.setText(String.valueOf(Integer.parseInt(strovr)+19));
                    }
                    if(strgrade.equals("+10")){
                        tagovr.setText(String.valueOf(Integer.parseInt(strovr)+24));
                    }
                    // Applies the same bonus table to the second card's grade, still starting from
                    // the one page rating strovr.
                    if(strgrade2.equals("+1")){
                        tagovr2.setText(strovr);
                    }
                    if(strgrade2.equals("+2")){
                        tagovr2.setText(String.valueOf(Integer.parseInt(strovr)+1));
                    }
                    if(strgrade2.equals("+3")){
                        tagovr2.setText(String.valueOf(Integer.parseInt(strovr)+2));
                    }
                    if(strgrade2.equals("+4")){
                        tagovr2.setText(String.valueOf(Integer.parseInt(strovr)+4));
                    }
                    if(strgrade2.equals("+5")){
                        tagovr2.setText(String.valueOf(Integer.parseInt(strovr)+6));
                    }
                    if(strgrade2.equals("+6")){
                        tagovr2.setText(String.valueOf(Integer.parseInt(strovr)+8));
                    }
                    if(strgrade2.equals("+7")){
                        tagovr2.setText(String.valueOf(Integer.parseInt(strovr)+11));
                    }
                    if(strgrade2.equals("+8")){
                        tagovr2.setText(String.valueOf(Integer.parseInt(strovr)+15));
                    }
                    if(strgrade2.equals("+9")){
                        tagovr2.setText(String.valueOf(Integer.parseInt(strovr)+19));
                    }
                    if(strgrade2.equals("+10")){
                        tagovr2.setText(String.valueOf(Integer.parseInt(strovr)+24));
                    }
                    // SO SANH OVR
                    ArrayList<String> ovrtemp = new ArrayList<>();
                    if(Integer.parseInt(tagovr.getText().toString())>Integer.parseInt(tagovr2.getText().toString())){
                        ovrtemp.add(tagovr.getText().toString());
                        ovrtemp.add(tagovr2.getText().toString());
                    }
                    else {
                        ovrtemp.add(tagovr2.getText().toString());
                        ovrtemp.add(tagovr.getText().toString());
                    }
                    tagovr.setText(ovrtemp.get(0));
                    tagovr2.setText(ovrtemp.get(1));
                    //SO SANH NANG CAP
                    ArrayList<String> gradetemp = new ArrayList<>();
                    // "+10" is longer than "+9", so the lengths are compared first. taggrade then
                    // holds the higher grade, and the success table above reads it that way.
                    if(strgrade.length()>strgrade2.length() || (strgrade.length()==strgrade2.length() && strgrade.compareTo(strgrade2)>0)){
                        gradetemp.add(strgrade);
                        gradetemp.add(strgrade2);
                    }
                    else {
                        gradetemp.add(strgrade2);
                        gradetemp.add(strgrade);
                    }
                    // From here on, taggrade shows the higher grade and taggrade2 the lower. The
                    // success table, the price choice and the result grade all read these two
                    // texts rather than strgrade.
                    taggrade.setText(gradetemp.get(0));
                    taggrade2.setText(gradetemp.get(1));
                    // Colour code shared with the reveal: +1 is grey, +2 to +4 white, +5 to +7
                    // green and +8 to +10 yellow, with text and bar in the same colour. Any other
                    // text keeps its current colours.
                    if(taggrade.getText().toString().equals("+1")){
                        taggrade.setTextColor(Color.rgb(180,185,191));
                        lil4.setBackgroundColor(Color.rgb(180,185,191));
                    }
                    if(taggrade.getText().toString().equals("+2")||taggrade.getText().toString().equals("+3")||taggrade.getText().toString().equals("+4")){
                        taggrade.setTextColor(Color.rgb(255,255,255));
                        lil4.setBackgroundColor(Color.rgb(255,255,255));
                    }
                    if(taggrade.getText().toString().equals("+8")||taggrade.getText().toString().equals("+9")||taggrade.getText().toString().equals("+10")){
                        taggrade.setTextColor(Color.rgb(255,255,33));
                        lil4.setBackgroundColor(Color.rgb(255,255,33));
                    }
                    if(taggrade.getText().toString().equals("+5")||taggrade.getText().toString().equals("+6")||taggrade.getText().toString().equals("+7")){
                        taggrade.setTextColor(Color.rgb(0,254,0));
                        lil4.setBackgroundColor(Color.rgb(0,254,0));
                    }
                    // The same colour code for the lower card, painted on lil42.
                    if(taggrade2.getText().toString().equals("+1")){
                        taggrade2.setTextColor(Color.rgb(180,185,191));
                        lil42.setBackgroundColor(Color.rgb(180,185,191));
                    }
                    if(taggrade2.getText().toString().equals("+2")||taggrade2.getText().toString().equals("+3")||taggrade2.getText().toString().equals("+4")){
                        taggrade2.setTextColor(Color.rgb(255,255,255));
                        lil42.setBackgroundColor(Color.rgb(255,255,255));
                    }
                    if(taggrade2.getText().toString().equals("+8")||taggrade2.getText().toString().equals("+9")||taggrade2.getText().toString().equals("+10")){
                        taggrade2.setTextColor(Color.rgb(255,255,33));
                        lil42.setBackgroundColor(Color.rgb(255,255,33));
                    }
                    if(taggrade2.getText().toString().equals("+5")||taggrade2.getText().toString().equals("+6")||taggrade2.getText().toString().equals("+7")){
                        taggrade2.setTextColor(Color.rgb(0,254,0));
                        lil42.setBackgroundColor(Color.rgb(0,254,0));
                    }
                    // the roll reads the grades shown above
                    btnupgrade.setEnabled(true);

                }

            }
        }, new Response.ErrorListener() {
            // A failed request leaves the default texts and images in place, and the upgrade
            // button stays disabled.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // Starts the request. The response handler runs only once the page arrives, so the idle
        // animations and the disabled button come first.
        requestQueue.add(stringRequest);
        // Loads the same page a second time in a WebView, so that its rendered HTML can supply the
        // price list.
        webView = (WebView) findViewById(R.id.wv_content5);
        webView.loadUrl(url);
        // JavaScript must be on for the javascript: URL in onPageFinished to run. The interface is
        // exposed to page scripts as window.HtmlViewer.
        webView.getSettings().setJavaScriptEnabled(true);
        MyJavaScriptInterface jInterface = new MyJavaScriptInterface();
        webView.addJavascriptInterface(jInterface,"HtmlViewer");
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                webView.loadUrl("javascript:setTimeout(function(){" +
                        "window.HtmlViewer.showHTML" +
                        "('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');}," +
                        "2000)");
            }
        });
        btnupgrade = (Button)findViewById(R.id.buttonupgrade);
        // enabled once the page request has shown the two grades
        btnupgrade.setEnabled(false);
        btnexit = (Button)findViewById(R.id.buttonexit);
        // ok starts at 0, so tagmove1's chain keeps restarting until the click sets it to 1.
        n =0;
        ok = 0;
        // Refers to the same list object that onCreate trimmed, so the click writes back exactly
        // the cards that remain.
        final ArrayList<People> arr = this.arr;
        btnupgrade.setOnClickListener(new View.OnClickListener() {

            // Runs at most once per screen, because it hides the button after rolling. It chooses
            // range from the two shown grades, rolls, sets gradefinal, rewrites storage and starts
            // the merge animations.
            @Override
            public void onClick(View v) {
                // ti le thanh cong theo cap cua 2 the
                if(taggrade.getText().toString().equals("+1"))
                {
                    // When the higher card is +1, the threshold is 84 whatever the lower card
                    // shows, unless the +0 test at the end overrides it.
                    range = 84;
                }
                // The +2 and +3 pairs use their own values: +2 with +1 gives 70 and with +2 gives
                // 77; +3 with +1, +2 and +3 gives 60, 70 and 75.
                if(taggrade.getText().toString().equals("+2") && taggrade2.getText().toString().equals("+1"))
                {
                    range = 70;
                }
                if(taggrade.getText().toString().equals("+2") && taggrade2.getText().toString().equals("+2"))
                {
                    range = 77;
                }
                if(taggrade.getText().toString().equals("+3") && taggrade2.getText().toString().equals("+1"))
                {
                    range = 60;
                }

                if(taggrade.getText().toString().equals("+3") && taggrade2.getText().toString().equals("+2"))
                {
                    range = 70;
                }

                if(taggrade.getText().toString().equals("+3") && taggrade2.getText().toString().equals("+3"))
                {
                    range = 75;
                }
                // From +4 upward, two equal grades give 65, and each step the lower card sits
                // below the higher one removes 5. Example: +4 with +1 gives 50, and +9 with +1
                // gives 25.
                if(taggrade.getText().toString().equals("+4") && taggrade2.getText().toString().equals("+1"))
                {
                    range = 50;
                }

                if(taggrade.getText().toString().equals("+4") && taggrade2.getText().toString().equals("+2"))
                {
                    range = 55;
                }
                if(taggrade.getText().toString().equals("+4") && taggrade2.getText().toString().equals("+3"))
                {
                    range = 60;
                }

                if(taggrade.getText().toString().equals("+4") && taggrade2.getText().toString().equals("+4"))
                {
                    range = 65;
                }
                if(taggrade.getText().toString().equals("+5") && taggrade2.getText().toString().equals("+1"))
                {
                    range = 45;
                }

                if(taggrade.getText().toString().equals("+5") && taggrade2.getText().toString().equals("+2"))
                {
                    range = 50;
                }

                if(taggrade.getText().toString().equals("+5") && taggrade2.getText().toString().equals("+3"))
                {
                    range = 55;
                }
                if(taggrade.getText().toString().equals("+5") && taggrade2.getText().toString().equals("+4"))
                {
                    range = 60;
                }
                if(taggrade.getText().toString().equals("+5") && taggrade2.getText().toString().equals("+5"))
                {
                    range = 65;
                }
                //6
                if(taggrade.getText().toString().equals("+6") && taggrade2.getText().toString().equals("+1"))
                {
                    range = 40;
                }

                if(taggrade.getText().toString().equals("+6") && taggrade2.getText().toString().equals("+2"))
                {
                    range = 45;
                }

                if(taggrade.getText().toString().equals("+6") && taggrade2.getText().toString().equals("+3"))
                {
                    range = 50;
                }
                if(taggrade.getText().toString().equals("+6") && taggrade2.getText().toString().equals("+4"))
                {
                    range = 55;
                }
                if(taggrade.getText().toString().equals("+6") && taggrade2.getText().toString().equals("+5"))
                {
                    range = 60;
                }
                if(taggrade.getText().toString().equals("+6") && taggrade2.getText().toString().equals("+6"))
                {
                    range = 65;
                }
                //7
                if(taggrade.getText().toString().equals("+7") && taggrade2.getText().toString().equals("+1"))
                {
                    range = 35;
                }
                if(taggrade.getText().toString().equals("+7") && taggrade2.getText().toString().equals("+2"))
                {
                    range = 40;
                }
                if(taggrade.getText().toString().equals("+7") && taggrade2.getText().toString().equals("+3"))
                {
                    range = 45;
                }
                if(taggrade.getText().toString().equals("+7") && taggrade2.getText().toString().equals("+4"))
                {
                    range = 50;
                }
                if(taggrade.getText().toString().equals("+7") && taggrade2.getText().toString().equals("+5"))
                {
                    range = 55;
                }
                if(taggrade.getText().toString().equals("+7") && taggrade2.getText().toString().equals("+6"))
                {
                    range = 60;
                }
                if(taggrade.getText().toString().equals("+7") && taggrade2.getText().toString().equals("+7"))
                {
                    range = 65;
                }
                //+8
                if(taggrade.getText().toString().equals("+8") && taggrade2.getText().toString().equals("+1"))
                {
                    range = 30;
                }
                if(taggrade.getText().toString().equals("+8") && taggrade2.getText().toString().equals("+2"))
                {
                    range = 35;
                }
                if(taggrade.getText().toString().equals("+8") && taggrade2.getText().toString().equals("+3"))
                {
                    range = 40;
                }
                if(taggrade.getText().toString().equals("+8") && taggrade2.getText().toString().equals("+4"))
                {
                    range = 45;
                }
                if(taggrade.getText().toString().equals("+8") && taggrade2.getText().toString().equals("+5"))
                {
                    range = 50;
                }
                if(taggrade.getText().toString().equals("+8") && taggrade2.getText().toString().equals("+6"))
                {
                    range = 55;
                }
                if(taggrade.getText().toString().equals("+8") && taggrade2.getText().toString().equals("+7"))
                {
                    range = 60;
                }
                if(taggrade.getText().toString().equals("+8") && taggrade2.getText().toString().equals("+8"))
                {
                    range = 65;
                }
                //+9
                if(taggrade.getText().toString().equals("+9") && taggrade2.getText().toString().equals("+1"))
                {
                    range = 25;
                }
                if(taggrade.getText().toString().equals("+9") && taggrade2.getText().toString().equals("+2"))
                {
                    range = 30;
                }
                if(taggrade.getText().toString().equals("+9") && taggrade2.getText().toString().equals("+3"))
                {
                    range = 35;
                }
                if(taggrade.getText().toString().equals("+9") && taggrade2.getText().toString().equals("+4"))
                {
                    range = 40;
                }
                if(taggrade.getText().toString().equals("+9") && taggrade2.getText().toString().equals("+5"))
                {
                    range = 45;
                }
                if(taggrade.getText().toString().equals("+9") && taggrade2.getText().toString().equals("+6"))
                {
                    range = 50;
                }
                if(taggrade.getText().toString().equals("+9") && taggrade2.getText().toString().equals("+7"))
                {
                    range = 55;
                }
                if(taggrade.getText().toString().equals("+9") && taggrade2.getText().toString().equals("+8"))
                {
                    range = 60;
                }
                if(taggrade.getText().toString().equals("+9") && taggrade2.getText().toString().equals("+9"))
                {
                    range = 65;
                }
                //+10
                if(taggrade.getText().toString().equals("+10"))
                {
                    range = 100;
                }
                //+0
                if(taggrade2.getText().toString().equals("+0"))
                {
                    range = 100;
                }
                // nextInt(100) returns 0 to 99, and i<range holds for exactly range of those 100
                // values. Example: with range 65, a roll of 64 succeeds and 65 fails; range 100
                // always succeeds.
                int i = new Random().nextInt(100);
                if(i<range)
                {
                    success++;
                    // On success the result is one grade above the higher card, for example +7
                    // becomes +8. +10 stays +10.
                    if(taggrade.getText().equals("+1")){
                        gradefinal = "+2";
                    }
                    if(taggrade.getText().equals("+2")){
                        gradefinal = "+3";
                    }
                    if(taggrade.getText().equals("+3")){
                        gradefinal = "+4";
                    }
                    if(taggrade.getText().equals("+4")){
                        gradefinal = "+5";
                    }
                    if(taggrade.getText().equals("+5")){
                        gradefinal = "+6";
                    }
                    if(taggrade.getText().equals("+6")){
                        gradefinal = "+7";
                    }
                    if(taggrade.getText().equals("+7")){
                        gradefinal = "+8";
                    }
                    if(taggrade.getText().equals("+8")){
                        gradefinal = "+9";
                    }
                    if(taggrade.getText().equals("+9")){
                        gradefinal = "+10";
                    }
                    if(taggrade.getText().equals("+10")){
                        gradefinal = "+10";
                    }
                }
                if(i>=range)
                {
                    // On failure every grade from +1 to +10 drops to +0. The reveal then shows the
                    // failure text, and onBackPressed does not save the card.
                    if(taggrade.getText().equals("+1")){
                        gradefinal = "+0";
                    }
                    if(taggrade.getText().equals("+2")){
                        gradefinal = "+0";
                    }
                    if(taggrade.getText().equals("+3")){
                        gradefinal = "+0";
                    }
                    if(taggrade.getText().equals("+4")){
                        gradefinal = "+0";
                    }
                    if(taggrade.getText().equals("+5")){
                        gradefinal = "+0";
                    }
                    if(taggrade.getText().equals("+6")){
                        gradefinal = "+0";
                    }
                    if(taggrade.getText().equals("+7")){
                        gradefinal = "+0";
                    }
                    if(taggrade.getText().equals("+8")){
                        gradefinal = "+0";
                    }
                    if(taggrade.getText().equals("+9")){
                        gradefinal = "+0";
                    }
                    if(taggrade.getText().equals("+10")){
                        gradefinal = "+0";
                    }
                }

                // 0 makes back do nothing until pause3 ends and raises the counter to 1. ok set to
                // 1 stops tagmove1 from restarting the idle loop.
                duocphepthoat = 0;
                ok = 1;
                // Hiding both buttons prevents a second roll or an exit while the merge plays.
                btnupgrade.setVisibility(View.INVISIBLE);
                btnexit.setVisibility(View.INVISIBLE);
                // Stops the idle motion so that the merge animations can take over the two cards.
                animation1.cancel();
                animation2.cancel();
                animation11.cancel();
                animation22.cancel();
                //huy 2 tag cu
                upgrade1.setAnimation(animationnear1);
                // setAnimation only attaches these animations; they start when the cards are next
                // drawn, after tagmove2 has set their listeners during this same click.
                upgrade2.setAnimation(animationnear2);

                PeopleDataSource pds = new PeopleDataSource(Upgrade.this);
                // Clears storage and inserts every remaining card. From this point the two
                // consumed cards are gone from storage whatever the roll gave. The result card is
                // added only in onBackPressed.
                pds.deleteAll();
                //lap lai for de upgrade
                for (People f : arr) {
                    pds.insert(f);
                }
                // Registers the listeners that chain the merge animations through to the reveal.
                tagmove2();
            }
        });

        tagmove1();

    }

    /**
     * Receives the WebView page's HTML through the HtmlViewer bridge, and fills arrprice and
     * pricesucess from its price list.
     */
    public class MyJavaScriptInterface
    {
        /**
         * The annotation makes the method callable from the page's JavaScript. Without it the
         * method is not visible through window.HtmlViewer.
         */
        @JavascriptInterface
        public void showHTML(final String html)
        {
            // called on the WebView's bridge thread: taggrade and the prices are used on the main thread
            runOnUiThread(new Runnable() {
            @Override
            public void run() {
            Document document = Jsoup.parse(html);
            // A page without div.foplayerprice leaves arrprice and pricesucess unchanged. If this
            // runs before the Volley response has set taggrade, no grade test below matches and
            // pricesucess keeps its value.
            if (document.select("div.foplayerprice").first() == null) return;
            Elements  elementsLi2 = document.select("div.foplayerprice").first().select("li");
            // Skips row 0 and takes the inner HTML of each later row's third child element. For
            // grade +n the list needs at least n+1 rows after the first, or the get below throws.
            for(int i =1 ; i<elementsLi2.size() ; i++){
                String strprice = elementsLi2.get(i).child(2).html();
                arrprice.add(strprice);
            }
            // Grade +n takes arrprice.get(n), which is the (n+1)th price row after the skipped
            // one, the price of +(n+1), the grade a success gives. For example, +9 reads index 9.
            // +10 stays +10 and reads index 9. The price shown is chosen from taggrade, the higher
            // grade before upgrading.
            if(taggrade.getText().toString().equals("+1")){
                pricesucess = arrprice.get(1);
            }
            if(taggrade.getText().toString().equals("+2")){
                pricesucess = arrprice.get(2);
            }
            if(taggrade.getText().toString().equals("+3")){
                pricesucess = arrprice.get(3);
            }
            if(taggrade.getText().toString().equals("+4")){
                pricesucess = arrprice.get(4);
            }
            if(taggrade.getText().toString().equals("+5")){
                pricesucess = arrprice.get(5);
            }
            if(taggrade.getText().toString().equals("+6")){
                pricesucess = arrprice.get(6);
            }
            if(taggrade.getText().toString().equals("+7")){
                pricesucess = arrprice.get(7);
            }
            if(taggrade.getText().toString().equals("+8")){
                pricesucess = arrprice.get(8);
            }
            if(taggrade.getText().toString().equals("+9")){
                pricesucess = arrprice.get(9);
            }
            if(taggrade.getText().toString().equals("+10")){
                pricesucess = arrprice.get(9);
            }
            }
            });
        }
    }


    /**
     * Acts on duocphepthoat. With 2 (no roll yet) it just leaves. With 1 (result shown) it saves
     * and then leaves. With 0 (roll done, reveal pending) neither branch runs, so back is ignored.
     */
    @Override
    public void onBackPressed() {
        if(duocphepthoat>0 && duocphepthoat!=2){
            PeopleDataSource pds = new PeopleDataSource(this);
            // Builds the result card from the name, price, rating, grade, season and link. The
            // name, grade and season are the fields onCreate joins into a card key.
            People p = new People(tagname2.getText().toString() ,
                    pricesucess,
                    ovrfinal,
                    gradefinal,
                    strseason,
                    url);
            // A +0 result is not stored. The two input cards were already removed from storage by
            // the click.
            if(!taggraderesult.getText().toString().equals("+0")){
                pds.insert(p);
            }
            // Exit transition, the reverse pair of the one set in onCreate.
            super.onBackPressed();
            overridePendingTransition(R.anim.bigger, R.anim.myanimlower);
        }
        if(duocphepthoat==2){
            // Leaving before any roll changes nothing in storage, because onCreate trimmed only
            // the in-memory list.
            super.onBackPressed();
            overridePendingTransition(R.anim.bigger, R.anim.myanimlower);
        }
    }

    /**
     * Plays the idle loop: upgrade1 alternates animation1 and animation2, and upgrade2 alternates
     * animation11 and animation22. Each end handler replaces its own listener with an empty one,
     * so every registration fires once. The loop survives because animation22's end handler calls
     * tagmove1 again to register the listeners anew.
     */
    public void tagmove1() {

        upgrade1.setAnimation(animation1);
        animation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Swapping in an empty listener keeps this step from firing again until tagmove1
                // registers it afresh.
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                // Plays the second half of upgrade1's idle move.
                upgrade1.startAnimation(animation2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The second card runs the same two-step pattern with its own pair of animations.
        upgrade2.setAnimation(animation11);
        animation11.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                upgrade2.startAnimation(animation22);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // Restarts upgrade1's cycle only while no upgrade has been clicked.
                if(ok==0){
                    upgrade1.startAnimation(animation1);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation22.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                // While ok is 0, restarts upgrade2's cycle and calls tagmove1 to re-register every
                // listener for the next round. After the click, it attaches the merge animations
                // instead.
                if(ok==0){
                    upgrade2.startAnimation(animation11);
                    tagmove1();
                }
                else {
                    upgrade1.setAnimation(animationnear1);
                    upgrade2.setAnimation(animationnear2);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
    /**
     * Chains the merge: upgrade1 runs animationnear1, then animationnear3, then pause1. upgrade2
     * runs animationnear2, then animationnear4, then pause2 with the flash. The flash runs
     * morebright and then pause3, and the end of pause3 reveals the result card.
     */
    public void tagmove2() {
        // After its first merge step, upgrade1 moves on to animationnear3, whose end handler
        // starts pause1.
        animationnear1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                upgrade1.startAnimation(animationnear3);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // After its first merge step, upgrade2 moves on to animationnear4, whose end handler
        // starts the flash.
        animationnear2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                upgrade2.startAnimation(animationnear4);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animationnear3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                upgrade1.startAnimation(pause1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animationnear4.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // Shows the flash with morebright and the result container, and hides both input
                // cards at the same moment.
                upgrade2.startAnimation(pause2);
                imvbright.setVisibility(View.VISIBLE);
                imvbright.setAnimation(morebright);
                upgraderesult.setVisibility(View.VISIBLE);
                upgrade1.setVisibility(View.INVISIBLE);
                upgrade2.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        morebright.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                // Attaches pause3 to the flash view. The end handler of pause3 below performs the
                // reveal.
                imvbright.setAnimation(pause3);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        pause3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                // Reveal step: removes the flash and the space view, and shows the glow, the
                // return button and the price area.
                tagprice.setAnimation(priceappear);
                imvbright.setVisibility(View.INVISIBLE);
                // Takes space out of lil7 entirely rather than just hiding it.
                lil7.removeView(space);
                space2.setVisibility(View.INVISIBLE);
                lightafter.setVisibility(View.VISIBLE);
                btnrevieve.setVisibility(View.VISIBLE);
                // On success, shows the glow animation and the price chosen by showHTML. On
                // failure, plays animfalse on the failure text, hides the glow and leaves the
                // price blank.
                if(success>0)
                {
                    lightafter.setAnimation(animlightafter);
                    tagprice.setText(pricesucess);
                    tagprice.setVisibility(View.VISIBLE);
                }
                else
                {
                    falseupgrage.startAnimation(animfalse);
                    lightafter.setVisibility(View.INVISIBLE);
                    tagprice.setText("");
                    tagprice.setVisibility(View.VISIBLE);
                }
                taggraderesult.setText(gradefinal);
                // Uses the same colour code as the input cards, plus +0 as light grey text on a
                // grey bar.
                if(taggraderesult.getText().toString().equals("+0")){
                    taggraderesult.setTextColor(Color.rgb(212,212,212));
                    lil4result.setBackgroundColor(Color.rgb(180,185,191));
                }
                if(taggraderesult.getText().toString().equals("+1")){
                    taggraderesult.setTextColor(Color.rgb(180, 185, 191));
                    lil4result.setBackgroundColor(Color.rgb(180,185,191));
                }
                if(taggraderesult.getText().toString().equals("+2")||taggraderesult.getText().toString().equals("+3")||taggraderesult.getText().toString().equals("+4")){
                    taggraderesult.setTextColor(Color.rgb(255,255,255));
                    lil4result.setBackgroundColor(Color.rgb(255,255,255));
                }
                if(taggraderesult.getText().toString().equals("+8")||taggraderesult.getText().toString().equals("+9")||taggraderesult.getText().toString().equals("+10")){
                    taggraderesult.setTextColor(Color.rgb(255,255,33));
                    lil4result.setBackgroundColor(Color.rgb(255,255,33));
                }
                if(taggraderesult.getText().toString().equals("+5")||taggraderesult.getText().toString().equals("+6")||taggraderesult.getText().toString().equals("+7")){
                    taggraderesult.setTextColor(Color.rgb(0,254,0));
                    lil4result.setBackgroundColor(Color.rgb(0,254,0));
                }
                // Computes the result rating from strovr, the page rating, not from the sorted
                // tagovr. It uses the same bonus table, and +0 subtracts 3. Example: a base of 95
                // gives 92 at +0 and 110 at +8.
                if(gradefinal.equals("+0")){
                    ovrfinal = String.valueOf(Integer.parseInt(strovr)-3);
                }
                if(gradefinal.equals("+1")){
                    ovrfinal = strovr;
                }
                if(gradefinal.equals("+2")){
                    ovrfinal = String.valueOf(Integer.parseInt(strovr)+1);
                }
                if(gradefinal.equals("+3")){
                    ovrfinal = String.valueOf(Integer.parseInt(strovr)+2);
                }
                if(gradefinal.equals("+4")){
                    ovrfinal = String.valueOf(Integer.parseInt(strovr)+4);
                }
                if(gradefinal.equals("+5")){
                    ovrfinal = String.valueOf(Integer.parseInt(strovr)+6);
                }
                if(gradefinal.equals("+6")){
                    ovrfinal = String.valueOf(Integer.parseInt(strovr)+8);
                }
                if(gradefinal.equals("+7")){
                    ovrfinal = String.valueOf(Integer.parseInt(strovr)+11);
                }
                if(gradefinal.equals("+8")){
                    ovrfinal = String.valueOf(Integer.parseInt(strovr)+15);
                }
                if(gradefinal.equals("+9")){
                    ovrfinal = String.valueOf(Integer.parseInt(strovr)+19);
                }
                if(gradefinal.equals("+10")){
                    ovrfinal = String.valueOf(Integer.parseInt(strovr)+24);
                }
                tagovr.setText(ovrfinal);
                tagnameresult.setText(strname);
                textSwitcherresult.setText(ovrfinal);
                taggraderesult.setText(gradefinal);
                Picasso.with(Upgrade.this)
                        .load(strface).into(tagfaceresult);
                Picasso.with(Upgrade.this)
                        .load(strcountry).into(tagcountryresult);
                Picasso.with(Upgrade.this)
                        .load(strteam).into(tagteamresult);
                // Maps the badge class to the result card's season image. A class outside the list
                // leaves the layout's image in place.
                if(strseason.equals("badgedss y300")){
                    tagseasonresult.setImageResource(R.drawable.ss17);
                }
                if(strseason.equals("badgedss y201")){
                    tagseasonresult.setImageResource(R.drawable.nhd);
                }
                if(strseason.equals("badgedss y206")){
                    tagseasonresult.setImageResource(R.drawable.tb);
                }
                if(strseason.equals("badgedss y203")){
                    tagseasonresult.setImageResource(R.drawable.ss18toty);
                }
                if(strseason.equals("badgedss y297")){
                    tagseasonresult.setImageResource(R.drawable.mcc);
                }
                if(strseason.equals("badgedss y202")){
                    tagseasonresult.setImageResource(R.drawable.tki);
                }
                if(strseason.equals("badgedss y298")){
                    tagseasonresult.setImageResource(R.drawable.kfa);
                }
                if(strseason.equals("badgedss y207")){
                    tagseasonresult.setImageResource(R.drawable.tt);
                }
                if(strseason.equals("badgedss y300")){
                    tagseasonresult.setImageResource(R.drawable.ss17);
                }
                if(strseason.equals("badgedss y201")){
                    tagseasonresult.setImageResource(R.drawable.nhd);
                }
                if(strseason.equals("badgedss y206")){
                    tagseasonresult.setImageResource(R.drawable.tb);
                }
                if(strseason.equals("badgedss y203")){
                    tagseasonresult.setImageResource(R.drawable.ss18toty);
                }
                if(strseason.equals("badgedss y297")){
                    tagseasonresult.setImageResource(R.drawable.mcc);
                }
                if(strseason.equals("badgedss y202")){
                    tagseasonresult.setImageResource(R.drawable.tki);
                }
                if(strseason.equals("badgedss y298")){
                    tagseasonresult.setImageResource(R.drawable.kfa);
                }
                if(strseason.equals("badgedss y207")){
                    tagseasonresult.setImageResource(R.drawable.tt);
                }
                tagposresult.setText(strpos);
                //khong cho click
                upgrade1.setVisibility(View.INVISIBLE);
                upgrade2.setVisibility(View.INVISIBLE);
                lil4result.setVisibility(View.VISIBLE);
                // Moves from 0 to 1 only after ovrfinal has been computed above, so a back press
                // saves the finished rating and grade.
                duocphepthoat ++;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
