/*
 * Builds the exercise list's rows: onCreateViewHolder inflates a row and wires its click,
 * onBindViewHolder fills the name and starts the GIF load, and a tap reports the row's adapter
 * position to the listener the owner sets.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.TimeFormat;

import com.koushikdutta.ion.Ion;
import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.R;

import java.util.ArrayList;

import model.Exercise;

/** One row per exercise (its GIF and name); a tap is passed to listener with the row's position. */
public class ExerciseAdapter extends RecyclerView.Adapter<ExerciseAdapter.Row> {
    public final Context context;
    /**
     * This is a raw list, and each element is cast to Exercise when bound, so it must hold only
     * Exercise objects.
     */
    public final ArrayList exercises;
    /**
     * It is read when a row is tapped, not when the row is created, so it can be set after rows
     * exist but before any tap.
     */
    public ExerciseItemListener listener;

    public ExerciseAdapter(Context context, ArrayList exercises) {
        this.context = context;
        this.exercises = exercises;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(context).inflate(R.layout.item_exercise_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        Exercise exercise = (Exercise) exercises.get(position);
        row.name.setText(exercise.name);
        // Ion loads the file named by TimeFormat.gifBasePath followed by imageName into the row's
        // image, and shows the step-up drawable until the file arrives.
        Ion.with(row.image).placeholder(R.drawable.e_step_up).load(TimeFormat.gifBasePath + exercise.imageName);
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    public class Row extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public Row(View view) {
            super(view);
            image = view.findViewById(R.id.img_exercise_row);
            name = view.findViewById(R.id.tv_exercise_row);
            view.setOnClickListener(v -> listener.onExerciseClick(getBindingAdapterPosition()));
        }
    }
}
