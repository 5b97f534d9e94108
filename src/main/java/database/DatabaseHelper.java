/*
 * Creates the app's SQLite file with an exercises table filled from SEED and an empty tbl_history.
 * SQLiteOpenHelper calls onCreate only when the file does not exist yet, so the seed is written
 * once per install, while the history grows as workouts are saved.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: the exercises (seeded on creation) and tbl_history, one row per finished
 * workout with its date (dd/MM/yyyy) and duration in milliseconds.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * This is the file name the helper opens; a different name would open a new file that is
     * created and seeded from scratch and has none of the earlier history.
     */
    public static final String DB_NAME = "workout.db";

    /** name, GIF file under assets/gifs, description (one bullet per sentence). */
    static final String[][] SEED = {
            {"Squats", "squats.gif", "Stand with your feet shoulder-width apart. Push your hips back and bend your knees as if sitting on a chair. Keep your chest up and your knees over your toes. Push through your heels to stand up and squeeze your glutes at the top."},
            {"Glute Bridge", "glute_bridge.gif", "Lie on your back with your knees bent and your feet flat on the floor. Press through your heels and lift your hips until your body forms a straight line. Squeeze your glutes at the top for a second. Lower your hips slowly and repeat."},
            {"Donkey Kicks", "donkey_kicks.gif", "Start on your hands and knees with your back flat. Keeping the knee bent, lift one leg until the thigh is level with your body. Squeeze the glute at the top and lower the knee without touching the floor. Switch legs halfway through."},
            {"Fire Hydrants", "fire_hydrants.gif", "Start on your hands and knees with your hands under your shoulders. Lift one bent leg out to the side up to hip height. Keep your hips level and your core tight. Lower it slowly and switch legs halfway through."},
            {"Forward Lunges", "lunges.gif", "Stand tall with your feet together. Step forward and lower your hips until both knees are bent at about ninety degrees. Keep your front knee above your ankle. Push back to the start and alternate legs."},
            {"Sumo Squats", "sumo_squats.gif", "Stand with your feet wider than your shoulders and your toes turned out. Lower your hips straight down, keeping your back upright. Push your knees out in line with your toes. Rise through your heels and squeeze your glutes."},
            {"Step Ups", "step_ups.gif", "Stand in front of a sturdy step or bench. Place one foot on it and push through that heel to lift your body up. Bring the other foot up and then step down with control. Switch the leading leg halfway through."},
            {"Curtsy Lunges", "curtsy_lunges.gif", "Stand with your feet hip-width apart. Step one leg back and across behind the other, as in a curtsy. Bend both knees and keep your chest lifted. Return to the start and alternate sides."},
            {"Side Leg Raises", "side_leg_raises.gif", "Lie on your side with your legs straight and stacked. Lift the top leg up as high as you can without rolling your hips back. Pause at the top and lower it slowly. Switch sides halfway through."},
            {"Single Leg Bridge", "single_leg_bridge.gif", "Lie on your back with your knees bent and one leg stretched out. Press through the heel on the floor to lift your hips. Keep your hips level and squeeze the glute at the top. Lower slowly and switch legs halfway through."},
            {"Wall Sit", "wall_sit.gif", "Stand with your back against a wall. Slide down until your knees are bent at about ninety degrees. Keep your back flat against the wall and your weight in your heels. Hold the position and breathe steadily."},
            {"Jump Squats", "jump_squats.gif", "Stand with your feet shoulder-width apart. Lower into a squat and then jump up explosively. Land softly on the balls of your feet. Go straight into the next squat."}
    };

    public DatabaseHelper(Context context) {
        // Schema version 1. SQLiteOpenHelper compares it with the version stored in the file and
        // calls onUpgrade only when this number is higher, so editing SEED or the CREATE
        // statements alone leaves an existing file unchanged.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order here differs from SEED's, which does not matter because values are put
        // by column name. AUTOINCREMENT gives ids 1, 2, 3 and so on in insertion order, and
        // getExercises reads the rows back in that order with ORDER BY id.
        db.execSQL("CREATE TABLE exercises (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, image TEXT, description TEXT)");
        // There is no unique key on date, so two workouts on one day make two rows; the calendar
        // collapses these duplicates into a set when it reads them.
        db.execSQL("CREATE TABLE tbl_history (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, duration INTEGER)");
        // Rows are inserted in SEED order, so the first entry gets id 1 and is shown first in the
        // list; reordering SEED changes the order only for new installs.
        for (String[] row : SEED) {
            ContentValues values = new ContentValues();
            values.put("name", row[0]);
            values.put("image", row[1]);
            // In each SEED entry, row[1] is the GIF file name and row[2] is the description, which
            // is how they are mapped to the image and description columns.
            values.put("description", row[2]);
            db.insert("exercises", null, values);
        }
    }

    /**
     * Runs only when the constructor's version exceeds the one stored in the file; it leaves all
     * tables and rows as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
