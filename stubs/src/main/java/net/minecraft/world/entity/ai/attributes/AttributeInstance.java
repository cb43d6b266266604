// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
	private double baseValue;

	public AttributeInstance(double baseValue) {
		this.baseValue = baseValue;
	}

	public double getBaseValue() { return baseValue; }

	public void setBaseValue(double value) { baseValue = value; }

	/**
	 * Returns the base value alone; Minecraft adds the attribute's modifiers.
	 */
	public double getValue() { return baseValue; }
}
