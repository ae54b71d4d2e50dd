package app.ui.home;

import androidx.databinding.BaseObservable;

import app.errordialog.ErrorDialogModel;
import app.region.AnalyticsTrackable;

/**
 * Only components of this type are loaded and refreshed by HomeComponentsManager.
 */
public abstract class ScreenViewModel extends BaseObservable implements AnalyticsTrackable {
    private td.c_2<ErrorDialogModel> errorToastSubject = td.c_2.create();

    public abstract bd.a_2 loadData(int position);
    public abstract bd.a_2 refreshData();
    public td.c_2<ErrorDialogModel> getErrorToast() {
        return errorToastSubject;
    }
}
