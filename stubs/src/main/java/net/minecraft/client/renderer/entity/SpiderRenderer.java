// Stand-in for Minecraft 1.21.1 (client).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Spider;
import net.neoforged.fml.loading.MixinApplier;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class SpiderRenderer<T extends Spider> extends MobRenderer<T, EntityModel<T>> {
	private static final ResourceLocation TEXTURE = ResourceLocation.withDefaultNamespace("textures/entity/spider/spider.png");

	public SpiderRenderer(EntityRendererProvider.Context context) {
		super(context, null, 0.8F);
	}

	@Override
	public ResourceLocation getTextureLocation(T entity) {
		// Minecraft returns the spider texture directly, while here a cancelled callback replaces
		// it.
		CallbackInfoReturnable<ResourceLocation> cir = MixinApplier.head(entity);
		return cir.isCancelled() ? cir.getReturnValue() : TEXTURE;
	}
}
