package observer;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The observers of one source. An observer is held once however often it is added; observers may
 * remove themselves while being notified.
 */
public class ObserverList<T> {
    private final CopyOnWriteArrayList<T> observers = new CopyOnWriteArrayList<>();

    public void addObserver(T observer) {
        observers.addIfAbsent(observer);
    }

    public void removeObserver(T observer) {
        observers.remove(observer);
    }

    public void notifyObservers(ObserverCall<T> observerCall) {
        for (T observer : observers) {
            observerCall.call(observer);
        }
    }
}
