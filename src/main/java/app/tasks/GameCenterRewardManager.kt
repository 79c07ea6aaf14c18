package app.tasks

import android.content.Context
import android.util.Log
import app.events.GameCenterRewardEvent
import com.drasaren.news.protocal.ClientProxy
import com.drasaren.news.protocal.model.CountDownProgress
import com.drasaren.news.protocal.model.GameCenterRewardState
import com.drasaren.news.protocal.request.GAME_CENTER_EVENT_MB_ID_COMMENT
import com.drasaren.news.protocal.request.GAME_CENTER_EVENT_MB_ID_LOGIN
import com.drasaren.news.protocal.request.GAME_CENTER_EVENT_MB_ID_REPLY
import com.drasaren.news.protocal.request.GameCenterGemRequest
import com.drasaren.news.protocal.request.GameCenterRewardEventRequest
import com.drasaren.news.protocal.request.GameCenterUserRequest
import news.ui.AppContextHolder
import news.ui.ConfigHolder
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.drasaren.news.protocal.request.MbNewsRequest

/**
 * Game Center gems: a read article (a countdown of READ_MILLIS while it is open), a comment, a reply
 * and an MB ID login each claim gems from the Game Center the app is connected to. The session
 * cookie of that connection is ConfigHolder.rewardId; without it nothing is claimed. Every change
 * of state goes out as a GameCenterRewardEvent.
 */
object GameCenterRewardManager {
    const val READ_MILLIS = 3000L
    // Comments and replies earn at most this many times a day
    const val SOCIAL_REWARD_LIMIT = 5

    @JvmField
    val instance: GameCenterRewardManager = this

    @JvmField
    var state: GameCenterRewardState = GameCenterRewardState.None

    // The article being read
    @JvmField
    var lastMessage: String = ""

    @JvmField
    var countDownProgress: CountDownProgress? = null

    val countDownTimer: RewardCountDownTimer by lazy { RewardCountDownTimer(READ_MILLIS, 100) }

    private val config: ConfigHolder
        get() = AppContextHolder.prefs.store.e

    @JvmStatic
    fun postState(rewardState: GameCenterRewardState) {
        state = rewardState
        if (rewardState is GameCenterRewardState.RewardMgrProgressEvent) countDownProgress = rewardState.cdp
        EventBus.getDefault().post(GameCenterRewardEvent(rewardState))
    }

    @JvmStatic
    fun isConnected(): Boolean = !config.rewardId.isNullOrEmpty()

    /**
     * Connects to the Game Center with what GameCenterActivity stored: its token (902), or else the
     * player's name (901). The answer's session cookie and gems come back through the Client.
     */
    @JvmStatic
    fun connect(context: Context) {
        val config = config
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        val clientProxy = ClientProxy.instance(context)
        if (!config.token.isNullOrEmpty()) {
            clientProxy.sendRequest(MbNewsRequest.GAME_CENTER_CONNECT, GameCenterUserRequest(config.token, version, context.packageName, config.username ?: "", config.password ?: ""))
        } else if (!config.username.isNullOrEmpty()) {
            clientProxy.sendRequest(MbNewsRequest.GAME_CENTER_LOGIN, GameCenterUserRequest(version, context.packageName, config.username, config.password ?: ""))
        }
    }

    /**
     * Starts the reading countdown for an article not yet read today.
     */
    @JvmStatic
    fun startReading(url: String) {
        if (!isConnected() || url.isEmpty()) return
        val store = AppContextHolder.prefs.store
        store.g = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val history = store.a()
        if (history.contains(url)) return
        lastMessage = url
        postState(GameCenterRewardState.RewardMgrReadyEvent(history.size))
        countDownTimer.cancel()
        countDownTimer.start()
    }

    /**
     * A read article is worth one gem, once per article: the server counts it against the day's
     * chances.
     */
    @JvmStatic
    fun claimReadGem(url: String) {
        if (!isConnected()) return
        val context = AppContextHolder.prefs.context
        ClientProxy.instance(context).sendRequest(
            MbNewsRequest.GAME_CENTER_GEM_REWARD,
            GameCenterGemRequest(config.rewardId, url) {
                postState(GameCenterRewardState.RewardMgrRewardStartEvent("+1"))
                ClientProxy.instance(context).sendRequest(MbNewsRequest.GAME_CENTER_SYNC_STATUS, GameCenterGemRequest(config.rewardId))
            }
        )
    }

    @JvmStatic
    fun claimLoginReward(mbId: String) = claimSocialReward(GAME_CENTER_EVENT_MB_ID_LOGIN, mbId)

    @JvmStatic
    fun claimSocialReward(eventId: Int, serialCode: String) {
        val config = config
        if (!isConnected()) return
        val used = when (eventId) {
            GAME_CENTER_EVENT_MB_ID_COMMENT -> config.commentRewardCount
            GAME_CENTER_EVENT_MB_ID_REPLY -> config.replyRewardCount
            else -> 0
        }
        if (used >= SOCIAL_REWARD_LIMIT) return
        val context = AppContextHolder.prefs.context
        ClientProxy.instance(context).sendRequest(
            MbNewsRequest.GAME_CENTER_REWARD_EVENT,
            GameCenterRewardEventRequest(config.rewardId, context.packageName, eventId, serialCode, { response ->
                val rewarded = response.status == "ok"
                if (rewarded) {
                    when (eventId) {
                        GAME_CENTER_EVENT_MB_ID_COMMENT -> config.commentRewardCount++
                        GAME_CENTER_EVENT_MB_ID_REPLY -> config.replyRewardCount++
                    }
                }
                if (response.playerStatus != null && response.playerStatus.totalGems >= 0) config.gemCount = response.playerStatus.totalGems
                postState(GameCenterRewardState.SocialRewardResult(rewarded, eventId, response.result?.gems ?: 0, System.currentTimeMillis()))
            }, { t ->
                Log.v("reward_debug", "add_event_record $eventId failed: ${t.message}")
                postState(GameCenterRewardState.SocialRewardResult(false, eventId, 0, System.currentTimeMillis()))
            })
        )
    }
}
