// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.*;

public abstract class PlayerInteractEvent extends Event {
	private final Player player;
	private final InteractionHand hand;
	private final BlockPos pos;
	private final Direction face;

	protected PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos, Direction face) {
		this.player = player;
		this.hand = hand;
		this.pos = pos;
		this.face = face;
	}

	public Player getEntity() { return player; }

	public InteractionHand getHand() { return hand; }

	public ItemStack getItemStack() { return player.getItemInHand(hand); }

	public BlockPos getPos() { return pos; }

	public Direction getFace() { return face; }

	public Level getLevel() { return player.level(); }

	public static class RightClickBlock extends PlayerInteractEvent implements ICancellableEvent {
		/**
		 * Only the hit face is kept, whereas NeoForge's event also keeps the hit result and lets
		 * handlers choose block and item use.
		 */
		public RightClickBlock(Player player, InteractionHand hand, BlockPos pos, BlockHitResult hitVec) {
			super(player, hand, pos, hitVec.getDirection());
		}
	}
}
