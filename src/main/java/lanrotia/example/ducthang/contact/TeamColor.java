package lanrotia.example.ducthang.contact;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * Shows the lineup kept in table people2, one row a player. Lineup slots (posstadium) 1 to 4 are
 * DF, 5 to 8 MF and 9 to 11 FW. Each face is read from the player's page once it answers.
 */
public class TeamColor extends AppCompatActivity {
    ListView lvteamcolor;
    ArrayList<stringTeamColor> arr = new ArrayList<>();
    AdapterTeamColor adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_team_color);
        overridePendingTransition(R.anim.myanimtopper, R.anim.smaller);
        lvteamcolor = (ListView) findViewById(R.id.lvteamcolor);

        // One queue for all face requests; Volley delivers each answer on the main thread.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        PeopleDataSource2 pds = new PeopleDataSource2(this);
        for (People2 p : pds.read()) {
            // posstadium must be a whole number or parseInt throws. Slot 6 gives "MF" and 11 gives
            // "FW"; anything above 8 is FW and anything below 5, zero included, is DF.
            int slot = Integer.parseInt(p.posstadium);
            String line = slot <= 4 ? "DF" : slot <= 8 ? "MF" : "FW";
            // The face starts null; the row is final so the listener can fill it in place.
            final stringTeamColor row = new stringTeamColor(null, p.name, line, p.ovr, p.grade, p.price);
            arr.add(row);
            requestQueue.add(new StringRequest(Request.Method.GET, p.link, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Only the first img under div.foflex-right is used; a page without one leaves
                    // the face null and the list is not refreshed.
                    Element face = Jsoup.parse(response).select("div.foflex-right img").first();
                    if (face != null) {
                        row.str1 = face.attr("src");
                        adapter.notifyDataSetChanged();
                    }
                }
            }, null));
        }
        // The faces arrive later, on this thread, by when the adapter below is set.
        adapter = new AdapterTeamColor(arr, this);
        lvteamcolor.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.bigger, R.anim.myanimlower);
    }
}
