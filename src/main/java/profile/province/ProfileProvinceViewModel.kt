package profile.province

import app.onboarding2.ProvinceItemViewModel
import com.fendatia.modules.location.data.domain.ProvinceCode
import io.reactivex.Observable

/**
 * The provinces a home address can be in, one row each; selectProvince emits the row tapped.
 */
class ProfileProvinceViewModel(val selectedProvince: ProvinceCode?) {

    // Thunder Bay is a partner region, not a province of an address.
    val provinces: List<ProvinceItemViewModel> =
        ProvinceCode.values().filter { it != ProvinceCode.TB }.map { ProvinceItemViewModel(it) }

    val selectProvince: Observable<ProvinceCode> =
        Observable.merge(provinces.map { it.selectProvince })
}
