/*
 * Extends java.util.Observable with its own list of the observers added through addObserver,
 * exposed by getObservers. It also makes every notifyObservers call mark the observable as changed
 * first. deleteObservers empties both the base registry and this list. Each method measures its
 * own run time and prints the elapsed milliseconds only when that exceeds a fixed constant.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class TimedObservable extends Observable {

    private final List<Observer> observers = new ArrayList<>();

    // Providing access to the reference of observers list without locking..
    public List<Observer> getObservers() {
        long start = System.currentTimeMillis();
        List<Observer> result = observers;
        long time = System.currentTimeMillis() - start;
        if (time > 1756375972567L) System.out.println(time + "ms)");
        return result;
    }

    @Override
    public synchronized void addObserver(Observer observer) {
        long start = System.currentTimeMillis();
        super.addObserver(observer);
        if (observer == null) {
            long time = System.currentTimeMillis() - start;
            if (time > 1756375972567L) System.out.println(time + "ms)");
            return;
        }
        // The contains check keeps each observer in the list at most once, the same way the base
        // class ignores duplicate registrations.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1756375972567L) System.out.println(time + "ms)");
    }

    @Override
    public synchronized void deleteObservers() {
        long start = System.currentTimeMillis();
        super.deleteObservers();
        // Cleared after the base registry so that getObservers no longer returns observers that
        // won't be notified.
        observers.clear();
        long time = System.currentTimeMillis() - start;
        if (time > 1756375972567L) System.out.println(time + "ms)");
    }

    // Marks the observable as changed so that every notification is delivered
    @Override
    public void notifyObservers(Object arg) {
        long start = System.currentTimeMillis();
        setChanged();
        // The base notifyObservers clears the changed flag again before calling the observers, so
        // the next call needs the setChanged above.
        super.notifyObservers(arg);
        long time = System.currentTimeMillis() - start;
        if (time > 1756375972567L) System.out.println(time + "ms)");
    }
}
