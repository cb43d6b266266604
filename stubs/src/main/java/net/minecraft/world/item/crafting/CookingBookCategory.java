// Stand-in for Minecraft 1.21.1: recipe book categories of cooking recipes.
package net.minecraft.world.item.crafting;

public enum CookingBookCategory { FOOD, BLOCKS, MISC }
