// Stand-in for NeoForge 21.1 (client).
package net.neoforged.neoforge.client.event;

import java.util.Map;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.fluids.FluidType;

public class RegisterClientExtensionsEvent extends Event implements IModBusEvent {
	private final Map<FluidType, IClientFluidTypeExtensions> fluidTypes;

	public RegisterClientExtensionsEvent(Map<FluidType, IClientFluidTypeExtensions> fluidTypes) {
		this.fluidTypes = fluidTypes;
	}

	public void registerFluidType(IClientFluidTypeExtensions extensions, FluidType... types) {
		// A second registration for a type silently replaces the first, whereas NeoForge rejects
		// duplicates.
		for (FluidType type : types) fluidTypes.put(type, extensions);
	}
}
