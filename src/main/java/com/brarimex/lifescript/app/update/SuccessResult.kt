/*
 * Completed download state: the saved file and its computed hex MD5.
 */
package com.brarimex.lifescript.app.update

import java.io.File

data class SuccessResult(
    val file: File,
    val actualMd5: String,
) : UpdateState() {
    override fun toString(): String = "Success(file=$file, actualMd5=$actualMd5)"
}
