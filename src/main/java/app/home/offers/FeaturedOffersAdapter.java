/*
 * Builds the rows of the home screen's featured-offers section inside a merge adapter: a title
 * row, then loading placeholders, an error card, an empty card, or an optional education tile
 * followed by each partner's offer cards and a footer slot. setDataState is the entry point: it
 * reads the old row count, lets handleState update the loading and error flags and the
 * FeaturedOffersInfo, then turns the size change into notify calls. getItemCount, getItemViewType,
 * offerViewModelAt and partnerAt compute positions on the fly from the partner list and must all
 * agree on the same layout. The first offer row bound while discovery is due pushes that row's
 * save-to-card view into the discovery subjects.
 */
package app.home.offers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.fendatia.R;
import com.fendatia.modules.analytics.data.domain.OfferImpression;
import com.fendatia.modules.home.data.domain.FeaturedOffersInfo;
import com.fendatia.modules.offers.data.dao.request.NewOffers.Offer;
import com.fendatia.modules.offers.data.dao.request.NewOffers.Partner;

import analytics.OfferItem;

import app.databinding.BaseLayoutBinding;
import app.databinding.EmptyBinding;
import app.databinding.ImageTextViewBinding;
import app.databinding.CommonCardEducationTileBinding;
import app.databinding.OfferMechanismBinding;
import app.databinding.CoreTitleDividerBinding;
import app.offer.OfferCardViewModel;
import app.paging.MergeAdapter;
import app.region.CategoryTitleViewModel;
import app.screens.PartnerCardPresenter;
import app.state.ViewState;
import app.viewholder.BindingViewHolder;

import analytics.AnalyticsProvider;

import offers.OffersManagerProvider;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

public class FeaturedOffersAdapter extends MergeAdapter.BaseAdapter<MergeAdapter.BaseAdapter.BaseViewHolder>
{
	/**
	 * The ordinal serves as the RecyclerView view type, and onCreateViewHolder and
	 * onBindViewHolder map it back through RowType.values().
	 */
	private enum RowType
	{
		LOADING_PARTNER_HEADER, LOADING_OFFERS, TITLE_DIVIDER, PARTNER_FOOTER, OFFER, OFFER_EDUCATION, EMPTY_STATE, ERROR_STATE
	}

	/**
	 * Null before the first content, after an error and after onDestroy; every row calculation
	 * then treats the section as having no partners.
	 */
	private FeaturedOffersInfo featuredOffers;
	/**
	 * Bound to row 0 while featuredOffers is null.
	 */
	private CategoryTitleViewModel titleText;
	private boolean loading;
	private boolean loadError;
	/**
	 * Lets fireOfferEducationShown run once per content update; handleState resets it on CONTENT.
	 */
	private boolean educationShown;

    /**
     * Cleared the first time the discovery is shown, so later offer binds don't emit again.
     */
    private boolean discoveryPending = true;

	/**
	 * Holds the education-closed subscriptions made in applyOffers until onDestroy disposes them.
	 */
	private final CompositeDisposable disposables;

	/**
	 * Binding of the most recently bound offer row; showDiscovery reads its save-to-card view.
	 */
	private OfferMechanismBinding offerRowBinding;

	private final PublishSubject<Boolean> discoveryVisibleSubject = PublishSubject.create();
	private final PublishSubject<View> discoveryViewSubject = PublishSubject.create();

	public FeaturedOffersAdapter( CategoryTitleViewModel title )
	{
		titleText = title;
		disposables = new CompositeDisposable();
	}

	/**
	 * The education row occupies position 1 only with content showing, no error, the education
	 * model asking for it and at least one partner; every position calculation uses this to start
	 * partner rows at 2 instead of 1.
	 */
	private boolean hasOfferEducation()
	{
		return !loading && !loadError && featuredOffers != null
				&& featuredOffers.getOfferEducation().showOfferEducation() && featuredOffers.getPartners().size() > 0;
	}

	/**
	 * Stops each partner presenter before dropping the list, then leaves featuredOffers null,
	 * which makes the section fall back to the empty or error row.
	 */
	private void clearPartners()
	{
		if( featuredOffers != null )
		{
			for( PartnerCardPresenter partner : featuredOffers.getPartners() )
			{
				partner.onStop();
			}

			featuredOffers.getPartners().clear();
			featuredOffers = null;
		}
	}

	/**
	 * Returns the offer's zero-based index among all partners' cards in display order, counting
	 * only offers and not title, education or footer rows, matched by id ignoring case; -1 if
	 * absent or with no data. With partners of 2 and 1 cards, the second partner's card is index
	 * 2.
	 */
	private int indexOfOffer( Offer offer )
	{
		int position = 0;

		if( featuredOffers != null )
		{
			for( PartnerCardPresenter partnerPresenter : featuredOffers.getPartners() )
			{
				for( OfferCardViewModel offerViewModel : partnerPresenter.getOfferViewModels() )
				{
					if( offerViewModel.getOffer().getId().equalsIgnoreCase( offer.getId() ) &&
							offerViewModel.getOffer().getId().equalsIgnoreCase( offer.getId() ) )
					{
						return position;
					}

					position++;
				}
			}
		}

		return -1;
	}

	/**
	 * index tracks the first row of the current partner, whose span is its cards plus one footer
	 * slot. With education and partners of 2 and 1 cards, pos 5: the first span is 2 to 4, index
	 * becomes 5, the second span is 5 to 6, and 5 - 5 = 0 returns its first card. The footer slot,
	 * where pos - index equals the card count, returns null.
	 */
	private OfferCardViewModel offerViewModelAt( int pos )
	{
		int index = hasOfferEducation() ? 2 : 1;

		if( featuredOffers != null )
		{
			for( PartnerCardPresenter partnerPresenter : featuredOffers.getPartners() )
			{
				// +1 for each partner that has +partner footer
				if( pos < ( index + partnerPresenter.getOfferViewModels().size() + 1 ) )
				{
					return pos - index < partnerPresenter.getOfferViewModels().size() ? partnerPresenter.getOfferViewModels().get( pos - index ) : null;
				}
				else
				{
					index += partnerPresenter.getOfferViewModels().size() + 1;
				}

			}
		}

		return null;
	}

	/**
	 * Zero-based position of the partner in the list, matched by id ignoring case; -1 if absent or
	 * with no data.
	 */
	private int indexOfPartner( Partner partner )
	{
		int position = 0;

		if( featuredOffers != null )
		{
			for( PartnerCardPresenter partnerPresenter : featuredOffers.getPartners() )
			{
				if( partnerPresenter.getId().equalsIgnoreCase( partner.getPartnerId() ) )
				{
					return position;
				}

				position++;
			}
		}

		return -1;
	}

	/**
	 * Returns the first partner whose span ends after the position; in the same example pos 4
	 * gives index 2 + 3 = 5 and 4 < 5, so the first partner. Positions before the first partner
	 * also return the first partner, so callers pass footer positions only.
	 */
	private PartnerCardPresenter partnerAt( int pos )
	{
		// +1 for partner category header
		int index = hasOfferEducation() ? 2 : 1;

		if( featuredOffers != null )
		{
			for( PartnerCardPresenter partnerPresenter : featuredOffers.getPartners() )
			{
				// +1 for each partner that has +partner footer
				index += ( partnerPresenter.getOfferViewModels().size() + 1 );

				if( pos < index )
				{
					return partnerPresenter;
				}
			}
		}

		return null;
	}

	/**
	 * Each partner counts its cards plus one footer slot, whether or not the footer is visible;
	 * cards of 2 and 1 give 5 rows.
	 */
	private int countOfferRows()
	{
		int rows = 0;

		if( featuredOffers != null )
		{
			for( PartnerCardPresenter partnerPresenter : featuredOffers.getPartners() )
			{
				rows += ( partnerPresenter.getOfferViewModels().size() + 1 );
			}
		}

		return rows;
	}

	/**
	 * Row 1 is the education row, so the removal notice is skipped while loading, when row 1 is
	 * the loading header instead.
	 */
	private void onEducationClosed() throws Exception
	{
		if( !loading )
		{
			notifyItemRemoved( 1 );
		}
	}

	/**
	 * Equal sizes rebind every row. Growth rebinds the old rows, except on load-more where
	 * existing rows are unchanged, and inserts the tail: 3 loading rows to 7 content rows changes
	 * 0 to 2 and inserts 3 to 6. Shrinkage rebinds the old range and removes the excess from the
	 * end.
	 */
	private void notifyRangeChanges( int previousSize, int updatedSize, boolean isLoadMore )
	{
		if( updatedSize == previousSize )
		{
			notifyItemRangeChanged( 0, updatedSize );
		}
		else if( updatedSize > previousSize )
		{
			if( !isLoadMore )
			{
				notifyItemRangeChanged( 0, previousSize );
			}
			notifyItemRangeInserted( previousSize, updatedSize - previousSize );
		}
		else
		{
			notifyItemRangeChanged( 0, previousSize );
			notifyItemRangeRemoved( updatedSize, previousSize - updatedSize );
		}
	}

	/**
	 * Load-more appends the new partners to the current data and needs featuredOffers to be
	 * non-null; any other update stops and replaces the old partners.
	 */
	private void applyOffers( FeaturedOffersInfo info )
	{
		if( info.isLoadingMore() )
		{
			featuredOffers.getPartners().addAll( info.getPartners() );
			featuredOffers.setLoadingMore( info.isLoadingMore() );
		}
		else
		{
			clearPartners();
			featuredOffers = info;

			if( featuredOffers.getOfferEducation().showOfferEducation() )
			{
                // Each content replacement with education adds another subscription here, and all
                // of them stay until onDestroy.
                Disposable subscription = featuredOffers.getOfferEducation().isClosed().subscribe( this::onEducationClosed );
                disposables.add( subscription );
            }
		}
	}

	/**
	 * Discovery is due only with content showing, at least one partner, and the offers manager
	 * reporting the animation hasn't run yet.
	 */
	private boolean shouldAnimateDiscovery()
	{
		if( !loading && !loadError && featuredOffers != null &&
				featuredOffers.getPartners().size() > 0 &&
				OffersManagerProvider.getOffersManager().isOfferFeatureDiscoveryNotAnimatedYet() )
			return true;

		return false;
	}

	private void showDiscovery()
	{
		// emits false and the current offer row's save-to-card view to the discovery subjects
		discoveryVisibleSubject.onNext( false );
		discoveryViewSubject.onNext( offerRowBinding.saveToCardView );
	}


	/**
	 * CONTENT clears both flags, applies the data and resets educationShown so the tile's shown
	 * event fires again for the new data. ERROR drops the data, leaving title plus error row.
	 * LOADING keeps the data while the row count switches to the three loading rows; other states
	 * change nothing.
	 */
	private void handleState( ViewState<FeaturedOffersInfo> state )
	{
		switch( state.getState() )
		{
			case CONTENT:
				this.loading = false;
				this.loadError = false;
				applyOffers( state.getData() );
				this.educationShown = false;
				break;

			case ERROR:
				this.loading = false;
				this.loadError = true;
				clearPartners();
				break;

			case LOADING:
				this.loading = true;
				this.loadError = false;
				break;

			default:
				break;
		}
	}

	/**
	 * While loading there are always 3 rows: title, partner-header placeholder and offers
	 * placeholder. An error gives 2 rows, because handleState has cleared the data.
	 */
	@Override
	public int getItemCount()
	{
		if( loading )
		{
			return 3;
		}

		// +1 for partner category header
		int count = hasOfferEducation() ? 2 : 1;

		if( featuredOffers != null && featuredOffers.getPartners().size() > 0 )
		{
			count += countOfferRows();
		}
		else
		{
			// +1 for zero state
			count += 1;
		}

		return count;
	}

	/**
	 * The checks run in order, so loading wins over error and error over education. The last slot
	 * of a partner span is a footer only when its view-all button is visible; otherwise it is
	 * typed OFFER, offerViewModelAt yields null for it and binding is skipped. Positions without
	 * partner data fall through to EMPTY_STATE.
	 */
	@Override
	public int getItemViewType( int position )
	{
		if( position == 0 )
		{
			return RowType.TITLE_DIVIDER.ordinal();
		}
		else if( position == 1 && loading )
		{
			return RowType.LOADING_PARTNER_HEADER.ordinal();
		}
		else if( position == 2 && loading )
		{
			return RowType.LOADING_OFFERS.ordinal();
		}
		else if( position == 1 && loadError )
		{
			return RowType.ERROR_STATE.ordinal();
		}
		else if( position == 1 && hasOfferEducation() )
		{
			return RowType.OFFER_EDUCATION.ordinal();
		}
		else if( featuredOffers != null && featuredOffers.getPartners().size() > 0 )
		{
			// +1 for partner category header
			int index = hasOfferEducation() ? 2 : 1;
			for( PartnerCardPresenter partnerPresenter : featuredOffers.getPartners() )
			{
				// +1 for each partner that has +partner footer
				index += ( partnerPresenter.getOfferViewModels().size() + 1 );

				if( position == index - 1 && partnerPresenter.isViewAllButtonVisible() )
				{
					return RowType.PARTNER_FOOTER.ordinal();
				}
				else if( position < index )
				{
					return RowType.OFFER.ordinal();
				}
			}
		}

		return RowType.EMPTY_STATE.ordinal();
	}

	/**
	 * Fills the card's analytics tag with its flat offer index and its partner index as strings;
	 * returns null for non-offer rows and for footer slots typed as offers.
	 */
	public OfferItem getOfferImpressionForAnalytics( int position )
	{
		if( RowType.values()[getItemViewType( position )] == RowType.OFFER )
		{
			OfferCardViewModel offerViewModel = offerViewModelAt( position );
			if( offerViewModel == null )
			{
				return null;
			}

			Offer offer = offerViewModel.getOffer();
			Partner partner = offerViewModel.getPartner();

			OfferItem offerTag = offerViewModel.getOfferAnalyticsTag();

			offerTag.setProductPlacement( String.valueOf( indexOfOffer( offer ) ) );
			offerTag.setPartnerPlacement( String.valueOf( indexOfPartner( partner ) ) );

			return offerTag;
		}

		return null;
	}

	/**
	 * After dispose, CompositeDisposable also disposes at once any subscription that applyOffers
	 * adds later.
	 */
	@Override
	public void onDestroy()
	{
		clearPartners();

		disposables.dispose();
	}

	/**
	 * The old count must be read before handleState changes the flags. isLoadMore is only
	 * evaluated for CONTENT, after featuredOffers has just been set, and a discovery-due update
	 * pushes false to the visibility subject before rows are notified.
	 */
	public void setDataState( ViewState<FeaturedOffersInfo> state )
	{
		int previousSize = getItemCount();

		handleState( state );

		boolean isLoadMore = state.getState() == ViewState.Status.CONTENT && featuredOffers.isLoadingMore();

		if( state.getState() == ViewState.Status.CONTENT && shouldAnimateDiscovery() )
		{
			discoveryVisibleSubject.onNext( false );
		}

		notifyRangeChanges( previousSize, getItemCount(), isLoadMore );
	}

	/**
	 * Only offer rows record an impression, with the offer's flat index as its position; footer
	 * slots typed as offers stop at the null check.
	 */
	public void setPositionSeen( int position, String screenName )
	{
		if( RowType.values()[getItemViewType( position )] == RowType.OFFER )
		{
			OfferCardViewModel offerViewModel = offerViewModelAt( position );

			if( offerViewModel == null )
			{
				return;
			}

			Partner partner = offerViewModel.getPartner();

			OfferImpression impression = new OfferImpression( screenName );
			impression.setOffer( offerViewModel.getOffer() );
			impression.setPartnerName( partner.getPartnerName() );
			impression.setPartnerId( partner.getPartnerId() );
			impression.setPartnerCodes( partner.getSponsorCodes() );
			impression.setPosition( indexOfOffer( offerViewModel.getOffer() ) );
			AnalyticsProvider.getAnalyticsManager().saveOfferImpression( impression );
		}
	}

	/**
	 * Loading, empty and error rows use a plain BaseViewHolder with a static layout, so only
	 * BindingViewHolder rows are bound.
	 */
	@Override
	public void onBindViewHolder( BaseViewHolder holder, int position )
	{
		super.onBindViewHolder( holder, position );

		if( !( holder instanceof BindingViewHolder ) )
		{
			return;
		}

		RowType row = RowType.values()[getItemViewType( position )];

		BindingViewHolder bindingHolder = (BindingViewHolder) holder;

		switch( row )
		{
			case TITLE_DIVIDER:
				if( featuredOffers != null )
				{
					bindingHolder.bindViewModel( featuredOffers.getCategoryTitleName() );
				}
				else
				{
					//show the local title text if no offers are available
					bindingHolder.bindViewModel( titleText );
				}
				break;

			case OFFER_EDUCATION:
				if( featuredOffers != null )
				{
					bindingHolder.bindViewModel( featuredOffers.getOfferEducation() );
					if( !educationShown )
					{
						featuredOffers.getOfferEducation().fireOfferEducationShown();
						educationShown = true;
					}
				}
				break;

			case PARTNER_FOOTER:
				bindingHolder.bindViewModel( partnerAt( position ) );
				break;

			case OFFER:
				OfferCardViewModel viewModel = offerViewModelAt( position );

				if( viewModel == null )
				{
					return;
				}

				bindingHolder.bindViewModel( viewModel );
				// The cast holds because OFFER rows are always created with an
				// OfferMechanismBinding.
				offerRowBinding = (OfferMechanismBinding) bindingHolder.binding;

				// The pending flag is cleared before showing, so the discovery runs at most once
				// per adapter.
				if(discoveryPending && shouldAnimateDiscovery())
				{
					discoveryPending = false;
					showDiscovery();
				}

				break;
		}
	}

	/**
	 * viewType is a RowType ordinal from getItemViewType. Layouts bound to a view model get a
	 * BindingViewHolder and the others a plain holder; LOADING_OFFERS and any unknown type share
	 * the offers loading layout.
	 */
	@Override
	public BaseViewHolder onCreateViewHolder( ViewGroup parent, int viewType )
	{
		RowType viewTypeId = RowType.values()[viewType];

		switch( viewTypeId )
		{
			case TITLE_DIVIDER:
				CoreTitleDividerBinding titlebinding = DataBindingUtil.inflate( LayoutInflater.from( parent.getContext() ), R.layout.core_title_divider, parent, false );
				return new BindingViewHolder( titlebinding );

			case OFFER_EDUCATION:
				CommonCardEducationTileBinding listitembinding = DataBindingUtil.inflate( LayoutInflater.from( parent.getContext() ), R.layout.common_card_education_tile, parent, false );
				return new BindingViewHolder( listitembinding );

			case PARTNER_FOOTER:
				ImageTextViewBinding partnerfooterbinding = DataBindingUtil
						.inflate( LayoutInflater.from( parent.getContext() ), R.layout.offers_list_preview_footer, parent, false );
				return new BindingViewHolder( partnerfooterbinding );

			case OFFER:
				OfferMechanismBinding offerrowbinding = DataBindingUtil
						.inflate( LayoutInflater.from( parent.getContext() ), R.layout.offers_list_row, parent, false );
				return new BindingViewHolder( offerrowbinding );

			case LOADING_PARTNER_HEADER:
				BaseLayoutBinding baselayoutbinding = DataBindingUtil
						.inflate( LayoutInflater.from( parent.getContext() ), R.layout.home_partner_header_loading, parent, false );
				return new BaseViewHolder( baselayoutbinding.getRoot() );

			case EMPTY_STATE:
				View emptystate = LayoutInflater.from( parent.getContext() ).inflate( R.layout.offers_empty_state_card, parent, false );
				return new BaseViewHolder( emptystate );

			case ERROR_STATE:
				View errorstate = LayoutInflater.from( parent.getContext() ).inflate( R.layout.offers_error_state_card, parent, false );
				return new BaseViewHolder( errorstate );

			case LOADING_OFFERS:
			default:
				EmptyBinding emptybinding = DataBindingUtil
						.inflate( LayoutInflater.from( parent.getContext() ), R.layout.home_offers_row_loading, parent, false );
				return new BaseViewHolder( emptybinding.getRoot() );
		}
	}
}
