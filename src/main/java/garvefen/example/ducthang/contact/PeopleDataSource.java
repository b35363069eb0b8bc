/*
 * Reads and writes the people table for People objects through a database opened writable in the
 * constructor. insert and read exchange six text columns in the fixed order name, price, ovr,
 * grade, season, link. The selected and choose flags are neither stored nor read, so rows come
 * back with both at "0".
 */
package garvefen.example.ducthang.contact;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class PeopleDataSource {

    SQLiteDatabase mDB;

    Context mContext;

    /**
     * The database is opened at construction, so each instance holds its own handle for its whole
     * lifetime.
     */
    public PeopleDataSource(Context context) {
        mContext = context;

        DatabaseHelper dbHelper = new DatabaseHelper(mContext);

        mDB = dbHelper.getWritableDatabase();
    }

    public void insert (People p)
    {
        String sql = "INSERT INTO people(name,price,ovr,grade,season,link) VALUES (?,?,?,?,?,?)";

        // values are bound, a null field is stored as the text "null"
        mDB.execSQL(sql, new Object[]{
                String.valueOf(p.getName()),
                String.valueOf(p.getPrice()),
                String.valueOf(p.getOvr()),
                String.valueOf(p.getGrade()),
                String.valueOf(p.getSeason()),
                String.valueOf(p.getLink())});
    }

    /**
     * Columns are read by position, so the table's first six columns must be in the order insert
     * writes them; an empty table gives an empty list.
     */
    public ArrayList<People> read()
    {
        String sql = "select * from people";
        Cursor curso = mDB.rawQuery(sql, null);

        ArrayList<People> lst = new ArrayList<>();


        while (curso.moveToNext())
        {
            String name = curso.getString(0);
            String price = curso.getString(1);
            String ovr = curso.getString(2);
            String grade= curso.getString(3);
            String season = curso.getString(4);
            String link = curso.getString(5);
            People sh = new People(name,price,ovr,grade,season,link);
            lst.add(sh);
        }
        curso.close();
        return lst;
    }

    public void deleteAll()
    {
        String sql = "DELETE FROM people";
        mDB.execSQL(sql);
    }

    /**
     * Renames every row whose name matches p's to p1's name and changes nothing if none matches;
     * other columns keep their values, and a null name in either object throws before the
     * statement runs.
     */
    public void update(People p,People p1)
    {
        String sql1 ="UPDATE people SET name = ? WHERE name = ?";
        mDB.execSQL(sql1, new Object[]{p1.getName().toString(), p.getName().toString()});
    }

}
