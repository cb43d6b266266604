// Stand-in for Minecraft 1.21.1: records what a mob looks at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
    private Entity lookAt;

    public void setLookAt(Entity entity, float yMax, float xMax) { lookAt = entity; }

    /** Stand-in: the entity looked at, or null. */
    public Entity getLookAtEntity() { return lookAt; }
}
