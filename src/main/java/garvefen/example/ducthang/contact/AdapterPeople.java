/*
 * Turns each People record into one list row, reusing a recycled row view when the list offers
 * one. Every value and colour shown comes from the record's string fields, compared or parsed on
 * each call, so season, grade, selected and choose must be non-null and ovr must hold a decimal
 * integer.
 */
package garvefen.example.ducthang.contact;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Draws one owned card a row: season badge, name, price, overall coloured by band, grade with its
 * colour strip, a green frame when selected and a dimmed name when it can't be chosen.
 */
public class AdapterPeople extends ArrayAdapter<People> {
    int resource;

    public AdapterPeople(Context context, int resource, ArrayList<People> objects) {
        super(context, resource, objects);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its earlier badge and grade colours wherever the rules below find
        // no match; the frame and name colours are rewritten on every call.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, null);
        People s = getItem(position);
        ImageView myseason = (ImageView) row.findViewById(R.id.myseason);
        String[] seasons = {"badgedss y300", "badgedss y201", "badgedss y206", "badgedss y203", "badgedss y297", "badgedss y202", "badgedss y298", "badgedss y207"};
        int[] badges = {R.drawable.ss17, R.drawable.nhd, R.drawable.tb, R.drawable.ss18toty, R.drawable.mcc, R.drawable.tki, R.drawable.kfa, R.drawable.tt};
        // Looks up season in the two parallel arrays by index, so a match at index 2 shows the
        // third drawable; an unmatched season leaves the image as it was.
        for (int i = 0; i < seasons.length; i++) if (seasons[i].equals(s.season)) myseason.setImageResource(badges[i]);
        TextView itemname = (TextView) row.findViewById(R.id.itemname);
        itemname.setText(s.name);
        ((TextView) row.findViewById(R.id.myprie)).setText(s.price);
        TextView myovr = (TextView) row.findViewById(R.id.myovr);
        myovr.setText(s.ovr);
        // Throws NumberFormatException unless ovr is a plain integer string.
        int ovr = Integer.parseInt(s.ovr);
        // The bands are checked from the top: 95 and 90 get the deepest blue, 85 the paler blue,
        // 75 white, and 69 or below grey.
        myovr.setTextColor(ovr >= 90 ? Color.rgb(77, 77, 255) : ovr >= 80 ? Color.rgb(128, 128, 255) : ovr >= 70 ? Color.rgb(255, 255, 255) : Color.rgb(128, 128, 128));
        TextView mygrade = (TextView) row.findViewById(R.id.mygrade);
        mygrade.setText(s.grade);
        // +1 grey, +2..+4 white, +5..+7 green, +8..+10 yellow; any other grade keeps the last colour
        int gradecolor = 0;
        if (s.grade.equals("+1")) gradecolor = Color.rgb(180, 185, 191);
        if (s.grade.equals("+2") || s.grade.equals("+3") || s.grade.equals("+4")) gradecolor = Color.rgb(255, 255, 255);
        if (s.grade.equals("+5") || s.grade.equals("+6") || s.grade.equals("+7")) gradecolor = Color.rgb(0, 254, 0);
        if (s.grade.equals("+8") || s.grade.equals("+9") || s.grade.equals("+10")) gradecolor = Color.rgb(255, 255, 33);
        // Color.rgb always sets full alpha, so no matched colour equals 0, and 0 marks a grade
        // outside the four groups.
        if (gradecolor != 0) {
            row.findViewById(R.id.lil8).setBackgroundColor(gradecolor);
            mygrade.setTextColor(gradecolor);
            mygrade.setBackgroundColor(Color.rgb(49, 53, 62));
        }
        // Only a selected value of "1" gives the green frame; any other value gives the dark one
        // on all four edge views.
        int edge = s.selected.equals("1") ? Color.rgb(109, 195, 1) : Color.rgb(27, 37, 43);
        for (int id : new int[]{R.id.edge5, R.id.edge6, R.id.edge7, R.id.edge8}) row.findViewById(id).setBackgroundColor(edge);
        itemname.setTextColor(s.choose.equals("1") ? Color.rgb(67, 70, 75) : Color.rgb(255, 255, 255));
        return row;
    }
}
