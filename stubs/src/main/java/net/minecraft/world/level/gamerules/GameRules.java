// Minecraft stand-in, not the game.
package net.minecraft.world.level.gamerules;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class GameRules {
    public static final String MAX_MINECART_SPEED = "maxMinecartSpeed";

    private final Map<String, Integer> values = new HashMap<>(Map.of(MAX_MINECART_SPEED, 8));

    /**
     * The server argument is ignored, whereas the game uses it to report the change.
     */
    public void set(String rule, int value, MinecraftServer server) { values.put(rule, value); }

    public int get(String rule) { return values.get(rule); }
}
