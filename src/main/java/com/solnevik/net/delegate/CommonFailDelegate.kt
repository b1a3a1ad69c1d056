/*
 * Holds one process-wide CommonFailProxy: bind replaces it, and get returns null until something
 * is bound.
 */
package com.solnevik.net.delegate

object CommonFailDelegate {
    private var proxy: CommonFailProxy?=null
    fun bind(proxy: CommonFailProxy){
        this.proxy = proxy
    }

    fun get():CommonFailProxy? = proxy
}
