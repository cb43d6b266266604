// Stand-in for Minecraft 1.21.1.
package net.minecraft.stats;

public class Stat<T> {
	Stat(StatType<T> type, T value) {
	}
}
