// Stand-in for Minecraft's PlayerManager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public List<class_3222> method_14571() {
        return players;
    }

    public void method_14570(class_3222 player) {
        players.add(player);
        player.field_13987 = new class_3244(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, null, server);
    }

    /**
     * Copies no state and always spawns at world spawn; Minecraft copies player data and honours
     * bed respawn points.
     */
    public class_3222 method_14556(class_3222 player, boolean alive) {
        class_3222 respawned = new class_3222(player.method_51469(), player.method_5667());
        respawned.pos = class_243.method_24955(respawned.method_51469().spawnPos);
        respawned.field_13987 = new class_3244(respawned);
        players.set(players.indexOf(player), respawned);
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(player, respawned, alive);
        return respawned;
    }

    public void method_14611(class_3222 player) {
        players.remove(player);
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, server);
    }
}
