// Stand-in for the rate-dialog library's options: where Rate sends the user.
package ratedialog;

public final class DialogOptions {
    /** Store listing address; the app's package name is appended. */
    public String storeUri = "https://play.google.com/store/apps/details?id=";
}
