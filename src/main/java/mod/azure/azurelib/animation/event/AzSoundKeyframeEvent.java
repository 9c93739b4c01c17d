/*
 * Fired when an animation reaches a sound keyframe: the animatable and the keyframe's data.
 */
package mod.azure.azurelib.animation.event;

import mod.azure.azurelib.animation.controller.keyframe.AzSoundKeyframeData;

/** A sound keyframe reached by an animatable's animation. */
public class AzSoundKeyframeEvent<T> {

    private final T animatable;

    private final AzSoundKeyframeData keyframeData;

    public AzSoundKeyframeEvent(T animatable, AzSoundKeyframeData keyframeData) {
        this.animatable = animatable;
        this.keyframeData = keyframeData;
    }

    public T getAnimatable() {
        return animatable;
    }

    public AzSoundKeyframeData getKeyframeData() {
        return keyframeData;
    }
}
