/*
 * Full-screen activity that lists players read from PeopleDataSource and lets the user mark up to
 * two of them, enabling actions according to how many are marked. The two-slot array
 * numberselected holds list positions, with -1 for an empty slot, and it drives both the marker
 * flag written into each row's People copy and which buttons are enabled. One selection enables
 * view detail, upgrade and sell, and two selections enable only compare. Selling rewrites the
 * people table from the in-memory list and adds 90% of the price to the single stored money
 * balance. Returning RESULT_OK from the upgrade screen reloads the list and clears every
 * selection.
 */
package lanrotia.example.ducthang.contact;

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
    private static final java.lang.String TAG = "MainActivity";
    private AdView mAdView;

    ListView list;
    AdapterPeople adp;
    /**
     * Backing list for adp; rows are edited in place with set or remove, so notifyDataSetChanged
     * redraws them only while adp wraps this same list object.
     */
    ArrayList<People> arr = new ArrayList<People>();
    EditText mEditText;
    CircleImageView circle1, circle2;
    Button btnviewdetail2, btncompare2, btnupgrade3, btnsell;
    String label;
    /**
     * Slot order is not click order: if slot 0 is freed while slot 1 stays filled, the next pick
     * lands in slot 0.
     */
    int[] numberselected;
    /**
     * Position of the row removed by the latest sale, set in the Sell handler before the row is
     * dropped.
     */
    int possell;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before setContentView so the layout is drawn full screen from the
        // start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_list_player);
        // Enter transition for this screen; onBackPressed plays the matching exit pair.
        overridePendingTransition(R.anim.myanimtopper,R.anim.smaller);
        // two selection slots; -1 means the slot holds no selected player
        numberselected = new int[2];
        numberselected[0] = -1;
        numberselected[1] = -1;
        possell=-1;
        circle1 = findViewById(R.id.profile_image1);
        circle2 = findViewById(R.id.profile_image2);
        // Both profile images stay hidden, and nothing else on this screen makes them visible.
        circle1.setVisibility(View.INVISIBLE);

        circle2.setVisibility(View.INVISIBLE);

        list = (ListView) findViewById(R.id.lv2);

        PeopleDataSource pds = new PeopleDataSource(this);
        // The list read from the table replaces the empty initial list, and the adapter below is
        // built on the new one.
        arr = pds.read();

        adp = new AdapterPeople(this, R.layout.playerinfor2, arr);
        list.setAdapter(adp);

        btnviewdetail2 = (Button) findViewById(R.id.btnviewdetail2);
        btncompare2 = (Button) findViewById(R.id.btncompare2);
        btnupgrade3 = (Button) findViewById(R.id.btnupgrade3);
        btnsell = (Button) findViewById(R.id.btnsell);

        // Nothing is selected yet, so all four buttons start disabled; rgb(67, 70, 75) is the
        // dimmed text colour and rgb(170, 170, 170) the active one everywhere on this screen.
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
            public void onClick(View view) {
                // Sell only opens a confirmation dialog; nothing changes until its Sell button is
                // pressed.
                showdialogg();

            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With both slots empty, the first pick always goes into slot 0.
                if (numberselected[0] == -1 && numberselected[1] == -1) {
                    numberselected[0] = position;
                    arr.set(position, new People(arr.get(position).name, arr.get(position).price, arr.get(position).ovr,
                            arr.get(position).grade, arr.get(position).season, arr.get(position).link, "1"));
                    adp.notifyDataSetChanged();
                } else if (numberselected[0] != -1 && numberselected[1] == -1) {
                    // Tapping the already selected row unselects it; tapping any other row fills
                    // slot 1.
                    if (position == numberselected[0]) {
                        numberselected[0] = -1;
                        arr.set(position,new People(arr.get(position).name, arr.get(position).price, arr.get(position).ovr,
                                arr.get(position).grade, arr.get(position).season, arr.get(position).link, "0"));
                        adp.notifyDataSetChanged();
                    }
                    else {
                        numberselected[1] = position;
                        arr.set(position, new People(arr.get(position).name, arr.get(position).price, arr.get(position).ovr,
                                arr.get(position).grade, arr.get(position).season, arr.get(position).link, "1"));
                        adp.notifyDataSetChanged();
                    }
                }
                else if (numberselected[0] == -1 && numberselected[1] != -1) {
                    if (position == numberselected[1]) {
                        numberselected[1] = -1;
                        arr.set(position,new People(arr.get(position).name, arr.get(position).price, arr.get(position).ovr, arr.get(position).grade,
                                arr.get(position).season, arr.get(position).link, "0"));
                        adp.notifyDataSetChanged();
                    }
                    else {
                        numberselected[0] = position;
                        arr.set(position, new People(arr.get(position).name, arr.get(position).price, arr.get(position).ovr,
                                arr.get(position).grade, arr.get(position).season, arr.get(position).link, "1"));
                        adp.notifyDataSetChanged();
                    }
                }
                else if (numberselected[0] != -1 && numberselected[1] != -1) {
                    if (position == numberselected[0]) {
                        numberselected[0] = -1;
                        arr.set(position,new People(arr.get(position).name, arr.get(position).price, arr.get(position).ovr, arr.get(position).grade,
                                arr.get(position).season, arr.get(position).link, "0"));
                        adp.notifyDataSetChanged();
                    }
                    else if (position == numberselected[1]) {
                        numberselected[1] = -1;
                        arr.set(position,new People(arr.get(position).name, arr.get(position).price, arr.get(position).ovr, arr.get(position).grade,
                                arr.get(position).season, arr.get(position).link, "0"));
                        adp.notifyDataSetChanged();
                    }
                }
                // h counts the filled slots, from 0 to 2; for example slots {3, -1} give h = 1 and
                // slots {3, 5} give h = 2.
                int h = 0;
                if (numberselected[0] >= 0) {
                    h = h + 1;
                }
                if (numberselected[1] >= 0) {
                    h = h + 1;
                }
                if (h == 0) {
                    btnviewdetail2.setEnabled(false);
                    btnviewdetail2.setTextColor(Color.rgb(67, 70, 75));
                    btncompare2.setEnabled(false);
                    btncompare2.setTextColor(Color.rgb(67, 70, 75));
                    btnupgrade3.setEnabled(false);
                    btnupgrade3.setTextColor(Color.rgb(67, 70, 75));
                    btnsell.setEnabled(false);
                    btnsell.setTextColor(Color.rgb(67, 70, 75));
                }
                // Exactly one player is selected, so the single-player actions are enabled and
                // compare is disabled.
                if (h == 1) {
                    btnviewdetail2.setEnabled(true);
                    btnviewdetail2.setTextColor(Color.rgb(170, 170, 170));
                    btncompare2.setEnabled(false);
                    btncompare2.setTextColor(Color.rgb(67, 70, 75));
                    btnupgrade3.setEnabled(true);
                    btnupgrade3.setTextColor(Color.rgb(170, 170, 170));
                    btnsell.setEnabled(true);
                    btnsell.setTextColor(Color.rgb(170, 170, 170));
                }
                // Two players are selected, so only compare stays enabled.
                if (h == 2) {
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
            public void onClick(View view) {
                Intent mi10 = new Intent(MyListPlayer.this, DetailPlayer.class);
                // This button is enabled only when h is 1, so one of the slots is filled and g
                // takes that position rather than the default 0.
                int g = 0;
                if (numberselected[0] >= 0) g = numberselected[0];
                else if (numberselected[1] >= 0) g = numberselected[1];
                mi10.putExtra("Link", arr.get(g).link);
                mi10.putExtra("skill","5");
                startActivity(mi10);
            }
        });
        btncompare2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mi12 = new Intent(MyListPlayer.this, Compare.class);

                // Compare is enabled only when both slots are filled, so both positions index real
                // rows.
                mi12.putExtra("url1", arr.get(numberselected[0]).link);

                mi12.putExtra("url2", arr.get(numberselected[1]).link);
                startActivity(mi12);
            }
        });

        btnupgrade3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mi11 = new Intent(MyListPlayer.this, Cost.class);
                int g = 0;
                if (numberselected[0] >= 0) g = numberselected[0];
                else if (numberselected[1] >= 0) g = numberselected[1];
                mi11.putExtra("Link", arr.get(g).link);
                // Request code 1 is the one onActivityResult checks before reloading the list.
                MyListPlayer.this.startActivityForResult(mi11, 1);

            }
        });
    }

    /**
     * Builds a non-cancelable dialog for the selected player, showing its name, a season label and
     * grade on one line and its price on another. The player is taken from slot 0 if filled,
     * otherwise from slot 1.
     */
    public void showdialogg() {
        LayoutInflater li = LayoutInflater.from(this);
        View mView = li.inflate(R.layout.dialogbox1, null);
        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        alertDialogBuilderUserInput.setView(mView);
        int h;
        if (numberselected[0] >= 0) h = numberselected[0];
        else h = numberselected[1];

        TextView dialogname = (TextView) mView.findViewById(R.id.dialogname2);
        TextView dialogcost = (TextView) mView.findViewById(R.id.dialogcost2);
        // q stays an empty string when the season matches none of the strings below, so the name
        // line then shows only name and grade.
        String q = new String();
        if (arr.get(h).season.equals("badgedss y300"))
            q = "SS17";
        if (arr.get(h).season.equals("badgedss y201"))
            q = "NHD";
        if (arr.get(h).season.equals("badgedss y206"))
            q = "TB";
        if (arr.get(h).season.equals("badgedss y203"))
            q = "18TOTY";
        if (arr.get(h).season.equals("badgedss y297"))
            q = "MCC";
        if (arr.get(h).season.equals("badgedss y202"))
            q = "TKI";
        if (arr.get(h).season.equals("badgedss y298"))
            q = "KFA";
        if (arr.get(h).season.equals("badgedss y207"))
            q = "TT";

        dialogname.setText(arr.get(h).name + "     " + q + "     " + arr.get(h).grade);
        dialogcost.setText(arr.get(h).price + "  BP");
        alertDialogBuilderUserInput
                .setCancelable(false)
                .setPositiveButton("Sell",
                        new DialogInterface.OnClickListener() {
                            // Removes the sold row, rewrites the people table, clears the
                            // selection, leaves the screen and finally credits the stored balance.
                            public void onClick(DialogInterface dialogBox, int id) {
                                String hr = new String();
                                if (numberselected[0] >= 0)
                                    possell = numberselected[0];
                                else possell = numberselected[1];
                                // Commas are stripped so Long.parseLong accepts the price; for
                                // example "1,200,000" becomes "1200000".
                                hr = arr.get(possell).price.replace(",", "");
                                arr.remove(possell);
                                adp.notifyDataSetChanged();
                                // The people table is cleared and each remaining row of the list
                                // is inserted again, so the stored rows match the list without the
                                // sold player.
                                PeopleDataSource pds1 = new PeopleDataSource(MyListPlayer.this);
                                pds1.deleteAll();
                                for (People f : arr) {
                                    arr = pds1.read();
                                    pds1.insert(f);
                                }
                                // Both slots are cleared because positions recorded before the
                                // removal no longer point at the same rows.
                                numberselected[0] = -1;
                                numberselected[1] = -1;

                                // This finishes the activity with its exit transition, but the
                                // statements after it still run inside this handler.
                                onBackPressed();
                                MoneyDatasource pds2 = new MoneyDatasource(MyListPlayer.this);

                                String k = new String();
                                // The balance is read from the first row of the money table; if
                                // that table has no rows, get(0) throws.
                                k = pds2.read().get(0).bp;

                                // The table is emptied before inserting the new total, so it keeps
                                // a single balance row.
                                pds2.deleteAll();
                                // the seller receives 90% of the player's price
                                Long y = Long.parseLong(hr) * 9 / 10 + Long.parseLong(k);
                                pds2.insert(new Money(String.valueOf(y)));
                            }

                        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogBox, int id) {
                                // Cancel closes the dialog with no change to the list, tables or
                                // selection.
                                dialogBox.cancel();
                            }
                        });
        AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
        alertDialogAndroid.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                data.getStringExtra("editTextValue");
                PeopleDataSource pds = new PeopleDataSource(this);
                arr.clear();
                arr = pds.read();
                // A new adapter is needed because arr now refers to a freshly read list that the
                // old adapter does not hold.
                adp = new AdapterPeople(this, R.layout.playerinfor2, arr);
                list.setAdapter(adp);
                // Old positions may not match the reloaded rows, so both slots return to -1 to
                // agree with the disabled buttons below.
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
        // The exit transition pairs with the enter transition set in onCreate.
        overridePendingTransition(R.anim.bigger,R.anim.myanimlower);
    }
}
