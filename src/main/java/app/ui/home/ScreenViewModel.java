/*
 * Serves as the base for home components the manager can load and refresh. Subclasses return
 * Completables for initial load, given the number the manager passes as retry attempt, and for
 * refresh. Errors can go through the error-toast subject.
 */
package app.ui.home;

import androidx.databinding.BaseObservable;

import app.errordialog.ErrorDialogModel;
import app.region.AnalyticsTrackable;
import io.reactivex.Completable;
import io.reactivex.subjects.PublishSubject;

public abstract class ScreenViewModel extends BaseObservable implements AnalyticsTrackable {
    private PublishSubject<ErrorDialogModel> errorToastSubject = PublishSubject.create();

    public abstract Completable loadData(int position);
    public abstract Completable refreshData();
    public PublishSubject<ErrorDialogModel> getErrorToast() {
        return errorToastSubject;
    }
}
