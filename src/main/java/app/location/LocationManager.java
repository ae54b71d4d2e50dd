/*
 * Tracks where the user is and turns coordinates into a Canadian province code with the platform
 * Geocoder. Fixes come from the fused location client, either as one last-known fix or as periodic
 * updates. Each fix is geocoded through executeTask, saved to SharedPreferences by
 * onLocationReturned and published on locationSubject. A province that differs from the stored one
 * is announced on provinceChanged, or on localProvinceChanged when shouldSkipSavingLocation is
 * set. Choosing a region by hand saves a province-only location and stops updates, while
 * startLocationServices turns device tracking back on.
 */
package app.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.consent2.ConsentManager;
import app.errors.ErrorCode;
import app.location.api.LocationProvider;
import app.logging.Logger;
import app.observers.TaskExecutor;
import preferences.LocationPreferences;
import app.services.ThunderBayArea;
import app.state.DataResult;
import callback.TaskCallback;

import com.fendatia.core.errorhandling.exception.FendatiaException;
import com.fendatia.modules.location.data.domain.LatLong;
import com.fendatia.modules.location.data.domain.ProvinceCode;
import com.fendatia.modules.location.data.domain.UserLocation;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.CompletableSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * Geocoding runs through the inherited executeTask, which reports the outcome to a TaskCallback.
 */
public class LocationManager extends TaskExecutor implements LocationProvider {

    /**
     * Name of the SharedPreferences file that holds every key below; all reads and writes open it
     * with MODE_PRIVATE.
     */
    private static final String LOCATION_NAME = "Location";
    /**
     * Coordinates are stored as the raw long bits of the double, because SharedPreferences has no
     * double type; they are read back with longBitsToDouble.
     */
    private static final String LATITUDE_KEY = "LastKnownLatitude";
    private static final String LONGITUDE_KEY = "LastKnownLongitude";
    /**
     * Holds the ProvinceCode enum name, which is read back with valueOf.
     */
    private static final String PROVINCE_KEY = "ProvinceCode";
    private static final String USE_MY_LOCATION_KEY = "UseMyLocation";

    private static final String TAG = "LocationManager";

    private final Context context;
    /**
     * Province changes are emitted here while saving is enabled; localProvinceChanged receives
     * them instead while shouldSkipSavingLocation is true.
     */
    private final PublishSubject<DataResult<UserLocation>> provinceChanged;
    private final PublishSubject<DataResult<UserLocation>> localProvinceChanged;
    /**
     * Emits 0 as a bare signal each time the user chooses device location.
     */
    private final PublishSubject<Integer> myLocationSelected;
    private final CompletableSubject geoFenceAllowedSubject;
    /**
     * Replays its latest value to new subscribers, so getLocation and resolveLocation can see a
     * result produced before they subscribed. The value is either a UserLocation or, for an
     * outside-Canada failure, the exception.
     */
    private final BehaviorSubject<DataResult<UserLocation>> locationSubject;
    private final FusedLocationProviderClient fusedLocationClient;
    private final LocationRequest locationRequest;
    private final LocationCallback locationCallback;

    /**
     * Latest location resolved from the device; null until the first successful geocode, which is
     * what isCurrentLocationKnown checks.
     */
    private UserLocation currentLocation;
    /**
     * In-memory copy of the persisted location; once it is set, getStoredLocation returns it
     * without reading preferences.
     */
    private UserLocation storedLocation;
    private boolean useMyLocation;
    private FragmentActivity activity;

    /**
     * When true, saving is a no-op, and the first province change goes to localProvinceChanged and
     * then stops updates.
     */
    private boolean shouldSkipSavingLocation;

    /**
     * Set only once updates are registered, so canUseMyLocation does not register the callback a
     * second time.
     */
    private boolean locationUpdatesActive;
    /**
     * Both toast flags are switched on when device location starts and off after the toast is
     * shown or a region is picked by hand; canShowLocationErrorToast reads them.
     */
    private boolean outsideCanadaToastEnabled;
    private boolean locationNotFoundToastEnabled;
    /**
     * Raw coordinates of the latest fix, set before geocoding starts and cleared when updates
     * stop.
     */
    private LatLong analyticsLatLong;

    public LocationManager(final Context context) {
        this.context = context;
        this.provinceChanged = PublishSubject.create();
        this.localProvinceChanged = PublishSubject.create();
        this.myLocationSelected = PublishSubject.create();
        this.geoFenceAllowedSubject = CompletableSubject.create();
        this.locationSubject = BehaviorSubject.create();
        this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);

        // Asks for high-accuracy fixes about every 10 s, at most every 5 s, and only after the
        // device has moved at least 10 m.
        locationRequest = LocationRequest.create()
                .setInterval(10000)
                .setFastestInterval(5000)
                .setSmallestDisplacement(10)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Only the first location of each batch is used; null or empty results are ignored.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(final LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }

                if (locationResult.getLocations().size() > 0) {
                    final Location location = locationResult.getLocations().get(0);

                    if (location != null) {
                        Logger.i(TAG, "New location known! Lat: " + location.getLatitude() + " Long: " + location.getLongitude());
                        onNewLocation(location);
                    }
                }
            }
        };

        // Both values are loaded now, so the first reads after construction reflect what was
        // persisted earlier.
        this.useMyLocation = loadUseMyLocation();
        this.storedLocation = getStoredLocation();
    }

    /**
     * Completes the emitter for one last-location request. A fix is geocoded, saved, published and
     * emitted, and a geocoding failure becomes an emitter error. With no fix, it emits a
     * UserLocation whose fields are all null; the null province makes resolveLocation wait on
     * locationSubject instead.
     */
    private void handleLastKnownLocation(SingleEmitter<UserLocation> emitter, Location location) {
        if (location != null) {
            Logger.i(TAG, "Last device's location known! Lat: " + location.getLatitude() + " Long: " + location.getLongitude());
            analyticsLatLong = new LatLong(location.getLatitude(), location.getLongitude());

            executeTask(() -> geocodeLastLocation(location), new TaskCallback<UserLocation>() {
                @Override
                public void onTaskFailed(FendatiaException exception) {
                    Logger.i(TAG, "Province not found and location not cached.");
                    if (exception.getErrorCode() == ErrorCode.LOCATION_OUTSIDE_CANADA) {
                        Logger.i(TAG, "Location outside of Canada: " + exception.getMessage());
                    }
                    // tryOnError is used so an error reaching a subscriber that has already been
                    // disposed is dropped rather than sent to RxJava's global error handler.
                    emitter.tryOnError(exception);
                }

                @Override
                public void onTaskSuccess(UserLocation userLocation) {
                    // The save and the province notice happen before the subject emits, so
                    // subscribers that read the stored location already see the new one.
                    onLocationReturned(userLocation);
                    locationSubject.onNext(new DataResult<>(userLocation));
                    emitter.onSuccess(userLocation);
                }
            });
        } else {
            Logger.i(TAG, "Last device's known location not existent.");
            emitter.onSuccess(new UserLocation(null, null ,null));
        }
    }

    private static void handleLastLocationFailure(SingleEmitter<UserLocation> emitter, Exception exception) {
        Logger.i(TAG, "location fail");
        emitter.tryOnError(exception);
    }

    @SuppressLint({"MissingPermission"})
    private void requestLastLocation(SingleEmitter<UserLocation> emitter) throws Exception {
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(location -> handleLastKnownLocation(emitter, location))
                .addOnFailureListener(exception -> handleLastLocationFailure(emitter, exception));
    }

    /**
     * An outside-Canada failure carries no data and is passed on as it is.
     */
    private void onLocationFound(DataResult<UserLocation> result) throws Exception {
        if (result.getData() == null) {
            return;
        }
        Logger.i(TAG, "Location found! Lat: " + result.getData().latitude +
                " Long: " + result.getData().longitude + " Province: " + result.getData().provinceCode.name());

        // Only results that carry data replace currentLocation.
        currentLocation = result.getData();
    }

    private void notifyMyLocationSelected() {
        Logger.i(TAG, "Notify my location selected");
        myLocationSelected.onNext(0);
    }

    /**
     * In skip-saving mode the change is announced only locally and updates stop right after, so at
     * most one such change is reported per tracking session.
     */
    private void notifyProvinceKnown(UserLocation userLocation) {
        Logger.i(TAG, "Notify new province known: " + userLocation.latitude + " " + userLocation.longitude + " " + userLocation.provinceCode.name());
        if (this.shouldSkipSavingLocation) {
            localProvinceChanged.onNext(new DataResult<>(userLocation));
            stopLocationUpdates();
        } else {
            provinceChanged.onNext(new DataResult<>(userLocation));
        }
    }

    /**
     * The last-known and live paths share the same geocoding routine.
     */
    private UserLocation geocodeLastLocation(Location location) throws FendatiaException {
        return geocodeLocation(location);
    }

    /**
     * Filters out only null wrappers, so a DataResult that carries an exception instead of data
     * still passes.
     */
    private static boolean isLocationPresent(DataResult<UserLocation> actualUserLocation) throws Exception {
        return actualUserLocation != null;
    }

    private UserLocation geocodeNewLocation(Location location) throws FendatiaException {
        return geocodeLocation(location);
    }

    /**
     * Handles each live fix. Only an outside-Canada failure is published; any other geocoding
     * failure is logged and dropped, so anyone waiting on locationSubject keeps waiting for a
     * later fix.
     */
    private void onNewLocation(Location location) {
        analyticsLatLong = new LatLong(location.getLatitude(), location.getLongitude());

        executeTask(() -> geocodeNewLocation(location), new TaskCallback<UserLocation>() {
            @Override
            public void onTaskFailed(FendatiaException exception) {
                Logger.i(TAG, "Province not found and new location not cached.");
                if (exception.getErrorCode() == ErrorCode.LOCATION_OUTSIDE_CANADA) {
                    Logger.i(TAG, "Location outside of Canada: " + exception.getMessage());
                    locationSubject.onNext(new DataResult<>(exception));
                }
            }

            @Override
            public void onTaskSuccess(UserLocation userLocation) {
                onLocationReturned(userLocation);
                // currentLocation was set to userLocation by onLocationReturned just above.
                locationSubject.onNext(new DataResult<>(currentLocation));
            }
        });
    }

    private static boolean isUserLocationPresent(DataResult<UserLocation> actualUserLocation) throws Exception {
        return actualUserLocation != null;
    }

    /**
     * Throwing inside doOnNext turns the outside-Canada result into an error of the Single built
     * in resolveLocation.
     */
    private void onLocationEmitted(DataResult<UserLocation> actualUserLocation) throws Exception {
        // Only outside-Canada failures are published without data.
        if (actualUserLocation.getData() == null) {
            throw actualUserLocation.getException();
        }
        // The value may already have been handled by the path that published it. While saving is
        // enabled, the repeat finds the same stored province and sends no second notice.
        onLocationReturned(actualUserLocation.getData());
    }

    /**
     * Without fine-location permission nothing is registered and locationUpdatesActive stays
     * false. Fixes are delivered on the main looper.
     */
    private void startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
            locationUpdatesActive = true;
            Logger.i(TAG, "Start location updates");
        }
    }

    /**
     * Reads the stored province before saving, so a change is detected once per new province.
     * Example: stored AB, and a fix geocodes to TB; the location is saved as TB and the change is
     * announced, while the next TB fix saves again but announces nothing. When saving is skipped,
     * the stored province does not move.
     */
    private void onLocationReturned(UserLocation userLocation) {
        currentLocation = userLocation;
        ProvinceCode oldProvinceCode = getStoredLocation().provinceCode;
        saveLocation(userLocation);

        Logger.i(TAG, "Return location known: Lat: " + userLocation.latitude + " Long: " + userLocation.longitude + " " + userLocation.provinceCode.name());

        if (userLocation.provinceCode != oldProvinceCode) {
            Logger.i(TAG, "Province changed: " + userLocation.provinceCode.name());
            notifyProvinceKnown(userLocation);
        }
    }

    /**
     * Manual choice: saves a province-only location and stops device updates. A notice is sent
     * only when the province differs from the stored one.
     */
    private void selectNewProvince(ProvinceCode newProvinceCode) {
        Logger.i(TAG, "New province selected: " + newProvinceCode.name());
        ProvinceCode oldProvinceCode = getStoredLocation().provinceCode;
        UserLocation userLocation = new UserLocation(null, null, newProvinceCode);

        saveLocation(userLocation);
        stopLocationUpdates();

        if (userLocation.provinceCode != oldProvinceCode) {
            notifyProvinceKnown(new UserLocation(null, null, newProvinceCode));
        }
    }

    /**
     * Clearing analyticsLatLong makes getAnalyticsLatLong return null once tracking ends.
     */
    private void stopLocationUpdates() {
        analyticsLatLong = null;
        fusedLocationClient.removeLocationUpdates(locationCallback);
        locationUpdatesActive = false;
        Logger.i(TAG, "Stop location updates");
    }

    /**
     * The coordinates are written only as a pair; if either is missing, both keys are removed, so
     * a later read yields a province-only location. provinceCode must be non-null because name()
     * is called on it. storedLocation is updated before the asynchronous apply(), so reads in this
     * process see the new value at once.
     */
    private void saveLocation(UserLocation userLocation) {
        if (this.shouldSkipSavingLocation) {
            return;
        }

        this.storedLocation = userLocation;

        SharedPreferences sharedPreferences = this.context.getSharedPreferences(LOCATION_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        if (userLocation.latitude != null && userLocation.longitude != null) {
            editor.putLong(LATITUDE_KEY, Double.doubleToRawLongBits(userLocation.latitude));
            editor.putLong(LONGITUDE_KEY, Double.doubleToRawLongBits(userLocation.longitude));
        } else {
            editor.remove(LATITUDE_KEY);
            editor.remove(LONGITUDE_KEY);
        }

        editor.putString(PROVINCE_KEY, userLocation.provinceCode.name());
        editor.apply();
    }

    private void saveUseMyLocation(boolean useMyLocation) {
        // In skip mode the in-memory flag is left unchanged as well.
        if (this.shouldSkipSavingLocation) {
            return;
        }

        this.useMyLocation = useMyLocation;

        final SharedPreferences sharedPreferences = this.context.getSharedPreferences(LOCATION_NAME, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putBoolean(USE_MY_LOCATION_KEY, useMyLocation);

        editor.apply();
        Logger.i(TAG, "Use my location: " + useMyLocation);
    }

    /**
     * Reads preferences only while storedLocation is null, and the value built here is not cached.
     * No stored province gives AB. A province without both coordinate keys gives a province-only
     * location. Two nonzero stored longs give a full location. A stored long equal to 0 falls
     * through to AB.
     */
    private UserLocation getStoredLocation() {
        if (storedLocation == null) {
            final SharedPreferences sharedPreferences = this.context.getSharedPreferences(LOCATION_NAME, Context.MODE_PRIVATE);
            String provinceCodeString = sharedPreferences.getString(PROVINCE_KEY, null);

            if (!TextUtils.isEmpty(provinceCodeString)) {

                if (!sharedPreferences.contains(LATITUDE_KEY) || !sharedPreferences.contains(LONGITUDE_KEY)) {
                    return new UserLocation(null, null, ProvinceCode.valueOf(provinceCodeString));
                }

                long latitude = sharedPreferences.getLong(LATITUDE_KEY, 0);
                long longitude = sharedPreferences.getLong(LONGITUDE_KEY, 0);

                if (latitude != 0 && longitude != 0) {
                    return new UserLocation(Double.longBitsToDouble(latitude), Double.longBitsToDouble(longitude), ProvinceCode.valueOf(provinceCodeString));
                }
            }

            return new UserLocation(null, null, ProvinceCode.AB); // AB is the default when nothing usable is stored.
        } else {
            return storedLocation;
        }
    }

    private boolean loadUseMyLocation() {
        final SharedPreferences sharedPreferences = this.context.getSharedPreferences(LOCATION_NAME, Context.MODE_PRIVATE);
        // Defaults to false when the key has never been written.
        return sharedPreferences.getBoolean(USE_MY_LOCATION_KEY, false);
    }

    @SuppressLint("MissingPermission")
    private Single<UserLocation> fetchLastDeviceLocation() {
        Logger.i(TAG, "Getting last device's known location...");
        return Single.create(this::requestLastLocation);
    }

    @SuppressLint("Range")
    private UserLocation geocodeLocation(Location location) throws FendatiaException {
        Geocoder geocoder = new Geocoder(context, Locale.CANADA);

        try {
            // Up to two addresses: the country comes from the first, the province from the
            // second, or from the first when it is the only result.
            List<Address> addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 2);
            if (addressList != null && addressList.size() > 0) {

                String countryCode = addressList.get(0).getCountryCode();

                if (addressList.size() >= 1) {
                    // With one address the index is min(1, 0) = 0; with two it is min(1, 1) = 1.
                    final String provinceString = addressList.get(Math.min(1, addressList.size() - 1)).getAdminArea();
                    ProvinceCode provinceCode;

                    // The Thunder Bay area check uses the raw coordinates, so it overrides
                    // whatever admin area the geocoder returned.
                    if (ThunderBayArea.INSTANCE.isInThunderBayArea(location.getLatitude(), location.getLongitude())) {
                        provinceCode = ProvinceCode.TB;
                    } else {
                        provinceCode = ProvinceCode.mapString(provinceString);
                    }

                    if (provinceCode != null) {
                        return new UserLocation(location.getLatitude(), location.getLongitude(), provinceCode);
                    }
                }

                // A missing country code is not treated as outside Canada and falls through to the
                // generic exception below.
                if (!TextUtils.isEmpty(countryCode) && !countryCode.equalsIgnoreCase("CA")) {
                    throw new FendatiaException(ErrorCode.LOCATION_OUTSIDE_CANADA, countryCode, "");
                }
            }
        } catch (IOException exception) {
            throw new FendatiaException(exception);
        } catch (IllegalArgumentException e) {
            throw new FendatiaException(ErrorCode.LOCATION_ERROR, "", "");
        }

        throw new FendatiaException();
    }

    /**
     * A known province is used as it is. A null province waits for the first result on
     * locationSubject, replayed if one is already present; an outside-Canada result fails the
     * Single through onLocationEmitted.
     */
    private SingleSource<UserLocation> resolveLocation(UserLocation userLocation) throws Exception {
        if (userLocation.provinceCode == null) {
            Logger.i(TAG, "Getting current user location instead...");

            return locationSubject
                    .filter(LocationManager::isUserLocationPresent)
                    .take(1)
                    .doOnNext(this::onLocationEmitted)
                    .map(DataResult::getData)
                    .singleOrError();
        } else {
            Logger.i(TAG, "Last device's known location found! " + userLocation.provinceCode.name());
            return Single.just(userLocation);
        }
    }

    @Nullable
    @Override
    public LatLong getAnalyticsLatLong() {
        return analyticsLatLong;
    }

    @NonNull
    @Override
    public PublishSubject<DataResult<UserLocation>> getLocalProvinceChanged() {
        return localProvinceChanged;
    }

    @NonNull
    @Override
    public CompletableSubject getMyLocationAllowedByGeoFence() {
        return geoFenceAllowedSubject;
    }

    @NonNull
    @Override
    public PublishSubject<Integer> getMyLocationSelected() {
        return myLocationSelected;
    }

    @NonNull
    @Override
    public PublishSubject<DataResult<UserLocation>> getProvinceChanged() {
        return provinceChanged;
    }

    @Override
    public boolean areLocationServicesEnabled() {
        // Only the GPS provider is checked, so a device with network-only location counts as
        // disabled.
        android.location.LocationManager locationManager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
    }

    /**
     * Permission alone is not enough: functional-category consent is also required. An exception
     * from the consent check is printed and ignored, leaving the permission result to decide. A
     * positive result clears the persisted blocked flag.
     */
    @Override
    public boolean areWeAllowedForLocation() {
        boolean locationPermissionAllowed = ContextCompat.checkSelfPermission(this.context,
                android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        try {
            boolean isConsentFunctional = ConsentManager.Companion.isConsentGivenForFunctionalCategory(activity);
            if (!isConsentFunctional) {
                locationPermissionAllowed = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (locationPermissionAllowed) {
            LocationPreferences.saveLocationPermissionBlocked(context, false);
        }

        return locationPermissionAllowed;
    }

    @Override
    public boolean isCurrentLocationKnown() {
        return currentLocation != null;
    }

    /**
     * Has side effects when the user chose device location. Missing permission, consent or GPS
     * falls back to the stored province and stops updates; since that province is unchanged, no
     * notice is sent. Otherwise updates start if they are not already running.
     */
    @Override
    public boolean canUseMyLocation() {
        if (useMyLocation) {
            if (!areWeAllowedForLocation() || !areLocationServicesEnabled()) {
                selectNewProvince(getStoredLocation().provinceCode);
                return false;
            } else {
                if (!locationUpdatesActive) {
                    startLocationServices();
                }

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void checkLocationSettings(OnSuccessListener<LocationSettingsResponse> successListener, OnFailureListener failListener) {
        // The settings client checks whether device settings can satisfy locationRequest and
        // reports the outcome to the given listeners.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);

        SettingsClient client = LocationServices.getSettingsClient(context);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnSuccessListener(successListener);
        task.addOnFailureListener(failListener);
    }

    /**
     * Prefers the live province, but the call to canUseMyLocation may start or stop updates.
     */
    @Override
    public ProvinceCode getKnownProvince() {
        if (canUseMyLocation() && isCurrentLocationKnown()) {
            return this.currentLocation.provinceCode;
        } else {
            return getStoredLocation().provinceCode;
        }
    }

    /**
     * Completes once a province is known, from the last fix or from the first later result;
     * geocoding errors and an outside-Canada result make it fail.
     */
    @Override
    public Completable getLastDeviceLocation() {
        return fetchLastDeviceLocation()
                .flatMap(this::resolveLocation)
                .toCompletable();
    }

    /**
     * Emits the first result on locationSubject, or the replayed one if it exists, and records it
     * as currentLocation when it carries data. An outside-Canada failure arrives as a DataResult,
     * not as an error.
     */
    @Override
    public Single<DataResult<UserLocation>> getLocation() {
        Logger.i(TAG, "Getting location...");
        return locationSubject
                .filter(LocationManager::isLocationPresent)
                .take(1)
                .doOnNext(this::onLocationFound)
                .singleOrError();
    }

    /**
     * Returns 1 when consent is missing or a rationale should be shown, 0 when permission is
     * granted, 2 when it is denied with no rationale and the blocked flag is stored, and 3
     * otherwise. The argument must be an AppCompatActivity because it is cast for the consent
     * check.
     */
    @Override
    public int getLocationPermissionStatus(Activity context) {
        if (!ConsentManager.Companion.isConsentGivenForFunctionalCategory((AppCompatActivity) context)) {
            return 1;
        }

        int permissionCheck = ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(context,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                if (LocationPreferences.isLocationPermissionBlocked(this.context)) {
                    return 2;
                } else {
                    return 3;
                }
            } else {
                LocationPreferences.saveLocationPermissionBlocked(this.context, false);
                return 1;
            }
        } else {
            LocationPreferences.saveLocationPermissionBlocked(this.context, false);
            return 0;
        }
    }

    @Override
    public boolean canShowLocationErrorToast(FendatiaException fendatiaException) {
        // && binds tighter than ||, so a timeout needs the not-found flag and an outside-Canada
        // error needs its own flag.
        return fendatiaException.getErrorCode() == ErrorCode.LOCATION_TIME_OUT && locationNotFoundToastEnabled ||
                fendatiaException.getErrorCode() == ErrorCode.LOCATION_OUTSIDE_CANADA && outsideCanadaToastEnabled;
    }

    @Override
    public void saveFallbackRegion(ProvinceCode provinceCode) {
        Logger.i(TAG, "Fallback region selected: " + provinceCode.name());
        saveLocation(new UserLocation(null, null, provinceCode));
    }

    @Override
    public void setActivity(Activity activity) {
        if (activity instanceof FragmentActivity) {
            this.activity = (FragmentActivity) activity;
        }
    }

    @Override
    public void setLocationNotFoundToastShown() {
        locationNotFoundToastEnabled = false;
    }

    @Override
    public void setMyLocationSelected() {
        Logger.i(TAG, "Set my location selected");
        locationNotFoundToastEnabled = true;
        outsideCanadaToastEnabled = true;
        startLocationServices();
        notifyMyLocationSelected();
    }

    @Override
    public void setNewRegionSelected(ProvinceCode provinceCode) {
        locationNotFoundToastEnabled = false;
        outsideCanadaToastEnabled = false;
        saveUseMyLocation(false);
        selectNewProvince(provinceCode);
    }

    @Override
    public void setOutsideCanadaToastShown() {
        outsideCanadaToastEnabled = false;
    }

    @Override
    public void setShouldSkipSavingLocation(boolean skipSavingLocation) {
        this.shouldSkipSavingLocation = skipSavingLocation;
    }

    /**
     * Also called from canUseMyLocation and setMyLocationSelected. useMyLocation is saved as true
     * even when missing permission means no updates are registered.
     */
    public void startLocationServices() {
        Logger.i(TAG, "Start location services");
        locationNotFoundToastEnabled = true;
        outsideCanadaToastEnabled = true;
        saveUseMyLocation(true);
        startLocationUpdates();
    }
}
