/*
 * Declares the callback through which a chosen cost code is delivered.
 */
package com.tortavik.lens.settings.costcode

import com.tortavik.lens.helpers.models.Job

interface CostCodeSelectionListener {
    fun onCostCodeSelected(costCode: Job?)
}
