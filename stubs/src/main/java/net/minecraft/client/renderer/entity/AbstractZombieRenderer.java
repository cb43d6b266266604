// Stand-in for Minecraft 1.21.1 (client).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;
import net.neoforged.fml.loading.MixinApplier;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public abstract class AbstractZombieRenderer<T extends Zombie, M extends EntityModel<T>> extends MobRenderer<T, M> {
	private static final ResourceLocation TEXTURE = ResourceLocation.withDefaultNamespace("textures/entity/zombie/zombie.png");

	protected AbstractZombieRenderer(EntityRendererProvider.Context context, M model) {
		super(context, model, 0.5F);
	}

	@Override
	public ResourceLocation getTextureLocation(Zombie entity) {
		// Minecraft returns the zombie texture directly, while here a cancelled callback from head
		// replaces it.
		CallbackInfoReturnable<ResourceLocation> cir = MixinApplier.head(entity);
		return cir.isCancelled() ? cir.getReturnValue() : TEXTURE;
	}
}
