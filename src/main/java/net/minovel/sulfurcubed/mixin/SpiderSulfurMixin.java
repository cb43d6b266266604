/*
 * Gives a spider the sulfur texture after it has been rendered in the boiling caves biome. The
 * injection runs before the vanilla texture lookup; a set return value cancels that lookup, and
 * otherwise the vanilla path runs.
 */
package net.minovel.sulfurcubed.mixin;

import net.minovel.sulfurcubed.worldgen.biome.ModBiomes;
import net.minecraft.client.renderer.entity.SpiderRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Spider;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SpiderRenderer.class)
public abstract class SpiderSulfurMixin {

    @Inject(method = "getTextureLocation(Lnet/minecraft/world/entity/monster/Spider;)Lnet/minecraft/resources/ResourceLocation;", at = @At("HEAD"), cancellable = true)
    private void sulfur$spiderTex(Spider entity, CallbackInfoReturnable<ResourceLocation> cir) {
        // Marks the spider permanently, because nothing clears the flag, so leaving the biome does
        // not restore the normal texture.
        if (entity.level().getBiome(entity.blockPosition()).is(ModBiomes.BOILING_CAVES)) {
            entity.getPersistentData().putBoolean("IsSulfurVariant", true);
        }

        if (entity.getPersistentData().getBoolean("IsSulfurVariant")) {
            cir.setReturnValue(ResourceLocation.fromNamespaceAndPath("sulfurcubed", "textures/entity/spider/spider_sulfur.png"));
        }
    }
}
