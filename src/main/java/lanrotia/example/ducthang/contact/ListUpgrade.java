/*
 * Lists every stored player entry that shares its name and season with another entry, lets the
 * user pick two matching rows, and sends them to the Upgrade screen. Both onCreate and onResume
 * read all rows from PeopleDataSource into arr, copy the duplicated ones into arr2 and bind arr2
 * to a new AdapterPeople. A row click marks an entry by replacing it with a new People object
 * whose selected and choose values differ, while numberselected tracks the two chosen positions.
 * The button is enabled only while exactly two rows carry selected "1", and its handler reads both
 * positions from numberselected.
 */
package lanrotia.example.ducthang.contact;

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


    private static final String TAG = "MainActivity";

    ListView  listupgrade;
    ArrayList<People> arr = new ArrayList<People>();
    /**
     * Holds only the entries of arr whose name and season occur more than once; it backs the
     * adapter, so click positions index into it.
     */
    ArrayList<People> arr2 = new ArrayList<People>();
    AdapterPeople adp;
    /**
     * For each index of arr, how many entries of arr, itself included, have the same name and
     * season.
     */
    int[] counts;
    /**
     * Two positions in arr2 picked by the user, where -1 means the slot is empty; a slot is filled
     * only with a row whose name and season match the row in the other slot.
     */
    int[] numberselected;
    Button btnupgrade4;
    private AdView mAdView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_list_upgrade);
        overridePendingTransition(R.anim.myanimtopper, R.anim.smaller);



        listupgrade = (ListView) findViewById(R.id.listupgrade);
        btnupgrade4 = (Button) findViewById(R.id.btnupgrade4);
        // Starts disabled and dimmed; the click listener enables it once two rows are selected.
        btnupgrade4.setEnabled(false);
        btnupgrade4.setTextColor(Color.rgb(67,70,75));


        btnupgrade4.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent mi4 = new Intent(ListUpgrade.this,Upgrade.class);
                // Both slots hold positions here, because the button is enabled only after two
                // rows are marked selected. The link comes from slot 0, the grades from both
                // slots, and each stt value joins name, grade and season, so name X, grade 3 and
                // season S give "X3S".
                mi4.putExtra("Link", arr2.get(numberselected[0]).link);
                mi4.putExtra("grade1", arr2.get(numberselected[0]).grade);
                mi4.putExtra("grade2", arr2.get(numberselected[1]).grade);
                mi4.putExtra("stt1", arr2.get(numberselected[0]).name+arr2.get(numberselected[0]).grade+arr2.get(numberselected[0]).season);
                mi4.putExtra("stt2", arr2.get(numberselected[1]).name+arr2.get(numberselected[1]).grade+arr2.get(numberselected[1]).season);
                startActivity(mi4);
                // finish() removes this screen from the back stack, so Back from Upgrade does not
                // return here.
                finish();
            }

        });











        //lặp tìm những cầu thủ bị trùng
        PeopleDataSource pds = new PeopleDataSource(ListUpgrade.this);
        // onResume runs this same scan again and replaces the adapter, so on launch the list is
        // built twice and the onResume copy is the one shown.
        arr = pds.read();
        arr2 = new ArrayList<People>();
        adp = new AdapterPeople(ListUpgrade.this,R.layout.playerinfor2,arr2);
        listupgrade.setAdapter(adp);
        counts = new int[arr.size()];

        for (int i=0;i<arr.size();i++)
        {
            counts[i]=0;
        }

        // Each entry is compared with every entry, itself included, so counts[i] is at least 1 and
        // exceeds 1 only for duplicates. Example: entries A/s1, A/s1, B/s1 give counts 2, 2, 1, so
        // both A rows reach arr2 and B does not.
        for (int i=0;i<arr.size();i++)
        {
            for (int j=0;j<arr.size();j++)
            {
                if ((arr.get(i).name.equals(arr.get(j).name))&&(arr.get(i).season.equals(arr.get(j).season)))
                    counts[i]++;
            }
        }

        for (int i=0;i<arr.size();i++)
        {
            if (counts[i]>1)
                arr2.add(arr.get(i));
        }
        adp.notifyDataSetChanged();


        //khai báo mảng số selected
        numberselected = new int [2];
        // -1 marks an empty slot; the click handler picks its branch by which slots are -1.
        numberselected[0]=-1;
        numberselected[1]=-1;

        // The listener reads the fields arr2, adp and numberselected rather than locals, so it
        // works on the new list and adapter after onResume replaces them.
        listupgrade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // Nothing picked yet: any row becomes the first pick and is redrawn with selected
                // "1".
                if (numberselected[0]==-1&&numberselected[1]==-1) {

                    numberselected[0]=position;
                    //đặt vào mảng arr2=1 để phân biệt những thằng được chọn
                    arr2.set(position, new People(arr2.get(position).name, arr2.get(position).price, arr2.get(position).ovr, arr2.get(position).grade, arr2.get(position).season , arr2.get(position).link,"1"));
                    adp.notifyDataSetChanged();
                }
                else if (numberselected[0]!=-1&&numberselected[1]==-1)
                {
                    // Only slot 0 filled: tapping that row again clears it; another row goes into
                    // slot 1 only if its name and season equal the first pick's, and any other row
                    // is ignored.
                    if (position==numberselected[0])
                    {
                        numberselected[0]=-1;
                        arr2.set(position, new People(arr2.get(position).name, arr2.get(position).price, arr2.get(position).ovr, arr2.get(position).grade, arr2.get(position).season , arr2.get(position).link,"0"));
                        adp.notifyDataSetChanged();
                    }
                    else
                    {
                        if (arr2.get(numberselected[0]).name.equals(arr2.get(position).name) && arr2.get(numberselected[0]).season.equals(arr2.get(position).season)) {
                            numberselected[1] = position;
                            arr2.set(position, new People(arr2.get(position).name, arr2.get(position).price, arr2.get(position).ovr, arr2.get(position).grade, arr2.get(position).season , arr2.get(position).link,"1"));
                            adp.notifyDataSetChanged();
                        }
                    }
                }
                else if (numberselected[0]==-1&&numberselected[1]!=-1)
                {
                    // Only slot 1 filled, after slot 0 was cleared: the same rules apply with the
                    // slots swapped, so a matching row refills slot 0.
                    if (position==numberselected[1])
                    {
                        numberselected[1]=-1;
                        arr2.set(position, new People(arr2.get(position).name, arr2.get(position).price, arr2.get(position).ovr, arr2.get(position).grade, arr2.get(position).season , arr2.get(position).link,"0"));
                        adp.notifyDataSetChanged();
                    }
                    else
                    {
                        if (arr2.get(numberselected[1]).name.equals(arr2.get(position).name) && arr2.get(numberselected[1]).season.equals(arr2.get(position).season)) {
                            numberselected[0] = position;
                            arr2.set(position, new People(arr2.get(position).name, arr2.get(position).price, arr2.get(position).ovr, arr2.get(position).grade, arr2.get(position).season , arr2.get(position).link,"1"));
                            adp.notifyDataSetChanged();
                        }
                    }
                }
                else if (numberselected[0]!=-1&&numberselected[1]!=-1)
                {
                    // Both slots filled: tapping either picked row clears its slot, and tapping a
                    // third row changes nothing, so at most two rows are selected.
                    if (position==numberselected[0])
                    {
                        numberselected[0]=-1;
                        arr2.set(position, new People(arr2.get(position).name, arr2.get(position).price, arr2.get(position).ovr, arr2.get(position).grade, arr2.get(position).season , arr2.get(position).link,"0"));
                        adp.notifyDataSetChanged();
                    }
                    else if (position==numberselected[1])
                    {
                        numberselected[1]=-1;
                        arr2.set(position, new People(arr2.get(position).name, arr2.get(position).price, arr2.get(position).ovr, arr2.get(position).grade, arr2.get(position).season , arr2.get(position).link,"0"));
                        adp.notifyDataSetChanged();
                    }
                }


                // h counts rows whose selected flag is "1"; it drives both the button state and
                // the choose flags below.
                int h=0;
                for ( People u :arr2) {
                    if (u.selected.equals("1"))
                        h++;
                }



                    // Exactly two selected enables the button with the lighter text colour; any
                    // other count disables it and restores the dark colour.
                    if (h == 2) {
                        btnupgrade4.setTextColor(Color.rgb(170, 170, 170));
                        btnupgrade4.setEnabled(true);
                    }
                    else
                    {btnupgrade4.setEnabled(false);
                        btnupgrade4.setTextColor(Color.rgb(67, 70, 75));}









                // With nothing selected, every row whose choose flag is "1" is reset to "0" while
                // keeping its selected value.
                if (h==0)
                {
                    for (int i=0;i<arr2.size();i++)
                    {
                        if (arr2.get(i).choose.equals("1"))
                        {
                            arr2.set(i, new People(arr2.get(i).name, arr2.get(i).price, arr2.get(i).ovr, arr2.get(i).grade, arr2.get(i).season , arr2.get(i).link,arr2.get(i).selected,"0"));
                        }
                        adp.notifyDataSetChanged();
                    }
                }

                // With one row selected, pl becomes that row's name followed by its season, and
                // every row with a different name+season gets choose "1"; rows sharing the key are
                // left as they are. Example: selected X with season S gives pl "XS", so a row Y/S
                // gets choose "1".
                if (h==1)
                {
                    String pl = new String();
                    for (int i=0;i<arr2.size();i++)
                    {
                        if (arr2.get(i).selected.equals("1"))
                        {
                            pl = arr2.get(i).name+arr2.get(i).season;
                        }
                    }
                    for (int i=0;i<arr2.size();i++)
                    {
                        if (!pl.equals(arr2.get(i).name+arr2.get(i).season))
                        {
                            arr2.set(i, new People(arr2.get(i).name, arr2.get(i).price, arr2.get(i).ovr, arr2.get(i).grade, arr2.get(i).season , arr2.get(i).link,arr2.get(i).selected,"1"));
                        }
                        adp.notifyDataSetChanged();
                    }
                }




            }
        });

    }

    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed() so leaving this screen plays the bigger and myanimlower
        // animations instead of the default ones.
        overridePendingTransition(R.anim.bigger, R.anim.myanimlower);
    }




    @Override
    public void onResume()
    {
        super.onResume();
        arr.clear();






            //lặp tìm những cầu thủ bị trùng
            PeopleDataSource pds = new PeopleDataSource(ListUpgrade.this);
            // Rebuilds arr, arr2 and the adapter from storage each time the screen resumes, so
            // changes made elsewhere to stored entries appear here.
            arr = pds.read();
            arr2 = new ArrayList<People>();
            adp = new AdapterPeople(ListUpgrade.this, R.layout.playerinfor2, arr2);
            listupgrade.setAdapter(adp);
            counts = new int[arr.size()];

            for (int i = 0; i < arr.size(); i++) {
                counts[i] = 0;
            }

            for (int i = 0; i < arr.size(); i++) {
                for (int j = 0; j < arr.size(); j++) {
                    if ((arr.get(i).name.equals(arr.get(j).name)) && (arr.get(i).season.equals(arr.get(j).season)))
                        counts[i]++;
                }
            }

            for (int i = 0; i < arr.size(); i++) {
                if (counts[i] > 1)
                    arr2.add(arr.get(i));
            }
            adp.notifyDataSetChanged();
            // The list is rebuilt from what storage returns, so both slots and the button go back
            // to the no-selection state the click handler expects.
            numberselected[0]=-1;
            numberselected[1]=-1;
            btnupgrade4.setEnabled(false);
            btnupgrade4.setTextColor(Color.rgb(67,70,75));



    }


}
