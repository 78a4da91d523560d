package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's in-process event bus: objects register to get the events that others post (the
 * account and config changes, the codes PerfLogger tracks).
 */
public final class AccountRepository {
    private static final AccountRepository INSTANCE = new AccountRepository();

    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    /** What a subscriber implements to get the posted events. */
    public interface Listener {
        void onEvent(Object event);
    }

    private AccountRepository() {
    }

    public static AccountRepository getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        if (subscriber != null && !subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    /** Registers a listener (one per kind: a new one of the same class replaces the old one). */
    public void addListener(Listener listener) {
        for (Object s : subscribers) {
            if (s.getClass() == listener.getClass()) {
                subscribers.remove(s);
            }
        }
        subscribers.add(listener);
    }

    /** Hands the event to every registered listener, in the order they registered. */
    public void post(Object event) {
        for (Object s : subscribers) {
            if (s instanceof Listener) {
                ((Listener) s).onEvent(event);
            }
        }
    }
}
