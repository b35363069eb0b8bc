/*
 * Shows only the stored player rows whose name and season occur more than once, and lets the user
 * pick two rows of the same name and season to pass on to the Upgrade screen. onCreate and
 * onResume both read rows from PeopleDataSource and build the filtered list arr2 behind an
 * AdapterPeople. The item-click handler tracks up to two picks in numberselected and rewrites each
 * row's selected and choose flags. It enables the upgrade button only when exactly two rows are
 * flagged. The button sends the two picks' link, grades and name-grade-season strings to Upgrade
 * and closes this screen.
 */
package garvefen.example.ducthang.contact;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ListUpgrade extends AppCompatActivity {
    private static final String TAG="MainActivity";
    ListView listupgrade;
    /**
     * Every row read from PeopleDataSource, duplicates or not; it is only the source for building
     * arr2.
     */
    ArrayList<People> arr = new ArrayList<>();
    /**
     * The filtered rows the list shows; list positions and the values in numberselected index into
     * this list, not arr.
     */
    ArrayList<People> arr2 = new ArrayList<>();
    /**
     * counts[i] is how many rows in arr share row i's name and season, itself included, so a value
     * of 1 means the row has no twin.
     */
    int [] counts;
    AdapterPeople adp;
    /**
     * Two slots holding arr2 positions of the current picks, with -1 marking an empty slot; either
     * slot can be emptied on its own, so slot 1 may hold a pick while slot 0 is empty.
     */
    int [] numberselected ;
    Button btnupgrade4;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_list_upgrade);
        overridePendingTransition(R.anim.myanimtopper, R.anim.smaller);
        listupgrade=(ListView)findViewById(R.id.listupgrade);
        btnupgrade4 = (Button)findViewById(R.id.btnupgrade4);
        // Starts disabled and dim; the item-click handler turns it on only when exactly two rows
        // carry selected "1".
        btnupgrade4.setEnabled(false);
        btnupgrade4.setTextColor(Color.rgb(67, 70, 75));
        btnupgrade4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                        Intent mi4 = new Intent(ListUpgrade.this,Upgrade.class);

                        // Both slots must hold valid positions here, since a -1 would make get
                        // throw. Grade and the combined string come from each pick, while the link
                        // comes only from slot 0.
                        mi4.putExtra("Link",arr2.get(numberselected[0]).link);
                        mi4.putExtra("grade1",arr2.get(numberselected[0]).grade);
                        mi4.putExtra("grade2",arr2.get(numberselected[1]).grade);
                        // The three fields are joined with no separator, so name "X", grade "5",
                        // season "S1" gives "X5S1".
                        mi4.putExtra("stt1", arr2.get(numberselected[0]).name + arr2.get(numberselected[0]).grade+ arr2.get(numberselected[0]).season);
                        mi4.putExtra("stt2", arr2.get(numberselected[1]).name + arr2.get(numberselected[1]).grade+ arr2.get(numberselected[1]).season);

                        startActivity(mi4);
                        // Finishing removes this list from the back stack, so backing out of
                        // Upgrade does not return here.
                        finish();


            }
        });
        PeopleDataSource pds = new PeopleDataSource(ListUpgrade.this);
        arr = pds.read();
        arr2 = new ArrayList<>();

        // The adapter holds the arr2 list object itself, so rows added to it below appear after
        // notifyDataSetChanged.
        adp = new AdapterPeople(this, R.layout.playerinfor2, arr2);
        listupgrade.setAdapter(adp);
        counts = new int[arr.size()];
        for(int i=0;i<arr.size();i++)
        {
            counts[i]=0;
        }
        // Pairwise scan that compares each row with every row, itself included. For rows A/S1,
        // A/S1, B/S1 the counts are 2, 2, 1, so only the two A rows reach arr2, in their original
        // order.
        for( int i=0;i<arr.size();i++)
        {
            for ( int j=0;j<arr.size();j++)
            {
                if (arr.get(i).name.equals(arr.get(j).name)&&arr.get(i).season.equals(arr.get(j).season))
                {
                    counts[i]++;
                }
            }
        }
        for (int i=0;i<arr.size();i++)
        {
            if(counts[i]>1) arr2.add(arr.get(i));
        }
        adp.notifyDataSetChanged();
        // Both slots start empty; onResume empties them again on every return.
        numberselected = new int[2];
        numberselected[0]=-1;
        numberselected[1]=-1;
        listupgrade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Slot state decides the action. With both slots empty, the tap fills slot 0. With
                // one slot filled, tapping the same row clears it, and tapping a row of the same
                // name and season fills the other slot. With both filled, only tapping a picked
                // row does anything: it clears that slot.
                if(numberselected[0]==-1&&numberselected[1]==-1)
                {
                    numberselected[0]=position;
                    // Rows are replaced with new People objects that carry the selected flag as
                    // the last argument, rather than being changed in place.
                    arr2.set(position, new People(arr2.get(position).name, arr2.get(position).price,
                            arr2.get(position).ovr, arr2.get(position).grade,
                            arr2.get(position).season, arr2.get(position).link,
                            "1"));
                    adp.notifyDataSetChanged();
                }else if(numberselected[0]!=-1&&numberselected[1]==-1)
                {
                    if(position==numberselected[0])
                    {
                        numberselected[0]=-1;
                        arr2.set(position, new People(arr2.get(position).name, arr2.get(position).price,
                                arr2.get(position).ovr, arr2.get(position).grade,
                                arr2.get(position).season, arr2.get(position).link,
                                "0"));
                        adp.notifyDataSetChanged();
                    }else {
                        // A second pick must match the first on both name and season; a tap on any
                        // other row leaves the state unchanged.
                        if(arr2.get(numberselected[0]).name.equals(arr2.get(position).name)&&arr2.get(numberselected[0]).season.equals(arr2.get(position).season))
                        {
                            numberselected[1]=position;
                            arr2.set(position, new People(arr2.get(position).name, arr2.get(position).price,
                                    arr2.get(position).ovr, arr2.get(position).grade,
                                    arr2.get(position).season, arr2.get(position).link,
                                    "1"));
                            adp.notifyDataSetChanged();
                        }
                    }
                }else if(numberselected[0]==-1&&numberselected[1]!=-1)
                {
                    // Reached when slot 0 was cleared while slot 1 still held a pick; it mirrors
                    // the branch above and refills slot 0.
                    if(position==numberselected[1])
                    {
                        numberselected[1]=-1;
                        arr2.set(position, new People(arr2.get(position).name, arr2.get(position).price,
                                arr2.get(position).ovr, arr2.get(position).grade,
                                arr2.get(position).season, arr2.get(position).link,
                                "0"));
                        adp.notifyDataSetChanged();
                    }else
                    {
                        if(arr2.get(numberselected[1]).name.equals(arr2.get(position).name)&&arr2.get(numberselected[1]).season.equals(arr2.get(position).season))
                        {
                            numberselected[0]=position;
                            arr2.set(position, new People(arr2.get(position).name, arr2.get(position).price,
                                    arr2.get(position).ovr, arr2.get(position).grade,
                                    arr2.get(position).season, arr2.get(position).link,
                                    "1"));
                            adp.notifyDataSetChanged();
                        }
                    }
                }else
                {
                    // With both slots full, a tap on an unpicked row falls through both tests and
                    // changes nothing.
                    if(position==numberselected[0])
                    {
                        numberselected[0]=-1;
                        arr2.set(position, new People(arr2.get(position).name, arr2.get(position).price,
                                arr2.get(position).ovr, arr2.get(position).grade,
                                arr2.get(position).season, arr2.get(position).link,
                                "0"));
                        adp.notifyDataSetChanged();
                    }else if(position==numberselected[1])
                    {
                        numberselected[1]=-1;
                        arr2.set(position, new People(arr2.get(position).name, arr2.get(position).price,
                                arr2.get(position).ovr, arr2.get(position).grade,
                                arr2.get(position).season, arr2.get(position).link,
                                "0"));
                        adp.notifyDataSetChanged();
                    }
                }
                // h counts flagged rows in the list itself, not the slots, and it alone decides
                // the button state.
                int h=0;
                for(People l:arr2)
                {
                    if(l.selected.equals("1")) h++;
                }
                if(h==2)
                {
                    // A lighter grey marks the enabled state, against the dark grey used while
                    // disabled.
                    btnupgrade4.setTextColor(Color.rgb(170, 170, 170));
                    btnupgrade4.setEnabled(true);
                } else
                {
                    btnupgrade4.setEnabled(false);
                    btnupgrade4.setTextColor(Color.rgb(67, 70, 75));
                }
                // With nothing picked, every row whose choose is "1" is reset to "0". The
                // eight-argument constructor keeps each row's selected flag.
                if(h==0)
                {
                    for(int i=0;i<arr2.size();i++)
                    {
                        if (arr2.get(i).choose.equals("1"))
                        {
                            arr2.set(i, new People(arr2.get(i).name, arr2.get(i).price,
                                    arr2.get(i).ovr, arr2.get(i).grade,
                                    arr2.get(i).season, arr2.get(i).link, arr2.get(i).selected,
                                    "0"));
                        }
                        adp.notifyDataSetChanged();
                    }
                }
                // With one pick, pl becomes that row's name+season key, and every row whose key
                // differs gets choose "1". Rows sharing the key keep their choose flag, so a pick
                // on A/S1 marks the B/S1 rows but not the other A/S1 rows.
                if(h==1)
                {
                    String pl = new String();
                    for(int i=0;i<arr2.size();i++)
                    {
                        if(arr2.get(i).selected.equals("1")) pl = arr2.get(i).name+arr2.get(i).season;
                    }
                    for(int i=0;i<arr2.size();i++)
                    {
                        if(!pl.equals(arr2.get(i).name+arr2.get(i).season))
                        {
                            arr2.set(i, new People(arr2.get(i).name, arr2.get(i).price,
                                    arr2.get(i).ovr, arr2.get(i).grade,
                                    arr2.get(i).season, arr2.get(i).link, arr2.get(i).selected,
                                    "1"));
                        }
                        adp.notifyDataSetChanged();
                    }
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.bigger, R.anim.myanimlower);
    }

    @Override
    public void onResume() {
        // Runs after onCreate and on every return, rebuilding arr2 and a fresh adapter from the
        // rows stored now, so changes made elsewhere appear. The click listeners read the fields
        // arr2, adp and numberselected when they fire, so they pick up these replacements.
        super.onResume();
        arr.clear();
        PeopleDataSource pds = new PeopleDataSource(ListUpgrade.this);
        arr = pds.read();
        arr2 = new ArrayList<>();
        adp = new AdapterPeople(this, R.layout.playerinfor2, arr2);
        listupgrade.setAdapter(adp);
        counts = new int[arr.size()];
        for(int i=0;i<arr.size();i++)
        {
            counts[i]=0;
        }
        for( int i=0;i<arr.size();i++)
        {
            for ( int j=0;j<arr.size();j++)
            {
                if (arr.get(i).name.equals(arr.get(j).name)&&arr.get(i).season.equals(arr.get(j).season))
                {
                    counts[i]++;
                }
            }
        }
        for (int i=0;i<arr.size();i++)
        {
            if(counts[i]>1) arr2.add(arr.get(i));
        }
        adp.notifyDataSetChanged();
        // Picks and button state are reset because the rebuilt arr2 need not keep the old
        // positions; numberselected already exists because onCreate runs first.
        numberselected[0]=-1;
        numberselected[1]=-1;
        btnupgrade4.setEnabled(false);
        btnupgrade4.setTextColor(Color.rgb(67, 70, 75));

    }

}
