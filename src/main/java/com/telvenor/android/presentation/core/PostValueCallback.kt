/*
 * Lets a MutableLiveData act as a (T) -> Unit callback. Each value is posted, so any thread may
 * call it.
 */
package com.telvenor.android.presentation.core

import androidx.lifecycle.MutableLiveData

class PostValueCallback<T>(val liveData: MutableLiveData<T>) : (T) -> Unit{
    override fun invoke(p1: T) {
        postValue(p1)
    }

    fun postValue(value:T)
    {
        liveData.postValue(value)
    }

}
