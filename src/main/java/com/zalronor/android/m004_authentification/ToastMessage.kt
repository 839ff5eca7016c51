package com.zalronor.android.m004_authentification

/**
 * Error or notice shown as a toast; it has no title, only its message resource id.
 */
class ToastMessage(message: Int): ErrorType(null, message)
