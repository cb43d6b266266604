// Stand-in for Minecraft 1.21.1 (with the members of LevelAccessor that the mod calls through it).
package net.minecraft.world.level;

import net.minecraft.world.Difficulty;

public interface ServerLevelAccessor extends LevelReader {
	Difficulty getDifficulty();
}
