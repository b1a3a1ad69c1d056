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

    private val server: Any get() = ensure().let { System.getProperties()[KEY]!! }

    /** Runs [block] with the server taking a purchased record as verified; it is off outside paid-path tests. */
    fun <T> acceptingPurchases(block: () -> T): T {
        val field = server.javaClass.getField("acceptPurchases")
        field.setBoolean(server, true)
        try {
            return block()
        } finally {
            field.setBoolean(server, false)
        }
    }

    /** The last code the server "mailed" to [email]. */
    fun lastCode(email: String): String? {
        return server.javaClass.getMethod("lastCode", String::class.java).invoke(server, email) as String?
    }
}
