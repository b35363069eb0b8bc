/*
 * Builds a player-search query from a name field and a set of dropdown filters, then opens
 * ListSearch with the resulting URL. onCreate fills each Spinner from a fixed string array whose
 * first entry marks "no filter". The search button's listener reads every selection and turns each
 * into a "&key=value" fragment. It then blanks fragments that still hold the placeholder, patches
 * one-sided ranges, joins the pieces and hands the URL over as the "url" extra. The fragment
 * fields are rebuilt on every click, so an earlier search leaves nothing behind, and back
 * navigation plays the reverse of the opening animation.
 */
package garvefen.example.ducthang.contact;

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
     * Query fragments, each either empty or a complete "&key=value" piece, plus url2 holding the
     * last URL sent; all of them are reassigned inside the search listener.
     */
    String strposition,strseason,strleague,strskill,strbodytype,strpreferfoot,strheight,strweight,strage,playername,url2;
    Button btnreset;
    Button btnsearch;
    TextView kt;
    EditText searchname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this screen; the window flag is applied before the content view
        // is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_search_player);
        // Replaces the default entry transition with the pair of animations that onBackPressed
        // reverses on exit.
        overridePendingTransition(R.anim.myanimtopper,R.anim.smaller);
        btnsearch=(Button)findViewById(R.id.btnsearch);
        btnreset=(Button)findViewById(R.id.btnreset);
        kt=(TextView) findViewById(R.id.kt);
        searchname=(EditText)findViewById(R.id.searchname);

        // Every fragment starts as an empty string so none is null before the first search.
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

        final Spinner dropdown=(Spinner) findViewById(R.id.spinner1);
        // In each list the "..." entry at index 0 means no filter; the listener compares against
        // that exact literal, so it has to stay identical across the arrays.
        String[] items=new String[]{"...","ST","LW","RW","CF","CAM","LM","RM","CM","CDM","LWB","RWB","LB","RB","CB","GK"};
        ArrayAdapter<String> adapter =new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,items);
        dropdown.setAdapter(adapter);

        final Spinner dropdown2=(Spinner) findViewById(R.id.spinner2);
        String[] items2=new String[]{"...","LIVE","18TOTY","nhd","tb","MCC","TKI","KFA"};
        ArrayAdapter<String> adapter2 =new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,items2);
        dropdown2.setAdapter(adapter2);

        final Spinner dropdown3=(Spinner) findViewById(R.id.spinner3);
        // League entries go into the query as written, only lowercased, with no encoding applied,
        // so each must already be a single hyphenated token.
        String[] items3=new String[]{"...","argentina-primera-division","australia-hyundai-a-league","austria-bundesliga","belgium-jupiler-pro-league","china-super-league","colombia-liga-aguila","denmark-superliga","england-premier-league","england-efl-championship","england-efl-league-one","england-efl-league-two","france-ligue-1","france-ligue-2","germany-1-bundesliga","germany-2-bundesliga","germany-3-liga","holland-eredivisie","rep-ireland-airtricity-league","italy-serie-a","italy-serie-b","korea-k-league-classic","korea-k-league-challenge","mexico-liga-mx","norway-tippeligaen","poland-ekstraklasa","portugal-liga-nos","scotland-premiership","spain-primera-division","spain-segunda-a","sweden-allsvenskan","switzerland-super-league","turkey-super-lig","usa-major-league-soccer","rest-of-world","world-league"};
        ArrayAdapter<String> adapter3 =new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,items3);
        dropdown3.setAdapter(adapter3);

        final Spinner dropdown7=(Spinner) findViewById(R.id.spinner7);
        String[] items7=new String[]{"...","SMALL","NORMAL","LARGE"};
        ArrayAdapter<String> adapter7 =new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,items7);
        dropdown7.setAdapter(adapter7);

        final Spinner dropdown8=(Spinner) findViewById(R.id.spinner8);
        String[] items8=new String[]{"...","Right","Left"};
        ArrayAdapter<String> adapter8 =new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,items8);
        dropdown8.setAdapter(adapter8);

        final Spinner dropdown9=(Spinner) findViewById(R.id.spinner9);
        // dropdown9 and dropdown92 are the lower and upper height bounds; they share the same
        // values and are joined as "low-high" in the query.
        String[] items9=new String[]{"...","160","165","170","175","180","185","190"};
        ArrayAdapter<String> adapter9 =new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,items9);
        dropdown9.setAdapter(adapter9);

        final Spinner dropdown92=(Spinner) findViewById(R.id.spinner92);
        String[] items92=new String[]{"...","160","165","170","175","180","185","190"};
        ArrayAdapter<String> adapter92 =new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,items92);
        dropdown92.setAdapter(adapter92);

        final Spinner dropdown10=(Spinner) findViewById(R.id.spinner10);
        // dropdown10 and dropdown102 form the weight range in the same low-then-high way.
        String[] items10=new String[]{"...","60","65","70","75","80","85","90","95"};
        ArrayAdapter<String> adapter10 =new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,items10);
        dropdown10.setAdapter(adapter10);

        final Spinner dropdown102=(Spinner) findViewById(R.id.spinner102);
        String[] items102=new String[]{"...","60","65","70","75","80","85","90","95"};
        ArrayAdapter<String> adapter102 =new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,items102);
        dropdown102.setAdapter(adapter102);

        final Spinner dropdown11=(Spinner) findViewById(R.id.spinner11);
        // The skill list uses an empty string instead of "..." as its no-filter entry; its length
        // 0 maps to (0+1)/2 = 0 stars, while "* * * * *" (length 9) gives 5.
        String[] items11=new String[]{"","* * * * *","* * * *","* * *","* *","*"};
        ArrayAdapter<String> adapter11 =new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,items11);
        dropdown11.setAdapter(adapter11);

        final Spinner dropdown12=(Spinner) findViewById(R.id.spinner12);
        // dropdown12 and dropdown13 form the age range from year values, again low then high.
        String[] items12=new String[]{"...","1980","1985","1990","1995","2000"};
        ArrayAdapter<String> adapter12 =new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,items12);
        dropdown12.setAdapter(adapter12);

        final Spinner dropdown13=(Spinner) findViewById(R.id.spinner13);
        String[] items13=new String[]{"...","1980","1985","1990","1995","2000"};
        ArrayAdapter<String> adapter13 =new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,items13);
        dropdown13.setAdapter(adapter13);

        //SEARCH
        btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text filters are lowercased, so "ST" becomes "&pos=st" and "18TOTY" becomes
                // "&class=18toty"; the numeric range fields below are used unchanged.
                strposition = "&pos=" +  dropdown.getSelectedItem().toString().toLowerCase();

                strseason = "&class=" +  dropdown2.getSelectedItem().toString().toLowerCase();

                strleague = "&league=" + dropdown3.getSelectedItem().toString().toLowerCase();

                // star rows have 2n-1 characters, so this gives the number of stars
                strskill="&skillmoves=" + String.valueOf((dropdown11.getSelectedItem().toString().length() + 1) / 2);

                strbodytype = "&bodytype=" +dropdown7.getSelectedItem().toString().toLowerCase();

                strpreferfoot = "&preferfoot=" +dropdown8.getSelectedItem().toString().toLowerCase();

                // Both sides are read even when unset, giving "&height=...-..." when nothing is
                // picked; the blanking checks below rely on that exact text.
                strheight ="&height=" + dropdown9.getSelectedItem().toString() + "-" + dropdown92.getSelectedItem().toString();

                strweight ="&weight=" + dropdown10.getSelectedItem().toString() + "-" + dropdown102.getSelectedItem().toString();

                strage="&age=" + dropdown12.getSelectedItem().toString() + "-" + dropdown13.getSelectedItem().toString();

                // Uri.encode percent-encodes the typed name, so "ab c" becomes "ab%20c"; an empty
                // field leaves only the key, which the next line drops.
                playername="&playername=" + Uri.encode(searchname.getText().toString());
                // Each placeholder-only fragment is blanked so it adds nothing to the join; the
                // skill check matches "0", the value the empty skill entry produces.
                if (playername.equals("&playername=") )  playername = new String();
                if (strposition.equals("&pos=...")  ) strposition = new String();
                if (strseason.equals("&class=...")  ) strseason = new String();
                if (strleague.equals("&league=...") ) strleague = new String();
                if (strskill.equals("&skillmoves=0")  ) strskill = new String();
                if (strbodytype.equals("&bodytype=...")  ) strbodytype = new String();
                if (strpreferfoot.equals("&preferfoot=...")  ) strpreferfoot = new String();
                if (strheight.equals("&height=...-...")  ) strheight = new String();
                if (strweight.equals("&weight=...-...")  ) strweight = new String();
                if (strage.equals("&age=...-...")  ) strage = new String();
                // These one-sided cases run after the blanking above and override it: an upper
                // bound of 180 alone gives "&height=0-180", a lower bound of 170 alone gives
                // "&height=170", and both set gives "&height=170-180".
                if ((dropdown9.getSelectedItem().toString().equals("...")) && (!dropdown92.getSelectedItem().toString().equals("...")))
                    strheight=new String("&height=0-" + dropdown92.getSelectedItem().toString());
                if ((!dropdown9.getSelectedItem().toString().equals("...")) && (dropdown92.getSelectedItem().toString().equals("...")))
                    strheight=new String("&height=" + dropdown9.getSelectedItem().toString() );

                // Same one-sided handling for weight: an upper bound of 80 alone gives
                // "&weight=0-80".
                if ((dropdown10.getSelectedItem().toString().equals("...")) && (!dropdown102.getSelectedItem().toString().equals("...")))
                    strweight=new String("&weight=0-" + dropdown102.getSelectedItem().toString());
                if ((!dropdown10.getSelectedItem().toString().equals("...")) && (dropdown102.getSelectedItem().toString().equals("...")))
                    strweight=new String("&weight=" + dropdown10.getSelectedItem().toString() );

                // Same for age: only an upper year of 1995 gives "&age=0-1995", only a lower one
                // gives "&age=1995".
                if ((dropdown12.getSelectedItem().toString().equals("...")) && (!dropdown13.getSelectedItem().toString().equals("...")))
                    strage=new String("&age=0-" + dropdown13.getSelectedItem().toString());
                if ((!dropdown12.getSelectedItem().toString().equals("...")) && (dropdown13.getSelectedItem().toString().equals("...")))
                    strage=new String("&age=" + dropdown12.getSelectedItem().toString() );




                String allstr=new String();
                // The join order fixes the parameter order in the URL; every non-empty piece
                // begins with "&".
                allstr = playername + strleague + strposition + strseason + strskill + strpreferfoot + strbodytype + strheight + strweight + strage ;
                // With no filters at all the query falls back to a fixed ordering parameter;
                // otherwise the leading "&" is cut, so "&pos=st&age=1990" becomes
                // "pos=st&age=1990".
                if (allstr.equals("")) allstr="order=ovr";
                else allstr = allstr.substring(1);

                url2="https://en.fifaaddict.com/fo4db?" + allstr;


                // The URL travels to ListSearch under the key "url"; any reader of this extra has
                // to use the same key.
                Intent mi4 = new Intent(SearchPlayer.this,ListSearch.class);
                mi4.putExtra("url", url2);
                startActivity(mi4);

            }

        });

        //RESET

        btnreset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the exit pair of animations, the counterpart of the pair set in onCreate.
        overridePendingTransition(R.anim.bigger,R.anim.myanimlower);
    }
}
