/*
 * Shows two players side by side, taken from the pages whose addresses arrive as the url1 and url2
 * intent extras. For each page, a Volley GET request parses the raw HTML with Jsoup to fill the
 * header: picture, name, season badge, club, nation, and height, weight and body type. The same
 * two addresses are also loaded into WebViews, and two seconds after each page finishes, injected
 * script passes the rendered HTML to a JavaScript bridge that reads the attribute list from
 * div.attrwrap. The url1 bridge fills the name column and the first value column. The url2 bridge
 * waits for it through the set counter and the parked html2, then lines its values up by attribute
 * name in the third column and hides the progress bar.
 */
package lanrotia.example.ducthang.contact;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Activity whose state is shared between the two Volley listeners, the two WebView clients and the
 * two bridge classes; all of them write to the views on the main thread.
 */
public class Compare extends AppCompatActivity {
    /**
     * Renders url1 so that its bridge, MyJavaScriptInterface, can read the attribute list from the
     * page after its scripts have run.
     */
    WebView webView;
    /**
     * Renders url2 for MyJavaScriptInterface2, in the same way as webView does for url1.
     */
    WebView webView3;
    /**
     * Shown while the comparison loads, and hidden only once the url2 values have been placed in
     * the third column.
     */
    ProgressBar load3;
    /**
     * Count the calls to each bridge that found div.attrwrap: set for url1, set2 for url2. The
     * tables are filled only when a counter first reaches 1, so repeated page-finished callbacks
     * don't rewrite them, and set == 0 tells the url2 bridge that url1's names are not ready yet.
     */
    int set , set2;
    // the url2 page, while it waits for url1's names to line its values up to
    String html2;
    /**
     * Page addresses read from the launching intent, each loaded twice: once by Volley for the
     * header, once by a WebView for the attribute table.
     */
    String url1,url2;
    TextView nameplayer1, nameplayer2,body1,body2,txtteam1,txtteam2;
    ImageView face1,face2,season1,season2,imvteam1,imvteam2;
    /**
     * Three parallel columns of 34 rows: s holds the attribute names, u holds the url1 values and
     * v holds the url2 values. Rows follow the order of the attributes on the url1 page.
     */
    TextView [] s,u,v;
    /**
     * Raw names and values scraped from each page, in that page's own order. temp holds the url2
     * values reordered to match indexname1, and is the source for v.
     */
    String [] indexname1 , indexnumber1, indexname2 , indexnumber2 ,temp ;
    TextView txtcountry1,txtcountry2 ;
    ImageView imvcountry1,imvcountry2 ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_compare);
        // Plays the entry animation. onBackPressed plays a matching exit pair.
        overridePendingTransition(R.anim.myanimtopper, R.anim.smaller);

        set = 0 ;
        set2 = 0 ;
        // Every table array has 34 slots, one per row view s0 to s33, u0 to u33 and v0 to v33 in
        // the layout.
        s = new TextView[34];
        u = new TextView[34];
        v = new TextView[34];
        indexname1 = new String[34];
        indexnumber1 = new String[34];
        indexname2 = new String[34];
        indexnumber2 = new String[34];
        temp = new String[34];

        Intent intent = getIntent();
        url1 = intent.getStringExtra("url1");
        url2 = intent.getStringExtra("url2");

        load3 = (ProgressBar)findViewById(R.id.load3);
        webView = (WebView)findViewById(R.id.wv_content2);
        webView3 = (WebView)findViewById(R.id.wv_content3);

        body1 = (TextView)findViewById(R.id.body1);
        body2 = (TextView)findViewById(R.id.body2);
        nameplayer1 = (TextView) findViewById(R.id.nameplayer1);
        nameplayer2 = (TextView) findViewById(R.id.nameplayer2);
        face1 = (ImageView) findViewById(R.id.face1);
        face2 = (ImageView) findViewById(R.id.face2);
        txtteam1 = (TextView) findViewById(R.id.txtteam1);
        txtteam2 = (TextView) findViewById(R.id.txtteam2);
        season1 = (ImageView) findViewById(R.id.season1);
        season2 = (ImageView) findViewById(R.id.season2);
        imvteam1 = (ImageView) findViewById(R.id.imvteam1);
        imvteam2 = (ImageView) findViewById(R.id.imvteam2);
        txtcountry1 = (TextView)findViewById(R.id.txtcountry1);
        txtcountry2 = (TextView)findViewById(R.id.txtcountry2);
        imvcountry1= (ImageView)findViewById(R.id.imvcountry1);
        imvcountry2 = (ImageView)findViewById(R.id.imvcountry2);

        // The lookups are not in numeric order, but each index from 0 to 33 is assigned exactly
        // once in each of the three arrays.
        s[0] =(TextView) findViewById(R.id.s0);
        s[11] =(TextView) findViewById(R.id.s11);
        s[21] =(TextView) findViewById(R.id.s21);
        s[1] =(TextView) findViewById(R.id.s1);
        s[12] =(TextView) findViewById(R.id.s12);
        s[22] =(TextView) findViewById(R.id.s22);
        s[2] =(TextView) findViewById(R.id.s2);
        s[13] =(TextView) findViewById(R.id.s13);
        s[23] =(TextView) findViewById(R.id.s23);
        s[3] =(TextView) findViewById(R.id.s3);
        s[14] =(TextView) findViewById(R.id.s14);
        s[24] =(TextView) findViewById(R.id.s24);
        s[4] =(TextView) findViewById(R.id.s4);
        s[15] =(TextView) findViewById(R.id.s15);
        s[25] =(TextView) findViewById(R.id.s25);
        s[5] =(TextView) findViewById(R.id.s5);
        s[16] =(TextView) findViewById(R.id.s16);
        s[26] =(TextView) findViewById(R.id.s26);
        s[6] =(TextView) findViewById(R.id.s6);
        s[17] =(TextView) findViewById(R.id.s17);
        s[27] =(TextView) findViewById(R.id.s27);
        s[7] =(TextView) findViewById(R.id.s7);
        s[18] =(TextView) findViewById(R.id.s18);
        s[28] =(TextView) findViewById(R.id.s28);
        s[8] =(TextView) findViewById(R.id.s8);
        s[19] =(TextView) findViewById(R.id.s19);
        s[29] =(TextView) findViewById(R.id.s29);
        s[9] =(TextView) findViewById(R.id.s9);
        s[20] =(TextView) findViewById(R.id.s20);
        s[30] =(TextView) findViewById(R.id.s30);
        s[10] =(TextView) findViewById(R.id.s10);
        s[31] =(TextView) findViewById(R.id.s31);
        s[32] =(TextView) findViewById(R.id.s32);
        s[33] =(TextView) findViewById(R.id.s33);


        u[0] =(TextView) findViewById(R.id.u0);
        u[11] =(TextView) findViewById(R.id.u11);
        u[21] =(TextView) findViewById(R.id.u21);
        u[1] =(TextView) findViewById(R.id.u1);
        u[12] =(TextView) findViewById(R.id.u12);
        u[22] =(TextView) findViewById(R.id.u22);
        u[2] =(TextView) findViewById(R.id.u2);
        u[13] =(TextView) findViewById(R.id.u13);
        u[23] =(TextView) findViewById(R.id.u23);
        u[3] =(TextView) findViewById(R.id.u3);
        u[14] =(TextView) findViewById(R.id.u14);
        u[24] =(TextView) findViewById(R.id.u24);
        u[4] =(TextView) findViewById(R.id.u4);
        u[15] =(TextView) findViewById(R.id.u15);
        u[25] =(TextView) findViewById(R.id.u25);
        u[5] =(TextView) findViewById(R.id.u5);
        u[16] =(TextView) findViewById(R.id.u16);
        u[26] =(TextView) findViewById(R.id.u26);
        u[6] =(TextView) findViewById(R.id.u6);
        u[17] =(TextView) findViewById(R.id.u17);
        u[27] =(TextView) findViewById(R.id.u27);
        u[7] =(TextView) findViewById(R.id.u7);
        u[18] =(TextView) findViewById(R.id.u18);
        u[28] =(TextView) findViewById(R.id.u28);
        u[8] =(TextView) findViewById(R.id.u8);
        u[19] =(TextView) findViewById(R.id.u19);
        u[29] =(TextView) findViewById(R.id.u29);
        u[9] =(TextView) findViewById(R.id.u9);
        u[20] =(TextView) findViewById(R.id.u20);
        u[30] =(TextView) findViewById(R.id.u30);
        u[10] =(TextView) findViewById(R.id.u10);
        u[31] =(TextView) findViewById(R.id.u31);
        u[32] =(TextView) findViewById(R.id.u32);
        u[33] =(TextView) findViewById(R.id.u33);


        v[0] =(TextView) findViewById(R.id.v0);
        v[11] =(TextView) findViewById(R.id.v11);
        v[21] =(TextView) findViewById(R.id.v21);
        v[1] =(TextView) findViewById(R.id.v1);
        v[12] =(TextView) findViewById(R.id.v12);
        v[22] =(TextView) findViewById(R.id.v22);
        v[2] =(TextView) findViewById(R.id.v2);
        v[13] =(TextView) findViewById(R.id.v13);
        v[23] =(TextView) findViewById(R.id.v23);
        v[3] =(TextView) findViewById(R.id.v3);
        v[14] =(TextView) findViewById(R.id.v14);
        v[24] =(TextView) findViewById(R.id.v24);
        v[4] =(TextView) findViewById(R.id.v4);
        v[15] =(TextView) findViewById(R.id.v15);
        v[25] =(TextView) findViewById(R.id.v25);
        v[5] =(TextView) findViewById(R.id.v5);
        v[16] =(TextView) findViewById(R.id.v16);
        v[26] =(TextView) findViewById(R.id.v26);
        v[6] =(TextView) findViewById(R.id.v6);
        v[17] =(TextView) findViewById(R.id.v17);
        v[27] =(TextView) findViewById(R.id.v27);
        v[7] =(TextView) findViewById(R.id.v7);
        v[18] =(TextView) findViewById(R.id.v18);
        v[28] =(TextView) findViewById(R.id.v28);
        v[8] =(TextView) findViewById(R.id.v8);
        v[19] =(TextView) findViewById(R.id.v19);
        v[29] =(TextView) findViewById(R.id.v29);
        v[9] =(TextView) findViewById(R.id.v9);
        v[20] =(TextView) findViewById(R.id.v20);
        v[30] =(TextView) findViewById(R.id.v30);
        v[10] =(TextView) findViewById(R.id.v10);
        v[31] =(TextView) findViewById(R.id.v31);
        v[32] =(TextView) findViewById(R.id.v32);
        v[33] =(TextView) findViewById(R.id.v33);

        // The first request fills only the left header. Volley delivers onResponse on the main
        // thread, so the listener can set views directly.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url1 , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                String ten ="";
                String hinhanh =null;
                String season = "";
                String imgteam = null;
                String txtteam = "";
                String txtcountry = "";
                String imgcountry = null;
                org.jsoup.nodes.Document doc = Jsoup.parse(response);
                if(doc != null) {
                    // The loop keeps overwriting hinhanh, so the first img of the last
                    // div.foflex-right that has one is the picture shown; with no match, hinhanh
                    // stays null.
                    Elements des = doc.select("div.foflex-right");
                    Element elementhinh;
                    for(Element link : des ) {
                        elementhinh = link.getElementsByTag("img").first();
                        if(elementhinh!=null) {
                            hinhanh = elementhinh.attr("src");
                        }
                    }

                    Picasso.with(Compare.this).load(hinhanh).into(face1);

                    Elements des1 = doc.select("div.foflex-left");
                    Element elementten;
                    // The name is the text of the first link in each div.foflex-left, with the
                    // last such div winning, just as for the picture.
                    for(Element link : des1 ) {
                        elementten = link.getElementsByTag("a").first();
                        if(elementten!=null) {
                            ten = elementten.text() ;
                        }
                    }
                    nameplayer1.setText(ten);

                    Elements des2 = doc.select("div.foflex-left");
                    Element elementseason;
                    // Only the class attribute of the badge image is kept. It is matched below as
                    // one whole string.
                    for(Element link : des2 ) {
                        elementseason = link.getElementsByTag("img").first();
                        if(elementseason!=null) {
                            season = elementseason.className() ;
                        }
                    }
                    // Exact matches on the full class string choose the badge drawable. A class
                    // string not listed here leaves season1 unchanged.
                    if (season.equals("badgedss y300")) season1.setImageResource(R.drawable.ss17);
                    if (season.equals("badgedss y201")) season1.setImageResource(R.drawable.nhd);
                    if (season.equals("badgedss y206")) season1.setImageResource(R.drawable.tb);
                    if (season.equals("badgedss y203")) season1.setImageResource(R.drawable.ss18toty);
                    if (season.equals("badgedss y297")) season1.setImageResource(R.drawable.mcc);
                    if (season.equals("badgedss y202")) season1.setImageResource(R.drawable.tki);
                    if (season.equals("badgedss y298")) season1.setImageResource(R.drawable.kfa);
                    if (season.equals("badgedss y207")) season1.setImageResource(R.drawable.tt);

                    // The selector needs a span carrying all three classes, info, team and club.
                    // The club name comes from the first b in the span, and is read only when the
                    // span also has an img.
                    Elements des3 = doc.select("span.info.team.club");
                    Element elementten2;
                    for(Element link : des3 ) {
                        elementten = link.getElementsByTag("img").first();
                        elementten2 = link.getElementsByTag("b").first();
                        if(elementten!=null) {
                            imgteam = elementten.attr("src");
                            txtteam = elementten2.text() ;
                        }
                    }
                    Picasso.with(Compare.this).load(imgteam).into(imvteam1);
                    txtteam1.setText(txtteam);

                    // Same pattern as the club, for the span with classes info, team and
                    // nation-name, giving the flag image and the country name.
                    Elements des6 = doc.select("span.info.team.nation-name");
                    for(Element link : des6 ) {
                        elementten = link.getElementsByTag("img").first();
                        elementten2 = link.getElementsByTag("b").first();
                        if(elementten!=null) {
                            imgcountry = elementten.attr("src");
                            txtcountry = elementten2.text() ;
                        }
                    }
                    Picasso.with(Compare.this).load(imgcountry).into(imvcountry1);
                    txtcountry1.setText(txtcountry);

                    String x=null,y=null,z=null ;
                    // Height, weight and body type each come from the first b inside their own
                    // span. Each value stays null if its span is missing.
                    Elements des7 = doc.select("span.info.height");
                    for(Element link : des7 ) {
                        elementten = link.getElementsByTag("b").first();
                        if (elementten != null) {
                            x = elementten.text();
                        }
                    }
                    Elements des8 = doc.select("span.info.weight");
                    for(Element link : des8 ) {
                        elementten = link.getElementsByTag("b").first();
                        if (elementten != null) {
                            y = elementten.text();
                        }
                    }
                    Elements des9 = doc.select("span.info.bodytype");
                    for(Element link : des9 ) {
                        elementten = link.getElementsByTag("b").first();
                        if (elementten != null) {
                            z = elementten.text();
                        }
                    }
                    // For example, 180, 75 and Normal give "180cm    75kg    Normal". A value that
                    // was never found shows as the text null, as Java string concatenation renders
                    // it.
                    String bodytype = x + "cm    "+ y +"kg    "+ z ;

                    body1.setText(bodytype);
                }
            }
        }, new Response.ErrorListener() {
            // A failed request is ignored, so the header keeps its layout defaults.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        requestQueue.add(stringRequest);

        // Second request: the same parsing as for url1, but its results go to the right-hand views
        // (face2, nameplayer2, season2, imvteam2, imvcountry2, body2).
        RequestQueue requestQueue2 = Volley.newRequestQueue(this);
        StringRequest stringRequest2 = new StringRequest(Request.Method.GET, url2 , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                String ten ="";
                String hinhanh =null;
                String season = "";
                String imgteam = null;
                String txtteam = "";
                String txtcountry = "";
                String imgcountry = null;
                org.jsoup.nodes.Document doc = Jsoup.parse(response);
                if(doc != null) {
                    Elements des = doc.select("div.foflex-right");
                    Element elementhinh;
                    for(Element link : des ) {
                        elementhinh = link.getElementsByTag("img").first();
                        if(elementhinh!=null) {
                            hinhanh = elementhinh.attr("src");
                        }
                    }

                    Picasso.with(Compare.this).load(hinhanh).into(face2);

                    Elements des1 = doc.select("div.foflex-left");
                    Element elementten;
                    for(Element link : des1 ) {
                        elementten = link.getElementsByTag("a").first();
                        if(elementten!=null) {
                            ten = elementten.text() ;
                        }
                    }
                    nameplayer2.setText(ten);

                    Elements des2 = doc.select("div.foflex-left");
                    Element elementseason;
                    for(Element link : des2 ) {
                        elementseason = link.getElementsByTag("img").first();
                        if(elementseason!=null) {
                            season = elementseason.className() ;
                        }
                    }
                    // Same class-to-drawable table as for season1, applied to season2.
                    if (season.equals("badgedss y300")) season2.setImageResource(R.drawable.ss17);
                    if (season.equals("badgedss y201")) season2.setImageResource(R.drawable.nhd);
                    if (season.equals("badgedss y206")) season2.setImageResource(R.drawable.tb);
                    if (season.equals("badgedss y203")) season2.setImageResource(R.drawable.ss18toty);
                    if (season.equals("badgedss y297")) season2.setImageResource(R.drawable.mcc);
                    if (season.equals("badgedss y202")) season2.setImageResource(R.drawable.tki);
                    if (season.equals("badgedss y298")) season2.setImageResource(R.drawable.kfa);
                    if (season.equals("badgedss y207")) season2.setImageResource(R.drawable.tt);

                    Elements des3 = doc.select("span.info.team.club");
                    Element elementten2;
                    for(Element link : des3 ) {
                        elementten = link.getElementsByTag("img").first();
                        elementten2 = link.getElementsByTag("b").first();
                        if(elementten!=null) {
                            imgteam = elementten.attr("src");
                            txtteam = elementten2.text() ;
                        }
                    }
                    Picasso.with(Compare.this).load(imgteam).into(imvteam2);
                    txtteam2.setText(txtteam);

                    Elements des6 = doc.select("span.info.team.nation-name");
                    for(Element link : des6 ) {
                        elementten = link.getElementsByTag("img").first();
                        elementten2 = link.getElementsByTag("b").first();
                        if(elementten!=null) {
                            imgcountry = elementten.attr("src");
                            txtcountry = elementten2.text() ;
                        }
                    }
                    Picasso.with(Compare.this).load(imgcountry).into(imvcountry2);
                    txtcountry2.setText(txtcountry);

                    String xx=null,yy=null,zz=null ;
                    Elements des7 = doc.select("span.info.height");
                    for(Element link : des7 ) {
                        elementten = link.getElementsByTag("b").first();
                        if (elementten != null) {
                            xx = elementten.text();
                        }
                    }
                    Elements des8 = doc.select("span.info.weight");
                    for(Element link : des8 ) {
                        elementten = link.getElementsByTag("b").first();
                        if (elementten != null) {
                            yy = elementten.text();
                        }
                    }
                    Elements des9 = doc.select("span.info.bodytype");
                    for(Element link : des9 ) {
                        elementten = link.getElementsByTag("b").first();
                        if (elementten != null) {
                            zz = elementten.text();
                        }
                    }
                    // Built the same way as the left body line, for example "180cm    75kg
                    // Normal".
                    String bodytype = xx + "cm    "+ yy +"kg    "+ zz ;

                    body2.setText(bodytype);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        requestQueue2.add(stringRequest2);

        // The table is read from the page as rendered here, not from Volley's raw response. The
        // bridge reads it two seconds after loading finishes.
        webView.loadUrl(url1);
        webView.getSettings().setJavaScriptEnabled(true);
        final MyJavaScriptInterface jInterface = new MyJavaScriptInterface();
        // The name HtmlViewer must match window.HtmlViewer in the injected script. Each WebView
        // has its own bridge object under that name.
        webView.addJavascriptInterface(jInterface , "HtmlViewer");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // hand the rendered page back to HtmlViewer after 2 seconds
                webView.loadUrl("javascript:setTimeout(function(){window.HtmlViewer.showHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');},2000)");
            }
        });


        webView3.loadUrl(url2);
        webView3.getSettings().setJavaScriptEnabled(true);
        final MyJavaScriptInterface2 jInterface2 = new MyJavaScriptInterface2();
        webView3.addJavascriptInterface(jInterface2 , "HtmlViewer");
        webView3.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Same delayed HTML hand-off as for webView, but it reaches
                // MyJavaScriptInterface2.
                webView3.loadUrl("javascript:setTimeout(function(){window.HtmlViewer.showHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');},2000)");
            }
        });
    }
    /**
     * Bridge for url2's rendered HTML. It also runs directly when MyJavaScriptInterface replays a
     * parked html2.
     */
    public class MyJavaScriptInterface2 {
        @JavascriptInterface
        public void showHTML( final String html) {
            // called on the WebView's bridge thread: the views are changed on the main thread
            runOnUiThread(new Runnable() {
            @Override
            public void run() {
            // MyJavaScriptInterface hands it back once url1 has filled indexname1
            if (set == 0) { html2 = html; return; }

            // Jsoup parses the whole rendered page. Only the first div.attrwrap is used.
            org.jsoup.nodes.Document doc2 = Jsoup.parse(html);
            // Returning before set2 is incremented means a call made before the list exists
            // doesn't use up the one pass that fills the table.
            if (doc2.select("div.attrwrap").first() == null) return;
            Elements li = doc2.select("div.attrwrap").first().select("li")  ;
            String result = "";

            // Each li gives a name from its first child and a value from its second. Reading stops
            // at 34 items or at the end of the list, whichever comes first.
            for (int i = 0; i < li.size() && i < indexname2.length; i++) {

                result += li.get(i).child(0).html() + ":" + li.get(i).child(1).html() + "\r\n";
                indexname2[i] = li.get(i).child(0).html();
                indexnumber2[i] = li.get(i).child(1).html() ;
            }
            set2 ++;
            // only the first callback fills the table
            if (set2 == 1)
            {
                // line up the second player's values with the first player's attribute order
                for (int h=0; h<34; h++)
                {
                    // Matching is by exact name text. If a name occurs twice on the url2 page, the
                    // later one wins. If a name is missing there, temp[h] keeps its earlier
                    // content, which is null at first.
                    for (int p=0; p<34; p++)
                    {
                        if (indexname1[h].toString().equals(indexname2[p].toString()))
                        {
                            temp[h]=indexnumber2[p];
                        }
                    }
                }
                // Relies on every one of the 34 rows holding a value, since each row's text is
                // parsed as an integer to pick its colour.
                for (int k=0; k<34; k++)
                {
                    v[k].setText(temp[k]) ;
                    // Same colour bands as the u column: 90 and up, 80 to 89, 70 to 79, and below
                    // 70.
                    if (Integer.parseInt(v[k].getText().toString())>= 90)
                        v[k].setTextColor(Color.rgb(77,77,255));
                    else if (Integer.parseInt(v[k].getText().toString())>= 80)
                        v[k].setTextColor(Color.rgb(128,128,255));
                    else if (Integer.parseInt(v[k].getText().toString())>= 70)
                        v[k].setTextColor(Color.rgb(255,255,255));
                    else
                        v[k].setTextColor(Color.rgb(128,128,128));

                }
                // Hidden only here, because the third column is the last part of the screen to be
                // filled.
                load3.setVisibility(View.INVISIBLE);
            }
            }
            });
        }
    }

    /**
     * Bridge for url1's rendered HTML. It fills the name column and the first value column, then
     * releases any url2 page that arrived first.
     */
    public class MyJavaScriptInterface {
        @JavascriptInterface
        public void showHTML( final String html) {
            runOnUiThread(new Runnable() {
            @Override
            public void run() {

            org.jsoup.nodes.Document doc3 = Jsoup.parse(html);
            // As in the url2 bridge, a page without div.attrwrap returns before set is
            // incremented, so a later call can still fill the table.
            if (doc3.select("div.attrwrap").first() == null) return;
            Elements li = doc3.select("div.attrwrap").first().select("li")  ;
            String result = "";

            // Fills indexname1 and indexnumber1 in page order. MyJavaScriptInterface2 later aligns
            // against these names, so they must be written before it processes html2.
            for (int i = 0; i < li.size() && i < indexname1.length; i++) {

                result += li.get(i).child(0).html() + ":" + li.get(i).child(1).html() + "\r\n";
                indexname1[i] = li.get(i).child(0).html();
                indexnumber1[i] = li.get(i).child(1).html() ;
            }
            // Incremented before the replay below, because MyJavaScriptInterface2 parks its page
            // only while set is 0.
            set ++;
            if (set == 1)
            {
                for(int k=0; k<34; k++)
                {
                    // Names and values are shown in url1 page order, so row k of s, u and v
                    // describe the same attribute.
                    s[k].setText(indexname1[k]) ;
                    u[k].setText(indexnumber1[k]) ;
                    // Colour by value: for example 92 gives rgb(77,77,255), 85 gives
                    // rgb(128,128,255), 74 gives white and 65 gives grey.
                    if (Integer.parseInt(u[k].getText().toString())>= 90)
                        u[k].setTextColor(Color.rgb(77,77,255));
                    else if (Integer.parseInt(u[k].getText().toString())>= 80)
                        u[k].setTextColor(Color.rgb(128,128,255));
                    else if (Integer.parseInt(u[k].getText().toString())>= 70)
                        u[k].setTextColor(Color.rgb(255,255,255));
                    else
                        u[k].setTextColor(Color.rgb(128,128,128));
                }
                // If url2's page arrived first, it was parked in html2 and is processed now. This
                // code already runs on the main thread, so runOnUiThread runs the task at once. If
                // html2 is still null, the url2 bridge will fill the table itself when its page
                // arrives, because set is no longer 0.
                if (html2 != null) new MyJavaScriptInterface2().showHTML(html2);
            }
            }
            });
        }
    }

    /**
     * Leaving the screen plays an exit animation pair that mirrors the entry pair set in onCreate.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Must come after super.onBackPressed(), which finishes the activity, so that this pair
        // replaces the default exit transition.
        overridePendingTransition(R.anim.bigger, R.anim.myanimlower);
    }
}
