/*
 * Shows the details of one player taken from the page at the intent's "Link" address, which it
 * loads twice. A Volley request fetches the raw HTML, and Jsoup pulls the header data from it:
 * face image, name, season badge, club, nation and body line. A WebView renders the same page, and
 * after it finishes the HTML is passed back through the HtmlViewer bridge to fill 34 label/number
 * pairs. The bridge stores the base numbers in index2 and sets completeload to 1. After that the
 * two spinners add delta1+delta2 to every base number and recolor it.
 */
package garvefen.example.ducthang.contact;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DetailPlayer extends AppCompatActivity {
    /**
     * url is the player page address, read from the "Link" extra; skill is matched against "1" to
     * "5" to choose the skill drawable.
     */
    String url,skill;
    TextView txtname,detailtxtteamname,detailtxtcountry,detailtxtbody;
    ImageView imgface,detailseason,detailimgiconteam,detailimgcountry,detailimgskill;
    private WebView webView;
    /**
     * Filled by the bridge in page order: index1 holds the attribute labels and index2 holds the
     * base values as text. Only positions 0 to 33 are ever read.
     */
    ArrayList<String> index1,index2;
    /**
     * like counts taps on tvstart. An odd count shows "Liked" and an even count shows "Disliked".
     */
    TextView tvstart;int like=0;
    /**
     * delta1 comes from spinner1's "+n" choice and delta2 from spinner2's "LV.n" choice. Their sum
     * is added to every base value in index2.
     */
    Spinner spinner1,spinner2;int delta1,delta2;
    ProgressBar load2;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is set before setContentView so the layout is drawn without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_detail_player);
        // This entry animation pairs with the reverse pair used in onBackPressed.
        overridePendingTransition(R.anim.myanimtopper,R.anim.smaller);
        Intent intent=getIntent();
        url=intent.getStringExtra("Link");
        skill=intent.getStringExtra("skill");
        txtname=(TextView)findViewById(R.id.textdetail);
        imgface=(ImageView)findViewById(R.id.imagedetail);
        detailseason=(ImageView)findViewById(R.id.detailseason);
        detailimgiconteam=(ImageView)findViewById(R.id.detailimgiconteam);
        detailimgcountry=(ImageView)findViewById(R.id.detailimgcountry);
        detailtxtteamname=(TextView)findViewById(R.id.detailtxtteamname);
        detailtxtcountry=(TextView)findViewById(R.id.detailtxtcountry);
        detailtxtbody=(TextView)findViewById(R.id.detailtxtbody);
        load2=(ProgressBar)findViewById(R.id.load2);
        detailimgskill=(ImageView)findViewById(R.id.detailimgskill);
        tvstart=(TextView)findViewById(R.id.tvstart);
        // Both offsets start at zero, matching the "+1" and "LV.1" items the spinners show first.
        delta1=0;delta2=0;
        spinner1=(Spinner)findViewById(R.id.spinnerx);
        // "+0" is last, so the list position does not follow the bonus. The listener matches the
        // item text, not the position.
        String[] items = new String[] {"+1","+2","+3","+4","+5","+6","+7","+8","+9","+10","+0"};
        ArrayAdapter<String> spinner_adapter = new ArrayAdapter<String>(DetailPlayer.this, android.R.layout.simple_spinner_dropdown_item,items);
        spinner1.setAdapter(spinner_adapter);
        // Both spinners stay disabled until showHTML has filled index2, because their listeners
        // read index2 at positions 0 to 33.
        spinner1.setEnabled(false);
        spinner2=(Spinner)findViewById(R.id.spinnery);
        String[] items2 = new String[] {"LV.1","LV.2","LV.3","LV.4","LV.5"};
        ArrayAdapter<String> spinner_adapter2 = new ArrayAdapter<String>(DetailPlayer.this, android.R.layout.simple_spinner_dropdown_item,items2);
        spinner2.setAdapter(spinner_adapter2);
        spinner2.setEnabled(false);
        // 34 slots, one per attribute row. Each numbered id pair indexN/numberN maps to slot N.
        indexLabels=new TextView[34];
        indexNumbers=new TextView[34];
        completeload=0;
        // Each line binds slot i and slot i+17, so the 17 lines cover 0 to 33.
        indexLabels[0]=(TextView)findViewById(R.id.index0);indexLabels[17]=(TextView)findViewById(R.id.index17);
        indexLabels[1]=(TextView)findViewById(R.id.index1);indexLabels[18]=(TextView)findViewById(R.id.index18);
        indexLabels[2]=(TextView)findViewById(R.id.index2);indexLabels[19]=(TextView)findViewById(R.id.index19);
        indexLabels[3]=(TextView)findViewById(R.id.index3);indexLabels[20]=(TextView)findViewById(R.id.index20);
        indexLabels[4]=(TextView)findViewById(R.id.index4);indexLabels[21]=(TextView)findViewById(R.id.index21);
        indexLabels[5]=(TextView)findViewById(R.id.index5);indexLabels[22]=(TextView)findViewById(R.id.index22);
        indexLabels[6]=(TextView)findViewById(R.id.index6);indexLabels[23]=(TextView)findViewById(R.id.index23);
        indexLabels[7]=(TextView)findViewById(R.id.index7);indexLabels[24]=(TextView)findViewById(R.id.index24);
        indexLabels[8]=(TextView)findViewById(R.id.index8);indexLabels[25]=(TextView)findViewById(R.id.index25);
        indexLabels[9]=(TextView)findViewById(R.id.index9);indexLabels[26]=(TextView)findViewById(R.id.index26);
        indexLabels[10]=(TextView)findViewById(R.id.index10);indexLabels[27]=(TextView)findViewById(R.id.index27);
        indexLabels[11]=(TextView)findViewById(R.id.index11);indexLabels[28]=(TextView)findViewById(R.id.index28);
        indexLabels[12]=(TextView)findViewById(R.id.index12);indexLabels[29]=(TextView)findViewById(R.id.index29);
        indexLabels[13]=(TextView)findViewById(R.id.index13);indexLabels[30]=(TextView)findViewById(R.id.index30);
        indexLabels[14]=(TextView)findViewById(R.id.index14);indexLabels[31]=(TextView)findViewById(R.id.index31);
        indexLabels[15]=(TextView)findViewById(R.id.index15);indexLabels[32]=(TextView)findViewById(R.id.index32);
        indexLabels[16]=(TextView)findViewById(R.id.index16);indexLabels[33]=(TextView)findViewById(R.id.index33);
        indexNumbers[0]=(TextView)findViewById(R.id.number0);indexNumbers[17]=(TextView)findViewById(R.id.number17);
        indexNumbers[1]=(TextView)findViewById(R.id.number1);indexNumbers[18]=(TextView)findViewById(R.id.number18);
        indexNumbers[2]=(TextView)findViewById(R.id.number2);indexNumbers[19]=(TextView)findViewById(R.id.number19);
        indexNumbers[3]=(TextView)findViewById(R.id.number3);indexNumbers[20]=(TextView)findViewById(R.id.number20);
        indexNumbers[4]=(TextView)findViewById(R.id.number4);indexNumbers[21]=(TextView)findViewById(R.id.number21);
        indexNumbers[5]=(TextView)findViewById(R.id.number5);indexNumbers[22]=(TextView)findViewById(R.id.number22);
        indexNumbers[6]=(TextView)findViewById(R.id.number6);indexNumbers[23]=(TextView)findViewById(R.id.number23);
        indexNumbers[7]=(TextView)findViewById(R.id.number7);indexNumbers[24]=(TextView)findViewById(R.id.number24);
        indexNumbers[8]=(TextView)findViewById(R.id.number8);indexNumbers[25]=(TextView)findViewById(R.id.number25);
        indexNumbers[9]=(TextView)findViewById(R.id.number9);indexNumbers[26]=(TextView)findViewById(R.id.number26);
        indexNumbers[10]=(TextView)findViewById(R.id.number10);indexNumbers[27]=(TextView)findViewById(R.id.number27);
        indexNumbers[11]=(TextView)findViewById(R.id.number11);indexNumbers[28]=(TextView)findViewById(R.id.number28);
        indexNumbers[12]=(TextView)findViewById(R.id.number12);indexNumbers[29]=(TextView)findViewById(R.id.number29);
        indexNumbers[13]=(TextView)findViewById(R.id.number13);indexNumbers[30]=(TextView)findViewById(R.id.number30);
        indexNumbers[14]=(TextView)findViewById(R.id.number14);indexNumbers[31]=(TextView)findViewById(R.id.number31);
        indexNumbers[15]=(TextView)findViewById(R.id.number15);indexNumbers[32]=(TextView)findViewById(R.id.number32);
        indexNumbers[16]=(TextView)findViewById(R.id.number16);indexNumbers[33]=(TextView)findViewById(R.id.number33);
        index1=new ArrayList<>();
        index2=new ArrayList<>();
        webView=(WebView)findViewById(R.id.wv_content);webView.loadUrl(url);
        // The name "HtmlViewer" must match window.HtmlViewer in the script injected by
        // onPageFinished.
        webView.getSettings().setJavaScriptEnabled(true);final MyJavaScriptInterface jInterface = new MyJavaScriptInterface();webView.addJavascriptInterface(jInterface, "HtmlViewer");
        webView.setWebViewClient(new WebViewClient() {
            // The script wraps the root element's innerHTML in head tags before passing it over,
            // so showHTML gets one string that Jsoup parses as a full document.
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hand the rendered page back to showHTML once its scripts have had time to run
                webView.loadUrl("javascript:setTimeout(function(){" +
                        "window.HtmlViewer.showHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');}," +
                        "2000)");
                                        }
        });
        tvstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: the first tap makes like 1 (odd) and shows "Liked"; the second makes it
                // 2 (even) and shows "Disliked".
                like=like+1;
                if (like%2==1){Toast.makeText(DetailPlayer.this,"Liked",Toast.LENGTH_SHORT).show();}
                else {Toast.makeText(DetailPlayer.this,"Disliked",Toast.LENGTH_SHORT).show();}
            }
        });
        // Only the exact strings "1" to "5" change the image. Any other value leaves the drawable
        // from the layout.
        if (skill.equals("5")) detailimgskill.setImageResource(R.drawable.five);
        if (skill.equals("4")) detailimgskill.setImageResource(R.drawable.four);
        if (skill.equals("3")) detailimgskill.setImageResource(R.drawable.three);
        if (skill.equals("2"))detailimgskill.setImageResource(R.drawable.two);
        if (skill.equals("1"))detailimgskill.setImageResource(R.drawable.one);
        // Volley hands the response to the listener on the main thread, so the listener can update
        // the views directly.
        RequestQueue requestQueue;requestQueue=Volley.newRequestQueue(this);
        StringRequest stringRequest;stringRequest=new StringRequest(Request.Method.GET,url,new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Image addresses start as null and texts as empty. If a selector finds nothing,
                // Picasso gets null and setText gets an empty string.
                String ten="",hinhanh=null,season="",imgteam=null,txtteam="",txtcountry="",imgcountry=null;
                Document document= Jsoup.parse(response);
                if (document!=null) {
                    // Each matching div overwrites hinhanh, so the image of the last match that
                    // has an img wins. The same rule holds for the loops below.
                    Elements elements = document.select("div.foflex-right");
                    for (Element element : elements) {
                        Element elementhinh = element.getElementsByTag("img").first();
                        if (elementhinh != null) {
                            hinhanh = elementhinh.attr("src");
                        }
                    }
                    Picasso.with(DetailPlayer.this).load(hinhanh).into(imgface);
                    Elements elements2 = document.select("div.foflex-left");
                    for (Element element : elements2) {
                        Element elementten = element.getElementsByTag("a").first();
                        if (elementten != null) {
                            ten = elementten.text();
                        }
                    }
                    txtname.setText(ten);
                    // This uses the same selector as the name loop. It reads the first img's class
                    // attribute, which names the season badge.
                    Elements elements3 = document.select("div.foflex-left");
                    for (Element element : elements3) {
                        Element elementseason = element.getElementsByTag("img").first();
                        if (elementseason != null) {
                            season = elementseason.className();
                        }
                    }
                    // Each known badge class picks its own drawable. A class not listed leaves
                    // detailseason as laid out.
                    if (season.equals("badgedss y300")) detailseason.setImageResource(R.drawable.ss17);
                    if (season.equals("badgedss y201")) detailseason.setImageResource(R.drawable.nhd);
                    if (season.equals("badgedss y206")) detailseason.setImageResource(R.drawable.tb);
                    if (season.equals("badgedss y203"))
                        detailseason.setImageResource(R.drawable.ss18toty);
                    if (season.equals("badgedss y297")) detailseason.setImageResource(R.drawable.mcc);
                    if (season.equals("badgedss y202")) detailseason.setImageResource(R.drawable.tki);
                    if (season.equals("badgedss y298")) detailseason.setImageResource(R.drawable.kfa);
                    if (season.equals("badgedss y207")) detailseason.setImageResource(R.drawable.tt);
                    // Takes the club logo from the img src and the club name from the bold text.
                    // The text is read only when an img is present.
                    Elements elements4 = document.select("span.info.team.club");
                    for (Element element : elements4) {
                        Element elementten = element.getElementsByTag("img").first();
                        Element elementten2 = element.getElementsByTag("b").first();
                        if (elementten != null) {
                            imgteam = elementten.attr("src");txtteam=elementten2.text();
                        }
                    }
                    Picasso.with(DetailPlayer.this).load(imgteam).into(detailimgiconteam);
                    detailtxtteamname.setText(txtteam);
                    // The same pattern for the nation flag and nation name.
                    Elements elements7 = document.select("span.info.team.nation-name");
                    for (Element element : elements7) {Element elementten = element.getElementsByTag("img").first();Element elementten2 = element.getElementsByTag("b").first();
                        if (elementten != null) {
                            imgcountry = elementten.attr("src");txtcountry=elementten2.text();
                        }
                    }
                    Picasso.with(DetailPlayer.this).load(imgcountry).into(detailimgcountry);
                    detailtxtcountry.setText(txtcountry);
                    //body
                    Elements elements8 = document.select("span.info.height");String heightText=null;
                    for (Element element : elements8) {Element elementten = element.getElementsByTag("b").first();
                        if (elementten != null) {heightText = elementten.text();}}
                    Elements elements9 = document.select("span.info.weight");String weightText=null;
                    for (Element element : elements9) {Element elementten = element.getElementsByTag("b").first();
                        if (elementten != null) {weightText = elementten.text();}}
                    Elements elements10 = document.select("span.info.bodytype");String bodyTypeText=null;
                    for (Element element : elements10) {Element elementten = element.getElementsByTag("b").first();
                        if (elementten != null) {bodyTypeText = elementten.text();}}
                    Elements elements11 = document.select("span.info.fp");String fpText=null;
                    for (Element element : elements11) {Element elementten = element.getElementsByTag("b").first();
                        if (elementten != null) {fpText = elementten.text();}}
                    // Example: fp "10", height "180", weight "75" and body type "Normal" give "
                    // Salary 10  180cm  75kg  Normal". A value that was not found is printed by
                    // concatenation as "null".
                    String bodytype=" Salary " + fpText + "  " + heightText + "cm  " + weightText + "kg  " + bodyTypeText;detailtxtbody.setText(bodytype);
                    // q counts every span.name, while names only gets the spans that have a bold
                    // child.
                    ArrayList<String> names=new ArrayList<>();int q=-1;
                    Elements elements13 = document.select("span.name");
                    for (Element element : elements13) {q=q+1;
                        Element elementten = element.getElementsByTag("b").first();
                        if (elementten != null) {names.add(elementten.text());}}
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // Adding the request starts it; the listener above runs when the page arrives.
        requestQueue.add(stringRequest);
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Selections before completeload is 1 are ignored, since index2 has no values yet.
                if (completeload==1){
                    // The "+n" steps grow unevenly: +1 is 0, +2 is 1, +4 is 4, +7 is 11, +10 is
                    // 24, and +0 is -3 below the base.
                    if (spinner1.getSelectedItem().toString().equals("+0")) delta1=-3;
                    if (spinner1.getSelectedItem().toString().equals("+1")) delta1=0;
                    if (spinner1.getSelectedItem().toString().equals("+2")) delta1=1;
                    if (spinner1.getSelectedItem().toString().equals("+3")) delta1=2;
                    if (spinner1.getSelectedItem().toString().equals("+4")) delta1=4;
                    if (spinner1.getSelectedItem().toString().equals("+5")) delta1=6;
                    if (spinner1.getSelectedItem().toString().equals("+6")) delta1=8;
                    if (spinner1.getSelectedItem().toString().equals("+7")) delta1=11;
                    if (spinner1.getSelectedItem().toString().equals("+8")) delta1=15;
                    if (spinner1.getSelectedItem().toString().equals("+9")) delta1=19;
                    if (spinner1.getSelectedItem().toString().equals("+10")) delta1=24;
                    for (int j=0;j<34;j++){
                        // Example: "+5" (delta1=6) with "LV.3" (delta2=2) turns a base of "85"
                        // into 93. The new value is always computed from index2, so offsets never
                        // stack across changes.
                        int delta=delta1+delta2;String h=String.valueOf(Integer.valueOf(index2.get(j)).intValue()+delta);indexNumbers[j].setText(h);
                        // Color bands, top down: at least 120 gets rgb(252,245,0), at least 100
                        // gets rgb(128,0,128), at least 90 gets rgb(77,77,255), at least 80 gets
                        // rgb(128,128,255), at least 70 gets white, and anything lower gets grey.
                        // The traced 93 comes out rgb(77,77,255).
                        if (Integer.parseInt(indexNumbers[j].getText().toString())>=120){indexNumbers[j].setTextColor(Color.rgb(252,245,0));}
                        else if (Integer.parseInt(indexNumbers[j].getText().toString())>=100){indexNumbers[j].setTextColor(Color.rgb(128,0,128));}
                        else if (Integer.parseInt(indexNumbers[j].getText().toString())>=90){indexNumbers[j].setTextColor(Color.rgb(77,77,255));}
                        else if (Integer.parseInt(indexNumbers[j].getText().toString())>=80){indexNumbers[j].setTextColor(Color.rgb(128,128,255));}
                        else if (Integer.parseInt(indexNumbers[j].getText().toString())>=70){indexNumbers[j].setTextColor(Color.rgb(255,255,255));}
                        else indexNumbers[j].setTextColor(Color.rgb(128,128,128));
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {}
        });
        // The level spinner uses the same recompute. Here "LV.n" maps evenly to delta2 = n-1, so
        // LV.5 adds 4.
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The same gate as spinner1: nothing changes until showHTML has run.
                if (completeload==1){
                    if (spinner2.getSelectedItem().toString().equals("LV.1")) delta2=0;
                    if (spinner2.getSelectedItem().toString().equals("LV.2")) delta2=1;
                    if (spinner2.getSelectedItem().toString().equals("LV.3")) delta2=2;
                    if (spinner2.getSelectedItem().toString().equals("LV.4")) delta2=3;
                    if (spinner2.getSelectedItem().toString().equals("LV.5")) delta2=4;
                    // Uses the current delta1 too, so both choices always combine. For example,
                    // "+2" with "LV.5" adds 1+4 = 5 to each base.
                    for (int j=0;j<34;j++){
                        int delta=delta1+delta2;String h=String.valueOf(Integer.valueOf(index2.get(j)).intValue()+delta);indexNumbers[j].setText(h);
                        if (Integer.parseInt(indexNumbers[j].getText().toString())>=120){indexNumbers[j].setTextColor(Color.rgb(252,245,0));}
                        else if (Integer.parseInt(indexNumbers[j].getText().toString())>=100){indexNumbers[j].setTextColor(Color.rgb(128,0,128));}
                        else if (Integer.parseInt(indexNumbers[j].getText().toString())>=90){indexNumbers[j].setTextColor(Color.rgb(77,77,255));}
                        else if (Integer.parseInt(indexNumbers[j].getText().toString())>=80){indexNumbers[j].setTextColor(Color.rgb(128,128,255));}
                        else if (Integer.parseInt(indexNumbers[j].getText().toString())>=70){indexNumbers[j].setTextColor(Color.rgb(255,255,255));}
                        else indexNumbers[j].setTextColor(Color.rgb(128,128,128));
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {}
        });
    }
    // The bridge runs on the WebView's own thread; the views and lists are used on the main one
    public class MyJavaScriptInterface {@JavascriptInterface public void showHTML(final String html) {runOnUiThread(new Runnable() {@Override public void run() {
        // If either the attribute block or the price block is missing, nothing is filled,
        // completeload stays 0, and the spinners stay disabled with the progress bar showing.
        Document document = Jsoup.parse(html);if (document.select("div.attrwrap").first() == null || document.select("div.foplayerprice").first() == null) return;
        // Each li in the attribute block gives a label from its first child and a value from its
        // second child.
        Elements li = document.select("div.attrwrap").first().select("li");String result = "\n";int i;
        for (i = 0; i < li.size(); i++) {
            // Builds lines such as "A:85" followed by CRLF for each row.
            result = result + li.get(i).child(0).html() + ":" +
                    li.get(i).child(1).html() + "\r\n";
            // These append rather than replace, so the slots always show the first 34 rows ever
            // added.
            index1.add(new String(li.get(i).child(0).html()));index2.add(new String(li.get(i).child(1).html()));
             }
        String result2 = "";Elements li2 = document.select("div.foplayerprice").first().select("li");
        // Starts at 1, skipping the first li of the price block. Each later row takes OVR, GRADE
        // and PRICE from children 0, 1 and 2.
        for (i = 1; i < li2.size(); i++) {
            result2 = result2 + "OVR" + ":" + li2.get(i).child(0).html() + "," + "GRADE" + ":"
                    + li2.get(i).child(1).html() + "," + "PRICE" + ":" + li2.get(i).child(2).html() + "\r\n";
        }result=result+result2;
        // Needs at least 34 rows in both lists and values that parse as integers. The base view
        // uses only the four bands from 90 down, because the bands from 100 up appear only after
        // offsets.
        for (int j=0;j<34;j++){
            indexLabels[j].setText(index1.get(j));indexNumbers[j].setText(index2.get(j));
            if (Integer.parseInt(indexNumbers[j].getText().toString())>=90){indexNumbers[j].setTextColor(Color.rgb(77,77,255));}
            else if (Integer.parseInt(indexNumbers[j].getText().toString())>=80){indexNumbers[j].setTextColor(Color.rgb(128,128,255));}
            else if (Integer.parseInt(indexNumbers[j].getText().toString())>=70){indexNumbers[j].setTextColor(Color.rgb(255,255,255));}
            else indexNumbers[j].setTextColor(Color.rgb(128,128,128));
        }
        // The flag is set before the spinners are enabled, so the first selection the user can
        // make passes the gate. The hidden progress bar marks the end of loading.
        completeload=1;spinner1.setEnabled(true);spinner2.setEnabled(true);load2.setVisibility(View.INVISIBLE);}});}}
    /**
     * completeload is 0 until the bridge has filled the lists, then 1. indexLabels and
     * indexNumbers hold the 34 label and number views.
     */
    int completeload;TextView[] indexLabels,indexNumbers;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the reverse of the entry animation set in onCreate.
        overridePendingTransition(R.anim.bigger,R.anim.myanimlower);
    }
}
