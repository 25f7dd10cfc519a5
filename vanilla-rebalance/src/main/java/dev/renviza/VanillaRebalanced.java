/*
 * Mod entry point that loads the shared config once at startup, then sets the max minecart speed
 * game rule to 20 on each level the server reports when it finishes starting.
 */
package dev.renviza;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.world.level.gamerules.GameRules;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VanillaRebalanced implements ModInitializer {
	public static final String MOD_ID = "vanilla-rebalance";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		VanillaRebalanceConfig.load();

	    // Levels and their game rules are reached through the running server, so this runs on each
	    // server start and overwrites whatever value was saved for the rule.
	    ServerLifecycleEvents.SERVER_STARTED.register(server ->
		  server.getAllLevels().forEach(level ->
		  level.getGameRules().set(GameRules.MAX_MINECART_SPEED, 20, server)
		));
	}
}
