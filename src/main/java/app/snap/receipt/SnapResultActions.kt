package app.snap.receipt

/**
 * Callbacks for the snap result screen, one per CTA or link the user can tap.
 */
interface SnapResultActions {
    /**
     * Called when the user clicks on the retake snap CTA.
     */
    fun onRetakeSnapCtaClick()

    /**
     * Called when the user clicks on the snap another receipt CTA.
     */
    fun onSnapAnotherReceiptCtaClick()

    /**
     * Called when the user clicks on the view activity details CTA.
     */
    fun onViewActivityDetailsCtaClick()

    /**
     * Called when the user clicks on the snap FAQ link.
     */
    fun onViewSnapFaqClick()
}
