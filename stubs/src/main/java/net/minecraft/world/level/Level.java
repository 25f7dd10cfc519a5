// Minecraft stand-in, not the game.
package net.minecraft.world.level;

public abstract class Level {
    public static final String OVERWORLD = "minecraft:overworld";
    public static final String NETHER = "minecraft:the_nether";
    public static final String END = "minecraft:the_end";

    /**
     * A plain id string, where the game uses a resource key.
     */
    private final String dimension;

    protected Level(String dimension) { this.dimension = dimension; }

    public String dimension() { return dimension; }
}
