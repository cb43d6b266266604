// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
	/**
	 * Not registered, unlike Minecraft's recipe types.
	 */
	RecipeType<SmeltingRecipe> SMELTING = simple("smelting");
	RecipeType<BlastingRecipe> BLASTING = simple("blasting");
	RecipeType<SmokingRecipe> SMOKING = simple("smoking");

	static <T extends Recipe<?>> RecipeType<T> simple(String id) {
		return new RecipeType<>() {
			@Override
			public String toString() { return id; }
		};
	}
}
