/*
 * Parameters for a game-center reward event (cookie uid, package, event id, serial code), with
 * optional callbacks for the parsed record response or a failure.
 */
package com.drasaren.news.protocal.request

import com.drasaren.news.protocal.response.GameCenterRecordResponse

const val GAME_CENTER_EVENT_MB_ID_LOGIN = 40
const val GAME_CENTER_EVENT_MB_ID_COMMENT = 41
const val GAME_CENTER_EVENT_MB_ID_REPLY = 43

class GameCenterRewardEventRequest(
    var cookieUid: String,
    var packageName: String,
    var eventId: Int,
    var serialCode: String,
    var successCallback: ((gameCenterRecordResponse: GameCenterRecordResponse) -> Unit)? = null,
    var failureCallback: ((t:Throwable) -> Unit)? = null
)
