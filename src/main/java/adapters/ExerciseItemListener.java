package adapters;

/** Told which row of the exercise list was tapped. */
public interface ExerciseItemListener {
    /**
     * position can be RecyclerView.NO_POSITION (-1) when the tapped row has no adapter position.
     */
    void onExerciseClick(int position);
}
