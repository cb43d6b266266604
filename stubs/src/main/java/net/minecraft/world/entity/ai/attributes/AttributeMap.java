// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.core.Holder;

public class AttributeMap {
	private final Map<Holder<Attribute>, AttributeInstance> instances = new HashMap<>();

	public AttributeMap(AttributeSupplier supplier) {
		supplier.values().forEach((a, v) -> instances.put(a, new AttributeInstance(v)));
	}

	public AttributeInstance getInstance(Holder<Attribute> attribute) { return instances.get(attribute); }

	public net.minecraft.nbt.ListTag save() {
		net.minecraft.nbt.ListTag list = new net.minecraft.nbt.ListTag();
		instances.forEach((a, i) -> { net.minecraft.nbt.CompoundTag t = new net.minecraft.nbt.CompoundTag(); t.putString("id", a.value().getDescriptionId()); t.putDouble("base", i.getBaseValue()); list.add(t); });
		return list;
	}

	public void load(net.minecraft.nbt.ListTag list) {
		for (int n = 0; n < list.size(); n++) {
			net.minecraft.nbt.CompoundTag t = list.getCompound(n);
			instances.forEach((a, i) -> { if (a.value().getDescriptionId().equals(t.getString("id"))) i.setBaseValue(t.getDouble("base")); });
		}
	}

	public double getValue(Holder<Attribute> attribute) {
		AttributeInstance i = instances.get(attribute);
		// An attribute not in the map gives its default here; Minecraft falls back to the
		// supplier, which throws.
		return i == null ? attribute.value().getDefaultValue() : i.getValue();
	}
}
