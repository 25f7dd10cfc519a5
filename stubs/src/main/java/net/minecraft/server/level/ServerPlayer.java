// Minecraft stand-in, not the game.
package net.minecraft.server.level;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    final Set<ServerBossEvent> bossBars = new HashSet<>();

    public ServerPlayer(ServerLevel level) {
        super(level);
        level.players.add(this);
    }

    public Set<ServerBossEvent> getBossBars() { return Set.copyOf(bossBars); }
}
