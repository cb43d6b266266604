/*
 * Gives a creeper the sulfur texture once it has been rendered while standing in the boiling caves
 * biome. The injection runs first in the renderer's texture lookup. Setting a return value cancels
 * the vanilla lookup; otherwise the vanilla texture is used.
 */
package net.minovel.sulfurcubed.mixin;

import net.minovel.sulfurcubed.worldgen.biome.ModBiomes;
import net.minecraft.client.renderer.entity.CreeperRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Creeper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CreeperRenderer.class)
public abstract class CreeperSulfurMixin {

    @Inject(method = "getTextureLocation(Lnet/minecraft/world/entity/monster/Creeper;)Lnet/minecraft/resources/ResourceLocation;", at = @At("HEAD"), cancellable = true)
    private void sulfur$creeperTex(Creeper entity, CallbackInfoReturnable<ResourceLocation> cir) {
        // The flag is set here and never cleared, so the creeper keeps the sulfur look after it
        // leaves the biome.
        if (entity.level().getBiome(entity.blockPosition()).is(ModBiomes.BOILING_CAVES)) {
            entity.getPersistentData().putBoolean("IsSulfurVariant", true);
        }

        if (entity.getPersistentData().getBoolean("IsSulfurVariant")) {
            cir.setReturnValue(ResourceLocation.fromNamespaceAndPath("sulfurcubed", "textures/entity/creeper/creeper_sulfur.png"));
        }
    }
}
