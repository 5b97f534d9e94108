/*
 * Holds one ActivityHome reference, set once in the constructor and never changed.
 */
package app.listeners;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityHome;

public final class HomeActivityHolder {

    public final ActivityHome activity;

    public HomeActivityHolder(ActivityHome activityHome){
        this.activity = activityHome;
    }
}
