/*
 * Keeps players in a locked state on the server. Joining or respawning records a lock for the
 * player's UUID, places blocks under their feet and clears their inventory. Every server tick then
 * pins each locked player to the recorded spot and facing. While a lock exists, Fabric event
 * handlers refuse block and entity attacks, block, entity and item use, and block breaking. A lock
 * ends on disconnect or through the player-only /cactus_reset command, which also puts back a
 * support block the lock placed. A server-to-client payload tells the client about each lock
 * change.
 */
package dev.quarerex;

import com.mojang.brigadier.CommandDispatcher;

import dev.quarerex.network.CactusLockStatePayload;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7157;
import net.minecraft.server.MinecraftServer;

public final class CactusLockManager {
    /**
     * Holds the lock state for each player UUID. Whether a key is present is what isLocked tests,
     * so every lock and unlock goes through put and remove on this map.
     */
    private static final Map<UUID, CactusLockState> LOCKS = new ConcurrentHashMap<>();

    private CactusLockManager() {
    }

    /**
     * Must run once at mod init. It registers the payload type before any handler can send it.
     */
    public static void register() {
        PayloadTypeRegistry.playS2C().register(CactusLockStatePayload.ID, CactusLockStatePayload.CODEC);

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> lockPlayer(handler.field_14140, "join"));
        // On disconnect the lock is dropped without sending a payload. A rejoin locks the player
        // again through JOIN.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> unlockPlayer(handler.field_14140, false));
        // Respawn hands over a new player object, so the lock is set up again at the new position.
        // Before that, lockPlayer restores the support left by the old lock for that UUID.
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> lockPlayer(newPlayer, "respawn"));
        ServerTickEvents.END_SERVER_TICK.register(CactusLockManager::tickServer);
        CommandRegistrationCallback.EVENT.register(CactusLockManager::registerCommands);

        // Each interaction callback returns the cancelling result for a locked player and the pass
        // result otherwise, which lets other handlers and normal behavior go on.
        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) ->
                isLocked(player) ? class_1269.field_5814 : class_1269.field_5811);
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) ->
                isLocked(player) ? class_1269.field_5814 : class_1269.field_5811);
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) ->
                isLocked(player) ? class_1269.field_5814 : class_1269.field_5811);
        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) ->
                isLocked(player) ? class_1269.field_5814 : class_1269.field_5811);
        UseItemCallback.EVENT.register((player, world, hand) ->
                isLocked(player) ? class_1269.field_5814 : class_1269.field_5811);
        // A BEFORE handler that returns false cancels the break.
        PlayerBlockBreakEvents.BEFORE.register(CactusLockManager::allowBlockBreak);
    }

    private static void registerCommands(
            CommandDispatcher<class_2168> dispatcher,
            class_7157 registryAccess,
            class_2170.class_5364 environment
    ) {
        // No permission requirement is attached, so any player can run the command. It returns 1
        // on success and 0 when the source is not a player, such as the console.
        dispatcher.register(class_2170.method_9247("cactus_reset")
                .executes(context -> {
                    class_1297 entity = context.getSource().method_9228();
                    if (entity instanceof class_3222 player) {
                        unlockPlayer(player, true);
                        context.getSource().method_9226(() -> class_2561.method_43470("Cactus mode disabled."), false);
                        return 1;
                    }

                    context.getSource().method_9213(class_2561.method_43470("This command can only be used by a player."));
                    return 0;
                }));
    }

    private static boolean allowBlockBreak(
            class_1937 world,
            class_1657 player,
            class_2338 pos,
            class_2680 state,
            class_2586 blockEntity
    ) {
        return !isLocked(player);
    }

    /**
     * Runs at the end of every server tick over all online players. Players with no lock return at
     * once from tickLockedPlayer.
     */
    private static void tickServer(MinecraftServer server) {
        for (class_3222 player : server.method_3760().method_14571()) {
            tickLockedPlayer(player);
        }
    }

    /**
     * Re-applies the lock on every tick, because one teleport would not stop later movement. The
     * position is the bottom center of the anchor block, and the yaw and pitch are the ones saved
     * at lock time.
     */
    private static void tickLockedPlayer(class_3222 player) {
        CactusLockState state = LOCKS.get(player.method_5667());
        if (state == null) {
            return;
        }

        class_3218 world = player.method_51469();
        if (world == null) {
            return;
        }

        class_2338 anchor = state.anchor();
        class_243 lockedPos = class_243.method_24955(anchor);
        player.method_5808(lockedPos.field_1352, lockedPos.field_1351, lockedPos.field_1350, state.yaw(), state.pitch());
        // Zeroing velocity and fall distance stops built-up motion and fall distance from carrying
        // over between ticks.
        player.method_18799(class_243.field_1353);
        player.field_6017 = 0.0;
        player.method_6075();
        player.method_5728(false);
        player.method_5648(true);
    }

    /**
     * Positions are derived from the feet. With feet at y=64, the block goes at y=63 and, when
     * needed, a support at y=62. The anchor is back at y=64, so the player stands on the placed
     * block. The lock is stored before the first tickLockedPlayer call, which needs the map entry
     * to act.
     */
    private static void lockPlayer(class_3222 player, String reason) {
        class_3218 world = player.method_51469();
        if (world == null) {
            return;
        }

        class_2338 footPos = player.method_24515();
        class_2338 sandPos = footPos.method_10074();
        class_2338 anchor = sandPos.method_10084();

        // When the player is already locked, as on respawn, the old support is restored first.
        // Otherwise placeStableSand would see the block placed earlier, record nothing, and that
        // block would stay.
        CactusLockState previous = LOCKS.get(player.method_5667());
        if (previous != null) {
            restoreSupport(world, previous);
        }

        SupportPlacement supportPlacement = placeStableSand(world, sandPos);
        CactusLockState state = new CactusLockState(
                anchor,
                player.method_36454(),
                player.method_36455(),
                supportPlacement.supportPos(),
                supportPlacement.supportState()
        );

        LOCKS.put(player.method_5667(), state);

        // Empties the inventory, marks it changed and pushes the open container's contents, so the
        // client shows the empty slots at once.
        player.method_31548().method_5448();
        player.method_31548().method_5431();
        player.field_7512.method_34252();

        player.method_7353(class_2561.method_43470("Cacti do not need inventories."), false);
        player.method_7353(class_2561.method_43470("You are a cactus. You can do nothing."), false);
        player.method_7353(class_2561.method_43470("Use /cactus_reset to escape."), false);

        // Sending the payload lets the client close its inventory screen and draw the lock
        // overlay.
        sendLockState(player, true);
        tickLockedPlayer(player);
    }

    /**
     * restoreVisibility is false on disconnect, and then no payload is sent. The block under the
     * feet stays in place; only a recorded support is put back.
     */
    private static void unlockPlayer(class_3222 player, boolean restoreVisibility) {
        CactusLockState state = LOCKS.remove(player.method_5667());
        if (state != null) {
            restoreSupport(player.method_51469(), state);
        }

        player.method_18799(class_243.field_1353);
        player.field_6017 = 0.0;
        player.method_6075();
        player.method_5648(false);

        if (restoreVisibility) {
            sendLockState(player, false);
        }
    }

    /**
     * Reads the block below sandPos before changing anything, so the return value can tell whether
     * this call placed the support.
     */
    private static SupportPlacement placeStableSand(class_3218 world, class_2338 sandPos) {
        class_2338 supportPos = sandPos.method_10074();
        class_2680 supportState = world.method_8320(supportPos);

        // A support is placed only when the block below passes one of these two state checks. Any
        // other block is left as it is.
        if (supportState.method_26215() || supportState.method_45474()) {
            world.method_8501(supportPos, class_2246.field_10499.method_9564());
        }

        world.method_8501(sandPos, class_2246.field_10102.method_9564());

        // Only a support block placed here is remembered, so it can be put back on unlock.
        if (!supportState.method_26215() && !supportState.method_45474()) {
            // With both fields null, restoreSupport has nothing to put back.
            return new SupportPlacement(null, null);
        }

        // Keeps the old state so that unlocking can write it back over the placed support.
        return new SupportPlacement(supportPos, supportState);
    }

    private static void restoreSupport(class_3218 world, CactusLockState state) {
        // Skips when the world is null or the lock placed no support.
        if (world == null || state.supportPos() == null || state.supportState() == null) {
            return;
        }

        world.method_8501(state.supportPos(), state.supportState());
    }

    private static void sendLockState(class_3222 player, boolean locked) {
        ServerPlayNetworking.send(player, new CactusLockStatePayload(locked));
    }

    /**
     * Locks are keyed by UUID, so they follow a player across respawns even though the player
     * object is replaced.
     */
    private static boolean isLocked(class_1657 player) {
        return LOCKS.containsKey(player.method_5667());
    }

    /**
     * Public overloads for other code. Both read the same map.
     */
    public static boolean isCactusLocked(class_3222 player) {
        return isLocked(player);
    }

    public static boolean isCactusLocked(class_1657 player) {
        return isLocked(player);
    }

    private record CactusLockState(
            class_2338 anchor,
            float yaw,
            float pitch,
            class_2338 supportPos,
            class_2680 supportState
    ) {
    }

    private record SupportPlacement(class_2338 supportPos, class_2680 supportState) {
    }
}
