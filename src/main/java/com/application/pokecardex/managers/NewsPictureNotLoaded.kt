/*
 * Exception naming the picture that failed to load, with its cause.
 */
package com.application.pokecardex.managers

class NewsPictureNotLoaded(val picture: String, override val cause: Throwable)
    : Exception(cause)
