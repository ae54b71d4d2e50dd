/*
 * Reports the current network kind as a label and packs files into a zip archive. getNetwork reads
 * the active network from ConnectivityManager and yields "WiFi", a mobile generation label,
 * "Unknown" or "Not network available". isWifi compares against that label, while isConnected asks
 * ConnectivityManager directly.
 */
package com.tortavik.lens.helpers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class NetworkUtils2 {
    companion object {
        fun getNetwork(context: Context): String {
            var networkSpeed = "Unknown"
            val connectivityManager = context.getSystemService(
                ConnectivityManager::class.java,
            )
            val activeNetwork: NetworkInfo? =
                connectivityManager?.activeNetworkInfo
            // A missing ConnectivityManager or no active network both count as disconnected.
            val isConnected: Boolean = activeNetwork?.isConnected == true
            if (isConnected) {
                // Types other than Wi-Fi and mobile, such as Ethernet, fall through and return
                // "Unknown".
                when (activeNetwork?.type) {
                    ConnectivityManager.TYPE_WIFI -> return "WiFi"
                    ConnectivityManager.TYPE_MOBILE -> {
                        // Mobile subtypes map to a generation label; for example NETWORK_TYPE_LTE
                        // gives "4G" and NETWORK_TYPE_EDGE gives "2.5G", while any subtype not
                        // listed returns "Unknown".
                        when (activeNetwork?.subtype) {
                            TelephonyManager.NETWORK_TYPE_CDMA,
                            TelephonyManager.NETWORK_TYPE_GSM,
                            -> networkSpeed =
                                "2G"

                            TelephonyManager.NETWORK_TYPE_UMTS,
                            TelephonyManager.NETWORK_TYPE_HSDPA,
                            TelephonyManager.NETWORK_TYPE_HSUPA,
                            TelephonyManager.NETWORK_TYPE_HSPA,
                            -> networkSpeed =
                                "3G"

                            TelephonyManager.NETWORK_TYPE_GPRS,
                            TelephonyManager.NETWORK_TYPE_EDGE,
                            -> networkSpeed = "2.5G"

                            TelephonyManager.NETWORK_TYPE_IDEN -> networkSpeed =
                                "2G"

                            // IWLAN, mobile service carried over a WLAN, gets the same "4G" label
                            // as LTE.
                            TelephonyManager.NETWORK_TYPE_IWLAN -> networkSpeed =
                                "4G"
                            TelephonyManager.NETWORK_TYPE_LTE -> networkSpeed =
                                "4G"
                            TelephonyManager.NETWORK_TYPE_NR -> networkSpeed =
                                "5G"
                            else -> return networkSpeed
                        }
                        return networkSpeed
                    }
                }
                return networkSpeed
            } else {
                networkSpeed = "Not network available"
                return networkSpeed
            }
        }

        fun isConnected(context: Context): Boolean =
            context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true

        /**
         * Packs the named files of the pictures folder (the package's JSON and images) into
         * [zipName] in the app's external files folder, where the upload picks it up.
         */
        fun zip(fileNames: Array<String>, zipName: String, context: Context) {
            // FileOutputStream replaces any existing archive of the same name, and use closes the
            // stream, which finishes the archive, even if an entry fails.
            ZipOutputStream(FileOutputStream(File(context.getExternalFilesDir(null), zipName))).use { zip ->
                for (name in fileNames) {
                    // Each name becomes an entry at the archive's root; a repeated name makes
                    // putNextEntry throw ZipException.
                    zip.putNextEntry(ZipEntry(name))
                    FilesHelper.getFileByName(context, name).inputStream().use { it.copyTo(zip) }
                    zip.closeEntry()
                }
            }
        }

        /**
         * This is true only for the exact "WiFi" label, so a disconnected device gives false.
         */
        fun isWifi(context: Context): Boolean {
            return getNetwork(context) == "WiFi"
        }
    }
}
