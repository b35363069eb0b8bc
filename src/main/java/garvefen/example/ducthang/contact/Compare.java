/*
 * Shows two profile pages side by side, taking their addresses url1 and url2 from the launching
 * Intent. Each page is loaded twice: a Volley GET whose HTML Jsoup reads for the header (image,
 * name, badge, club, nation and a height, weight and body line), and a WebView that passes its
 * rendered HTML to a JavaScript bridge two seconds after each finished load. The url1 bridge fills
 * the 34-row table's name column s and value column u. The url2 bridge fills column v by matching
 * each name against url1's names. Since that match needs indexname1, url2 HTML that arrives first
 * is held in html2 and replayed once url1 has been read, and the counters set and set2 let each
 * column fill only once.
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
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Activity whose fields are shared by the two Volley listeners and the two bridge classes; every
 * write to them below happens inside a main-thread callback or a runOnUiThread block.
 */
public class Compare extends AppCompatActivity {
    /**
     * Loads url1 so MyJavaScriptInterface can receive its rendered HTML.
     */
    WebView webView;
    /**
     * Row names read from url1's div.attrwrap list, index i holding the i-th li; this order sets
     * the row order of all three columns.
     */
    String[] indexname1;
    /**
     * url1's values at the same index as indexname1, shown in column u and parsed as integers to
     * pick a colour.
     */
    String[] indexnumber1;
    /**
     * url2's names and values in url2's own row order, which may differ from url1's; they reach
     * the screen only through the name match in MyJavaScriptInterface2.
     */
    String[] indexname2;
    String[] indexnumber2;
    /**
     * url2's values reordered to url1's rows: temp[h] is the url2 value whose name equals
     * indexname1[h].
     */
    String[] temp;
    /**
     * Table columns: s shows names, u shows url1's values and v shows url2's values; slot k of all
     * three is the same row.
     */
    TextView[] s;
    TextView[] u;
    TextView[] v;
    /**
     * Read once from the Intent; each address is both fetched by Volley and loaded in a WebView.
     */
    String url1;
    String url2;
    /**
     * Loads url2 so MyJavaScriptInterface2 can receive its rendered HTML.
     */
    WebView webView3;
    TextView nameplayer1;
    TextView txtteam1;
    TextView txtcountry1;
    ImageView season1;
    ImageView imvteam1;
    ImageView imvcountry1;
    ImageView face1;
    TextView body1;
    TextView nameplayer2;
    TextView txtteam2;
    TextView txtcountry2;
    ImageView season2;
    ImageView imvteam2;
    ImageView imvcountry2;
    ImageView face2;
    TextView body2;
    /**
     * Each counts full passes of its bridge: set counts url1 captures whose attrwrap block was
     * found, set2 the same for url2. Only the pass that brings a counter to 1 touches the table,
     * so repeated captures do not refill it. MyJavaScriptInterface2 also reads set to learn
     * whether indexname1 is ready.
     */
    int set,set2;
    /** The url2 page when it reports before url1: column v is lined up under url1's names. */
    String html2;
    /**
     * Shown until column v is filled; nothing else in this class hides it.
     */
    ProgressBar load3;
    /**
     * Binds every view, then starts two Volley requests and two WebView loads at once; they finish
     * in any order, and only the bridges depend on each other.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_compare);
        // Enter animation for this screen; onBackPressed plays the matching exit pair.
        overridePendingTransition(R.anim.myanimtopper, R.anim.smaller);

        // Both start at 0 so neither column counts as filled; while set is 0,
        // MyJavaScriptInterface2 holds url2's HTML instead of matching it against an empty
        // indexname1.
        set=0;
        set2=0;
        // All nine arrays hold 34 rows, the height of the table. The bridges write index i from
        // the i-th li and then read all 34 slots, so each page must list exactly 34 rows, each
        // with an integer value.
        s = new TextView[34];
        u = new TextView[34];
        v = new TextView[34];
        indexname1 = new String[34];
        indexnumber1 = new String[34];
        indexname2 = new String[34];
        indexnumber2 = new String[34];
        temp = new String[34];
        Intent intent = getIntent();
        url1=intent.getStringExtra("url1");
        url2=intent.getStringExtra("url2");
        load3= (ProgressBar) findViewById(R.id.load3);
        webView = (WebView) findViewById(R.id.wv_content2);
        webView3= (WebView) findViewById(R.id.wv_content3);
        body1=(TextView) findViewById(R.id.body1);
        body2=(TextView) findViewById(R.id.body2);




        nameplayer1=(TextView) findViewById(R.id.nameplayer1) ;
        nameplayer2 = (TextView)findViewById(R.id.nameplayer2);
        face1=(ImageView) findViewById(R.id.face1);
        face2=(ImageView) findViewById(R.id.face2);
        txtteam1=(TextView) findViewById(R.id.txtteam1);
        txtteam2=(TextView) findViewById(R.id.txtteam2);
        season1=(ImageView) findViewById(R.id.season1);
        season2=(ImageView) findViewById(R.id.season2);
        imvteam1=(ImageView) findViewById(R.id.imvteam1);
        imvteam2=(ImageView) findViewById(R.id.imvteam2);
        txtcountry1=(TextView) findViewById(R.id.txtcountry1);
        txtcountry2=(TextView) findViewById(R.id.txtcountry2);
        imvcountry1=(ImageView) findViewById(R.id.imvcountry1);
        imvcountry2=(ImageView) findViewById(R.id.imvcountry2);


        // The lookups are interleaved, but each id sN is stored at index N and every index from 0
        // to 33 is set exactly once; keep that pairing when rows change.
        s[0] =(TextView) findViewById(R.id.s0) ;
        s[11] =(TextView) findViewById(R.id.s11) ;
        s[21] =(TextView) findViewById(R.id.s21) ;
        s[1] =(TextView) findViewById(R.id.s1) ;
        s[12] =(TextView) findViewById(R.id.s12) ;
        s[22] =(TextView) findViewById(R.id.s22) ;
        s[2] =(TextView) findViewById(R.id.s2) ;
        s[13] =(TextView) findViewById(R.id.s13) ;
        s[23] =(TextView) findViewById(R.id.s23) ;
        s[3] =(TextView) findViewById(R.id.s3) ;
        s[14] =(TextView) findViewById(R.id.s14) ;
        s[24] =(TextView) findViewById(R.id.s24) ;
        s[4] =(TextView) findViewById(R.id.s4) ;
        s[15] =(TextView) findViewById(R.id.s15) ;
        s[25] =(TextView) findViewById(R.id.s25) ;
        s[5] =(TextView) findViewById(R.id.s5) ;
        s[16] =(TextView) findViewById(R.id.s16) ;
        s[26] =(TextView) findViewById(R.id.s26) ;
        s[6] =(TextView) findViewById(R.id.s6) ;
        s[17] =(TextView) findViewById(R.id.s17) ;
        s[27] =(TextView) findViewById(R.id.s27) ;
        s[7] =(TextView) findViewById(R.id.s7) ;
        s[18] =(TextView) findViewById(R.id.s18) ;
        s[28] =(TextView) findViewById(R.id.s28) ;
        s[8] =(TextView) findViewById(R.id.s8) ;
        s[19] =(TextView) findViewById(R.id.s19) ;
        s[29] =(TextView) findViewById(R.id.s29) ;
        s[9] =(TextView) findViewById(R.id.s9) ;
        s[20] =(TextView) findViewById(R.id.s20) ;
        s[30] =(TextView) findViewById(R.id.s30) ;
        s[10] =(TextView) findViewById(R.id.s10) ;
        s[31] =(TextView) findViewById(R.id.s31) ;
        s[32] =(TextView) findViewById(R.id.s32) ;
        s[33] =(TextView) findViewById(R.id.s33) ;

        // Same pairing as column s: id uN goes to u[N] for each N from 0 to 33.
        u[0] =(TextView) findViewById(R.id.u0) ;
        u[11] =(TextView) findViewById(R.id.u11) ;
        u[21] =(TextView) findViewById(R.id.u21) ;
        u[1] =(TextView) findViewById(R.id.u1) ;
        u[12] =(TextView) findViewById(R.id.u12) ;
        u[22] =(TextView) findViewById(R.id.u22) ;
        u[2] =(TextView) findViewById(R.id.u2) ;
        u[13] =(TextView) findViewById(R.id.u13) ;
        u[23] =(TextView) findViewById(R.id.u23) ;
        u[3] =(TextView) findViewById(R.id.u3) ;
        u[14] =(TextView) findViewById(R.id.u14) ;
        u[24] =(TextView) findViewById(R.id.u24) ;
        u[4] =(TextView) findViewById(R.id.u4) ;
        u[15] =(TextView) findViewById(R.id.u15) ;
        u[25] =(TextView) findViewById(R.id.u25) ;
        u[5] =(TextView) findViewById(R.id.u5) ;
        u[16] =(TextView) findViewById(R.id.u16) ;
        u[26] =(TextView) findViewById(R.id.u26) ;
        u[6] =(TextView) findViewById(R.id.u6) ;
        u[17] =(TextView) findViewById(R.id.u17) ;
        u[27] =(TextView) findViewById(R.id.u27) ;
        u[7] =(TextView) findViewById(R.id.u7) ;
        u[18] =(TextView) findViewById(R.id.u18) ;
        u[28] =(TextView) findViewById(R.id.u28) ;
        u[8] =(TextView) findViewById(R.id.u8) ;
        u[19] =(TextView) findViewById(R.id.u19) ;
        u[29] =(TextView) findViewById(R.id.u29) ;
        u[9] =(TextView) findViewById(R.id.u9) ;
        u[20] =(TextView) findViewById(R.id.u20) ;
        u[30] =(TextView) findViewById(R.id.u30) ;
        u[10] =(TextView) findViewById(R.id.u10) ;
        u[31] =(TextView) findViewById(R.id.u31) ;
        u[32] =(TextView) findViewById(R.id.u32) ;
        u[33] =(TextView) findViewById(R.id.u33) ;

        // Same pairing again: id vN goes to v[N] for each N from 0 to 33.
        v[0] =(TextView) findViewById(R.id.v0) ;
        v[11] =(TextView) findViewById(R.id.v11) ;
        v[21] =(TextView) findViewById(R.id.v21) ;
        v[1] =(TextView) findViewById(R.id.v1) ;
        v[12] =(TextView) findViewById(R.id.v12) ;
        v[22] =(TextView) findViewById(R.id.v22) ;
        v[2] =(TextView) findViewById(R.id.v2) ;
        v[13] =(TextView) findViewById(R.id.v13) ;
        v[23] =(TextView) findViewById(R.id.v23) ;
        v[3] =(TextView) findViewById(R.id.v3) ;
        v[14] =(TextView) findViewById(R.id.v14) ;
        v[24] =(TextView) findViewById(R.id.v24) ;
        v[4] =(TextView) findViewById(R.id.v4) ;
        v[15] =(TextView) findViewById(R.id.v15) ;
        v[25] =(TextView) findViewById(R.id.v25) ;
        v[5] =(TextView) findViewById(R.id.v5) ;
        v[16] =(TextView) findViewById(R.id.v16) ;
        v[26] =(TextView) findViewById(R.id.v26) ;
        v[6] =(TextView) findViewById(R.id.v6) ;
        v[17] =(TextView) findViewById(R.id.v17) ;
        v[27] =(TextView) findViewById(R.id.v27) ;
        v[7] =(TextView) findViewById(R.id.v7) ;
        v[18] =(TextView) findViewById(R.id.v18) ;
        v[28] =(TextView) findViewById(R.id.v28) ;
        v[8] =(TextView) findViewById(R.id.v8) ;
        v[19] =(TextView) findViewById(R.id.v19) ;
        v[29] =(TextView) findViewById(R.id.v29) ;
        v[9] =(TextView) findViewById(R.id.v9) ;
        v[20] =(TextView) findViewById(R.id.v20) ;
        v[30] =(TextView) findViewById(R.id.v30) ;
        v[10] =(TextView) findViewById(R.id.v10) ;
        v[31] =(TextView) findViewById(R.id.v31) ;
        v[32] =(TextView) findViewById(R.id.v32) ;
        v[33] =(TextView) findViewById(R.id.v33) ;

        // Each page gets its own queue. Volley delivers onResponse on the main thread, so the
        // listener can set views directly.
        RequestQueue requestQueue1 = Volley.newRequestQueue(this);
        final StringRequest stringRequest1 = new StringRequest(Request.Method.GET, url1,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Defaults for a page that lacks a part: empty strings for text and the
                        // season class, null for image addresses.
                        String ten="";
                        String hinhanh=null;
                        String season="";
                        String imgteam=null;
                        String txtteam="";
                        String txtcountry="";
                        String imgcountry=null;
                        Document document = Jsoup.parse(response);
                        if(document != null) {
                            //Hình của người được chọn
                            Elements elements1 = document.select("div.foflex-right");
                            // Every div.foflex-right is visited and the last one that holds an img
                            // wins; with two such blocks, the second block's image is used.
                            for (Element element : elements1) {
                                Element elementhinh = element.getElementsByTag("img").first();
                                if (elementhinh != null)
                                    hinhanh = elementhinh.attr("src");
                            }
                            // If no image was found, hinhanh stays null and Picasso leaves the view
                            // empty.
                            Picasso.with(Compare.this).load(hinhanh).into(face1);
                            //Tên của người được chọn
                            Elements elements2 = document.select("div.foflex-left");
                            // Same last-match rule: the text of the first a in the last
                            // div.foflex-left that has one.
                            for (Element element : elements2) {
                                Element elementten = element.getElementsByTag("a").first();
                                if (elementten != null)
                                    ten = elementten.text();
                            }
                            nameplayer1.setText(ten);


                            // Reuses the foflex-left blocks for the badge. className() returns the
                            // whole class attribute, so a match below needs exactly that string,
                            // in the same order and spacing.
                            Elements elements3 = document.select("div.foflex-left");
                            for (Element element:elements3){
                                Element elementseason=element.getElementsByTag("img").first();
                                if(elementseason!=null)
                                    season=elementseason.className();
                            }
                            // At most one of these tests can match; when none does, season1 keeps
                            // whatever image the layout gave it.
                            if(season.equals("badgedss y300"))
                                season1.setImageResource(R.drawable.ss17);
                            if(season.equals("badgedss y201"))
                                season1.setImageResource(R.drawable.nhd);
                            if(season.equals("badgedss y206"))
                                season1.setImageResource(R.drawable.tb);
                            if(season.equals("badgedss y203"))
                                season1.setImageResource(R.drawable.ss18toty);
                            if(season.equals("badgedss y297"))
                                season1.setImageResource(R.drawable.mcc);
                            if(season.equals("badgedss y202"))
                                season1.setImageResource(R.drawable.tki);
                            if(season.equals("badgedss y298"))
                                season1.setImageResource(R.drawable.kfa);
                            if(season.equals("badgedss y207"))
                                season1.setImageResource(R.drawable.tt);





                            // For each club span, img gives the image address and b gives the
                            // text. A span that has an img must also have a b, because elementten2
                            // is read without a check.
                            Elements elements4 = document.select("span.info.team.club");
                            for (Element element : elements4) {
                                Element elementten = element.getElementsByTag("img").first();
                                Element elementten2 = element.getElementsByTag("b").first();
                                if (elementten != null) {
                                    imgteam = elementten.attr("src");
                                    txtteam = elementten2.text();
                                }
                            }
                            Picasso.with(Compare.this).load(imgteam).into(imvteam1);
                            txtteam1.setText(txtteam);
                            // Same reading for the nation span: image address from img, text from
                            // b, last matching span wins.
                            Elements elements7 = document.select("span.info.team.nation-name");
                            for (Element element : elements7) {
                                Element elementten = element.getElementsByTag("img").first();
                                Element elementten2 = element.getElementsByTag("b").first();
                                if (elementten != null) {
                                    imgcountry = elementten.attr("src");
                                    txtcountry = elementten2.text();
                                }
                            }
                            Picasso.with(Compare.this).load(imgcountry).into(imvcountry1);
                            txtcountry1.setText(txtcountry);


                            // Each stays null when its span is missing, and string concatenation
                            // then writes the word null into the line.
                            String h=null,w=null,b=null;
                            Elements elements8 = document.select("span.info.height");
                            for(Element element:elements8){
                                Element elementten=element.getElementsByTag("b").first();
                                if(elementten!=null)
                                    h=elementten.text();
                            }
                            Elements elements9 = document.select("span.info.weight");
                            for(Element element:elements9){
                                Element elementten=element.getElementsByTag("b").first();
                                if(elementten!=null)
                                    w=elementten.text();
                            }
                            Elements elements10 = document.select("span.info.bodytype");
                            for(Element element:elements10){
                                Element elementten=element.getElementsByTag("b").first();
                                if(elementten!=null)
                                    b=elementten.text();
                            }
                            // Example: h "181", w "75" and b "X" give "181cm    75kg    X".
                            String bodytype=h+"cm    "+w+"kg    "+b;
                            body1.setText(bodytype);
                        }}
                },
                new Response.ErrorListener() {
                    // A failed fetch leaves the header views as the layout set them; the stat
                    // table comes from the WebViews and does not depend on this request.
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                    }
                });
        // Sent at once; the url1 and url2 requests may finish in either order, and each listener
        // writes only its own set of views.
        requestQueue1.add(stringRequest1);

        RequestQueue requestQueue2 = Volley.newRequestQueue(this);
        // Mirror of the url1 request: same selectors and same rules, written to the views whose
        // names end in 2.
        final StringRequest stringRequest2 = new StringRequest(Request.Method.GET, url2,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        String ten="";
                        String hinhanh=null;
                        String season="";
                        String imgteam=null;
                        String txtteam="";
                        String txtcountry="";
                        String imgcountry=null;
                        Document document = Jsoup.parse(response);
                        if(document != null) {
                            //Hình của người được chọn
                            Elements elements1 = document.select("div.foflex-right");
                            for (Element element : elements1) {
                                Element elementhinh = element.getElementsByTag("img").first();
                                if (elementhinh != null)
                                    hinhanh = elementhinh.attr("src");
                            }
                            // As for face1, a null address leaves face2 empty.
                            Picasso.with(Compare.this).load(hinhanh).into(face2);
                            //Tên của người được chọn
                            Elements elements2 = document.select("div.foflex-left");
                            for (Element element : elements2) {
                                Element elementten = element.getElementsByTag("a").first();
                                if (elementten != null)
                                    ten = elementten.text();
                            }
                            nameplayer2.setText(ten);


                            Elements elements3 = document.select("div.foflex-left");
                            for (Element element:elements3){
                                Element elementseason=element.getElementsByTag("img").first();
                                if(elementseason!=null)
                                    season=elementseason.className();
                            }
                            // Same badge table as for season1; an unmatched class leaves season2
                            // unchanged.
                            if(season.equals("badgedss y300"))
                                season2.setImageResource(R.drawable.ss17);
                            if(season.equals("badgedss y201"))
                                season2.setImageResource(R.drawable.nhd);
                            if(season.equals("badgedss y206"))
                                season2.setImageResource(R.drawable.tb);
                            if(season.equals("badgedss y203"))
                                season2.setImageResource(R.drawable.ss18toty);
                            if(season.equals("badgedss y297"))
                                season2.setImageResource(R.drawable.mcc);
                            if(season.equals("badgedss y202"))
                                season2.setImageResource(R.drawable.tki);
                            if(season.equals("badgedss y298"))
                                season2.setImageResource(R.drawable.kfa);
                            if(season.equals("badgedss y207"))
                                season2.setImageResource(R.drawable.tt);





                            Elements elements4 = document.select("span.info.team.club");
                            for (Element element : elements4) {
                                Element elementten = element.getElementsByTag("img").first();
                                Element elementten2 = element.getElementsByTag("b").first();
                                if (elementten != null) {
                                    imgteam = elementten.attr("src");
                                    txtteam = elementten2.text();
                                }
                            }
                            Picasso.with(Compare.this).load(imgteam).into(imvteam2);
                            txtteam2.setText(txtteam);
                            // Nation lookup with the same rule as the club: a span with an img
                            // must also have a b.
                            Elements elements7 = document.select("span.info.team.nation-name");
                            for (Element element : elements7) {
                                Element elementten = element.getElementsByTag("img").first();
                                Element elementten2 = element.getElementsByTag("b").first();
                                if (elementten != null) {
                                    imgcountry = elementten.attr("src");
                                    txtcountry = elementten2.text();
                                }
                            }
                            Picasso.with(Compare.this).load(imgcountry).into(imvcountry2);
                            txtcountry2.setText(txtcountry);

                            String h=null,w=null,b=null;
                            Elements elements8 = document.select("span.info.height");
                            for(Element element:elements8){
                                Element elementten=element.getElementsByTag("b").first();
                                if(elementten!=null)
                                    h=elementten.text();
                            }
                            Elements elements9 = document.select("span.info.weight");
                            for(Element element:elements9){
                                Element elementten=element.getElementsByTag("b").first();
                                if(elementten!=null)
                                    w=elementten.text();
                            }
                            Elements elements10 = document.select("span.info.bodytype");
                            for(Element element:elements10){
                                Element elementten=element.getElementsByTag("b").first();
                                if(elementten!=null)
                                    b=elementten.text();
                            }
                            // Built the same way as body1's line, with the word null for a missing
                            // field.
                            String bodytype=h+"cm    "+w+"kg    "+b;
                            body2.setText(bodytype);
                        }}
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                    }
                });
        requestQueue2.add(stringRequest2);


        webView.loadUrl(url1);
        // JavaScript must be on for the injected javascript: URL below to run.
        webView.getSettings().setJavaScriptEnabled(true);
        MyJavaScriptInterface jInterface=new MyJavaScriptInterface();
        // Exposes jInterface to the page as window.HtmlViewer; page scripts can call only methods
        // marked @JavascriptInterface.
        webView.addJavascriptInterface(jInterface,"HtmlViewer");
        webView.setWebViewClient(new WebViewClient() {
            // Runs after each finished load, and each run schedules one more showHTML call; after
            // the first full pass, the set counter makes the extra calls change nothing.
            public void onPageFinished(WebView view, String url) {
                // This call inject JavaScript into the page which just finished loading.
                webView.loadUrl("javascript:setTimeout(function(){"+"window.HtmlViewer.showHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');},2000)");
            }
        });

        webView3.loadUrl(url2);
        webView3.getSettings().setJavaScriptEnabled(true);
        MyJavaScriptInterface2 jInterface2=new MyJavaScriptInterface2();
        // Same name as in webView, but each WebView holds its own bridge object, so captures from
        // the two pages never reach the wrong handler.
        webView3.addJavascriptInterface(jInterface2,"HtmlViewer");
        webView3.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                // This call inject JavaScript into the page which just finished loading.
                webView3.loadUrl("javascript:setTimeout(function(){"+"window.HtmlViewer.showHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');},2000)");
            }
        });
    }
    /**
     * Bridge for url1: reads the stat list into indexname1 and indexnumber1 and fills columns s
     * and u.
     */
    public class MyJavaScriptInterface{
        public MyJavaScriptInterface(){}
        @JavascriptInterface
        public void showHTML(final String html1){
            // The bridge runs on the WebView's own thread; views are changed on the main one.
            runOnUiThread(new Runnable() {
            @Override
            public void run() {
            // Jsoup builds a full document even from the head-wrapped markup the script sends.
            org.jsoup.nodes.Document doc= Jsoup.parse(html1);
            // Each li inside div.attrwrap must have at least two children: the name first and
            // the value second. A page without that block is left unread.
            Element elements1=doc.select("div.attrwrap").first();
            if(elements1==null) return;
            // select finds li elements at any depth under the first attrwrap block.
            Elements li= elements1.select("li");
            String result="";
            int i;
            // Row i of the table is the i-th li: the third li fills indexname1[2] and
            // indexnumber1[2]. html() keeps any inner markup of the child, not only its text.
            for (i=0;i<li.size();i++){
                result=result+li.get(i).child(0).html()+":"+li.get(i).child(1).html()+"\r\n";
                indexname1[i]=li.get(i).child(0).html();
                indexnumber1[i]=li.get(i).child(1).html();
            }
            // Counted only after the attrwrap block was found, so a capture taken before the list
            // exists leaves set at 0 and a later capture can still fill the table.
            set=set+1;
            if(set==1) {
                for (int k = 0; k < 34; k++) {
                    s[k].setText(indexname1[k]);
                    u[k].setText(indexnumber1[k]);
                    // Colour bands: 90 or more, 80 to 89, 70 to 79 and below 70 each get their own
                    // shade. A value of 85 fails the first test and passes the second, giving
                    // rgb(128,128,255). The text just set is parsed here, so each value must be a
                    // plain integer.
                    if(Integer.parseInt(u[k].getText().toString())>=90)
                        u[k].setTextColor(Color.rgb(77,77,255));
                    else if(Integer.parseInt(u[k].getText().toString())>=80)
                        u[k].setTextColor(Color.rgb(128,128,255));
                    else if(Integer.parseInt(u[k].getText().toString())>=70)
                        u[k].setTextColor(Color.rgb(255,255,255));
                    else
                        u[k].setTextColor(Color.rgb(128,128,128));
                }
                // Replays a url2 capture that arrived early. A new bridge object works because all
                // state lives in the Activity. This code already runs on the main thread, so that
                // call's runOnUiThread runs at once, after column s is set.
                if(html2!=null) new MyJavaScriptInterface2().showHTML(html2);
            }
            }
            });
        }
    }
    /**
     * Bridge for url2: fills column v in url1's row order and then hides the spinner.
     */
    public class MyJavaScriptInterface2{
        public MyJavaScriptInterface2(){}
        @JavascriptInterface
        public void showHTML(final String html1){
            runOnUiThread(new Runnable() {
            @Override
            public void run() {
            // Kept until url1 has filled column s: MyJavaScriptInterface hands it back then.
            if(set==0){html2=html1; return;}
            org.jsoup.nodes.Document doc= Jsoup.parse(html1);
            Element elements1=doc.select("div.attrwrap").first();
            if(elements1==null) return;
            Elements li= elements1.select("li");
            String result="";
            int i;
            // Stored in url2's own order; the names serve only the match below.
            for (i=0;i<li.size();i++){
                result=result+li.get(i).child(0).html()+":"+li.get(i).child(1).html()+"\r\n";
                indexname2[i]=li.get(i).child(0).html();
                indexnumber2[i]=li.get(i).child(1).html();
            }
            set2=set2+1;
            // Runs once, on the first url2 pass that found the attrwrap block and found set
            // already above 0.
            if(set2==1) {
                for(int h=0;h<34;h++){
                    // This matches rows by attribute name, not by position, so column v always
                    // follows the row order of column s. indexname1 is filled already: a url2
                    // page that reports first waits in html2. A null name on either side throws
                    // NullPointerException.
                    for(int p=0;p<34;p++){
                        // If several p match, the last one wins; if none matches, temp[h] keeps
                        // its earlier value, null on the first fill. If indexname1[0] equals
                        // indexname2[5], then temp[0] becomes indexnumber2[5].
                        if(indexname1[h].toString().equals(indexname2[p].toString()))
                            temp[h]=indexnumber2[p];
                    }
                }
                // Same colour bands as column u, so equal values in u and v look the same.
                for(int k=0;k<34;k++){
                    v[k].setText(temp[k]);
                    if(Integer.parseInt(v[k].getText().toString())>=90)
                        v[k].setTextColor(Color.rgb(77,77,255));
                    else if(Integer.parseInt(v[k].getText().toString())>=80)
                        v[k].setTextColor(Color.rgb(128,128,255));
                    else if(Integer.parseInt(v[k].getText().toString())>=70)
                        v[k].setTextColor(Color.rgb(255,255,255));
                    else
                        v[k].setTextColor(Color.rgb(128,128,128));
                }
                // Column v waits for url1's column, so the spinner is hidden only once both
                // columns are filled.
                load3.setVisibility(View.INVISIBLE);
            }
            }
            });
        }
    }
    /**
     * Plays the exit animation. The call comes after super, which finishes the Activity, so the
     * transition applies to that finish.
     */
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        overridePendingTransition(R.anim.bigger, R.anim.myanimlower);
    }
}
