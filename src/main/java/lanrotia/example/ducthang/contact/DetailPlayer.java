/*
 * Shows one player's detail page by reading the page URL from the launching Intent twice, along
 * with a skill value. A Volley GET is parsed with Jsoup to fill the header: portrait, name, season
 * badge, team, nation and a one-line body summary. In parallel a WebView loads the same page. Two
 * seconds after each finished load, injected script hands the rendered HTML to showHTML. showHTML
 * fills 34 label/value stat rows, then sets completeload and enables the two spinners. From then
 * on, each spinner selection recomputes every stat as its base value plus both spinner offsets,
 * and recolors it by band.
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
    TextView txtname,detailtxtteamname,detailtxtcountry,detailtxtbody,tvstart;
    ImageView imgface,detailseason,detailimgiconteam,detailimgcountry,detailimgskill;
    ProgressBar load2;
    Spinner spinner1,spinner2;
    /**
     * completeload is 0 until showHTML has filled index2 and the rows, then 1; both spinner
     * listeners do nothing while it is 0. delta1 and delta2 are the offsets chosen by spinner1 and
     * spinner2, and both are added to every base stat.
     */
    int completeload,delta1,delta2;
    String url,skill;
    /**
     * Tap counter for tvstart; only its parity is used, odd meaning liked.
     */
    int like=0;

    /**
     * Stat labels and base values in page order, appended by showHTML; index2 keeps the numbers as
     * text and is parsed each time a total is computed.
     */
    ArrayList<String> index1;
    ArrayList<String> index2;

    /**
     * Row views for the 34 stats: entry j of index1 goes to i[j] and entry j of index2 to n[j].
     */
    TextView[] i;
    TextView[] n;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_detail_player);
        // Enter animation; onBackPressed applies its own pair on exit.
        overridePendingTransition(R.anim.myanimtopper,R.anim.smaller);
        //lấy link từ listview bằng intent
        Intent intent=getIntent();
        url=intent.getStringExtra("Link");
        skill=intent.getStringExtra("skill");
        txtname= (TextView) findViewById(R.id.textdetail);
        imgface= (ImageView) findViewById(R.id.imagedetail);
        detailseason= (ImageView) findViewById(R.id.detailseason);
        detailimgiconteam= (ImageView) findViewById(R.id.detailimgiconteam);
        detailimgcountry= (ImageView) findViewById(R.id.detailimgcountry);
        detailtxtteamname= (TextView) findViewById(R.id.detailtxtteamname);
        detailtxtcountry= (TextView) findViewById(R.id.detailtxtcountry);
        detailtxtbody= (TextView) findViewById(R.id.detailtxtbody);
        load2= (ProgressBar) findViewById(R.id.load2);
        detailimgskill= (ImageView) findViewById(R.id.detailimgskill);
        tvstart= (TextView) findViewById(R.id.tvstart);
        // Zero offsets match the spinners' initial items, +1 and LV.1, so the base values shown
        // first agree with what the spinners display.
        delta1=0;
        delta2=0;
        spinner1 =(Spinner)findViewById(R.id.spinnerx);
        // +0 sits last, so position 0 (+1) is the default selection; the spinner1 listener maps
        // text to offset, not position, so reordering this array keeps the mapping.
        String []item1={"+1","+2","+3","+4","+5","+6","+7","+8","+9","+10","+0"};
        ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,item1);
        spinner1.setAdapter(adapter);
        // Both spinners stay disabled until showHTML has the base values.
        spinner1.setEnabled(false);

        spinner2 =(Spinner)findViewById(R.id.spinnery);
        String []item2={"LV.1","LV.2","LV.3","LV.4","LV.5"};
        ArrayAdapter<String> adapter2=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,item2);
        spinner2.setAdapter(adapter2);
        spinner2.setEnabled(false);

        // Size 34 is tied to the loops in showHTML and both spinner listeners, which walk j from 0
        // to 33; each row's view must be found here or setText will fail on a null entry.
        i = new TextView [34];
        n= new TextView[34];
        completeload=0;
        i[0]= (TextView) findViewById(R.id.index0 );
        i[17]= (TextView) findViewById(R.id.index17 );

        i[1]= (TextView) findViewById(R.id.index1 );
        i[18]= (TextView) findViewById(R.id.index18 );

        i[2]= (TextView) findViewById(R.id.index2 );
        i[19]= (TextView) findViewById(R.id.index19 );

        i[3]= (TextView) findViewById(R.id.index3 );
        i[20]= (TextView) findViewById(R.id.index20 );

        i[4]= (TextView) findViewById(R.id.index4 );
        i[21]= (TextView) findViewById(R.id.index21 );

        i[5]= (TextView) findViewById(R.id.index5 );
        i[22]= (TextView) findViewById(R.id.index22 );

        i[6]= (TextView) findViewById(R.id.index6 );
        i[23]= (TextView) findViewById(R.id.index23 );

        i[7]= (TextView) findViewById(R.id.index7 );
        i[24]= (TextView) findViewById(R.id.index24 );

        i[8]= (TextView) findViewById(R.id.index8 );
        i[25]= (TextView) findViewById(R.id.index25 );

        i[9]= (TextView) findViewById(R.id.index9 );
        i[26]= (TextView) findViewById(R.id.index26 );

        i[10]= (TextView) findViewById(R.id.index10 );
        i[27]= (TextView) findViewById(R.id.index27 );

        i[11]= (TextView) findViewById(R.id.index11 );
        i[28]= (TextView) findViewById(R.id.index28 );

        i[12]= (TextView) findViewById(R.id.index12 );
        i[29]= (TextView) findViewById(R.id.index29 );

        i[13]= (TextView) findViewById(R.id.index13 );
        i[30]= (TextView) findViewById(R.id.index30 );

        i[14]= (TextView) findViewById(R.id.index14 );
        i[31]= (TextView) findViewById(R.id.index31 );

        i[15]= (TextView) findViewById(R.id.index15 );
        i[32]= (TextView) findViewById(R.id.index32 );

        i[16]= (TextView) findViewById(R.id.index16 );
        i[33]= (TextView) findViewById(R.id.index33 );

        n[0]= (TextView) findViewById(R.id.number0 );
        n[17]= (TextView) findViewById(R.id.number17 );

        n[1]= (TextView) findViewById(R.id.number1 );
        n[18]= (TextView) findViewById(R.id.number18 );

        n[2]= (TextView) findViewById(R.id.number2 );
        n[19]= (TextView) findViewById(R.id.number19 );

        n[3]= (TextView) findViewById(R.id.number3 );
        n[20]= (TextView) findViewById(R.id.number20 );

        n[4]= (TextView) findViewById(R.id.number4 );
        n[21]= (TextView) findViewById(R.id.number21 );

        n[5]= (TextView) findViewById(R.id.number5 );
        n[22]= (TextView) findViewById(R.id.number22 );

        n[6]= (TextView) findViewById(R.id.number6 );
        n[23]= (TextView) findViewById(R.id.number23 );

        n[7]= (TextView) findViewById(R.id.number7 );
        n[24]= (TextView) findViewById(R.id.number24 );

        n[8]= (TextView) findViewById(R.id.number8 );
        n[25]= (TextView) findViewById(R.id.number25 );

        n[9]= (TextView) findViewById(R.id.number9 );
        n[26]= (TextView) findViewById(R.id.number26 );

        n[10]= (TextView) findViewById(R.id.number10 );
        n[27]= (TextView) findViewById(R.id.number27 );

        n[11]= (TextView) findViewById(R.id.number11 );
        n[28]= (TextView) findViewById(R.id.number28 );

        n[12]= (TextView) findViewById(R.id.number12 );
        n[29]= (TextView) findViewById(R.id.number29 );

        n[13]= (TextView) findViewById(R.id.number13 );
        n[30]= (TextView) findViewById(R.id.number30 );

        n[14]= (TextView) findViewById(R.id.number14 );
        n[31]= (TextView) findViewById(R.id.number31 );

        n[15]= (TextView) findViewById(R.id.number15 );
        n[32]= (TextView) findViewById(R.id.number32 );

        n[16]= (TextView) findViewById(R.id.number16 );
        n[33]= (TextView) findViewById(R.id.number33 );

        index1=new ArrayList<String>();
        index2=new ArrayList<String>();
        //web
        webView=(WebView)findViewById(R.id.wv_content);
        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);
        MyJavaScriptInterface jInterface=new MyJavaScriptInterface();
        // Exposes jInterface to page script as window.HtmlViewer; only its @JavascriptInterface
        // method showHTML is callable from there.
        webView.addJavascriptInterface(jInterface, "HtmlViewer");

        // The client is replaced so onPageFinished can inject the extraction script; its url
        // parameter shadows the field.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Waits 2000 ms after each finished load, then sends the inner markup of the html
                // element, wrapped in a head tag, to showHTML. Content the page's own scripts add
                // within that delay is therefore included. Every onPageFinished schedules another
                // call.
                webView.loadUrl("javascript:setTimeout(function(){window.HtmlViewer.showHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');},2000)");
            }
        });

        tvstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tap makes like 1 and shows Liked, the second makes it 2 and shows
                // Disliked, and so on alternately; nothing else reads like.
                like++;
                if(like%2==1) {
                    Toast.makeText(DetailPlayer.this,"Liked",Toast.LENGTH_SHORT).show();

                }
                else {
                    Toast.makeText(DetailPlayer.this,"Disliked",Toast.LENGTH_SHORT).show();}
            }
        });

        // Any value other than "1" to "5" leaves the layout's image in place.
        if (skill.equals("5")) detailimgskill.setImageResource(R.drawable.five);
        if (skill.equals("4")) detailimgskill.setImageResource(R.drawable.four);
        if (skill.equals("3")) detailimgskill.setImageResource(R.drawable.three);
        if (skill.equals("2")) detailimgskill.setImageResource(R.drawable.two);
        if (skill.equals("1")) detailimgskill.setImageResource(R.drawable.one);

        // Volley performs the GET off the main thread and delivers onResponse on it, so the views
        // are set directly in the listener.
        RequestQueue requestQueue= Volley.newRequestQueue(this);
        final StringRequest stringRequest=new StringRequest(Request.Method.GET,url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Each field starts empty or null and keeps that value when the page lacks its
                // block, so a missing part shows as blank text or an empty image.
                String ten = "", hinhanh = null,season = "",imgteam=null,txtteam="",txtcountry="",imgcountry=null;
                Document document = Jsoup.parse(response);
                if (document != null) {

                    //hình ảnh
                    Elements elements1=document.select("div.foflex-right");
                    // When several blocks match, the value from the last one that has an img wins;
                    // with none, Picasso is given null and leaves the view empty.
                    for(Element element:elements1) {
                        Element elementhinh = element.getElementsByTag("img").first();
                        if (elementhinh != null) hinhanh =elementhinh.attr("src");
                    }
                    Picasso.with(DetailPlayer.this).load(hinhanh).into(imgface);

                    //Tên cầu thủ
                    Elements elements2=document.select("div.foflex-left");
                    for(Element element:elements2) {
                        Element elementten = element.getElementsByTag("a").first();
                        if (elementten != null) ten=elementten.text();
                    }
                    txtname.setText(ten);

                    //season
                    Elements elements3=document.select("div.foflex-left");
                    // Takes the whole class attribute of the first img in the last foflex-left
                    // block that has one, as a single string; it must equal one of the keys below
                    // exactly, spaces included.
                    for(Element element:elements3) {
                        Element elementseason = element.getElementsByTag("img").first();
                        if (elementseason != null) season=elementseason.className();
                    }
                    // A class string matching none of these leaves the layout's badge image
                    // unchanged.
                    if (season.equals("badgedss y300")) detailseason.setImageResource(R.drawable.ss17);
                    if (season.equals("badgedss y201")) detailseason.setImageResource(R.drawable.nhd);
                    if (season.equals("badgedss y206")) detailseason.setImageResource(R.drawable.tb);
                    if (season.equals("badgedss y203")) detailseason.setImageResource(R.drawable.ss18toty);
                    if (season.equals("badgedss y297")) detailseason.setImageResource(R.drawable.mcc);
                    if (season.equals("badgedss y202")) detailseason.setImageResource(R.drawable.tki);
                    if (season.equals("badgedss y298")) detailseason.setImageResource(R.drawable.kfa);
                    if (season.equals("badgedss y207")) detailseason.setImageResource(R.drawable.tt);

                    //icon team
                    Elements elements4=document.select("span.info.team.club");
                    // When an img is found, the span must also hold a b element, whose text
                    // becomes the team name; the last matching span wins.
                    for(Element element:elements4) {
                        Element elementten = element.getElementsByTag("img").first();
                        Element elementten2 = element.getElementsByTag("b").first();
                        if (elementten != null) {
                            imgteam = elementten.attr("src");
                            txtteam = elementten2.text();
                        }
                    }
                    Picasso.with(DetailPlayer.this).load(imgteam).into(detailimgiconteam);
                    detailtxtteamname.setText(txtteam);

                    //country
                    Elements elements7=document.select("span.info.team.nation-name");
                    // Same scheme as the team block, for the nation's flag and name.
                    for(Element element:elements7) {
                        Element elementten = element.getElementsByTag("img").first();
                        Element elementten2 = element.getElementsByTag("b").first();
                        if (elementten != null) {
                            imgcountry = elementten.attr("src");
                            txtcountry = elementten2.text();
                        }
                    }
                    Picasso.with(DetailPlayer.this).load(imgcountry).into(detailimgcountry);
                    detailtxtcountry.setText(txtcountry);

                    //body
                    String x = null,y=null,z=null,t=null;
                    Elements elements8=document.select("span.info.height");
                    for(Element element:elements8) {
                        Element elementten = element.getElementsByTag("b").first();
                        if (elementten != null) x=elementten.text();
                    }
                    Elements elements9=document.select("span.info.weight");
                    for(Element element:elements9) {
                        Element elementten = element.getElementsByTag("b").first();
                        if (elementten != null) y=elementten.text();
                    }
                    Elements elements10=document.select("span.info.bodytype");
                    for(Element element:elements10) {
                        Element elementten = element.getElementsByTag("b").first();
                        if (elementten != null) z=elementten.text();
                    }
                    Elements elements11=document.select("span.info.fp");
                    for(Element element:elements11) {
                        Element elementten = element.getElementsByTag("b").first();
                        if (elementten != null) t=elementten.text();
                    }
                    // String concatenation turns a missing value into the text null. Example:
                    // t=12, x=181, y=75, z=Normal gives " Salary 12  181cm  75kg  Normal".
                    String bodytype=" Salary "+t+"  "+x+"cm  "+y+"kg  "+z;
                    detailtxtbody.setText(bodytype);

                    //tên chỉ số
                    ArrayList<String> listchiso;
                    listchiso=new ArrayList<String>();
                    int q=-1;
                    // Collects the b text of each span.name into listchiso; q counts every span
                    // visited, whether or not it has a b.
                    Elements elements13=document.select("span.name");
                    for(Element element:elements13) {
                        q++;
                        Element elementten=element.getElementsByTag("b").first();
                        if (elementten != null) {
                            listchiso.add(elementten.text());
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            // A failed request is ignored: the header views keep their layout content, and the
            // stats still arrive through the WebView path.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        requestQueue.add(stringRequest);

        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Spinner also calls onItemSelected for its initial selection once laid out; the
                // completeload check keeps that and any early call from reading index2 before it
                // is filled.
                if(completeload==1) {
                    // Offsets grow faster at higher steps: +1 to +3 give 0, 1 and 2, then +4 to
                    // +10 give 4, 6, 8, 11, 15, 19 and 24, and +0 subtracts 3.
                    if (spinner1.getSelectedItem().toString().equals("+0")) delta1 =-3;
                    if (spinner1.getSelectedItem().toString().equals("+1")) delta1 = 0;
                    if (spinner1.getSelectedItem().toString().equals("+2")) delta1 = 1;
                    if (spinner1.getSelectedItem().toString().equals("+3")) delta1 = 2;
                    if (spinner1.getSelectedItem().toString().equals("+4")) delta1 =4;
                    if (spinner1.getSelectedItem().toString().equals("+5")) delta1 = 6;
                    if (spinner1.getSelectedItem().toString().equals("+6")) delta1 = 8;
                    if (spinner1.getSelectedItem().toString().equals("+7")) delta1 =11;
                    if (spinner1.getSelectedItem().toString().equals("+8")) delta1 = 15;
                    if (spinner1.getSelectedItem().toString().equals("+9")) delta1 = 19;
                    if (spinner1.getSelectedItem().toString().equals("+10")) delta1 =24;

                    // Totals are rebuilt from index2, never from the text on screen, so changing a
                    // spinner replaces its previous offset instead of stacking it. Example: base
                    // 85 with +5 (6) and LV.3 (2) gives 93.
                    for(int j=0;j<34;j++){
                        int h=delta1+delta2+ Integer.valueOf(index2.get(j));
                        String k=String.valueOf(h);
                        n[j].setText(k);

                        // Bands on the total: 120 and up, 100 to 119, 90 to 99, 80 to 89, 70 to
                        // 79, and gray below 70. For example, 93 lands in the 90 band and gets
                        // rgb(77, 77, 255).
                        if(Integer.parseInt(n[j].getText().toString())>=120){
                            n[j].setTextColor(Color.rgb(252, 245, 0));}
                        else if(Integer.parseInt(n[j].getText().toString())>=100){
                            n[j].setTextColor(Color.rgb(128, 0, 128));}
                        else if(Integer.parseInt(n[j].getText().toString())>=90){
                            n[j].setTextColor(Color.rgb(77, 77, 255));}
                        else if(Integer.parseInt(n[j].getText().toString())>=80){
                            n[j].setTextColor(Color.rgb(128, 128, 255));}
                        else if(Integer.parseInt(n[j].getText().toString())>=70){
                            n[j].setTextColor(Color.rgb(255,255,255 ));}
                        else n[j].setTextColor(Color.rgb(128, 128, 128));

                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {}
        });

        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if(completeload==1){
                    // Level offsets run 0 to 4 for LV.1 to LV.5; the total below combines this
                    // with the current delta1 exactly as in spinner1's listener.
                    if (spinner2.getSelectedItem().toString().equals("LV.1")) delta2 = 0;
                    if (spinner2.getSelectedItem().toString().equals("LV.2")) delta2 = 1;
                    if (spinner2.getSelectedItem().toString().equals("LV.3")) delta2 = 2;
                    if (spinner2.getSelectedItem().toString().equals("LV.4")) delta2 = 3;
                    if (spinner2.getSelectedItem().toString().equals("LV.5")) delta2 = 4;
                    // Same recompute and color bands as the spinner1 listener; the two blocks must
                    // be changed together to stay consistent.
                    for(int j=0;j<34;j++){
                        int h=delta1+delta2+ Integer.valueOf(index2.get(j));
                        String k=String.valueOf(h);
                        n[j].setText(k);

                        if(Integer.parseInt(n[j].getText().toString())>=120){
                            n[j].setTextColor(Color.rgb(252, 245, 0));}
                        else if(Integer.parseInt(n[j].getText().toString())>=100){
                            n[j].setTextColor(Color.rgb(128, 0, 128));}
                        else if(Integer.parseInt(n[j].getText().toString())>=90){
                            n[j].setTextColor(Color.rgb(77, 77, 255));}
                        else if(Integer.parseInt(n[j].getText().toString())>=80){
                            n[j].setTextColor(Color.rgb(128, 128, 255));}
                        else if(Integer.parseInt(n[j].getText().toString())>=70){
                            n[j].setTextColor(Color.rgb(255,255,255 ));}
                        else n[j].setTextColor(Color.rgb(128, 128, 128));

                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });
    }
    /**
     * Set in onCreate and also used by the onPageFinished callback to inject the script.
     */
    private WebView webView;
    /**
     * Inner class registered as HtmlViewer; being non-static, it reaches the activity's views,
     * lists and flags directly.
     */
    public class MyJavaScriptInterface {
        @JavascriptInterface
        public void showHTML(final String html) {
            // called on the WebView's bridge thread: the views and lists are used on the main thread
            runOnUiThread(new Runnable() {
            @Override
            public void run() {
            Document document = Jsoup.parse(html);
            // Both blocks must be present; otherwise nothing changes. The spinners then stay
            // disabled and load2 stays visible until a later call finds them.
            if (document.select("div.attrwrap").first() == null || document.select("div.foplayerprice").first() == null) return;

            // Only the first attrwrap block is used. Each li must have at least two children:
            // child 0 holds the label and child 1 the value.
            Elements li=document.select("div.attrwrap").first().select("li");
            //chi so
            String result1 = "\n" ;

            for(int i=0;i<li.size();i++) {
                result1 = result1+li.get(i).child(0).html()+":"+li.get(i).child(1).html()+"\r\n" ;
                // The lists are only appended to here, so positions 0 to 33 read below hold the
                // entries added by the first call that got past the check.
                index1.add(new String(li.get(i).child(0).html()));
                index2.add(new String(li.get(i).child(1).html()));
            }
            String result2 = "" ;

            Elements li2=document.select("div.foplayerprice").first().select("li");

            for(int i=1;i<li2.size();i++) {
                result2 = result2+"OVR:"+li2.get(i).child(0).html()+",GRADE:"+li2.get(i).child(1).html()+",PRICE:"+li2.get(i).child(2).html()+"\r\n" ;
            }
            String result=result1+result2;

            // Needs at least 34 entries in index1 and index2. Each value's markup must be plain
            // integer text for parseInt.
            for(int j=0;j<34;j++){
                i[j].setText(index1.get(j));
                n[j].setText(index2.get(j));

                // Only three thresholds apply here, so a base of 100 or more gets the 90 band's
                // color until a spinner recomputes it.
                if(Integer.parseInt(n[j].getText().toString())>=90){
                    n[j].setTextColor(Color.rgb(77, 77, 255));}
                else if(Integer.parseInt(n[j].getText().toString())>=80){
                    n[j].setTextColor(Color.rgb(128, 128, 255));}
                else if(Integer.parseInt(n[j].getText().toString())>=70){
                    n[j].setTextColor(Color.rgb(255,255,255 ));}
                else n[j].setTextColor(Color.rgb(128, 128, 128));

            }
            // Set only after every row is filled, so the listeners never see partial data;
            // enabling the spinners and hiding load2 marks the screen ready.
            completeload=1;
            spinner1.setEnabled(true);
            spinner2.setEnabled(true);
            load2.setVisibility(View.INVISIBLE);
            }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity; the call after it replaces the exit transition with this
        // pair.
        super.onBackPressed();
        overridePendingTransition(R.anim.bigger,R.anim.myanimlower);

    }
}
