/*
 * Declares a getter and a setter for a boolean local-player flag, both named with the quareRex$
 * prefix.
 */
package dev.quarerex.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public interface CactusPlayerRenderStateAccess {
    boolean quareRex$isLocalPlayer();

    void quareRex$setLocalPlayer(boolean localPlayer);
}
