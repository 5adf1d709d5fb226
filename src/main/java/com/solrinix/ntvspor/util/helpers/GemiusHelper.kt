package com.solrinix.ntvspor.util.helpers

import android.content.Context
import com.gemius.sdk.audience.AudienceEvent
import com.gemius.sdk.stream.AdData
import com.gemius.sdk.stream.Player
import com.gemius.sdk.stream.PlayerData
import com.gemius.sdk.stream.ProgramData

/**
 * Gemius page views and video measurement. Player positions and durations come in milliseconds
 * and ad durations in seconds; Gemius takes seconds. Without initPlayer no video event is sent.
 */
class GemiusHelper(private val context: Context?) {

    private var player: Player? = null
    private var programId: String? = null
    private var programName: String? = null
    private var isProgramCreated = false
    private var adId: String? = null
    // Events that came before the program was declared; sendAllEvents sends them.
    private val pendingEvents = mutableListOf<Player.EventType>()

    fun sendPageView() {
        context?.let {
            val event = AudienceEvent(it)
            event.setHitCollectorHost(HIT_COLLECTOR_HOST)
            event.setScriptIdentifier(GEMIUS_ID)
            event.setEventType(AudienceEvent.EventType.FULL_PAGEVIEW)
            event.sendEvent()
        }
    }

    fun initPlayer(playerId: String?) {
        player = Player(playerId, HIT_COLLECTOR_HOST, GEMIUS_ID, PlayerData())
    }

    fun setGemiusProgram(programId: String?, programName: String?) {
        this.programId = programId
        this.programName = programName
        isProgramCreated = false
    }

    /**
     * Declares the program once its duration is known; later calls do nothing.
     */
    fun createProgram(durationMs: Int) {
        if (isProgramCreated) return
        val programData = ProgramData()
        programData.setName(programName)
        programData.setDuration(durationMs / 1000)
        player?.newProgram(programId, programData)
        isProgramCreated = true
    }

    /**
     * Sends the events held back until the program was declared, at the current position.
     */
    fun sendAllEvents(positionMs: Int) {
        pendingEvents.forEach { player?.programEvent(programId, positionMs / 1000, it) }
        pendingEvents.clear()
    }

    fun sendGemiusEvent(type: Player.EventType, positionMs: Int) {
        if (isProgramCreated) player?.programEvent(programId, positionMs / 1000, type)
        else pendingEvents.add(type)
    }

    fun setGemiusAd(adId: String?, durationSeconds: Int) {
        this.adId = adId
        val adData = AdData()
        adData.setName(adId)
        adData.setDuration(durationSeconds)
        player?.newAd(adId, adData)
    }

    /**
     * A null offset is the start of the ad.
     */
    fun sendGemiusAdEvent(type: Player.EventType, offsetSeconds: Int?) {
        player?.adEvent(programId, adId, offsetSeconds ?: 0, type)
    }

    companion object {
        private const val HIT_COLLECTOR_HOST = "YOUR_GEMIUS_HIT_COLLECTOR_HOST"
        private const val GEMIUS_ID = "YOUR_GEMIUS_ID"
    }
}
