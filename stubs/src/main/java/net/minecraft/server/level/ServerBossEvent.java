// Minecraft stand-in, not the game.
package net.minecraft.server.level;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new HashSet<>();

    public ServerBossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) {
        super(id, name, color, overlay);
    }

    /**
     * Records the bar on the player instead of sending the player a packet, as the game does.
     */
    public void addPlayer(ServerPlayer player) { if (players.add(player)) player.bossBars.add(this); }

    public void removePlayer(ServerPlayer player) { if (players.remove(player)) player.bossBars.remove(this); }

    public void removeAllPlayers() { List.copyOf(players).forEach(this::removePlayer); }

    public Collection<ServerPlayer> getPlayers() { return Set.copyOf(players); }
}
