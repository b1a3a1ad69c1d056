/*
 * Callback that apiCallToResponse invokes when a response status signals an expired token.
 */
package com.solnevik.net.delegate

interface CommonFailProxy {

    fun tokenExpired();
}
