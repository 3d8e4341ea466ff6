/*
 * Replaces the normal draw in class_922 for the local player while the client lock is active. The
 * head hook draws the default state of class_2246.field_10029 through method_3353 and then cancels
 * the original method. Three gates must pass first: the renderer is a class_1007, the state is a
 * class_10055, and that state's local-player flag, set through PlayerEntityRenderStateMixin, is
 * true. Any other entity renders unchanged.
 */
package dev.quarerex.mixin;

import dev.quarerex.client.CactusClientState;
import dev.quarerex.client.CactusPlayerRenderStateAccess;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_10055;
import net.minecraft.class_1007;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_2246;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_922.class)
public abstract class LivingEntityRendererMixin {
    @Inject(
        method = "method_3936(Lnet/minecraft/class_10017;Lnet/minecraft/class_4587;Lnet/minecraft/class_11659;Lnet/minecraft/class_12075;)V",
        at = @At("HEAD"),
        cancellable = true
    )
    private void quareRex$renderLocalCactus(class_10017 state, class_4587 matrices, class_11659 queue, class_12075 camera, CallbackInfo ci) {
        // The hook sits on class_922 itself, so every subclass reaches it; the cast through Object
        // permits the instanceof test against class_1007, and other renderers return early.
        if (!((Object) this instanceof class_1007)) {
            return;
        }

        if (!(state instanceof class_10055 playerState)) {
            return;
        }

        CactusPlayerRenderStateAccess access = (CactusPlayerRenderStateAccess) playerState;
        if (!CactusClientState.isCactusLocked() || !access.quareRex$isLocalPlayer()) {
            return;
        }

        // method_22903 and method_22909 bracket the -0.5 x and z shift from method_22904; keep
        // them paired so the matrices leave this hook as they came in.
        matrices.method_22903();
        matrices.method_22904(-0.5D, 0.0D, -0.5D);

        class_310 client = class_310.method_1551();
        client.method_1541().method_3353(
            class_2246.field_10029.method_9564(),
            matrices,
            client.method_22940().method_23000(),
            15728880,
            class_4608.field_21444
        );

        matrices.method_22909();
        // Cancelling only after drawing means this state gets the block in place of its usual
        // model.
        ci.cancel();
    }
}
