/*
 * Reports no feature support for any database, null included, while executeSql always throws
 * UnsupportedOperationException whatever its arguments.
 */
package db.sqlite

import android.annotation.SuppressLint
import androidx.sqlite.db.SupportSQLiteDatabase

object SqliteCompat {
    @JvmStatic
    fun supportsFeature(supportDb: SupportSQLiteDatabase?): Boolean {

        return false
    }

    @JvmStatic
    fun executeSql(supportDb: SupportSQLiteDatabase?, sql: String, @SuppressLint("ArrayReturn") args: Array<out Any?>?) {
        throw UnsupportedOperationException()
    }
}
