/*
 * Carries a user's profile as a Serializable value. The constructor parameters are assigned one by
 * one to private fields in the init block. No getters are declared, so the values can be reached
 * only from inside the class or through serialization. Lists and maps are stored as the same
 * references the caller passed in.
 */
package auth.model

import java.io.Serializable
import java.util.Date

/**
 * These suppressions silence IDE inspections about visibility, unused members and parameters that
 * could be properties, which fire here because each field is private and has no accessor.
 */
@Suppress("MemberVisibilityCanPrivate", "unused", "CanBeParameter")
class UserProfile(
    id: String?,
    name: String?,
    nickname: String?,
    pictureUrl: String?,
    email: String?,
    isEmailVerified: Boolean?,
    familyName: String?,
    createdAt: Date?,
    identities: List<Any>?,
    extraInfo: Map<String, Any?>?,
    userMetadata: Map<String, Any?>?,
    appMetadata: Map<String, Any?>?,
    givenName: String?
) : Serializable {

    /**
     * Every field is nullable, so a profile can be built from any subset of data. Java
     * serialization succeeds only if the runtime values held in identities and in the three maps
     * are themselves serializable.
     */
    private val id: String?
    private val name: String?
    private val nickname: String?
    private val pictureUrl: String?
    private val email: String?
    private val isEmailVerified: Boolean?
    private val familyName: String?
    private val createdAt: Date?
    private val identities: List<Any>?
    private val extraInfo: Map<String, Any?>?
    private val userMetadata: Map<String, Any?>?
    private val appMetadata: Map<String, Any?>?
    private val givenName: String?

    init {
        this.id = id
        this.name = name
        this.nickname = nickname
        this.pictureUrl = pictureUrl
        this.email = email
        this.isEmailVerified = isEmailVerified
        this.familyName = familyName
        this.createdAt = createdAt
        this.identities = identities
        this.extraInfo = extraInfo
        this.userMetadata = userMetadata
        this.appMetadata = appMetadata
        this.givenName = givenName
    }
}
