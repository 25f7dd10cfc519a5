// Minecraft stand-in, not the game.
package net.minecraft.server;

import java.util.Collection;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldDataConfiguration;

public class MinecraftServer {
    private final List<ServerLevel> levels = List.of(new ServerLevel(Level.OVERWORLD), new ServerLevel(Level.NETHER), new ServerLevel(Level.END));

    public Iterable<ServerLevel> getAllLevels() { return levels; }

    public void start() { ServerLifecycleEvents.SERVER_STARTED.invoke(this); }

    public static WorldDataConfiguration configurePackRepository(PackRepository packRepository, WorldDataConfiguration initial) {
        return configureRepositoryWithSelection(packRepository, initial.packs(), initial.enabledFeatures(), true);
    }

    /**
     * The feature flags and disableInactive are ignored: the selection is only set and read back,
     * whereas the game also drops packs whose features are not enabled.
     */
    private static WorldDataConfiguration configureRepositoryWithSelection(PackRepository packRepository, Collection<String> packs,
            FeatureFlagSet features, boolean disableInactive) {
        packRepository.setSelected(packs);
        return new WorldDataConfiguration(List.copyOf(packRepository.getSelectedIds()), features);
    }
}
