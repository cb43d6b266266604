/*
 * Gives any entity typed as AbstractSkeleton the sulfur skeleton texture once it has been rendered
 * inside the boiling caves biome. The hook runs at the head of the renderer's texture lookup.
 * Setting the return value cancels the vanilla lookup; otherwise the vanilla texture is used.
 */
package net.minovel.sulfurcubed.mixin;

import net.minovel.sulfurcubed.worldgen.biome.ModBiomes;
import net.minecraft.client.renderer.entity.SkeletonRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.AbstractSkeleton;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SkeletonRenderer.class)
public abstract class SkeletonSulfurMixin {

    @Inject(method = "getTextureLocation(Lnet/minecraft/world/entity/monster/AbstractSkeleton;)Lnet/minecraft/resources/ResourceLocation;", at = @At("HEAD"), cancellable = true)
    private void sulfur$skeletonTex(AbstractSkeleton entity, CallbackInfoReturnable<ResourceLocation> cir) {
        // The biome is checked on every texture lookup. A skeleton that has ever been rendered
        // there stays marked, because the flag is never reset.
        if (entity.level().getBiome(entity.blockPosition()).is(ModBiomes.BOILING_CAVES)) {
            entity.getPersistentData().putBoolean("IsSulfurVariant", true);
        }

        if (entity.getPersistentData().getBoolean("IsSulfurVariant")) {
            cir.setReturnValue(ResourceLocation.fromNamespaceAndPath("sulfurcubed", "textures/entity/skeleton/skeleton_sulfur.png"));
        }
    }
}
