package app.types

interface ArgumentComparator {

    /**
     * Decides whether the two given types have identical arguments.
     */
    fun identicalArguments(a: SimpleType, b: SimpleType) : Boolean
}
