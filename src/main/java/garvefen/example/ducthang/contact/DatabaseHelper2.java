/*
 * Creates and seeds a second local SQLite database in its own file, with a table people2 that adds
 * a posstadium column to the columns used by DatabaseHelper. As with any SQLiteOpenHelper,
 * onCreate runs only when the file is first created. The eleven inserts then run once, and later
 * opens read the stored rows.
 */
package garvefen.example.ducthang.contact;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper2 extends SQLiteOpenHelper {
    /**
     * Separate file from DatabaseHelper, so each helper creates and seeds its database on its own.
     */
    private static final String DATABASE_NAME ="people7.sql";
    private static final int DATABASE_VERSIOM = 1;

    /**
     * posstadium, like the other columns, has no declared type, so its values stay text; '10'
     * sorts before '2' unless cast to a number.
     */
    private final String sql = "CREATE TABLE people2 (\n" +
            "    name\n" +
            ",    price\n" +
            ",    ovr\n" +
            ",    grade\n" +
            ",    season,\n" +
            "    link,\n" +
            "    posstadium\n" +
            ");";


    public DatabaseHelper2(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSIOM);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The CREATE must run first, because the inserts fail if people2 does not exist.
        db.execSQL(sql);
        // posstadium runs from '1' to '11', one distinct value per row in insert order, so it
        // tells the eleven rows apart.
        db.execSQL("INSERT INTO people2(name,price,ovr,grade,season,link,posstadium) VALUES ( 'Marcelo','44,800','77','+1','badgedss y300','https://en.fifaaddict.com/fo4db/pidalkknkqo','1')");
        db.execSQL("INSERT INTO people2(name,price,ovr,grade,season,link,posstadium) VALUES ( 'Sergio Ramos','321,000','84','+1','badgedss y300','https://en.fifaaddict.com/fo4db/pidwojazyly','2')");
        db.execSQL("INSERT INTO people2(name,price,ovr,grade,season,link,posstadium) VALUES ( 'Carvajal','41,900','77','+1','badgedss y300','https://en.fifaaddict.com/fo4db/pidyjddqygg','3')");
        db.execSQL("INSERT INTO people2(name,price,ovr,grade,season,link,posstadium) VALUES ( 'Raphaël Varane','53,500','77','+1','badgedss y300','https://en.fifaaddict.com/fo4db/pidzpddagwb','4')");
        db.execSQL("INSERT INTO people2(name,price,ovr,grade,season,link,posstadium) VALUES ( 'Casemiro','58,000','79','+1','badgedss y300','https://en.fifaaddict.com/fo4db/pidwojjwydp','5')");
        db.execSQL("INSERT INTO people2(name,price,ovr,grade,season,link,posstadium) VALUES ( 'Toni Kroos','191,000','81','+1','badgedss y300','https://en.fifaaddict.com/fo4db/pidvwddmljq','6')");
        db.execSQL("INSERT INTO people2(name,price,ovr,grade,season,link,posstadium) VALUES ( 'Luka Modrić','99,500','80','+1','badgedss y300','https://en.fifaaddict.com/fo4db/pidpmzzdjmq','7')");
        db.execSQL("INSERT INTO people2(name,price,ovr,grade,season,link,posstadium) VALUES ( 'Isco','75,500','80','+1','badgedss y300','https://en.fifaaddict.com/fo4db/piddlkkqlbz','8')");
        db.execSQL("INSERT INTO people2(name,price,ovr,grade,season,link,posstadium) VALUES ( 'Gareth Bale','395,000','82','+1','badgedss y300','https://en.fifaaddict.com/fo4db/pidrqpdvapg','9')");
        db.execSQL("INSERT INTO people2(name,price,ovr,grade,season,link,posstadium) VALUES ( 'Karim Benzema','95,300','78','+1','badgedss y300','https://en.fifaaddict.com/fo4db/pidblkjpgll','10')");
        db.execSQL("INSERT INTO people2(name,price,ovr,grade,season,link,posstadium) VALUES ( 'Cristiano Ronaldo','894,000','85','+1','badgedss y300','https://en.fifaaddict.com/fo4db/pidzpdalpzd','11')");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
