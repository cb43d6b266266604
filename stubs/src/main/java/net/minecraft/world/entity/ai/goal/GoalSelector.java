// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public class GoalSelector {
	private final EnumSet<Goal.Flag> disabledFlags = EnumSet.noneOf(Goal.Flag.class);

	public void disableControlFlag(Goal.Flag flag) { disabledFlags.add(flag); }

	public void enableControlFlag(Goal.Flag flag) { disabledFlags.remove(flag); }

	public void setControlFlag(Goal.Flag flag, boolean enabled) {
		if (enabled) enableControlFlag(flag);
		else disableControlFlag(flag);
	}

	/** Stand-in: whether goals may use the flag. */
	public boolean isControlFlagEnabled(Goal.Flag flag) { return !disabledFlags.contains(flag); }
}
