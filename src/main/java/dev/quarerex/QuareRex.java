/*
 * Mod entry point: on initialization it registers all the server-side lock hooks through
 * CactusLockManager and logs one line.
 */
package dev.quarerex;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QuareRex implements ModInitializer {
    public static final String MOD_ID = "cactus_simulator";
    private static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        CactusLockManager.register();
        LOGGER.info("Cactus Simulator loaded");
    }

    /**
     * Builds an identifier in the mod's namespace, so id("x") yields cactus_simulator:x.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
