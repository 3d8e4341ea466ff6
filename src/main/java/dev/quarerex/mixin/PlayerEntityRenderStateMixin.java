/*
 * Adds a per-state boolean to class_10055 and exposes it through CactusPlayerRenderStateAccess, so
 * code holding a state can cast it to the interface to read or set the local-player flag.
 * LivingEntityRendererMixin reads this flag to decide whether to draw the block.
 */
package dev.quarerex.mixin;

import dev.quarerex.client.CactusPlayerRenderStateAccess;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10055;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Environment(EnvType.CLIENT)
@Mixin(class_10055.class)
public abstract class PlayerEntityRenderStateMixin implements CactusPlayerRenderStateAccess {
    @Unique
    private boolean quareRex$localPlayer;

    @Override
    public boolean quareRex$isLocalPlayer() {
        return this.quareRex$localPlayer;
    }

    @Override
    public void quareRex$setLocalPlayer(boolean localPlayer) {
        this.quareRex$localPlayer = localPlayer;
    }
}
