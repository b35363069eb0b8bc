/*
 * Reads and writes People rows in the people table of the database obtained from DatabaseHelper.
 * The constructor opens that database once, and every method runs on the same connection. Only
 * name, price, ovr, grade, season and link are stored.
 */
package lanrotia.example.ducthang.contact;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class PeopleDataSource {
    SQLiteDatabase mDB;
    Context mContext;
    public PeopleDataSource(Context context){
        mContext=context;
        DatabaseHelper di=new DatabaseHelper(context);
        mDB=di.getWritableDatabase();
    }
    /**
     * Each field goes through String.valueOf, so a null field is stored as the text "null" rather
     * than SQL NULL.
     */
    public void insert(People p){
        String sql="INSERT INTO people(name,price,ovr,grade,season,link)" +
                " VALUES (?,?,?,?,?,?)";
        mDB.execSQL(sql, new Object[]{
                String.valueOf(p.name),
                String.valueOf(p.price),
                String.valueOf(p.ovr),
                String.valueOf(p.grade),
                String.valueOf(p.season),
                String.valueOf(p.link)});
    }
    public ArrayList<People> read(){
        String sql = "select * from people";
        // Columns are read by index 0 to 5, so the table's column order must match name, price,
        // ovr, grade, season, link. The cursor is closed once read.
        Cursor curso=mDB.rawQuery(sql,null);
        // Stays empty when the table has no rows, so callers get an empty list, never null.
        ArrayList<People> lst=new ArrayList<>();
        while (curso.moveToNext())
        {
            String name=curso.getString(0);
            String price=curso.getString(1);
            String ovr=curso.getString(2);
            String grade=curso.getString(3);
            String season=curso.getString(4);
            String link=curso.getString(5);
            People sh=new People(name,price,ovr,grade,season,link);
            lst.add(sh);
        }
        curso.close();
        return lst;
    }
    public void deleteAll(){
        String sql = "DELETE FROM people";
        mDB.execSQL(sql);
    }
    /**
     * Renames every row whose name equals p's name to p1's name; duplicate names all change, and
     * no match changes nothing. A null name in either object throws NullPointerException at
     * toString.
     */
    public void update(People p, People p1){
        String sql1="UPDATE people SET name = ? WHERE name = ?";
        mDB.execSQL(sql1, new Object[]{p1.getName().toString(), p.getName().toString()});
    }
}
