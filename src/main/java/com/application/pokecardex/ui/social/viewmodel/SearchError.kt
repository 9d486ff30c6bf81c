/*
 * SocialViewModel sets ITS_YOU before any request, NO_SHARING when the server's error message
 * equals that name, and NO_USERNAME for any other error or exception.
 */
package com.application.pokecardex.ui.social.viewmodel

/**
 * Why a friend-code search shows no collection: the code is the user's own, the friend does not
 * share, the code matches no user, or the friend's collection needs newer data than this app has.
 */
enum class SearchError {
    ITS_YOU,
    NO_SHARING,
    NO_USERNAME,
    UPDATE_DATA
}
