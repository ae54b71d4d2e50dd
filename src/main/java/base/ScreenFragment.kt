package base

import androidx.fragment.app.Fragment

/**
 * A plain screen of an activity, with no loading states of its own.
 */
abstract class ScreenFragment : Fragment()
