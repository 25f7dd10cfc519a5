// Minecraft stand-in, not the game.
package net.minecraft.world.flag;

public enum FeatureFlags {
    VANILLA, MINECART_IMPROVEMENTS, TRADE_REBALANCE
}
