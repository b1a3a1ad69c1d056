/*
 * Holds the fixed addresses of the policy and agreement web pages as compile-time constants.
 */
package com.solnevik.facialyoga.api

object Urls {
    const val PRIVATE_POLICY =
        "https://policy-site.example/agreement/privacy.html"

    /**
     * The [LANG] token stays in the string as written, and nothing here replaces it.
     */
    const val PRIVACY_POLICY = "https://legal-pages.example/agreement.html?lang=[LANG]"
    const val SERVICE_AGREEMENT =
        "https://policy-site.example/agreement/user_privacy.html"
    const val VIP_AGREEMENT =
        "https://policy-site.example/agreement/vip_server.html"

    const val TERMS_OF_SERVICE =
        "https://legal-pages.example/service_items.html?lang=[LANG]"

}
