// Stand-in for the Gemius SDK, which no registry here serves: the player description passed to
// new Player(playerId, host, gemiusId, playerData). It carries nothing in this stand-in.
package com.gemius.sdk.stream;

public class PlayerData {
    public PlayerData() {
    }
}
