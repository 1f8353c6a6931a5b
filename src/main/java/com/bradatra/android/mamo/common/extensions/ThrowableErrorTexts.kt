package com.bradatra.android.mamo.common.extensions

/** The backend's error code of a failed request, else its HTTP status, as the error's title. */
fun Throwable.errorTitle(): String? = ThrowableExtensionsKt.getStatusCodeOrNull(this)?.toString()

/** The message the server sent for a failed request, else the throwable's own message. */
fun Throwable.errorMessage(): String? = ThrowableExtensionsKt.getServerMessage(this) ?: message
