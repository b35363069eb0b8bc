package lanrotia.example.ducthang.contact;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Wraps the "money" table, which this code treats as holding a single balance row whose first
 * column is the bp value stored as text.
 */
public class MoneyDatasource {
    Context mContext;
    SQLiteDatabase mDB;

    /**
     * Opens a writable database right away, so construction itself touches the database.
     */
    public MoneyDatasource(Context context) {
        this.mContext = context;
        MoneyDatabaseHelper mDBHelper = new MoneyDatabaseHelper(mContext);
        this.mDB = mDBHelper.getWritableDatabase();
    }

    public void insert(Money money) {
        //NOTE: you must add a all attributes, in here just add bp;
        String sql = "INSERT INTO money(bp) VALUES (?)";
        mDB.execSQL(sql, new Object[]{money.bp});
    }

    public void update(Money oldMoney, Money newMoney) {
        //NOTE: you must add a all attributes, in here just add bp;

    }

    public ArrayList<Money> read() {
        //NOTE: you must add a all attributes, in here just add bp;

        String sql = "select * from money";
        Cursor cursor = mDB.rawQuery(sql, null);

        ArrayList<Money> moneyList = new ArrayList<>();
        Money money;
        String bp;

        // An empty table yields an empty list, not null, so callers reading index 0 must have
        // inserted a row first.
        while(cursor.moveToNext()) {
            // Reads column 0 by position, so this relies on bp being the first column of the
            // table.
            bp= cursor.getString(0);
            money = new Money(bp);
            moneyList.add(money);
        }
        cursor.close();
        return moneyList;
    }

    public void deleteAll() {
        String sql = "DELETE FROM money";
        mDB.execSQL(sql);
    }
}
