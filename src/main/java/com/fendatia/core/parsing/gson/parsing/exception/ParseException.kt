package com.fendatia.core.parsing.gson.parsing.exception

/**
 * A parsed JSON value that breaks the rules of its class (see parsing.GsonParser).
 */
open class ParseException(message: String) : RuntimeException(message)
