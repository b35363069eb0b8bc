/*
 * Reads, writes, deletes and renames People2 rows in the people2 table of the database obtained
 * from DatabaseHelper2. The constructor opens that database once, and every method uses it. Rows
 * carry seven columns, one more than the people table, and are keyed by name for delete and
 * rename.
 */
package lanrotia.example.ducthang.contact;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class PeopleDataSource2 {
    SQLiteDatabase mDB;
    Context mContext;
    public PeopleDataSource2(Context context){
        mContext = context;
        DatabaseHelper2 di = new DatabaseHelper2(context);
        mDB = di.getWritableDatabase();
    }
    /**
     * String.valueOf turns a null field into the text "null", so nulls are stored as that string.
     */
    public void insert(People2 p){
        String sql="INSERT INTO people2(name,price,ovr,grade,season,link,posstadium)" +
                " VALUES (?,?,?,?,?,?,?)";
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
     * Returns an empty list when the table has no rows.
     */
    public ArrayList<People2> read(){
        String sql = "select * from people2";
        Cursor curso = mDB.rawQuery(sql,null);
        ArrayList<People2> lst = new ArrayList<>();
        // Reads columns by index 0 to 6, so the people2 column order must match the constructor
        // order. The cursor is closed once read.
        while (curso.moveToNext())
        {
            String name=curso.getString(0);
            String price=curso.getString(1);
            String ovr=curso.getString(2);
            String grade=curso.getString(3);
            String season=curso.getString(4);
            String link=curso.getString(5);
            String posstadium=curso.getString(6);
            People2 sh=new People2(name,price,ovr,grade,season,link,posstadium);
            lst.add(sh);
        }
        curso.close();
        return lst;
    }
    public void deleteAll(){
        String sql = "DELETE FROM people2";
        mDB.execSQL(sql);
    }
    /**
     * Removes every row with this name, so duplicates all go; a null h becomes "null" and matches
     * only a row stored with that text.
     */
    public void delete2(String h){
        String sql = "DELETE FROM people2 WHERE name = ?";
        mDB.execSQL(sql, new Object[]{String.valueOf(h)});
    }
    /**
     * Renames every people2 row whose name equals p's name, in the database opened with
     * DatabaseHelper2.
     */
    public void update(People p, People p1){
        // Takes People rather than People2 objects and uses only their names; a null name throws
        // NullPointerException.
        String sql1="UPDATE people2 SET name = ? WHERE name = ?";
        mDB.execSQL(sql1, new Object[]{p1.getName().toString(), p.getName().toString()});
    }
}
