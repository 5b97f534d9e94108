// Stand-in for the form named by a consent answer ("consent" or "privacy_options").
package messaging;

public class ConsentForm {
    public final String name;

    public ConsentForm(String name) {
        this.name = name;
    }
}
