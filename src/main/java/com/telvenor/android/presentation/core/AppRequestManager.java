/*
 * Makes a Glide RequestManager hand out AppRequestBuilder instances and keep its default options
 * as AppRequestOptions. Every builder is created in as(), which asBitmap(), asDrawable() and
 * loadObject() reach through the superclass before casting the result back. setRequestOptions()
 * converts any other options type before storing it.
 */
package com.telvenor.android.presentation.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {

    public AppRequestManager(@NonNull Glide glide,
                             @NonNull Lifecycle lifecycle,
                             @NonNull RequestManagerTreeNode treeNode,
                             @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    public AppRequestBuilder<Drawable> loadObject(@Nullable Object model) {
        // Does not override load(Object); callers who want the typed builder use this name
        // instead.
        return (AppRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Options are always stored as AppRequestOptions
        if (requestOptions instanceof AppRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // Example: a plain RequestOptions carrying centerCrop() is copied onto a fresh
            // AppRequestOptions, so the stored options keep centerCrop() but have the subclass
            // type; an AppRequestOptions is stored as passed.
            super.setRequestOptions(new AppRequestOptions().apply(requestOptions));
        }
    }

    /**
     * Builders are created here directly as AppRequestBuilder. The casts in loadObject(),
     * asBitmap() and asDrawable() hold only while the superclass creates its builders through as.
     */
    @NonNull
    @Override
    @CheckResult
    public <ResourceType> AppRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // glide and context are fields inherited from RequestManager, and this manager becomes the
        // owner of the new builder.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @NonNull
    @Override
    @CheckResult
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    @NonNull
    @Override
    @CheckResult
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

}
