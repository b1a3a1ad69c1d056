/*
 * Adds a required layout resource id to BaseFragment for subclasses to supply.
 */
package com.solnevik.core

abstract class BaseFragment2 : BaseFragment(){

    abstract fun getLayoutId(): Int
}
