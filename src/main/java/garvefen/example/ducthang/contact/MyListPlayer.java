/*
 * Shows the stored player list full-screen and lets the user mark up to two rows. The buttons it
 * enables depend on how many rows are marked: one row can be viewed in detail, upgraded or sold,
 * and two rows can be compared. The selection lives in numberselected, whose two slots hold list
 * positions or -1, and each marked row's last People field is rewritten as "1" or "0" to match.
 * Selling removes the row, rewrites the player table and credits 90% of its price to the money
 * row. Upgrading opens Cost for a result and reloads the list when it returns OK.
 */
package garvefen.example.ducthang.contact;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MyListPlayer extends AppCompatActivity {
    private AdView mAdView;

    private static final String TAG = "MainActivity";
    ListView list;
    AdapterPeople adp;
    CircleImageView circle1,
            circle2;

    Button btnviewdetail2, btncompare2, btnupgrade3, btnsell;
    /**
     * Two slots of marked list positions, -1 meaning empty; either slot can be the filled one when
     * only one row is marked.
     */
    int[] numberselected;
    /**
     * Position of the row being sold, taken from the first filled slot when Sell is confirmed.
     */
    int possell;
    String label;
    /**
     * Backing list shared with the adapter, so rows replaced here show after notifyDataSetChanged.
     */
    ArrayList<People> arr = new ArrayList<>();
    EditText mEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_list_player);
        // Entry transition; onBackPressed plays its own exit pair.
        overridePendingTransition(R.anim.myanimtopper,R.anim.smaller);
        // Start with nothing marked, which matches the all-disabled buttons below.
        numberselected = new int[2];
        numberselected[0] = -1;
        numberselected[1] = -1;
        possell = -1;
        circle1 = (CircleImageView) findViewById(R.id.profile_image1);
        circle2 = (CircleImageView) findViewById(R.id.profile_image2);


        circle1.setVisibility(View.INVISIBLE);
        circle2.setVisibility(View.INVISIBLE);
        list = (ListView) findViewById(R.id.lv2);
        PeopleDataSource pds = new PeopleDataSource(MyListPlayer.this);
        // Loads players from the database; list positions index straight into this list.
        arr = pds.read();

        adp = new AdapterPeople(MyListPlayer.this, R.layout.playerinfor2, arr);
        list.setAdapter(adp);
        btnviewdetail2 = (Button) findViewById(R.id.btnviewdetail2);
        btncompare2 = (Button) findViewById(R.id.btncompare2);
        btnupgrade3 = (Button) findViewById(R.id.btnupgrade3);
        btnsell = (Button) findViewById(R.id.btnsell);
        // Dark grey text (67,70,75) marks a disabled button and light grey (170,170,170) an
        // enabled one throughout this class.
        btnviewdetail2.setEnabled(false);
        btnviewdetail2.setTextColor(Color.rgb(67, 70, 75));
        btncompare2.setEnabled(false);
        btncompare2.setTextColor(Color.rgb(67, 70, 75));
        btnupgrade3.setEnabled(false);
        btnupgrade3.setTextColor(Color.rgb(67, 70, 75));
        btnsell.setEnabled(false);
        btnsell.setTextColor(Color.rgb(67, 70, 75));

        btnsell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showdialogg();
            }
        });

        // Toggles the tapped row in or out of the two slots, then recomputes which buttons apply.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // Nothing marked: the tapped row takes slot 0 and its flag becomes "1".
                if(numberselected[0] == -1 && numberselected[1] == -1){
                    numberselected[0] = position;
                    // People is rebuilt with the same fields and only the last flag changed, so
                    // the adapter sees the new mark.
                    arr.set(position, new People(arr.get(position).name, arr.get(position).price, arr.get(position).ovr, arr.get(position).grade, arr.get(position).season, arr.get(position).link, "1"));
                    adp.notifyDataSetChanged();
                }
                else if(numberselected[0] != -1 && numberselected[1] == -1){
                    if(position == numberselected[0]){
                        numberselected[0] = -1;
                        arr.set(position,new People(arr.get(position).name, arr.get(position).price, arr.get(position).ovr, arr.get(position).grade, arr.get(position).season, arr.get(position).link, "0"));
                        adp.notifyDataSetChanged();
                    }
                    else{
                        numberselected[1] = position;
                        arr.set(position, new People(arr.get(position).name, arr.get(position).price, arr.get(position).ovr, arr.get(position).grade, arr.get(position).season, arr.get(position).link, "1"));
                        adp.notifyDataSetChanged();
                    }
                }
                else if(numberselected[0] == -1 && numberselected[1] != -1){
                    if(position == numberselected[1]){
                        numberselected[1] = -1;

                        arr.set(position, new People(arr.get(position).name, arr.get(position).price, arr.get(position).ovr, arr.get(position).grade, arr.get(position).season, arr.get(position).link, "0"));
                        adp.notifyDataSetChanged();
                    }
                    else{
                        numberselected[0] = position;

                        arr.set(position, new People(arr.get(position).name, arr.get(position).price, arr.get(position).ovr, arr.get(position).grade, arr.get(position).season, arr.get(position).link, "1"));
                        adp.notifyDataSetChanged();
                    }
                }
                else if(numberselected[0] != -1 && numberselected[1] != -1){
                    if(position == numberselected[0]){
                        numberselected[0] = -1;
                        arr.set(position,new People(arr.get(position).name, arr.get(position).price, arr.get(position).ovr, arr.get(position).grade, arr.get(position).season, arr.get(position).link, "0"));
                        adp.notifyDataSetChanged();
                    }
                    else if(position == numberselected[1]){
                        numberselected[1] = -1;
                        arr.set(position, new People(arr.get(position).name, arr.get(position).price, arr.get(position).ovr, arr.get(position).grade, arr.get(position).season, arr.get(position).link, "0"));
                        adp.notifyDataSetChanged();
                        }
                }

                // Counts the filled slots; e.g. slots {3, -1} give 1, which enables detail,
                // upgrade and sell.
                int selected = 0;
                if(numberselected[0] >= 0){
                    selected++;}
                if(numberselected[1]>= 0){
                    selected++;}


                if(selected == 0){
                    btnviewdetail2.setEnabled(false);
                    btnviewdetail2.setTextColor(Color.rgb(67, 70, 75));
                    btncompare2.setEnabled(false);
                    btncompare2.setTextColor(Color.rgb(67, 70, 75));
                    btnupgrade3.setEnabled(false);
                    btnupgrade3.setTextColor(Color.rgb(67, 70, 75));
                    btnsell.setEnabled(false);
                    btnsell.setTextColor(Color.rgb(67, 70, 75));
                }
                if(selected == 1){
                    btnviewdetail2.setEnabled(true);
                    btnviewdetail2.setTextColor(Color.rgb(170, 170, 170));
                    btncompare2.setEnabled(false);
                    btncompare2.setTextColor(Color.rgb(67, 70, 75));
                    btnupgrade3.setEnabled(true);
                    btnupgrade3.setTextColor(Color.rgb(170, 170, 170));
                    btnsell.setEnabled(true);
                    btnsell.setTextColor(Color.rgb(170, 170, 170));
                }
                // Two marked rows allow only comparison.
                if(selected == 2){
                    btnviewdetail2.setEnabled(false);
                    btnviewdetail2.setTextColor(Color.rgb(67, 70, 75));
                    btncompare2.setEnabled(true);
                    btncompare2.setTextColor(Color.rgb(170, 170, 170));
                    btnupgrade3.setEnabled(false);
                    btnupgrade3.setTextColor(Color.rgb(67, 70, 75));
                    btnsell.setEnabled(false);
                    btnsell.setTextColor(Color.rgb(67, 70, 75));
                }


            }
        });
        btnviewdetail2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mi10 = new Intent(MyListPlayer.this, DetailPlayer.class);
                // Uses whichever slot is filled; the button is enabled only when exactly one is,
                // so the fallback 0 is not reached from the UI.
                int numb = 0;
                if(numberselected[0]>=0){
                    numb = numberselected[0];}
                else  if(numberselected[1]>=0){
                    numb = numberselected[1];
                }
                // Only the row's link is passed; DetailPlayer works from that.
                mi10.putExtra("Link",arr.get(numb).link);
                mi10.putExtra("skill","5");
                startActivity(mi10);
            }
        });
        btncompare2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mi12 = new Intent(MyListPlayer.this, Compare.class);
                // Both slots are read directly, which relies on the button being enabled only when
                // two rows are marked.
                mi12.putExtra("url1",arr.get(numberselected[0]).link);
                mi12.putExtra("url2",arr.get(numberselected[1]).link);
                startActivity(mi12);
            }
        });
        btnupgrade3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mi11 = new Intent(MyListPlayer.this,Cost.class);
                int numb = 0;
                if(numberselected[0]>=0){
                    numb = numberselected[0];}
                else if(numberselected[1]>=0){
                    numb = numberselected[1];
                }
                mi11.putExtra("Link", arr.get(numb).link);
                // Request code 1 is matched in onActivityResult to reload the list.
                startActivityForResult(mi11,1);
            }
        });
    }

    /**
     * Builds and shows a confirmation dialog for the single marked row, showing its name, short
     * season label, grade and price.
     */
    public void showdialogg(){
        LayoutInflater layoutInflater= LayoutInflater.from(MyListPlayer.this);
        View mView = layoutInflater.inflate(R.layout.dialogbox1,null);
        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder( MyListPlayer.this ,R.style.AlertDialogStyle);
        alertDialogBuilderUserInput.setView(mView);
        // Takes slot 0 if filled, otherwise slot 1.
        int numb = 0;
        if(numberselected[0]>=0){
            numb = numberselected[0];}
        else numb = numberselected[1];
        TextView dialogname = (TextView) mView.findViewById(R.id.dialogname2);
        TextView dialogcost = (TextView) mView.findViewById(R.id.dialogcost2);
        // Maps the row's season string to a short label; an unmatched season leaves the label
        // empty.
        String str = new String();
        if(arr.get(numb).season.equals("badgedss y300")){
            str = "SS17";
        }
        if(arr.get(numb).season.equals("badgedss y201")){
            str = "NHD";
        }
        if(arr.get(numb).season.equals("badgedss y206")){
            str = "TB";
        }
        if(arr.get(numb).season.equals("badgedss y203")){
            str = "18TOTY";
        }
        if(arr.get(numb).season.equals("badgedss y297")){
            str = "MCC";
        }
        if(arr.get(numb).season.equals("badgedss y202")){
            str = "TKI";
        }
        if(arr.get(numb).season.equals("badgedss y298")){
            str = "KFA";
        }
        if(arr.get(numb).season.equals("badgedss y207")){
            str = "TT";
        }
        dialogname.setText(arr.get(numb).name + "     " + str + "     " + arr.get(numb).grade);
        dialogcost.setText(arr.get(numb).price+"  BP");

        // Not cancelable, so the dialog closes only through Sell or Cancel.
        alertDialogBuilderUserInput.setCancelable(false).setPositiveButton("Sell", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogBox, int id) {
                String str1 = new String();
                if(numberselected[0] >= 0){
                    possell = numberselected[0];
                }
                else possell = numberselected[1];
                // The price is read before the row is removed, with thousands separators stripped
                // for parsing, e.g. "1,200" becomes "1200".
                str1 = arr.get(possell).price.replace(",","");
                arr.remove(possell);
                adp.notifyDataSetChanged();
                // The player table is rebuilt from the remaining rows: everything is deleted, then
                // each row left in the list is inserted again.
                PeopleDataSource pds2 = new PeopleDataSource(MyListPlayer.this);
                pds2.deleteAll();
                for (People p: arr){
                    arr = pds2.read();
                    pds2.insert(p);
                }
                // Clears the selection so no slot points at a removed or shifted position.
                numberselected[0] = -1;
                numberselected[1] = -1;
                // Leaves this screen with the reverse transition; the money update below still
                // runs in this handler.
                onBackPressed();
                MoneyDatasource pds3 = new MoneyDatasource(MyListPlayer.this);
                String bp = new String();
                // Takes the first money row, so the table must hold a balance; an empty table
                // makes get(0) throw.
                bp = pds3.read().get(0).bp;
                // The balance is replaced, not added to: delete the old row, then insert the new
                // total.
                pds3.deleteAll();
                // the player sells for 90% of the listed price
                Long bpnup = Long.parseLong(str1);
                Long bpold = Long.parseLong(bp);
                // Worked example: balance 500 and price 1200 give 500 + 1200*9/10 = 1580; long
                // division truncates, so 1205 adds 1084.
                pds3.insert(new Money(String.valueOf(bpold + bpnup*9/10)));



            }
        })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogBox, int id) {
                        dialogBox.cancel();
                    }
                });
        AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
        alertDialogAndroid.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the upgrade screen's result is handled, and only when it reports RESULT_OK.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                data.getStringExtra("editTextValue");
                PeopleDataSource pds2 = new PeopleDataSource(this);
                arr.clear();
                // Re-reads the players, since Cost may have changed the stored rows.
                arr = pds2.read();
                // A new adapter is bound because arr now refers to a new list that the old adapter
                // does not hold.
                adp = new AdapterPeople(MyListPlayer.this, R.layout.playerinfor2, arr);
                list.setAdapter(adp);
                // Resets the selection and disables every button, as in onCreate, since the old
                // positions no longer apply.
                numberselected[0] = -1;
                numberselected[1] = -1;
                btnviewdetail2.setEnabled(false);
                btnviewdetail2.setTextColor(Color.rgb(67, 70, 75));
                btncompare2.setEnabled(false);
                btncompare2.setTextColor(Color.rgb(67, 70, 75));
                btnupgrade3.setEnabled(false);
                btnupgrade3.setTextColor(Color.rgb(67, 70, 75));
                btnsell.setEnabled(false);
                btnsell.setTextColor(Color.rgb(67, 70, 75));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Exit transition pairs with the entry one set in onCreate; sell also uses this path to
        // close the screen.
        overridePendingTransition(R.anim.bigger,R.anim.myanimlower);
    }

}
