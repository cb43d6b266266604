// Stand-in for Minecraft 1.21.1 (client).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.monster.Zombie;

public class ZombieRenderer extends AbstractZombieRenderer<Zombie, EntityModel<Zombie>> {
	public ZombieRenderer(EntityRendererProvider.Context context) {
		// Minecraft passes baked zombie models, while this passes null.
		super(context, null);
	}
}
