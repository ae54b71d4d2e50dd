/*
 * Holds one partner service and one rewards service for the whole process, each built lazily on
 * first read. Each getter function and its property return the same object. init must run before
 * the rewards service is first read, because its lazy block reads context.
 */
package app.partners

import android.content.Context
import datasource.EvoucherDataSource
import datasource.PartnerDataSource
import partners.DranotoRepository
import partners.PartnerRepository

/**
 * The app-wide partner and rewards services, made on first use from the context the application
 * hands to init.
 */
object PartnersManagerProvider {

    /**
     * lateinit: building rewardsService before init throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    /**
     * PartnerRepository takes no context, so this service can be read even before init.
     */
    private val partnersService: PartnerDataSource by lazy { PartnerRepository() }

    private val rewardsService: EvoucherDataSource by lazy { DranotoRepository(context) }

    @JvmStatic
    fun init(context: Context) {
        // The application context is kept, so the singleton holds no reference to a screen.
        this.context = context.applicationContext
    }

    @JvmStatic
    fun getPartnersManager(): PartnerDataSource = partnersService

    @get:JvmName("partnersManager")
    val partnersManager: PartnerDataSource
        get() = partnersService

    @JvmStatic
    fun getRewardsManager(): EvoucherDataSource = rewardsService

    @get:JvmName("rewardsManager")
    val rewardsManager: EvoucherDataSource
        get() = rewardsService
}
