package net.minovel.sulfurcubed.block;

import java.util.function.Supplier;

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

    public MercuryLiquidBlock(Supplier<? extends FlowingFluid> fluid, BlockBehaviour.Properties properties) {
        super(fluid, properties);
    }

    /**
     * Only living entities get the effects and motion change; the super call at the end runs for
     * every entity.
     */
    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (entity instanceof LivingEntity living) {
            // Effects are added only when level.f_46443_ is false. Durations are in ticks: 60 is 3
            // seconds and 100 is 5. Amplifier 4 is level V.
            if (!level.f_46443_) {
                living.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 60, 4));
                living.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0));
                living.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 4));
            }
            // Only a negative f_82480_ component is set to zero; the other two components are
            // kept.
            Vec3 motion = entity.m_20184_();
            if (motion.f_82480_ < 0.0) {
                entity.m_20256_(new Vec3(motion.f_82479_, 0.0, motion.f_82481_));
                entity.m_183634_();
            }
        }
        super.m_7892_(state, level, pos, entity);
    }
}
