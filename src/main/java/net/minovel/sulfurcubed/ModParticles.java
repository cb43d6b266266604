/*
 * Registers the mod's two smoke particle types in the vanilla particle-type registry under the
 * "sulfurcubed" namespace.
 */
package net.minovel.sulfurcubed;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLES =
            DeferredRegister.create(BuiltInRegistries.PARTICLE_TYPE, "sulfurcubed");

    /**
     * Passing true lets the big smoke override the client particle limiter, so it still spawns
     * where normal particles would be culled; the small smoke passes false and keeps normal
     * limits.
     */
    public static final Supplier<SimpleParticleType> SULFUR_SMOKE_BIG =
            PARTICLES.register("sulfur_smoke_big", () -> new SimpleParticleType(true));

    public static final Supplier<SimpleParticleType> SULFUR_SMOKE_SMALL =
            PARTICLES.register("sulfur_smoke_small", () -> new SimpleParticleType(false));
}
