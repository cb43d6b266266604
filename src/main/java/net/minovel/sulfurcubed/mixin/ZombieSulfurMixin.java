/*
 * Hooks the zombie renderer's texture lookup so a zombie rendered in the boiling caves biome gets
 * the sulfur texture from then on. Setting the return value at the head cancels the vanilla
 * lookup; otherwise the vanilla texture is used.
 */
package net.minovel.sulfurcubed.mixin;

import net.minovel.sulfurcubed.worldgen.biome.ModBiomes;
import net.minecraft.client.renderer.entity.AbstractZombieRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractZombieRenderer.class)
public abstract class ZombieSulfurMixin {

    @Inject(method = "getTextureLocation(Lnet/minecraft/world/entity/monster/Zombie;)Lnet/minecraft/resources/ResourceLocation;", at = @At("HEAD"), cancellable = true)
    private void sulfur$zombieTex(Zombie entity, CallbackInfoReturnable<ResourceLocation> cir) {
        // The persistent flag is only ever set to true, so the sulfur look outlasts the zombie's
        // stay in the biome.
        if (entity.level().getBiome(entity.blockPosition()).is(ModBiomes.BOILING_CAVES)) {
            entity.getPersistentData().putBoolean("IsSulfurVariant", true);
        }

        if (entity.getPersistentData().getBoolean("IsSulfurVariant")) {
            cir.setReturnValue(ResourceLocation.fromNamespaceAndPath("sulfurcubed", "textures/entity/zombie/zombie_sulfur.png"));
        }
    }
}
