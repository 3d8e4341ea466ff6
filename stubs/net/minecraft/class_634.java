// Stand-in for Minecraft's ClientPlayNetworkHandler.
package net.minecraft;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;

public class class_634 {
    /**
     * Fires event only, no teardown.
     */
    public void onDisconnected() {
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(this, class_310.method_1551());
    }
}
