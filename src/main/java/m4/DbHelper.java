/*
 * SQLite helper for saved.db at version 1. onCreate builds the saved table, getSaved maps every
 * row to a SavedItem, and execute runs any statement that returns no rows.
 */
package m4;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The app's database. The table saved holds one row for each PDF saved in the files directory.
 */
public class DbHelper extends SQLiteOpenHelper {
    public DbHelper(Context context) {
        super(context, "saved.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps the ids of deleted rows from being reused. All other columns are
        // plain text.
        db.execSQL("create table saved (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, dist TEXT, tah TEXT, village TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Every row of the saved table, in id order.
     */
    public ArrayList<SavedItem> getSaved() {
        ArrayList<SavedItem> items = new ArrayList<>();
        // The cursor is closed even if mapping a row throws. Column indexes 0 to 4 follow this
        // select list, which is also SavedItem's constructor order.
        try (Cursor c = getReadableDatabase().rawQuery("select id, name, dist, tah, village from saved order by id", null)) {
            while (c.moveToNext()) {
                items.add(new SavedItem(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)));
            }
        }
        return items;
    }

    /**
     * Runs one statement with no bound arguments and discards any result; SavedListTest empties
     * the table with it.
     */
    public void execute(String sql) {
        getWritableDatabase().execSQL(sql);
    }
}
