/*
 * Contract for a playback that reports its pause state, duration and position and can change
 * position, plus a listener typed to the playback it receives.
 */
package unnamed;

public interface Playback {

    boolean isPaused();

    long getDuration();

    boolean seekTo(long position);

    long getPosition();

    void setPosition(long newPosition);

    interface ChangeListener<T extends Playback> {

        void onChange(T playback);
    }
}
