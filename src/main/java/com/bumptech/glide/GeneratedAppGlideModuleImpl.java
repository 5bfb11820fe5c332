package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.telvenor.android.presentation.core.AppRequestManager;

import java.util.Collections;
import java.util.Set;

/**
 * The class Glide's annotation processor writes for an app with its own request classes (here
 * AppRequestManager, AppRequestBuilder and AppRequestOptions). Glide looks it up by this name and
 * builds every RequestManager through its factory, so Glide.with hands out an AppRequestManager,
 * the type RequestManagers.getRequestManager casts to. The build runs no annotation processor.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    public GeneratedAppGlideModuleImpl(@NonNull Context context) {
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return AppRequestManager::new;
    }
}
