package model;

/**
 * One exercise as stored in the database. duration is in seconds; the workout sets it from the
 * exercise time in the preferences.
 */
public class Exercise {
    public String name;
    public String imageName;
    public String description;
    public int duration;

    /**
     * Parameters run name, description, imageName; swapping the two strings goes unnoticed by the
     * compiler.
     */
    public Exercise(String name, String description, String imageName, int duration) {
        this.name = name;
        this.description = description;
        this.imageName = imageName;
        this.duration = duration;
    }
}
