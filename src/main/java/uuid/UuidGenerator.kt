package uuid

import java.util.UUID

/**
 * Makes random UUIDs (the offers mini-feed's session id).
 */
class UuidGenerator {
    fun getUuid(): UUID = UUID.randomUUID()
}
