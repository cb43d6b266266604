// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseFireBlock extends Block {
	private final float fireDamage;

	public BaseFireBlock(Properties properties, float fireDamage) {
		super(properties);
		this.fireDamage = fireDamage;
	}

	protected abstract MapCodec<? extends BaseFireBlock> codec();

	protected abstract boolean canBurn(BlockState state);

	@Override
	protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
		// Leaves out the checks on remaining fire ticks that Minecraft makes before igniting.
		if (!entity.fireImmune()) {
			entity.igniteForSeconds(8.0F);
			entity.hurt(level.damageSources().inFire(), fireDamage);
		}
	}
}
