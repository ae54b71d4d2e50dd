/*
 * Declares the province and device-location contract that LocationManager implements. Callers read
 * the known province or await a location through Rx types, and subscribe to subjects that announce
 * province changes and opt-ins. Setters switch modes: choosing my location, choosing a region, and
 * skip-saving mode, which sends changes to getLocalProvinceChanged instead of getProvinceChanged.
 */
package app.location.api;

import android.app.Activity;

import com.fendatia.core.errorhandling.exception.FendatiaException;
import com.fendatia.modules.location.data.domain.LatLong;
import com.fendatia.modules.location.data.domain.ProvinceCode;
import com.fendatia.modules.location.data.domain.UserLocation;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import app.state.DataResult;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.subjects.CompletableSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * The member's province and device location: the known province, the device location when the
 * member lets the app use it, and the streams that announce changes (app.location.LocationManager,
 * handed out by services.AppServices).
 */
public interface LocationProvider {

    /**
     * In LocationManager, this is null until a fix arrives and is cleared whenever updates stop.
     */
    LatLong getAnalyticsLatLong();

    PublishSubject<DataResult<UserLocation>> getLocalProvinceChanged();

    CompletableSubject getMyLocationAllowedByGeoFence();

    PublishSubject<Integer> getMyLocationSelected();

    PublishSubject<DataResult<UserLocation>> getProvinceChanged();

    boolean areLocationServicesEnabled();

    boolean areWeAllowedForLocation();

    boolean isCurrentLocationKnown();

    /**
     * In LocationManager this is not a pure query: when opted in, it either starts updates or
     * re-selects the stored province and stops them.
     */
    boolean canUseMyLocation();

    void checkLocationSettings(OnSuccessListener<LocationSettingsResponse> successListener, OnFailureListener failListener);

    ProvinceCode getKnownProvince();

    Completable getLastDeviceLocation();

    Single<DataResult<UserLocation>> getLocation();

    /**
     * LocationManager returns 0 when granted, 1 without consent or when a rationale should show, 2
     * when marked blocked, and 3 otherwise.
     */
    int getLocationPermissionStatus(Activity context);

    boolean canShowLocationErrorToast(FendatiaException fendatiaException);

    void saveFallbackRegion(ProvinceCode provinceCode);

    void setActivity(Activity activity);

    void setLocationNotFoundToastShown();

    void setMyLocationSelected();

    void setNewRegionSelected(ProvinceCode provinceCode);

    void setOutsideCanadaToastShown();

    void setShouldSkipSavingLocation(boolean skipSavingLocation);
}
