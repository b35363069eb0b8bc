/*
 * Creates and opens the money.sql SQLite database, whose single table holds the stored balance. On
 * first creation it adds one row with bp '0', so code that reads the first row finds a value from
 * the start.
 */
package lanrotia.example.ducthang.contact;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MoneyDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "money.sql";
    private static final int DATABASE_VERSIOM = 1;

    /**
     * The bp column has no declared type, which SQLite accepts; values are stored as given, here
     * the text '0'.
     */
    private final String sql = ""+
            "CREATE TABLE money (\n" +
            "    bp\n"+
            ");";

    public MoneyDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSIOM);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // chạy lệnh tạo database
        db.execSQL(sql);


        // âm thầm thêm vào để có 1 dòng đầu tiên
        db.execSQL("INSERT INTO money(bp) VALUES ('0')");
    }

    /**
     * Empty, so raising DATABASE_VERSIOM would leave the existing table and its row unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
