/*
 * Builds the main tab's screen: a search box whose text becomes a query URL passed to ListSearch,
 * a set of buttons that each open one other activity, and an add-money button that opens a dialog.
 * Confirming that dialog reads the stored balance through MoneyDatasource, adds 5,000,000,
 * replaces the stored rows with the new total and asks the hosting MainActivity to reload its
 * money display. The fragment also adds an options menu, and its one handled item shows a toast.
 */
package lanrotia.example.ducthang.contact;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class FragmentOne extends Fragment {
    /**
     * These views are looked up in onCreateView and stay null until it has run, so EnableMoney and
     * the click handlers depend on the view having been created first.
     */
    Button btnsearch, btnupgrade2, btntax, searchdetail, btnlistplayer, btnteamcolor, btnaddmoney2;
    EditText edtsearch;
    TextView textlinklanguage;
    /**
     * Rebuilt on every search click from the current text of edtsearch.
     */
    String url;
    public static boolean performClicked;

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's view is returned and attached by the
        // fragment machinery, not added to container here.
        final View view = inflater.inflate(R.layout.fragment_one, container, false);
        btnsearch = (Button) view.findViewById(R.id.btnsearch);
        btnaddmoney2 = (Button) view.findViewById(R.id.btnaddmoney2);
        edtsearch = (EditText) view.findViewById(R.id.edtsearch1);
        textlinklanguage = (TextView) view.findViewById(R.id.textlinklanguage);

        btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text is URI-encoded, so spaces or symbols stay inside the playername
                // value.
                url = "https://en.fifaaddict.com/fo4db?playername=" + Uri.encode(edtsearch.getText().toString());
                // ListSearch reads the query address from the "url" extra, so the key must match
                // on both sides.
                Intent mi7 = new Intent(getActivity(), ListSearch.class);
                mi7.putExtra("url", url);
                startActivity(mi7);
            }
        });
        searchdetail = (Button) view.findViewById(R.id.searchdetail);
        searchdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mi9 = new Intent(getActivity(), SearchPlayer.class);
                startActivity(mi9);
            }
        });

        btnupgrade2 = (Button) view.findViewById(R.id.btnupgrade2);
        btnupgrade2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mi9 = new Intent(getActivity(), ListUpgrade.class);
                startActivity(mi9);
            }
        });

        btntax = (Button) view.findViewById(R.id.btntax);
        btntax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mi9 = new Intent(getActivity(), TaxCaculator.class);
                startActivity(mi9);
            }
        });

        btnlistplayer = (Button) view.findViewById(R.id.btnlistplayer);
        btnlistplayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mi9 = new Intent(getActivity(), MyListPlayer.class);
                startActivity(mi9);
            }
        });

        btnteamcolor = (Button) view.findViewById(R.id.btnteamcolor);
        btnteamcolor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mi9 = new Intent(getActivity(), TeamColor.class);
                startActivity(mi9);
            }
        });


        // The dialog body comes from the viewads layout, and the balance only changes when OK is
        // pressed.
        btnaddmoney2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater li = LayoutInflater.from(getActivity());
                View mView = li.inflate(R.layout.viewads, null);
                AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle);
                alertDialogBuilderUserInput.setView(mView);
                // setCancelable(false) stops back presses and outside taps from closing the
                // dialog, and OK is its only button, so OK is the only way out.
                alertDialogBuilderUserInput.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override

                    public void onClick(DialogInterface dialogBox, int id) {
                        ArrayList<String> g = new ArrayList<>();
                        MoneyDatasource pds = new MoneyDatasource(getActivity());
                        // Expects at least one stored Money row whose value parses as a long; with
                        // no rows or a non-numeric value this handler throws instead of updating.
                        String m = String.valueOf(pds.read().get(0).bp);
                        String n = String.valueOf(Long.parseLong(m) + 5000000);
                        // Deleting everything before inserting leaves exactly one stored row,
                        // holding the new total, for the next read to pick up.
                        pds.deleteAll();
                        pds.insert(new Money(n));
                        m = n;


                        for (int p = m.length() - 1; p >= 0; p--) {
                            g.add("" + m.charAt(p));
                        }
                        for (int h = 0; h * 4 + 3 < m.length() + 2; h++) {
                            g.add(h * 4 + 3, ",");
                        }
                        String j = new String();
                        for (int y = g.size() - 1; y >= 0; y--) {
                            j += g.get(y);
                        }
                        // The cast requires the host activity to be MainActivity; LoadMoney then
                        // refreshes the shown balance from the updated store.
                        MainActivity ma = (MainActivity) getActivity();
                        ma.LoadMoney();

                    }

                });


                AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
                alertDialogAndroid.show();
            }
        });


        // Without this call the fragment's onCreateOptionsMenu is never invoked and menu_one is
        // not shown.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_one, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_call) {
            Toast.makeText(getActivity(), "Clicked on " + item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        // Returns true for every item, so every selection is reported as handled here, including
        // items other than action_call.
        return true;
    }

    /**
     * Turns the add-money button off; onCreateView must have run first or btnaddmoney2 is still
     * null.
     */
    public void EnableMoney() {
        btnaddmoney2.setEnabled(false);
    }

}
