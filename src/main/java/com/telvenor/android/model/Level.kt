/*
 * Gson model for a level with an id, a title and a status. The hand-written equals and hashCode
 * compare all three fields, so two Levels parsed separately match in sets and maps. toString
 * returns only the title, so anything that renders items through toString shows the title.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

class Level(
    @SerializedName(value = "level_id") val levelId: String? = "",
    @SerializedName(value = "level_title") val levelTitle: String? = "",
    @SerializedName(value = "level_status") val levelStatus: String? = ""
) {

    override fun toString(): String {
        // A null title prints as an empty string instead of "null".
        return levelTitle ?: ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Level) return false

        if (levelId != other.levelId) return false
        if (levelTitle != other.levelTitle) return false
        if (levelStatus != other.levelStatus) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0 and each later field is mixed in with the multiplier 31,
        // which keeps hashCode consistent with equals.
        var result = levelId?.hashCode() ?: 0
        result = 31 * result + (levelTitle?.hashCode() ?: 0)
        result = 31 * result + (levelStatus?.hashCode() ?: 0)
        return result
    }

}
