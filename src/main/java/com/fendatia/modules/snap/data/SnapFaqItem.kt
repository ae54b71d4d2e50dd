/*
 * One FAQ row built from string resource ids; its label falls back to the reply, and the answer
 * shows only while selected.
 */
package com.fendatia.modules.snap.data

import android.view.View
import androidx.annotation.StringRes

data class SnapFaqItem(
    val position: Int,
    @field:StringRes val question: Int,
    @field:StringRes val reply: Int,
    @field:StringRes val accessibilityLabel: Int?,
    val isItemSelected: Boolean = false
) {

    fun contentDescription() = accessibilityLabel ?: reply

    fun answerVisibility() = if (isItemSelected) View.VISIBLE else View.GONE
}
