package net.minovel.sulfurcubed.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.phys.Vec3;

public class MercuryLiquidBlock extends LiquidBlock {

    public MercuryLiquidBlock(FlowingFluid fluid, BlockBehaviour.Properties properties) {
        super(fluid, properties);
    }

    /**
     * Only living entities get the effects and motion change; the super call at the end runs for
     * every entity.
     */
    @Override
    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (entity instanceof LivingEntity living) {
            // Effects are added only when level.isClientSide is false. Durations are in ticks: 60 is 3
            // seconds and 100 is 5. Amplifier 4 is level V.
            if (!level.isClientSide) {
                living.addEffect(new MobEffectInstance(MobEffects.POISON, 60, 4));
                living.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 60, 0));
                living.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 100, 4));
            }
            // Only a negative y component is set to zero; the other two components are
            // kept.
            Vec3 motion = entity.getDeltaMovement();
            if (motion.y < 0.0) {
                entity.setDeltaMovement(new Vec3(motion.x, 0.0, motion.z));
                entity.resetFallDistance();
            }
        }
        super.entityInside(state, level, pos, entity);
    }
}
