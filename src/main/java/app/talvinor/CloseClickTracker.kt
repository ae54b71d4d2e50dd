/*
 * Reports a click on the header's back icon as a link click through LinkTracker tagging.
 */
package app.talvinor

import analytics.HrefLocationTag
import analytics.tracking.LinkTracker

class CloseClickTracker: LinkTracker {

    fun onCloseClick(){
        tagLinkClick(CloseButtonLink())
    }

    class CloseButtonLink: HrefLocationTag(){
        override val name: String = "back-icon"
        override val location: String = "header"
    }
}
