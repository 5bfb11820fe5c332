/*
 * Bundles the school level, category and owner lists in one mutable holder, and each list starts
 * empty.
 */
package com.telvenor.android.model

data class SchoolUtilityApiRS (
        var schoolLevelList: List<Level> = emptyList(),
        var schoolCategoryList: List<CategoryItem> = emptyList(),
        var schoolOwnerList: List<SchoolOwner> = emptyList()
)
