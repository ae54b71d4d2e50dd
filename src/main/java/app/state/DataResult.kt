/*
 * Holds either loaded data or a FendatiaException, chosen by the constructor. The other field
 * stays null, and neither field can be changed from outside.
 */
package app.state

import com.fendatia.core.errorhandling.exception.FendatiaException

class DataResult<T> {
    var exception: FendatiaException? = null
        private set
    var data: T? = null
        private set

    constructor(data: T) {
        this.data = data
        exception = null
    }

    constructor(exception: FendatiaException) {
        this.exception = exception
        data = null
    }
}
