/*
 * Stand-in for Minecraft's sound instance type and its attenuation modes.
 */
package net.minecraft.client.resources.sounds;

public interface SoundInstance {

    enum Attenuation { NONE, LINEAR }
}
