/*
 * Plain menu entry with no JSON mapping. Only subTitle is optional, and it defaults to an empty
 * string.
 */
package com.telvenor.android.model

data class SettingMenuItem(
    val id: Int,
    val title: String,
    val icon: Int,
    val subTitle: String? = "",
)
