/*
 * Builds a fixed lookup table from each of the 75 door scene classes, Door1 through Door75, to a
 * ResourcesManager.ResourcesData listing the texture paths that door uses. The whole table is
 * filled inside the constructor. Each put call pairs a DoorN.class key with an anonymous
 * ResourcesData whose instance initializer calls putResource once per texture, always with
 * ResourceType.TEXTURE and a path under gfx/doors/. Files directly in the gfx/doors/ root are
 * named by many doors, while files under a three-digit folder such as gfx/doors/012/ are named
 * only by that door's entry. Callers read the table through the inherited HashMap.get, passing a
 * door's Class object; a class never put here yields null.
 */
package com.taldavo.locked_doors.scenes.doors;

import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.list.Door1;
import com.taldavo.locked_doors.scenes.doors.list.Door10;
import com.taldavo.locked_doors.scenes.doors.list.Door11;
import com.taldavo.locked_doors.scenes.doors.list.Door12;
import com.taldavo.locked_doors.scenes.doors.list.Door13;
import com.taldavo.locked_doors.scenes.doors.list.Door14;
import com.taldavo.locked_doors.scenes.doors.list.Door15;
import com.taldavo.locked_doors.scenes.doors.list.Door16;
import com.taldavo.locked_doors.scenes.doors.list.Door17;
import com.taldavo.locked_doors.scenes.doors.list.Door18;
import com.taldavo.locked_doors.scenes.doors.list.Door19;
import com.taldavo.locked_doors.scenes.doors.list.Door2;
import com.taldavo.locked_doors.scenes.doors.list.Door20;
import com.taldavo.locked_doors.scenes.doors.list.Door21;
import com.taldavo.locked_doors.scenes.doors.list.Door22;
import com.taldavo.locked_doors.scenes.doors.list.Door23;
import com.taldavo.locked_doors.scenes.doors.list.Door24;
import com.taldavo.locked_doors.scenes.doors.list.Door25;
import com.taldavo.locked_doors.scenes.doors.list.Door26;
import com.taldavo.locked_doors.scenes.doors.list.Door27;
import com.taldavo.locked_doors.scenes.doors.list.Door28;
import com.taldavo.locked_doors.scenes.doors.list.Door29;
import com.taldavo.locked_doors.scenes.doors.list.Door3;
import com.taldavo.locked_doors.scenes.doors.list.Door30;
import com.taldavo.locked_doors.scenes.doors.list.Door31;
import com.taldavo.locked_doors.scenes.doors.list.Door32;
import com.taldavo.locked_doors.scenes.doors.list.Door33;
import com.taldavo.locked_doors.scenes.doors.list.Door34;
import com.taldavo.locked_doors.scenes.doors.list.Door35;
import com.taldavo.locked_doors.scenes.doors.list.Door36;
import com.taldavo.locked_doors.scenes.doors.list.Door37;
import com.taldavo.locked_doors.scenes.doors.list.Door38;
import com.taldavo.locked_doors.scenes.doors.list.Door39;
import com.taldavo.locked_doors.scenes.doors.list.Door4;
import com.taldavo.locked_doors.scenes.doors.list.Door40;
import com.taldavo.locked_doors.scenes.doors.list.Door41;
import com.taldavo.locked_doors.scenes.doors.list.Door42;
import com.taldavo.locked_doors.scenes.doors.list.Door43;
import com.taldavo.locked_doors.scenes.doors.list.Door44;
import com.taldavo.locked_doors.scenes.doors.list.Door45;
import com.taldavo.locked_doors.scenes.doors.list.Door46;
import com.taldavo.locked_doors.scenes.doors.list.Door47;
import com.taldavo.locked_doors.scenes.doors.list.Door48;
import com.taldavo.locked_doors.scenes.doors.list.Door49;
import com.taldavo.locked_doors.scenes.doors.list.Door5;
import com.taldavo.locked_doors.scenes.doors.list.Door50;
import com.taldavo.locked_doors.scenes.doors.list.Door51;
import com.taldavo.locked_doors.scenes.doors.list.Door52;
import com.taldavo.locked_doors.scenes.doors.list.Door53;
import com.taldavo.locked_doors.scenes.doors.list.Door54;
import com.taldavo.locked_doors.scenes.doors.list.Door55;
import com.taldavo.locked_doors.scenes.doors.list.Door56;
import com.taldavo.locked_doors.scenes.doors.list.Door57;
import com.taldavo.locked_doors.scenes.doors.list.Door58;
import com.taldavo.locked_doors.scenes.doors.list.Door59;
import com.taldavo.locked_doors.scenes.doors.list.Door6;
import com.taldavo.locked_doors.scenes.doors.list.Door60;
import com.taldavo.locked_doors.scenes.doors.list.Door61;
import com.taldavo.locked_doors.scenes.doors.list.Door62;
import com.taldavo.locked_doors.scenes.doors.list.Door63;
import com.taldavo.locked_doors.scenes.doors.list.Door64;
import com.taldavo.locked_doors.scenes.doors.list.Door65;
import com.taldavo.locked_doors.scenes.doors.list.Door66;
import com.taldavo.locked_doors.scenes.doors.list.Door67;
import com.taldavo.locked_doors.scenes.doors.list.Door68;
import com.taldavo.locked_doors.scenes.doors.list.Door69;
import com.taldavo.locked_doors.scenes.doors.list.Door7;
import com.taldavo.locked_doors.scenes.doors.list.Door70;
import com.taldavo.locked_doors.scenes.doors.list.Door71;
import com.taldavo.locked_doors.scenes.doors.list.Door72;
import com.taldavo.locked_doors.scenes.doors.list.Door73;
import com.taldavo.locked_doors.scenes.doors.list.Door74;
import com.taldavo.locked_doors.scenes.doors.list.Door75;
import com.taldavo.locked_doors.scenes.doors.list.Door8;
import com.taldavo.locked_doors.scenes.doors.list.Door9;

import java.util.HashMap;

/**
 * The map itself is the table, so the class declares no fields of its own. Being final and
 * package-private, it can only be named and constructed from the
 * com.taldavo.locked_doors.scenes.doors package and cannot be subclassed. It stays a normal
 * HashMap, so put and remove still work on it after construction. The raw Class key lets the
 * compiler accept any Class, so the pairings below are the only thing tying a door to its data.
 * Class does not override equals, so get matches only the exact Class object: a subclass of Door1
 * would not find Door1's entry.
 */
final class DoorResourcesMap extends HashMap<Class, ResourcesManager.ResourcesData> {

    /**
     * Makes 75 put calls, one per door, in ascending door order. All keys are distinct, so no call
     * replaces another and size() is 75 once the constructor returns; if a DoorN were put twice,
     * HashMap would keep only the later ResourcesData. The folder name is the door number padded
     * to three digits: Door7 uses 007, Door10 uses 010 and Door75 uses 075. Each value is an
     * anonymous subclass created inside this constructor, so it is an inner-class instance that
     * holds a reference to this map. Each value's getClass() is that anonymous type, not
     * ResourcesData itself.
     */
    DoorResourcesMap() {

        // Six textures: the shared lift.jpg, liftArrow.png and buttonMonoActive.png from the
        // gfx/doors/ root, then doorLeft, doorRight and background from gfx/doors/001/. The double
        // brace runs these putResource calls in an instance initializer after ResourcesData's own
        // constructor has finished, so the object is fully populated before put stores it under
        // Door1.class.
        put(Door1.class, new ResourcesManager.ResourcesData() {{
            // Every putResource call in this map passes ResourceType.TEXTURE and no other
            // ResourceType constant appears, so this table lists no resource of any other type for
            // any door.
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonMonoActive.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/001/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/001/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/001/background.jpg");
        }});

        // Five textures, the fewest of any entry: only the two shared lift.jpg and liftArrow.png
        // plus doorLeft, doorRight and background from 002/. Unlike Door1 it does not register
        // buttonMonoActive.png, so no shared root file other than lift.jpg and liftArrow.png can
        // be assumed present in every door's set.
        put(Door2.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/002/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/002/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/002/background.jpg");
        }});

        // Eight textures: three shared root paths (lift.jpg, liftArrow.png, buttonMonoActive.png)
        // and five from 003/, including buttonBroken.png and screwdriver.png. A screwdriver.png
        // also sits under 027/, 045/ and 053/, but those are separate paths, so the entries do not
        // share one file.
        put(Door3.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonMonoActive.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/003/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/003/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/003/buttonBroken.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/003/screwdriver.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/003/background.jpg");
        }});

        // Eight textures, again three shared and five own; the own ones add box.png and key.png to
        // the usual doorLeft, doorRight and background. A key.png appears in ten numbered folders
        // (004, 010, 016, 022, 023, 032, 043, 047, 048, 072), each a distinct path belonging to
        // one door.
        put(Door4.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonMonoActive.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/004/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/004/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/004/box.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/004/key.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/004/background.jpg");
        }});

        // Seven textures: four shared (lift.jpg, liftArrow.png, buttonKeyboard.png, keyboard.png)
        // and three from 005/. Door5 is the first entry with this seven-path pattern of the
        // keyboard pair plus doorLeft, doorRight and background. Door18, Door21, Door28, Door29,
        // Door37, Door39 and Door50 repeat it, differing only in folder, listing order and, for
        // Door50, .jpg door halves.
        put(Door5.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonKeyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/keyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/005/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/005/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/005/background.jpg");
        }});

        // Eight textures: four shared, with both buttonMonoActive.png and buttonMonoInActive.png,
        // and four from 006/ including loading.png. Only Door6 and Door38 register the root
        // buttonMonoInActive.png. Door19's buttonInactive.png lives under 019/ and is a different
        // file.
        put(Door6.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonMonoActive.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonMonoInActive.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/006/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/006/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/006/loading.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/006/background.jpg");
        }});

        // Seven textures: three shared (lift.jpg, liftArrow.png, buttonMonoActive.png) and four
        // from 007/, with puzzleSection.png listed just before background.jpg. Door35 has a
        // puzzle.png in 035/, which is a different file name and folder.
        put(Door7.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonMonoActive.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/007/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/007/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/007/puzzleSection.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/007/background.jpg");
        }});

        // Eight textures: only the two shared lift paths plus six from 008/: doorLeft, doorRight,
        // button.png, indicatorRed.png, indicatorGreen.png and background.jpg. Door12 names
        // indicatorRed and indicatorGreen under 012/; same file names in different folders are
        // different paths, so each door's ResourcesData points at its own file.
        put(Door8.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/008/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/008/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/008/button.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/008/indicatorRed.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/008/indicatorGreen.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/008/background.jpg");
        }});

        // Eight textures: the four shared paths of the keyboard pattern (lift.jpg, liftArrow.png,
        // buttonKeyboard.png, keyboard.png) plus doorLeft, doorRight, label.png and background.jpg
        // from 009/.
        put(Door9.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonKeyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/keyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/009/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/009/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/009/label.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/009/background.jpg");
        }});

        // Nine textures: two shared and seven from 010/: doorLeft, doorRight, box.png,
        // brokenBox.png, hammer.png, key.png and background.jpg. hammer.png recurs only under
        // 032/, and box.png under 004/ and 060/.
        put(Door10.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/010/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/010/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/010/box.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/010/brokenBox.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/010/hammer.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/010/key.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/010/background.jpg");
        }});

        // Six textures: two shared and four from 011/, where bug.png is the only file beside the
        // door halves and background.
        put(Door11.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/011/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/011/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/011/bug.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/011/background.jpg");
        }});

        // Eight textures: two shared and six from 012/, with three indicator files (Green, Gray,
        // Red) in that order before background.jpg.
        put(Door12.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/012/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/012/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/012/indicatorGreen.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/012/indicatorGray.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/012/indicatorRed.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/012/background.jpg");
        }});

        // Eight textures: the keyboard pattern's four shared paths plus four from 013/, including
        // a single indicator.png rather than the coloured indicator files of Door8 and Door12.
        put(Door13.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonKeyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/keyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/013/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/013/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/013/indicator.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/013/background.jpg");
        }});

        // Nine textures: two shared and seven from 014/: the door halves, sushi.png,
        // sushiSlice01.png, sushiSlice02.png, slice.png and background.jpg. The two-digit suffixes
        // (01, 02) follow the same style as code01/code02 in Door24 and Door75 and cube01 to
        // cube03 in Door64.
        put(Door14.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/014/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/014/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/014/sushi.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/014/sushiSlice01.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/014/sushiSlice02.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/014/slice.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/014/background.jpg");
        }});

        // Six textures: two shared and four from 015/. From Door1 to Door14, background.jpg is the
        // last folder path in each entry. From Door15 to Door46 it is usually put between
        // doorLeft.png and doorRight.png, and from Door47 it usually follows doorRight. That order
        // is only the order of the putResource calls; nothing in this class reads it back.
        put(Door15.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/015/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/015/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/015/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/015/laser.png");
        }});

        // Ten textures: two shared and eight from 016/: door halves, background, grill01.png,
        // grill02.png, hook.png, crowbar.png and key.png. crowbar.png also appears under 032/ and
        // 036/.
        put(Door16.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/016/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/016/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/016/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/016/grill01.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/016/grill02.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/016/hook.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/016/crowbar.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/016/key.png");
        }});

        // Eleven textures: two shared and nine from 017/. Besides button.png and power.png, four
        // indicator paths form two Gray/Blue pairs, indicatorOneGray/indicatorOneBlue and
        // indicatorThreeGray/indicatorThreeBlue.
        put(Door17.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/017/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/017/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/017/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/017/button.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/017/indicatorOneGray.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/017/indicatorOneBlue.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/017/indicatorThreeGray.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/017/indicatorThreeBlue.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/017/power.png");
        }});

        // Seven textures in the keyboard pattern: four shared, then doorLeft, background and
        // doorRight from 018/, with nothing else specific to this door.
        put(Door18.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonKeyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/keyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/018/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/018/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/018/doorRight.png");
        }});

        // Seven textures: two shared and five from 019/, ending with buttonInactive.png and
        // buttonActive.png. That pair belongs to this folder and is separate from the root
        // buttonMonoActive.png that other doors name.
        put(Door19.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/019/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/019/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/019/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/019/buttonInactive.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/019/buttonActive.png");
        }});

        // Six textures: two shared plus the door halves, background and rope.png from 020/. Door66
        // has its own rope.png and ropeUsed.png under 066/.
        put(Door20.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/020/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/020/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/020/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/020/rope.png");
        }});

        // Seven textures in the same keyboard pattern and call order as Door18, so only the folder
        // digits 021 tell the two entries' paths apart.
        put(Door21.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonKeyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/keyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/021/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/021/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/021/doorRight.png");
        }});

        // Eight textures: two shared and six from 022/: door halves, background, glass.png,
        // shadow.png and key.png.
        put(Door22.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/022/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/022/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/022/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/022/glass.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/022/shadow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/022/key.png");
        }});

        // Nine textures: two shared and seven from 023/, adding oak.png, acorn.png, water.png and
        // key.png to the standard three. A water.png also sits under 034/, 052/, 066/ and 069/,
        // each a different path.
        put(Door23.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/023/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/023/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/023/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/023/oak.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/023/acorn.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/023/water.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/023/key.png");
        }});

        // Ten textures: the keyboard pattern's four shared paths plus six from 024/, including
        // code01.png, code02.png and arrow.png. This arrow.png is in 024/ and differs from the
        // shared liftArrow.png; 030/ and 043/ each have their own arrow.png too.
        put(Door24.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonKeyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/keyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/024/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/024/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/024/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/024/code01.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/024/code02.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/024/arrow.png");
        }});

        // Nine textures: the keyboard pattern plus five from 025/, with blood.png and rag.png
        // after the door halves and background.
        put(Door25.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonKeyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/keyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/025/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/025/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/025/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/025/blood.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/025/rag.png");
        }});

        // Twelve textures: two shared and ten from 026/. Besides the standard three, these are
        // buttonOn.png, robot.png and five key files named keyLeft, keyRight, keyUp, keyDown and
        // keyPlay. A robot.png also appears under 053/.
        put(Door26.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/026/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/026/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/026/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/026/buttonOn.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/026/robot.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/026/keyLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/026/keyRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/026/keyUp.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/026/keyDown.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/026/keyPlay.png");
        }});

        // Twelve textures: three shared (lift.jpg, liftArrow.png, keyboard.png) and nine from
        // 027/. Unlike the keyboard-pattern doors, it takes its button files from its own folder:
        // buttonKeyboard.png, buttonKeyboardOpened.png and buttonKeyboardHacked.png. It then adds
        // pliers.png, screwdriver.png and toolbox.png.
        put(Door27.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/keyboard.png");
            // This path is gfx/doors/027/buttonKeyboard.png, not the root
            // gfx/doors/buttonKeyboard.png named by other entries. The file names match but the
            // paths differ, so replacing one asset leaves doors that use the other unchanged.
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/027/buttonKeyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/027/buttonKeyboardOpened.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/027/buttonKeyboardHacked.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/027/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/027/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/027/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/027/pliers.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/027/screwdriver.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/027/toolbox.png");
        }});

        // Seven textures in the keyboard pattern with folder 028/, in the order buttonKeyboard,
        // keyboard, doorLeft, background, doorRight.
        put(Door28.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonKeyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/keyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/028/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/028/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/028/doorRight.png");
        }});

        // Seven textures in the keyboard pattern with folder 029/, in exactly the same call order
        // as Door28.
        put(Door29.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonKeyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/keyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/029/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/029/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/029/doorRight.png");
        }});

        // Ten textures: four shared, namely lift.jpg, liftArrow.png, keyboard.png and
        // buttonMonoActive.png. It is the only entry naming keyboard.png and buttonMonoActive.png
        // without buttonKeyboard.png. The six from 030/ are door halves, background, clock.png,
        // arrow.png and future.jpg, a second .jpg beside background.jpg.
        put(Door30.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/keyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonMonoActive.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/030/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/030/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/030/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/030/clock.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/030/arrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/030/future.jpg");
        }});

        // Seven textures: three shared (lift.jpg, liftArrow.png, keyboard.png) and four from 031/.
        // The button file here is keyboardButton.png, with the words reversed compared with the
        // root buttonKeyboard.png, so it is a distinct file in this door's folder.
        put(Door31.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/keyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/031/keyboardButton.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/031/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/031/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/031/doorRight.png");
        }});

        // Twelve textures: three shared (lift.jpg, liftArrow.png and keyboard.png, with no button
        // file) and nine from 032/. These are door halves, background, crowbar.png, hammer.png,
        // the three safeDoor files (plain, Broken, Opened) and key.png.
        put(Door32.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/keyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/032/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/032/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/032/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/032/crowbar.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/032/hammer.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/032/safeDoor.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/032/safeDoorBroken.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/032/safeDoorOpened.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/032/key.png");
        }});

        // Eight textures: four shared, listing keyboard.png before buttonKeyboard.png, and four
        // from 033/ ending with fly.png.
        put(Door33.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/keyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonKeyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/033/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/033/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/033/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/033/fly.png");
        }});

        // Twelve textures: four shared and eight from 034/: door halves, background, apple.png,
        // fetilizer.png, pig.png, tree.png and water.png.
        put(Door34.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/keyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonKeyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/034/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/034/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/034/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/034/apple.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/034/fetilizer.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/034/pig.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/034/tree.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/034/water.png");
        }});

        // Six textures: two shared and four from 035/, where puzzle.png is the only file beyond
        // the door halves and background.
        put(Door35.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/035/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/035/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/035/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/035/puzzle.png");
        }});

        // Seven textures: two shared and five from 036/: door halves, background, fire.png and
        // crowbar.png.
        put(Door36.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/036/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/036/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/036/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/036/fire.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/036/crowbar.png");
        }});

        // Seven textures in the keyboard pattern, with keyboard.png put before buttonKeyboard.png;
        // the blank line before the closing braces adds nothing to the data.
        put(Door37.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/keyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonKeyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/037/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/037/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/037/doorRight.png");

        }});

        // Ten textures: four shared, namely lift.jpg, liftArrow.png and both mono button files as
        // in Door6, and six from 038/. Those six are door halves, background, generator.png,
        // jerry.png and light.png.
        put(Door38.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonMonoActive.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonMonoInActive.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/038/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/038/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/038/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/038/generator.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/038/jerry.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/038/light.png");
        }});

        // Seven textures in the keyboard pattern with folder 039/, in the same call order as
        // Door37.
        put(Door39.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/keyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonKeyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/039/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/039/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/039/doorRight.png");
        }});

        // Eleven textures: four shared and seven from 040/, namely backgroundDown.jpg, door
        // halves, background.jpg, ladder.png, ladderPart.png and newspapper.png, so this door
        // names two background .jpg files.
        put(Door40.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/keyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonKeyboard.png");
            // Put ahead of doorLeft.png, this is the one folder path in this entry that precedes
            // the door halves; the rest follow the doorLeft, background, doorRight order used from
            // Door15 on.
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/040/backgroundDown.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/040/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/040/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/040/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/040/ladder.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/040/ladderPart.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/040/newspapper.png");
        }});

        // Nine textures: two shared and seven from 041/: door halves, background and button1.png
        // to button4.png, numbered without a leading zero, unlike Door14's slice files.
        put(Door41.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/041/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/041/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/041/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/041/button1.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/041/button2.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/041/button3.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/041/button4.png");
        }});

        // Nine textures: two shared and seven from 042/: door halves, background, door1.png to
        // door3.png and waterdrop.png. The door1/door2 naming recurs under 046/, 047/, 052/ and
        // 053/, where it runs up to door4, always in the door's own folder.
        put(Door42.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/042/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/042/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/042/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/042/door1.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/042/door2.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/042/door3.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/042/waterdrop.png");
        }});

        // Eleven textures: three shared (lift.jpg, liftArrow.png, buttonMonoActive.png) and eight
        // from 043/. These are door halves, background.jpg, backgroundUnderground.jpg, key.png,
        // safeClosed.png, safeOpened.png and arrow.png.
        put(Door43.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonMonoActive.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/043/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/043/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/043/doorRight.png");
            // A second background image for this door, listed after doorRight.png; Door40's
            // backgroundDown.jpg is the only other background-named extra in the map, and it comes
            // before the halves.
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/043/backgroundUnderground.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/043/key.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/043/safeClosed.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/043/safeOpened.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/043/arrow.png");
        }});

        // Twelve textures: four shared and eight from 044/: door halves, background, hand.png and
        // four paper files (paperFloor, paperInventory, paperMask, paperSmall).
        put(Door44.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/keyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonKeyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/044/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/044/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/044/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/044/hand.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/044/paperFloor.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/044/paperInventory.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/044/paperMask.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/044/paperSmall.png");
        }});

        // Twenty textures, the most of any entry. Five are shared: lift.jpg, liftArrow.png,
        // keyboard.png, buttonMonoActive.png and buttonKeyboard.png. The fifteen from 045/ are
        // door halves, background, gift1 to gift3, screwdriver, keyboard, wire1 and wire2, and
        // lights1 to lights5.
        put(Door45.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/keyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonMonoActive.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonKeyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/045/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/045/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/045/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/045/gift1.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/045/gift2.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/045/gift3.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/045/screwdriver.png");
            // gfx/doors/045/keyboard.png is put in addition to the root gfx/doors/keyboard.png
            // added above. Both names end in keyboard.png but the paths differ, so this entry
            // lists two keyboard textures.
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/045/keyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/045/wire1.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/045/wire2.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/045/lights1.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/045/lights2.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/045/lights3.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/045/lights4.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/045/lights5.png");
        }});

        // Eleven textures: five shared (lift.jpg, liftArrow.png, keyboard.png, buttonKeyboard.png,
        // buttonClose.png) and six from 046/. Those six are door halves, background, document.jpg,
        // door1.png and door2.png. Only this entry and Door59 name the root buttonClose.png.
        put(Door46.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/keyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonKeyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonClose.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/046/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/046/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/046/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/046/document.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/046/door1.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/046/door2.png");
        }});

        // Ten textures: two shared and eight from 047/, namely .jpg door halves, background,
        // knife.png, gem1.png, door1.png, door2.png and key.png. From here on most doors use .jpg
        // halves followed by background.jpg. The exceptions are Door57, Door62 and Door71 with
        // .png halves, and Door64 and Door69 with no halves at all.
        put(Door47.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/047/doorLeft.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/047/doorRight.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/047/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/047/knife.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/047/gem1.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/047/door1.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/047/door2.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/047/key.png");
        }});

        // Ten textures: two shared and eight from 048/: .jpg door halves, background, key.png,
        // toy.png, ghost.png, music.png and book.png.
        put(Door48.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/048/doorLeft.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/048/doorRight.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/048/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/048/key.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/048/toy.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/048/ghost.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/048/music.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/048/book.png");
        }});

        // Ten textures: two shared and eight from 049/: door halves, background, field.png and
        // icon1.png to icon4.png.
        put(Door49.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/049/doorLeft.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/049/doorRight.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/049/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/049/field.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/049/icon1.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/049/icon2.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/049/icon3.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/049/icon4.png");
        }});

        // Seven textures: the keyboard pattern's four shared paths with .jpg door halves from
        // 050/. It is the only seven-path keyboard entry whose halves are .jpg rather than .png.
        put(Door50.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonKeyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/keyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/050/doorLeft.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/050/doorRight.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/050/background.jpg");
        }});

        // Nine textures: two shared and seven from 051/: door halves, background, tree.png,
        // ivy.png, knife.png and switcher.png. A tree.png also sits in 034/, and a knife.png in
        // 047/ and 052/.
        put(Door51.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/051/doorLeft.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/051/doorRight.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/051/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/051/tree.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/051/ivy.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/051/knife.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/051/switcher.png");
        }});

        // Sixteen textures, second only to Door45: two shared and fourteen from 052/. These are
        // door halves, background, cylinder, door1 and door2, box1 and box2, candle, water and
        // water2, element1 and element2, and knife.
        put(Door52.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/052/doorLeft.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/052/doorRight.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/052/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/052/cylinder.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/052/door1.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/052/door2.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/052/box1.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/052/box2.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/052/candle.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/052/water.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/052/water2.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/052/element1.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/052/element2.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/052/knife.png");
        }});

        // Twelve textures: two shared and ten from 053/: door halves, background, door1.png to
        // door4.png, screwdriver.png, robot.png and battery.png.
        put(Door53.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/053/doorLeft.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/053/doorRight.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/053/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/053/door1.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/053/door2.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/053/door3.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/053/door4.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/053/screwdriver.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/053/robot.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/053/battery.png");
        }});

        // Ten textures: four shared and six own. Besides lift.jpg and liftArrow.png, it names the
        // root black.png and flashlight.png, which no other entry in this map uses. From 054/ come
        // door halves, background, lamp.png, card.png and message.png.
        put(Door54.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/black.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/flashlight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/054/doorLeft.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/054/doorRight.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/054/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/054/lamp.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/054/card.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/054/message.png");
        }});

        // Twelve textures: two shared and ten from 055/: door halves, background, button1.png and
        // button2.png, item1.png to item4.png, and rock.png.
        put(Door55.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/055/doorLeft.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/055/doorRight.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/055/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/055/button1.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/055/button2.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/055/item1.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/055/item2.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/055/item3.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/055/item4.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/055/rock.png");
        }});

        // Nine textures: two shared and seven from 056/: door halves, background, balloon.png,
        // fan.png, bomb.png and button.png. The same file names recur in other folders:
        // balloon.png in 066/, fan.png in 063/ and bomb.png in 067/.
        put(Door56.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/056/doorLeft.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/056/doorRight.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/056/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/056/balloon.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/056/fan.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/056/bomb.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/056/button.png");
        }});

        // Eight textures: two shared and six from 057/. The door halves here are .png while its
        // neighbours use .jpg, so both strings must change if this door's format changes. It also
        // names gun.png, crosshair.png and hole.png.
        put(Door57.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/057/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/057/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/057/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/057/gun.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/057/crosshair.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/057/hole.png");
        }});

        // Eleven textures: two shared and nine from 058/: door halves, background, bobber.png,
        // boot.png, fox.png, rod1.png, rod2.png and fish.png.
        put(Door58.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/058/doorLeft.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/058/doorRight.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/058/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/058/bobber.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/058/boot.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/058/fox.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/058/rod1.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/058/rod2.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/058/fish.png");
        }});

        // Nine textures: five shared, the same root set as Door46 (lift.jpg, liftArrow.png,
        // keyboard.png, buttonKeyboard.png, buttonClose.png), and four from 059/: door halves,
        // background and book.png. Door48 has its own book.png in 048/.
        put(Door59.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/keyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonKeyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonClose.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/059/doorLeft.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/059/doorRight.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/059/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/059/book.png");
        }});

        // Ten textures: two shared and eight from 060/: door halves, background, button.png,
        // box.png, guy.png, mushroom.png and questionBox.png.
        put(Door60.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/060/doorLeft.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/060/doorRight.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/060/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/060/button.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/060/box.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/060/guy.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/060/mushroom.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/060/questionBox.png");
        }});

        // Fourteen textures: two shared and twelve from 061/. These are door halves, background,
        // door.png, four navigate files (Forward, Backward, Left, Right), three skeleton files
        // (Body, Hand, Head) and sword.png.
        put(Door61.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/061/doorLeft.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/061/doorRight.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/061/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/061/door.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/061/navigateForward.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/061/navigateBackward.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/061/navigateLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/061/navigateRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/061/skeletonBody.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/061/skeletonHand.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/061/skeletonHead.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/061/sword.png");
        }});

        // Six textures: two shared and four from 062/, with .png door halves and a single
        // button.png.
        put(Door62.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/062/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/062/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/062/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/062/button.png");
        }});

        // Fourteen textures: two shared and twelve from 063/. These are door halves, background,
        // alarm, alarmSignal, cleaner, fan, gasMask, gasMaskOn, mercury01, mercury02 and switch.
        put(Door63.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/063/doorLeft.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/063/doorRight.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/063/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/063/alarm.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/063/alarmSignal.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/063/cleaner.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/063/fan.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/063/gasMask.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/063/gasMaskOn.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/063/mercury01.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/063/mercury02.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/063/switch.png");
        }});

        // Eight textures: two shared and six from 064/. This entry names no doorLeft or doorRight
        // file. Instead it lists door.png and doorReplace.png, three cube files cube01 to cube03,
        // and a background.png.
        put(Door64.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            // The extension here is .png, while most entries name background.jpg, so this door's
            // background path cannot be derived from another door's by changing only the folder
            // digits.
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/064/background.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/064/cube01.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/064/cube02.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/064/cube03.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/064/door.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/064/doorReplace.png");
        }});

        // Seven textures: two shared and five from 065/: door halves, background, monsterBody.png
        // and monsterEye.png.
        put(Door65.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/065/doorLeft.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/065/doorRight.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/065/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/065/monsterBody.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/065/monsterEye.png");
        }});

        // Thirteen textures: two shared and eleven from 066/. These are door halves, background,
        // pigInactive and pigActive, water, rope and ropeUsed, bucketEmpty and bucketFull, and
        // balloon.
        put(Door66.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/066/doorLeft.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/066/doorRight.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/066/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/066/pigInactive.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/066/pigActive.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/066/water.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/066/rope.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/066/ropeUsed.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/066/bucketEmpty.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/066/bucketFull.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/066/balloon.png");
        }});

        // Ten textures: two shared and eight from 067/. These are .jpg halves, background.png (a
        // .png background, as in Door64), bomb.png, cloud.png, turtle.png, wind.png and sky.jpg.
        put(Door67.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/067/doorLeft.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/067/doorRight.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/067/background.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/067/bomb.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/067/cloud.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/067/turtle.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/067/wind.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/067/sky.jpg");
        }});

        // Seven textures: two shared and five from 068/: door halves, background,
        // horisontalCrop.png and verticalCrop.png.
        put(Door68.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/068/doorLeft.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/068/doorRight.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/068/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/068/horisontalCrop.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/068/verticalCrop.png");
        }});

        // Fourteen textures, all from 069/ and none from the gfx/doors/ root. It is the only entry
        // without lift.jpg and liftArrow.png, and it names no doorLeft, doorRight or background
        // file. It is also the only entry with underscores in its file names (key_green.png,
        // lock_green.png).
        put(Door69.class, new ResourcesManager.ResourcesData() {{
            // Code that expects every ResourcesData in this map to include gfx/doors/lift.jpg will
            // not find it here. The set runs block, bonus, ground, key_green, lock_green, spikes,
            // water, walk01 to walk03, sky.jpg, then buttonLeft, buttonRight and buttonUp.
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/069/block.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/069/bonus.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/069/ground.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/069/key_green.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/069/lock_green.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/069/spikes.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/069/water.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/069/walk01.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/069/walk02.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/069/walk03.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/069/sky.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/069/buttonLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/069/buttonRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/069/buttonUp.png");
        }});

        // Six textures: three shared (lift.jpg, liftArrow.png, buttonMonoActive.png) and only the
        // three standard files from 070/, with .jpg halves.
        put(Door70.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonMonoActive.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/070/doorLeft.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/070/doorRight.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/070/background.jpg");
        }});

        // Seven textures: three shared and four from 071/: .png halves, background.jpg and
        // block.png. Door69's block.png is a separate file in 069/.
        put(Door71.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonMonoActive.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/071/doorLeft.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/071/doorRight.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/071/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/071/block.png");
        }});

        // Ten textures: three shared and seven from 072/: door halves, background, bone.png,
        // rock01.png, rock02.png and key.png.
        put(Door72.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonMonoActive.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/072/doorLeft.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/072/doorRight.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/072/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/072/bone.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/072/rock01.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/072/rock02.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/072/key.png");
        }});

        // Ten textures: five shared (lift.jpg, liftArrow.png, buttonMonoActive.png, keyboard.png,
        // buttonKeyboard.png) and five from 073/. Those are door halves, background, circleBig.png
        // and circleSmall.png.
        put(Door73.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonMonoActive.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/keyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonKeyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/073/doorLeft.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/073/doorRight.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/073/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/073/circleBig.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/073/circleSmall.png");
        }});

        // Eight textures: three shared and five from 074/: door halves, background, inside.png and
        // valve.png.
        put(Door74.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonMonoActive.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/074/doorLeft.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/074/doorRight.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/074/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/074/inside.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/074/valve.png");
        }});

        // Fourteen textures, the last entry, with the same five shared paths in the same order as
        // Door73. The nine from 075/ are door halves, background, tv01 and tv02, antenna, and
        // code01 to code03. After this put the constructor returns with all 75 doors mapped.
        put(Door75.class, new ResourcesManager.ResourcesData() {{
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/lift.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/liftArrow.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonMonoActive.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/keyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/buttonKeyboard.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/075/doorLeft.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/075/doorRight.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/075/background.jpg");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/075/tv01.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/075/tv02.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/075/antenna.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/075/code01.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/075/code02.png");
            putResource(ResourcesManager.ResourceType.TEXTURE, "gfx/doors/075/code03.png");
        }});

    }

}
