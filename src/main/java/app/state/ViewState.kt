package app.state

import com.fendatia.core.errorhandling.exception.FendatiaException

/**
 * // TODO: customize it if more states are added
 */
class ViewState<T> {

    /**
     * Getter for the current Exception. Will only be set if the current state is ERROR
     *
     * @return Current FendatiaException being thrown during to an ERROR state. Otherwise null.
     */
    var exception: FendatiaException? = null
        private set

    /**
     * Getter for the current data object. Data set is only applied if the state is CONTENT. Otherwise null.
     *
     * @return data object
     */
    var data: T? = null

    /**
     * Getter for the current ViewState value
     *
     * @return Status for the Enum
     */
    lateinit var state: Status
        /**
         * Every constructor assigns state, so reading it never hits an uninitialized lateinit.
         */
        private set

    /**
     * Initializes the current ViewState with the given data object
     * and sets the getState to CONTENT.
     *
     * @param data data object
     */
    constructor(data: T) {
        // data is publicly settable, so it can later disagree with state; CONTENT does not
        // guarantee non-null data when T is nullable.
        this.data = data
        state = Status.CONTENT
    }

    /**
     * Initializes the current state with the Status type
     *
     * @param state Status Enum value determining the current state.
     */
    constructor(state: Status) {
        // Leaves data and exception null, even when state is CONTENT or ERROR.
        this.state = state
    }

    /**
     * Initializes the current ViewState with the given FendatiaException
     * and sets the state to ERROR.
     *
     * @param exception FendatiaException being set for when the current state is set to ERROR.
     */
    constructor(exception: FendatiaException) {
        this.exception = exception
        state = Status.ERROR
    }

    enum class Status {
        LOADING,
        CONTENT,
        ERROR
    }
}
