package com.solnevik.core

/**
 *  load state of a request.
 */
enum class LoadState {
    /**
     * Carried in LoadStatus.status, which BaseViewModel.loadState holds.
     */
    LOADING, SUCCESS, FAILED, NETWORKERROR
}
