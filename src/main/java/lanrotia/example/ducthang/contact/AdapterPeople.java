/*
 * Binds each People entry to one row view of a list widget. getView reuses the row it is offered
 * or inflates mResource, then takes the entry at the same position from mList. It fills the row
 * with a badge drawable picked by the exact season string, the name and price text, and an ovr
 * value tinted by range. It also colors a grade label and strip by band, colors four edges by the
 * selected flag, and dims the name text by the choose flag.
 */
package lanrotia.example.ducthang.contact;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class AdapterPeople extends ArrayAdapter<People> {
    /**
     * Kept for inflating rows; mList is the reference handed to the constructor, and getView
     * indexes it by position.
     */
    Context mContext;
    int mResource;
    ArrayList<People> mList;

    public AdapterPeople(@NonNull Context context,  int resource, ArrayList<People> objects) {
        super(context, resource,objects);
        this.mContext = context;
        this.mResource = resource;
        this.mList = objects;
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A new row is inflated only when no view is offered for reuse.
        View row =convertView;
        if(row==null){
            LayoutInflater inflater =(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row=inflater.inflate(mResource,null);
        }

        // position must lie in 0..mList.size()-1.
        People s= mList.get(position);


        // Season matches are exact and case-sensitive, and s.season must not be null, since equals
        // is called on it.
        ImageView myseason=(ImageView)row.findViewById(R.id.myseason);
        if(s.season.equals("badgedss y300")){
            myseason.setImageResource(R.drawable.ss17);
        }
        if(s.season.equals("badgedss y201")){
            myseason.setImageResource(R.drawable.nhd);
        }
        if(s.season.equals("badgedss y206")){
            myseason.setImageResource(R.drawable.tb);
        }
        if(s.season.equals("badgedss y203")){
            myseason.setImageResource(R.drawable.ss18toty);
        }
        if(s.season.equals("badgedss y297")){
            myseason.setImageResource(R.drawable.mcc);
        }
        if(s.season.equals("badgedss y202")){
            myseason.setImageResource(R.drawable.tki);
        }
        if(s.season.equals("badgedss y298")){
            myseason.setImageResource(R.drawable.kfa);
        }
        if(s.season.equals("badgedss y207")){
            myseason.setImageResource(R.drawable.tt);
        }

        TextView itemname =(TextView)row.findViewById(R.id.itemname);
        itemname.setText(s.name);
        TextView myprie=(TextView)row.findViewById(R.id.myprie);
        myprie.setText(s.price);
        TextView myovr=(TextView)row.findViewById(R.id.myovr);
        TextView edge5=(TextView)row.findViewById(R.id.edge5);
        TextView edge6=(TextView)row.findViewById(R.id.edge6);
        TextView edge7=(TextView)row.findViewById(R.id.edge7);
        TextView edge8=(TextView)row.findViewById(R.id.edge8);
        TextView mygrade=(TextView)row.findViewById(R.id.mygrade);
        LinearLayout lil8=(LinearLayout)row.findViewById(R.id.lil8);

        // ovr must be a decimal integer string, or parseInt throws NumberFormatException. For
        // "85", the >=90 test fails and the >=80 test passes, giving rgb(128,128,255); values
        // below 70 give grey.
        myovr.setText(s.ovr);
        if(Integer.parseInt(s.ovr)>=90){
            myovr.setTextColor(Color.rgb(77,77,255));
        }
        else if(Integer.parseInt(s.ovr)>=80){
            myovr.setTextColor(Color.rgb(128,128,255));
        }
        else if(Integer.parseInt(s.ovr)>=70){
            myovr.setTextColor(Color.rgb(255,255,255));
        }
        else {
            myovr.setTextColor(Color.rgb(128,128,128));
        }

        // Grade bands are "+1" grey, "+2" to "+4" white, "+5" to "+7" green and "+8" to "+10"
        // yellow; each band sets lil8 and the grade text to that color over the same dark
        // background.
        mygrade.setText(s.grade);
        if(s.grade.equals("+5")||s.grade.equals("+6")||s.grade.equals("+7")){
            lil8.setBackgroundColor(Color.rgb(0,254,0));
            mygrade.setTextColor(Color.rgb(0,254,0));
            mygrade.setBackgroundColor(Color.rgb(49,53,62));
        }
        if(s.grade.equals("+1")){
            lil8.setBackgroundColor(Color.rgb(180,185,191));
            mygrade.setTextColor(Color.rgb(180,185,191));
            mygrade.setBackgroundColor(Color.rgb(49,53,62));
        }
        if(s.grade.equals("+8")||s.grade.equals("+9")||s.grade.equals("+10")){
            lil8.setBackgroundColor(Color.rgb(255,255,33));
            mygrade.setTextColor(Color.rgb(255,255,33));
            mygrade.setBackgroundColor(Color.rgb(49,53,62));
        }
        if(s.grade.equals("+2")||s.grade.equals("+3")||s.grade.equals("+4")){
            lil8.setBackgroundColor(Color.rgb(255,255,255));
            mygrade.setTextColor(Color.rgb(255,255,255));
            mygrade.setBackgroundColor(Color.rgb(49,53,62));
        }

        //set color edge of item


        if(s.selected.equals("1")){
            // Only a selected value of exactly "1" turns all four edges green; any other value
            // resets them to the dark default.
            edge5.setBackgroundColor(Color.rgb(109,195,1));
            edge6.setBackgroundColor(Color.rgb(109,195,1));
            edge7.setBackgroundColor(Color.rgb(109,195,1));
            edge8.setBackgroundColor(Color.rgb(109,195,1));
        }
        else{
            edge5.setBackgroundColor(Color.rgb(27,37,43));
            edge6.setBackgroundColor(Color.rgb(27,37,43));
            edge7.setBackgroundColor(Color.rgb(27,37,43));
            edge8.setBackgroundColor(Color.rgb(27,37,43));
        }

        // A choose value of "1" dims the name to dark grey; otherwise the name is white.
        if(s.choose.equals("1")){
            itemname.setTextColor(Color.rgb(67,70,75));
        }
        else{
            itemname.setTextColor(Color.rgb(255,255,255));
        }




        return row;
    }
}
