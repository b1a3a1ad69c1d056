/*
 * Base ViewModel that exposes the page's load status as observable LiveData.
 */
package com.solnevik.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

    var loadState = MutableLiveData<LoadStatus>()

}
