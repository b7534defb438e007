/*
 * Stand-in for the vendor ROM class miui.os.Build (MIUI framework): the build flags and region,
 * read from the platform's system properties through miui.os.SystemProperties. Off a MIUI ROM the
 * properties are absent, so IS_MIUI reads false. On a MIUI device the framework's own class is
 * loaded first.
 */
package miui.os;

public class Build {

    public static final boolean IS_MIUI = !SystemProperties.get("ro.miui.ui.version.name").isEmpty();

    public static final boolean IS_INTERNATIONAL_BUILD = SystemProperties.get("ro.product.mod_device").endsWith("_global");

    public static final boolean IS_TABLET = SystemProperties.get("ro.build.characteristics").contains("tablet");

    public static String getRegion() {
        return SystemProperties.get("ro.miui.region");
    }
}
