package observer;

/**
 * One notification, applied to each observer of an ObserverList.
 */
public interface ObserverCall<T> {
    void call(T observer);
}
