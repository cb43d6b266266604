// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.crafting;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractCookingRecipe implements Recipe<SingleRecipeInput> {
	protected final RecipeType<?> type;
	protected final Ingredient ingredient;
	protected final ItemStack result;

	/**
	 * Keeps only the type, ingredient and result. Minecraft also stores the group, category,
	 * experience and cooking time.
	 */
	public AbstractCookingRecipe(RecipeType<?> type, String group, CookingBookCategory category, Ingredient ingredient,
								 ItemStack result, float experience, int cookingTime) {
		this.type = type;
		this.ingredient = ingredient;
		this.result = result;
	}

	@Override
	public boolean matches(SingleRecipeInput input, Level level) { return ingredient.test(input.item()); }

	@Override
	public ItemStack getResultItem(HolderLookup.Provider registries) { return result; }

	@Override
	public RecipeType<?> getType() { return type; }
}
