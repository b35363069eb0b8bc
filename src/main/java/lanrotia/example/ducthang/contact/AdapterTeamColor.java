/*
 * Supplies rows for a list widget from a list of stringTeamColor entries. Each row shows an image
 * that Picasso loads from str1, a position icon chosen from str3, and four text fields. getCount
 * and getItem read the list passed to the two-argument constructor. getView inflates itemteamcolor
 * afresh on every call and fills it from the entry at that position.
 */
package lanrotia.example.ducthang.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterTeamColor extends BaseAdapter{
    ArrayList<stringTeamColor> arrayListTiengAnh;
    Context context;

    public AdapterTeamColor(){
        super();
    }

    public AdapterTeamColor(ArrayList<stringTeamColor> arrayListTiengAnh, Context context) {
        this.arrayListTiengAnh = arrayListTiengAnh;
        this.context = context;
    }

    @Override
    public int getCount() {
        return arrayListTiengAnh.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayListTiengAnh.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=layoutInflater.inflate(R.layout.itemteamcolor,null);
        ImageView team1imv =(ImageView)view.findViewById(R.id.team1imv);
        TextView team2tv=(TextView)view.findViewById(R.id.team2tv);
        ImageView team3imv=(ImageView)view.findViewById(R.id.team3imv);
        TextView team4tv=(TextView)view.findViewById(R.id.team4tv);
        TextView team5tv=(TextView)view.findViewById(R.id.team5tv);
        TextView team6tv=(TextView)view.findViewById(R.id.team6tv);

        stringTeamColor m=arrayListTiengAnh.get(position);
        // Picasso loads str1 asynchronously and sets the image on team1imv once it arrives.
        Picasso.with(context).load(m.str1).into(team1imv);
        team2tv.setText(m.str2);

        // Only "FW", "MF" and "DF" set an icon. Any other value leaves the layout's default image,
        // which always applies here because the view is newly inflated.
        if(m.str3.equals("FW")){
            team3imv.setImageResource(R.drawable.fw);
        }
        if(m.str3.equals("MF")){
            team3imv.setImageResource(R.drawable.mf);
        }
        if(m.str3.equals("DF")){
            team3imv.setImageResource(R.drawable.df);
        }
        team4tv.setText(m.str4);
        team5tv.setText(m.str5);
        team6tv.setText(m.str6);

        return view;
    }
}
