package app.home2

import app.home.api.HomeFeedService
import app.homefactory.HomeClassFactory

/**
 * The app-wide home feed service, made on first use by the factory that app.home.HomeModule
 * installs when the application starts.
 */
object HomeManagerHolder {

    private lateinit var classFactory: HomeClassFactory

    private val homeService: HomeFeedService by lazy { classFactory.createHomeManager() }

    @JvmStatic
    fun setClassFactory(classFactory: HomeClassFactory) {
        this.classFactory = classFactory
    }

    @JvmStatic
    fun getHomeManager(): HomeFeedService = homeService
}
