/*
 * At the end of class_1007.method_62604, once a class_11890 has been written into a class_10055
 * render state, records on that state whether the entity is the very object held in
 * class_310.method_1551().field_1724, compared by reference. The cast needs class_10055 to
 * implement CactusPlayerRenderStateAccess at run time, and a null field_1724 simply gives false.
 */
package dev.quarerex.mixin;

import dev.quarerex.client.CactusPlayerRenderStateAccess;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10055;
import net.minecraft.class_1007;
import net.minecraft.class_11890;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_1007.class)
public abstract class PlayerEntityRendererMixin {
    /**
     * Hands LivingEntityRendererMixin the local-player flag; the descriptor skips the bridge methods.
     */
    @Inject(
        method = "method_62604(Lnet/minecraft/class_11890;Lnet/minecraft/class_10055;F)V",
        at = @At("TAIL")
    )
    private void quareRex$markLocalPlayer(class_11890 player, class_10055 state, float tickProgress, CallbackInfo ci) {
        ((CactusPlayerRenderStateAccess) state).quareRex$setLocalPlayer(player == class_310.method_1551().field_1724);
    }
}
