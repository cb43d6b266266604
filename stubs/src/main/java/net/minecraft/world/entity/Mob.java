// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
	protected final GoalSelector goalSelector = new GoalSelector();
	protected PathNavigation navigation = new PathNavigation();
	protected LookControl lookControl = new LookControl(this);
	private LivingEntity target;
	private boolean persistenceRequired;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder createMobAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0);
	}

	@Override
	public void tick() {
		super.tick();
		if (!level().isClientSide) {
			lookControl.tick();
			updateControlFlags();
		}
	}

	/**
	 * Enables all three always, where Minecraft disables them while another mob rides and controls
	 * this one, and jump also while it sits in a boat.
	 */
	protected void updateControlFlags() {
		goalSelector.setControlFlag(Goal.Flag.MOVE, true);
		goalSelector.setControlFlag(Goal.Flag.JUMP, true);
		goalSelector.setControlFlag(Goal.Flag.LOOK, true);
	}

	/** Stand-in: the goal selector, for the host to read its control flags. */
	public GoalSelector getGoalSelector() { return goalSelector; }

	public PathNavigation getNavigation() { return navigation; }

	public LookControl getLookControl() { return lookControl; }

	public LivingEntity getTarget() { return target; }

	public void setTarget(LivingEntity target) { this.target = target; }

	public void setPersistenceRequired() { persistenceRequired = true; }

	protected boolean shouldDespawnInPeaceful() { return false; }

	/** The server asks each tick: gone in peaceful if it should be, else, unless persistent, with no player within 128. */
	public void checkDespawn() {
		// Minecraft also despawns at random beyond 32 blocks; here only the 128 cutoff applies.
		if (level().getDifficulty() == Difficulty.PEACEFUL && shouldDespawnInPeaceful()) discard();
		else if (!persistenceRequired && level().getAllEntities().stream().noneMatch(e -> e instanceof Player && distanceToSqr(e) < 128.0 * 128.0)) discard();
	}

	public final InteractionResult interact(Player player, InteractionHand hand) {
		return mobInteract(player, hand);
	}

	protected InteractionResult mobInteract(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}
}
