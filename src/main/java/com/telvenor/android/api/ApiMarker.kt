package com.telvenor.android.api

/** Empty marker interface. */
interface ApiMarker
