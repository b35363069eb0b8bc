/*
 * Creates and seeds a local SQLite database file holding one table, people. SQLiteOpenHelper calls
 * onCreate only when the file does not exist yet. The table is therefore built and filled once, on
 * first open, and later opens reuse the stored rows. onUpgrade is empty, so raising the version
 * number leaves the table and its rows as they are.
 */
package garvefen.example.ducthang.contact;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * File name on the device. DatabaseHelper2 uses a different file, so the two databases never
     * share data.
     */
    private static final String DATABASE_NAME ="people5.sql";
    /**
     * Passed to the superclass, which compares it with the version stored in the file to decide
     * whether onUpgrade runs.
     */
    private static final int DATABASE_VERSIOM = 1;

    /**
     * Columns have no declared types, so SQLite keeps each value in the form it was inserted; here
     * that is always text. Comparisons and ordering on ovr are therefore text comparisons unless
     * the value is cast. There is no primary key or unique constraint, so every insert adds a new
     * row, even one with identical values.
     */
    private final String sql = "CREATE TABLE people (\n" +
            "    name\n" +
            ",    price\n" +
            ",    ovr\n" +
            ",    grade\n" +
            ",    season,\n" +
            "    link\n" +
            ");";


    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSIOM);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table must be created before the inserts below, since each insert names its columns.
        db.execSQL(sql);
        // Values are written straight into the SQL text, so an apostrophe inside a value would end
        // the string literal early. The price keeps its comma separator and stays text.
        db.execSQL("INSERT INTO people(name,price,ovr,grade,season,link) VALUES ( 'Marcelo','44,800','77','+1','badgedss y300','https://en.fifaaddict.com/fo4db/pidalkknkqo')");
        db.execSQL("INSERT INTO people(name,price,ovr,grade,season,link) VALUES ( 'Sergio Ramos','321,000','84','+1','badgedss y300','https://en.fifaaddict.com/fo4db/pidwojazyly')");
        db.execSQL("INSERT INTO people(name,price,ovr,grade,season,link) VALUES ( 'Carvajal','41,900','77','+1','badgedss y300','https://en.fifaaddict.com/fo4db/pidyjddqygg')");
        db.execSQL("INSERT INTO people(name,price,ovr,grade,season,link) VALUES ( 'Raphaël Varane','53,500','77','+1','badgedss y300','https://en.fifaaddict.com/fo4db/pidzpddagwb')");
        db.execSQL("INSERT INTO people(name,price,ovr,grade,season,link) VALUES ( 'Casemiro','58,000','79','+1','badgedss y300','https://en.fifaaddict.com/fo4db/pidwojjwydp')");
        db.execSQL("INSERT INTO people(name,price,ovr,grade,season,link) VALUES ( 'Toni Kroos','191,000','81','+1','badgedss y300','https://en.fifaaddict.com/fo4db/pidvwddmljq')");
        db.execSQL("INSERT INTO people(name,price,ovr,grade,season,link) VALUES ( 'Luka Modrić','99,500','80','+1','badgedss y300','https://en.fifaaddict.com/fo4db/pidpmzzdjmq')");
        db.execSQL("INSERT INTO people(name,price,ovr,grade,season,link) VALUES ( 'Isco','75,500','80','+1','badgedss y300','https://en.fifaaddict.com/fo4db/piddlkkqlbz')");
        db.execSQL("INSERT INTO people(name,price,ovr,grade,season,link) VALUES ( 'Gareth Bale','395,000','82','+1','badgedss y300','https://en.fifaaddict.com/fo4db/pidrqpdvapg')");
        db.execSQL("INSERT INTO people(name,price,ovr,grade,season,link) VALUES ( 'Gareth Bale','395,000','82','+1','badgedss y300','https://en.fifaaddict.com/fo4db/pidrqpdvapg')");
        db.execSQL("INSERT INTO people(name,price,ovr,grade,season,link) VALUES ( 'Gareth Bale','395,000','82','+1','badgedss y300','https://en.fifaaddict.com/fo4db/pidrqpdvapg')");
        db.execSQL("INSERT INTO people(name,price,ovr,grade,season,link) VALUES ( 'Karim Benzema','95,300','78','+1','badgedss y300','https://en.fifaaddict.com/fo4db/pidblkjpgll')");
        db.execSQL("INSERT INTO people(name,price,ovr,grade,season,link) VALUES ( 'Cristiano Ronaldo','894,000','85','+1','badgedss y300','https://en.fifaaddict.com/fo4db/pidzpdalpzd')");
        db.execSQL("INSERT INTO people(name,price,ovr,grade,season,link) VALUES ( 'Cristiano Ronaldo','894,000','85','+1','badgedss y300','https://en.fifaaddict.com/fo4db/pidzpdalpzd')");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
