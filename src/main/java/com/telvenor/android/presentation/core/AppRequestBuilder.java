package com.telvenor.android.presentation.core;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.telvenor.android.presentation.core.RequestBuilder;
import com.telvenor.android.presentation.core.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Builder whose option setters always leave the stored options as an AppRequestOptions, so later
 * typed calls on them can cast.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    AppRequestBuilder(@NonNull Glide aGlide,
                      @NonNull RequestManager aRequestManager,
                      @NonNull Class<TranscodeType> aTranscodeClass,
                      @NonNull Context context) {
        super(aGlide, aRequestManager, aTranscodeClass, context);
    }

    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * If the current options are not an AppRequestOptions yet, they are first copied into a new
     * one with apply(), so no earlier setting is lost. The same pattern is used in placeholder()
     * and fitCenter().
     */
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        if (j() instanceof AppRequestOptions) {
            j = ((AppRequestOptions) j()).diskCacheStrategy(diskCacheStrategy);
        } else {
            j = new AppRequestOptions().apply(j).diskCacheStrategy(diskCacheStrategy);
        }
        return this;
    }

    /**
     * Overridden only to return this typed builder for chaining.
     */
    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable Object model) {
        super.load(model);
        return this;
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
        if (j() instanceof AppRequestOptions) {
            j = ((AppRequestOptions) j()).e0(resourceId);
        } else {
            j = new AppRequestOptions().apply(j).e0(resourceId);
        }
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> apply(@NonNull RequestOptions options) {
        super.apply(options);
        return this;
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> fitCenter() {
        if (j() instanceof AppRequestOptions) {
            j = ((AppRequestOptions) j()).fitCenter();
        } else {
            j = new AppRequestOptions().apply(j).fitCenter();
        }
        return this;
    }

}
