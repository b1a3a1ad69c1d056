/*
 * Declares an empty class with no members in the views package.
 */
package com.solnevik.keyboard.views

class Test
