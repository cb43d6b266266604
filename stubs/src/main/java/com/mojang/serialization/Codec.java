// Stand-in for DataFixerUpper 8 (Minecraft 1.21.1).
package com.mojang.serialization;

public interface Codec<A> {
}
