// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new HashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health;
	private DamageSource lastDamageSource;
	public float yHeadRot;
	public float yHeadRotO;
	public float yBodyRot;
	public float yBodyRotO;

	@SuppressWarnings("unchecked")
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
		health = getMaxHealth();
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	@Override
	public void baseTick() {
		yHeadRotO = yHeadRot;
		yBodyRotO = yBodyRot;
		super.baseTick();
		activeEffects.values().removeIf(e -> !e.tick());
	}

	public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.getInstance(attribute); }

	public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getValue(attribute); }

	public float getHealth() { return health; }

	public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, getMaxHealth())); }

	public final float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }

	public boolean isDeadOrDying() { return health <= 0.0F; }

	@Override
	public boolean isAlive() { return super.isAlive() && !isDeadOrDying(); }

	public DamageSource getLastDamageSource() { return lastDamageSource; }

	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (isRemoved() || isDeadOrDying()) return false;
		lastDamageSource = source;
		// Minecraft first cuts the amount by armor and skips hits during the hurt cooldown; here
		// every call takes the full amount.
		setHealth(health - amount);
		return true;
	}

	public void kill() { hurt(damageSources().genericKill(), Float.MAX_VALUE); }

	public void knockback(double strength, double x, double z) {
		if (strength <= 0.0) return;
		Vec3 old = getDeltaMovement();
		// Strength is not reduced by knockback resistance here, as it is in Minecraft.
		Vec3 push = new Vec3(x, 0.0, z).normalize().scale(strength);
		setDeltaMovement(old.x / 2.0 - push.x, onGround() ? Math.min(0.4, old.y / 2.0 + strength) : old.y, old.z / 2.0 - push.z);
	}

	public boolean addEffect(MobEffectInstance effect) {
		// Replaces any effect of the same kind outright, where Minecraft merges it into the
		// existing instance.
		activeEffects.put(effect.getEffect(), effect);
		return true;
	}

	public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect); }

	public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }

	public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }

	public static EquipmentSlot getSlotForHand(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
	}

	public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

	public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(getSlotForHand(hand)); }

	public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(getSlotForHand(hand), stack); }

	public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }

	/**
	 * Empty here; Minecraft starts the arm-swing animation.
	 */
	public void swing(InteractionHand hand) {
	}

	/**
	 * Fixed at 0.42 here; Minecraft reads the jump strength attribute and adds jump boost.
	 */
	protected float getJumpPower() { return 0.42F; }

	public void jumpFromGround() {
		Vec3 v = getDeltaMovement();
		setDeltaMovement(v.x, getJumpPower(), v.z);
	}

	/** Stand-in: breaks the item in a slot (NeoForge calls this from hurtAndBreak). */
	public void onEquippedItemBroken(net.minecraft.world.item.Item item, EquipmentSlot slot) {
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		tag.putFloat("Health", health);
		tag.put("attributes", attributes.save());
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		if (tag.contains("attributes", Tag.TAG_LIST)) attributes.load(tag.getList("attributes", Tag.TAG_COMPOUND));
		if (tag.contains("Health", 99)) setHealth(tag.getFloat("Health"));
	}
}
