// Minecraft stand-in, not the game.
package net.minecraft.world.flag;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public record FeatureFlagSet(Set<FeatureFlags> flags) {
    public static FeatureFlagSet of(FeatureFlags... flags) { return new FeatureFlagSet(new TreeSet<>(List.of(flags))); }

    public FeatureFlagSet join(FeatureFlagSet other) {
        Set<FeatureFlags> joined = new TreeSet<>(flags);
        joined.addAll(other.flags);
        return new FeatureFlagSet(joined);
    }

    public boolean contains(FeatureFlags flag) { return flags.contains(flag); }
}
