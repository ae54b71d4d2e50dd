package app.network2

/**
 * Interface for checking network connectivity
 */
interface ConnectivityChecker {
    /**
     * Check if device has internet connectivity
     * @return true if device has internet connection, false otherwise
     */
    fun hasInternetConnection(): Boolean
}
