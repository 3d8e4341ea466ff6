/*
 * Network payload carrying a single lock flag under the ID built from
 * QuareRex.id("cactus_lock_state"); method_56479 returns that shared ID so the payload can be
 * matched to its type.
 */
package dev.quarerex.network;

import dev.quarerex.QuareRex;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record CactusLockStatePayload(boolean locked) implements class_8710 {
    public static final class_8710.class_9154<CactusLockStatePayload> ID = new class_8710.class_9154<>(
        QuareRex.id("cactus_lock_state")
    );
    /**
     * The codec maps the one boolean component with class_9135.field_48547, reading through the
     * locked accessor and rebuilding through the canonical constructor.
     */
    public static final class_9139<class_9129, CactusLockStatePayload> CODEC = class_9139.method_56434(
        class_9135.field_48547,
        CactusLockStatePayload::locked,
        CactusLockStatePayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
