/*
 * Thickens the fog on the client while the local player stands in the boiling caves biome. The
 * tick handler moves a shared static transition value toward 1 inside the biome and toward 0
 * outside it. The fog handler then blends the default near and far plane distances toward 3 and 25
 * by that value, so the fog fades in and out instead of switching at once.
 */
package net.minovel.sulfurcubed.client;

import net.minovel.sulfurcubed.worldgen.biome.ModBiomes;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;

@EventBusSubscriber(modid = "sulfurcubed", value = Dist.CLIENT)
public class ClientFogHandler {

    /**
     * Shared by both handlers and kept in 0..1. At 0.015 per tick, a full fade takes about 67
     * ticks (1 / 0.015 ≈ 66.7).
     */
    private static float fogTransition = 0.0f;

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Player player = Minecraft.getInstance().player;
        // With no local player, for example before a world is joined, the tick is skipped and the
        // transition keeps its last value.
        if (player == null || player.level() == null) return;

        Holder<Biome> biome = player.level().getBiome(player.blockPosition());

        if (biome.is(ModBiomes.BOILING_CAVES)) {
            if (fogTransition < 1.0f) fogTransition += 0.015f;
        } else {
            if (fogTransition > 0.0f) fogTransition -= 0.015f;
        }
        // The step can overshoot: 0.99 + 0.015 = 1.005, which is clamped back to 1.
        fogTransition = Mth.clamp(fogTransition, 0.0f, 1.0f);
    }

    @SubscribeEvent
    public static void onRenderFog(ViewportEvent.RenderFog event) {
        // At 0 the event is left untouched, so the default fog applies.
        if (fogTransition > 0.0f) {
            float defaultNear = event.getNearPlaneDistance();
            float defaultFar = event.getFarPlaneDistance();
            // Example: at a transition of 0.5 with a default near plane of 100, the near plane
            // becomes 51.5.
            float targetNear = Mth.lerp(fogTransition, defaultNear, 3.0f);
            float targetFar = Mth.lerp(fogTransition, defaultFar, 25.0f);
            event.setNearPlaneDistance(targetNear);
            event.setFarPlaneDistance(targetFar);
            // The event is cancelled so that the changed plane distances are applied.
            event.setCanceled(true);
        }
    }
}
