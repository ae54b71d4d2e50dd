package service;

/**
 * A service that reports to registered observers.
 */
public interface ServiceBase<TObserver> {
    void addObserver(TObserver observer);

    void removeObserver(TObserver observer);
}
