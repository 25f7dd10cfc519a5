// Minecraft stand-in, not the game.
package net.minecraft.world.effect;

public enum MobEffects {
    ABSORPTION, REGENERATION, FIRE_RESISTANCE, WEAKNESS, SLOWNESS, DARKNESS, NIGHT_VISION
}
