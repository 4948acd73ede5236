package com.taldavo.locked_doors.scenes.doors;

/**
 * interface for Scenes where we can show fullscreen advertisement
 */
public interface IFullscreenAdsScene {
}
