/*
 * Returns Glide's request manager for a context as an AppRequestManager; the cast throws
 * ClassCastException unless Glide builds that type.
 */
package com.telvenor.android.presentation.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

public final class RequestManagers {

    @NonNull
    public static AppRequestManager getRequestManager(@NonNull Context context) {
        return (AppRequestManager) Glide.with(context);
    }

}
