/*
 * Shared formatting constants for dates, GIF asset paths and a default count, plus a helper that
 * renders a millisecond duration as minutes and seconds.
 */
package app.listeners;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class TimeFormat {
   public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
   public static final String gifBasePath = "file:///android_asset/gifs/";
   public static final int defaultCount = 6;

   /**
    * Truncates to whole seconds and wraps minutes at 60, dropping hours. For example, 3,725,000 ms
    * gives 3725 s, minutes 62 % 60 = 2 and seconds 5, which formats as "02:05".
    */
   public static String formatTime(long millis) {
      long seconds = millis / 1000L;
      long minutes = (seconds / 60L) % 60L;
      long remainingSeconds = seconds % 60L;
      return String.format(Locale.getDefault(), "%02d:%02d", minutes, remainingSeconds);
   }
}
