/*
 * Does the same job as PeopleDataSource for the people2 table of People2 rows, which has a seventh
 * column, posstadium. The writable database is opened once in the constructor. insert binds the
 * seven fields in column order and read rebuilds them by position. Rows can be cleared all at
 * once, removed by name or renamed.
 */
package garvefen.example.ducthang.contact;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class PeopleDataSource2 {

    SQLiteDatabase mDB;

    Context mContext;

    public PeopleDataSource2(Context context) {
        mContext = context;

        DatabaseHelper2 dbHelper2 = new DatabaseHelper2(mContext);

        mDB = dbHelper2.getWritableDatabase();
    }

    public void insert (People2 p)
    {
        String sql = "INSERT INTO people2(name,price,ovr,grade,season,link,posstadium) VALUES (?,?,?,?,?,?,?)";

        // values are bound, a null field is stored as the text "null"
        mDB.execSQL(sql, new Object[]{
                String.valueOf(p.name),
                String.valueOf(p.price),
                String.valueOf(p.ovr),
                String.valueOf(p.grade),
                String.valueOf(p.season),
                String.valueOf(p.link),
                String.valueOf(p.posstadium)});
    }

    /**
     * Index 6 is posstadium, so the table's first seven columns must match insert's order; for
     * example, index 5 must be link.
     */
    public ArrayList<People2> read()
    {
        String sql = "select * from people2";
        Cursor curso = mDB.rawQuery(sql, null);

        ArrayList<People2> lst = new ArrayList<>();


        while (curso.moveToNext())
        {
            String name = curso.getString(0);
            String price = curso.getString(1);
            String ovr = curso.getString(2);
            String grade= curso.getString(3);
            String season = curso.getString(4);
            String link = curso.getString(5);
            String posstadium = curso.getString(6);
            People2 sh = new People2(name,price,ovr,grade,season,link,posstadium);
            lst.add(sh);
        }
        curso.close();
        return lst;
    }

    public void deleteAll()
    {
        String sql = "DELETE FROM people2";
        mDB.execSQL(sql);
    }

    /**
     * Removes every row whose name equals h, so rows with a duplicate name all go. Because
     * String.valueOf turns a null h into "null", a null argument deletes rows stored with that
     * text, such as ones inserted from a People2 that had no name.
     */
    public void delete2(String h)
    {
        String sql = "DELETE FROM people2 WHERE name = ?";
        mDB.execSQL(sql, new Object[]{String.valueOf(h)});
    }

    /**
     * Renames every lineup row in people2 whose name equals p's name to p1's name.
     */
    public void update(People p,People p1)
    {
        // Only getName of the two People objects is used; a null name throws before the update
        // runs.
        String sql1 ="UPDATE people2 SET name = ? WHERE name = ?";
        mDB.execSQL(sql1, new Object[]{p1.getName().toString(), p.getName().toString()});
    }

}
