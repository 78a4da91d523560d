package unnamed;

/**
 * An interaction (pop-up) ad template, which also shows the countdown of its close button.
 */
public interface AdStyleView extends AdContainer {

    /** Shows the seconds left before the ad can be closed; a negative value hides the countdown. */
    void onStateChanged(int progress);
}
