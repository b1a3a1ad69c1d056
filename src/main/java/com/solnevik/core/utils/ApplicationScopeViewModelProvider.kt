package com.solnevik.core.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * One ViewModelStore for the whole process, so the IME service and the app share one instance of
 * each ViewModel.
 */
object ApplicationScopeViewModelProvider : ViewModelStoreOwner {

    override val viewModelStore: ViewModelStore = ViewModelStore()

    /**
     * The ViewModel class needs a no-argument constructor.
     */
    fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T {
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[modelClass]
    }
}
