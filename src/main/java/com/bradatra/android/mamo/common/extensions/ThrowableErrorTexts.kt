package com.bradatra.android.mamo.common.extensions

/** The backend's error code of a failed request, else its HTTP status, as the error's title; empty when neither is known. */
fun Throwable.errorTitle(): String = ThrowableExtensionsKt.getStatusCodeOrNull(this)?.toString().orEmpty()

/** The message the server sent for a failed request, else the throwable's own message, else empty. */
fun Throwable.errorMessage(): String = ThrowableExtensionsKt.getServerMessage(this) ?: message.orEmpty()
