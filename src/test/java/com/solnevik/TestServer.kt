package com.solnevik

import stubserver.StandInServer

/** The stand-in server on the port the app's HOST names, started once for the whole test JVM. */
object TestServer {
    private val server: StandInServer by lazy { StandInServer.start(StandInServer.PORT) }

    fun ensure(): StandInServer = server
}
