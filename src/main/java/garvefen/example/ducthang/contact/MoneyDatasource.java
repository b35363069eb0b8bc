/*
 * Stores a money balance as text in the money table through a writable database opened once in the
 * constructor. insert adds a row, deleteAll empties the table, and read returns every row as a
 * Money. Callers replace the balance by calling deleteAll and then insert, so the table holds one
 * row between updates.
 */
package garvefen.example.ducthang.contact;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class MoneyDatasource {

    SQLiteDatabase mDB;
    Context mContext;


    public MoneyDatasource(Context context){
        mContext = context;
        MoneyDatabaseHelper mMoneyDatabaseHelper = new MoneyDatabaseHelper(context);
        // The writable handle is kept for the object's lifetime and used by every query below.
        mDB = mMoneyDatabaseHelper.getWritableDatabase();

    }

    public void insert(Money m){
        String sql = "INSERT INTO money(bp)"+
                " VALUES (?)";
        // The value is bound as a parameter, so text with quotes or commas is stored as is.
        mDB.execSQL(sql, new Object[]{m.bp});
    }
    public void update (Money oldM, Money newM){
    }
    public void deleteAll(){
        String sql = "DELETE FROM money";
        mDB.execSQL(sql);
    }

    /**
     * Builds one Money from column 0 of each row, in cursor order; an empty table gives an empty
     * list.
     */
    public ArrayList<Money> read() {
        String sql = "select * from money";
        Cursor mCursor = mDB.rawQuery(sql, null);
        ArrayList<Money> list = new ArrayList<>();

        while (mCursor.moveToNext()) {
            String bp = mCursor.getString(0);
            Money m = new Money(bp);
            list.add(m);
        }
        mCursor.close();
        return list;
    }
}
