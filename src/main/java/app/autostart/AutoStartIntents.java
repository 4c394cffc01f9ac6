/*
 * Builds, once at class initialization, a fixed list of 51 explicit Intents and publishes it
 * through one static field. Each entry pairs a package name with a fully qualified activity class
 * name, and the class strings point at startup, autostart and background-power screens of device
 * settings apps. The static block first creates every Intent, then places each into an array slot
 * by index, and last hands the array to CollectionUtil.arrayListOf, whose result becomes the
 * field. Nothing here checks whether a target is installed or can be started.
 */
package app.autostart;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

import collections.CollectionUtil;
import app.intent.IntentFactory;

/**
 * Declared abstract with only static members, so it cannot be instantiated directly and all access
 * goes through the static field.
 */
public abstract class AutoStartIntents {
    /**
     * Raw ArrayList assigned exactly once, in the static initializer below. Being final fixes only
     * the reference, so any code holding the list can still change its contents.
     */
    public static final ArrayList autoStartIntents;

    static {
        // The length 51 matches intent0 to intent50, and each index from 0 to 50 is assigned
        // exactly once below, so no slot stays null. Adding or removing a candidate means changing
        // the length, the variable and its assignment together.
        Intent[] elements = new Intent[51];
        // Every entry is built the same way: a package name, a class name and a new empty Intent
        // go to IntentFactory.withComponent, and its return value is kept as the entry. Only entry
        // 23 adds anything after that call.
        Intent intent0 = IntentFactory.withComponent("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity", new Intent());

        Intent intent1 = IntentFactory.withComponent("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity", new Intent());
        // Entries 2 and 3 share one package and differ only in the class, giving two alternative
        // screens in the same app.
        Intent intent2 = IntentFactory.withComponent("com.huawei.systemmanager", "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity", new Intent());
        Intent intent3 = IntentFactory.withComponent("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity", new Intent());
        // Entries 4 to 19, apart from 7 and 10 to 12, target one package under many different
        // class names, so the list covers several layouts of the same app.
        Intent intent4 = IntentFactory.withComponent("com.coloros.safecenter", "com.coloros.safecenter/.startupapp.StartupAppListActivity", new Intent());
        Intent intent5 = IntentFactory.withComponent("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity", new Intent());
        Intent intent6 = IntentFactory.withComponent("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity", new Intent());
        Intent intent7 = IntentFactory.withComponent("com.oppo.safe", "com.oppo.safe.permission.StartupAppListActivity", new Intent());
        Intent intent8 = IntentFactory.withComponent("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.FakeActivity", new Intent());
        Intent intent9 = IntentFactory.withComponent("com.coloros.safecenter", "com.coloros.safecenter.permission.startupapp.StartupAppListActivity", new Intent());
        Intent intent10 = IntentFactory.withComponent("com.coloros.safe", "com.coloros.safe.permission.startup.StartupAppListActivity", new Intent());
        Intent intent11 = IntentFactory.withComponent("com.coloros.safe", "com.coloros.safe.permission.startupapp.StartupAppListActivity", new Intent());
        Intent intent12 = IntentFactory.withComponent("com.coloros.safe", "com.coloros.safe.permission.startupmanager.StartupAppListActivity", new Intent());
        Intent intent13 = IntentFactory.withComponent("com.coloros.safecenter", "com.coloros.safecenter.permission.startsettings", new Intent());
        Intent intent14 = IntentFactory.withComponent("com.coloros.safecenter", "com.coloros.safecenter.permission.startupapp.startupmanager", new Intent());
        Intent intent15 = IntentFactory.withComponent("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.startupapp.startupmanager", new Intent());
        Intent intent16 = IntentFactory.withComponent("com.coloros.safecenter", "com.coloros.privacypermissionsentry.PermissionTopActivity.Startupmanager", new Intent());
        Intent intent17 = IntentFactory.withComponent("com.coloros.safecenter", "com.coloros.safecenter.startup.StartupAppListActivity", new Intent());
        Intent intent18 = IntentFactory.withComponent("com.coloros.safecenter", "com.coloros.privacypermissionsentry.PermissionTopActivity", new Intent());
        Intent intent19 = IntentFactory.withComponent("com.coloros.safecenter", "com.coloros.safecenter.FakeActivity", new Intent());
        Intent intent20 = IntentFactory.withComponent("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity", new Intent());
        Intent intent21 = IntentFactory.withComponent("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager", new Intent());
        Intent intent22 = IntentFactory.withComponent("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity", new Intent());
        // Entry 23 is the only one that also carries data: setData attaches a Uri parsed from a
        // custom-scheme string, and because setData returns the same Intent the chained result is
        // still one Intent.
        Intent intent23 = IntentFactory.withComponent("com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity", new Intent()).setData(Uri.parse("mobilemanager://function/entry/AutoStart"));
        // From here to entry 38 most entries repeat earlier package and class pairs: 25 equals 5,
        // 26 equals 9, 28 to 32 equal 10 to 14, 34 equals 15, 35 equals 6, 37 equals 16 and 38
        // equals 18. Only 24, 27, 33 and 36 name new classes, so the list is not a set of distinct
        // targets.
        Intent intent24 = IntentFactory.withComponent("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity", new Intent());
        Intent intent25 = IntentFactory.withComponent("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity", new Intent());
        Intent intent26 = IntentFactory.withComponent("com.coloros.safecenter", "com.coloros.safecenter.permission.startupapp.StartupAppListActivity", new Intent());
        Intent intent27 = IntentFactory.withComponent("com.coloros.safecenter", "com.coloros.safecenter.permission.startupmanager.StartupAppListActivity", new Intent());
        Intent intent28 = IntentFactory.withComponent("com.coloros.safe", "com.coloros.safe.permission.startup.StartupAppListActivity", new Intent());
        Intent intent29 = IntentFactory.withComponent("com.coloros.safe", "com.coloros.safe.permission.startupapp.StartupAppListActivity", new Intent());
        Intent intent30 = IntentFactory.withComponent("com.coloros.safe", "com.coloros.safe.permission.startupmanager.StartupAppListActivity", new Intent());
        Intent intent31 = IntentFactory.withComponent("com.coloros.safecenter", "com.coloros.safecenter.permission.startsettings", new Intent());
        Intent intent32 = IntentFactory.withComponent("com.coloros.safecenter", "com.coloros.safecenter.permission.startupapp.startupmanager", new Intent());
        Intent intent33 = IntentFactory.withComponent("com.coloros.safecenter", "com.coloros.safecenter.permission.startupmanager.startupActivity", new Intent());
        Intent intent34 = IntentFactory.withComponent("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.startupapp.startupmanager", new Intent());
        Intent intent35 = IntentFactory.withComponent("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity", new Intent());
        Intent intent36 = IntentFactory.withComponent("com.coloros.safecenter", "com.coloros.safecenter.StartupAppListActivity", new Intent());
        Intent intent37 = IntentFactory.withComponent("com.coloros.safecenter", "com.coloros.privacypermissionsentry.PermissionTopActivity.Startupmanager", new Intent());
        Intent intent38 = IntentFactory.withComponent("com.coloros.safecenter", "com.coloros.privacypermissionsentry.PermissionTopActivity", new Intent());
        // Entries 39 to 50 move from startup screens to power-usage and background-setting
        // screens, split across two packages.
        Intent intent39 = IntentFactory.withComponent("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity", new Intent());
        Intent intent40 = IntentFactory.withComponent("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerAppsBgSetting", new Intent());
        Intent intent41 = IntentFactory.withComponent("com.coloros.powermanager", "com.coloros.powermanager.fuelgaue.PowerSaveSecondActivity", new Intent());
        Intent intent42 = IntentFactory.withComponent("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerSaverModeActivity", new Intent());
        Intent intent43 = IntentFactory.withComponent("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerConsumptionActivity", new Intent());
        Intent intent44 = IntentFactory.withComponent("com.coloros.oppoguardelf", "com.coloros.oppoguardelf/com.coloros.powermanager.fuelgaue.PowerSaveSecondActivity", new Intent());
        Intent intent45 = IntentFactory.withComponent("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerControlActivity", new Intent());
        Intent intent46 = IntentFactory.withComponent("com.coloros.powermanager", "com.coloros.powermanager.fuelgaue.PowerConsumptionOptimizationActivity", new Intent());
        Intent intent47 = IntentFactory.withComponent("com.coloros.powermanager", "com.coloros.powermanager.fuelgaue.PowerConsumptionActivity", new Intent());
        Intent intent48 = IntentFactory.withComponent("com.coloros.powermanager", "com.coloros.powermanager.fuelgaue.PowerControlActivity", new Intent());
        Intent intent49 = IntentFactory.withComponent("com.coloros.powermanager", "com.coloros.powermanager.fuelgaue.PowerControlDetailActivity", new Intent());
        // Entry 50 is identical to entry 49, so the last two slots hold the same target.
        Intent intent50 = IntentFactory.withComponent("com.coloros.powermanager", "com.coloros.powermanager.fuelgaue.PowerControlDetailActivity", new Intent());
        // Array slots follow the variable numbers one to one, so index i holds intent i, and any
        // reordering of candidates happens here.
        elements[0] = intent0;
        elements[1] = intent1;
        elements[2] = intent2;
        elements[3] = intent3;
        elements[4] = intent4;
        elements[5] = intent5;
        elements[6] = intent6;
        elements[7] = intent7;
        elements[8] = intent8;
        elements[9] = intent9;
        elements[10] = intent10;
        elements[11] = intent11;
        elements[12] = intent12;
        elements[13] = intent13;
        elements[14] = intent14;
        elements[15] = intent15;
        elements[16] = intent16;
        elements[17] = intent17;
        elements[18] = intent18;
        elements[19] = intent19;
        elements[20] = intent20;
        elements[21] = intent21;
        elements[22] = intent22;
        elements[23] = intent23;
        elements[24] = intent24;
        elements[25] = intent25;
        elements[26] = intent26;
        elements[27] = intent27;
        elements[28] = intent28;
        elements[29] = intent29;
        elements[30] = intent30;
        elements[31] = intent31;
        elements[32] = intent32;
        elements[33] = intent33;
        elements[34] = intent34;
        elements[35] = intent35;
        elements[36] = intent36;
        elements[37] = intent37;
        elements[38] = intent38;
        elements[39] = intent39;
        elements[40] = intent40;
        elements[41] = intent41;
        elements[42] = intent42;
        elements[43] = intent43;
        elements[44] = intent44;
        elements[45] = intent45;
        elements[46] = intent46;
        elements[47] = intent47;
        elements[48] = intent48;
        elements[49] = intent49;
        elements[50] = intent50;
        // The array goes to CollectionUtil.arrayListOf in one call, after every slot is filled.
        autoStartIntents = CollectionUtil.arrayListOf(elements);
    }
}
