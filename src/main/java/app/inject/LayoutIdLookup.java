/*
 * Fills a static HashMap from layout tag strings to layout resource ids, once, when the class is
 * initialized. Every tag is "layout/" plus the resource name plus "_0", so a lookup must build
 * exactly that string. Entries go in two at a time through the D helper, and the last one goes in
 * through a direct put.
 */
package app.inject;

import com.utils.antivirustoolkit.R;

import java.util.HashMap;

/**
 * Capacity 85 equals the entry count: 42 calls pass two tags each, 84 in all, plus the final put.
 * HashMap rounds 85 up to a 128-slot table whose resize threshold at the default 0.75 load factor
 * is 96, so filling it never triggers a resize.
 */
public abstract class LayoutIdLookup {
    // Layout tags mapped to their layout resource ids.
    public static final HashMap layoutIds = new HashMap<>(85);

    static {
        // Each D call takes the first layout id, then the map, then that id's tag, then the second
        // id and its tag. Keep the map in second place, and put each tag right after its own id
        // when adding a pair.
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.activity_main, layoutIds, "layout/activity_main_0",
                R.layout.dialog_apps_filter, "layout/dialog_apps_filter_0");
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.dialog_apps_sort, layoutIds, "layout/dialog_apps_sort_0",
                R.layout.dialog_delete_approving, "layout/dialog_delete_approving_0");
        // The notification dialogs a to f take three calls of two variants each, so a seventh
        // variant needs a new call or a direct put, since every call here passes exactly two
        // pairs.
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.dialog_notification_type_a, layoutIds,
                "layout/dialog_notification_type_a_0", R.layout.dialog_notification_type_b,
                "layout/dialog_notification_type_b_0");
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.dialog_notification_type_c, layoutIds,
                "layout/dialog_notification_type_c_0", R.layout.dialog_notification_type_d,
                "layout/dialog_notification_type_d_0");
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.dialog_notification_type_e, layoutIds,
                "layout/dialog_notification_type_e_0", R.layout.dialog_notification_type_f,
                "layout/dialog_notification_type_f_0");
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.dialog_on_back, layoutIds, "layout/dialog_on_back_0",
                R.layout.dialog_permission, "layout/dialog_permission_0");
        // Entries run in alphabetical order of resource name and are paired purely by position, so
        // one call can span two groups, as dialog_widget and fragment_about do here.
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.dialog_widget, layoutIds, "layout/dialog_widget_0",
                R.layout.fragment_about, "layout/fragment_about_0");
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.fragment_about_data_settings, layoutIds,
                "layout/fragment_about_data_settings_0", R.layout.fragment_about_sdk, "layout/fragment_about_sdk_0");
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.fragment_antivirus, layoutIds, "layout/fragment_antivirus_0",
                R.layout.fragment_antivirus_progress, "layout/fragment_antivirus_progress_0");
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.fragment_antivirus_result, layoutIds,
                "layout/fragment_antivirus_result_0", R.layout.fragment_apps_monitoring,
                "layout/fragment_apps_monitoring_0");
        // From here to fragment_calibration_touch_screen the calibration screens are listed;
        // fragment_calibration_proxomity keeps the spelling of its R.layout name, and its tag must
        // match that spelling exactly.
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.fragment_apps_monitoring_details, layoutIds,
                "layout/fragment_apps_monitoring_details_0", R.layout.fragment_calibration_accelerometer,
                "layout/fragment_calibration_accelerometer_0");
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.fragment_calibration_compass, layoutIds,
                "layout/fragment_calibration_compass_0", R.layout.fragment_calibration_gyroscope,
                "layout/fragment_calibration_gyroscope_0");
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.fragment_calibration_light, layoutIds,
                "layout/fragment_calibration_light_0", R.layout.fragment_calibration_pixel_screen,
                "layout/fragment_calibration_pixel_screen_0");
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.fragment_calibration_proxomity, layoutIds,
                "layout/fragment_calibration_proxomity_0", R.layout.fragment_calibration_step,
                "layout/fragment_calibration_step_0");
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.fragment_calibration_success, layoutIds,
                "layout/fragment_calibration_success_0", R.layout.fragment_calibration_success_last,
                "layout/fragment_calibration_success_last_0");
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.fragment_calibration_touch_screen, layoutIds,
                "layout/fragment_calibration_touch_screen_0", R.layout.fragment_dashboard,
                "layout/fragment_dashboard_0");
        // The file manager screen and its details screen; the related item_file_manager_file and
        // item_file_manager_section layouts appear later under the item_ prefix.
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.fragment_file_manager, layoutIds,
                "layout/fragment_file_manager_0", R.layout.fragment_file_manager_details,
                "layout/fragment_file_manager_details_0");
        // The info screens for battery, device, memory and wifi span this call and the next one.
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.fragment_info_battery, layoutIds,
                "layout/fragment_info_battery_0", R.layout.fragment_info_device, "layout/fragment_info_device_0");
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.fragment_info_memory, layoutIds,
                "layout/fragment_info_memory_0", R.layout.fragment_info_wifi, "layout/fragment_info_wifi_0");
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.fragment_intro, layoutIds, "layout/fragment_intro_0",
                R.layout.fragment_intro_progress, "layout/fragment_intro_progress_0");
        // The junk screens take three entries, so fragment_junk_success lands in the next call
        // beside fragment_permission_battery.
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.fragment_junk, layoutIds, "layout/fragment_junk_0",
                R.layout.fragment_junk_details, "layout/fragment_junk_details_0");
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.fragment_junk_success, layoutIds,
                "layout/fragment_junk_success_0", R.layout.fragment_permission_battery,
                "layout/fragment_permission_battery_0");
        // The permission intro layouts come in a base and an _a variant, each under its own tag
        // and id.
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.fragment_permission_intro, layoutIds,
                "layout/fragment_permission_intro_0", R.layout.fragment_permission_intro_a,
                "layout/fragment_permission_intro_a_0");
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.fragment_permission_request, layoutIds,
                "layout/fragment_permission_request_0", R.layout.fragment_policy, "layout/fragment_policy_0");
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.fragment_progress, layoutIds, "layout/fragment_progress_0",
                R.layout.fragment_sensor_calibration, "layout/fragment_sensor_calibration_0");
        // fragment_splash is the last fragment_ entry; from item_antivirus_result on, the tags
        // name item layouts.
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.fragment_splash, layoutIds, "layout/fragment_splash_0",
                R.layout.item_antivirus_result, "layout/item_antivirus_result_0");
        // item_app_ads gets its own tag next to item_app, so the two resolve to separate resource
        // ids.
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.item_app, layoutIds, "layout/item_app_0",
                R.layout.item_app_ads, "layout/item_app_ads_0");
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.item_apps_filter, layoutIds, "layout/item_apps_filter_0",
                R.layout.item_apps_filter_header, "layout/item_apps_filter_header_0");
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.item_bar, layoutIds, "layout/item_bar_0",
                R.layout.item_dashboard, "layout/item_dashboard_0");
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.item_data_setting, layoutIds, "layout/item_data_setting_0",
                R.layout.item_energy_switch, "layout/item_energy_switch_0");
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.item_file_manager_file, layoutIds,
                "layout/item_file_manager_file_0", R.layout.item_file_manager_section,
                "layout/item_file_manager_section_0");
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.item_info, layoutIds, "layout/item_info_0",
                R.layout.item_intro, "layout/item_intro_0");
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.item_intro_progress, layoutIds,
                "layout/item_intro_progress_0", R.layout.item_intro_small, "layout/item_intro_small_0");
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.item_junk_dir, layoutIds, "layout/item_junk_dir_0",
                R.layout.item_junk_file, "layout/item_junk_file_0");
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.item_junk_result, layoutIds, "layout/item_junk_result_0",
                R.layout.item_link, "layout/item_link_0");
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.item_permission, layoutIds, "layout/item_permission_0",
                R.layout.item_permission_a, "layout/item_permission_a_0");
        // The recommendation items follow alphabetical order of their full names rather than
        // letter order: a and b share this call, while base comes before c in the next one.
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.item_recommendation_a, layoutIds,
                "layout/item_recommendation_a_0", R.layout.item_recommendation_b,
                "layout/item_recommendation_b_0");
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.item_recommendation_base, layoutIds,
                "layout/item_recommendation_base_0", R.layout.item_recommendation_c,
                "layout/item_recommendation_c_0");
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.item_sensor, layoutIds, "layout/item_sensor_0",
                R.layout.item_sensor_result, "layout/item_sensor_result_0");
        // item_storage_usage is the last item_ entry; the view_ layouts follow.
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.item_storage_usage, layoutIds,
                "layout/item_storage_usage_0", R.layout.view_animation_container,
                "layout/view_animation_container_0");
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.view_app_details, layoutIds, "layout/view_app_details_0",
                R.layout.view_dashboard_bottomsheet, "layout/view_dashboard_bottomsheet_0");
        // This closes the paired calls with the 83rd and 84th tags, leaving view_toolbar as the
        // 85th and unpaired entry.
        androidx.emoji2.text.flatbuffer.a_2.D(R.layout.view_dashboard_extra_action, layoutIds,
                "layout/view_dashboard_extra_action_0", R.layout.view_memory_item, "layout/view_memory_item_0");
        // With an odd number of layouts, one entry has no partner, so it goes in through
        // HashMap.put with the tag as key and the id as value; a second put with the same tag
        // would replace the id.
        layoutIds.put("layout/view_toolbar_0", R.layout.view_toolbar);
    }

}
