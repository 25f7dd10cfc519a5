// Minecraft stand-in, not the game.
package net.minecraft.world;

import java.util.UUID;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    private float progress = 1.0F;

    /** The stand-in sends nothing to clients, so only the progress is kept. */
    protected BossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) { }

    public float getProgress() { return progress; }

    public void setProgress(float progress) { this.progress = progress; }

    public enum BossBarColor { PURPLE }

    public enum BossBarOverlay { PROGRESS }
}
