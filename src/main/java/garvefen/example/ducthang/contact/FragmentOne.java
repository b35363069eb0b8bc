/*
 * Builds the home screen fragment: it inflates the layout, wires each button to start another
 * screen, and sends the typed player name to the search list as a URL extra. The add-money button
 * opens a dialog that cannot be dismissed without OK. OK adds 5,000,000 to the stored money value,
 * rewrites the stored row and asks MainActivity to reload the money display. The fragment also
 * adds an options menu whose one matched item shows a toast. onCreateView must run before
 * EnableMoney, because the button fields are only set there.
 */
package garvefen.example.ducthang.contact;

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

import lanrotia.example.ducthang.contact.TeamColor;

import java.util.ArrayList;

public class FragmentOne extends Fragment {
    String url;
    Button btnsearch,searchdetail,btntax,btnlistplayer,btnteamcolor,btnaddmoney2,btnupgrade2;
    EditText edtsearch;
    TextView textlinklanguage;
    public static boolean performClicked=false;
    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one,container,false);
        btnsearch=(Button)view.findViewById(R.id.btnsearch);
        btnaddmoney2=(Button)view.findViewById(R.id.btnaddmoney2);
        edtsearch=(EditText) view.findViewById(R.id.edtsearch1);
        textlinklanguage=(TextView) view.findViewById(R.id.textlinklanguage);
        btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uri.encode escapes spaces and symbols in the typed name so it stays one query
                // value; an empty box still sends a request with an empty name.
                url="https://en.fifaaddict.com/fo4db?playername="+Uri.encode(edtsearch.getText().toString());
                Intent intent=new Intent(getActivity(),ListSearch.class);
                // The key "url" must match the one ListSearch reads back in its onCreate.
                intent.putExtra("url",url);
                startActivity(intent);
            }
        });
        searchdetail=(Button)view.findViewById(R.id.searchdetail);
        searchdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),SearchPlayer.class);
                startActivity(intent);
            }
        });
        btnupgrade2=(Button)view.findViewById(R.id.btnupgrade2);
        btnupgrade2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),ListUpgrade.class);
                startActivity(intent);
            }
        });
        btntax=(Button)view.findViewById(R.id.btntax);
        btntax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),TaxCaculator.class);
                startActivity(intent);
            }
        });
        btnlistplayer=(Button)view.findViewById(R.id.btnlistplayer);
        btnlistplayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),MyListPlayer.class);
                startActivity(intent);
            }
        });
        btnteamcolor=(Button)view.findViewById(R.id.btnteamcolor);
        btnteamcolor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),TeamColor.class);
                startActivity(intent);
            }
        });
        btnaddmoney2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater li = LayoutInflater.from(getActivity());
                View mView = li.inflate(R.layout.viewads, null);
                // The dialog shows the viewads layout with AlertDialogStyle, and
                // setCancelable(false) means only OK closes it.
                android.app.AlertDialog.Builder alertDialogBuilderUserInput = new android.app.AlertDialog.Builder(getActivity(),R.style.AlertDialogStyle);
                alertDialogBuilderUserInput.setView(mView);
                alertDialogBuilderUserInput.setCancelable(false).setPositiveButton("OK",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogBox, int id) {
                        ArrayList<String> g=new ArrayList<>();
                        MoneyDatasource pds=new MoneyDatasource(getActivity());
                        // Takes the first stored row's bp as the current balance, so read() must
                        // return at least one row or get(0) throws. The sum is done as a long, so
                        // 1200000 becomes 6200000.
                        String m=String.valueOf(pds.read().get(0).bp);
                        String n=String.valueOf((Long.parseLong(m)+5000000));
                        // Deleting every row before inserting keeps exactly one money row, so the
                        // next read().get(0) sees the new total.
                        pds.deleteAll();
                        pds.insert(new Money(n));
                        m=n;
                        // digits in reverse order, then a comma after every third digit
                        for (int p=((m.length())-1);p>=0;p--) {
                            g.add(""+(m.charAt((p))));
                        }
                        // The bound and the h*4+3 test allow for each inserted comma shifting
                        // later digits one slot right, so commas land at indexes 3, 7, 11 and so
                        // on. For 5000000 the reversed list 0000005 gets a comma at 3, then at 7
                        // because 7 < 9, and stops at 11. Reading it backwards in the next loop
                        // gives 5,000,000.
                        for (int h=0;h<(((((m.length())+2-3)/3)*3)+3);h++) {
                            if ((h*4+3)<((m.length())+2)) {
                                g.add((h*4+3),",");
                            } else break;
                        }
                        String j=new String();
                        for (int y=(g.size()-1);y>=0;y--) {
                            j=j+g.get(y);
                        }
                        ((MainActivity)getActivity()).LoadMoney();
                    }
                });
                AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
                alertDialogAndroid.show();
            }
        });

        // Without this call the fragment's onCreateOptionsMenu is not invoked.
        setHasOptionsMenu(true);
        return view;
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater. inflate(R.menu.menu_one, menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so no menu selection passes on to other handlers, including
        // items not matched here.
        if (item.getItemId() == R.id.action_call) {
            Toast.makeText(getActivity(), "Clicked on " + item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return true;
    }
    /**
     * Turns the add-money button off. btnaddmoney2 is null until onCreateView runs, so calling
     * this earlier throws NullPointerException.
     */
    public void EnableMoney() {
        btnaddmoney2.setEnabled(false);
    }
}
