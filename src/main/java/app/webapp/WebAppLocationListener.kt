/*
 * Callback that receives each new location string a web app reports.
 */
package app.webapp

interface WebAppLocationListener {

    fun onWebAppLocationChanged(location: String)
}
