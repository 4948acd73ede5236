package com.taldavo.locked_doors.scenes.doors;

/**
 * interface for Scenes where we can show "rate game" dialog
 */
public interface IRateDialog {
}
