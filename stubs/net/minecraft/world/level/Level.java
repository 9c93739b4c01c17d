/*
 * Stand-in for Minecraft's level: only whether it is the client's.
 */
package net.minecraft.world.level;

public class Level {

    public final boolean f_46443_;

    public Level(boolean clientSide) { f_46443_ = clientSide; }
}
