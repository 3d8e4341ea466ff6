/*
 * Cancels the target's method_6007 at its head on the client whenever CactusClientState reports a
 * lock, but only while the client's field_1755 is null.
 */
package dev.quarerex.mixin;

import dev.quarerex.client.CactusClientState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_746.class)
public abstract class ClientPlayerEntityMixin {
    @Inject(method = "method_6007", at = @At("HEAD"), cancellable = true)
    private void quareRex$freezeLocalPlayer(CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        // A non-null field_1755 lets the original method run even during a lock, so both
        // conditions must hold before cancelling.
        if (CactusClientState.isCactusLocked() && client.field_1755 == null) {
            ci.cancel();
        }
    }
}
