/*
 * Shows one player page, from the "Link" intent extra, as ten buyable rows and records each
 * purchase against a stored BP balance. The same url is loaded twice, side by side. A Volley GET
 * is parsed with jsoup to fill the name, the season badge and the position-and-rating text of
 * every row. A WebView renders the page and hands its HTML back through the HtmlViewer bridge to
 * showHTML, which fills the ten prices and then enables the buy buttons. A buy click compares that
 * row's price with currentcash, and the confirm dialog's Buy button inserts a People record,
 * replaces the single Money record with the new balance and updates currentcash to match.
 */
package lanrotia.example.ducthang.contact;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Row k of the screen is made of the fields numbered k: nameK, posandovrK, seasonK, costK and
 * btnbuyK. The button listener and the matching showdialoggK read only that row, so adding a row
 * needs one field of each kind, a listener and its own dialog method.
 */
public class Cost extends AppCompatActivity {

    TextView txtback;
    private WebView webView;
    /**
     * Bold text of each div.poswrap in the Volley response, in document order; an element without
     * a b tag adds nothing. Only index 0 is read, and it is printed ahead of the rating on every
     * row.
     */
    ArrayList<String> str2= new ArrayList<String>();
    /**
     * Bold text of each span.name in the Volley response. Index 0 is the base rating: it must
     * parse as an int, because rows 2 to 10 and the stored ratings add an offset to it. The list
     * is empty until the Volley response arrives, and showHTML enables the buttons only when it is
     * not empty.
     */
    ArrayList<String> str= new ArrayList<String>();
    /**
     * Text of the first link in the last div.foflex-left that contains one, because the loop
     * overwrites it on each match. It stays empty when nothing matches and is copied into all ten
     * name views.
     */
    String ten="";
    String hinhanh="";
    /**
     * Whole class attribute of the first img in the last div.foflex-left that holds an img, for
     * example "badgedss y300". Purchases store this raw value, not the short label in
     * seasoncorrect.
     */
    String season="";
    String imgteam="";
    /**
     * Short label chosen from season by the if chain in the Volley handler, for example "SS17" for
     * "badgedss y300". It stays empty when no case matches, and it appears only in the confirm
     * dialog titles.
     */
    String seasoncorrect="";
    TextView name1,name2,name3,name4,name5,name6,name7,name8,name9,name10;
    TextView posandovr1,posandovr2,posandovr3,posandovr4,posandovr5,posandovr6,posandovr7,posandovr8,posandovr9,posandovr10;
    TextView grade1,cost1,cost2,cost3,cost4,cost5,cost6,cost7,cost8,cost9,cost10;
    ImageView season1,season2,season3,season4,season5,season6,season7,season8,season9,season10;
    ProgressBar load1;
    Button btnbuy1,btnbuy2,btnbuy3,btnbuy4,btnbuy5,btnbuy6,btnbuy7,btnbuy8,btnbuy9,btnbuy10;
    String txtteam="";
    String txtcountry="";
    String imgcountry="";
    String bodytype="";
    String strpac1="";
    String strpac2="";
    String strpac3="";
    String strpac4="";
    String strpac5="";
    String strpac6="";
    /**
     * Balance as a digit string. onCreate reads it from the first Money entry, and every
     * successful buy overwrites it with the new balance. Each buy check parses it with
     * Long.parseLong.
     */
    String currentcash;
    /**
     * Page address taken from the intent. It serves as the Volley GET target and the WebView
     * address, and it is saved in every People record the dialogs insert.
     */
    String url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView, so the layout is laid out without the
        // status bar from its first pass.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_cost);
        // Called right after setContentView, so these two animations replace the default
        // transition into this screen. onBackPressed sets the matching pair for leaving.
        overridePendingTransition(R.anim.myanimtopper,R.anim.smaller);

        load1=(ProgressBar)findViewById(R.id.load1);
        btnbuy1=(Button)findViewById(R.id.btnbuy1);
        btnbuy2=(Button)findViewById(R.id.btnbuy2);
        btnbuy3=(Button)findViewById(R.id.btnbuy3);
        btnbuy4=(Button)findViewById(R.id.btnbuy4);
        btnbuy5=(Button)findViewById(R.id.btnbuy5);
        btnbuy6=(Button)findViewById(R.id.btnbuy6);
        btnbuy7=(Button)findViewById(R.id.btnbuy7);
        btnbuy8=(Button)findViewById(R.id.btnbuy8);
        btnbuy9=(Button)findViewById(R.id.btnbuy9);
        btnbuy10=(Button)findViewById(R.id.btnbuy10);

        name1=(TextView)findViewById(R.id.name1);
        name2=(TextView)findViewById(R.id.name2);
        name3=(TextView)findViewById(R.id.name3);
        name4=(TextView)findViewById(R.id.name4);
        name5=(TextView)findViewById(R.id.name5);
        name6=(TextView)findViewById(R.id.name6);
        name7=(TextView)findViewById(R.id.name7);
        name8=(TextView)findViewById(R.id.name8);
        name9=(TextView)findViewById(R.id.name9);
        name10=(TextView)findViewById(R.id.name10);

        posandovr1=(TextView)findViewById(R.id.posandovr1);
        posandovr2=(TextView)findViewById(R.id.posandovr2);
        posandovr3=(TextView)findViewById(R.id.posandovr3);
        posandovr4=(TextView)findViewById(R.id.posandovr4);
        posandovr5=(TextView)findViewById(R.id.posandovr5);
        posandovr6=(TextView)findViewById(R.id.posandovr6);
        posandovr7=(TextView)findViewById(R.id.posandovr7);
        posandovr8=(TextView)findViewById(R.id.posandovr8);
        posandovr9=(TextView)findViewById(R.id.posandovr9);
        posandovr10=(TextView)findViewById(R.id.posandovr10);

        txtback=(TextView)findViewById(R.id.txtback);

        season1=(ImageView)findViewById(R.id.season1);
        season2=(ImageView)findViewById(R.id.season2);
        season3=(ImageView)findViewById(R.id.season3);
        season4=(ImageView)findViewById(R.id.season4);
        season5=(ImageView)findViewById(R.id.season5);
        season6=(ImageView)findViewById(R.id.season6);
        season7=(ImageView)findViewById(R.id.season7);
        season8=(ImageView)findViewById(R.id.season8);
        season9=(ImageView)findViewById(R.id.season9);
        season10=(ImageView)findViewById(R.id.season10);

        grade1=(TextView)findViewById(R.id.grade1);
        cost1=(TextView)findViewById(R.id.cost1);
        cost2=(TextView)findViewById(R.id.cost2);
        cost3=(TextView)findViewById(R.id.cost3);
        cost4=(TextView)findViewById(R.id.cost4);
        cost5=(TextView)findViewById(R.id.cost5);
        cost6=(TextView)findViewById(R.id.cost6);
        cost7=(TextView)findViewById(R.id.cost7);
        cost8=(TextView)findViewById(R.id.cost8);
        cost9=(TextView)findViewById(R.id.cost9);
        cost10=(TextView)findViewById(R.id.cost10);

        url = new String();
        // All ten buttons start disabled, so no buy can be tried while the cost views still hold
        // the layout's text. Only showHTML turns them back on, after the prices are filled.
        btnbuy1.setEnabled(false);
        btnbuy4.setEnabled(false);
        btnbuy7.setEnabled(false);
        btnbuy2.setEnabled(false);
        btnbuy5.setEnabled(false);
        btnbuy8.setEnabled(false);
        btnbuy3.setEnabled(false);
        btnbuy6.setEnabled(false);
        btnbuy9.setEnabled(false);
        btnbuy10.setEnabled(false);
        //nhận link để truy cập dữ liệu
        url = getIntent().getStringExtra("Link");
        //đọc BP hiện có
        MoneyDatasource pds3=new  MoneyDatasource(Cost.this);
        currentcash=new String();
        // Takes the bp of entry 0 of MoneyDatasource.read(), so the store must already hold at
        // least one record when this screen opens. The buy dialogs keep exactly one record there
        // by deleting all records before each insert.
        currentcash=pds3.read().get(0).bp;
        // The back text runs the same path as the system back key, so both return the same result
        // intent and play the same exit animation.
        txtback.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        onBackPressed();
        }
        });
        // The price text loses its thousands commas before parsing. For example, "1,250,000"
        // becomes 1250000; with currentcash "2000000" the check 2000000 >= 1250000 passes and the
        // confirm dialog opens. With "1000000" it fails and the shortage dialog opens. Equal
        // values pass, so a buy may bring the balance to exactly 0.
        btnbuy1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String c=cost1.getText().toString().replace(",","");
                if(Long.parseLong(currentcash)>=Long.parseLong(c))
                {
                    showdialogg1();
                }
                else
                {
                    showdialoggmiss();
                }
            }
        });
        // Same check as row 1, using the price in cost2 and opening showdialogg2. Because
        // currentcash is updated after every buy, a second purchase in this screen is checked
        // against the reduced balance.
        btnbuy2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String c=cost2.getText().toString().replace(",","");
                if(Long.parseLong(currentcash)>=Long.parseLong(c))
                {
                    showdialogg2();
                }
                else
                {
                    showdialoggmiss();
                }
            }
        });
        // Same check, for row 3: cost3 against currentcash, then showdialogg3 or the shortage
        // dialog.
        btnbuy3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String c=cost3.getText().toString().replace(",","");
                if(Long.parseLong(currentcash)>=Long.parseLong(c))
                {
                    showdialogg3();
                }
                else
                {
                    showdialoggmiss();
                }
            }
        });
        // Same check, for row 4: cost4 against currentcash, then showdialogg4 or the shortage
        // dialog.
        btnbuy4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String c=cost4.getText().toString().replace(",","");
                if(Long.parseLong(currentcash)>=Long.parseLong(c))
                {
                    showdialogg4();
                }
                else
                {
                    showdialoggmiss();
                }
            }
        });
        // Same check, for row 5: cost5 against currentcash, then showdialogg5 or the shortage
        // dialog.
        btnbuy5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String c=cost5.getText().toString().replace(",","");
                if(Long.parseLong(currentcash)>=Long.parseLong(c))
                {
                    showdialogg5();
                }
                else
                {
                    showdialoggmiss();
                }
            }
        });
        // Same check, for row 6: cost6 against currentcash, then showdialogg6 or the shortage
        // dialog.
        btnbuy6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String c=cost6.getText().toString().replace(",","");
                if(Long.parseLong(currentcash)>=Long.parseLong(c))
                {
                    showdialogg6();
                }
                else
                {
                    showdialoggmiss();
                }
            }
        });
        // Same check, for row 7: cost7 against currentcash, then showdialogg7 or the shortage
        // dialog.
        btnbuy7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String c=cost7.getText().toString().replace(",","");
                if(Long.parseLong(currentcash)>=Long.parseLong(c))
                {
                    showdialogg7();
                }
                else
                {
                    showdialoggmiss();
                }
            }
        });
        // Same check, for row 8: cost8 against currentcash, then showdialogg8 or the shortage
        // dialog.
        btnbuy8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String c=cost8.getText().toString().replace(",","");
                if(Long.parseLong(currentcash)>=Long.parseLong(c))
                {
                    showdialogg8();
                }
                else
                {
                    showdialoggmiss();
                }
            }
        });
        // Same check, for row 9: cost9 against currentcash, then showdialogg9 or the shortage
        // dialog.
        btnbuy9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String c=cost9.getText().toString().replace(",","");
                if(Long.parseLong(currentcash)>=Long.parseLong(c))
                {
                    showdialogg9();
                }
                else
                {
                    showdialoggmiss();
                }
            }
        });
        // Same check, for row 10: cost10 against currentcash, then showdialogg10 or the shortage
        // dialog.
        btnbuy10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String c=cost10.getText().toString().replace(",","");
                if(Long.parseLong(currentcash)>=Long.parseLong(c))
                {
                    showdialogg10();
                }
                else
                {
                    showdialoggmiss();
                }
            }
        });
        // The queue belongs to this activity instance. Volley delivers responses on the main
        // thread by default, so the listener below can set views directly without runOnUiThread.
        RequestQueue requestQueue = Volley
                .newRequestQueue(this);
        // This GET runs in parallel with the WebView load further down. Its handler fills only the
        // name, season and position-and-rating views plus str and str2; the prices come from the
        // WebView path.
        StringRequest stringRequest = new StringRequest(
                com.android.volley.Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // jsoup parses the page into a Document, and the player's details are
                        // read from it.
                        Document document = Jsoup.parse(response);

                        if (document != null) {

                            // The loop visits every div.foflex-left and overwrites ten whenever
                            // one contains a link, so the last matching div decides the name.
                            Elements elements2 = document.select("div.foflex-left");
                            Element elementten;
                            for(Element element: elements2) {
                                elementten = element.getElementsByTag("a").first();
                                if (elementten!=null)
                                    ten= elementten.text();
                            }
                            // Every row shows the same player name; the rows differ only in the
                            // offset rating, the "+k" label in the dialogs, and their price.
                            name1.setText(ten);
                            name2.setText(ten);
                            name3.setText(ten);
                            name4.setText(ten);
                            name5.setText(ten);
                            name6.setText(ten);
                            name7.setText(ten);
                            name8.setText(ten);
                            name9.setText(ten);
                            name10.setText(ten);

                            // Same selector again, this time for images. className() returns the
                            // full class attribute, so the if chain below needs an exact match of
                            // the whole string, including the space and the order of the classes.
                            Elements elements3 = document.select("div.foflex-left");
                            Element elementseason;
                            for(Element element: elements3) {
                                elementseason = element.getElementsByTag("img").first();
                                if (elementseason!=null)
                                    season= elementseason.className();
                            }
                            // The checks are independent ifs that compare against distinct
                            // strings, so at most one of them runs. For example, "badgedss y300"
                            // sets seasoncorrect to "SS17" and shows ss17 on all ten rows. With no
                            // match, the season images keep whatever the layout gives them and
                            // seasoncorrect stays empty.
                            if (season.equals("badgedss y300"))
                            {seasoncorrect="SS17";
                                season1.setImageResource(R.drawable.ss17);
                                season6.setImageResource(R.drawable.ss17);
                                season2.setImageResource(R.drawable.ss17);
                                season7.setImageResource(R.drawable.ss17);
                                season3.setImageResource(R.drawable.ss17);
                                season8.setImageResource(R.drawable.ss17);
                                season4.setImageResource(R.drawable.ss17);
                                season9.setImageResource(R.drawable.ss17);
                                season5.setImageResource(R.drawable.ss17);
                                season10.setImageResource(R.drawable.ss17);
                            }
                            // "badgedss y201" maps to the label "NHD" and the nhd drawable on all
                            // ten rows.
                            if (season.equals("badgedss y201"))
                            {seasoncorrect="NHD";
                                season1.setImageResource(R.drawable.nhd);
                                season6.setImageResource(R.drawable.nhd);
                                season2.setImageResource(R.drawable.nhd);
                                season7.setImageResource(R.drawable.nhd);
                                season3.setImageResource(R.drawable.nhd);
                                season8.setImageResource(R.drawable.nhd);
                                season4.setImageResource(R.drawable.nhd);
                                season9.setImageResource(R.drawable.nhd);
                                season5.setImageResource(R.drawable.nhd);
                                season10.setImageResource(R.drawable.nhd);}
                            // "badgedss y206" maps to the label "TB" and the tb drawable.
                            if (season.equals("badgedss y206"))
                            {seasoncorrect="TB";
                                season1.setImageResource(R.drawable.tb);
                                season6.setImageResource(R.drawable.tb);
                                season2.setImageResource(R.drawable.tb);
                                season7.setImageResource(R.drawable.tb);
                                season3.setImageResource(R.drawable.tb);
                                season8.setImageResource(R.drawable.tb);
                                season4.setImageResource(R.drawable.tb);
                                season9.setImageResource(R.drawable.tb);
                                season5.setImageResource(R.drawable.tb);
                                season10.setImageResource(R.drawable.tb);}
                            // "badgedss y203" maps to the label "18TOTY" and the ss18toty
                            // drawable.
                            if (season.equals("badgedss y203"))
                            {seasoncorrect="18TOTY";
                                season1.setImageResource(R.drawable.ss18toty);
                                season6.setImageResource(R.drawable.ss18toty);
                                season2.setImageResource(R.drawable.ss18toty);
                                season7.setImageResource(R.drawable.ss18toty);
                                season3.setImageResource(R.drawable.ss18toty);
                                season8.setImageResource(R.drawable.ss18toty);
                                season4.setImageResource(R.drawable.ss18toty);
                                season9.setImageResource(R.drawable.ss18toty);
                                season5.setImageResource(R.drawable.ss18toty);
                                season10.setImageResource(R.drawable.ss18toty);}
                            // "badgedss y297" maps to the label "MCC" and the mcc drawable.
                            if (season.equals("badgedss y297"))
                            {seasoncorrect="MCC";
                                season1.setImageResource(R.drawable.mcc);
                                season6.setImageResource(R.drawable.mcc);
                                season2.setImageResource(R.drawable.mcc);
                                season7.setImageResource(R.drawable.mcc);
                                season3.setImageResource(R.drawable.mcc);
                                season8.setImageResource(R.drawable.mcc);
                                season4.setImageResource(R.drawable.mcc);
                                season9.setImageResource(R.drawable.mcc);
                                season5.setImageResource(R.drawable.mcc);
                                season10.setImageResource(R.drawable.mcc);}
                            // "badgedss y202" maps to the label "TKI" and the tki drawable.
                            if (season.equals("badgedss y202"))
                            {seasoncorrect="TKI";
                                season1.setImageResource(R.drawable.tki);
                                season6.setImageResource(R.drawable.tki);
                                season2.setImageResource(R.drawable.tki);
                                season7.setImageResource(R.drawable.tki);
                                season3.setImageResource(R.drawable.tki);
                                season8.setImageResource(R.drawable.tki);
                                season4.setImageResource(R.drawable.tki);
                                season9.setImageResource(R.drawable.tki);
                                season5.setImageResource(R.drawable.tki);
                                season10.setImageResource(R.drawable.tki);}
                            // "badgedss y298" maps to the label "KFA" and the kfa drawable.
                            if (season.equals("badgedss y298"))
                            {seasoncorrect="KFA";
                                season1.setImageResource(R.drawable.kfa);
                                season6.setImageResource(R.drawable.kfa);
                                season2.setImageResource(R.drawable.kfa);
                                season7.setImageResource(R.drawable.kfa);
                                season3.setImageResource(R.drawable.kfa);
                                season8.setImageResource(R.drawable.kfa);
                                season4.setImageResource(R.drawable.kfa);
                                season9.setImageResource(R.drawable.kfa);
                                season5.setImageResource(R.drawable.kfa);
                                season10.setImageResource(R.drawable.kfa);}
                            // "badgedss y207" maps to the label "TT" and the tt drawable. A new
                            // badge needs one more block of this shape, and its drawable set on
                            // all ten season views.
                            if (season.equals("badgedss y207"))
                            {
                                seasoncorrect="TT";
                                season1.setImageResource(R.drawable.tt);
                                season6.setImageResource(R.drawable.tt);
                                season2.setImageResource(R.drawable.tt);
                                season7.setImageResource(R.drawable.tt);
                                season3.setImageResource(R.drawable.tt);
                                season8.setImageResource(R.drawable.tt);
                                season4.setImageResource(R.drawable.tt);
                                season9.setImageResource(R.drawable.tt);
                                season5.setImageResource(R.drawable.tt);
                                season10.setImageResource(R.drawable.tt);}

                            int q=-1;
                            // Collects the bold text of each span.name in page order. A span
                            // without a b child is skipped, so str.get(0) is the first span that
                            // has one, not necessarily the first span.
                            Elements elements13 = document.select("span.name");
                            for(Element element: elements13) {
                                q++;
                                elementten = element.getElementsByTag("b").first();
                                if (elementten!=null)
                                    str.add(elementten.text());
                            }
                            int q12=-1;
                            // Same pattern for div.poswrap, appending to str2. Both lists are
                            // fields and are never cleared, so they only ever receive this one
                            // response.
                            Elements elements132 = document.select("div.poswrap");
                            for(Element element: elements132) {
                                q12++;

                                elementten = element.getElementsByTag("b").first();
                                if (elementten!=null)
                                    str2.add(elementten.text());
                            }
                            String s=str.get(0)+"      "+str2.get(0);
                            String space=new String("       ");
                            // Row text is str2.get(0), seven spaces, the rating and eight spaces.
                            // Row 1 shows str.get(0) as written and is the only row that does not
                            // parse it; rows 2 to 10 call Integer.parseInt on it, so a rating such
                            // as "100" is required there.
                            posandovr1.setText(str2.get(0)+"       "+str.get(0)+ "        ");
                            // Row offsets run 0, 1, 2, 4, 6, 8, 11, 15, 19, 24 for rows 1 to 10.
                            // With a base of 100, the rows read 100, 101, 102, 104, 106, 108, 111,
                            // 115, 119 and 124.
                            posandovr2.setText(str2.get(0)+"       "+ String.valueOf(( Integer.parseInt( str.get(0))+1))+ "        ");
                            posandovr3.setText(str2.get(0)+"       "+ String.valueOf(( Integer.parseInt( str.get(0))+2))+ "        ");
                            // From row 4 on, the gap grows: +4 here, then +6 and +8. The same
                            // offsets are repeated as s2 in showdialogg4 onward, so a change here
                            // must be made there too.
                            posandovr4.setText(str2.get(0)+"       "+ String.valueOf(( Integer.parseInt( str.get(0))+4))+ "        ");
                            posandovr5.setText(str2.get(0)+"       "+ String.valueOf(( Integer.parseInt( str.get(0))+6))+ "        ");
                            posandovr6.setText(str2.get(0)+"       "+ String.valueOf(( Integer.parseInt( str.get(0))+8))+ "        ");
                            // Rows 7 to 10 use +11, +15, +19 and +24. For example, base 95 gives
                            // 106, 110, 114 and 119.
                            posandovr7.setText(str2.get(0)+"       "+ String.valueOf(( Integer.parseInt( str.get(0))+11))+ "        ");
                            posandovr8.setText(str2.get(0)+"       "+ String.valueOf(( Integer.parseInt( str.get(0))+15))+ "        ");
                            posandovr9.setText(str2.get(0)+"       "+ String.valueOf(( Integer.parseInt( str.get(0))+19))+ "        ");
                            // Row 10 adds 24. This is the same value that showdialogg10 stores for
                            // a "+10" purchase.
                            posandovr10.setText(str2.get(0)+"       "+ String.valueOf(( Integer.parseInt( str.get(0))+24))+ "        ");



                        }

                    }


                }, new Response.ErrorListener() {
            // Failures are ignored. The rows keep their layout text and str stays empty, so
            // showHTML will not enable the buttons even if the prices load.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // Adding the request starts it asynchronously. The code below goes on to set up the
        // WebView at once, without waiting for the response.
        requestQueue.add(stringRequest);


        // This WebView is the only source of prices. Its JavaScript sends the rendered HTML to
        // showHTML.
        webView = (WebView)findViewById(R.id.wv_content);
        webView.loadUrl(url);//show the page
        webView.loadUrl(url);//show the page

        // JavaScript must be on for the javascript: URL that onPageFinished loads, and for the
        // page to reach window.HtmlViewer.
        webView.getSettings().setJavaScriptEnabled(true);//turn JavaScript on

        // The name "HtmlViewer" must match the window.HtmlViewer used in the injected script
        // below; renaming one breaks the price path.
        MyJavaScriptInterface jInterface = new MyJavaScriptInterface();
        //addJavascriptInterface() maps the bridge into the page's JavaScript
        webView.addJavascriptInterface(jInterface, "HtmlViewer");


        // onPageFinished can fire more than once for a page. Each run schedules another showHTML
        // call, which rewrites the same prices and re-enables the same buttons, so repeats have no
        // extra effect.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                //called once the page has loaded: after 2 s the HTML goes to HtmlViewer
                webView.loadUrl("javascript:setTimeout(function(){window.HtmlViewer.showHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');},2000)");
            }
        });

    }
    /**
     * Receives the HTML that the WebView's JavaScript hands back, reads the prices and enables
     * the buy buttons.
     */
    public class MyJavaScriptInterface {
        @JavascriptInterface
        public void showHTML(final String html) {
            // called on the WebView's bridge thread: the views are changed on the main thread
            runOnUiThread(new Runnable() {
            @Override
            public void run() {
            // jsoup parses the wrapper string as a full document, so the selectors below work on
            // the rendered page as the WebView built it.
            Document document = Jsoup.parse(html);
            // first() returns null when nothing matches, so this guard returns before any view is
            // touched. In that case the prices keep their layout text, the progress bar stays
            // visible and the buttons stay disabled.
            if (document.select("div.attrwrap").first() == null || document.select("div.foplayerprice").first() == null) return;

            Elements li = document.select("div.attrwrap").first().select("li");
            String result = "";
            for (int i = 0; i < li.size(); i++) {
                result += li.get(i).child(0).html()+":"+li.get(i).child(1).html()+"\r\n";
            }

            String result2="";
            // li now points at the items of the first div.foplayerprice. Index 0 is never shown;
            // items 1 to 10 fill the ten rows.
            li = document.select("div.foplayerprice").first().select("li");
            for (int i = 1; i < li.size(); i++) {
                result2 += "OVR:"+li.get(i).child(0).html()+","+"GRADE:"+li.get(i).child(1).html()+","+"PRICE:"+li.get(i).child(2).html()+"\r\n";
            }
            String r=result+result2;
            // Rows map item k to costK, so the price list needs at least eleven li items, each
            // with a third child. child(2).html() is inserted as text and must be digits with
            // optional commas, such as "1,250,000", for the buy checks to parse it.
            cost1.setText(li.get(1).child(2).html());
            cost2.setText(li.get(2).child(2).html());
            cost3.setText(li.get(3).child(2).html());
            cost4.setText(li.get(4).child(2).html());
            cost5.setText(li.get(5).child(2).html());
            cost6.setText(li.get(6).child(2).html());
            cost7.setText(li.get(7).child(2).html());
            cost8.setText(li.get(8).child(2).html());
            cost9.setText(li.get(9).child(2).html());
            cost10.setText(li.get(10).child(2).html());
            // hide the loading indicator
            load1.setVisibility(View.INVISIBLE);
            // a buy stores the rating str.get(0), which only the page request fills
            if (!str.isEmpty()) {
                // The buttons are enabled only here, after the prices are set. If the Volley
                // response arrives after this callback, str is still empty at this point and the
                // buttons stay disabled.
                btnbuy1.setEnabled(true);
                btnbuy4.setEnabled(true);
                btnbuy7.setEnabled(true);
                btnbuy2.setEnabled(true);
                btnbuy5.setEnabled(true);
                btnbuy8.setEnabled(true);
                btnbuy3.setEnabled(true);
                btnbuy6.setEnabled(true);
                btnbuy9.setEnabled(true);
                btnbuy10.setEnabled(true);
            }
            }
            });
        }
    }

    /**
     * Returns RESULT_OK to the caller with one fixed extra, then finishes through the default back
     * handling.
     */
    @Override
    public void onBackPressed() {
        // Prepare data intent
        Intent i = new Intent();
        // The extra always carries the same literal, whatever happened on this screen.
        i.putExtra("editTextValue", "value_here");
        // setResult must come before super.onBackPressed, which finishes the activity; a result
        // set after finishing is not delivered.
        setResult(RESULT_OK, i);
        super.onBackPressed();
        // Called after finishing, so these animations replace the default exit transition. They
        // mirror the pair used in onCreate.
        overridePendingTransition(R.anim.bigger,R.anim.myanimlower);
    }
    /**
     * Confirm dialog for row 1. The title is built from the row's name, the season label and "+1",
     * and the body shows the price with " BP". Buy saves the purchase, lowers the stored balance
     * and shows a success dialog; Cancel only closes. The caller has already checked that
     * currentcash covers the price.
     */
    public void showdialogg1 ()
    {
        final LayoutInflater li  = LayoutInflater.from(this);
        final View mView=li.inflate(R.layout.dialogbox2,null);
        // AlertDialogStyle is applied to both this dialog and the success dialog, so the two look
        // the same.
        AlertDialog.Builder alertDialogBuilderUserInput=new AlertDialog.Builder(this,R.style.AlertDialogStyle);
        alertDialogBuilderUserInput.setView(mView);
        TextView dialogname=(TextView)mView.findViewById(R.id.dialogname);
        TextView dialogcost=(TextView)mView.findViewById(R.id.dialogcost);
        // Five spaces separate the parts. For example, name "X" with label "SS17" gives "X
        // SS17     +1".
        dialogname.setText(name1.getText().toString()+"     "+seasoncorrect+"     "+"+1");
        dialogcost.setText(cost1.getText()+"  BP");
        // Not cancelable, so back and outside touches do nothing; only Buy or Cancel closes the
        // dialog.
        alertDialogBuilderUserInput.setCancelable(false)
                .setPositiveButton("Buy", new DialogInterface.OnClickListener()  {
                    // Each Buy click inserts a new People record, so confirming twice on one
                    // screen stores two records and deducts the price twice. Each time, the
                    // balance is checked again by the button listener before this dialog opens.
                    public void onClick(DialogInterface dialogBox, int id){
                        PeopleDataSource pds=new PeopleDataSource(Cost.this);
                        String s=name1.getText().toString();
                        String s1=cost1.getText().toString();
                        // Row 1 stores the base rating text as is, without parsing. Rows 2 to 10
                        // store the base plus their offset.
                        String s2=str.get(0);
                        // Stores the raw class attribute such as "badgedss y300", not the short
                        // label in seasoncorrect.
                        String s3=season;
                        String s4=url;
                        // The arguments, in order: the row's name text, the price text with its
                        // commas, the rating, the "+1" tag, the raw season class, and the page
                        // url.
                        People p=new People(s,s1,s2,"+1",s3,s4);
                        pds.insert(p);
                        // The balance update strips the commas again. For example, currentcash
                        // "2000000" minus price "1,250,000" gives 750000.
                        MoneyDatasource pds3=new MoneyDatasource(Cost.this);
                        String c=cost1.getText().toString().replace(",","");
                        Long j=Long.parseLong(currentcash)-Long.parseLong(c);
                        // Deleting all records before the insert leaves exactly one Money entry,
                        // the one onCreate reads back as entry 0 the next time this screen opens.
                        pds3.deleteAll();
                        s=String.valueOf(j);
                        pds3.insert(new Money(s));
                        // Keeping currentcash equal to the stored value lets the next button check
                        // on this screen use the new balance without reading the store again.
                        currentcash=s;
                        damua1cauthu++;
                        // The success dialog uses the inform1 layout. Its Ok handler is empty;
                        // closing the dialog is all it does.
                        final LayoutInflater li= LayoutInflater.from(Cost.this);
                        View mView1=li.inflate(R.layout.inform1,null);
                        AlertDialog.Builder alertDialogBuilderUserInput=new AlertDialog.Builder(Cost.this,R.style.AlertDialogStyle);
                        alertDialogBuilderUserInput.setView(mView1);
                        alertDialogBuilderUserInput.setCancelable(false)
                                .setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener()  {
                                            @Override
                                            public void onClick(DialogInterface dialogBox, int id){
                                            }
                                        });
                        AlertDialog alertDialogAndroid=alertDialogBuilderUserInput.create();
                        alertDialogAndroid.show();
                    }
                })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener()  {
                            public void onClick(DialogInterface dialogBox, int id){
                                dialogBox.cancel();
                            }
                        });
        AlertDialog alertDialogAndroid=alertDialogBuilderUserInput.create();
        alertDialogAndroid.show();
    }
    int damua1cauthu=0;  //so cau thu da mua
    /**
     * Confirm dialog for row 2. It works the same way as showdialogg1, but reads name2 and cost2,
     * shows "+2" and stores the base rating plus 1.
     */
    public void showdialogg2 ()
    {
        final LayoutInflater li  = LayoutInflater.from(this);
        final View mView=li.inflate(R.layout.dialogbox2,null);
        AlertDialog.Builder alertDialogBuilderUserInput=new AlertDialog.Builder(this,R.style.AlertDialogStyle);
        alertDialogBuilderUserInput.setView(mView);
        TextView dialogname=(TextView)mView.findViewById(R.id.dialogname);
        TextView dialogcost=(TextView)mView.findViewById(R.id.dialogcost);
        dialogname.setText(name2.getText().toString()+"     "+seasoncorrect+"     "+"+2");
        dialogcost.setText(cost2.getText()+"  BP");
        alertDialogBuilderUserInput.setCancelable(false)
                .setPositiveButton("Buy", new DialogInterface.OnClickListener()  {
                    public void onClick(DialogInterface dialogBox, int id){
                        PeopleDataSource pds=new PeopleDataSource(Cost.this);
                        String s=name2.getText().toString();
                        String s1=cost2.getText().toString();
                        // With a base of 100 this stores "101", the same value that row 2
                        // displays.
                        String s2=String.valueOf( Integer.parseInt( str.get(0))+1);
                        String s3=season;
                        String s4=url;
                        People p=new People(s,s1,s2,"+2",s3,s4);
                        pds.insert(p);
                        MoneyDatasource pds3=new MoneyDatasource(Cost.this);
                        String c=cost2.getText().toString().replace(",","");
                        Long j=Long.parseLong(currentcash)-Long.parseLong(c);
                        pds3.deleteAll();
                        s=String.valueOf(j);
                        pds3.insert(new Money(s));
                        currentcash=s;
                        damua1cauthu++;
                        final LayoutInflater li= LayoutInflater.from(Cost.this);
                        View mView1=li.inflate(R.layout.inform1,null);
                        AlertDialog.Builder alertDialogBuilderUserInput=new AlertDialog.Builder(Cost.this,R.style.AlertDialogStyle);
                        alertDialogBuilderUserInput.setView(mView1);
                        alertDialogBuilderUserInput.setCancelable(false)
                                .setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener()  {
                                            @Override
                                            public void onClick(DialogInterface dialogBox, int id){
                                            }
                                        });
                        AlertDialog alertDialogAndroid=alertDialogBuilderUserInput.create();
                        alertDialogAndroid.show();
                    }
                })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener()  {
                            public void onClick(DialogInterface dialogBox, int id){
                                dialogBox.cancel();
                            }
                        });
        AlertDialog alertDialogAndroid=alertDialogBuilderUserInput.create();
        alertDialogAndroid.show();
    }
    /**
     * Confirm dialog for row 3. It reads name3 and cost3, shows "+3" and stores the base rating
     * plus 2.
     */
    public void showdialogg3 ()
    {
        final LayoutInflater li  = LayoutInflater.from(this);
        final View mView=li.inflate(R.layout.dialogbox2,null);
        AlertDialog.Builder alertDialogBuilderUserInput=new AlertDialog.Builder(this,R.style.AlertDialogStyle);
        alertDialogBuilderUserInput.setView(mView);
        TextView dialogname=(TextView)mView.findViewById(R.id.dialogname);
        TextView dialogcost=(TextView)mView.findViewById(R.id.dialogcost);
        dialogname.setText(name3.getText().toString()+"     "+seasoncorrect+"     "+"+3");
        dialogcost.setText(cost3.getText()+"  BP");
        alertDialogBuilderUserInput.setCancelable(false)
                .setPositiveButton("Buy", new DialogInterface.OnClickListener()  {
                    public void onClick(DialogInterface dialogBox, int id){
                        PeopleDataSource pds=new PeopleDataSource(Cost.this);
                        String s=name3.getText().toString();
                        String s1=cost3.getText().toString();
                        // Base 100 gives "102"; the offset matches the +2 used for posandovr3.
                        String s2=String.valueOf( Integer.parseInt( str.get(0))+2);
                        String s3=season;
                        String s4=url;
                        People p=new People(s,s1,s2,"+3",s3,s4);
                        pds.insert(p);
                        MoneyDatasource pds3=new MoneyDatasource(Cost.this);
                        String c=cost3.getText().toString().replace(",","");
                        Long j=Long.parseLong(currentcash)-Long.parseLong(c);
                        pds3.deleteAll();
                        s=String.valueOf(j);
                        pds3.insert(new Money(s));
                        currentcash=s;
                        damua1cauthu++;

                        final LayoutInflater li= LayoutInflater.from(Cost.this);
                        View mView1=li.inflate(R.layout.inform1,null);
                        AlertDialog.Builder alertDialogBuilderUserInput=new AlertDialog.Builder(Cost.this,R.style.AlertDialogStyle);
                        alertDialogBuilderUserInput.setView(mView1);
                        alertDialogBuilderUserInput.setCancelable(false)
                                .setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener()  {
                                            @Override
                                            public void onClick(DialogInterface dialogBox, int id){
                                            }
                                        });
                        AlertDialog alertDialogAndroid=alertDialogBuilderUserInput.create();
                        alertDialogAndroid.show();
                    }
                })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener()  {
                            public void onClick(DialogInterface dialogBox, int id){
                                dialogBox.cancel();
                            }
                        });
        AlertDialog alertDialogAndroid=alertDialogBuilderUserInput.create();
        alertDialogAndroid.show();
    }
    /**
     * Confirm dialog for row 4. It reads name4 and cost4, shows "+4" and stores the base rating
     * plus 4. Here the builder is final, which has no effect on behavior.
     */
    public void showdialogg4 ()
    {
        final LayoutInflater li  = LayoutInflater.from(this);
        final View mView=li.inflate(R.layout.dialogbox2,null);
        final AlertDialog.Builder alertDialogBuilderUserInput=new AlertDialog.Builder(this,R.style.AlertDialogStyle);
        alertDialogBuilderUserInput.setView(mView);
        TextView dialogname=(TextView)mView.findViewById(R.id.dialogname);
        TextView dialogcost=(TextView)mView.findViewById(R.id.dialogcost);
        dialogname.setText(name4.getText().toString()+"     "+seasoncorrect+"     "+"+4");
        dialogcost.setText(cost4.getText()+"  BP");
        alertDialogBuilderUserInput.setCancelable(false)
                .setPositiveButton("Buy", new DialogInterface.OnClickListener()  {
                    public void onClick(DialogInterface dialogBox, int id){
                        PeopleDataSource pds=new PeopleDataSource(Cost.this);
                        String s=name4.getText().toString();
                        String s1=cost4.getText().toString();
                        // Offset 4 matches posandovr4; base 100 gives "104".
                        String s2=String.valueOf( Integer.parseInt( str.get(0))+4);
                        String s3=season;
                        String s4=url;
                        People p=new People(s,s1,s2,"+4",s3,s4);
                        pds.insert(p);
                        MoneyDatasource pds3=new MoneyDatasource(Cost.this);
                        String c=cost4.getText().toString().replace(",","");
                        Long j=Long.parseLong(currentcash)-Long.parseLong(c);
                        pds3.deleteAll();
                        s=String.valueOf(j);
                        pds3.insert(new Money(s));
                        currentcash=s;
                        damua1cauthu++;

                        final LayoutInflater li= LayoutInflater.from(Cost.this);
                        View mView1=li.inflate(R.layout.inform1,null);
                        AlertDialog.Builder alertDialogBuilderUserInput=new AlertDialog.Builder(Cost.this,R.style.AlertDialogStyle);
                        alertDialogBuilderUserInput.setView(mView1);
                        alertDialogBuilderUserInput.setCancelable(false)
                                .setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener()  {
                                            @Override
                                            public void onClick(DialogInterface dialogBox, int id){
                                            }
                                        });
                        AlertDialog alertDialogAndroid=alertDialogBuilderUserInput.create();
                        alertDialogAndroid.show();

                    }
                })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener()  {
                            public void onClick(DialogInterface dialogBox, int id){
                                dialogBox.cancel();
                            }
                        });
        AlertDialog alertDialogAndroid=alertDialogBuilderUserInput.create();
        alertDialogAndroid.show();
    }
    /**
     * Confirm dialog for row 5. It reads name5 and cost5, shows "+5" and stores the base rating
     * plus 6.
     */
    public void showdialogg5 ()
    {
        final LayoutInflater li  = LayoutInflater.from(this);
        final View mView=li.inflate(R.layout.dialogbox2,null);
        AlertDialog.Builder alertDialogBuilderUserInput=new AlertDialog.Builder(this,R.style.AlertDialogStyle);
        alertDialogBuilderUserInput.setView(mView);
        TextView dialogname=(TextView)mView.findViewById(R.id.dialogname);
        TextView dialogcost=(TextView)mView.findViewById(R.id.dialogcost);
        dialogname.setText(name5.getText().toString()+"     "+seasoncorrect+"     "+"+5");
        dialogcost.setText(cost5.getText()+"  BP");
        alertDialogBuilderUserInput.setCancelable(false)
                .setPositiveButton("Buy", new DialogInterface.OnClickListener()  {
                    public void onClick(DialogInterface dialogBox, int id) {
                        PeopleDataSource pds = new PeopleDataSource(Cost.this);
                        String s = name5.getText().toString();
                        String s1 = cost5.getText().toString();
                        // The "+5" tag and the stored offset differ from here on: base 100 gives
                        // "106", matching posandovr5.
                        String s2 = String.valueOf(Integer.parseInt(str.get(0)) + 6);
                        String s3 = season;
                        String s4 = url;
                        People p = new People(s, s1, s2, "+5", s3, s4);
                        pds.insert(p);
                        MoneyDatasource pds3 = new MoneyDatasource(Cost.this);
                        String c = cost5.getText().toString().replace(",", "");
                        Long j = Long.parseLong(currentcash) - Long.parseLong(c);
                        pds3.deleteAll();
                        s = String.valueOf(j);
                        pds3.insert(new Money(s));
                        currentcash = s;
                        damua1cauthu++;

                        final LayoutInflater li = LayoutInflater.from(Cost.this);
                        View mView1 = li.inflate(R.layout.inform1, null);
                        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(Cost.this, R.style.AlertDialogStyle);
                        alertDialogBuilderUserInput.setView(mView1);
                        alertDialogBuilderUserInput.setCancelable(false)
                                .setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogBox, int id) {
                                            }
                                        });
                        AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
                        alertDialogAndroid.show();
                    }
                })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener()  {
                            public void onClick(DialogInterface dialogBox, int id){
                                dialogBox.cancel();
                            }
                        });
        AlertDialog alertDialogAndroid=alertDialogBuilderUserInput.create();
        alertDialogAndroid.show();
    }
    /**
     * Confirm dialog for row 6. It reads name6 and cost6, shows "+6" and stores the base rating
     * plus 8.
     */
    public void showdialogg6 ()
    {
        final LayoutInflater li  = LayoutInflater.from(this);
        final View mView=li.inflate(R.layout.dialogbox2,null);
        AlertDialog.Builder alertDialogBuilderUserInput=new AlertDialog.Builder(this,R.style.AlertDialogStyle);
        alertDialogBuilderUserInput.setView(mView);
        TextView dialogname=(TextView)mView.findViewById(R.id.dialogname);
        TextView dialogcost=(TextView)mView.findViewById(R.id.dialogcost);
        dialogname.setText(name6.getText().toString()+"     "+seasoncorrect+"     "+"+6");
        dialogcost.setText(cost6.getText()+"  BP");
        alertDialogBuilderUserInput.setCancelable(false)
                .setPositiveButton("Buy", new DialogInterface.OnClickListener()  {
                    public void onClick(DialogInterface dialogBox, int id) {
                        PeopleDataSource pds = new PeopleDataSource(Cost.this);
                        String s = name6.getText().toString();
                        String s1 = cost6.getText().toString();
                        // Base 100 gives "108", matching posandovr6.
                        String s2 = String.valueOf(Integer.parseInt(str.get(0)) + 8);
                        String s3 = season;
                        String s4 = url;
                        People p = new People(s, s1, s2, "+6", s3, s4);
                        pds.insert(p);
                        MoneyDatasource pds3 = new MoneyDatasource(Cost.this);
                        String c = cost6.getText().toString().replace(",", "");
                        Long j = Long.parseLong(currentcash) - Long.parseLong(c);
                        pds3.deleteAll();
                        s = String.valueOf(j);
                        pds3.insert(new Money(s));
                        currentcash = s;
                        damua1cauthu++;

                        final LayoutInflater li = LayoutInflater.from(Cost.this);
                        View mView1 = li.inflate(R.layout.inform1, null);
                        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(Cost.this, R.style.AlertDialogStyle);
                        alertDialogBuilderUserInput.setView(mView1);
                        alertDialogBuilderUserInput.setCancelable(false)
                                .setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogBox, int id) {
                                            }
                                        });
                        AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
                        alertDialogAndroid.show();
                    }
                })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener()  {
                            public void onClick(DialogInterface dialogBox, int id){
                                dialogBox.cancel();
                            }
                        });
        AlertDialog alertDialogAndroid=alertDialogBuilderUserInput.create();
        alertDialogAndroid.show();
    }
    /**
     * Confirm dialog for row 7. It reads name7 and cost7, shows "+7" and stores the base rating
     * plus 11.
     */
    public void showdialogg7 ()
    {
        final LayoutInflater li  = LayoutInflater.from(this);
        final View mView=li.inflate(R.layout.dialogbox2,null);
        AlertDialog.Builder alertDialogBuilderUserInput=new AlertDialog.Builder(this,R.style.AlertDialogStyle);
        alertDialogBuilderUserInput.setView(mView);
        TextView dialogname=(TextView)mView.findViewById(R.id.dialogname);
        TextView dialogcost=(TextView)mView.findViewById(R.id.dialogcost);
        dialogname.setText(name7.getText().toString()+"     "+seasoncorrect+"     "+"+7");
        dialogcost.setText(cost7.getText()+"  BP");
        alertDialogBuilderUserInput.setCancelable(false)
                .setPositiveButton("Buy", new DialogInterface.OnClickListener()  {
                    public void onClick(DialogInterface dialogBox, int id) {
                        PeopleDataSource pds = new PeopleDataSource(Cost.this);
                        String s = name7.getText().toString();
                        String s1 = cost7.getText().toString();
                        // Base 100 gives "111", matching posandovr7.
                        String s2 = String.valueOf(Integer.parseInt(str.get(0)) + 11);
                        String s3 = season;
                        String s4 = url;
                        People p = new People(s, s1, s2, "+7", s3, s4);
                        pds.insert(p);
                        MoneyDatasource pds3 = new MoneyDatasource(Cost.this);
                        String c = cost7.getText().toString().replace(",", "");
                        Long j = Long.parseLong(currentcash) - Long.parseLong(c);
                        pds3.deleteAll();
                        s = String.valueOf(j);
                        pds3.insert(new Money(s));
                        currentcash = s;
                        damua1cauthu++;

                        final LayoutInflater li = LayoutInflater.from(Cost.this);
                        View mView1 = li.inflate(R.layout.inform1, null);
                        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(Cost.this, R.style.AlertDialogStyle);
                        alertDialogBuilderUserInput.setView(mView1);
                        alertDialogBuilderUserInput.setCancelable(false)
                                .setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogBox, int id) {
                                            }
                                        });
                        AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
                        alertDialogAndroid.show();
                    }
                })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener()  {
                            public void onClick(DialogInterface dialogBox, int id){
                                dialogBox.cancel();
                            }
                        });
        AlertDialog alertDialogAndroid=alertDialogBuilderUserInput.create();
        alertDialogAndroid.show();
    }
    /**
     * Confirm dialog for row 8. It reads name8 and cost8, shows "+8" and stores the base rating
     * plus 15.
     */
    public void showdialogg8 ()
    {
        final LayoutInflater li  = LayoutInflater.from(this);
        final View mView=li.inflate(R.layout.dialogbox2,null);
        AlertDialog.Builder alertDialogBuilderUserInput=new AlertDialog.Builder(this,R.style.AlertDialogStyle);
        alertDialogBuilderUserInput.setView(mView);
        TextView dialogname=(TextView)mView.findViewById(R.id.dialogname);
        TextView dialogcost=(TextView)mView.findViewById(R.id.dialogcost);
        dialogname.setText(name8.getText().toString()+"     "+seasoncorrect+"     "+"+8");
        dialogcost.setText(cost8.getText()+"  BP");
        alertDialogBuilderUserInput.setCancelable(false)
                .setPositiveButton("Buy", new DialogInterface.OnClickListener()  {
                    public void onClick(DialogInterface dialogBox, int id) {
                        PeopleDataSource pds = new PeopleDataSource(Cost.this);
                        String s = name8.getText().toString();
                        String s1 = cost8.getText().toString();
                        // Base 100 gives "115", matching posandovr8.
                        String s2 = String.valueOf(Integer.parseInt(str.get(0)) + 15);
                        String s3 = season;
                        String s4 = url;
                        People p = new People(s, s1, s2, "+8", s3, s4);
                        pds.insert(p);
                        MoneyDatasource pds3 = new MoneyDatasource(Cost.this);
                        String c = cost8.getText().toString().replace(",", "");
                        Long j = Long.parseLong(currentcash) - Long.parseLong(c);
                        pds3.deleteAll();
                        s = String.valueOf(j);
                        pds3.insert(new Money(s));
                        currentcash = s;
                        damua1cauthu++;

                        final LayoutInflater li = LayoutInflater.from(Cost.this);
                        View mView1 = li.inflate(R.layout.inform1, null);
                        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(Cost.this, R.style.AlertDialogStyle);
                        alertDialogBuilderUserInput.setView(mView1);
                        alertDialogBuilderUserInput.setCancelable(false)
                                .setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogBox, int id) {
                                            }
                                        });
                        AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
                        alertDialogAndroid.show();
                    }
                })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener()  {
                            public void onClick(DialogInterface dialogBox, int id){
                                dialogBox.cancel();
                            }
                        });
        AlertDialog alertDialogAndroid=alertDialogBuilderUserInput.create();
        alertDialogAndroid.show();
    }
    /**
     * Confirm dialog for row 9. It reads name9 and cost9, shows "+9" and stores the base rating
     * plus 19.
     */
    public void showdialogg9 ()
    {
        final LayoutInflater li  = LayoutInflater.from(this);
        final View mView=li.inflate(R.layout.dialogbox2,null);
        AlertDialog.Builder alertDialogBuilderUserInput=new AlertDialog.Builder(this,R.style.AlertDialogStyle);
        alertDialogBuilderUserInput.setView(mView);
        TextView dialogname=(TextView)mView.findViewById(R.id.dialogname);
        TextView dialogcost=(TextView)mView.findViewById(R.id.dialogcost);
        dialogname.setText(name9.getText().toString()+"     "+seasoncorrect+"     "+"+9");
        dialogcost.setText(cost9.getText()+"  BP");
        alertDialogBuilderUserInput.setCancelable(false)
                .setPositiveButton("Buy", new DialogInterface.OnClickListener()  {
                    public void onClick(DialogInterface dialogBox, int id) {
                        PeopleDataSource pds = new PeopleDataSource(Cost.this);
                        String s = name9.getText().toString();
                        String s1 = cost9.getText().toString();
                        // Base 100 gives "119", matching posandovr9.
                        String s2 = String.valueOf(Integer.parseInt(str.get(0)) + 19);
                        String s3 = season;
                        String s4 = url;
                        People p = new People(s, s1, s2, "+9", s3, s4);
                        pds.insert(p);
                        MoneyDatasource pds3 = new MoneyDatasource(Cost.this);
                        String c = cost9.getText().toString().replace(",", "");
                        Long j = Long.parseLong(currentcash) - Long.parseLong(c);
                        pds3.deleteAll();
                        s = String.valueOf(j);
                        pds3.insert(new Money(s));
                        currentcash = s;
                        damua1cauthu++;

                        final LayoutInflater li = LayoutInflater.from(Cost.this);
                        View mView1 = li.inflate(R.layout.inform1, null);
                        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(Cost.this, R.style.AlertDialogStyle);
                        alertDialogBuilderUserInput.setView(mView1);
                        alertDialogBuilderUserInput.setCancelable(false)
                                .setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogBox, int id) {
                                            }
                                        });
                        AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
                        alertDialogAndroid.show();
                    }
                })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener()  {
                            public void onClick(DialogInterface dialogBox, int id){
                                dialogBox.cancel();
                            }
                        });
        AlertDialog alertDialogAndroid=alertDialogBuilderUserInput.create();
        alertDialogAndroid.show();
    }
    /**
     * Confirm dialog for row 10. It reads name10 and cost10, shows "+10" and stores the base
     * rating plus 24.
     */
    public void showdialogg10 ()
    {
        final LayoutInflater li  = LayoutInflater.from(this);
        final View mView=li.inflate(R.layout.dialogbox2,null);
        AlertDialog.Builder alertDialogBuilderUserInput=new AlertDialog.Builder(this,R.style.AlertDialogStyle);
        alertDialogBuilderUserInput.setView(mView);
        TextView dialogname=(TextView)mView.findViewById(R.id.dialogname);
        TextView dialogcost=(TextView)mView.findViewById(R.id.dialogcost);
        dialogname.setText(name10.getText().toString()+"     "+seasoncorrect+"     "+"+10");
        dialogcost.setText(cost10.getText()+"  BP");
        alertDialogBuilderUserInput.setCancelable(false)
                .setPositiveButton("Buy", new DialogInterface.OnClickListener()  {
                    public void onClick(DialogInterface dialogBox, int id) {
                        PeopleDataSource pds = new PeopleDataSource(Cost.this);
                        String s = name10.getText().toString();
                        String s1 = cost10.getText().toString();
                        // Base 100 gives "124", the same value that posandovr10 shows.
                        String s2 = String.valueOf(Integer.parseInt(str.get(0)) + 24);
                        String s3 = season;
                        String s4 = url;
                        // The tag is "+10", two characters after the plus. Any code that reads
                        // People records sees this tag width only for row 10.
                        People p = new People(s, s1, s2, "+10", s3, s4);
                        pds.insert(p);
                        MoneyDatasource pds3 = new MoneyDatasource(Cost.this);
                        String c = cost10.getText().toString().replace(",", "");
                        Long j = Long.parseLong(currentcash) - Long.parseLong(c);
                        pds3.deleteAll();
                        s = String.valueOf(j);
                        pds3.insert(new Money(s));
                        currentcash = s;
                        damua1cauthu++;

                        final LayoutInflater li = LayoutInflater.from(Cost.this);
                        View mView1 = li.inflate(R.layout.inform1, null);
                        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(Cost.this, R.style.AlertDialogStyle);
                        alertDialogBuilderUserInput.setView(mView1);
                        alertDialogBuilderUserInput.setCancelable(false)
                                .setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogBox, int id) {
                                            }
                                        });
                        AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
                        alertDialogAndroid.show();
                    }
                })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener()  {
                            public void onClick(DialogInterface dialogBox, int id){
                                dialogBox.cancel();
                            }
                        });
        AlertDialog alertDialogAndroid=alertDialogBuilderUserInput.create();
        alertDialogAndroid.show();
    }
    /**
     * Shown by every buy listener when the price is above currentcash. It writes nothing and
     * leaves the balance unchanged.
     */
    public void showdialoggmiss ()
    {

        final LayoutInflater li  = LayoutInflater.from(this);
        final View mView2=li.inflate(R.layout.inform2,null);
        AlertDialog.Builder alertDialogBuilderUserInput2=new AlertDialog.Builder(this,R.style.AlertDialogStyle);
        alertDialogBuilderUserInput2.setView(mView2);
        // Not cancelable, so the user must press Ok. Its handler is empty, and the press only
        // closes the dialog.
        alertDialogBuilderUserInput2.setCancelable(false)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener()  {
                            @Override
                            public void onClick(DialogInterface dialogBox, int id){
                            }
                        });
        AlertDialog alertDialogAndroid=alertDialogBuilderUserInput2.create();
        alertDialogAndroid.show();
    }

}
