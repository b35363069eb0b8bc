/*
 * Shows search results for the address passed in the "url" extra: Volley fetches the page, Jsoup
 * parses it, and five CSS selections fill one Player per result, which CustomAdapterListView
 * renders. Players and their detail links are kept in two parallel lists indexed by row position.
 * Tapping rows toggles up to two selections held in numberselected, and how many are selected
 * decides which action buttons are enabled: one opens DetailPlayer or Cost with that row's link,
 * two open Compare with both links. The button panel appears, animated, only after a response has
 * been parsed.
 */
package lanrotia.example.ducthang.contact;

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
    ListView listview;
    CustomAdapterListView customAdapterListView;
    String url, skill;
    /**
     * Parallel to linkArrayList: index i in both lists describes the same result row and list
     * position.
     */
    ArrayList<Player> anhArrayList;
    ArrayList<String> linkArrayList;
    Button btnviewdetail, btncompare, btncost;
    LinearLayout lil2;
    FloatingActionButton btntest;
    /**
     * Two selection slots holding list positions, with -1 meaning the slot is empty.
     */
    int[] numberselected;
    /**
     * p keeps the position of the last tapped row.
     */
    int p, m;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Hide Status Bar

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The fullscreen flag is set on the window before the layout is inflated, so the status
        // bar stays hidden from the first frame.
        setContentView(R.layout.activity_listsearch);
        //Enter transition
        overridePendingTransition(R.anim.myanimtopper, R.anim.smaller);

        url = new String();
        url = getIntent().getStringExtra("url");
        lil2 = findViewById(R.id.lil2);
        anhArrayList = new ArrayList<>();
        linkArrayList = new ArrayList<>();
        listview = findViewById(R.id.listview);
        btnviewdetail = findViewById(R.id.btnviewdetail);
        btncompare = findViewById(R.id.btncompare);
        btncost = findViewById(R.id.btncost);
        p = 0;
        m = 0;
        numberselected = new int[2];
        numberselected[0] = -1;
        numberselected[1] = -1;
        // All three buttons start disabled with the dark text colour, matching the zero-selection
        // state the click handler also applies.
        btnviewdetail.setEnabled(false);
        btnviewdetail.setTextColor(Color.rgb(67, 70, 75));
        btncompare.setEnabled(false);
        btncompare.setTextColor(Color.rgb(67, 70, 75));
        btncost.setEnabled(false);
        btncost.setTextColor(Color.rgb(67, 70, 75));
        Animation animationlil2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.myanimtopper2);
        // The panel is kept invisible until parsing finishes, then animated in with animationlil2.
        lil2.setVisibility(View.INVISIBLE);
        listview.setSelection(3);

        //Fetch the search page and parse it with Jsoup
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // Volley delivers the response on the main thread, so the list, adapter and panel can be
        // changed directly inside this callback.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Declared outside the loops, so a result missing a tag keeps the value read for
                // the previous result rather than an empty one.
                String ten = "", hinhanh = "", link = "", position = "", season = "", ovr = "";
                skill = "";
                Document document = Jsoup.parse(response);
                if (document != null) {
                    //Co the dung lenh select de lay tat ca the do ve, sau do lay tung the mot
                    Elements elements = document.select("div.info-inner");
                    Elements elements2 = document.select("td.pos_rec");
                    Elements elements3 = document.select("a.player-name");
                    Elements elements4 = document.select("td.ovr.smw.numstyle");
                    Elements elements5 = document.select("div.skillwrap");
                    Element elementten, elementhinh, elementlink, elementpos, elementseason, elementovr, elementskill;
                    // Each info-inner block adds exactly one Player and one link at the same
                    // index, so this loop sets the number of rows that the later loops index into.
                    for (Element element : elements) {
                        elementten = element.getElementsByTag("a").first();
                        elementhinh = element.getElementsByTag("img").first();
                        elementlink = element.getElementsByTag("a").first();
                        if (elementten != null) {
                            ten = elementten.text();
                        }
                        if (elementhinh != null) {
                            hinhanh = elementhinh.attr("src");
                        }
                        if (elementlink != null) {
                            // Link and name come from the same first anchor; its href is later
                            // prefixed with the site origin to form an absolute address.
                            link = elementten.attr("href");
                        }
                        anhArrayList.add(new Player(ten, hinhanh));
                        linkArrayList.add(new String("https://en.fifaaddict.com" + link));
                    }

                    // The later loops walk their own selections in document order and assume the
                    // i-th match belongs to the i-th row; a selection with more matches than
                    // info-inner blocks makes get(i) throw IndexOutOfBoundsException.
                    int i = -1;
                    for (Element element : elements2) {
                        i++;
                        elementpos = element.getElementsByTag("span").first();
                        if (elementpos != null) {
                            position = elementpos.text();
                        }
                        // Each pass replaces the row with a new Player built from the fields
                        // already set plus one more, so the passes must run in this order.
                        Player myPlayer = new Player(anhArrayList.get(i).ten, anhArrayList.get(i).hinhanh, position);
                        anhArrayList.set(i, myPlayer);
                    }

                    int j = -1;
                    for (Element element : elements3) {
                        j++;
                        elementseason = element.getElementsByTag("img").first();
                        if (elementseason != null) {
                            // The season value is taken from the class attribute of the image
                            // inside the player-name anchor.
                            season = elementseason.className();
                        }
                        Player myPlayer2 = new Player(anhArrayList.get(j).ten, anhArrayList.get(j).hinhanh, anhArrayList.get(j).position, season);
                        anhArrayList.set(j, myPlayer2);
                    }

                    int k = -1;
                    for (Element element : elements4) {
                        k++;
                        elementovr = element.getElementsByTag("span").first();
                        if (elementovr != null) {
                            // ovr is read from the span's HTML text: the characters at offsets 27
                            // and 28 are treated as two decimal digits, so '9' and '1' give 9*10+1
                            // = 91; a non-digit at either offset makes parseInt throw
                            // NumberFormatException.
                            ovr = elementovr.toString();
                            char a = ovr.charAt(27);
                            char b = ovr.charAt(28);
                            String a2 = "" + a, b2 = "" + b;
                            ovr = String.valueOf(Integer.parseInt(a2) * 10 + Integer.parseInt(b2));
                        }
                        Player myPlayer3 = new Player(anhArrayList.get(k).ten, anhArrayList.get(k).hinhanh, anhArrayList.get(k).position, anhArrayList.get(k).season, ovr);
                        anhArrayList.set(k, myPlayer3);
                    }

                    // This local m hides the int field of the same name for the rest of the
                    // callback.
                    int m = -1;
                    for (Element element : elements5) {
                        m++;
                        elementskill = element.getElementsByTag("span").first();
                        if (elementskill != null) {
                            // Only the single character at offset 27 of the span's HTML is kept as
                            // skill.
                            skill = elementskill.toString();
                            char c = skill.charAt(27);
                            skill = "" + c;
                        }
                        // The seventh argument "0" starts every row unselected; the click handler
                        // switches it between "1" and "0".
                        Player myPlayer4 = new Player(anhArrayList.get(m).ten, anhArrayList.get(m).hinhanh, anhArrayList.get(m).position, anhArrayList.get(m).season, anhArrayList.get(m).ovr, skill, "0");
                        anhArrayList.set(m, myPlayer4);
                    }

                    // The adapter is created only here, so before a response arrives the list has
                    // no rows to tap and the click handler never runs against a null adapter.
                    customAdapterListView = new CustomAdapterListView(anhArrayList, ListSearch.this);
                    listview.setAdapter(customAdapterListView);
                    lil2.startAnimation(animationlil2);
                    lil2.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        requestQueue.add(stringRequest);


        // Each tap toggles the tapped row in or out of the two slots, rebuilding its Player with
        // "1" or "0", then recounts the filled slots to set the buttons.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                p = position;
                // With both slots empty, the tapped row goes into slot 0.
                if (numberselected[0] == -1 && numberselected[1] == -1) {
                    numberselected[0] = p;
                    anhArrayList.set(p, new Player(anhArrayList.get(p).ten, anhArrayList.get(p).hinhanh, anhArrayList.get(p).position, anhArrayList.get(p).season, anhArrayList.get(p).ovr, anhArrayList.get(p).skill, "1"));
                    customAdapterListView.notifyDataSetChanged();
                } else {
                    // Slot 0 filled, slot 1 empty: tapping the same row clears slot 0, and any
                    // other row fills slot 1.
                    if (numberselected[0] != -1 && numberselected[1] == -1) {
                        if (p == numberselected[0]) {
                            numberselected[0] = -1;
                            anhArrayList.set(p, new Player(anhArrayList.get(p).ten, anhArrayList.get(p).hinhanh, anhArrayList.get(p).position, anhArrayList.get(p).season, anhArrayList.get(p).ovr, anhArrayList.get(p).skill, "0"));
                            customAdapterListView.notifyDataSetChanged();
                        } else {
                            numberselected[1] = p;
                            anhArrayList.set(p, new Player(anhArrayList.get(p).ten, anhArrayList.get(p).hinhanh, anhArrayList.get(p).position, anhArrayList.get(p).season, anhArrayList.get(p).ovr, anhArrayList.get(p).skill, "1"));
                            customAdapterListView.notifyDataSetChanged();
                        }
                    } else {
                        // Only slot 1 filled, which happens after slot 0 was cleared: tapping that
                        // row clears it, and any other row refills slot 0.
                        if (numberselected[0] == -1 && numberselected[1] != -1) {
                            if (p == numberselected[1]) {
                                numberselected[1] = -1;
                                anhArrayList.set(p, new Player(anhArrayList.get(p).ten, anhArrayList.get(p).hinhanh, anhArrayList.get(p).position, anhArrayList.get(p).season, anhArrayList.get(p).ovr, anhArrayList.get(p).skill, "0"));
                                customAdapterListView.notifyDataSetChanged();
                            } else {
                                numberselected[0] = p;
                                anhArrayList.set(p, new Player(anhArrayList.get(p).ten, anhArrayList.get(p).hinhanh, anhArrayList.get(p).position, anhArrayList.get(p).season, anhArrayList.get(p).ovr, anhArrayList.get(p).skill, "1"));
                                customAdapterListView.notifyDataSetChanged();
                            }
                        } else {
                            // With both slots filled, tapping either selected row frees its slot,
                            // while a third row changes nothing, which keeps the selection at two
                            // rows or fewer.
                            if (numberselected[0] != -1 && numberselected[1] != -1) {
                                if (p == numberselected[0]) {
                                    numberselected[0] = -1;
                                    anhArrayList.set(p, new Player(anhArrayList.get(p).ten, anhArrayList.get(p).hinhanh, anhArrayList.get(p).position, anhArrayList.get(p).season, anhArrayList.get(p).ovr, anhArrayList.get(p).skill, "0"));
                                    customAdapterListView.notifyDataSetChanged();
                                } else {
                                    if (p == numberselected[1]) {
                                        numberselected[1] = -1;
                                        anhArrayList.set(p, new Player(anhArrayList.get(p).ten, anhArrayList.get(p).hinhanh, anhArrayList.get(p).position, anhArrayList.get(p).season, anhArrayList.get(p).ovr, anhArrayList.get(p).skill, "0"));
                                        customAdapterListView.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                }
                // h is the number of filled slots, from 0 to 2, and picks one of the three button
                // states below.
                int h = 0;
                if (numberselected[0] >= 0) {
                    h += 1;
                }

                if (numberselected[1] >= 0) {
                    h += 1;
                }

                if (h == 0) {
                    btnviewdetail.setEnabled(false);
                    btnviewdetail.setTextColor(Color.rgb(67, 70, 75));
                    btncompare.setEnabled(false);
                    btncompare.setTextColor(Color.rgb(67, 70, 75));
                    btncost.setEnabled(false);
                    btncost.setTextColor(Color.rgb(67, 70, 75));
                }

                // One selection enables details and cost, and leaves compare disabled.
                if (h == 1) {
                    btnviewdetail.setEnabled(true);
                    btnviewdetail.setTextColor(Color.rgb(170, 170, 170));
                    btncompare.setEnabled(false);
                    btncompare.setTextColor(Color.rgb(67, 70, 75));
                    btncost.setEnabled(true);
                    btncost.setTextColor(Color.rgb(170, 170, 170));
                }

                // Two selections enable only compare; details and cost act on a single row.
                if (h == 2) {
                    btnviewdetail.setEnabled(false);
                    btnviewdetail.setTextColor(Color.rgb(67, 70, 75));
                    btncompare.setEnabled(true);
                    btncompare.setTextColor(Color.rgb(170, 170, 170));
                    btncost.setEnabled(false);
                    btncost.setTextColor(Color.rgb(67, 70, 75));
                }
            }
        });

        btnviewdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mi10 = new Intent(ListSearch.this, DetailPlayer.class);
                // Uses whichever slot is filled; this button is enabled only when exactly one slot
                // is, so the default of 0 is not reached through the enabled button.
                int g = 0;
                if (numberselected[0] >= 0) {
                    g = numberselected[0];
                } else {
                    if (numberselected[1] >= 0)
                        g = numberselected[1];
                }
                mi10.putExtra("Link", linkArrayList.get(g));
                // DetailPlayer receives the row's link and its skill value, which was parsed here
                // from the list page.
                mi10.putExtra("skill",anhArrayList.get(g).skill);
                startActivity(mi10);
            }
        });

        btncost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mi11 = new Intent(ListSearch.this, Cost.class);
                int g = 0;
                if (numberselected[0] >= 0) {
                    g = numberselected[0];
                } else {
                    if (numberselected[1] >= 0)
                        g = numberselected[1];
                }
                // Cost receives only the link of the selected row.
                mi11.putExtra("Link", linkArrayList.get(g));
                startActivity(mi11);
            }
        });

        btncompare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mi12 = new Intent(ListSearch.this, Compare.class);
                // url1 and url2 follow slot order, not tap order: select A, then B, deselect A,
                // select C, and C sits in slot 0, so url1 is C's link and url2 is B's.
                mi12.putExtra("url1", linkArrayList.get(numberselected[0]));
                mi12.putExtra("url2", linkArrayList.get(numberselected[1]));
                startActivity(mi12);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The exit animation is set after super.onBackPressed() so that it is the animation used
        // as this activity finishes.
        super.onBackPressed();
        //Exit transition
        overridePendingTransition(R.anim.bigger, R.anim.myanimlower);
    }
}
