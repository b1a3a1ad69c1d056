package com.solnevik.keyboard.views.custom

const val newPhraseAdd = -1108
