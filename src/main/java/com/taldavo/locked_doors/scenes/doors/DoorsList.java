/*
 * Keeps the static registry of door scene classes and their asset lists. The add order of the
 * `doors` Array sets each door's zero-based id. getDoorClassById maps an id back to a class,
 * getDoorsCount bounds the ids, and containsDoorByClass tests a class against the list. The
 * `resources` HashMap pairs each of the same classes with a ResourcesData, while
 * getResourcesDataByClass answers from the separate doorResources object. Both collections are
 * filled once, by instance initializers of anonymous subclasses, when the static fields are set up
 * on first use of the class.
 */
package com.taldavo.locked_doors.scenes.doors;

import com.badlogic.gdx.utils.Array;
import com.taldavo.locked_doors.managers.ResourcesManager.ResourcesData;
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
 * Has only static fields and methods, so callers use the class name and never need an instance;
 * all four methods read state fixed at class initialization.
 */
public class DoorsList {

    /**
     * Ordered list of scene classes, built with a double-brace initializer: an anonymous Array
     * subclass whose instance block runs the adds below. The Array is raw, so elements come back
     * as Object and getDoorClassById has to cast. Position is the id: inserting or reordering a
     * line shifts the id of every door after it, and a class added twice would hold two ids while
     * containsDoorByClass still just reports true.
     */
    @SuppressWarnings("serial")
	private static Array doors = new Array<Class>() {{
        // Id 0. Door1's create sets the inventory level index to 1, so in the scenes shown the
        // level index is the id plus one.
        add(Door1.class);
        // Door1's lift loads Door2, the next entry, and Door10's lift loads Door11; for these two,
        // the next entry in the list is the scene the lift loads.
        add(Door2.class);
        add(Door3.class);
        add(Door4.class);
        add(Door5.class);
        add(Door6.class);
        add(Door7.class);
        add(Door8.class);
        add(Door9.class);
        // Id 9, whose scene sets level index 10; getDoorClassById(9) returns this class.
        add(Door10.class);
        // Door10's lift loads this class as the next scene.
        add(Door11.class);
        add(Door12.class);
        add(Door13.class);
        add(Door14.class);
        add(Door15.class);
        add(Door16.class);
        add(Door17.class);
        add(Door18.class);
        add(Door19.class);
        add(Door20.class);
        add(Door21.class);
        add(Door22.class);
        add(Door23.class);
        add(Door24.class);
        add(Door25.class);
        add(Door26.class);
        add(Door27.class);
        add(Door28.class);
        add(Door29.class);
        add(Door30.class);
        add(Door31.class);
        add(Door32.class);
        add(Door33.class);
        add(Door34.class);
        add(Door35.class);
        add(Door36.class);
        add(Door37.class);
        add(Door38.class);
        add(Door39.class);
        add(Door40.class);
        add(Door41.class);
        add(Door42.class);
        add(Door43.class);
        add(Door44.class);
        add(Door45.class);
        add(Door46.class);
        add(Door47.class);
        add(Door48.class);
        add(Door49.class);
        add(Door50.class);
        add(Door51.class);
        add(Door52.class);
        add(Door53.class);
        add(Door54.class);
        add(Door55.class);
        add(Door56.class);
        add(Door57.class);
        add(Door58.class);
        add(Door59.class);
        add(Door60.class);
        add(Door61.class);
        add(Door62.class);
        add(Door63.class);
        add(Door64.class);
        add(Door65.class);
        add(Door66.class);
        add(Door67.class);
        add(Door68.class);
        add(Door69.class);
        add(Door70.class);
        add(Door71.class);
        add(Door72.class);
        add(Door73.class);
        add(Door74.class);
        // Id 74, the last of 75 entries; getDoorsCount returns 75, and getDoorClassById(75) finds
        // nothing and returns null.
        add(Door75.class);
    }};

    /**
     * Asset lists per door class, built like `doors` but as an anonymous HashMap subclass. Class
     * keys use identity equality and hashing, so a get must pass the same class object that was
     * put here, which a class literal gives within one class loader. Each value is a ResourcesData
     * made from a String array of asset paths and an array of child ResourcesData, and the child
     * array is empty in every entry below.
     */
    private static HashMap<Class, ResourcesData> resources = new HashMap<Class, ResourcesData>(){{
        // Door1 fetches the bell and open sounds, lift.jpg, liftArrow.png, buttonMonoActive.png
        // and the 001 background and door halves from ResourcesManager, and all of them appear
        // here. The list also carries sfx/tap.mp3, the sound Door10 plays on each box click, plus
        // the loading screen, buttonUp and emptyCell images.
        put(Door1.class, new ResourcesData(new String[]{
                "gfx/loadingScreen.jpg",

                // hammer
                "sfx/tap.mp3",

                // global
                "gfx/buttonUp.png",
                "gfx/emptyCell.png",
                "sfx/bell.mp3",
                "sfx/open.mp3",

                // other
                "gfx/doors/001/background.jpg",
                "gfx/doors/001/doorLeft.png",
                "gfx/doors/001/doorRight.png",
                "gfx/doors/buttonMonoActive.png",
                "gfx/doors/lift.jpg",
                "gfx/doors/liftArrow.png"
        },
        new ResourcesData[]{
        }
        ));

        // Door2's list has only textures: the lift and its arrow, the 002 door and background
        // pieces, and red, green and blue buttons; it names no sound files.
        put(Door2.class, new ResourcesData(new String[]{
                // lift
                "gfx/doors/lift.jpg",
                "gfx/doors/liftArrow.png",

                // doors
                "gfx/doors/002/door.png",

                // background
                "gfx/doors/002/background.png",
                "gfx/doors/002/halfCircle.png",

                // buttons
                "gfx/doors/002/redButton.png",
                "gfx/doors/002/greenButton.png",
                "gfx/doors/002/blueButton.png"
        },
        new ResourcesData[]{
        }
        ));

        // From Door3 to Door75 every entry passes null as the path array, not an empty one,
        // together with an empty child array, so the constructor gets a null path list for 73 of
        // the 75 doors.
        put(Door3.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door4.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door5.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door6.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door7.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door8.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door9.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door10.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door11.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door12.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door13.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door14.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door15.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door16.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door17.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door18.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door19.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door20.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door21.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door22.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door23.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door24.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door25.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door26.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door27.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door28.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door29.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door30.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door31.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door32.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door33.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door34.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door35.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door36.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door37.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door38.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door39.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door40.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door41.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door42.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door43.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door44.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door45.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door46.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door47.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door48.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door49.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door50.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door51.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door52.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door53.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door54.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door55.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door56.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door57.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door58.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door59.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door60.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door61.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door62.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door63.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door64.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door65.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door66.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door67.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door68.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door69.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door70.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door71.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door72.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door73.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        put(Door74.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));

        // Last entry. The key set matches the 75 classes in `doors`, but a HashMap keeps no order,
        // so ids come only from the Array.
        put(Door75.class, new ResourcesData(null,
        new ResourcesData[]{
        }
        ));
    }};

    /**
     * The textures each door's code loads.
     */
    private static DoorResourcesMap doorResources = new DoorResourcesMap();

    /**
     * Returns the DoorResourcesMap entry for a scene class, or null for any class it does not hold,
     * including a null argument.
     */
    public static ResourcesData getResourcesDataByClass(Class cls){
        // Answers from doorResources. The `resources` map above is not read here, so an edit there
        // does not change this result.
        return doorResources.get(cls);
    }

    /**
     * Maps a zero-based id to its class: 0 gives Door1 and 9 gives Door10. An id of 75 or more, or
     * a negative id, makes the Array lookup throw. The catch swallows any exception and the method
     * returns null, so callers must check the result instead of catching.
     */
    public static Class getDoorClassById(int id) {
        // Stays null if the lookup throws, and that null is what the method then returns.
        Class cls = null;
        try {
        	// Cast from Object because `doors` is a raw Array.
        	cls = (Class) doors.get(id);
        } catch (Exception ex) {

        }
        return cls;
    }

    /**
     * Count of add calls in the initializer, 75; valid ids run from 0 to this value minus 1.
     */
    public static int getDoorsCount() {
        return doors.size;
    }

    /**
     * Passing false makes the search use equals instead of ==, which for Class objects gives the
     * same answer: true for any of the 75 registered scene classes, false for any other class.
     */
    public static boolean containsDoorByClass(Class cls) {
        return doors.contains(cls, false);
    }
}
