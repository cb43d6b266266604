// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

/**
 * Emits no signal here.
 */
public class PoweredBlock extends Block {
	public PoweredBlock(Properties properties) {
		super(properties);
	}
}
