/*
 * Runs the cactus lock end to end on one in-process server and client. A player joins two blocks
 * over SUPPORT, each test checks one effect of the lock, and most then run /cactus_reset to check
 * that the effect is gone. state() folds the support blocks, position, yaw and both sides' lock
 * flags into one string, so assertions mostly compare text. JUnit makes a new instance per test,
 * so the server, client and players start fresh each time.
 */
package dev.quarerex;

import static org.junit.jupiter.api.Assertions.*;

import dev.quarerex.client.CactusClientState;
import dev.quarerex.client.CactusPlayerRenderStateAccess;
import dev.quarerex.network.CactusLockStatePayload;

import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.player.*;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

/** One singleplayer session of the stand-in host a test. */
class CactusSimulatorTest {
    private static final class_2338 SUPPORT = new class_2338(0, 62, 0);
    /**
     * Read as: sand at (0, 63, 0), barrier at SUPPORT, player snapped to (0.5, 64.0, 0.5) with yaw
     * 90 kept, and locked on both server and client.
     */
    private static final String LOCKED = "sand barrier (0.5, 64.0, 0.5) 90.0 true true";
    private final MinecraftServer server = new MinecraftServer();
    private final class_310 client = new class_310();
    private class_3222 player = new class_3222(server.world, UUID.randomUUID());
    private final class_746 local = new class_746(new class_1937(true), player.method_5667());

    /** Joins standing in block (0, 64, 0), two blocks over SUPPORT. */
    private void join() {
        // (0.2, 64.3, 0.9) floors to block (0, 64, 0); the lock is expected to centre this at
        // (0.5, 64.0, 0.5) and keep yaw 90.
        player.method_5808(0.2, 64.3, 0.9, 90, 0);
        // Set before the server join, because ServerPlayNetworking.send hands payloads to client
        // handlers within the same call.
        client.field_1724 = local;
        server.method_3760().method_14570(player);
    }

    private class_2168 reset(class_1297 entity, int result) {
        class_2168 source = new class_2168(entity);
        assertEquals(result, server.method_3734().method_9235().execute("cactus_reset", source));
        return source;
    }

    /** The blocks over and at SUPPORT, where the player is, and whether server and client hold it locked. */
    private String state() {
        return server.world.method_8320(SUPPORT.method_10084()) + " " + server.world.method_8320(SUPPORT) + " "
                + player.pos + " " + player.yaw + " " + CactusLockManager.isCactusLocked(player) + " " + CactusClientState.isCactusLocked();
    }

    /** What the action gives while the player is locked over stone, then after /cactus_reset. */
    private List<Object> lockedThenUnlocked(Supplier<Object> action) {
        // With stone at SUPPORT the locked state keeps stone there, while air (see LOCKED) and
        // field_10479 are replaced by barrier.
        server.world.method_8501(SUPPORT, class_2246.field_10340.method_9564());
        join();
        Object locked = action.get();
        reset(player, 1);
        return List.of(locked, action.get());
    }

    private static boolean moves(class_1657 player) {
        class_243 before = player.pos;
        player.method_18799(new class_243(1, 0, 0));
        player.method_6007();
        // Compares references: method_5808 always builds a new class_243, so any call to it counts
        // as a move, even to the same spot.
        return player.pos != before;
    }

    @Test
    void loadRegistersPayloadTypeAndMixins() {
        assertTrue(PayloadTypeRegistry.PLAY_S2C.containsKey(CactusLockStatePayload.ID));
        // class_10055 as declared implements no such interface, so this holds only after the mixin
        // config has been applied.
        assertInstanceOf(CactusPlayerRenderStateAccess.class, new class_10055());
    }

    @Test
    void joinLocksPlayer() {
        player.method_31548().field_7547.add("stick");
        player.method_18799(new class_243(1, 0, 0));
        player.field_6017 = 3;
        player.method_5728(true);
        join();
        // Expected: inventory emptied, one sync of field_7512, three messages, velocity zeroed,
        // field_6017 reset from 3 to 0.0, sprinting off and invulnerable on.
        assertEquals(LOCKED + " [] 1 3 (0.0, 0.0, 0.0) 0.0 false true", state() + " " + player.method_31548().field_7547 + " " + player.field_7512.syncs
                + " " + player.messages.size() + " " + player.velocity + " " + player.field_6017 + " " + player.sprinting + " " + player.invulnerable);
    }

    @Test
    void respawnPutsSupportBackAndLocksAgainAtSpawn() {
        join();
        server.world.spawnPos = new class_2338(5, 70, 5);
        player = server.method_3760().method_14556(player, true);
        // Old support back to air with the sand left above it, the player centred at (5.5, 70.0,
        // 5.5) with yaw 0 and still locked, and a barrier at (5, 68, 5), two below spawn.
        assertEquals("sand air (5.5, 70.0, 5.5) 0.0 true true barrier", state() + " " + server.world.method_8320(new class_2338(5, 68, 5)));
    }

    @Test
    void serverTickPinsOnlyLockedPlayer() {
        // Locked: the tick pulls the player from (3, 70, 3) back to (0.5, 64.0, 0.5) and yaw 90;
        // unlocked: the move stays and both flags are false.
        assertEquals(List.of("sand stone (0.5, 64.0, 0.5) 90.0 true true", "sand stone (3.0, 70.0, 3.0) 0.0 false false"), lockedThenUnlocked(() -> {
            player.method_5808(3, 70, 3, 0, 0);
            server.tick();
            return state();
        }));
    }

    @Test
    void lockedPlayerCannotInteract() {
        // Locked: the five callbacks answer field_5814 and block breaking is refused; unlocked:
        // field_5811 and true, the pass values Event.of returns when no listener objects.
        assertEquals(List.of("[" + "field_5814, ".repeat(5) + "false]", "[" + "field_5811, ".repeat(5) + "true]"), lockedThenUnlocked(() -> List.of(
                AttackBlockCallback.EVENT.invoker().interact(player, null, null, null, null),
                AttackEntityCallback.EVENT.invoker().interact(player, null, null, null, null),
                UseBlockCallback.EVENT.invoker().interact(player, null, null, null),
                UseEntityCallback.EVENT.invoker().interact(player, null, null, null, null),
                UseItemCallback.EVENT.invoker().interact(player, null, null),
                PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(null, player, null, null, null)).toString()));
    }

    @Test
    void resetUnlocksOnlyAPlayer() {
        server.world.method_8501(SUPPORT, class_2246.field_10479.method_9564());
        join();
        assertEquals(List.of("Error: This command can only be used by a player."), reset(null, 0).output);
        assertEquals(LOCKED, state());
        player.method_18799(new class_243(1, 0, 0));
        assertEquals(List.of("Cactus mode disabled."), reset(player, 1).output);
        // Reset puts field_10479 back at SUPPORT, leaves the sand above it, clears both flags,
        // zeroes velocity and drops invulnerability.
        assertEquals("sand short_grass (0.5, 64.0, 0.5) 90.0 false false (0.0, 0.0, 0.0) false", state() + " " + player.velocity + " " + player.invulnerable);
    }

    @Test
    void disconnectUnlocksWithoutPayload() {
        join();
        server.method_3760().method_14611(player);
        // Support cleared to air and server flag off, but the client flag stays true because
        // disconnect sends no payload.
        assertEquals("sand air (0.5, 64.0, 0.5) 90.0 false true", state());
    }

    @Test
    void movePacketsDroppedWhileLocked() {
        assertEquals(List.of("(0.5, 64.0, 0.5)", "(3.0, 70.0, 3.0)"), lockedThenUnlocked(() -> {
            player.field_13987.method_12063(new class_2828(3, 70, 3, 0, 0));
            return player.pos.toString();
        }));
    }

    @Test
    void lockedPlayerCannotDropItem() {
        assertEquals(List.of(1, 0), lockedThenUnlocked(() -> {
            player.method_31548().method_5448();
            player.method_31548().field_7547.add("stick");
            player.method_37413(true);
            return player.method_31548().field_7547.size();
        }));
    }

    @Test
    void lockedMovementIsNotSimulatedOnEitherSide() {
        // Opened first so that local is not held back by the no-screen skip that
        // localMovementTickSkippedWhileLockedWithoutScreen covers.
        client.method_1507(new class_437());
        assertEquals(List.of("false false", "true true"), lockedThenUnlocked(() -> moves(player) + " " + moves(local)));
    }

    @Test
    void lockPayloadClosesOnlyPlayerInventoryScreens() {
        client.method_1507(new class_490(local));
        join();
        assertNull(client.field_1755);
        class_437 other = new class_465<>(new class_1703());
        client.method_1507(other);
        server.method_3760().method_14556(player, true);
        assertSame(other, client.field_1755);
    }

    @Test
    void leavingServerClearsClientFlag() {
        join();
        new class_634().onDisconnected();
        assertFalse(CactusClientState.isCactusLocked());
    }

    @Test
    void hudBlacksOutOrLabelsOnlyWhileLocked() {
        class_332 hud = new class_332(320, 240);
        join();
        HudRenderCallback.EVENT.invoker().onHudRender(hud, null);
        client.field_1690.method_31043(class_5498.field_26665);
        HudRenderCallback.EVENT.invoker().onHudRender(hud, null);
        reset(player, 1);
        HudRenderCallback.EVENT.invoker().onHudRender(hud, null);
        // The list holds a full 320 x 240 black fill, then a label box and its text, and nothing
        // from the render after reset.
        assertEquals(List.of("fill 0 0 320 240 ff000000", "fill 4 4 204 21 aa101810", "text CACTUS MODE: You can do nothing. 8 8 ff5cff7a"), hud.drawn);
    }

    @Test
    void localMovementTickSkippedWhileLockedWithoutScreen() {
        join();
        class_746 unlockedOnServer = new class_746(local.world, UUID.randomUUID());
        // The server never locked this player, yet while the local player is locked and no screen
        // is open it does not move; opening a screen lets it move.
        assertFalse(moves(unlockedOnServer));
        client.method_1507(new class_437());
        assertTrue(moves(unlockedOnServer));
    }

    @Test
    void inventoryScreensCannotOpenWhileLocked() {
        join();
        // Each screen is tried through both method_1507 and method_29970, and none of them stays
        // open.
        for (class_437 screen : List.of(new class_490(local), new class_481(), new class_465<>(local.field_7498))) {
            client.method_1507(screen);
            client.method_29970(screen);
        }
        assertNull(client.field_1755);
        class_437 otherHandler = new class_465<>(new class_1703());
        client.method_29970(otherHandler);
        assertSame(otherHandler, client.field_1755);
        client.method_1507(null);
        assertNull(client.field_1755);
    }

    @Test
    void onlyLockedLocalPlayerIsDrawnAsCactus() {
        join();
        class_1007 renderer = new class_1007();
        class_4587 matrices = new class_4587();
        class_11659 queue = new class_11659();
        renderer.method_3936(renderer.method_62425(local, 0), matrices, queue, null);
        assertEquals("[cactus] 0", client.method_1541().drawn + " " + queue.submitted.size());
        renderer.method_3936(renderer.method_62425(new class_1657(local.world, UUID.randomUUID()), 0), matrices, queue, null);
        new class_922() {
        }.method_3936(renderer.method_62425(local, 0), matrices, queue, null);
        reset(player, 1);
        renderer.method_3936(renderer.method_62425(local, 0), matrices, queue, null);
        // The other player, the class_922 subclass and the unlocked local player each submit one
        // model, 3 in all, while still only one cactus is drawn.
        assertEquals("[cactus] 3 true", client.method_1541().drawn + " " + queue.submitted.size() + " " + matrices.method_22911());
    }
}
