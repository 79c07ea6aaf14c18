/*
 * Two replaceable string lists, comments and users, each starting empty.
 */
package com.drasaren.news.protocal.model

data class SocialBlockList(
    var comments: List<String> = arrayListOf(),
    var users: List<String> = arrayListOf()
)
