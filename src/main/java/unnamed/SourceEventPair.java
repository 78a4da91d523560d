/*
 * Holds an immutable pair of source and event, both passed through Preconditions.checkNotNull at
 * construction, with getters for each and a labelled toString.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.base.Preconditions;
import com.google.common.base.MoreObjects;

/**
 * Pairs a source object with an event.
 */
@Beta
public class SourceEventPair {

    private final Object source;
    private final Object event;

    /**
     * Creates a new pair.
     *
     * @param source the source object
     * @param event  the event itself
     */
    public SourceEventPair(Object source, Object event) {
        this.source = Preconditions.checkNotNull(source);
        this.event = Preconditions.checkNotNull(event);
    }

    /**
     * Returns the event object.
     */
    public Object getEvent() {
        return event;
    }

    @Override
    public String toString() {
        // The output labels the fields source and event, in that order.
        return MoreObjects.toStringHelper(this).add("source", source).add("event", event)
                .toString();
    }

    /**
     * Returns the source object.
     */
    public Object getSource() {
        return source;
    }
}
