/*
 * Mutable holder for a session's references, flags and counters, with a nested revision record;
 * Lombok @Data generates accessors, equals, hashCode and toString, and copy() builds a second
 * instance that points at the same objects.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Setter;

@Data
public class SessionState {
    private AdLoadManager tracker;
    private int index;
    private String path;
    private String displayName;
    private @Nullable AdListener5 attachment;
    private Context context;
    private AdViewConfig settings;
    private String summary;
    private int version;
    private String url;
    private boolean enabled;
    private String label;
    private int priority;
    private boolean visible;
    private int timeout;
    private Revision2 revision;

    public SessionState() {

    }

    // Shallow copy of every field except priority.
    public SessionState copy() {
        // The copy leaves priority at its default of 0 and shares one Revision2 instance, so
        // calling increment through either state's revision raises the counter both see.
        SessionState sessionState = new SessionState();
        sessionState.tracker = tracker;
        sessionState.index = index;
        sessionState.path = path;
        sessionState.displayName = displayName;
        sessionState.attachment = attachment;
        sessionState.context = context;
        sessionState.settings = settings;
        sessionState.summary = summary;
        sessionState.version = version;
        sessionState.url = url;
        sessionState.enabled = enabled;
        sessionState.label = label;
        sessionState.visible = visible;
        sessionState.timeout = timeout;
        sessionState.revision = revision;
        return sessionState;
    }

    @Data
    public static class Revision2 {

        /**
         * A private setter means code outside the class can change counter only through increment,
         * while the generated getter stays public.
         */
        @Setter(AccessLevel.PRIVATE)
        private volatile int counter = 0;

        private int generation;
        private WrappedString payload;
        private long timestamp;

        /**
         * synchronized makes the read-modify-write atomic; volatile alone would let two concurrent
         * calls both read 5 and both write 6.
         */
        public synchronized void increment() {
            counter++;
        }
    }
}
