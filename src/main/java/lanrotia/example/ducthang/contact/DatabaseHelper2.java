/*
 * Creates a second SQLite database file, people7.sql, separate from the one DatabaseHelper opens.
 * It holds a people2 table with the same columns plus posstadium, and seeds it once, on first
 * creation, with eleven rows. posstadium takes the values '1' to '11' in insert order, so each row
 * has a distinct value. All values are inserted as quoted text into untyped columns.
 */
package lanrotia.example.ducthang.contact;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper2 extends SQLiteOpenHelper {

    /**
     * Seven untyped columns. posstadium is the only one that the people table lacks.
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
    /**
     * This differs from DatabaseHelper's file name, so the two helpers never open the same
     * database or share tables.
     */
    private static final String DATABASE_NAME = "people7.sql";
    private static final int DATABASE_VERSIOM = 1;

    public DatabaseHelper2(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSIOM);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(sql);
        // thêm dữ liệu ban đầu

        db.execSQL("INSERT INTO people2(name,price,ovr,grade,season,link,posstadium) VALUES ( " +
                "\'Marcelo\',\'44,800\',\'77\',\'+1\'" + ",\'badgedss y300\'"+
                ",\'https://en.fifaaddict.com/fo4db/pidalkknkqo\'" + ",\'1\'"+")");
        // Every insert must supply all seven columns in this order, with posstadium last.
        db.execSQL("INSERT INTO people2(name,price,ovr,grade,season,link,posstadium) VALUES ( " +
                "\'Sergio Ramos\',\'321,000\',\'84\',\'+1\'" + ",\'badgedss y300\'"+
                ",\'https://en.fifaaddict.com/fo4db/pidwojazyly\'" + ",\'2\'"+")");
        db.execSQL("INSERT INTO people2(name,price,ovr,grade,season,link,posstadium) VALUES ( " +
                "\'Carvajal\',\'41,900\',\'77\',\'+1\'" + ",\'badgedss y300\'"+
                ",\'https://en.fifaaddict.com/fo4db/pidyjddqygg\'" + ",\'3\'"+")");
        db.execSQL("INSERT INTO people2(name,price,ovr,grade,season,link,posstadium) VALUES ( " +
                "\'Raphaël Varane\',\'53,500\',\'77\',\'+1\'" + ",\'badgedss y300\'"+
                ",\'https://en.fifaaddict.com/fo4db/pidzpddagwb\'" + ",\'4\'"+")");
        db.execSQL("INSERT INTO people2(name,price,ovr,grade,season,link,posstadium) VALUES ( " +
                "\'Casemiro\',\'58,000\',\'79\',\'+1\'" + ",\'badgedss y300\'"+
                ",\'https://en.fifaaddict.com/fo4db/pidwojjwydp\'" + ",\'5\'"+")");
        db.execSQL("INSERT INTO people2(name,price,ovr,grade,season,link,posstadium) VALUES ( " +
                "\'Toni Kroos\',\'191,000\',\'81\',\'+1\'" + ",\'badgedss y300\'"+
                ",\'https://en.fifaaddict.com/fo4db/pidvwddmljq\'" + ",\'6\'"+")");
        db.execSQL("INSERT INTO people2(name,price,ovr,grade,season,link,posstadium) VALUES ( " +
                "\'Luka Modrić\',\'99,500\',\'80\',\'+1\'" + ",\'badgedss y300\'"+
                ",\'https://en.fifaaddict.com/fo4db/pidpmzzdjmq\'" + ",\'7\'"+")");
        db.execSQL("INSERT INTO people2(name,price,ovr,grade,season,link,posstadium) VALUES ( " +
                "\'Isco\',\'75,500\',\'80\',\'+1\'" + ",\'badgedss y300\'"+
                ",\'https://en.fifaaddict.com/fo4db/piddlkkqlbz\'" + ",\'8\'"+")");
        db.execSQL("INSERT INTO people2(name,price,ovr,grade,season,link,posstadium) VALUES ( " +
                "\'Gareth Bale\',\'395,000\',\'82\',\'+1\'" + ",\'badgedss y300\'"+
                ",\'https://en.fifaaddict.com/fo4db/pidrqpdvapg\'" + ",\'9\'"+")");
        // posstadium is stored as text, so sorting on it places '10' and '11' before '2' unless
        // the column is cast to an integer.
        db.execSQL("INSERT INTO people2(name,price,ovr,grade,season,link,posstadium) VALUES ( " +
                "\'Karim Benzema\',\'95,300\',\'78\',\'+1\'" + ",\'badgedss y300\'"+
                ",\'https://en.fifaaddict.com/fo4db/pidblkjpgll\'"+ ",\'10\'" +")");
        db.execSQL("INSERT INTO people2(name,price,ovr,grade,season,link,posstadium) VALUES ( " +
                "\'Cristiano Ronaldo\',\'894,000\',\'85\',\'+1\'" + ",\'badgedss y300\'"+
                ",\'https://en.fifaaddict.com/fo4db/pidzpdalpzd\'" + ",\'11\'"+")");
    }

    /**
     * This runs only when DATABASE_VERSIOM is raised above the version stored in an existing
     * people7.sql.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
