// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.stats.Stats;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

public class BucketItem extends Item {
	private final Fluid content;

	public BucketItem(Fluid content, Properties properties) {
		super(properties);
		this.content = content;
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		BlockHitResult hit = getPlayerPOVHitResult(level, player, ClipContext.Fluid.NONE);
		// An empty bucket passes here. Minecraft's picks up the fluid it looks at.
		if (content == Fluids.EMPTY || hit.getType() == HitResult.Type.MISS) return InteractionResultHolder.pass(stack);
		BlockPos pos = level.getBlockState(hit.getBlockPos()).canBeReplaced() ? hit.getBlockPos() : hit.getBlockPos().relative(hit.getDirection());
		if (!level.getBlockState(pos).canBeReplaced()) return InteractionResultHolder.fail(stack);
		// Places the fluid without Minecraft's permission checks, sound or ultrawarm evaporation.
		level.setBlock(pos, content.defaultFluidState().createLegacyBlock(), 11);
		player.awardStat(Stats.ITEM_USED.get(this));
		ItemStack empty = player.getAbilities().instabuild ? stack : new ItemStack(Items.BUCKET);
		return InteractionResultHolder.sidedSuccess(ItemUtils.createFilledResult(stack, player, empty, true), level.isClientSide());
	}
}
