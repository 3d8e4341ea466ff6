/*
 * Client side of the lock. A payload receiver copies the server's lock flag into CactusClientState
 * and closes the player's container screen when a lock begins. A disconnect handler clears the
 * flag, and a HUD callback draws an overlay on every frame while the flag is set. In first person
 * the overlay blacks out the whole screen; otherwise it shows a banner in the top-left corner.
 */
package dev.quarerex.client;

import dev.quarerex.network.CactusLockStatePayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1723;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_9779;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class QuareRexClient implements ClientModInitializer {
    private static final Logger LOGGER = LoggerFactory.getLogger("cactus_simulator/client");
    private static final class_2561 HUD_TEXT = class_2561.method_43470("CACTUS MODE: You can do nothing.");
    /**
     * Colors are ARGB. The text's 0xFF alpha makes it fully opaque, while the background's 0xAA
     * alpha makes it partly see-through.
     */
    private static final int HUD_TEXT_COLOR = 0xFF5CFF7A;
    private static final int HUD_BACKGROUND_COLOR = 0xAA101810;

    @Override
    public void onInitializeClient() {
        LOGGER.info("Cactus Simulator client init");
        // Starts unlocked, so no overlay shows until the server sends a lock.
        CactusClientState.reset();
        ClientPlayNetworking.registerGlobalReceiver(CactusLockStatePayload.ID, (payload, context) -> {
            CactusClientState.setCactusLocked(payload.locked());
            // Closes only a container screen whose handler is class_1723, and only when a lock
            // begins. Other screens stay open.
            if (payload.locked() && context.client().field_1755 instanceof class_465<?> handledScreen
                    && handledScreen.method_17577() instanceof class_1723) {
                context.client().method_1507(null);
            }
        });
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> CactusClientState.reset());
        HudRenderCallback.EVENT.register(this::renderHud);
    }

    private void renderHud(class_332 drawContext, class_9779 tickCounter) {
        if (!CactusClientState.isCactusLocked()) {
            return;
        }

        class_310 client = class_310.method_1551();
        // Skips drawing until both a player and a text renderer exist.
        if (client.field_1724 == null || client.field_1772 == null) {
            return;
        }
        if (client.field_1690.method_31044().method_31034()) {
            // In first person the whole view is blacked out.
            drawContext.method_25294(0, 0, drawContext.method_51421(), drawContext.method_51443(), 0xFF000000);
            return;
        }

        class_327 textRenderer = client.field_1772;
        // For a text width w, the background spans x 4 to 12+w and y 4 to 21, leaving four pixels
        // around text drawn at (8, 8). textHeight is a fixed 9 for a single line.
        int x = 8;
        int y = 8;
        int padding = 4;
        int textWidth = textRenderer.method_27525(HUD_TEXT);
        int textHeight = 9;

        drawContext.method_25294(x - padding, y - padding, x + textWidth + padding, y + textHeight + padding, HUD_BACKGROUND_COLOR);
        drawContext.method_27535(textRenderer, HUD_TEXT, x, y, HUD_TEXT_COLOR);
    }
}
