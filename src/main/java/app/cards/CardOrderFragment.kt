package app.cards

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.contactus.ContactUsViewModel.Companion.ORDER_CARDS_REQUEST_CODE
import app.databinding.ProfileOrderCardsBinding

/**
 * Implements the screen that prompts a user whether or not to order a new card/report
 * a stolen card
 */
internal class CardOrderFragment: Fragment() {

    private lateinit var binding: ProfileOrderCardsBinding
    /**
     * A new view model is built each time the fragment is created.
     */
    private val viewModel = CardActionsViewModel()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code of the card action screens; pass their result on and close
        if (requestCode == ORDER_CARDS_REQUEST_CODE) {
            activity?.setResult(resultCode, data)
            activity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected does not receive the home item.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProfileOrderCardsBinding.inflate(inflater)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        if (item.itemId == android.R.id.home) {
            viewModel.tagBackButtonInternalLink()
        }
        // Returns false so the item is not consumed here; the home press is only tagged.
        return false
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /** Called after onCreateView; binds the view model to the layout. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
    }

    companion object Factory {
        fun newInstance() = CardOrderFragment()
    }
}
