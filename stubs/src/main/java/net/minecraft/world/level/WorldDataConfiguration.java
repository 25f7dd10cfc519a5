// Minecraft stand-in, not the game.
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.world.flag.FeatureFlagSet;

public record WorldDataConfiguration(List<String> packs, FeatureFlagSet enabledFeatures) {
}
