/*
 * Refuses certain screens on the client while CactusClientState reports a lock. Both method_1507
 * and method_29970 are hooked at their head and share quareRex$shouldBlockScreen, so a blocked
 * screen is refused on either path.
 */
package dev.quarerex.mixin;

import dev.quarerex.client.CactusClientState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1723;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_481;
import net.minecraft.class_490;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public abstract class MinecraftClientMixin {
    @Inject(method = "method_1507", at = @At("HEAD"), cancellable = true)
    private void quareRex$blockInventoryScreen(class_437 screen, CallbackInfo ci) {
        if (this.quareRex$shouldBlockScreen(screen)) {
            ci.cancel();
        }
    }

    @Inject(method = "method_29970", at = @At("HEAD"), cancellable = true)
    private void quareRex$blockInventoryScreenAndRender(class_437 screen, CallbackInfo ci) {
        if (this.quareRex$shouldBlockScreen(screen)) {
            ci.cancel();
        }
    }

    private boolean quareRex$shouldBlockScreen(class_437 screen) {
        // A null argument is never blocked, so calls passing null go through unchanged during the
        // lock.
        if (!CactusClientState.isCactusLocked() || screen == null) {
            return false;
        }

        // class_490 and class_481 are blocked outright; a class_465 is blocked only when its
        // method_17577 returns a class_1723, so other class_465 screens still open.
        return screen instanceof class_490
            || screen instanceof class_481
            || screen instanceof class_465<?> handledScreen && handledScreen.method_17577() instanceof class_1723;
    }
}
