/*
 * Creates a local SQLite database file, people5.sql, holding one people table, and seeds the table
 * with fixed rows. SQLiteOpenHelper calls onCreate only when it creates the database for the first
 * time, so the inserts run once per install. Edits to them reach only newly created databases. All
 * values are inserted as quoted text.
 */
package lanrotia.example.ducthang.contact;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * None of the columns declares a type, so SQLite keeps each value as given. Price strings such
     * as '44,800' and ovr strings such as '77' are stored as text, and a reader must parse them.
     */
    private final String sql = "CREATE TABLE people (\n" +
            "    name\n" +
            ",    price\n" +
            ",    ovr\n" +
            ",    grade\n" +
            ",    season,\n" +
            "    link\n" +
            ");";
    /**
     * Changing this name opens a different file, and onCreate runs again to seed that file.
     */
    private static final String DATABASE_NAME = "people5.sql";
    private static final int DATABASE_VERSIOM = 1;

    public DatabaseHelper(Context context) {
        // A null cursor factory makes SQLiteOpenHelper use the default cursor.
        super(context, DATABASE_NAME, null, DATABASE_VERSIOM);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table must exist before the inserts run. SQLiteOpenHelper wraps onCreate in a
        // transaction, so a statement that fails rolls back the whole seed.
        db.execSQL(sql);
        // thêm dữ liệu ban đầu

        db.execSQL("INSERT INTO people(name,price,ovr,grade,season,link) VALUES ( " +
                "\'Marcelo\',\'44,800\',\'77\',\'+1\'" + ",\'badgedss y300\'"+
                ",\'https://en.fifaaddict.com/fo4db/pidalkknkqo\'" + ")");
        // Each insert lists the same six columns in the same order. An apostrophe inside a value
        // would have to be doubled ('') to stay inside its SQL literal.
        db.execSQL("INSERT INTO people(name,price,ovr,grade,season,link) VALUES ( " +
                "\'Sergio Ramos\',\'321,000\',\'84\',\'+1\'" + ",\'badgedss y300\'"+
                ",\'https://en.fifaaddict.com/fo4db/pidwojazyly\'" +")");
        db.execSQL("INSERT INTO people(name,price,ovr,grade,season,link) VALUES ( " +
                "\'Carvajal\',\'41,900\',\'77\',\'+1\'" + ",\'badgedss y300\'"+
                ",\'https://en.fifaaddict.com/fo4db/pidyjddqygg\'" +")");
        db.execSQL("INSERT INTO people(name,price,ovr,grade,season,link) VALUES ( " +
                "\'Raphaël Varane\',\'53,500\',\'77\',\'+1\'" + ",\'badgedss y300\'"+
                ",\'https://en.fifaaddict.com/fo4db/pidzpddagwb\'" +")");
        db.execSQL("INSERT INTO people(name,price,ovr,grade,season,link) VALUES ( " +
                "\'Casemiro\',\'58,000\',\'79\',\'+1\'" + ",\'badgedss y300\'"+
                ",\'https://en.fifaaddict.com/fo4db/pidwojjwydp\'" +")");
        db.execSQL("INSERT INTO people(name,price,ovr,grade,season,link) VALUES ( " +
                "\'Toni Kroos\',\'191,000\',\'81\',\'+1\'" + ",\'badgedss y300\'"+
                ",\'https://en.fifaaddict.com/fo4db/pidvwddmljq\'" +")");
        db.execSQL("INSERT INTO people(name,price,ovr,grade,season,link) VALUES ( " +
                "\'Luka Modrić\',\'99,500\',\'80\',\'+1\'" + ",\'badgedss y300\'"+
                ",\'https://en.fifaaddict.com/fo4db/pidpmzzdjmq\'" +")");
        db.execSQL("INSERT INTO people(name,price,ovr,grade,season,link) VALUES ( " +
                "\'Isco\',\'75,500\',\'80\',\'+1\'" + ",\'badgedss y300\'"+
                ",\'https://en.fifaaddict.com/fo4db/piddlkkqlbz\'" +")");
        db.execSQL("INSERT INTO people(name,price,ovr,grade,season,link) VALUES ( " +
                "\'Gareth Bale\',\'395,000\',\'82\',\'+1\'" + ",\'badgedss y300\'"+
                ",\'https://en.fifaaddict.com/fo4db/pidrqpdvapg\'" +")");
        // The table has no key or unique constraint, so an identical insert adds another separate
        // row.
        db.execSQL("INSERT INTO people(name,price,ovr,grade,season,link) VALUES ( " +
                "\'Gareth Bale\',\'395,000\',\'82\',\'+1\'" + ",\'badgedss y300\'"+
                ",\'https://en.fifaaddict.com/fo4db/pidrqpdvapg\'" +")");
        db.execSQL("INSERT INTO people(name,price,ovr,grade,season,link) VALUES ( " +
                "\'Gareth Bale\',\'395,000\',\'82\',\'+1\'" + ",\'badgedss y300\'"+
                ",\'https://en.fifaaddict.com/fo4db/pidrqpdvapg\'" +")");
        db.execSQL("INSERT INTO people(name,price,ovr,grade,season,link) VALUES ( " +
                "\'Karim Benzema\',\'95,300\',\'78\',\'+1\'" + ",\'badgedss y300\'"+
                ",\'https://en.fifaaddict.com/fo4db/pidblkjpgll\'" +")");
        db.execSQL("INSERT INTO people(name,price,ovr,grade,season,link) VALUES ( " +
                "\'Cristiano Ronaldo\',\'894,000\',\'85\',\'+1\'" + ",\'badgedss y300\'"+
                ",\'https://en.fifaaddict.com/fo4db/pidzpdalpzd\'" +")");
        db.execSQL("INSERT INTO people(name,price,ovr,grade,season,link) VALUES ( " +
                "\'Cristiano Ronaldo\',\'894,000\',\'85\',\'+1\'" + ",\'badgedss y300\'"+
                ",\'https://en.fifaaddict.com/fo4db/pidzpdalpzd\'" +")");
    }

    /**
     * SQLiteOpenHelper calls this instead of onCreate on an existing file only when
     * DATABASE_VERSIOM is raised above the stored version.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
