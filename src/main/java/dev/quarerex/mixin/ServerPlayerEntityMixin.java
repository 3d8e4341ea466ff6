/*
 * Cancels method_37413 on a class_3222 whenever CactusLockManager reports that player locked, so
 * its body never runs during the lock.
 */
package dev.quarerex.mixin;

import dev.quarerex.CactusLockManager;

import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin {
    @Inject(
        method = "method_37413",
        at = @At("HEAD"),
        cancellable = true
    )
    private void quareRex$blockDrop(boolean dropEntireStack, CallbackInfo ci) {
        // dropEntireStack is not read: both values are cancelled alike, and unlocked players fall
        // through to the original method.
        if (CactusLockManager.isCactusLocked((class_3222) (Object) this)) {
            ci.cancel();
        }
    }
}
