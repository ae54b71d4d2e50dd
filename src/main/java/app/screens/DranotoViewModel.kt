/*
 * Wraps a single Dranoto as a parcelable list item, and its companion loads the member's evouchers
 * as a Single of such items. Loading either asks the location manager for the current location,
 * capped at two seconds, or goes straight to the known province when location can't be used. Both
 * paths end in getEvouchers, which reads the member tier. emitEvouchers then calls the rewards
 * manager with that tier, stores the returned checkout terms on DranotoOrderReviewFragment and
 * emits the converted list. Clicks on an item are pushed to its onItemClicked subject.
 */
package app.screens

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.errors.ErrorCode
import app.manager.ManagerRegistry
import app.state.DataResult
import app.dranoto.orderreview.DranotoOrderReviewFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleSource
import io.reactivex.subjects.PublishSubject
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.AccountTier
import com.fendatia.modules.location.data.domain.UserLocation
import com.fendatia.modules.partners.data.dao.result.Dranoto
import com.fendatia.modules.partners.data.dao.result.DranotoVMsResult
import com.fendatia.modules.partners.data.dao.result.EvouchersResult
import callback.TaskCallback
import app.partners.PartnersManagerProvider
import services.AppServices
import java.util.concurrent.TimeUnit

/**
 * Only `dranoto` is parcelled. An instance rebuilt from a parcel gets a new `onItemClicked`
 * subject with no subscribers.
 */
class DranotoViewModel(val dranoto: Dranoto?) : ProductItem(), Parcelable {
    override val imageUrl: String
        get() = dranoto?.logo.orEmpty()
    override val name: String
        get() = dranoto?.partnerName.orEmpty()
    val onItemClicked: PublishSubject<Dranoto> = PublishSubject.create()

    override fun onItemClick(view: View) {
        // Nothing is emitted for a null dranoto.
        dranoto?.let {
            onItemClicked.onNext(dranoto)
        }
    }

    /**
     * Reads back the one value writeToParcel writes, passing the Dranoto class loader so the
     * nested parcelable can be instantiated.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable(Dranoto::class.java.classLoader)) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(dranoto, flags)
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DranotoViewModel> {
        override fun createFromParcel(parcel: Parcel): DranotoViewModel {
            return DranotoViewModel(parcel)
        }

        override fun newArray(size: Int): Array<DranotoViewModel?> {
            return arrayOfNulls(size)
        }

        /**
         * A null list yields an empty ArrayList rather than null, so callers can always count or
         * iterate the result.
         */
        private fun toDranotoViewModels(evouchers: List<Dranoto>?): ArrayList<DranotoViewModel> {
            val evouchersVMList = ArrayList<DranotoViewModel>()
            evouchers?.let { result ->
                result.forEach { dranoto ->
                    evouchersVMList.add(DranotoViewModel(dranoto))
                }
            }
            return evouchersVMList
        }

        fun getCurrentLocationThenFetchEvouchers(): Single<DranotoVMsResult> {
            return  if (AppServices.getLocationManager().canUseMyLocation()) {
                AppServices.getLocationManager().location
                        .timeout(2, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorReturnItem(DataResult(FendatiaException(ErrorCode.LOCATION_TIME_OUT)))
                        .flatMap {
                            fetchEvouchersForLocation(it)
                        }
            }else{
                getEvouchers(AppServices.getLocationManager().knownProvince.name)
            }
        }

        fun getEvouchers(region: String?): Single<DranotoVMsResult> {
            // The tier is read when getEvouchers is called, not when the Single is subscribed, so
            // a later subscription still uses this earlier tier.
            val memberTier = ManagerRegistry.getMemberManager().memberTier
            return Single.create { emitter -> emitEvouchers(memberTier, region, emitter) }
        }

        private fun emitEvouchers(tier: AccountTier, region: String?, emitter: SingleEmitter<DranotoVMsResult>) {
            PartnersManagerProvider.getRewardsManager().getEvouchers(tier.value, region, object : TaskCallback<EvouchersResult> {
                override fun onTaskSuccess(evouchersResult: EvouchersResult) {
                    // Written before emitting, so a subscriber handling the success already sees
                    // the new terms on the fragment.
                    DranotoOrderReviewFragment.CHECKOUT_TERMS_AND_CONDITIONS = evouchersResult.checkoutTermsAndConditions
                    val evouchers = toDranotoViewModels(evouchersResult.evouchers)
                    emitter.onSuccess(DranotoVMsResult(evouchersResult.count, evouchers))
                }

                override fun onTaskFailed(e: FendatiaException) {
                    // tryOnError drops the error instead of passing it to the global RxJava
                    // handler if the subscriber has already disposed.
                    emitter.tryOnError(e)
                }
            })
        }

        private fun fetchEvouchersForLocation(locationResult: DataResult<UserLocation?>): SingleSource<DranotoVMsResult> {
            return if (locationResult.data != null) {
                getEvouchers(locationResult.data?.provinceCode?.name)
            } else {
                this.getEvouchers(AppServices.getLocationManager().knownProvince.name)
            }
        }
    }
}
