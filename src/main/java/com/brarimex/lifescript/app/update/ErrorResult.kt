/*
 * Failure state holding a readable message and optional underlying exception.
 */
package com.brarimex.lifescript.app.update

data class ErrorResult(
    val message: String,
    val cause: Throwable?,
) : UpdateState() {
    override fun toString(): String = "Error(message=$message, cause=$cause)"
}
