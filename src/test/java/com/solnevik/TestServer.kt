package com.solnevik

/**
 * The stand-in server on the port the app's HOST names, started once for the whole test JVM.
 * Robolectric runs test classes in sandboxes of their own class loaders while the port can be bound once, so the
 * server is loaded by the JVM's own class loader, kept in the system properties and reached by reflection.
 */
object TestServer {
    private const val KEY = "stubserver.instance"

    fun ensure(): TestServer {
        synchronized(System.getProperties()) {
            if (System.getProperties()[KEY] == null) {
                val type = ClassLoader.getSystemClassLoader().loadClass("stubserver.StandInServer")
                System.getProperties()[KEY] = type.getMethod("start", Int::class.java).invoke(null, 18780)
            }
        }
        return this
    }

    /** Whether the server takes a purchased record as verified; off unless a paid-path test sets it. */
    fun acceptPurchases(on: Boolean) {
        val server = ensure().let { System.getProperties()[KEY]!! }
        server.javaClass.getField("acceptPurchases").setBoolean(server, on)
    }

    /** The last code the server "mailed" to [email]. */
    fun lastCode(email: String): String? {
        val server = ensure().let { System.getProperties()[KEY]!! }
        return server.javaClass.getMethod("lastCode", String::class.java).invoke(server, email) as String?
    }
}
