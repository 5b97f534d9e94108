/*
 * Shows one exercise from DataManager's list at a time: its name, description, an animated GIF and
 * its one-based position. The start index comes from the seedpods intent extra, which defaults to
 * 0. The close, next and previous buttons each get a DialogNavigationListener, told apart by 0, 1
 * and 2.
 */
package com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.BackPressCallback;
import app.listeners.DialogNavigationListener;
import app.listeners.TimeFormat;

import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.AnimateGifMode;

import data.DataManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import model.Exercise;

public class ActivityDialog extends AppCompatActivity {
    public static final int ZERO_VALUE;
    public DataManager dbHelper;
    public ArrayList exercises;
    public int exerciseIndex = 0;

    public ImageView closeButton, mainImage, prevButton, nextButton;
    public TextView titleText, descriptionText, sizeText;

    static {
        ZERO_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must lie within the exercise list; an out-of-range value makes the ArrayList.get calls
        // in showExercise throw IndexOutOfBoundsException.
        exerciseIndex = getIntent().getIntExtra("seedpods", 0);
        this.dbHelper = DataManager.getInstance(getApplicationContext());
        this.exercises = new ArrayList();
        this.exercises = dbHelper.getExercises();
        this.closeButton = findViewById(R.id.btn_dialog_closedialog);
        this.mainImage = findViewById(R.id.img_dialog_maindialog);
        this.prevButton = findViewById(R.id.dialog_btn_prevdialog);
        this.nextButton = findViewById(R.id.dialog_btn_nextdialog);
        this.titleText = findViewById(R.id.tv_dialog_titledialog);
        this.descriptionText = findViewById(R.id.tv_dialog_desdialog);
        // Lets a long description scroll inside its TextView.
        this.descriptionText.setMovementMethod(new ScrollingMovementMethod());
        this.sizeText = findViewById(R.id.dialog_tv_sizedialog);
        this.closeButton.setOnClickListener(new DialogNavigationListener(this, ZERO_VALUE));
        this.nextButton.setOnClickListener(new DialogNavigationListener(this, 1));
        this.prevButton.setOnClickListener(new DialogNavigationListener(this, 2));
        showExercise(exerciseIndex);
        BackPressCallback callback = new BackPressCallback(this, true, 2);
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Refreshes every field for one position; it does not store position in exerciseIndex.
     */
    public final void showExercise(int position) {
        this.titleText.setText(((Exercise) this.exercises.get(position)).name);
        this.descriptionText.setText(((Exercise) this.exercises.get(position)).description);
        // The image name is appended to TimeFormat.gifBasePath, so imageName must be relative to
        // that base.
        Ion.with(this.mainImage).placeholder(R.drawable.e_step_up).animateGif(AnimateGifMode.ANIMATE)
                .load(TimeFormat.gifBasePath + ((Exercise) exercises.get(position)).imageName);
        // The counter is one-based: position 0 in a list of 12 formats the string with 1 and 12.
        this.sizeText.setText(getString(R.string.exercise_count, (position + 1), this.exercises.size()));
    }
}
