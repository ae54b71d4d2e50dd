/*
 * Lists three status values: confirmed, declined and pending.
 */
package com.fendatia.modules.snap.data

enum class SnapStatus {
    CONFIRMED,
    DECLINED,
    PENDING
}
