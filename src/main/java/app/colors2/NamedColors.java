/*
 * Builds a lookup table from color names to packed RGB integers, filled once by the static
 * initializer when the class is first used. Entries go in through direct put calls or through
 * MapFiller.putFour, which takes four names per call.
 */
package app.colors2;

import app.maputil.MapFiller;

import java.util.HashMap;

public final class NamedColors {
    /**
     * Keys are exact lowercase names without spaces or hyphens, and HashMap.get matches them
     * case-sensitively, so "AliceBlue" or "alice blue" return null. The map stays mutable after
     * loading, and a later put with an existing name replaces that color.
     */
    public static final HashMap<String, Integer> NAMED_COLORS = new HashMap<>();

    static {
        // Values pack red, green and blue into the low three bytes: 0xF0F8FF is red 240, green
        // 248, blue 255, or 15792383 in decimal. The top byte is zero, so no alpha is stored.
        NamedColors.NAMED_COLORS.put("aliceblue", 0xF0F8FF);
        NamedColors.NAMED_COLORS.put("antiquewhite", 0xFAEBD7);
        // aqua here and cyan further down both hold 65535, which is 0x00FFFF; different names may
        // share one value.
        NamedColors.NAMED_COLORS.put("aqua", 65535);
        // In putFour the map is the second argument and the ints alternate with the names, one int
        // written before each name, just as 0 precedes "black" and 255 precedes "blue" on the next
        // line.
        MapFiller.putFour(8388564, NamedColors.NAMED_COLORS, "aquamarine", 15794175, "azure", 16119260, "beige", 16770244, "bisque");
        // Values are Integer objects, so unboxing the result of get for an unknown name throws
        // NullPointerException, while black's 0 is a real entry and not an absence.
        MapFiller.putFour(0, NamedColors.NAMED_COLORS, "black", 16772045, "blanchedalmond", 255, "blue", 9055202, "blueviolet");
        MapFiller.putFour(10824234, NamedColors.NAMED_COLORS, "brown", 14596231, "burlywood", 6266528, "cadetblue", 8388352, "chartreuse");
        MapFiller.putFour(13789470, NamedColors.NAMED_COLORS, "chocolate", 16744272, "coral", 6591981, "cornflowerblue", 16775388, "cornsilk");
        NamedColors.NAMED_COLORS.put("crimson", 14423100);
        NamedColors.NAMED_COLORS.put("cyan", 65535);
        NamedColors.NAMED_COLORS.put("darkblue", 139);
        NamedColors.NAMED_COLORS.put("darkcyan", 35723);
        NamedColors.NAMED_COLORS.put("darkgoldenrod", 12092939);
        NamedColors.NAMED_COLORS.put("darkgray", 11119017);
        NamedColors.NAMED_COLORS.put("darkgreen", 25600);
        // Both the gray and grey spellings are stored with equal values. The same holds for gray,
        // darkslategray, dimgray, lightgray, lightslategray and slategray, so either spelling
        // resolves.
        NamedColors.NAMED_COLORS.put("darkgrey", 11119017);
        NamedColors.NAMED_COLORS.put("darkkhaki", 12433259);
        MapFiller.putFour(9109643, NamedColors.NAMED_COLORS, "darkmagenta", 5597999, "darkolivegreen", 16747520, "darkorange", 10040012, "darkorchid");
        MapFiller.putFour(9109504, NamedColors.NAMED_COLORS, "darkred", 15308410, "darksalmon", 9419919, "darkseagreen", 4734347, "darkslateblue");
        NamedColors.NAMED_COLORS.put("darkslategray", 3100495);
        NamedColors.NAMED_COLORS.put("darkslategrey", 3100495);
        NamedColors.NAMED_COLORS.put("darkturquoise", 52945);
        NamedColors.NAMED_COLORS.put("darkviolet", 9699539);
        NamedColors.NAMED_COLORS.put("deeppink", 16716947);
        NamedColors.NAMED_COLORS.put("deepskyblue", 49151);
        NamedColors.NAMED_COLORS.put("dimgray", 6908265);
        NamedColors.NAMED_COLORS.put("dimgrey", 6908265);
        MapFiller.putFour(2003199, NamedColors.NAMED_COLORS, "dodgerblue", 11674146, "firebrick", 16775920, "floralwhite", 2263842, "forestgreen");
        NamedColors.NAMED_COLORS.put("fuchsia", 16711935);
        NamedColors.NAMED_COLORS.put("gainsboro", 14474460);
        NamedColors.NAMED_COLORS.put("ghostwhite", 16316671);
        NamedColors.NAMED_COLORS.put("gold", 16766720);
        NamedColors.NAMED_COLORS.put("goldenrod", 14329120);
        NamedColors.NAMED_COLORS.put("gray", 8421504);
        NamedColors.NAMED_COLORS.put("green", 32768);
        NamedColors.NAMED_COLORS.put("greenyellow", 11403055);
        NamedColors.NAMED_COLORS.put("grey", 8421504);
        MapFiller.putFour(15794160, NamedColors.NAMED_COLORS, "honeydew", 16738740, "hotpink", 13458524, "indianred", 4915330, "indigo");
        MapFiller.putFour(16777200, NamedColors.NAMED_COLORS, "ivory", 15787660, "khaki", 15132410, "lavender", 16773365, "lavenderblush");
        MapFiller.putFour(8190976, NamedColors.NAMED_COLORS, "lawngreen", 16775885, "lemonchiffon", 11393254, "lightblue", 15761536, "lightcoral");
        NamedColors.NAMED_COLORS.put("lightcyan", 14745599);
        NamedColors.NAMED_COLORS.put("lightgoldenrodyellow", 16448210);
        NamedColors.NAMED_COLORS.put("lightgray", 13882323);
        NamedColors.NAMED_COLORS.put("lightgreen", 9498256);
        NamedColors.NAMED_COLORS.put("lightgrey", 13882323);
        NamedColors.NAMED_COLORS.put("lightpink", 16758465);
        NamedColors.NAMED_COLORS.put("lightsalmon", 16752762);
        NamedColors.NAMED_COLORS.put("lightseagreen", 2142890);
        NamedColors.NAMED_COLORS.put("lightskyblue", 8900346);
        NamedColors.NAMED_COLORS.put("lightslategray", 7833753);
        NamedColors.NAMED_COLORS.put("lightslategrey", 7833753);
        NamedColors.NAMED_COLORS.put("lightsteelblue", 11584734);
        NamedColors.NAMED_COLORS.put("lightyellow", 16777184);
        NamedColors.NAMED_COLORS.put("lime", 65280);
        NamedColors.NAMED_COLORS.put("limegreen", 3329330);
        NamedColors.NAMED_COLORS.put("linen", 16445670);
        // magenta repeats fuchsia's 16711935, which is 0xFF00FF: red 255, green 0, blue 255.
        NamedColors.NAMED_COLORS.put("magenta", 16711935);
        NamedColors.NAMED_COLORS.put("maroon", 8388608);
        NamedColors.NAMED_COLORS.put("mediumaquamarine", 6737322);
        MapFiller.putFour(205, NamedColors.NAMED_COLORS, "mediumblue", 12211667, "mediumorchid", 9662683, "mediumpurple", 3978097, "mediumseagreen");
        MapFiller.putFour(8087790, NamedColors.NAMED_COLORS, "mediumslateblue", 64154, "mediumspringgreen", 4772300, "mediumturquoise", 13047173,
                "mediumvioletred");
        MapFiller.putFour(1644912, NamedColors.NAMED_COLORS, "midnightblue", 16121850, "mintcream", 16770273, "mistyrose", 16770229, "moccasin");
        MapFiller.putFour(16768685, NamedColors.NAMED_COLORS, "navajowhite", 128, "navy", 16643558, "oldlace", 8421376, "olive");
        MapFiller.putFour(7048739, NamedColors.NAMED_COLORS, "olivedrab", 16753920, "orange", 16729344, "orangered", 14315734, "orchid");
        MapFiller.putFour(15657130, NamedColors.NAMED_COLORS, "palegoldenrod", 10025880, "palegreen", 11529966, "paleturquoise", 14381203, "palevioletred");
        MapFiller.putFour(16773077, NamedColors.NAMED_COLORS, "papayawhip", 16767673, "peachpuff", 13468991, "peru", 16761035, "pink");
        MapFiller.putFour(14524637, NamedColors.NAMED_COLORS, "plum", 11591910, "powderblue", 8388736, "purple", 16711680, "red");
        MapFiller.putFour(12357519, NamedColors.NAMED_COLORS, "rosybrown", 4286945, "royalblue", 9127187, "saddlebrown", 16416882, "salmon");
        MapFiller.putFour(16032864, NamedColors.NAMED_COLORS, "sandybrown", 3050327, "seagreen", 16774638, "seashell", 10506797, "sienna");
        NamedColors.NAMED_COLORS.put("silver", 12632256);
        NamedColors.NAMED_COLORS.put("skyblue", 8900331);
        NamedColors.NAMED_COLORS.put("slateblue", 6970061);
        NamedColors.NAMED_COLORS.put("slategray", 7372944);
        NamedColors.NAMED_COLORS.put("slategrey", 7372944);
        NamedColors.NAMED_COLORS.put("snow", 16775930);
        NamedColors.NAMED_COLORS.put("springgreen", 65407);
        MapFiller.putFour(4620980, NamedColors.NAMED_COLORS, "steelblue", 13808780, "tan", 32896, "teal", 14204888, "thistle");
        MapFiller.putFour(16737095, NamedColors.NAMED_COLORS, "tomato", 4251856, "turquoise", 15631086, "violet", 16113331, "wheat");
        // white, 16777215 or 0xFFFFFF, is the largest value a 24-bit entry can hold.
        MapFiller.putFour(16777215, NamedColors.NAMED_COLORS, "white", 16119285, "whitesmoke", 16776960, "yellow", 10145074, "yellowgreen");
    }
}
