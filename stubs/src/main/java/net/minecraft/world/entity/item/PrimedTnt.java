// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class PrimedTnt extends Entity {
	private LivingEntity owner;

	public PrimedTnt(EntityType<? extends PrimedTnt> type, Level level) {
		super(type, level);
	}

	/**
	 * Unlike Minecraft, no fuse, tick or starting push is set, so it never explodes.
	 */
	public PrimedTnt(Level level, double x, double y, double z, LivingEntity owner) {
		this(EntityType.TNT, level);
		setPos(x, y, z);
		this.owner = owner;
	}

	public LivingEntity getOwner() { return owner; }

	@Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}

	@Override protected void readAdditionalSaveData(CompoundTag tag) {}

	@Override protected void addAdditionalSaveData(CompoundTag tag) {}
}
