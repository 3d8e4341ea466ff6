/*
 * On the server, drops each incoming class_2828 at the head of method_12063 when CactusLockManager
 * reports the handler's player locked, so such packets have no effect during the lock.
 */
package dev.quarerex.mixin;

import dev.quarerex.CactusLockManager;

import net.minecraft.class_2828;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public abstract class ServerPlayNetworkHandlerMixin {
    @Shadow
    public class_3222 field_14140;

    @Inject(
        method = "method_12063",
        at = @At("HEAD"),
        cancellable = true
    )
    private void quareRex$blockMovement(class_2828 packet, CallbackInfo ci) {
        if (CactusLockManager.isCactusLocked(this.field_14140)) {
            ci.cancel();
        }
    }
}
