package com.brarimex.data.network

/**
 * Where the app's backend and the AI chat (assistant) host live. One setting points both at a
 * server: the Java system property `lifescript.server.url`, by default the replacement server on
 * this machine. Every path the app calls starts at the root, so the URL keeps no path of its own.
 */
object ServicePath {

    const val SERVER_URL_PROPERTY = "lifescript.server.url"

    private const val DEFAULT_SERVER_URL = "http://127.0.0.1:8765/"

    /**
     * Base URL of the main API (`/app-api/...`), always ending in "/" as Retrofit requires.
     */
    val serviceUrl: String
        get() = System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL)!!.let {
            if (it.endsWith("/")) it else "$it/"
        }

    /**
     * Base URL of the AI chat host (`/v1/...`); the same server answers both.
     */
    val assistantUrl: String
        get() = serviceUrl
}
