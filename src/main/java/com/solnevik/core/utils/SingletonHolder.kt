/*
 * Builds one instance lazily from the first argument passed, using double-checked locking. Later
 * arguments are ignored, and the creator is then released.
 */
package com.solnevik.core.utils

/**
 * 单例
 */
open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T =
        instance ?: synchronized(this) {
            instance ?: creator!!(arg).apply {
                instance = this
                creator = null
            }
        }

}
