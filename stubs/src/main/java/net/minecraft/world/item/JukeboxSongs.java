// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.sounds.SoundEvents;

public interface JukeboxSongs {
	ResourceKey<JukeboxSong> CAT = register("cat", new JukeboxSong(Holder.direct(SoundEvents.MUSIC_DISC_CAT), Component.translatable("jukebox_song.minecraft.cat"), 185.0F, 2));

	private static ResourceKey<JukeboxSong> register(String id, JukeboxSong song) {
		// Registered statically here. Minecraft loads songs from data, and CAT is only a key.
		Registry.register(BuiltInRegistries.JUKEBOX_SONG, ResourceLocation.withDefaultNamespace(id), song);
		return ResourceKey.create(Registries.JUKEBOX_SONG, ResourceLocation.withDefaultNamespace(id));
	}
}
