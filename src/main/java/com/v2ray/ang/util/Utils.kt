/*
 * Holds the receiver flags that SplViewModel passes when it registers its state receiver.
 */
package com.v2ray.ang.util

import androidx.core.content.ContextCompat

object Utils {
    /** Flags for the app's own broadcast receivers: only the app itself sends to them. */
    fun receiverFlags(): Int = ContextCompat.RECEIVER_NOT_EXPORTED
}
