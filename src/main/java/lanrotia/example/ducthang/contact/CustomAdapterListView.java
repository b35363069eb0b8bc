/*
 * Binds a list of Player records to ListView rows. getCount and getItem read straight from the
 * list given to the constructor. For each position, getView inflates a playerinfor row and fills
 * it from that player. The position, season and skill strings are matched against fixed codes to
 * choose drawables, and the position also picks the colour of the shortline bar. The ovr string is
 * parsed as an integer to choose a text colour, and select sets the colour of the four edge views.
 * Use the two-argument constructor, because the empty one leaves both fields null.
 */
package lanrotia.example.ducthang.contact;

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

public class CustomAdapterListView  extends BaseAdapter {
    /**
     * This is the caller's own list, since the field stores the reference. getCount returns its
     * size and getItem indexes into it, so every index below that size must hold a Player.
     */
    ArrayList<Player> arrayListTiengAnh;
    /**
     * Supplies the layout inflater service in getView and the Picasso instance that loads each
     * player's image.
     */
    Context context;

    /**
     * Both fields stay null here, so getCount or getView throws NullPointerException unless the
     * fields are set some other way.
     */
    public CustomAdapterListView() {
    }

    public CustomAdapterListView(ArrayList<Player> arrayListTiengAnh, Context context) {
        this.arrayListTiengAnh = arrayListTiengAnh;
        this.context = context;
    }

    @Override
    public int getCount() {
        return arrayListTiengAnh.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws IndexOutOfBoundsException when position is not in the range 0 to getCount() - 1.
        return arrayListTiengAnh.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is never read, so no view state
        // carries over from one row to the next.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.playerinfor, null);
        TextView txttenkhoahoc = (TextView) view.findViewById(R.id.textviewten);
        ImageView imghinhanh = (ImageView) view.findViewById(R.id.imagehinhanh);
        ImageView imgposition = (ImageView) view.findViewById(R.id.imgpos);
        ImageView imgseason = (ImageView) view.findViewById(R.id.imgseason);
        ImageView imgskill = (ImageView) view.findViewById(R.id.imgskill);
        TextView txtovr = (TextView) view.findViewById(R.id.txtovr);
        TextView shortline= (TextView) view.findViewById(R.id.shortline);
        LinearLayout layout=(LinearLayout) view.findViewById(R.id.lil3);
        TextView edge1 =(TextView)view.findViewById(R.id.edge1);
        TextView edge2 =(TextView)view.findViewById(R.id.edge2);
        TextView edge3 =(TextView)view.findViewById(R.id.edge3);
        TextView edge4 =(TextView)view.findViewById(R.id.edge4);
        final Player tienganh = (Player) getItem(position);
        txttenkhoahoc.setText(tienganh.ten);
        // Picasso loads the hinhanh path or URL asynchronously, and the image arrives in
        // imghinhanh after getView has returned.
        Picasso.with(context).load(tienganh.hinhanh).into(imghinhanh);
        // The st icon is set before any matching, so a position outside the listed codes still
        // shows it.
        imgposition.setImageResource(R.drawable.st);
        // Each group of codes gives one bar colour: ST, LW, RW and CF give rgb(178,0,0), the next
        // five give rgb(0,145,0), the five back codes give rgb(0,0,160) and GK gives
        // rgb(167,143,0). The groups do not overlap, so at most one colour applies. A null
        // position throws NullPointerException here.
        if (tienganh.position.equals("ST")||tienganh.position.equals("LW")||tienganh.position.equals("RW")||tienganh.position.equals("CF")) shortline.setBackgroundColor(Color.rgb(178,0,0));
        if (tienganh.position.equals("CM")||tienganh.position.equals("CAM")||tienganh.position.equals("CDM")||tienganh.position.equals("LM")||tienganh.position.equals("RM")) shortline.setBackgroundColor(Color.rgb(0,145,0));
        if (tienganh.position.equals("CB")||tienganh.position.equals("LB")||tienganh.position.equals("RB")||tienganh.position.equals("LWB")||tienganh.position.equals("RWB")) shortline.setBackgroundColor(Color.rgb(0,0,160));
        if (tienganh.position.equals("GK")) shortline.setBackgroundColor(Color.rgb(167,143,0));
        // Every code has its own drawable. These are independent ifs, but the codes are distinct,
        // so at most one of them matches.
        if (tienganh.position.equals("ST"))imgposition.setImageResource(R.drawable.st);
        if (tienganh.position.equals("LW"))imgposition.setImageResource(R.drawable.lw);
        if (tienganh.position.equals("RW"))imgposition.setImageResource(R.drawable.rw);
        if (tienganh.position.equals("CF"))imgposition.setImageResource(R.drawable.cf);
        if (tienganh.position.equals("CM"))imgposition.setImageResource(R.drawable.cm);
        if (tienganh.position.equals("CAM"))imgposition.setImageResource(R.drawable.cam);
        if (tienganh.position.equals("CDM"))imgposition.setImageResource(R.drawable.cdm);
        if (tienganh.position.equals("LM"))imgposition.setImageResource(R.drawable.lm);
        if (tienganh.position.equals("RM")) imgposition.setImageResource(R.drawable.rm);
        if (tienganh.position.equals("GK")) imgposition.setImageResource(R.drawable.gk);
        if (tienganh.position.equals("CB")) imgposition.setImageResource(R.drawable.cb);
        if (tienganh.position.equals("LB")) imgposition.setImageResource(R.drawable.lb);
        if (tienganh.position.equals("RB")) imgposition.setImageResource(R.drawable.rb);
        if (tienganh.position.equals("LWB")) imgposition.setImageResource(R.drawable.lwb);
        if (tienganh.position.equals("RWB")) imgposition.setImageResource(R.drawable.rwb);

        // A season string that matches none of these codes leaves imgseason as the layout defines
        // it, because no default is set.
        if (tienganh.season.equals("badgedss y300")) imgseason.setImageResource(R.drawable.ss17);
        if (tienganh.season.equals("badgedss y201")) imgseason.setImageResource(R.drawable.nhd);
        if (tienganh.season.equals("badgedss y206")) imgseason.setImageResource(R.drawable.tb);
        if (tienganh.season.equals("badgedss y203")) imgseason.setImageResource(R.drawable.ss18toty);
        if (tienganh.season.equals("badgedss y297")) imgseason.setImageResource(R.drawable.mcc);
        if (tienganh.season.equals("badgedss y202")) imgseason.setImageResource(R.drawable.tki);
        if (tienganh.season.equals("badgedss y298")) imgseason.setImageResource(R.drawable.kfa);
        if (tienganh.season.equals("badgedss y207")) imgseason.setImageResource(R.drawable.tt);

        txtovr.setText(tienganh.ovr);
        // ovr must be a decimal integer string, or NumberFormatException escapes getView. For
        // example, "85" fails >=90 and passes >=80, which gives rgb(128,128,255). "69" falls
        // through to grey.
        if (Integer.parseInt(tienganh.ovr)>=90) txtovr.setTextColor(Color.rgb(77,77,255));
        else if (Integer.parseInt(tienganh.ovr)>=80) txtovr.setTextColor(Color.rgb(128,128,255));
        else if (Integer.parseInt(tienganh.ovr)>=70) txtovr.setTextColor(Color.rgb(255,255,255));
        else txtovr.setTextColor(Color.rgb(128,128,128));
        // Only "1" to "5" set a skill drawable. Any other value leaves the layout's own image.
        if(tienganh.skill.equals("1"))imgskill.setImageResource(R.drawable.one);
        if(tienganh.skill.equals("2"))imgskill.setImageResource(R.drawable.two);
        if(tienganh.skill.equals("3"))imgskill.setImageResource(R.drawable.three);
        if(tienganh.skill.equals("4"))imgskill.setImageResource(R.drawable.four);
        if(tienganh.skill.equals("5"))imgskill.setImageResource(R.drawable.five);
        // Both branches colour all four edges. select "1" gives green rgb(109,195,1), and any
        // other value gives rgb(27,37,43).
        if (tienganh.select.equals("1")) {
            edge1.setBackgroundColor(Color.rgb(109,195,1));
            edge2.setBackgroundColor(Color.rgb(109,195,1));
            edge3.setBackgroundColor(Color.rgb(109,195,1));
            edge4.setBackgroundColor(Color.rgb(109,195,1));
        }
        else {
            edge1.setBackgroundColor(Color.rgb(27,37,43));
            edge2.setBackgroundColor(Color.rgb(27,37,43));
            edge3.setBackgroundColor(Color.rgb(27,37,43));
            edge4.setBackgroundColor(Color.rgb(27,37,43));
        }
        return view;
    }
}
