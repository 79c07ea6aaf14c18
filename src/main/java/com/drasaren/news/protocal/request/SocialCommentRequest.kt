/*
 * Holds the arguments of a social comment or profile call together with the Fragment that issued
 * it, and builds the common request parameters in its companion. The constructors cover a profile
 * case (function, email, mbid, with or without a Fragment) and a comment case (news, message, user
 * and content, optionally with a cursor). Fields that a constructor does not take keep their empty
 * defaults. getBasicQueryMap and getBasicQueryString read device values from
 * AppContextHolder.prefs.store.c and resolve the account id from store.f.mbId. When that id is
 * empty they fall back to the 'sp-key-mb-id' preference and cache the result back.
 */
package com.drasaren.news.protocal.request

import android.util.ArrayMap
import androidx.fragment.app.Fragment
import news.ui.AppContextHolder

class SocialCommentRequest {
    var function = ""
    var email = ""
    var newsID = ""
    var msgId = ""
    var userId = ""
    var content = ""
    var handle = ""
    var displayName = ""
    var cursor = ""
    /**
     * Every constructor except the first sets this; reading it on an object built with the first
     * one throws UninitializedPropertyAccessException.
     */
    lateinit var fragment: Fragment
    /**
     * No constructor sets this, so it stays empty unless assigned afterwards.
     */
    var reportReason: String = ""

    /**
     * mbid is stored in userId, not in a field of its own.
     */
    constructor(function: String, email: String, mbid: String) {
        this.function = function
        this.email = email
        this.userId = mbid
    }

    constructor(function: String, email: String, mbid: String, context: Fragment) {
        this.function = function
        this.email = email
        this.userId = mbid
        this.fragment = context
    }

    constructor(function: String, newsID: String, msgId: String, userId: String, content: String, context: Fragment) {
        this.function = function
        this.newsID = newsID
        this.msgId = msgId
        this.userId = userId
        this.content = content
        fragment = context
    }

    /**
     * Same as the previous constructor plus cursor, which otherwise stays empty.
     */
    constructor(function: String, newsID: String, msgId: String, userId: String, content: String, cursor: String, context: Fragment) {
        this.function = function
        this.newsID = newsID
        this.msgId = msgId
        this.userId = userId
        this.content = content
        this.cursor = cursor
        fragment = context
    }

    companion object {
        val GET_COMMENT_THREAD = "getCommentThread"
        val GET_COMMENT_REPLIES = "getCommentReplies"
        val GET_COMMENT_LIKES = "getCommentLikes"
        val GET_TARGET_USER_MESSAGES = "getTargetUserMessages"
        val POST_COMMENT = "postComment"
        val POST_COMMENT_REPLY = "postCommentReply"
        val LIKE_COMMENT = "likeComment"
        val DIS_LIKE_COMMENT = "dislikeComment"
        val REPORT_COMMENT = "reportComment"
        val GET_MBID_USER_PROFILE = "getMbIdUserProfile"
        val UPDATE_MBID_USER_PROFILE = "updateMbIdUserProfile"

        fun getBasicQueryMap(function: String): Map<String, Any> {
            val params: MutableMap<String, Any> = ArrayMap()

            params["mobile"] = 2
            params["appId"] = "com.drasaren.android.news_tw"
            params["appVer"] = 202
            val components = AppContextHolder.prefs
            params["uuid"] = components.store.c.uuid
            params["groupId"] = components.store.c.groupId
            params["firstLaunch"] = components.store.c.firstLaunch
            params["locale"] = components.store.c.locale
            params["deviceId"] = components.store.c.deviceId
            params["funcs"] = function
            params["type"] = "news"
            // The !! throws on a null mbId; only an empty value falls back to the preference, and
            // if that is also empty the account id sent is an empty string.
            var accountId = (components.store.f.mbId as String?)!!
            if (accountId.isEmpty()) {
                // Fall back to the stored account id and cache it
                accountId = components.sharedPreferences.getString("sp-key-mb-id", "").toString()
                components.store.f.mbId = accountId
            }
            params["accountId"] = accountId

            return params
        }

        /**
         * Unlike the map version, the result has a fixed key order. For GET_COMMENT_THREAD it ends
         * '&funcs=getCommentThread&type=news&accountId=<id>', and values are inserted without
         * percent-encoding.
         */
        fun getBasicQueryString(function: String): String {
            val components = AppContextHolder.prefs
            var accountId = (components.store.f.mbId as String?)!!
            if (accountId.isEmpty()) {
                // Fall back to the stored account id and cache it
                accountId = components.sharedPreferences.getString("sp-key-mb-id", "").toString()
                components.store.f.mbId = accountId
            }
            var apiQuery: String = "service?"
            apiQuery += "mobile=2"
            apiQuery += "&appId=com.drasaren.android.news_tw"
            apiQuery += "&appVer=202"
            apiQuery += "&uuid=${components.store.c.uuid}"
            apiQuery += "&groupId=${components.store.c.groupId}"
            apiQuery += "&firstLaunch=${components.store.c.firstLaunch}"
            apiQuery += "&locale=${components.store.c.locale}"
            apiQuery += "&deviceId=${components.store.c.deviceId}"
            apiQuery += "&funcs=$function"
            apiQuery += "&type=news"
            apiQuery += "&accountId=$accountId"

            return apiQuery
        }
    }
}
