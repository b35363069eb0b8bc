/*
 * Loads the search results page whose address arrives in the "url" extra, parses its HTML with
 * Jsoup into Player rows, and shows them in a list where the user can mark up to two players. The
 * Volley response handler fills anhArrayList and linkArrayList in step, so index i in both refers
 * to the same result row. numberselected holds the two marked row indexes, with -1 for an empty
 * slot. The item click handler updates it and sets each Player's last field to "1" or "0" to show
 * the mark. The number of filled slots decides which of the detail, cost and compare buttons are
 * enabled, and each button passes the selected rows' links to its screen.
 */
package garvefen.example.ducthang.contact;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.Request;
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

public class ListSearch extends AppCompatActivity {
    /**
     * Holds the result rows shown by the adapter. Each change replaces the Player at an index with
     * a new one instead of editing it.
     */
    ArrayList<Player> anhArrayList;
    /**
     * Holds the full player page links, index-aligned with anhArrayList.
     */
    ArrayList<String> linkArrayList;
    Button btnviewdetail,btncompare,btncost;
    String url,skill;
    int m,p;
    FloatingActionButton btntest;
    ListView listview;
    /**
     * Two selection slots holding list positions, or -1 when empty; the click handler relies on
     * both starting at -1.
     */
    int [] numberselected;
    LinearLayout lil2;
    CustomAdapterListView customAdapterListView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this screen; the flag is set before the content view is
        // attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_listsearch);
        overridePendingTransition(R.anim.myanimtopper,R.anim.smaller);
        url=new String();
        url=getIntent().getStringExtra("url");
        lil2=(LinearLayout)findViewById(R.id.lil2);
        anhArrayList=new ArrayList<>();
        linkArrayList=new ArrayList<>();
        listview=(ListView) findViewById(R.id.listview);
        btnviewdetail=(Button) findViewById(R.id.btnviewdetail);
        btncompare=(Button)findViewById(R.id.btncompare);
        btncost=(Button)findViewById(R.id.btncost);
        p=0;
        m=0;
        numberselected=new int[2];
        numberselected[0]=numberselected[1]=-1;
        // All three action buttons start disabled and dimmed to (67,70,75) grey, the same state
        // the click handler restores for zero selections.
        btnviewdetail.setEnabled(false);
        btnviewdetail.setTextColor(Color.rgb(67,70,75));
        btncompare.setEnabled(false);
        btncompare.setTextColor(Color.rgb(67, 70, 75));
        btncost.setEnabled(false);
        btncost.setTextColor(Color.rgb(67, 70, 75));
        final Animation animationlil2= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.myanimtopper2);
        // The button bar stays hidden until results are parsed; it is shown with its slide
        // animation only in onResponse.
        lil2.setVisibility(View.INVISIBLE);
        listview.setSelection(3);
        // Volley runs the request off the main thread and delivers onResponse on the main thread,
        // so the list and views can be updated directly there.
        RequestQueue requestQueue= Volley.newRequestQueue(this);
        StringRequest stringRequest=new StringRequest(Request.Method.GET,url,new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // These locals live outside the loops, so a row whose tag is missing keeps the
                // value taken from the previous row.
                String ten="",hinhanh="",position="",season="",ovr="",link="";
                skill="";
                Document document= Jsoup.parse(response);
                if (document!=null){
                    Elements elementsten=document.select("div.info-inner");
                    Elements elementspos =document.select("td.pos_rec");
                    Elements elementsseason=document.select("a.player-name");
                    Elements elementsovr=document.select("td.ovr.smw.numstyle");
                    Elements elementsskill=document.select("div.skillwrap");
                    // Each div.info-inner block adds one Player (name and image) and one link,
                    // which fixes the row count that the later passes index into.
                    for (Element element : elementsten) {

                        Element elementten = element.getElementsByTag("a").first();
                        Element elementhinh = element.getElementsByTag("img").first();
                        Element elementlink= element.getElementsByTag("a").first();
                        if (elementten != null) {
                            ten = elementten.text();
                        }
                        if (elementhinh != null) {
                            hinhanh = elementhinh.attr("src");
                        }
                        if (elementlink != null) {
                            // elementten and elementlink are the same first anchor, so the name
                            // and the href come from one tag; the href is appended to the site
                            // root.
                            link = elementten.attr("href");
                        }
                        anhArrayList.add(new Player(ten,hinhanh));
                        linkArrayList.add(new String("https://en.fifaaddict.com"+link));
                    }

                    int count1=-1;
                    // Each later pass walks its own selection and assumes the page lists rows in
                    // the same order as the name blocks. A selection with more matches than rows
                    // makes get(count) throw IndexOutOfBoundsException.
                    for (Element element : elementspos) {
                        ++count1;
                        Element elementpos = element.getElementsByTag("span").first();
                        if (elementpos != null) {
                            position = elementpos.text();
                        }
                        // Each pass rebuilds the Player with one more field: name and image gain a
                        // position here, then season, rating, skill and finally the selection
                        // flag.
                        Player myPlayer=new Player(anhArrayList.get(count1).ten,anhArrayList.get(count1).hinhanh,position);
                        anhArrayList.set(count1,myPlayer);
                    }

                    int count2=-1;
                    for (Element element:elementsseason) {
                        ++count2;
                        Element elementseason=element.getElementsByTag("img").first();
                        if (elementseason!=null) {
                            // The season comes from the image's class name, not from its text.
                            season=elementseason.className();
                        }
                        Player myPlayer2=new Player(anhArrayList.get(count2).ten,anhArrayList.get(count2).hinhanh,anhArrayList.get(count2).position,season);
                        anhArrayList.set(count2,myPlayer2);
                    }
                    int count3=-1;
                    for (Element element:elementsovr) {
                        ++count3;
                        Element elementovr=element.getElementsByTag("span").first();
                        if (elementovr!=null) {
                            // the two rating digits sit at fixed offsets in the span markup
                            ovr=elementovr.toString();
                            // Each character is parsed as one decimal digit and the two are
                            // combined, so '8' and '7' give 8*10+7 = 87. A non-digit at either
                            // offset throws NumberFormatException inside onResponse.
                            char a=ovr.charAt(27),b=ovr.charAt(28);
                            String a1="";
                            a1=a1+a;
                            String b1="";
                            b1=b1+b;
                            ovr=String.valueOf(Integer.parseInt(a1)*10+Integer.parseInt(b1));
                        }

                        Player myPlayer3=new Player(anhArrayList.get(count3).ten,anhArrayList.get(count3).hinhanh,anhArrayList.get(count3).position,anhArrayList.get(count3).season,ovr);
                        anhArrayList.set(count3,myPlayer3);
                    }
                    int count4=-1;
                    for (Element element:elementsskill) {
                        ++count4;
                        Element elementskill=element.getElementsByTag("span").first();
                        if (elementskill!=null) {
                            skill=elementskill.toString();
                            char xy1;
                            // Only one character of the skill span's markup is kept, so skill is a
                            // single-character string whenever the span exists.
                            xy1=skill.charAt(27);
                            skill="";
                            skill=skill+xy1;

                        }


                        // The final "0" marks the row as unselected; the click handler swaps it to
                        // "1" when the row enters a slot.
                        Player myPlayer4=new Player(anhArrayList.get(count4).ten,anhArrayList.get(count4).hinhanh,anhArrayList.get(count4).position,anhArrayList.get(count4).season,anhArrayList.get(count4).ovr,skill,"0");
                        anhArrayList.set(count4,myPlayer4);
                    }
                    customAdapterListView=new CustomAdapterListView(anhArrayList,ListSearch.this);
                    listview.setAdapter(customAdapterListView);
                    // The button bar becomes visible after any parsed response, even one with no
                    // matching rows.
                    lil2.startAnimation(animationlil2);
                    lil2.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            // On a failed request nothing runs, so the list stays empty and the button bar stays
            // hidden.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        requestQueue.add(stringRequest);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                p=position;
                // Tapping a row toggles it in or out of the two slots. With both slots empty, the
                // row goes to slot 0. With one slot filled, tapping that row clears it and any
                // other row fills the empty slot. With both filled, tapping a marked row clears
                // its slot and tapping a third row changes nothing. For example, tapping row 2
                // then row 5 gives {2,5}, tapping 2 again gives {-1,5}, and tapping 7 gives {7,5}.
                if (numberselected[0]==-1&&numberselected[1]==-1) {
                    numberselected[0]=p;
                    anhArrayList.set(p, new Player(anhArrayList.get(p).ten, anhArrayList.get(p).hinhanh, anhArrayList.get(p).position, anhArrayList.get(p).season, anhArrayList.get(p).ovr, anhArrayList.get(p).skill, "1"));
                    customAdapterListView.notifyDataSetChanged();
                }
                else if (numberselected[0]!=-1&&numberselected[1]==-1) {
                    if (p==numberselected[0]) {
                        numberselected[0]=-1;
                        anhArrayList.set(p, new Player(anhArrayList.get(p).ten, anhArrayList.get(p).hinhanh, anhArrayList.get(p).position, anhArrayList.get(p).season, anhArrayList.get(p).ovr, anhArrayList.get(p).skill, "0"));
                        customAdapterListView.notifyDataSetChanged();
                    }
                    else {
                        numberselected[1]=p;
                        anhArrayList.set(p, new Player(anhArrayList.get(p).ten, anhArrayList.get(p).hinhanh, anhArrayList.get(p).position, anhArrayList.get(p).season, anhArrayList.get(p).ovr, anhArrayList.get(p).skill, "1"));
                        customAdapterListView.notifyDataSetChanged();
                    }
                }
                else if (numberselected[0]==-1&&numberselected[1]!=-1) {
                    if (p==numberselected[1]) {
                        numberselected[1]=-1;
                        anhArrayList.set(p, new Player(anhArrayList.get(p).ten, anhArrayList.get(p).hinhanh, anhArrayList.get(p).position, anhArrayList.get(p).season, anhArrayList.get(p).ovr, anhArrayList.get(p).skill, "0"));
                        customAdapterListView.notifyDataSetChanged();
                    }
                    else {
                        numberselected[0]=p;
                        anhArrayList.set(p, new Player(anhArrayList.get(p).ten, anhArrayList.get(p).hinhanh, anhArrayList.get(p).position, anhArrayList.get(p).season, anhArrayList.get(p).ovr, anhArrayList.get(p).skill, "1"));
                        customAdapterListView.notifyDataSetChanged();
                    }
                }
                else if (numberselected[0]!=-1&&numberselected[1]!=-1) {
                    if (p==numberselected[0]) {
                        numberselected[0]=-1;
                        anhArrayList.set(p, new Player(anhArrayList.get(p).ten, anhArrayList.get(p).hinhanh, anhArrayList.get(p).position, anhArrayList.get(p).season, anhArrayList.get(p).ovr, anhArrayList.get(p).skill, "0"));
                        customAdapterListView.notifyDataSetChanged();
                    }
                    else if (p==numberselected[1]) {
                        numberselected[1]=-1;
                        anhArrayList.set(p, new Player(anhArrayList.get(p).ten, anhArrayList.get(p).hinhanh, anhArrayList.get(p).position, anhArrayList.get(p).season, anhArrayList.get(p).ovr, anhArrayList.get(p).skill, "0"));
                        customAdapterListView.notifyDataSetChanged();
                    }
                }
                // The count of filled slots decides the buttons: none disables all three, one
                // enables detail and cost, and two enables only compare. Enabled text is
                // (170,170,170) grey.
                int count=0;
                if (numberselected[0]>=0) count++;
                if (numberselected[1]>=0) count++;
                if (count==0) {
                    btnviewdetail.setEnabled(false);
                    btnviewdetail.setTextColor(Color.rgb(67, 70, 75));
                    btncompare.setEnabled(false);
                    btncompare.setTextColor(Color.rgb(67, 70, 75));
                    btncost.setEnabled(false);
                    btncost.setTextColor(Color.rgb(67, 70, 75));
                }
                if (count==1) {
                    btnviewdetail.setEnabled(true);
                    btnviewdetail.setTextColor(Color.rgb(170, 170, 170));
                    btncompare.setEnabled(false);
                    btncompare.setTextColor(Color.rgb(67, 70, 75));
                    btncost.setEnabled(true);
                    btncost.setTextColor(Color.rgb(170,170,170));
                }
                if (count==2) {
                    btnviewdetail.setEnabled(false);
                    btnviewdetail.setTextColor(Color.rgb(67,70,75));
                    btncompare.setEnabled(true);
                    btncompare.setTextColor(Color.rgb(170,170,170));
                    btncost.setEnabled(false);
                    btncost.setTextColor(Color.rgb(67,70,75));
                }
            }
        });
        btnviewdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ListSearch.this,DetailPlayer.class);
                int g=0;
                // Uses slot 0 if it is filled, else slot 1. The button is enabled only with
                // exactly one filled slot, so clicking it never reaches the g=0 fallback.
                if (numberselected[0]>=0) g=numberselected[0];
                else if (numberselected[1]>=0) g=numberselected[1];
                intent.putExtra("Link",linkArrayList.get(g));
                // DetailPlayer receives the chosen row's link plus its one-character skill value
                // parsed from the results page.
                intent.putExtra("skill",anhArrayList.get(g).skill);
                startActivity(intent);
            }
        });
        btncost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ListSearch.this, Cost.class);
                int g=0;
                if (numberselected[0]>=0) g=numberselected[0];
                else if (numberselected[1]>=0) g=numberselected[1];
                intent.putExtra("Link",linkArrayList.get(g));
                startActivity(intent);
            }
        });
        btncompare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(ListSearch.this,Compare.class);
                // Compare is enabled only when both slots are filled, so both indexes are valid.
                // url1 is slot 0, which is not always the first row tapped, as the {7,5} case
                // above shows.
                intent.putExtra("url1",linkArrayList.get(numberselected[0]));
                intent.putExtra("url2",linkArrayList.get(numberselected[1]));
                startActivity(intent);
            }
        });
    }
    @Override
    public void onBackPressed() {
        // overridePendingTransition comes after super.onBackPressed, which finishes the activity,
        // so the bigger/myanimlower pair sets this exit transition.
        super.onBackPressed();
        overridePendingTransition(R.anim.bigger,R.anim.myanimlower);
    }
}
