/*
 * Collects player search filters from a name box and a set of spinners, turns them into the query
 * string of a web database URL, and opens ListSearch with that URL under the extra key "url". Each
 * filter becomes an "&key=value" fragment stored in a field. Fragments that still hold a spinner's
 * placeholder are emptied, and paired range spinners are merged into "low-high", "0-high" or a
 * lone "low". The fragments are joined in a fixed order and the leading "&" is dropped; when
 * nothing is chosen, a default ordering query is used instead.
 */
package lanrotia.example.ducthang.contact;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

public class SearchPlayer extends Activity {

    /**
     * Each str field holds one query fragment that begins with "&", or an empty string once the
     * click handler finds that filter unset; every search tap rebuilds all of them.
     */
    String strposition;
    String strseason;
    String strleague;
    String strskill;
    String strbodytype;
    String strpreferfoot;
    String strheight;
    String strweight;
    String strage;
    Button btnsearch ,btnreset;
    TextView kt;
    EditText searchname;
    /**
     * Holds the full request URL from the last search tap; it is passed on to ListSearch and is
     * not read anywhere else in this class.
     */
    String url2;
    String playername;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flags are set before setContentView so the layout is drawn without the status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_search_player);
        // Sets the enter animation; onBackPressed plays the matching exit pair.
        overridePendingTransition(R.anim.myanimtopper, R.anim.smaller);
        btnsearch = (Button) findViewById(R.id.btnsearch);
        btnreset = (Button) findViewById(R.id.btnreset);
        kt = (TextView) findViewById(R.id.kt);
        searchname = (EditText) findViewById(R.id.searchname);
        // These empty strings are only starting values, since every search tap reassigns each
        // fragment before it is used.
        url2 = new String();
        strposition = new String();
        strseason = new String();
        strleague = new String();
        strskill = new String();
        strbodytype = new String();
        strpreferfoot = new String();
        strheight = new String();
        strweight = new String();
        strage = new String();
        playername = new String();
        final Spinner dropdown = findViewById(R.id.spinner1);
        // The leading "..." means "no filter". Lowercasing leaves it unchanged, so the click
        // handler can still match fragments such as "&pos=..." and drop them.
        String[] items = {"...", "ST","LW","RW","CF","CAM","LM","RM","CM","CDM","LWB","RWB","LB","RB","CB","GK"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);
        dropdown.setAdapter(adapter);

        final Spinner dropdown2 = findViewById(R.id.spinner2);
        String[] items2 = {"...","LIVE","18TOTY","nhd","tb","MCC","TKI","KFA"};
        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items2);
        dropdown2.setAdapter(adapter2);

        final Spinner dropdown3 = findViewById(R.id.spinner3);
        String[] items3 = {"...","argentina-primera-division","australia-hyundai-a-league","austria-bundesliga","belgium-jupiler-pro-league","china-super-league","colombia-liga-aguila","denmark-superliga","england-premier-league","england-efl-championship","england-efl-league-one","england-efl-league-two","france-ligue-1","france-ligue-2","germany-1-bundesliga","germany-2-bundesliga","germany-3-liga","holland-eredivisie","rep-ireland-airtricity-league","italy-serie-a","italy-serie-b","korea-k-league-classic","korea-k-league-challenge","mexico-liga-mx","norway-tippeligaen","poland-ekstraklasa","portugal-liga-nos","scotland-premiership","spain-primera-division","spain-segunda-a","sweden-allsvenskan","switzerland-super-league","turkey-super-lig","usa-major-league-soccer","rest-of-world","world-league"};
        ArrayAdapter<String> adapter3 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items3);
        dropdown3.setAdapter(adapter3);

        Spinner dropdown7 = findViewById(R.id.spinner7);
        String[] items7 = {"...", "SMALL", "NORMAL","LARGE"};
        ArrayAdapter<String> adapter7 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items7);
        dropdown7.setAdapter(adapter7);

        Spinner dropdown8 = findViewById(R.id.spinner8);
        String[] items8 = {"...", "Right", "Left"};
        ArrayAdapter<String> adapter8 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items8);
        dropdown8.setAdapter(adapter8);


        Spinner dropdown9 = findViewById(R.id.spinner9);
        // Lower bound of the height range; spinner92 below gives the upper bound, and the click
        // handler combines the two.
        String[] items9 = {"...", "160", "165","170","175","180","185","190"};
        ArrayAdapter<String> adapter9 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items9);
        dropdown9.setAdapter(adapter9);

        Spinner dropdown92 = findViewById(R.id.spinner92);
        String[] items92 = {"...", "160", "165","170","175","180","185","190"};
        ArrayAdapter<String> adapter92 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items92);
        dropdown92.setAdapter(adapter92);


        // spinner10 and spinner102 form the weight range in the same way as the height pair.
        Spinner dropdown10 = findViewById(R.id.spinner10);
        String[] items10 = {"...", "60", "65","70","75","80","85","90","95"};
        ArrayAdapter<String> adapter10 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items10);
        dropdown10.setAdapter(adapter10);

        Spinner dropdown102 = findViewById(R.id.spinner102);
        String[] items102 = {"...", "60", "65","70","75","80","85","90","95"};
        ArrayAdapter<String> adapter102 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items102);
        dropdown102.setAdapter(adapter102);

        Spinner dropdown11 = findViewById(R.id.spinner11);
        // Here the placeholder is an empty label rather than "...", because the handler turns the
        // label's length into a count and an empty label gives zero.
        String[] items11 = {"", "* * * * *", "* * * *","* * *","* *","*"};
        ArrayAdapter<String> adapter11 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items11);
        dropdown11.setAdapter(adapter11);

        Spinner dropdown12 = findViewById(R.id.spinner12);
        // spinner12 and spinner13 hold birth-year values but are sent under the "age" key as a
        // range, e.g. "&age=1990-1995".
        String[] items12 = {"...", "1980", "1985","1990","1995","2000"};
        ArrayAdapter<String> adapter12 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items12);
        dropdown12.setAdapter(adapter12);

        Spinner dropdown13 = findViewById(R.id.spinner13);
        String[] items13 = {"...", "1980", "1985","1990","1995","2000"};
        ArrayAdapter<String> adapter13 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items13);
        dropdown13.setAdapter(adapter13);

        btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text filters are lowercased before use; the range spinners below are numeric and
                // are sent as shown.
                strposition = "&pos=" + dropdown.getSelectedItem().toString().toLowerCase();
                strseason = "&class=" + dropdown2.getSelectedItem().toString().toLowerCase();
                strleague = "&league=" + dropdown3.getSelectedItem().toString().toLowerCase();
                // star count derived from the length of the "* * *" label
                strskill = "&skillmoves=" + String.valueOf((dropdown11.getSelectedItem().toString().length() + 1) / 2);
                strbodytype = "&bodytype=" + dropdown7.getSelectedItem().toString().toLowerCase();
                strpreferfoot = "&preferfoot=" + dropdown8.getSelectedItem().toString().toLowerCase();
                // Both halves are joined with "-" even when one of them is "..."; the checks below
                // remove or repair those cases.
                strheight = "&height=" + dropdown9.getSelectedItem().toString() +"-"+ dropdown92.getSelectedItem().toString();
                strweight = "&weight=" + dropdown10.getSelectedItem().toString() +"-"+ dropdown102.getSelectedItem().toString();
                strage = "&age=" + dropdown12.getSelectedItem().toString() +"-"+ dropdown13.getSelectedItem().toString();
                // Uri.encode escapes spaces and reserved characters so the name cannot break the
                // query. An empty box leaves just the key, which the next check removes.
                playername = "&playername="+ Uri.encode(searchname.getText().toString());
                if (playername.equals("&playername="))
                    playername = new String();
                if (strposition.equals("&pos=..."))
                    strposition = new String();
                if (strseason.equals("&class=..."))
                    strseason = new String();
                if (strleague.equals("&league=..."))
                    strleague = new String();
                if (strskill.equals("&skillmoves=0"))
                    strskill = new String();
                if (strbodytype.equals("&bodytype=..."))
                    strbodytype = new String();
                if (strpreferfoot.equals("&preferfoot=..."))
                    strpreferfoot = new String();
                if (strheight.equals("&height=...-..."))
                    strheight = new String();
                if (strweight.equals("&weight=...-..."))
                    strweight = new String();
                if (strage.equals("&age=...-..."))
                    strage = new String();
                // These partial-range fixes must run after the blanking above. A pair with one
                // "..." never equals the both-placeholder string, so without them
                // "&height=...-185" would be sent. An upper bound alone becomes "0-185", and a
                // lower bound alone such as 170 becomes "&height=170" with no range.
                if (dropdown9.getSelectedItem().toString().equals("...") && !dropdown92.getSelectedItem().toString().equals("..."))
                    strheight = new String ("&height=0-" + dropdown92.getSelectedItem().toString());
                if (!dropdown9.getSelectedItem().toString().equals("...") && dropdown92.getSelectedItem().toString().equals("..."))
                    strheight = new String ("&height=" + dropdown9.getSelectedItem().toString());
                if (dropdown10.getSelectedItem().toString().equals("...") && !dropdown102.getSelectedItem().toString().equals("..."))
                    strweight = new String ("&weight=0-" + dropdown102.getSelectedItem().toString());
                if (!dropdown10.getSelectedItem().toString().equals("...") && dropdown102.getSelectedItem().toString().equals("..."))
                    strweight = new String ("&weight=" + dropdown10.getSelectedItem().toString());
                if (dropdown12.getSelectedItem().toString().equals("...") && !dropdown13.getSelectedItem().toString().equals("..."))
                    strage = new String ("&age=0-" + dropdown13.getSelectedItem().toString());
                if (!dropdown12.getSelectedItem().toString().equals("...") && dropdown13.getSelectedItem().toString().equals("..."))
                    strage = new String ("&age=" + dropdown12.getSelectedItem().toString());
                String urlcheck = new String();
                // The join order sets the parameter order in the URL; empty fragments add nothing.
                urlcheck = playername + strleague + strposition + strseason + strskill + strpreferfoot + strbodytype + strheight + strweight + strage;
                // If no filter is set the string is empty, so a default query sorting by the "ovr"
                // key is used. Otherwise substring(1) strips the first "&", e.g.
                // "&league=italy-serie-a&pos=st" becomes "league=italy-serie-a&pos=st".
                if (urlcheck.equals(""))
                    urlcheck = "order=ovr";
                else urlcheck = urlcheck.substring(1);
                url2 = "https://en.fifaaddict.com/fo4db?"+urlcheck;
                // ListSearch receives the full URL under the extra key "url".
                Intent mi4 = new Intent(SearchPlayer.this, ListSearch.class);
                mi4.putExtra("url", url2);
                startActivity(mi4);
            }
        });
        btnreset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so the exit animation applies to the finishing activity.
        overridePendingTransition(R.anim.bigger, R.anim.myanimlower);
    }
}
