/*
 * Simulates combining two copies of one player at given grades into one upgraded record, then
 * stores the outcome in the history database. onCreate reads the page link, two grades and two
 * history keys from the Intent, and drops the two matching records from the history list. It fills
 * two tags from a Volley fetch of the page, and loads the same page in a WebView whose JavaScript
 * bridge collects the price list. tagmove1 loops an idle animation until the upgrade button is
 * pressed. The button rolls against a chance chosen from both grades, rewrites history without the
 * two records, and starts the tagmove2 chain, which reveals the result. onBackPressed saves it.
 */
package garvefen.example.ducthang.contact;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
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

public class Upgrade extends AppCompatActivity {

    /**
     * Widgets of the result tag; they stay hidden and empty until the pause3 animation in tagmove2
     * ends and fills them.
     */
    TextView taggraderesult, textSwitcherresult, tagnameresult, tagposresult;
    ImageView tagcountryresult, tagteamresult, tagfaceresult, tagseasonresult;
    /**
     * upgrade1 and upgrade2 are the two moving tags. upgraderesult and lil4result make up the
     * result panel. lil4 and lil42 are the grade backgrounds of the higher and the lower tag,
     * recolored along with taggrade and taggrade2.
     */
    LinearLayout upgrade1, upgrade2, upgraderesult,lil4result, lil7, lil4, lil42;
    RelativeLayout re1;
    /**
     * All of these are loaded once in onCreate; tagmove1 and tagmove2 attach the listeners that
     * chain one to the next.
     */
    Animation animation1, animation2, animation11, animation22, animationnear1, animationnear2, animationnear3, animationnear4, priceappear
            ,animlightrot, morebright, animlightafter, pause1, pause2, pause3, animfalse;
    /**
     * arr holds the history read from the database with the two records used for the upgrade
     * removed; the click handler writes it back as the new history.
     */
    ArrayList<People> arr2 = new ArrayList<>(), arr = new ArrayList<>();
    /**
     * The fields without a suffix are bound to the "…2" layout ids and show the higher of the two
     * grades after sorting; the "2"-suffixed fields are bound to the "…3" ids and show the lower
     * one.
     */
    TextView tagname, tagovr, tagpos, taggrade, tagprice, tagname2, tagovr2, tagpos2, taggrade2, falseupgrage;
    ImageView tagcountry, tagteam, tagface, tagseason, tagcountry2, tagteam2, tagface2, tagseason2, lightrot, lightafter;
    Button btnupgrade, btnexit, btnrevieve;
    /**
     * Player data scraped from the page; each field starts with a default in onCreate and is
     * overwritten only when its element is found. strovr is the base rating at grade +1;
     * gradefinal and ovrfinal hold the outcome of the roll.
     */
    String strface, strovr, strpos, strcountry, strteam, strname, strseason, strprice, ovrfinal, gradefinal, strovr2, strgrade;
    /**
     * stt1 and stt2 are history keys built as name + grade + season; pricesucess is the price
     * shown and saved for a successful result, and stays empty when no price block is found.
     */
    String strgrade2, stt1=new String(), stt2=new String(), pricesucess=new String();
    int[] values;
    /**
     * ok is 0 while the idle loop in tagmove1 may restart itself and 1 once the button is pressed;
     * success is raised by one on a won roll, and the result screen only checks whether it is
     * above zero.
     */
    int ok, success, counter;
    /**
     * Back-button state: 2 means not yet rolled, so back leaves without saving; 0 means animating,
     * so back does nothing; 1 means the result is shown, so back saves it and leaves.
     */
    int duocphepthoat=2;
    /**
     * Success chance in percent for the roll: a roll of 0..99 wins when it is below range. It
     * keeps 100 only until a table row in the click handler matches.
     */
    int range = 100;
    /**
     * imvbright is the flash shown over the tags during the reveal; space is removed from lil7
     * when the result appears.
     */
    ImageSwitcher imvbright, space;
    ImageView space2;
    WebView webView;
    /**
     * Prices from the page's price list in list order, without its first li; filled by the
     * JavaScript bridge.
     */
    ArrayList<String> arrprice=new ArrayList<String>();
    /**
     * Player page link from the Intent; used for the Volley request and the WebView, and stored
     * with the saved result record.
     */
    String url;

    /**
     * Binds the views, loads the animations, reads the Intent, trims history, starts both page
     * loads and the idle animation. The upgrade button stays disabled until the Volley response
     * has set the grades it reads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flags are set before setContentView so the layout is inflated without the
        // status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_upgrade);
        // Enter transition for this screen; onBackPressed plays the matching exit pair.
        overridePendingTransition(R.anim.myanimtopper, R.anim.smaller);

        //anh xa cac phan tu
        tagposresult=(TextView)findViewById(R.id.tagposresult);
        textSwitcherresult=(TextView)findViewById(R.id.textSwitcherresult);
        tagnameresult=(TextView)findViewById(R.id.tagnameresult);
        taggraderesult=(TextView)findViewById(R.id.taggraderesult);
        tagcountryresult=(ImageView)findViewById(R.id.tagcountryresult);
        tagteamresult=(ImageView)findViewById(R.id.tagteamresult);
        tagfaceresult=(ImageView)findViewById(R.id.tagfaceresult);
        tagseasonresult=(ImageView)findViewById(R.id.tagseasonresult);
        falseupgrage=(TextView)findViewById(R.id.falseupgrage);
        // The failure label stays hidden; on a lost roll the pause3 handler only runs animfalse on
        // it.
        falseupgrage.setVisibility(View.INVISIBLE);
        lil4result=(LinearLayout)findViewById(R.id.lil4result);
        upgrade1=(LinearLayout)findViewById(R.id.upgrade1);
        upgrade2=(LinearLayout)findViewById(R.id.upgrade2);
        upgraderesult=(LinearLayout)findViewById(R.id.upgraderesult);
        lil7=(LinearLayout)findViewById(R.id.lil7);
        lil4=(LinearLayout)findViewById(R.id.lil42);
        lil42=(LinearLayout)findViewById(R.id.lil43);
        re1=(RelativeLayout)findViewById(R.id.re1);
        lightafter=(ImageView)findViewById(R.id.lightafter);
        space2=(ImageView)findViewById(R.id.space2);
        btnrevieve=(Button)findViewById(R.id.btnrevieve);
        space2.setVisibility(View.INVISIBLE);
        // Empty rather than null, so the string checks and the record built in onBackPressed have
        // a value before the roll has set one.
        url=new String();
        success=0;
        gradefinal=new String();
        ovrfinal=new String();
        // The result panel, its grade background and the return button appear only at the end of
        // the tagmove2 chain.
        upgraderesult.setVisibility(View.INVISIBLE);
        lil4result.setVisibility(View.INVISIBLE);
        btnrevieve.setVisibility(View.INVISIBLE);

        // anh xa cac hoat anh
        priceappear=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.priceappear);
        animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tag1_1);
        animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tag1_2);
        animation11 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tag2_1);
        animation22 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tag2_2);
        animationnear1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.neaner1);
        animationnear2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.neaner2);
        animationnear3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.neaner3);
        animationnear4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.neaner4);
        animlightrot=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animlightrot);
        morebright=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.morebright);
        animlightafter=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animlightafter);
        pause1=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pause1);
        pause2=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pause2);
        animfalse=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animfalse);
        pause3=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pause3);
        space=(ImageSwitcher)findViewById(R.id.space);

        // anh xa cac tag
        imvbright=(ImageSwitcher)findViewById(R.id.bright);
        // Hidden until animationnear4 ends, when it flashes with morebright.
        imvbright.setVisibility(View.INVISIBLE);
        tagface=(ImageView) findViewById(R.id.tagface2);
        tagseason=(ImageView) findViewById(R.id.tagseason2);
        tagcountry=(ImageView) findViewById(R.id.tagcountry2);
        tagteam=(ImageView) findViewById(R.id.tagteam2);
        taggrade=(TextView)findViewById(R.id.taggrade2);
        tagpos=(TextView)findViewById(R.id.tagpos2);
        tagovr=(TextView)findViewById(R.id.textSwitcher2);
        tagname=(TextView)findViewById(R.id.tagname2);
        tagprice=(TextView)findViewById(R.id.tagprice);


        tagface2=(ImageView) findViewById(R.id.tagface3);
        tagseason2=(ImageView) findViewById(R.id.tagseason3);
        tagcountry2=(ImageView) findViewById(R.id.tagcountry3);
        tagteam2=(ImageView) findViewById(R.id.tagteam3);
        taggrade2=(TextView)findViewById(R.id.taggrade3);
        tagpos2=(TextView)findViewById(R.id.tagpos3);
        tagovr2=(TextView)findViewById(R.id.textSwitcher3);
        tagname2=(TextView)findViewById(R.id.tagname3);

        //set du lieu mac dinh
        tagprice.setVisibility(View.INVISIBLE);
        lightafter.setVisibility(View.INVISIBLE);
        // Fallback values. Each scraped value overwrites its default only when its element is
        // found, so a page missing an element keeps that default on the tags.
        strpos=new String("CDM");
        strface=new String("https://s1.fifaaddict.com/fo4/players/rbrjbbon.png?20180913");
        strovr=new String("95");
        strovr2=new String("95");
        strcountry=new String("https://s1.fifaaddict.com/fo4/countries/167.png");
        strteam=new String("https://s1.fifaaddict.com/fo4/crests/small/l113979.png?20180913");
        strname=new String("Nguyen Van An");
        strseason=new String("badgedss y300");
        strprice=new String("100,029,026,182");
        strgrade=new String("+9");
        strgrade2=new String("+1");

        //get data tu intent
        Intent intent = getIntent();
        // The extras override the defaults. Both grade extras must be present, because equals is
        // called on strgrade and strgrade2 directly. stt1 and stt2 are compared with history keys
        // and may match nothing.
        url = intent.getStringExtra("Link");
        strgrade=intent.getStringExtra("grade1");
        strgrade2=intent.getStringExtra("grade2");
        stt1=intent.getStringExtra("stt1");
        stt2=intent.getStringExtra("stt2");

        //MAU SAC
        if(strgrade.equals("+5")||strgrade.equals("+6")||strgrade.equals("+7")){
            lil4.setBackgroundColor(Color.rgb(180, 185, 191));
            taggrade.setTextColor(Color.rgb(180,185,191));
            taggrade.setBackgroundColor(Color.rgb(49,53,62));
        }

        // doc history, bo hai the dung de nang cap
        PeopleDataSource pds=new PeopleDataSource(Upgrade.this);
        // Each loop removes only the first record whose key matches and then stops. If stt1 and
        // stt2 are equal, each loop removes one copy, so two identical records are both taken out.
        arr=pds.read(); // doc tu db history
        for(int i=0; i<arr.size();i++){
            // Example: name "A", grade "+3" and season "s" give the key "A+3s", which must equal
            // stt1 exactly.
            String key= new String(arr.get(i).name+arr.get(i).grade+arr.get(i).season);
            if(key.equals(stt1)){
                arr.remove(i);
                break;
            }
        }
        for(int i=0; i<arr.size();i++){
            String key= new String(arr.get(i).name+arr.get(i).grade+arr.get(i).season);
            if(key.equals(stt2)){
                arr.remove(i);
                break;
            }
        }


        //ham result
        btnrevieve.setOnClickListener(new View.OnClickListener() {
            // Returning from the result screen goes through onBackPressed, so the result record is
            // saved on this path too.
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Scrapes the player page for image, name, season, club, nation, position and base rating.
        // On a failed request the error listener does nothing, so the defaults above stay in
        // place and the upgrade button stays disabled.
        RequestQueue requestQueue= Volley.newRequestQueue(this);
        // Volley delivers both callbacks on the main thread, so the views can be set directly
        // inside them.
        StringRequest stringRequest=new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Document document= Jsoup.parse(response);
                        if (document!=null){
                            //get link hinh
                            Elements elements1 =document.select("div.foflex-right");
                            for (Element element : elements1){
                                Element elementhinh=element.getElementsByTag("img").first();
                                if (elementhinh!=null){
                                    strface=elementhinh.attr("src");
                                }
                            }
                            // Picasso loads asynchronously; the same scraped image fills both tags
                            // because both are copies of one player.
                            Picasso.with(Upgrade.this).load(strface).into(tagface);
                            Picasso.with(Upgrade.this).load(strface).into(tagface2);
                            //get name
                            Elements elements2 =document.select("div.foflex-left");
                            for (Element element : elements2){
                                Element elementten=element.getElementsByTag("a").first();
                                if (elementten!=null){
                                    strname=elementten.text();
                                }
                            }
                            tagname.setText(strname);
                            tagname2.setText(strname);


                            // Same container as the name; the first img class name inside it
                            // identifies the season badge.
                            Elements elements35 =document.select("div.foflex-left");
                            //get season
                            for (Element element : elements35){
                                Element elementseason=element.getElementsByTag("img").first();
                                if (elementseason!=null){
                                    strseason=elementseason.className();
                                }
                            }
                            // Only the listed class names change the season image; any other value
                            // leaves the image from the layout. The same mapping is applied to the
                            // second tag below and to the result tag later.
                            if(strseason.equals("badgedss y300")) {tagseason.setImageResource(R.drawable.ss17);}
                            if(strseason.equals("badgedss y201")) {tagseason.setImageResource(R.drawable.nhd);}
                            if(strseason.equals("badgedss y206")) {tagseason.setImageResource(R.drawable.tb);}
                            if(strseason.equals("badgedss y203")) {tagseason.setImageResource(R.drawable.ss18toty);}
                            if(strseason.equals("badgedss y297")) {tagseason.setImageResource(R.drawable.mcc);}
                            if(strseason.equals("badgedss y202")) {tagseason.setImageResource(R.drawable.tki);}
                            if(strseason.equals("badgedss y298")) {tagseason.setImageResource(R.drawable.kfa);}
                            if(strseason.equals("badgedss y207")) {tagseason.setImageResource(R.drawable.tt);}

                            if(strseason.equals("badgedss y300")) {tagseason2.setImageResource(R.drawable.ss17);}
                            if(strseason.equals("badgedss y201")) {tagseason2.setImageResource(R.drawable.nhd);}
                            if(strseason.equals("badgedss y206")) {tagseason2.setImageResource(R.drawable.tb);}
                            if(strseason.equals("badgedss y203")) {tagseason2.setImageResource(R.drawable.ss18toty);}
                            if(strseason.equals("badgedss y297")) {tagseason2.setImageResource(R.drawable.mcc);}
                            if(strseason.equals("badgedss y202")) {tagseason2.setImageResource(R.drawable.tki);}
                            if(strseason.equals("badgedss y298")) {tagseason2.setImageResource(R.drawable.kfa);}
                            if(strseason.equals("badgedss y207")) {tagseason2.setImageResource(R.drawable.tt);}

                            //get team
                            Elements elements4 =document.select("span.info.team.club");
                            for (Element element : elements4){
                                Element elementten=element.getElementsByTag("img").first();
                                if (elementten!=null){
                                    strteam=elementten.attr("src");
                                }
                            }
                            Picasso.with(Upgrade.this).load(strteam).into(tagteam);
                            Picasso.with(Upgrade.this).load(strteam).into(tagteam2);

                            //get country
                            Elements elements7 =document.select("span.info.team.nation-name");
                            for (Element element : elements7){
                                Element elementten=element.getElementsByTag("img").first();
                                if (elementten!=null){
                                    strcountry=elementten.attr("src");
                                }
                            }
                            Picasso.with(Upgrade.this).load(strcountry).into(tagcountry);
                            Picasso.with(Upgrade.this).load(strcountry).into(tagcountry2);

                            //get vi tri
                            Elements elements8 =document.select("div.poswrap");
                            // The position is the text of the first b element inside the position
                            // wrapper; the last wrapper found wins.
                            for (Element element : elements8){
                                Element elementten=element.getElementsByTag("b").first();
                                if (elementten!=null){
                                    strpos=elementten.text();
                                }
                            }
                            tagpos.setText(strpos);
                            tagpos2.setText(strpos);

                            //get ovr
                            ArrayList<String>ovrtemp=new ArrayList<>();

                            // Collects the bold text of every span.name in page order; only the
                            // first entry is used.
                            ArrayList<String> arrovr=new ArrayList<>();
                            int dem63=-1;
                            Elements elements13 =document.select("span.name");
                            for (Element element : elements13){
                                dem63++;
                                Element elementten=element.getElementsByTag("b").first();
                                if (elementten!=null){
                                    arrovr.add(elementten.text());
                                }
                            }
                            // The first bold rating on the page is taken as the base rating for
                            // grade +1; without one the default stays. The per-grade values below
                            // add to it.
                            if(!arrovr.isEmpty()) strovr=arrovr.get(0);// ovr goc

                            // Bonus added to the base rating for each grade: +1 0, +2 1, +3 2, +4
                            // 4, +5 6, +6 8, +7 11, +8 15, +9 19, +10 24. Example: base 95 at "+3"
                            // shows 97. A grade outside this table leaves the tag's text
                            // unchanged, and parseInt throws if the base is not a number.
                            if(strgrade.equals("+1")){tagovr.setText(strovr);}
                            if(strgrade.equals("+2")){tagovr.setText(String.valueOf(Integer.parseInt(strovr)+1));}
                            if(strgrade.equals("+3")){tagovr.setText(String.valueOf(Integer.parseInt(strovr)+2));}
                            if(strgrade.equals("+4")){tagovr.setText(String.valueOf(Integer.parseInt(strovr)+4));}
                            if(strgrade.equals("+5")){tagovr.setText(String.valueOf(Integer.parseInt(strovr)+6));}
                            if(strgrade.equals("+6")){tagovr.setText(String.valueOf(Integer.parseInt(strovr)+8));}
                            if(strgrade.equals("+7")){tagovr.setText(String.valueOf(Integer.parseInt(strovr)+11));}
                            if(strgrade.equals("+8")){tagovr.setText(String.valueOf(Integer.parseInt(strovr)+15));}
                            if(strgrade.equals("+9")){tagovr.setText(String.valueOf(Integer.parseInt(strovr)+19));}
                            if(strgrade.equals("+10")){tagovr.setText(String.valueOf(Integer.parseInt(strovr)+24));}

                            if(strgrade2.equals("+1")){tagovr2.setText(strovr);}
                            if(strgrade2.equals("+2")){tagovr2.setText(String.valueOf(Integer.parseInt(strovr)+1));}
                            if(strgrade2.equals("+3")){tagovr2.setText(String.valueOf(Integer.parseInt(strovr)+2));}
                            if(strgrade2.equals("+4")){tagovr2.setText(String.valueOf(Integer.parseInt(strovr)+4));}
                            if(strgrade2.equals("+5")){tagovr2.setText(String.valueOf(Integer.parseInt(strovr)+6));}
                            if(strgrade2.equals("+6")){tagovr2.setText(String.valueOf(Integer.parseInt(strovr)+8));}
                            if(strgrade2.equals("+7")){tagovr2.setText(String.valueOf(Integer.parseInt(strovr)+11));}
                            if(strgrade2.equals("+8")){tagovr2.setText(String.valueOf(Integer.parseInt(strovr)+15));}
                            if(strgrade2.equals("+9")){tagovr2.setText(String.valueOf(Integer.parseInt(strovr)+19));}
                            if(strgrade2.equals("+10")){tagovr2.setText(String.valueOf(Integer.parseInt(strovr)+24));}

                            //set lai thu tu goc
                            if(Integer.parseInt(tagovr.getText().toString())>Integer.parseInt(tagovr2.getText().toString())) {
                                ovrtemp.add(tagovr.getText().toString());
                                ovrtemp.add(tagovr2.getText().toString());
                            }
                            else{
                                ovrtemp.add(tagovr2.getText().toString());
                                ovrtemp.add(tagovr.getText().toString());
                            }

                            tagovr.setText(ovrtemp.get(0));
                            tagovr2.setText(ovrtemp.get(1));

                            //get so sao
                            ArrayList<String>gradetemp=new ArrayList<>();

                            // "+10" dai hon "+9" nen so do dai truoc
                            if(strgrade.length()>strgrade2.length()||(strgrade.length()==strgrade2.length()&&strgrade.compareTo(strgrade2)>0))  {
                                gradetemp.add(strgrade);
                                gradetemp.add(strgrade2);

                            }
                            else{
                                gradetemp.add(strgrade2);
                                gradetemp.add(strgrade);
                            }
                            // From here on taggrade holds the higher grade and taggrade2 the
                            // lower; the click handler, the price bridge and the roll all read
                            // these texts rather than strgrade and strgrade2.
                            taggrade.setText(gradetemp.get(0));
                            taggrade2.setText(gradetemp.get(1));

                            //MAU SAC
                            if(taggrade.getText().toString().equals("+1")){
                                taggrade.setTextColor(Color.rgb(180,185,191));
                                lil4.setBackgroundColor(Color.rgb(180, 185, 191));
                            }
                            if(taggrade.getText().toString().equals("+2")||taggrade.getText().toString().equals("+3")||taggrade.getText().toString().equals("+4")){
                                taggrade.setTextColor(Color.rgb(255,255,255));
                                lil4.setBackgroundColor(Color.rgb(255, 255,255));
                            }
                            if(taggrade.getText().toString().equals("+8")||taggrade.getText().toString().equals("+9")||taggrade.getText().toString().equals("+10")){
                                taggrade.setTextColor(Color.rgb(255,255,33));
                                lil4.setBackgroundColor(Color.rgb(255, 255,33));
                            }
                            if(taggrade.getText().toString().equals("+5")||taggrade.getText().toString().equals("+6")||taggrade.getText().toString().equals("+7")){
                                taggrade.setTextColor(Color.rgb(0,254,0));
                                lil4.setBackgroundColor(Color.rgb(0, 254,0));
                            }
                            if(taggrade2.getText().toString().equals("+1")){
                                taggrade2.setTextColor(Color.rgb(180,185,191));
                                lil42.setBackgroundColor(Color.rgb(180, 185, 191));
                            }
                            if(taggrade2.getText().toString().equals("+2")||taggrade2.getText().toString().equals("+3")||taggrade2.getText().toString().equals("+4")){
                                taggrade2.setTextColor(Color.rgb(255,255,255));
                                lil42.setBackgroundColor(Color.rgb(255, 255,255));
                            }
                            if(taggrade2.getText().toString().equals("+8")||taggrade2.getText().toString().equals("+9")||taggrade2.getText().toString().equals("+10")){
                                taggrade2.setTextColor(Color.rgb(255,255,33));
                                lil42.setBackgroundColor(Color.rgb(255, 255,33));
                            }
                            if(taggrade2.getText().toString().equals("+5")||taggrade2.getText().toString().equals("+6")||taggrade2.getText().toString().equals("+7")){
                                taggrade2.setTextColor(Color.rgb(0,254,0));
                                lil42.setBackgroundColor(Color.rgb(0, 254,0));
                            }
                            // the grades a roll reads are shown now
                            btnupgrade.setEnabled(true);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        // Queued here; the response arrives after onCreate has finished, by which time btnupgrade
        // is bound.
        requestQueue.add(stringRequest);


        //dung javascript lay gia
        webView=(WebView)findViewById(R.id.wv_content5);
        // A second load of the same page; the rendered page is read back through the bridge to get
        // the price list.
        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);
        MyJavaScriptInterface jInterface = new MyJavaScriptInterface();
        // The name "HtmlViewer" must match window.HtmlViewer in the script injected below.
        webView.addJavascriptInterface(jInterface, "HtmlViewer");
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // After each page finish the script waits 2000 ms and then passes the full html to
                // showHTML. Each call appends to arrprice again.
                webView.loadUrl("javascript:setTimeout(function(){window.HtmlViewer.showHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');},2000)");
            }
        });
        //NUT UPGRADE
        btnupgrade=(Button)findViewById(R.id.buttonupgrade);
        // The roll reads the grades that the page request shows, so it waits for them.
        btnupgrade.setEnabled(false);
        // counter and ok are reset before the idle loop and the click handler start using them.
        btnexit=(Button)findViewById(R.id.buttonexit);
        counter=0;
        ok=0;

        // Local copy of the reference so the anonymous listener can use it; it is the same list
        // object as the field, already trimmed above.
        ArrayList<People>arr=this.arr;
        btnupgrade.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Chance table by higher grade (taggrade) and lower grade (taggrade2). Any pair
                // with +1 on top gets 84, and +10 on top or a "+0" lower grade gets 100. Otherwise
                // each higher grade has a start value, and each step up of the lower grade adds 5,
                // except the +2/+2 and +3 rows. Example: +4 with +2 gives 55, so rolls 0..54 win,
                // 55 of 100.
                if(taggrade.getText().toString().equals("+1")){ range=84;}
                if(taggrade.getText().toString().equals("+2")&& taggrade2.getText().toString().equals("+1")){ range=70;}
                if(taggrade.getText().toString().equals("+2")&& taggrade2.getText().toString().equals("+2")){ range=77;}
                if(taggrade.getText().toString().equals("+3")&& taggrade2.getText().toString().equals("+1")){ range=60;}
                if(taggrade.getText().toString().equals("+3")&& taggrade2.getText().toString().equals("+2")){ range=70;}
                if(taggrade.getText().toString().equals("+3")&& taggrade2.getText().toString().equals("+3")){ range=75;}
                if(taggrade.getText().toString().equals("+4")&& taggrade2.getText().toString().equals("+1")){ range=50;}
                if(taggrade.getText().toString().equals("+4")&& taggrade2.getText().toString().equals("+2")){ range=55;}
                if(taggrade.getText().toString().equals("+4")&& taggrade2.getText().toString().equals("+3")){ range=60;}
                if(taggrade.getText().toString().equals("+4")&& taggrade2.getText().toString().equals("+4")){ range=65;}
                if(taggrade.getText().toString().equals("+5")&& taggrade2.getText().toString().equals("+1")){ range=45;}
                if(taggrade.getText().toString().equals("+5")&& taggrade2.getText().toString().equals("+2")){ range=50;}
                if(taggrade.getText().toString().equals("+5")&& taggrade2.getText().toString().equals("+3")){ range=55;}
                if(taggrade.getText().toString().equals("+5")&& taggrade2.getText().toString().equals("+4")){ range=60;}
                if(taggrade.getText().toString().equals("+5")&& taggrade2.getText().toString().equals("+5")){ range=65;}
                if(taggrade.getText().toString().equals("+6")&& taggrade2.getText().toString().equals("+1")){ range=40;}
                if(taggrade.getText().toString().equals("+6")&& taggrade2.getText().toString().equals("+2")){ range=45;}
                if(taggrade.getText().toString().equals("+6")&& taggrade2.getText().toString().equals("+3")){ range=50;}
                if(taggrade.getText().toString().equals("+6")&& taggrade2.getText().toString().equals("+4")){ range=55;}
                if(taggrade.getText().toString().equals("+6")&& taggrade2.getText().toString().equals("+5")){ range=60;}
                if(taggrade.getText().toString().equals("+6")&& taggrade2.getText().toString().equals("+6")){ range=65;}
                if(taggrade.getText().toString().equals("+7")&& taggrade2.getText().toString().equals("+1")){ range=35;}
                if(taggrade.getText().toString().equals("+7")&& taggrade2.getText().toString().equals("+2")){ range=40;}
                if(taggrade.getText().toString().equals("+7")&& taggrade2.getText().toString().equals("+3")){ range=45;}
                if(taggrade.getText().toString().equals("+7")&& taggrade2.getText().toString().equals("+4")){ range=50;}
                if(taggrade.getText().toString().equals("+7")&& taggrade2.getText().toString().equals("+5")){ range=55;}
                if(taggrade.getText().toString().equals("+7")&& taggrade2.getText().toString().equals("+6")){ range=60;}
                if(taggrade.getText().toString().equals("+7")&& taggrade2.getText().toString().equals("+7")){ range=65;}
                if(taggrade.getText().toString().equals("+8")&& taggrade2.getText().toString().equals("+1")){ range=30;}
                if(taggrade.getText().toString().equals("+8")&& taggrade2.getText().toString().equals("+2")){ range=35;}
                if(taggrade.getText().toString().equals("+8")&& taggrade2.getText().toString().equals("+3")){ range=40;}
                if(taggrade.getText().toString().equals("+8")&& taggrade2.getText().toString().equals("+4")){ range=45;}
                if(taggrade.getText().toString().equals("+8")&& taggrade2.getText().toString().equals("+5")){ range=50;}
                if(taggrade.getText().toString().equals("+8")&& taggrade2.getText().toString().equals("+6")){ range=55;}
                if(taggrade.getText().toString().equals("+8")&& taggrade2.getText().toString().equals("+7")){ range=60;}
                if(taggrade.getText().toString().equals("+8")&& taggrade2.getText().toString().equals("+8")){ range=65;}
                if(taggrade.getText().toString().equals("+9")&& taggrade2.getText().toString().equals("+1")){ range=25;}
                if(taggrade.getText().toString().equals("+9")&& taggrade2.getText().toString().equals("+2")){ range=30;}
                if(taggrade.getText().toString().equals("+9")&& taggrade2.getText().toString().equals("+3")){ range=35;}
                if(taggrade.getText().toString().equals("+9")&& taggrade2.getText().toString().equals("+4")){ range=40;}
                if(taggrade.getText().toString().equals("+9")&& taggrade2.getText().toString().equals("+5")){ range=45;}
                if(taggrade.getText().toString().equals("+9")&& taggrade2.getText().toString().equals("+6")){ range=50;}
                if(taggrade.getText().toString().equals("+9")&& taggrade2.getText().toString().equals("+7")){ range=55;}
                if(taggrade.getText().toString().equals("+9")&& taggrade2.getText().toString().equals("+8")){ range=60;}
                if(taggrade.getText().toString().equals("+9")&& taggrade2.getText().toString().equals("+9")){ range=65;}
                if(taggrade.getText().toString().equals("+10")){ range=100;}
                if(taggrade2.getText().toString().equals("+0")){ range=100;}
                // A new Random for each click; the button is hidden after the first click, so only
                // one roll is made.
                Random ran=new Random();

                // nextInt(100) returns 0..99, so range is read as a percentage and a range of 100
                // always wins.
                int roll = ran.nextInt(100);
                if(roll<range ){
                    success++;
                    // A win raises the higher grade by one step; +10 stays +10. Example: "+6" wins
                    // to "+7".
                    if(taggrade.getText().equals("+1")){ gradefinal="+2";}
                    if(taggrade.getText().equals("+2")){ gradefinal="+3";}
                    if(taggrade.getText().equals("+3")){ gradefinal="+4";}
                    if(taggrade.getText().equals("+4")){ gradefinal="+5";}
                    if(taggrade.getText().equals("+5")){ gradefinal="+6";}
                    if(taggrade.getText().equals("+6")){ gradefinal="+7";}
                    if(taggrade.getText().equals("+7")){ gradefinal="+8";}
                    if(taggrade.getText().equals("+8")){ gradefinal="+9";}
                    if(taggrade.getText().equals("+9")){ gradefinal="+10";}
                    if(taggrade.getText().equals("+10")){ gradefinal="+10";}
                }
                // A loss sets every listed grade to "+0", which the result screen shows as a
                // failure and onBackPressed does not save.
                if(roll>=range){
                    if(taggrade.getText().equals("+1")){ gradefinal="+0";}
                    if(taggrade.getText().equals("+2")){ gradefinal="+0";}
                    if(taggrade.getText().equals("+3")){ gradefinal="+0";}
                    if(taggrade.getText().equals("+4")){ gradefinal="+0";}
                    if(taggrade.getText().equals("+5")){ gradefinal="+0";}
                    if(taggrade.getText().equals("+6")){ gradefinal="+0";}
                    if(taggrade.getText().equals("+7")){ gradefinal="+0";}
                    if(taggrade.getText().equals("+8")){ gradefinal="+0";}
                    if(taggrade.getText().equals("+9")){ gradefinal="+0";}
                    if(taggrade.getText().equals("+10")){ gradefinal="+0";}
                }
                // Back is blocked until pause3 ends and raises this to 1.
                duocphepthoat=0;
                ok=1;
                // Both buttons are hidden, so the roll cannot be repeated on this screen.
                btnupgrade.setVisibility(View.INVISIBLE);
                btnexit.setVisibility(View.INVISIBLE);
                // The idle animations are cancelled, and ok set above stops the idle loop from
                // restarting them; animationnear1 and animationnear2 then start the reveal.
                animation1.cancel(); animation2.cancel(); animation11.cancel(); animation22.cancel();
                upgrade1.setAnimation(animationnear1);
                upgrade2.setAnimation(animationnear2);
                // History is replaced by the list without the two used records, so both records
                // are gone from storage even if the result is never saved.
                PeopleDataSource pds2=new PeopleDataSource(Upgrade.this);
                pds2.deleteAll();
                for(People i:arr){
                    pds2.insert(i);
                }
                // The listeners for the reveal chain are attached right after the animations are
                // set; the chain runs from the next draw.
                tagmove2();
            }
        });
        // The idle loop starts as soon as the screen is built and runs until the button is
        // pressed.
        tagmove1();

    }
    /**
     * Receives the rendered page html from the WebView script and turns its price list into
     * arrprice and pricesucess.
     */
    public class MyJavaScriptInterface {
        @JavascriptInterface
        public void showHTML(final String html){
            // The bridge runs on the WebView's own thread; taggrade and the prices are used on the
            // main one.
            runOnUiThread(new Runnable() {
            @Override
            public void run() {
            Document document=Jsoup.parse(html);
            Element elementprice=document.select("div.foplayerprice").first();
            // Without a price block nothing is added, and pricesucess keeps its previous value,
            // empty until a price has been found.
            if(elementprice==null) return;
            Elements li=elementprice.select("li");
            // Starts at index 1, so the first li is skipped; for each other li the inner html of
            // its third child is taken. Example: 11 li elements give arrprice entries 0..9.
            for(int o=1; o<li.size();o++){
                arrprice.add(li.get(o).child(2).html());
            }
            // Grade "+n" reads arrprice index n, the price of "+(n+1)", the grade a win gives; "+10"
            // stays "+10" and reads index 9. The result price therefore depends on taggrade
            // already being set by the Volley response when this runs.
            if(taggrade.getText().toString().equals("+1")){pricesucess=arrprice.get(1);}
            if(taggrade.getText().toString().equals("+2")){pricesucess=arrprice.get(2);}
            if(taggrade.getText().toString().equals("+3")){pricesucess=arrprice.get(3);}
            if(taggrade.getText().toString().equals("+4")){pricesucess=arrprice.get(4);}
            if(taggrade.getText().toString().equals("+5")){pricesucess=arrprice.get(5);}
            if(taggrade.getText().toString().equals("+6")){pricesucess=arrprice.get(6);}
            if(taggrade.getText().toString().equals("+7")){pricesucess=arrprice.get(7);}
            if(taggrade.getText().toString().equals("+8")){pricesucess=arrprice.get(8);}
            if(taggrade.getText().toString().equals("+9")){pricesucess=arrprice.get(9);}
            if(taggrade.getText().toString().equals("+10")){pricesucess=arrprice.get(9);}
            }
            });
        }
    }

    /**
     * Only states 1 and 2 leave the screen; state 0, during the reveal animation, leaves back
     * doing nothing.
     */
    @Override
    public void onBackPressed(){
        // State 1 is reached only after the result is shown; the new record combines the lower
        // tag's name with the result price, rating and grade, the scraped season and the page
        // link.
        if(duocphepthoat>0&&duocphepthoat!=2){
            PeopleDataSource pds=new PeopleDataSource(Upgrade.this);
            People p= new People(tagname2.getText().toString(), pricesucess, ovrfinal, gradefinal, strseason, url);
            // A "+0" result is not stored, so a failed upgrade leaves neither the two used records
            // nor a new one in history.
            if(!taggraderesult.getText().toString().equals("+0")){
                pds.insert(p);
            }
            super.onBackPressed();
            overridePendingTransition(R.anim.bigger, R.anim.myanimlower);
        }
        // Before the roll nothing was written to history, so the screen simply closes with the
        // exit transition.
        if(duocphepthoat==2){
            super.onBackPressed();
            overridePendingTransition(R.anim.bigger, R.anim.myanimlower);
        }
    }

    /**
     * Idle loop. upgrade1 plays animation1 then animation2, and upgrade2 plays animation11 then
     * animation22. Every end handler first replaces its own listener with an empty one, so each
     * fires once. The end of animation22 calls tagmove1 again to reinstall all four listeners for
     * the next round. Once ok is 1, the loop hands the tags to the reveal animations instead of
     * restarting.
     */
    public void tagmove1(){
        //QUA TRINH
        upgrade1.setAnimation(animation1);
        animation1.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {

                // Clearing the listener keeps this handler from firing again until tagmove1
                // reinstalls it.
                animation.setAnimationListener(new AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation arg0) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                    }
                });
                upgrade1.startAnimation(animation2);
            }
        });

        upgrade2.setAnimation(animation11);
        animation11.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {

                animation.setAnimationListener(new AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation arg0) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                    }
                });
                upgrade2.startAnimation(animation22);
            }
        });

        animation2.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {

                animation.setAnimationListener(new AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation arg0) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                    }
                });
                // While the button has not been pressed, the first tag restarts its loop.
                if(ok==0){upgrade1.startAnimation(animation1);}
            }
        });

        animation22.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {

                animation.setAnimationListener(new AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation arg0) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                    }
                });
                // The second tag's end also re-arms every listener through tagmove1; after the
                // click it switches both tags to the reveal animations instead.
                if(ok==0){
                    upgrade2.startAnimation(animation11); tagmove1();
                }
                else {upgrade1.setAnimation(animationnear1); upgrade2.setAnimation(animationnear2);}
            }
        });
    }

    /**
     * Reveal chain started by the click. upgrade1 plays animationnear1, then animationnear3, then
     * pause1; upgrade2 plays animationnear2, then animationnear4, then pause2. The end of
     * animationnear4 shows the flash, whose morebright leads to pause3, and the end of pause3
     * fills and shows the result. Each handler clears its own listener after running once.
     */
    public void tagmove2(){
        animationnear1.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {

                animation.setAnimationListener(new AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation arg0) {
                    }
                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                    }
                    @Override
                    public void onAnimationEnd(Animation arg0) {
                    }
                });
                // Second step of the first tag's approach, followed by pause1.
                upgrade1.startAnimation(animationnear3);
            }
        });
        animationnear2.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {

                animation.setAnimationListener(new AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation arg0) {
                    }
                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                    }
                    @Override
                    public void onAnimationEnd(Animation arg0) {
                    }
                });
                // Second step of the second tag's approach; its end triggers the flash and the
                // result panel.
                upgrade2.startAnimation(animationnear4);
            }
        });
        animationnear3.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                animation.setAnimationListener(new AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation arg0) {
                    }
                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                    }
                    @Override
                    public void onAnimationEnd(Animation arg0) {
                    }
                });
                upgrade1.startAnimation(pause1);
            }
        });
        animationnear4.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                animation.setAnimationListener(new AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation arg0) {
                    }
                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                    }
                    @Override
                    public void onAnimationEnd(Animation arg0) {
                    }
                });
                // Here the two tags are hidden and the result panel and flash are shown; the
                // flash's morebright end starts pause3, which fills in the result.
                upgrade2.startAnimation(pause2);
                imvbright.setVisibility(View.VISIBLE);
                imvbright.setAnimation(morebright);
                upgraderesult.setVisibility(View.VISIBLE);
                upgrade1.setVisibility(View.INVISIBLE);
                upgrade2.setVisibility(View.INVISIBLE);

            }
        });
        morebright.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                animation.setAnimationListener(new AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation arg0) {
                    }
                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                    }
                    @Override
                    public void onAnimationEnd(Animation arg0) {
                    }
                });
                // The flash holds with pause3; its end is where the result gets its content.
                imvbright.setAnimation(pause3);
            }

        });

        pause3.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animation.setAnimationListener(new AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation arg0) {
                    }
                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                    }
                    @Override
                    public void onAnimationEnd(Animation arg0) {
                    }
                });
                // The flash and the space view are removed for good, the glow and return button
                // appear, and the price text is animated in.
                tagprice.setAnimation(priceappear);
                imvbright.setVisibility(View.INVISIBLE); // chay xong lan 1
                lil7.removeView(space);
                space2.setVisibility(View.INVISIBLE);
                lightafter.setVisibility(View.VISIBLE);
                btnrevieve.setVisibility(View.VISIBLE);
                // A won roll shows the glow and the stored price; a lost one plays the failure
                // animation on the hidden label and shows an empty price.
                if(success>0){
                    lightafter.setAnimation(animlightafter);
                    tagprice.setText(pricesucess);
                    tagprice.setVisibility(View.VISIBLE);
                }
                else{
                    falseupgrage.startAnimation(animfalse);
                    lightafter.setVisibility(View.INVISIBLE);
                    tagprice.setText("");
                    tagprice.setVisibility(View.VISIBLE);
                }
                // The result grade is set before coloring, because the color checks read the text
                // back from this view.
                taggraderesult.setText(gradefinal);

                //MAU SAC
                if(taggraderesult.getText().toString().equals("+0")){
                    taggraderesult.setTextColor(Color.rgb(212,212,212));
                    lil4result.setBackgroundColor(Color.rgb(180, 185, 191));
                }
                if(taggraderesult.getText().toString().equals("+1")){
                    taggraderesult.setTextColor(Color.rgb(180,185,191));
                    lil4result.setBackgroundColor(Color.rgb(180, 185,191));
                }
                if(taggraderesult.getText().toString().equals("+2")||taggraderesult.getText().toString().equals("+3")||taggraderesult.getText().toString().equals("+4")){
                    taggraderesult.setTextColor(Color.rgb(255,255,255));
                    lil4result.setBackgroundColor(Color.rgb(255, 255,255));
                }
                if(taggraderesult.getText().toString().equals("+8")||taggraderesult.getText().toString().equals("+9")||taggraderesult.getText().toString().equals("+10")){
                    taggraderesult.setTextColor(Color.rgb(255,255,33));
                    lil4result.setBackgroundColor(Color.rgb(255, 255,33));
                }
                if(taggraderesult.getText().toString().equals("+5")||taggraderesult.getText().toString().equals("+6")||taggraderesult.getText().toString().equals("+7")){
                    taggraderesult.setTextColor(Color.rgb(0,254,0));
                    lil4result.setBackgroundColor(Color.rgb(0, 254,0));
                }

                // The result rating uses the same bonus table as the tags, while "+0" is the base
                // minus 3. Example: base 90 gives 87 for "+0" and 96 for "+5". ovrfinal is also
                // the rating saved by onBackPressed.
                if(gradefinal.equals("+0")){ovrfinal=String.valueOf(Integer.parseInt(strovr)-3);}
                if(gradefinal.equals("+1")){ovrfinal=strovr;}
                if(gradefinal.equals("+2")){ovrfinal=String.valueOf(Integer.parseInt(strovr)+1);}
                if(gradefinal.equals("+3")){ovrfinal=String.valueOf(Integer.parseInt(strovr)+2);}
                if(gradefinal.equals("+4")){ovrfinal=String.valueOf(Integer.parseInt(strovr)+4);}
                if(gradefinal.equals("+5")){ovrfinal=String.valueOf(Integer.parseInt(strovr)+6);}
                if(gradefinal.equals("+6")){ovrfinal=String.valueOf(Integer.parseInt(strovr)+8);}
                if(gradefinal.equals("+7")){ovrfinal=String.valueOf(Integer.parseInt(strovr)+11);}
                if(gradefinal.equals("+8")){ovrfinal=String.valueOf(Integer.parseInt(strovr)+15);}
                if(gradefinal.equals("+9")){ovrfinal=String.valueOf(Integer.parseInt(strovr)+19);}
                if(gradefinal.equals("+10")){ovrfinal=String.valueOf(Integer.parseInt(strovr)+24);}

                // The first tag's rating is replaced with the result rating, although that tag is
                // already hidden.
                tagovr.setText(ovrfinal);//set ovr
                tagnameresult.setText(strname);//set name
                textSwitcherresult.setText(ovrfinal);
                taggraderesult.setText(gradefinal);//set grade
                // The result tag reuses the scraped images and position from the fields, or their
                // defaults when the page lacked them.
                Picasso.with(Upgrade.this).load(strface).into(tagfaceresult); //set face
                Picasso.with(Upgrade.this).load(strcountry).into(tagcountryresult);//set coun
                Picasso.with(Upgrade.this).load(strteam).into(tagteamresult); //set team
                // Same class-to-image mapping as on the two tags; the block below repeats it with
                // the same outcome.
                if(strseason.equals("badgedss y300")) {tagseasonresult.setImageResource(R.drawable.ss17);}//set sea
                if(strseason.equals("badgedss y201")) {tagseasonresult.setImageResource(R.drawable.nhd);}
                if(strseason.equals("badgedss y206")) {tagseasonresult.setImageResource(R.drawable.tb);}
                if(strseason.equals("badgedss y203")) {tagseasonresult.setImageResource(R.drawable.ss18toty);}
                if(strseason.equals("badgedss y297")) {tagseasonresult.setImageResource(R.drawable.mcc);}
                if(strseason.equals("badgedss y202")) {tagseasonresult.setImageResource(R.drawable.tki);}
                if(strseason.equals("badgedss y298")) {tagseasonresult.setImageResource(R.drawable.kfa);}
                if(strseason.equals("badgedss y207")) {tagseasonresult.setImageResource(R.drawable.tt);}

                if(strseason.equals("badgedss y300")) {tagseasonresult.setImageResource(R.drawable.ss17);}//set sea
                if(strseason.equals("badgedss y201")) {tagseasonresult.setImageResource(R.drawable.nhd);}
                if(strseason.equals("badgedss y206")) {tagseasonresult.setImageResource(R.drawable.tb);}
                if(strseason.equals("badgedss y203")) {tagseasonresult.setImageResource(R.drawable.ss18toty);}
                if(strseason.equals("badgedss y297")) {tagseasonresult.setImageResource(R.drawable.mcc);}
                if(strseason.equals("badgedss y202")) {tagseasonresult.setImageResource(R.drawable.tki);}
                if(strseason.equals("badgedss y298")) {tagseasonresult.setImageResource(R.drawable.kfa);}
                if(strseason.equals("badgedss y207")) {tagseasonresult.setImageResource(R.drawable.tt);}

                tagposresult.setText(strpos);//set vitri

                // Both tags are hidden again and the result grade background is revealed.
                upgrade1.setVisibility(View.INVISIBLE);
                upgrade2.setVisibility(View.INVISIBLE);
                lil4result.setVisibility(View.VISIBLE);
                // Moves the back state from 0 to 1, so the next back press or the return button
                // saves the result.
                duocphepthoat++;
            }
        });

    }
}
