/*
 * Creates the one table on first open and loads each asset line as a row. getAll returns the rows
 * as Doa objects ordered by id. Ids autoincrement during the load, so id order is file order. The
 * version is 1 and onUpgrade is empty, so a schema change shows only in a newly created database.
 */
package renlaren.hadiskasa.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import renlaren.hadiskasa.utils.Constant;

/**
 * Opens the "doa" database. On creation it is filled from the asset doa.txt: one row a line, the
 * Arabic text and the Persian translation separated by a tab, kept in file order.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String DATA_FILE = "doa.txt";
    private final Context context;

    public DBHelper(Context context) {
        // Version 1 of the database named in Constant. The context is kept so onCreate can read
        // the asset.
        super(context, Constant.database_name, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE doa (id INTEGER PRIMARY KEY AUTOINCREMENT, arabi TEXT, farsi TEXT)");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(DATA_FILE), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Split with limit 2 keeps any later tabs inside the translation. Each value is
                // bound to a placeholder, not pasted into the SQL.
                db.execSQL("INSERT INTO doa (arabi, farsi) VALUES (?, ?)", line.split("\t", 2));
            }
        } catch (IOException e) {
            // Rethrown unchecked because onCreate cannot throw IOException. The table creation and
            // the load then end together with an error.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Doa> getAll() {
        List<Doa> rows = new ArrayList<>();
        // Both the cursor and the database close after reading, so each getAll call opens the
        // database again.
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor cursor = db.rawQuery("SELECT arabi, farsi FROM doa ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                rows.add(new Doa(cursor.getString(0), cursor.getString(1)));
            }
        }
        return rows;
    }
}
