package com.tortavik.lens.helpers

import com.tortavik.lens.helpers.models.Session
import java.util.ArrayList
import java.util.UUID

/**
 * Manages the submitted documents of current session
 * It is used to generate the session_id for documents
 *
 */
object SessionManager {
    var sessionDocuments: ArrayList<Session>? = null

    /**
     * Start new session for documents
     */
    fun startNewSession() {
        // This replaces any previous session. The list holds exactly one Session, and the other
        // methods only read first().
        sessionDocuments = ArrayList<Session>()
        // The id is the first 16 hex characters of a random UUID with its dashes removed.
        val sessionId = UUID.randomUUID().toString().replace("-", "").substring(0, 16)
        sessionDocuments!!.add(Session(sessionId))
    }

    /**
     * Add new file to current session
     * @param fileName name of the file
     */
    fun addToSession(fileName: String) {
        // Without a session this call is silently ignored. first() throws on an empty list, so it
        // relies on startNewSession adding an entry.
        if (sessionDocuments != null && sessionDocuments!!.first() != null && sessionDocuments!!.first().files != null) {
            sessionDocuments!!.first().files!!.add(fileName)
        }
    }

    /**
     * End current session
     */
    fun dropSession() {
        sessionDocuments = null
    }

    /**
     * Remove file from session
     * @param index file index
     */
    fun removeFromSession(index: Int) {
        // Check if session has at least one file with this index
        if (sessionDocuments != null && sessionDocuments!!.first() != null && sessionDocuments!!.first().files != null && sessionDocuments!!.first().files!!.size > index) {
            if (sessionDocuments != null && sessionDocuments!!.first() != null && sessionDocuments!!.first().files != null) {
                sessionDocuments!!.first().files!!.removeAt(index)
            }
        }
    }

    /**
     * Check if a session is active
     * @return true if a session has been started and not dropped
     */
    fun hasSession(): Boolean {
        return sessionDocuments != null
    }
}
