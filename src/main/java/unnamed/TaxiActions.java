/*
 * Holds one public intent action string; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

public class TaxiActions {
    @RecentlyNonNull
    public static final String ACTION_RESERVE_TAXI_RESERVATION = "com.google.android.gms.actions.RESERVE_TAXI_RESERVATION";

    private TaxiActions() {
    }
}
