/*
 * Category title for the offers section, saying whether offers are near the user or in the user's
 * known province. The no-argument constructor decides from the location manager's permission and
 * known-location state; the location constructor, used by the loader, decides from whether the
 * given location has both coordinates.
 */
package app.home.offers;

import app.resources.AppResources;

import app.region.CategoryTitleViewModel;

import com.fendatia.R;
import com.fendatia.modules.location.data.domain.UserLocation;

import app.resources.ResourcesProvider;

import services.AppServices;

public class OffersSeparatorTitle extends CategoryTitleViewModel
{
	public OffersSeparatorTitle()
	{
		super("");

		setTitleText( defaultTitle() );
	}

	/**
	 * With location allowed the title is by-location when the current location is known and
	 * generic otherwise; without it the title names the known province.
	 */
	private String defaultTitle()
	{
		ResourcesProvider resources = AppResources.getResourcesProvider();

		if( AppServices.getLocationManager().canUseMyLocation() )
		{
			if( AppServices.getLocationManager().isCurrentLocationKnown() )
			{
				return resources.getString( R.string.home_label_separatorOffersByLocation );
			}
			else
			{
				return resources.getString( R.string.home_label_separatorOffers );
			}
		}

		return resources.getString( R.string.home_label_separatorOffersByRegion_format,
				resources.getString( AppServices.getLocationManager().getKnownProvince().getProvinceResId() ) );
	}

	OffersSeparatorTitle( UserLocation location )
	{
		super("");

		setTitleText( titleForLocation( location ) );
	}

	private String titleForLocation( UserLocation location )
	{
		ResourcesProvider resources = AppResources.getResourcesProvider();

		// A missing location or either missing coordinate falls back to the province title.
		if( location == null || location.latitude == null || location.longitude == null )
		{
			return resources.getString( R.string.home_label_separatorOffersByRegion_format,
					resources.getString( AppServices.getLocationManager().getKnownProvince().getProvinceResId() ) );
		}

		return resources.getString( R.string.home_label_separatorOffersByLocation );
	}
}
