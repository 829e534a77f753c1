package app.talvelor.bike.models

import java.io.Serializable

/**
 * One vehicle part the rider can mark as faulty in the ride feedback sheet.
 */
class FaultyLovsItem : Serializable
