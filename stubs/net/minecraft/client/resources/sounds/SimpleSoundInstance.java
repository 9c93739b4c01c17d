/*
 * Stand-in for Minecraft's simple sound instance: keeps each value it is made with.
 */
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public record SimpleSoundInstance(ResourceLocation location, SoundSource source, float volume, float pitch,
        RandomSource random, boolean looping, int delay, Attenuation attenuation, double x, double y, double z,
        boolean relative) implements SoundInstance {}
