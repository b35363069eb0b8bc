/*
 * Creates the SQLite file money.sql with a table money of one untyped column bp, and seeds a
 * single row so the first balance read finds one.
 */
package garvefen.example.ducthang.contact;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MoneyDatabaseHelper extends SQLiteOpenHelper {
    private final String sql = "CREATE TABLE money (\n" +
            "    bp\n" +
            ");";
    private static final String DATABASE_NAME = "money.sql";
    private static final int DATABASE_VERSIOM = 1;


    public MoneyDatabaseHelper(Context context) {
        super(context, DATABASE_NAME,null,DATABASE_VERSIOM);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(sql);
        // Seeds the text '0', which parses as a zero balance.
        db.execSQL("INSERT INTO money(bp) VALUES ('0')");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
