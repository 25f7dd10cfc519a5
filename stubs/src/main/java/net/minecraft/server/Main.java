// Minecraft stand-in, not the game.
// The dedicated server's start, run with the agent.
package net.minecraft.server;

import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.WorldDataConfiguration;
import net.minecraft.world.level.gamerules.GameRules;

/**
 * Unlike the game's server start, this runs the main entrypoints, starts a server and prints
 * packs, features and each level's minecart speed.
 */
public class Main {
    public static void main(String[] args) {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        PackRepository packRepository = new PackRepository();
        WorldDataConfiguration dataConfiguration = MinecraftServer.configurePackRepository(packRepository,
                new WorldDataConfiguration(List.of("vanilla"), FeatureFlagSet.of(FeatureFlags.VANILLA)));
        MinecraftServer server = new MinecraftServer();
        server.start();
        System.out.println("Selected packs: " + packRepository.getSelectedIds());
        System.out.println("Enabled features: " + dataConfiguration.enabledFeatures());
        for (ServerLevel level : server.getAllLevels()) {
            System.out.println(level.dimension() + " max minecart speed: " + level.getGameRules().get(GameRules.MAX_MINECART_SPEED));
        }
    }
}
