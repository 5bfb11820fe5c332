/*
 * Narrows the return type of a Glide RequestBuilder's chainable methods to AppRequestBuilder, so a
 * chain such as load(...).placeholder(...).fitCenter() can go on calling this class's methods.
 * Each override calls the superclass and casts the result. The casts hold because the superclass
 * returns either this builder or a copy made by clone(), and such a copy keeps its runtime class.
 */
package com.telvenor.android.presentation.core;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Builder whose option setters return this typed builder, so chained calls keep its type.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private, so builders are created only inside this package, as AppRequestManager.as()
     * does.
     */
    AppRequestBuilder(@NonNull Glide aGlide,
                      @NonNull RequestManager aRequestManager,
                      @NonNull Class<TranscodeType> aTranscodeClass,
                      @NonNull Context context) {
        super(aGlide, aRequestManager, aTranscodeClass, context);
    }

    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // Succeeds because a clone has the same runtime class as the builder it was made from.
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * The builder carries its options itself; the same pattern is used in placeholder() and
     * fitCenter().
     */
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable Object model) {
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        // Options set on the argument are merged into this builder, and the result keeps this
        // builder's type.
        return (AppRequestBuilder<TranscodeType>) super.apply(options);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> fitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.fitCenter();
    }

}
