// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.*;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity {
	private final EntityType<?> type;
	private Level level;
	private Vec3 position = Vec3.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot;
	private float xRot;
	public float yRotO;
	public float xRotO;
	protected boolean onGround;
	public boolean horizontalCollision;
	public int tickCount;
	public float fallDistance;
	protected final RandomSource random = RandomSource.create();
	protected final SynchedEntityData entityData;
	protected boolean wasTouchingWater;
	protected boolean wasEyeInWater;
	private boolean noGravity;
	private boolean shiftKeyDown;
	private int remainingFireTicks;
	private RemovalReason removalReason;
	private UUID uuid = UUID.randomUUID();
	private CompoundTag persistentData;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
		defineSynchedData(builder);
		entityData = builder.build();
	}

	protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

	protected abstract void readAdditionalSaveData(CompoundTag tag);

	protected abstract void addAdditionalSaveData(CompoundTag tag);

	public EntityType<?> getType() { return type; }

	public Level level() { return level; }

	public UUID getUUID() { return uuid; }

	public void tick() { baseTick(); }

	public void baseTick() {
		xRotO = xRot;
		yRotO = yRot;
		tickCount++;
		wasTouchingWater = level.getFluidState(blockPosition()).is(FluidTags.WATER);
		wasEyeInWater = level.getFluidState(BlockPos.containing(getX(), getEyeY(), getZ())).is(FluidTags.WATER);
		if (wasTouchingWater) clearFire();
		else if (remainingFireTicks > 0) remainingFireTicks--;
		// Runs entityInside for the block at the feet on every base tick, unlike Minecraft, which
		// calls it from movement for each block the bounding box touches.
		level.getBlockState(blockPosition()).entityInside(level, blockPosition(), this);
	}

	public Vec3 position() { return position; }

	public double getX() { return position.x; }

	public double getY() { return position.y; }

	public double getZ() { return position.z; }

	public double getEyeY() { return position.y + getBbHeight() * 0.85; }

	public BlockPos blockPosition() { return BlockPos.containing(position.x, position.y, position.z); }

	public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

	public void setPos(Vec3 pos) { position = pos; }

	public void moveTo(Vec3 pos) { setPos(pos); }

	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		setYRot(yRot);
		setXRot(xRot);
		yRotO = yRot;
		xRotO = xRot;
	}

	public Vec3 getDeltaMovement() { return deltaMovement; }

	public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }

	public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

	public float getYRot() { return yRot; }

	public void setYRot(float yRot) { this.yRot = yRot; }

	public float getXRot() { return xRot; }

	public void setXRot(float xRot) { this.xRot = xRot; }

	public Vec3 getLookAngle() {
		double yr = Math.toRadians(-yRot), xr = Math.toRadians(-xRot);
		return new Vec3(Math.sin(yr) * Math.cos(xr), Math.sin(xr), Math.cos(yr) * Math.cos(xr));
	}

	public boolean onGround() { return onGround; }

	public void setOnGround(boolean onGround) { this.onGround = onGround; }

	/** Stand-in: the size factor on the type's dimensions. */
	protected float sizeScale() { return 1.0F; }

	public final float getBbWidth() { return type.getWidth() * sizeScale(); }

	public final float getBbHeight() { return type.getHeight() * sizeScale(); }

	public AABB getBoundingBox() {
		double w = getBbWidth() / 2.0;
		return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + getBbHeight(), getZ() + w);
	}

	public double distanceToSqr(Vec3 pos) { return position.distanceToSqr(pos); }

	public double distanceToSqr(double x, double y, double z) { return distanceToSqr(new Vec3(x, y, z)); }

	public double distanceToSqr(Entity other) { return distanceToSqr(other.position()); }

	public boolean isAlive() { return !isRemoved(); }

	public boolean isRemoved() { return removalReason != null; }

	public void remove(RemovalReason reason) { removalReason = reason; }

	public final void discard() { remove(RemovalReason.DISCARDED); }

	public boolean hurt(DamageSource source, float amount) { return false; }

	public void playerTouch(net.minecraft.world.entity.player.Player player) {}

	public void thunderHit(ServerLevel level, LightningBolt lightning) {
		igniteForSeconds(8.0F);
		hurt(damageSources().lightningBolt(), 5.0F);
	}

	public boolean isInWater() { return wasTouchingWater; }

	public boolean isUnderWater() { return wasEyeInWater && isInWater(); }

	public boolean isShiftKeyDown() { return shiftKeyDown; }

	public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

	public boolean isNoGravity() { return noGravity; }

	public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }

	public void resetFallDistance() { fallDistance = 0.0F; }

	public boolean fireImmune() { return type.fireImmune(); }

	public void igniteForSeconds(float seconds) {
		remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20.0F));
	}

	public void clearFire() { remainingFireTicks = 0; }

	public int getRemainingFireTicks() { return remainingFireTicks; }

	public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }

	public void playSound(SoundEvent sound, float volume, float pitch) {
		level.playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
	}

	public ItemEntity spawnAtLocation(ItemStack stack) { return spawnAtLocation(stack, 0.0F); }

	public ItemEntity spawnAtLocation(ItemStack stack, float yOffset) {
		if (stack.isEmpty() || level.isClientSide) return null;
		// No pickup delay is set here, unlike Minecraft, which gives the item its default delay
		// before adding it.
		ItemEntity item = new ItemEntity(level, getX(), getY() + yOffset, getZ(), stack);
		level.addFreshEntity(item);
		return item;
	}

	public DamageSources damageSources() { return level.damageSources(); }

	public RegistryAccess registryAccess() { return level.registryAccess(); }

	/** NeoForge: data kept across saves for mods. */
	public CompoundTag getPersistentData() {
		if (persistentData == null) persistentData = new CompoundTag();
		return persistentData;
	}

	private static CompoundTag vec(double x, double y, double z) {
		CompoundTag t = new CompoundTag();
		t.putDouble("x", x);
		t.putDouble("y", y);
		t.putDouble("z", z);
		return t;
	}

	/**
	 * Writes Pos, Motion and Rotation as x/y/z compounds and the UUID as a string, unlike
	 * Minecraft, which writes double and float lists and an int-array UUID, so save data from the
	 * game does not load here.
	 */
	public CompoundTag saveWithoutId(CompoundTag tag) {
		tag.put("Pos", vec(getX(), getY(), getZ()));
		tag.put("Motion", vec(deltaMovement.x, deltaMovement.y, deltaMovement.z));
		tag.put("Rotation", vec(yRot, xRot, 0));
		tag.putString("UUID", uuid.toString());
		tag.putBoolean("OnGround", onGround);
		tag.putBoolean("NoGravity", noGravity);
		tag.putInt("Fire", remainingFireTicks);
		if (persistentData != null) tag.put("NeoForgeData", persistentData.copy());
		addAdditionalSaveData(tag);
		return tag;
	}

	public void load(CompoundTag tag) {
		if (tag.contains("Pos")) {
			CompoundTag p = tag.getCompound("Pos");
			setPos(p.getDouble("x"), p.getDouble("y"), p.getDouble("z"));
		}
		if (tag.contains("Motion")) {
			CompoundTag m = tag.getCompound("Motion");
			setDeltaMovement(m.getDouble("x"), m.getDouble("y"), m.getDouble("z"));
		}
		if (tag.contains("Rotation")) {
			CompoundTag r = tag.getCompound("Rotation");
			setYRot((float) r.getDouble("x"));
			setXRot((float) r.getDouble("y"));
		}
		if (tag.contains("UUID")) uuid = UUID.fromString(tag.getString("UUID"));
		onGround = tag.getBoolean("OnGround");
		noGravity = tag.getBoolean("NoGravity");
		remainingFireTicks = tag.getInt("Fire");
		if (tag.contains("NeoForgeData")) persistentData = tag.getCompound("NeoForgeData").copy();
		readAdditionalSaveData(tag);
	}

	public enum RemovalReason { KILLED, DISCARDED }
}
