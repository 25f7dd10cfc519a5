// Minecraft stand-in, not the game.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;

public class ServerLevel extends Level {
    final List<ServerPlayer> players = new ArrayList<>();
    /**
     * Each level holds its own rules here, while the game's levels share the world's rules.
     */
    private final GameRules gameRules = new GameRules();

    public ServerLevel(String dimension) { super(dimension); }

    public List<ServerPlayer> getPlayers(Predicate<? super ServerPlayer> predicate) {
        return players.stream().filter(predicate).toList();
    }

    public GameRules getGameRules() { return gameRules; }
}
