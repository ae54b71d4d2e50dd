package com.tortavik.lens.helpers

/**
 * Stores a set of transition animations (enter, exit, pop enter and pop exit).
 */
class TransitionAnimations {
    val enter: Int
    val exit: Int
    val popEnter: Int
    val popExit: Int

    /**
     * Stores the four values unchanged; they cannot be changed after construction.
     */
    constructor(enter: Int, exit: Int, popEnter: Int, popExit: Int) {
        this.enter = enter
        this.exit = exit
        this.popEnter = popEnter
        this.popExit = popExit
    }
}
