/*
 * Loads the home screen's featured offers and publishes them as view states for the adapter.
 * loadData and refreshData return lazy Completables; on subscribe they look up the user's location
 * when allowed, waiting at most two seconds, then ask the offers manager for a page and turn the
 * response into partner presenters with up to two offer cards each. contentSubject carries
 * LOADING, CONTENT and ERROR states, while the refreshing flag keeps a pull-to-refresh from
 * replacing shown content with placeholders or an error row. Card save results go out on
 * saveResultSubject until the cards are rebuilt or onStop runs.
 */
package app.home.offers;

import androidx.annotation.Nullable;

import app.account.card.OfferEducationViewModel;

import com.fendatia.R;
import com.fendatia.core.errorhandling.exception.FendatiaException;
import com.fendatia.modules.analytics.data.dao.request.AnalyticsData;
import com.fendatia.modules.home.data.domain.FeaturedOffersInfo;
import com.fendatia.modules.location.data.domain.UserLocation;
import com.fendatia.modules.offers.data.dao.request.NewOffers.Offer;
import com.fendatia.modules.offers.data.dao.request.NewOffers.OffersResponse;
import com.fendatia.modules.offers.data.dao.request.NewOffers.Partner;

import app.data.saveoffer.RewardState;
import app.errordialog.ErrorDialogModel;
import app.errors.ErrorCode;
import app.offer.OfferCardViewModel;
import app.screens.PartnerCardPresenter;
import app.state.DataResult;
import app.state.ViewState;
import app.ui.home.ScreenViewModel;

import app.resources.AppResources;

import callback.TaskCallback;

import analytics.AnalyticsProvider;

import offers.OffersManagerProvider;

import app.resources.ResourcesProvider;

import services.AppServices;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.CompletableEmitter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

public class FeaturedOffersLoader extends ScreenViewModel
{
	/**
	 * Page number and size are passed unchanged to every getFeaturedOffers call.
	 */
	public final int pageNumber = 2;
	public final int pageSize = 5;
	public final int prefetchCount = 2;

	private final PublishSubject<ViewState<FeaturedOffersInfo>> contentSubject = PublishSubject.create();
	/**
	 * Merges the save-to-card results of every current card.
	 */
	private final PublishSubject<RewardState> saveResultSubject = PublishSubject.create();

	/**
	 * Pending location lookups, which onStop cancels.
	 */
	private final CompositeDisposable disposables = new CompositeDisposable();
	/**
	 * Subscriptions to the current cards' save results; cleared each time cards are rebuilt and in
	 * onStop.
	 */
	private final CompositeDisposable cardDisposables = new CompositeDisposable();

	/**
	 * True during a pull-to-refresh; it suppresses LOADING and ERROR states and is reset after
	 * each fetch result.
	 */
	private boolean refreshing;

	/**
	 * String resource id of the reason reported with fetch errors.
	 */
	private int errorReasonParam;
	private String interactionParam;
	private String categoryParam;

	public FeaturedOffersLoader()
	{
		this.interactionParam = AppResources.getResourcesProvider().getString( R.string.paramValue_interaction_homeScreen );
		this.categoryParam = AppResources.getResourcesProvider().getString( R.string.paramValue_category_home );
	}

	/**
	 * Offers must arrive grouped by partner in the order of the metadata partner list, since one
	 * cursor walks them and each partner takes offers until one with another partner id. Partners
	 * A, B with offers A1, A2, A3, B1 give A cards A1 and A2 with A3 in its remaining list, and B
	 * card B1; placements run 0, 1, 2 across partners. A null response or no offers gives an empty
	 * partner list, which the adapter shows as the empty row.
	 */
	private FeaturedOffersInfo buildFeaturedOffers( @Nullable OffersResponse offers, UserLocation location )
	{
		List<PartnerCardPresenter> partnerPresenters = new ArrayList<>();
		// Drops the previous cards' subscriptions before the new cards subscribe.
		cardDisposables.clear();

		if( offers != null )
		{
			List<Partner> partners = offers.getMetaData().getPartners();
			List<Offer> paginatedOffers = offers.getOffers();
			if( paginatedOffers != null && paginatedOffers.size() > 0 )
			{
				int productPlacement = 0;

				int offerIndex = 0;
				for( Partner partner : partners )
				{
					List<OfferCardViewModel> offerViewModels = new ArrayList<>();
					List<Offer> offerList = new ArrayList<>();

					for( ; offerIndex < paginatedOffers.size(); offerIndex++ )
					{
						Offer offer = paginatedOffers.get( offerIndex );
						// A null or different partner id ends the current partner's run without
						// advancing the cursor, so the next partner starts at this offer.
						if( offer.getPartnerId() == null || !offer.getPartnerId().equals( partner.getPartnerId() ) )
						{
							break;
						}

						if( offerViewModels.size() < 2 )
						{
							// max two offers shown per row
							OfferCardViewModel offerViewModel = new OfferCardViewModel( partner, offer, interactionParam, productPlacement );
							// show the digital card on home screen
							offerViewModel.setOfferDetailsShowDigitalCard( true );
							offerViewModels.add( offerViewModel );

                            // Save results from every card are forwarded until the cards are
                            // replaced or onStop clears them.
                            Disposable subscription = offerViewModel.getSaveOfferToCardResult().subscribe(saveResultSubject::onNext);
                            cardDisposables.add( subscription );

                            productPlacement++;
						}
						else
						{
							offerList.add( offer );
						}
					}

					PartnerCardPresenter presenters = new PartnerCardPresenter( partner, offerViewModels, offerList, partner.getNumberOfOffers() );
					presenters.setAnalyticsInfo( this.categoryParam, this.interactionParam, 0, "" );
					presenters.enableDistanceLimit();

					partnerPresenters.add( presenters );
				}
			}
		}

		OfferEducationViewModel educationViewModel = new OfferEducationViewModel( R.drawable.edu_accessoffers, R.string.offers_content_educationActivateOffers_new,
				OfferEducationViewModel.EducationScreen.HOME_FEED );
		OffersSeparatorTitle separatorTitle = new OffersSeparatorTitle( location );
		// Always false here, so the adapter replaces the data instead of appending.
		boolean loadingMore = false;

		return new FeaturedOffersInfo( partnerPresenters, educationViewModel, separatorTitle, loadingMore );
	}

	private void fetchOffers( UserLocation location, final FendatiaException locationError, final CompletableEmitter completable )
	{
		if( !refreshing )
		{
			contentSubject.onNext( new ViewState<>( ViewState.Status.LOADING ) );
		}

		OffersManagerProvider.getOffersManager().getFeaturedOffers( pageNumber, pageSize, location, new TaskCallback<OffersResponse>()
		{
			@Override
			public void onTaskSuccess( OffersResponse result )
			{
				// A location error only surfaces as a toast, and only when the offers request
				// succeeds.
				showLocationErrorToast( locationError );

				ViewState<FeaturedOffersInfo> state = new ViewState<>( ViewState.Status.CONTENT );

				// An incomplete response becomes empty content rather than an error row, and an
				// analytics tag records it.
				if( result != null && result.getOffers() != null && result.getMetaData().getPartners() != null  )
				{
					state.setData( buildFeaturedOffers( result, location ) );
				}
				else
				{
					//no need for the error screen.  Show a default template instead.
					state.setData( buildFeaturedOffers( null, location ) );
					AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag( R.string.paramValue_type_screenInteraction, R.string.paramValue_category_home,
							R.string.paramValue_interaction_homeFeedGetMilesClick, interactionParam );
				}

				contentSubject.onNext( state );

				if( completable != null )
				{
					completable.onComplete();
				}

				refreshing = false;
			}

			@Override
			public void onTaskFailed( final FendatiaException exception )
			{
				// During a refresh the failure only appears as a toast and the shown content
				// stays; otherwise an ERROR state replaces it.
				if( refreshing )
				{
					showFetchError( exception );
				}
				else
				{
					contentSubject.onNext( new ViewState<>( exception ) );
				}

				if( completable != null )
				{
					// tryOnError, unlike onError, doesn't pass the error to RxJava's global
					// handler when the subscriber has already disposed.
					completable.tryOnError( exception );
				}
				refreshing = false;

				reportFetchError();
			}
		} );
	}

	private void fetchWithLocation( final CompletableEmitter completable )
	{
		// fetchOffers emits LOADING again after the lookup unless refreshing.
		if( !refreshing )
		{
			contentSubject.onNext( new ViewState<>( ViewState.Status.LOADING ) );
		}

		// after a 2s timeout the offers are fetched without a location
		Disposable subscription = AppServices.getLocationManager().getLocation()
				.timeout( 2, TimeUnit.SECONDS ).observeOn( AndroidSchedulers.mainThread() )
				.subscribe( dataResult -> FeaturedOffersLoader.this.onLocationResult( completable, dataResult ),
						throwable -> FeaturedOffersLoader.this.onLocationTimeout( completable, throwable ) );

		// Kept so onStop can cancel a lookup still pending.
		disposables.add( subscription );
	}

	/**
	 * Passes the location, or null, with any lookup exception, which fetchOffers only uses for the
	 * toast.
	 */
	private void onLocationResult( final CompletableEmitter completable, DataResult<UserLocation> dataResult ) throws Exception
	{
		if( dataResult.getData() != null )
		{
			fetchOffers( dataResult.getData(), dataResult.getException(), completable );
		}
		else
		{
			fetchOffers( null, dataResult.getException(), completable );
		}
	}

	/**
	 * Any lookup error ends here, not only a timeout, and is reported as LOCATION_TIME_OUT while
	 * offers are still fetched without a location.
	 */
	private void onLocationTimeout( final CompletableEmitter completable, Throwable throwable ) throws Exception
	{
		fetchOffers( null, new FendatiaException( ErrorCode.LOCATION_TIME_OUT ), completable );
	}

	private void loadFeaturedOffers( final CompletableEmitter completable ) throws Exception
	{
		if( AppServices.getLocationManager().canUseMyLocation() )
		{
			fetchWithLocation( completable );
		}
		else
		{
			fetchOffers( null, null, completable );
		}
	}

	/**
	 * Same path as loadFeaturedOffers; only the refreshing flag set by the caller differs.
	 */
	private void refreshFeaturedOffers( final CompletableEmitter completable ) throws Exception
	{
		if( AppServices.getLocationManager().canUseMyLocation() )
		{
			fetchWithLocation( completable );
		}
		else
		{
			fetchOffers( null, null, completable );
		}
	}

	private void showLocationErrorToast( FendatiaException error )
	{
		if( error != null && AppServices.getLocationManager().canShowLocationErrorToast( error ) )
		{
			getErrorToast().onNext( new ErrorDialogModel( error ) );
		}
	}

	private void showFetchError( FendatiaException exception )
	{
		ResourcesProvider resources = AppResources.getResourcesProvider();
		ErrorDialogModel errorModel = new ErrorDialogModel( exception );
		// No-connection failures get the internet message, and every other failure the
		// refresh-failed message.
		if( exception.getErrorCode() == ErrorCode.NO_INTERNET_CONNECTION )
		{
			errorModel.setMessage( resources.getString( R.string.error_label_internet_text ) );
		}
		else
		{
			errorModel.setMessage( resources.getString( R.string.error_label_refreshOfferFailed ) );
		}

		getErrorToast().onNext( errorModel );
	}

	private void reportFetchError()
	{
		ResourcesProvider resources = AppResources.getResourcesProvider();
		AnalyticsData analyticsData = AnalyticsProvider.getAnalyticsManager().getAnalyticsDefaultData();
		analyticsData.type = resources.getString( R.string.paramValue_type_screenInteraction );
		analyticsData.category = resources.getString( R.string.paramValue_category_global );
		analyticsData.interaction = resources.getString( R.string.paramValue_interaction_errorMessage );
		// Resolving errorReasonParam needs a valid string resource id, which loadData or
		// refreshData set before any fetch.
		analyticsData.errorMessage = resources.getString( R.string.paramValue_errorHomeOffersError, resources.getString( errorReasonParam ) );
		analyticsData.errorMessageType = resources.getString( R.string.paramValue_errorTypeInline );
		AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag( analyticsData );
	}

	/**
	 * Completable.create defers the work until subscription, and each subscription starts a new
	 * fetch; clearing refreshing lets a full load show LOADING and ERROR states.
	 */
	@Override
	public Completable loadData( int errorReason )
	{
		this.errorReasonParam = errorReason;
		this.refreshing = false;
		return Completable.create( this::loadFeaturedOffers );
	}

	@Override
	public Completable refreshData()
	{
		this.errorReasonParam = R.string.paramValue_errorReasonPullToRefresh;
		this.refreshing = true;
		// The analytics tag fires when refreshData is called, even if the Completable is never
		// subscribed.
		fireRefreshAnalytics();
		return Completable.create( this::refreshFeaturedOffers );
	}

	private void fireRefreshAnalytics()
	{
		AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag( R.string.paramValue_type_screenInteraction,
				R.string.paramValue_category_global, R.string.paramValue_interaction_homeFeedOffersRefresh, interactionParam );
	}

	/**
	 * clear, unlike dispose, leaves both composites usable for later loads.
	 */
	public void onStop()
	{
		disposables.clear();
		cardDisposables.clear();
	}

}
