/*
 * Display states that a ChatItem can be in. It starts at NONE, and its loading placeholder uses
 * LOADING.
 */
package com.solnevik.keyboard.page.chat.model

enum class ItemStatus {
    LOADING,SUCCESS,FAIL,NONE
}
