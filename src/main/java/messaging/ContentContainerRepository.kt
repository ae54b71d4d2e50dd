/*
 * Asks the BFF service for the containers under a content id, wrapping the callback in
 * ApiCallback. The caller receives the first container of the result as a success, or the failure
 * as it came.
 */
package messaging

import app.network.ApiCallback
import app.notifications.ContentContainerLoader
import app.resources.AppResources
import callback.TaskCallback
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.messaging.data.dao.result.ContentContainer
import com.fendatia.modules.messaging.data.dao.result.ContentContainerResult

/**
 * The content container published under a path (GET v1/containers): the first result, or null
 * when the path has none.
 */
class ContentContainerRepository : ContentContainerLoader {

    override fun getContentContainer(contentId: String, callback: TaskCallback<ContentContainer>) {
        AppResources.getHttpBFFConnectionService()
            .getContentContainers(contentId)
            .enqueue(ApiCallback(object : TaskCallback<ContentContainerResult> {
                override fun onTaskSuccess(result: ContentContainerResult?) {
                    // A null result, a null list and an empty list all reach the caller as a
                    // success with null. With several containers only the first is passed on, e.g.
                    // [A, B] gives A.
                    callback.onTaskSuccess(result?.results?.firstOrNull())
                }

                override fun onTaskFailed(exception: FendatiaException) {
                    callback.onTaskFailed(exception)
                }
            }))
    }
}
