package survey

import androidx.fragment.app.FragmentActivity
import app.consent2.ConsentManager
import com.qualtrics.digital.Qualtrics

/**
 * Shows the survey of the Qualtrics project (set up by NavigationActivity) on a screen the member
 * opens, when the project's targeting logic lets it through. Only with functional consent, as the
 * project itself.
 */
object QualtricsSurveyHelper {

    fun displayQualtricsSurvey(activity: FragmentActivity) {
        if (!ConsentManager.isConsentGivenForFunctionalCategory(activity)) return
        Qualtrics.instance().evaluateTargetingLogic { result ->
            if (result.passed() && !activity.isFinishing) {
                Qualtrics.instance().display(activity)
            }
        }
    }
}
