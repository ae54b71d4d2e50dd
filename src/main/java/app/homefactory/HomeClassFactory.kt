package app.homefactory

import app.home.api.HomeFeedService
import home.service.HomeFeedRepositoryImpl

/**
 * Builds the home feed service over the app's backend.
 */
class HomeClassFactory {

    fun createHomeManager(): HomeFeedService = HomeFeedRepositoryImpl()
}
