// Minecraft stand-in, not the game.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffects effect, int duration, int amplifier) {
    public boolean is(MobEffects effect) { return this.effect == effect; }
}
