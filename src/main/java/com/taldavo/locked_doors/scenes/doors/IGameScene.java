/*
 * Empty marker interface; Door1 and Door10 both implement it.
 */
package com.taldavo.locked_doors.scenes.doors;

public interface IGameScene {
}
