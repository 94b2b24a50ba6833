package com.sylatix.labs.qkr.api.call

/** What the call executor tells the app about the server outside any one call's answer. */
sealed class ServerEvent {
    /** The server no longer knows the session: the user must sign in again. */
    object SessionExpired : ServerEvent()
}
