// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.crafting;

import java.util.*;

import net.minecraft.world.level.Level;

public class RecipeManager {
	private final List<RecipeHolder<?>> recipes = new ArrayList<>();

	/** Stand-in: adds a recipe, as loading the data packs would (the tests add the ones they use). */
	public void add(RecipeHolder<?> recipe) {
		recipes.add(recipe);
	}

	@SuppressWarnings("unchecked")
	public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
		for (RecipeHolder<?> holder : recipes) {
			if (holder.value().getType() == type && ((T) holder.value()).matches(input, level)) return Optional.of((RecipeHolder<T>) holder);
		}
		return Optional.empty();
	}
}
