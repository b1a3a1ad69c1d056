/*
 * Holds the web page addresses for the agreement and policy pages as compile-time constants.
 */
package com.solnevik.keyboard.web

object WebUrls {
    const val GRREEMENT = "https://app.example/agreement/zdxf.html"
    const val POLICY = "https://app.example/agreement/sytk.html"
    const val AGREEMENt = "https://app.example/agreement/yszc.html"
}
