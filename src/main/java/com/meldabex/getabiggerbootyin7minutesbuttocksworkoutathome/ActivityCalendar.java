/*
 * Shows a month calendar above a summary of one day's workout: whether a workout was done and how
 * long it took. onCreate reads every date in tbl_history into dateHistory and closes the database.
 * It then shows today's summary through updateDayInfo, so the list must be filled before that
 * call. The same method can be called with any other date string to refresh the three summary
 * texts. Margins for the texts and icons are derived from integer resources and the screen height,
 * then the main layout is measured and slid up.
 */
package com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome;

import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.listeners.AnimationStateListener;
import app.listeners.BackPressCallback;
import app.listeners.CloseOrInfoClickListener;
import app.listeners.TimeFormat;

import calendar.CalendarListener;
import calendar.DayClickListener;

import com.bumptech.glide.Glide;
import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.Views.CalendarView;

import data.DataManager;

import androidx.appcompat.app.ActionBar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;


public class ActivityCalendar extends AppCompatActivity implements CalendarListener {
    /**
     * Always 0; used for the zero left and right margins, as both the size and the mode of the
     * measure specs, and as the AnimationStateListener argument.
     */
    public static final int ZERO_VALUE;

    public boolean resumed = true;
    public boolean pendingFlag = false;

    public AppCompatTextView titleText, dateText, workCompleteText, durationText;
    public ImageView firstIcon, secondIcon, thirdIcon;
    public AppCompatTextView firstTextView, secondTextView, thirdTextView;
    public Animation slideUpAnimation;
    public CalendarView calendarView;
    public DataManager dataManager;
    public ConstraintLayout mainLayout;
    public View firstDivider, secondDivider, thirdDivider;
    public Toolbar toolbar;
    /**
     * Raw date strings of every tbl_history row; a date with several rows appears several times,
     * which the contains() check in updateDayInfo tolerates.
     */
    public ArrayList dateHistory;
    public CardView cardView;

    static {
        ZERO_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_calendar);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        dataManager = DataManager.getInstance(getApplicationContext());
        this.workCompleteText = findViewById(R.id.tvWorkComplete);
        this.dateText = findViewById(R.id.tvDate);
        this.durationText = findViewById(R.id.tvDuration);
        this.calendarView = findViewById(R.id.calendar);
        Toolbar toolbar = findViewById(R.id.tbar);
        this.toolbar = toolbar;
        this.firstTextView = findViewById(R.id.textView1);
        this.secondTextView = findViewById(R.id.textView2);
        this.thirdTextView = findViewById(R.id.textView3);
        this.firstIcon = findViewById(R.id.imageView1);
        this.secondIcon = findViewById(R.id.imageView2);
        this.thirdIcon = findViewById(R.id.imageView3);
        this.cardView = findViewById(R.id.cdr);
        this.firstDivider = findViewById(R.id.view1calendar);
        this.secondDivider = findViewById(R.id.view2calendar);
        this.thirdDivider = findViewById(R.id.view3calendar);
        this.titleText = findViewById(R.id.titletx);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new CloseOrInfoClickListener(4, this));
        setTitle(getResources().getString(R.string.calendar));
        this.mainLayout = findViewById(R.id.layoutMainCalendar);
        ConstraintLayout constraint = findViewById(R.id.layoutsuperMainCalendar);
        Glide.with(this).load(R.drawable.ic_calendar).into(this.firstIcon);
        Glide.with(this).load(R.drawable.ic_dumbell).into(this.secondIcon);
        Glide.with(this).load(R.drawable.ic_clock).into(this.thirdIcon);
        float screenHeightDp = getResources().getConfiguration().screenHeightDp;
        // Converts the screen height from dp to pixels: at 480 dpi the factor is 480 / 160 = 3, so
        // 800 dp gives 2400 px.
        float screenHeight = getResources().getDisplayMetrics().densityDpi / 160.0F * screenHeightDp;
        int textv1 = getResources().getInteger(R.integer.textv_1);
        int textv2 = getResources().getInteger(R.integer.textv_2);
        int textv3 = getResources().getInteger(R.integer.textv_3);
        int imagev1 = getResources().getInteger(R.integer.imagev_1);
        int tvex = getResources().getInteger(R.integer.tves);
        // Margins are scaled against a reference screen height of 830
        float textv1X = (textv1 / 830.0F) * screenHeight;
        float textv2X = (textv2 / 830.0F) * screenHeight;
        float textv3X = (textv3 / 830.0F) * screenHeight;
        float imagev1X = (imagev1 / 830.0F) * screenHeight;
        float tvexX = (tvex / 830.0F) * screenHeight;
        this.dateHistory = new ArrayList();
        // Collect the dates of all recorded workouts
        // The helper's database is stored on the DataManager, so it is closed through
        // dataManager.database after the cursor is done.
        SQLiteDatabase writableDatabase = dataManager.helper.getWritableDatabase();
        // Kept on dataManager so the close below acts on this same handle.
        dataManager.database = writableDatabase;
        Cursor cursor = writableDatabase.rawQuery("SELECT * FROM tbl_history", null);
        ArrayList allhis = new ArrayList<>();
        // An empty table skips the loop and leaves the list empty, so every day, today included,
        // shows the none text.
        if (cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                // Dates are compared as strings later, so they must share the format that
                // TimeFormat.dateFormat produces for today.
                allhis.add(cursor.getString(cursor.getColumnIndex("date")));
            } while (cursor.moveToNext());
        }
        // The cursor is closed before the database it reads from.
        cursor.close();
        SQLiteClosable database = dataManager.database;
        if (database != null) {
            database.close();
        }

        this.dateHistory = allhis;

        this.slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        Calendar calendar = Calendar.getInstance();
        // Runs only after dateHistory is assigned; called earlier, it would see the empty list and
        // show none for today even after a workout.
        String today = TimeFormat.dateFormat.format(calendar.getTime());
        updateDayInfo(today);
        ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) this.firstTextView.getLayoutParams();
        // Top and bottom margins get the same scaled value and left and right stay zero; the same
        // pattern repeats below, with imagev_1 shared by all three icons and tves by the three
        // summary texts.
        params2.setMargins(ZERO_VALUE, (int) textv1X, ZERO_VALUE, (int) textv1X);
        this.firstTextView.setLayoutParams(params2);
        ConstraintLayout.LayoutParams params3 = (ConstraintLayout.LayoutParams) this.secondTextView.getLayoutParams();
        params3.setMargins(ZERO_VALUE, (int) textv2X, ZERO_VALUE, (int) textv2X);
        this.secondTextView.setLayoutParams(params3);
        ConstraintLayout.LayoutParams params4 = (ConstraintLayout.LayoutParams) this.thirdTextView.getLayoutParams();
        params4.setMargins(ZERO_VALUE, (int) textv3X, ZERO_VALUE, (int) textv3X);
        this.thirdTextView.setLayoutParams(params4);
        ConstraintLayout.LayoutParams params5 = (ConstraintLayout.LayoutParams) this.firstIcon.getLayoutParams();
        params5.setMargins(ZERO_VALUE, (int) imagev1X, ZERO_VALUE, (int) imagev1X);
        this.firstIcon.setLayoutParams(params5);
        ConstraintLayout.LayoutParams params6 = (ConstraintLayout.LayoutParams) this.secondIcon.getLayoutParams();
        params6.setMargins(ZERO_VALUE, (int) imagev1X, ZERO_VALUE, (int) imagev1X);
        this.secondIcon.setLayoutParams(params6);
        // The second icon alone also gets that value as padding on all four sides.
        this.secondIcon.setPadding((int) imagev1X, (int) imagev1X, (int) imagev1X, (int) imagev1X);
        ConstraintLayout.LayoutParams params7 = (ConstraintLayout.LayoutParams) this.thirdIcon.getLayoutParams();
        params7.setMargins(ZERO_VALUE, (int) imagev1X, ZERO_VALUE, (int) imagev1X);
        this.thirdIcon.setLayoutParams(params7);
        ConstraintLayout.LayoutParams params8 = (ConstraintLayout.LayoutParams) this.dateText.getLayoutParams();
        params8.setMargins(ZERO_VALUE, (int) tvexX, ZERO_VALUE, (int) tvexX);
        this.dateText.setLayoutParams(params8);
        ConstraintLayout.LayoutParams params9 = (ConstraintLayout.LayoutParams) this.workCompleteText.getLayoutParams();
        params9.setMargins(ZERO_VALUE, (int) tvexX, ZERO_VALUE, (int) tvexX);
        this.workCompleteText.setLayoutParams(params9);
        ConstraintLayout.LayoutParams params10 = (ConstraintLayout.LayoutParams) this.durationText.getLayoutParams();
        params10.setMargins(ZERO_VALUE, (int) tvexX, ZERO_VALUE, (int) tvexX);
        this.durationText.setLayoutParams(params10);
        this.mainLayout.getViewTreeObserver().addOnPreDrawListener(new calendar.CalendarPreDrawListener(this, 2));
        // Mode 0 is MeasureSpec.UNSPECIFIED, so the layout is measured at its wanted size with no
        // parent limit before the animation starts.
        int measureSpec1 = View.MeasureSpec.makeMeasureSpec(ZERO_VALUE, ZERO_VALUE);
        int measureSpec2 = View.MeasureSpec.makeMeasureSpec(ZERO_VALUE, ZERO_VALUE);
        this.mainLayout.measure(measureSpec1, measureSpec2);
        // The listener is attached before startAnimation so the animation's start callback is not
        // missed.
        this.slideUpAnimation.setAnimationListener(new AnimationStateListener(this, ZERO_VALUE));
        this.mainLayout.startAnimation(this.slideUpAnimation);
        CalendarView calendar2 = this.calendarView;
        // This activity receives the calendar's callbacks as its CalendarListener, and day taps go
        // to a DayClickListener built with this activity.
        calendar2.setListeners(this);
        calendar2.setOnDayClickListener(new DayClickListener(6, this));
        BackPressCallback callback1 = new BackPressCallback(this, true, 1);
        // Registered against this activity's lifecycle, so the dispatcher drops the callback when
        // the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback1);
    }

    /**
     * Shows the summary for one date string: the date itself, then either done with a duration or
     * the none text in both fields. The in-memory dateHistory check avoids opening the database
     * for days without a workout; a null list or an absent date goes straight to none.
     */
    public final void updateDayInfo(String info) {
        int duration;
        this.dateText.setText(info);
        if (this.dateHistory != null && this.dateHistory.contains(info)) {
            SQLiteDatabase writableDatabase = dataManager.helper.getWritableDatabase();
            dataManager.database = writableDatabase;
            // The date is passed as a bound argument rather than joined into the SQL text.
            Cursor cursor = writableDatabase.rawQuery("SELECT * FROM tbl_history WHERE date=?",
                    new String[]{String.valueOf(info)});
            if (cursor.getCount() != 0 && cursor.moveToFirst()) {
                do {
                    cursor.getString(cursor.getColumnIndex("date"));
                    // Each row overwrites duration, so when one date has several rows the last
                    // row's duration is shown.
                    duration = cursor.getInt(cursor.getColumnIndex("duration"));
                    cursor.getInt(cursor.getColumnIndex("id"));
                } while (cursor.moveToNext());
            } else {
                // Reached if the date is in dateHistory but no row matches now; the duration then
                // shows 00:00.
                duration = 0;
            }
            cursor.close();
            SQLiteClosable database = dataManager.database;
            if (database != null) {
                database.close();
            }
            long value = duration;
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // Duration is in milliseconds: 125000 ms gives 2 minutes and 125 seconds, shown as
            // 02:05 after seconds % 60. Minutes are not wrapped at 60, so 3600000 ms shows 60:00.
            long toMinutes = timeUnit.toMinutes(value);
            long toSeconds = timeUnit.toSeconds(value);
            this.durationText.setText(String.format(Locale.getDefault(), "%02d:%02d", Long.valueOf(toMinutes), Long.valueOf(toSeconds % 60)));
            this.workCompleteText.setText(getResources().getString(R.string.done));
            // Returns so the none texts below do not overwrite the result.
            return;
        }
        this.workCompleteText.setText(getResources().getString(R.string.none));
        this.durationText.setText(getResources().getString(R.string.none));
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
    }
}
