/*
 * Lists three profile kinds, PROFILE, E_VOUCHER and E_VOUCHER_PROFILE, which carry no data of
 * their own.
 */
package account.repository

enum class ProfileType {
    PROFILE,
    E_VOUCHER,
    E_VOUCHER_PROFILE
}
