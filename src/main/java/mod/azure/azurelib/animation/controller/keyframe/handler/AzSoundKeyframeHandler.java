/*
 * What an animation calls for each sound keyframe it reaches.
 */
package mod.azure.azurelib.animation.controller.keyframe.handler;

import mod.azure.azurelib.animation.event.AzSoundKeyframeEvent;

/** Handles a sound keyframe, such as by playing its sound. */
public interface AzSoundKeyframeHandler<T> {

    void handle(AzSoundKeyframeEvent<T> event);
}
