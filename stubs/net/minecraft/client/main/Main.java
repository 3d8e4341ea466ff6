// Stand-in for Minecraft's client main: a singleplayer session where one player joins over air.
package net.minecraft.client.main;

import dev.quarerex.client.CactusClientState;

import java.util.UUID;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Main {
    /**
     * Ignores args and runs a fixed scripted session instead of launching the game.
     */
    public static void main(String[] args) {
        MinecraftServer server = new MinecraftServer();
        class_310 client = new class_310();
        class_3222 player = new class_3222(server.world, UUID.randomUUID());
        player.pos = new class_243(0.5, 64, 0.5);
        client.field_1724 = new class_746(new class_1937(true), player.method_5667());
        server.method_3760().method_14570(player);

        class_2338 support = new class_2338(0, 62, 0);
        System.out.println("Under the player: " + server.world.method_8320(support.method_10084()) + " over " + server.world.method_8320(support));
        System.out.println("Chat: " + player.messages + "; client locked: " + CactusClientState.isCactusLocked());
        class_332 hud = new class_332(320, 240);
        HudRenderCallback.EVENT.invoker().onHudRender(hud, null);
        System.out.println("HUD: " + hud.drawn);
        client.method_1507(new class_490(client.field_1724));
        System.out.println("Screen after opening the inventory: " + client.field_1755);
        class_2168 source = new class_2168(player);
        server.method_3734().method_9235().execute("cactus_reset", source);
        System.out.println(source.output + " Client locked: " + CactusClientState.isCactusLocked() + "; under the sand: " + server.world.method_8320(support));
    }
}
