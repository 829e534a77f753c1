/*
 * Identifies an event by a random UUID; equality and hashing follow the UUID.
 */
package com.payu.crashlogger.request

import java.util.UUID

class EventId {
    val uuid: UUID

    constructor() {
        uuid = UUID.randomUUID()
    }


    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other == null || EventId::class != other::class)
            return false

        val id = other as EventId
        return uuid.compareTo(id.uuid) == 0
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }

    override fun toString(): String {
        var eventId = uuid.toString()
        // Dropping the four dashes turns the 36-character UUID text into 32 hex digits.
        eventId = eventId.replace("-", "")
        return eventId
    }
}
