// Stand-in for the obfuscated event builder a.a.b.a.c of the conversion-analytics SDK that AnalyticsReporter sends purchases, registrations and events through (no registry serves it): d(name) starts an event, a(label) sends it, and the sent events are kept in order.
package a.a.b.a;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class c {

    /** The events sent so far, as "label name params". */
    public static final List<String> sent = Collections.synchronizedList(new ArrayList<>());

    private final String name;
    /** The event's user part (the callers clear it). */
    public Object h_3;
    /** The event's parameters. */
    public JSONObject i;

    private c(String name) {
        this.name = name;
    }

    public static c d(String name) {
        return new c(name);
    }

    public void a(String label) {
        sent.add(label + " " + name + " " + (i == null ? "{}" : i.toString()));
    }
}
