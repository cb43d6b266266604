// Stand-in for Minecraft 1.21.1: the song component of a music disc.
package net.minecraft.world.item;

public record JukeboxPlayable(EitherHolder<JukeboxSong> song, boolean showInTooltip) {
}
