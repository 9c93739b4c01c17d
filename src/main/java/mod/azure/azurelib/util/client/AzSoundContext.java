/*
 * Immutable description of how and where a keyframe sound plays, checked on construction so play
 * can pass its fields straight into a sound instance. spatial and local are the two presets, and
 * the with methods return copies that rerun the same checks.
 */
package mod.azure.azurelib.util.client;

import java.util.Objects;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;

public record AzSoundContext(SoundSource source, Vec3 position, float volume,
                             float pitch, SoundInstance.Attenuation attenuation,
                             boolean relative) {

    /**
     * Nulls throw NullPointerException; non-finite coordinates, negative or non-finite volume, and
     * zero, negative or non-finite pitch throw IllegalArgumentException, while zero volume is
     * accepted.
     */
    public AzSoundContext {
        Objects.requireNonNull(source);
        Objects.requireNonNull(position);
        Objects.requireNonNull(attenuation);

        if (!Double.isFinite(position.f_82479_) || !Double.isFinite(position.f_82480_)
                || !Double.isFinite(position.f_82481_)) {
            throw new IllegalArgumentException("Sound position must be finite");
        }

        if (!Float.isFinite(volume) || volume < 0.0F) {
            throw new IllegalArgumentException("Sound volume must be finite and non-negative");
        }

        if (!Float.isFinite(pitch) || pitch <= 0.0F) {
            throw new IllegalArgumentException("Sound pitch must be finite and positive");
        }
    }

    public static AzSoundContext spatial(SoundSource source, Vec3 position) {
        // Full volume and pitch with LINEAR falloff at an absolute world position.
        return new AzSoundContext(source, position, 1.0F, 1.0F, SoundInstance.Attenuation.LINEAR, false);
    }

    public static AzSoundContext local(SoundSource source) {
        // Relative with NONE attenuation, so distance from the listener does not reduce it.
        return new AzSoundContext(source, Vec3.f_82478_, 1.0F, 1.0F, SoundInstance.Attenuation.NONE, true);
    }

    /**
     * Goes through the constructor again, so withVolume(-1F) throws while withVolume(0F) gives a
     * context that contextual skips.
     */
    public AzSoundContext withVolume(float volume) {
        return new AzSoundContext(source, position, volume, pitch, attenuation, relative);
    }

    public AzSoundContext withPitch(float pitch) {
        return new AzSoundContext(source, position, volume, pitch, attenuation, relative);
    }

    public AzSoundContext withAttenuation(SoundInstance.Attenuation attenuation) {
        return new AzSoundContext(source, position, volume, pitch, attenuation, relative);
    }
}
