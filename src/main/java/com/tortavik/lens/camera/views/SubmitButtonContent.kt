/*
 * Draws a Material 3 submit button whose click calls the fragment's submit. Its border color,
 * corner radius, background color and text color all come from TortavikLensHelper.settings. Each
 * color string goes through android.graphics.Color.parseColor, which throws
 * IllegalArgumentException when it cannot parse the string.
 */
package com.tortavik.lens.camera.views

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.resource.ids.AppStrings
import com.tortavik.lens.helpers.TortavikLensHelper

@Composable
fun SubmitButtonContent(fragment: ConfirmFragment, ui: ComposeView) {
    // The border width is a value from ConfirmFragmentLiterals, used as dp.
    val border = BorderStroke(
        (ConfirmFragmentLiterals.`Int$$$this$call_$get_dp$$arg_0$call_BorderStroke$val_tmp0_border$fun_$anonymous$$arg_1$call_AppTheme$fun_$anonymous$$arg_0$call_setContent$fun_$anonymous$$arg_0$call_apply$fun_loadComposeView$class_ConfirmFragment`()).dp,
        Color(AndroidColor.parseColor(TortavikLensHelper.settings.submitButtonBorderColor))
    )
    val cornerRadius = TortavikLensHelper.settings.submitButtonCornerRadius
    // The corner radius setting is applied as dp to all four corners.
    val shape = RoundedCornerShape(cornerRadius.dp)
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = Color(AndroidColor.parseColor(TortavikLensHelper.settings.submitButtonBackgroundColor))
    )

    Button(
        onClick = fragment::submit,
        shape = shape,
        colors = buttonColors,
        border = border,
        content = {
            Text(
                ui.resources.getString(AppStrings.tortavik_lens_submit),
                color = Color(AndroidColor.parseColor(TortavikLensHelper.settings.submitButtonFontColor))
            )
        }
    )
}
