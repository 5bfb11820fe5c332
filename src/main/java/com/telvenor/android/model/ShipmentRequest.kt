/*
 * Holds four non-null strings, agent_id, act, apiKey and apiPassword, and computes equality and
 * hash over all of them.
 */
package com.telvenor.android.model

class ShipmentRequest (
    val agent_id: String,
    val act: String,
    val apiKey: String,
    val apiPassword: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShipmentRequest) return false

        if (agent_id != other.agent_id) return false
        if (act != other.act) return false
        if (apiKey != other.apiKey) return false
        if (apiPassword != other.apiPassword) return false

        return true
    }

    override fun hashCode(): Int {
        // All four fields are non-null, so no null checks are needed; the hash folds them in
        // declaration order as 31 * result + next.
        var result = agent_id.hashCode()
        result = 31 * result + act.hashCode()
        result = 31 * result + apiKey.hashCode()
        result = 31 * result + apiPassword.hashCode()
        return result
    }

    override fun toString(): String {
        return "MyShipmentPRQ(agent_id=$agent_id, act=$act, apiKey=$apiKey, apiPassword=$apiPassword)"
    }


}
