/*
 * Keeps a list of observers and notifies them, and inherits a thread pool from TaskExecutor for
 * background work.
 */
package app.observers;

import observer.ObserverCall;
import observer.ObserverList;
import service.ServiceBase;

public class ObservableSource<TObserver> extends TaskExecutor implements ServiceBase<TObserver> {
  private final ObserverList<TObserver> observers = new ObserverList<>();

  @Override
  public void addObserver(TObserver observer) {
    observers.addObserver(observer);
  }

  public void notifyObservers(ObserverCall<TObserver> observerCall) {
    // The given call is run for each registered observer by the list.
    observers.notifyObservers(observerCall);
  }

  @Override
  public void removeObserver(TObserver observer) {
    observers.removeObserver(observer);
  }
}
