/*
 * Holds the client's copy of the lock flag. Server payloads set it, the HUD reads it, and reset
 * clears it at startup and on disconnect.
 */
package dev.quarerex.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class CactusClientState {
    /**
     * Declared volatile so that a write made on one thread is seen by reads on any other thread.
     */
    private static volatile boolean cactusLocked;

    private CactusClientState() {
    }

    public static boolean isCactusLocked() {
        return cactusLocked;
    }

    public static void setCactusLocked(boolean locked) {
        cactusLocked = locked;
    }

    public static void reset() {
        cactusLocked = false;
    }
}
