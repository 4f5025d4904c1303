/*
 * Reads status texts from a bundled SQLite database through one shared instance. Call open()
 * before getshayari() and close() afterwards. getshayari() turns the rows of one category into
 * Datum text items and puts an ad item before every fourth row.
 */
package quamelio.bengalitext.bengalionphoto;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DatabaseAccess {
    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    private static DatabaseAccess instance;
    /**
     * Reused on every call: getshayari clears and refills it, so each call returns this same list
     * object.
     */
    ArrayList<Datum> list = new ArrayList<>();
    private DatabaseAccess(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }
    /**
     * Creates the instance lazily on first use and keeps the context passed to that first call.
     */
    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }
    public void open() {
        this.database = openHelper.getWritableDatabase();
    }
    public void close() {
        if (database != null) {
            this.database.close();
        }
    }
    public ArrayList<Datum> getshayari(String category)
    {
            list.clear();

        String qr = "SELECT * FROM Status WHERE category=?";
        // The category is bound as a parameter, not joined into the SQL text.
        Cursor cursor = database.rawQuery(qr,new String[]{category});
        cursor.moveToFirst();
        // With no matching rows, the loop never runs and the list stays empty.
        while (!cursor.isAfterLast())
        {
            Datum datum = new Datum();
            int position=cursor.getPosition();
            datum.setShayari(cursor.getString(cursor.getColumnIndex("status")));
            // view type 2: text item
            datum.setViewType(2);
           // every fourth row is preceded by an ad item (view type 1)
           if (position != 0 && position % 4 == 0) {
                Datum datum1 = new Datum();
                datum1.setViewType(1);
                datum1.setShayari(cursor.getString(cursor.getColumnIndex("status")));
                list.add(datum1);
            }
                list.add(datum);
            cursor.moveToNext();
        }
        cursor.close();

        return list;
    }

}
