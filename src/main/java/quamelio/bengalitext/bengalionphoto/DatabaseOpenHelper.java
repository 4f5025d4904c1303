/*
 * Opens the bundled asset database BangaliStatus.db through SQLiteAssetHelper at version 1.
 */
package quamelio.bengalitext.bengalionphoto;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "BangaliStatus.db";
    private static final int DATABASE_VERSION = 1;
    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
