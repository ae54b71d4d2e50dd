/*
 * Inflates the account deletion layout through view binding and hands each resume to a
 * DeleteAccountTracker, so the screen is reported on every return to it.
 */
package app.deleteaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.AccountDeletionBinding

class DeleteAccountFragment : Fragment() {

    private val tracker = DeleteAccountTracker()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: AccountDeletionBinding = AccountDeletionBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume rather than once at creation.
        tracker.onResume()
    }

    companion object {

        fun newInstance(): DeleteAccountFragment {
            return DeleteAccountFragment()
        }

    }
}
