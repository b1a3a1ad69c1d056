// Stand-in for the unserved XXPermissions library (com.hjq.permissions): the answer to a
// permission request.
package com.hjq.permissions

interface OnPermissionCallback {
    /** The permissions granted; [all] is true when every requested one was. */
    fun onGranted(permissions: MutableList<String>, all: Boolean)

    /** The permissions denied; [never] is true when Android will no longer ask for one of them. */
    fun onDenied(permissions: MutableList<String>, never: Boolean) {
    }
}
