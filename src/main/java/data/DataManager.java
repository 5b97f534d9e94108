package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import database.DatabaseHelper;
import model.Exercise;

/**
 * The one access point to the app's database (also known as database.DbUtil). The calendar opens
 * and closes {@link #database} through {@link #helper} itself.
 */
public class DataManager {
    private static DataManager instance;

    public final Context context;
    public DatabaseHelper helper;
    public SQLiteDatabase database;

    private DataManager(Context context) {
        this.context = context;
        this.helper = new DatabaseHelper(context);
    }

    /** One instance per application context. */
    public static synchronized DataManager getInstance(Context context) {
        // Keyed to the application context; a different one replaces the instance.
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new DataManager(app);
        }
        return instance;
    }

    /** Every exercise, in table order; duration is left 0 (the workout sets it). */
    public ArrayList<Exercise> getExercises() {
        ArrayList<Exercise> list = new ArrayList<>();
        // Opening may create the database and seed the exercises the first time.
        database = helper.getWritableDatabase();
        Cursor cursor = database.rawQuery("SELECT name, description, image FROM exercises ORDER BY id", null);
        while (cursor.moveToNext()) {
            // The select lists description before image to match the constructor's order, not the
            // table's.
            list.add(new Exercise(cursor.getString(0), cursor.getString(1), cursor.getString(2), 0));
        }
        cursor.close();
        return list;
    }

    /** Adds a tbl_history row: the date (as TimeFormat.dateFormat writes it) and milliseconds. */
    public void saveWorkoutTime(String date, int duration) {
        ContentValues values = new ContentValues();
        values.put("date", date);
        values.put("duration", duration);
        // After the first open the helper hands back its cached open database.
        database = helper.getWritableDatabase();
        database.insert("tbl_history", null, values);
    }
}
