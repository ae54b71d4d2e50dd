/*
 * Declares a loader that hands back the content container for a content id through a callback.
 */
package app.notifications

import callback.TaskCallback
import com.fendatia.modules.messaging.data.dao.result.ContentContainer

interface ContentContainerLoader {
    fun getContentContainer(contentId: String, callback: TaskCallback<ContentContainer>)
}
