/*
 * Decides how and where a sound keyframe plays, for AzAnimationSounds.contextual.
 */
package mod.azure.azurelib.util.client;

import mod.azure.azurelib.animation.event.AzSoundKeyframeEvent;

/** Resolves a sound keyframe event into a sound context; null means no sound. */
public interface AzSoundContextResolver<T> {

    AzSoundContext resolve(AzSoundKeyframeEvent<T> event);
}
