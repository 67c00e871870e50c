package com.allevan.pelvalia.registration.ixvarix

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * The outcome of a request: the decoded value, or the error.
 */
sealed class Response<out T, out E> {

    data class Success<out T>(val value: T) : Response<T, Nothing>()

    data class Failure<out E>(val error: E) : Response<Nothing, E>()
}

/**
 * Why a request gave no value: the server answered another status than 2xx, or its body did not
 * decode.
 */
sealed class DownloadError {

    data class Http(val statusCode: Int, val body: String) : DownloadError()

    data class Decoding(val cause: SerializationException) : DownloadError()
}

/**
 * The body of this response decoded as T when its status is 2xx, the error otherwise. The
 * response is closed.
 */
inline fun <reified T> okhttp3.Response.mapToJson(json: Json): Response<T, DownloadError> = use {
    val text = it.body?.string() ?: ""
    if (!it.isSuccessful) {
        Response.Failure(DownloadError.Http(it.code, text))
    } else {
        try {
            Response.Success(json.decodeFromString<T>(text))
        } catch (e: SerializationException) {
            Response.Failure(DownloadError.Decoding(e))
        }
    }
}
