/*
 * Replaces RecyclerView's add animation with an 800 ms alpha fade from invisible to opaque,
 * delayed by a random multiple of 50 ms, so rows added together fade in at staggered times.
 */
package app.transactions

import android.view.View
import android.view.animation.AlphaAnimation
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import java.util.Random

/**
 * A [DefaultItemAnimator] that animates added items with a random start offset from 0 to 450ms.
 */
internal class RandomFadeItemAnimator : DefaultItemAnimator() {

    private val random = Random()

    private fun applyFadeInAnimation(view: View) {
        view.run {
            val animation: AlphaAnimation = AlphaAnimation(0f, 1f).apply {
                duration = 800
                startOffset = randomStartOffset().toLong()
                interpolator = LinearOutSlowInInterpolator()
            }
            setAnimation(animation)
        }
    }

    private fun randomStartOffset(): Int {
        // nextInt(10) yields 0 to 9, so offsets step from 0 to 450 ms; a draw of 7 gives 350 ms.
        return random.nextInt(10) * 50
    }

    override fun animateAdd(viewHolder: RecyclerView.ViewHolder): Boolean {
        applyFadeInAnimation(viewHolder.itemView)
        return true
    }
}
