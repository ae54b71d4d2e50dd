package com.fendatia.core.parsing.gson.parsing.exception

/**
 * A required field is absent from the parsed JSON.
 */
class MissingFieldException(message: String) : ParseException(message)
