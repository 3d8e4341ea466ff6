/*
 * Makes method_66249 return false at its head, skipping its body, whenever CactusLockManager
 * reports this class_1657 locked.
 */
package dev.quarerex.mixin;

import dev.quarerex.CactusLockManager;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {
    @Inject(
        method = "method_66249",
        at = @At("HEAD"),
        cancellable = true
    )
    private void quareRex$lockMovement(CallbackInfoReturnable<Boolean> cir) {
        // The cast through Object is needed because the mixin class is not a class_1657 at compile
        // time; for unlocked players the original method decides.
        if (CactusLockManager.isCactusLocked((class_1657) (Object) this)) {
            cir.setReturnValue(false);
        }
    }
}
