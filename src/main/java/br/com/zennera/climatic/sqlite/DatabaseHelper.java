/*
 * Opens a prebuilt SQLite database shipped as the cities.sqlite asset. The constructor copies the
 * asset into the app's databases directory when no file is there yet, so a later
 * getReadableDatabase call opens that copy. The schema callbacks are left empty, and the tables
 * are expected to come with the file.
 */
package br.com.zennera.climatic.sqlite;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static String TAG = DatabaseHelper.class.getSimpleName();

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "cities.sqlite";
    /**
     * Static and overwritten by each constructor; getDatabasePath and copyFromAsset read it.
     */
    static Context ctx;

    private static final String DB_PATH_SUFFIX = "/databases/";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        DatabaseHelper.ctx = context;
        openDataBase();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {



    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Routes downgrades to the empty onUpgrade, which avoids the SQLiteException that
        // SQLiteOpenHelper's default onDowngrade throws.
        onUpgrade(db, oldVersion, newVersion);
    }

    private static String getDatabasePath() {
        return ctx.getApplicationInfo().dataDir + DB_PATH_SUFFIX
                + DATABASE_NAME;
    }


    public void openDataBase() throws SQLException {
        // Copy the bundled database on first use
        boolean shouldCreateDb = !ctx.getDatabasePath(DATABASE_NAME).exists();
        // This check and getDatabasePath must name the same file, or the copy would run on every
        // construction.
        if (shouldCreateDb) {
            try {
                copyFromAsset();
            } catch (IOException e) {
                // Wrapping the IOException makes the constructor itself fail.
                throw new RuntimeException("Error creating source database", e);
            }
        }
    }

    public void copyFromAsset() throws IOException {
        InputStream myInput = ctx.getAssets().open(DATABASE_NAME);
        String outFileName = getDatabasePath();

        Log.i(TAG, outFileName);

        File f = new File(ctx.getApplicationInfo().dataDir
                + DB_PATH_SUFFIX);
        if (!f.exists()) {
            // mkdir creates only the last directory level.
            f.mkdir();
        }

        OutputStream myOutput = new FileOutputStream(outFileName);

        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the stream, which ends the copy in 1 KB chunks.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }
}
