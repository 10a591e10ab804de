package com.v2ray.ang.dto

import kotlinx.serialization.Serializable

/** A stored server: its name (shown, and the country flag is taken from it), address and the core's config. */
@Serializable
data class ServerConfig(
    val name: String,
    val host: String,
    val port: Int,
    val config: String = ""
)
