/*
 * Shows a list of Player records as rows of an Android ListView, building each row from the
 * playerinfor layout. getCount and getItem read straight from the list given to the two-argument
 * constructor. getView turns one Player's string fields into text, images and colours on the row's
 * views. The list is stored by reference, not copied, so later changes to it are seen on the next
 * getCount or getView call.
 */
package garvefen.example.ducthang.contact;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CustomAdapterListView extends BaseAdapter {

    /**
     * Leaves both the list and the context null, so getCount or getView would throw
     * NullPointerException until the fields are set some other way.
     */
    public CustomAdapterListView(){

    }

    /**
     * Backing list: row index N in the ListView is element N here, and getItem returns that
     * element unchanged.
     */
    ArrayList<Player> arrayListTiengAnh;

    public CustomAdapterListView(ArrayList<Player> arrayListTiengAnh, Context context){
        this.arrayListTiengAnh = arrayListTiengAnh;
        this.context = context;
    }

    Context context;
    @Override
    public int getCount() {
        // An empty list yields zero rows, so getView is never called.
        return arrayListTiengAnh.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayListTiengAnh.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row view is inflated on every call and convertView is ignored, so nothing is
        // carried over from a previously shown row. Any view not set below keeps the layout's
        // default.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.playerinfor, null);
        TextView txttenkhoahoc = (TextView) v.findViewById(R.id.textviewten);
        ImageView imghinhanh = (ImageView) v.findViewById(R.id.imagehinhanh);
        ImageView imgposition = (ImageView) v.findViewById(R.id.imgpos);
        ImageView imgseason = (ImageView) v.findViewById(R.id.imgseason);
        ImageView imgskill = (ImageView) v.findViewById(R.id.imgskill);
        TextView txtovr = (TextView) v.findViewById(R.id.txtovr);
        TextView shortline = (TextView) v.findViewById(R.id.shortline);
        LinearLayout lil3 = (LinearLayout) v.findViewById(R.id.lil3);
        TextView edge1 = (TextView)v.findViewById(R.id.edge1);
        TextView edge2 = (TextView)v.findViewById(R.id.edge2);
        TextView edge3 = (TextView)v.findViewById(R.id.edge3);
        TextView edge4 = (TextView)v.findViewById(R.id.edge4);

        // getItem returns Object, so the cast recovers the Player at this row's index.
        Player tienganh = (Player) this.getItem(position);
        txttenkhoahoc.setText(tienganh.ten);
        // Picasso fetches the image named by hinhanh in the background and places it in the view
        // when it is ready.
        Picasso.with(context).load(tienganh.hinhanh).into(imghinhanh);
        // The st icon is set first as a default, so a position code that matches none of the
        // checks below still shows it.
        imgposition.setImageResource(R.drawable.st);

        // Position codes fall into four colour groups for the short line: ST/LW/RW/CF red,
        // CM/CAM/CDM/LM/RM green, CB/LB/RB/LWB/RWB blue, GK gold. Any other code leaves the
        // layout's colour. A null position throws NullPointerException here.
        if (tienganh.position.equals("ST") || tienganh.position.equals("LW") || tienganh.position.equals("RW") || tienganh.position.equals("CF") ) {
            shortline.setBackgroundColor(Color.rgb(178,0,0));
        }
        if (tienganh.position.equals("CM") || tienganh.position.equals("CAM") || tienganh.position.equals("CDM") || tienganh.position.equals("LM") || tienganh.position.equals("RM")) {
            shortline.setBackgroundColor(Color.rgb(0,145,0));
        }
        if (tienganh.position.equals("CB") || tienganh.position.equals("LB") || tienganh.position.equals("RB") || tienganh.position.equals("LWB") || tienganh.position.equals("RWB")) {
            shortline.setBackgroundColor(Color.rgb(0, 0, 160));
        }
        if (tienganh.position.equals("GK")) {
            shortline.setBackgroundColor(Color.rgb(167, 143, 0)); }
        // Each check compares the exact string, and the codes are all different, so at most one
        // icon assignment applies.
        if (tienganh.position.equals("ST")) { imgposition.setImageResource(R.drawable.st); }
        if (tienganh.position.equals("LW")) { imgposition.setImageResource(R.drawable.lw); }
        if (tienganh.position.equals("RW")) { imgposition.setImageResource(R.drawable.rw); }
        if (tienganh.position.equals("CF")) { imgposition.setImageResource(R.drawable.cf); }
        if (tienganh.position.equals("CM")) { imgposition.setImageResource(R.drawable.cm); }
        if (tienganh.position.equals("CAM")) { imgposition.setImageResource(R.drawable.cam); }
        if (tienganh.position.equals("CDM")) { imgposition.setImageResource(R.drawable.cdm); }
        if (tienganh.position.equals("LM")) { imgposition.setImageResource(R.drawable.lm); }
        if (tienganh.position.equals("RM")) { imgposition.setImageResource(R.drawable.rm); }
        if (tienganh.position.equals("GK")) { imgposition.setImageResource(R.drawable.gk); }
        if (tienganh.position.equals("CB")) { imgposition.setImageResource(R.drawable.cb); }
        if (tienganh.position.equals("LB")) { imgposition.setImageResource(R.drawable.lb); }
        if (tienganh.position.equals("RB")) { imgposition.setImageResource(R.drawable.rb); }
        if (tienganh.position.equals("LWB")) { imgposition.setImageResource(R.drawable.lwb); }
        if (tienganh.position.equals("RWB")) { imgposition.setImageResource(R.drawable.rwb); }
        // Season strings must match exactly, including the space; any other value leaves imgseason
        // with its layout image.
        if (tienganh.season.equals("badgedss y300")) { imgseason.setImageResource(R.drawable.ss17); }
        if (tienganh.season.equals("badgedss y201")) { imgseason.setImageResource(R.drawable.nhd); }
        if (tienganh.season.equals("badgedss y206")) { imgseason.setImageResource(R.drawable.tb); }
        if (tienganh.season.equals("badgedss y203")) { imgseason.setImageResource(R.drawable.ss18toty); }
        if (tienganh.season.equals("badgedss y297")) { imgseason.setImageResource(R.drawable.mcc); }
        if (tienganh.season.equals("badgedss y202")) { imgseason.setImageResource(R.drawable.tki); }
        if (tienganh.season.equals("badgedss y298")) { imgseason.setImageResource(R.drawable.kfa); }
        if (tienganh.season.equals("badgedss y207")) { imgseason.setImageResource(R.drawable.tt); }
        txtovr.setText(tienganh.ovr);
        // ovr must be a decimal integer string, or parseInt throws NumberFormatException. For
        // example "84" fails the 90 test and passes the 80 test, giving (128,128,255); "77" gives
        // white; "65" gives grey.
        if (Integer.parseInt(tienganh.ovr) >= 90) { txtovr.setTextColor(Color.rgb(77, 77, 255)); }
        else if (Integer.parseInt(tienganh.ovr) >= 80) { txtovr.setTextColor(Color.rgb(128,128,255)); }
        else if (Integer.parseInt(tienganh.ovr) >= 70) { txtovr.setTextColor(Color.rgb(255,255,255)); }
        else { txtovr.setTextColor(Color.rgb(128,128,128)); }
        // Only the skill values "1" to "5" pick an image; anything else leaves the layout's
        // default.
        if (tienganh.skill.equals("1")) { imgskill.setImageResource(R.drawable.one); }
        if (tienganh.skill.equals("2")) { imgskill.setImageResource(R.drawable.two); }
        if (tienganh.skill.equals("3")) { imgskill.setImageResource(R.drawable.three); }
        if (tienganh.skill.equals("4")) { imgskill.setImageResource(R.drawable.four); }
        if (tienganh.skill.equals("5")) { imgskill.setImageResource(R.drawable.five); }
        // select equal to "1" paints all four edge views green; any other value paints them dark.
        if (tienganh.select.equals("1")) {
            edge1.setBackgroundColor(Color.rgb(109, 195, 1));
            edge2.setBackgroundColor(Color.rgb(109, 195, 1));
            edge3.setBackgroundColor(Color.rgb(109, 195, 1));
            edge4.setBackgroundColor(Color.rgb(109, 195, 1));
        }
        else {
            edge1.setBackgroundColor(Color.rgb(27,37,43));
            edge2.setBackgroundColor(Color.rgb(27,37,43));
            edge3.setBackgroundColor(Color.rgb(27,37,43));
            edge4.setBackgroundColor(Color.rgb(27,37,43));
        }
        return v;
    }
}
