/*
 * Builds the data binding object for each of the app's layouts and answers the two lookups the
 * data binding library needs. getDataBinder compares the layout id with each known R.layout id in
 * turn and builds that layout's binding class from the inflated root. Depending on the class, it
 * passes the binding component, the root, child views found by id, or bindings of included layouts
 * made with DataBindingUtil.bind. getLayoutId maps a layout tag to its id through
 * LayoutIdLookup.layoutIds, and convertBrIdToString maps a BR id to its name through
 * DataBinderIds.bindingNames. The multi-root overload and collectDependencies return nothing, and
 * an unmatched id or tag gives null or 0 instead of an exception.
 */
package androidx.databinding;

import android.view.View;

import app.databinding.AboutBinding;
import app.databinding.ActionCardBindingImpl;
import app.databinding.ActivityMainBinding;
import app.databinding.AlertDialogBinding;
import app.databinding.AnimationContainerBinding;
import app.databinding.AnimationContainerBindingImpl;
import app.databinding.AppDetailsScreenBinding;
import app.databinding.AppInfoViewModel;
import app.databinding.AppListBinding;
import app.databinding.AppSectionItemBinding;
import app.databinding.AppsFilterDialogBinding;
import app.databinding.AppsSortDialogBinding;
import app.databinding.BatteryDetailBinding;
import app.databinding.CalibrationBindingImpl;
import app.databinding.ColorDialogBindingImpl;
import app.databinding.CompactBatteryBinding;
import app.databinding.CountItemBinding;
import app.databinding.DashboardBindingImpl;
import app.databinding.DashboardBottomSheetBinding;
import app.databinding.DashboardExtraActionBinding;
import app.databinding.DateBarBindingImpl;
import app.databinding.DialogBinding;
import app.databinding.DialogBindingImpl;
import app.databinding.FeatureCardBinding;
import app.databinding.FileItemBinding;
import app.databinding.FragmentAboutDataSettingsBinding;
import app.databinding.FragmentCalibrationAccelerometerBinding;
import app.databinding.FrameImageBindingImpl;
import app.databinding.HomeScreenBindingImpl;
import app.databinding.IconCardBindingImpl;
import app.databinding.ImageCardBindingImpl;
import app.databinding.IndicatorItemBinding;
import app.databinding.InfoRowBinding;
import app.databinding.IntroBinding;
import app.databinding.IntroFragmentBindingImpl;
import app.databinding.IntroProgressBinding;
import app.databinding.ItemAppAdsBinding;
import app.databinding.ItemAppBinding;
import app.databinding.ItemDataSettingBinding;
import app.databinding.JunkBinding;
import app.databinding.JunkDetailsBinding;
import app.databinding.ListItemBindingImpl;
import app.databinding.LoadingBindingImpl;
import app.databinding.MemoryInfoBinding;
import app.databinding.PermissionCardBindingImpl;
import app.databinding.PermissionDialogBinding;
import app.databinding.PermissionGuideBinding;
import app.databinding.PolicyBinding;
import app.databinding.ProgressBinding;
import app.databinding.ResultPageBinding;
import app.databinding.ResultScreenBindingImpl;
import app.databinding.ScanResultBinding2;
import app.databinding.ScanningBinding;
import app.databinding.SdksListBinding;
import app.databinding.SectionListBinding;
import app.databinding.SensorCalibrationBinding;
import app.databinding.BaseSensorItemBindingImpl;
import app.databinding.SensorItemBaseBindingImpl;
import app.databinding.SettingsPromptBindingImpl;
import app.databinding.SkipAnimationBinding;
import app.databinding.SpeedTestFragmentBindingImpl;
import app.databinding.SplashFragmentBindingImpl;
import app.databinding.SplashScreenBinding;
import app.databinding.StatisticsBinding;
import app.databinding.SwitchDetailBinding;
import app.databinding.SwitchItemBinding;
import app.databinding.TitleItemBinding;
import app.databinding.TitleValueRowBinding;
import app.databinding.ToggleRowBindingImpl;
import app.databinding.ToolbarBindingImpl;
import app.inject.DataBinderIds;
import app.inject.LayoutIdLookup;

import com.utils.antivirustoolkit.R;

import java.util.Collections;
import java.util.List;

/**
 * The app's binder mapper: creates the binding of each data binding layout from its inflated root.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The layout id alone picks the binding class, and the same root is handed to it, so a root
     * paired with another layout's id builds the wrong binding, and every findViewById below
     * returns null for an id that root lacks.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Ids are tested one after another in the written order, so the lookup cost grows with a
        // layout's place in the chain; each layout id appears only once, so reordering branches
        // never changes which binding is built.
        if (layoutId == R.layout.activity_main) {
            // Only the component and the root are passed here, in component-then-view order.
            return new ActivityMainBinding(component, view);
        } else if (layoutId == R.layout.dialog_apps_filter) {
            return new AppsFilterDialogBinding(component, view);
        } else if (layoutId == R.layout.dialog_apps_sort) {
            return new AppsSortDialogBinding(component, view);
        } else if (layoutId == R.layout.dialog_delete_approving) {
            // DialogBinding's constructor takes the root first and the component second, the
            // reverse of the branches above; View and DataBindingComponent are unrelated types, so
            // a swapped pair fails to compile rather than misbehaving.
            return new DialogBinding(view, component);
        } else if (layoutId == R.layout.dialog_notification_type_a) {
            // The six notification dialog layouts each map to their own binding class, and the
            // argument order differs between them: IconCardBindingImpl takes the component first,
            // the other five take the root first.
            return new PermissionCardBindingImpl(view, component);
        } else if (layoutId == R.layout.dialog_notification_type_b) {
            return new PermissionDialogBinding(view, component);
        } else if (layoutId == R.layout.dialog_notification_type_c) {
            return new ScanResultBinding2(view, component);
        } else if (layoutId == R.layout.dialog_notification_type_d) {
            return new IconCardBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_notification_type_e) {
            return new PermissionGuideBinding(view, component);
        } else if (layoutId == R.layout.dialog_notification_type_f) {
            return new FeatureCardBinding(view, component);
        } else if (layoutId == R.layout.dialog_on_back) {
            return new AlertDialogBinding(view, component);
        } else if (layoutId == R.layout.dialog_permission) {
            return new DialogBindingImpl(view, component);
        } else if (layoutId == R.layout.fragment_about) {
            return new AboutBinding(component, view);
        } else if (layoutId == R.layout.fragment_about_data_settings) {
            return new FragmentAboutDataSettingsBinding(component, view);
        } else if (layoutId == R.layout.fragment_about_sdk) {
            return new SdksListBinding(view, component);
        } else if (layoutId == R.layout.fragment_antivirus) {
            return new FrameImageBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_antivirus_progress) {
            // findViewById is generic, so each result is cast to the type of the constructor
            // parameter in that position; if a view with one of these ids has a different class, a
            // ClassCastException is thrown at this call instead of later in the fragment.
            return new ScanningBinding(component,
                    view,
                    view.findViewById(R.id.animationFrame),
                    view.findViewById(R.id.rootLayout),
                    view.findViewById(R.id.cancelScan),
                    view.findViewById(R.id.percentText),
                    view.findViewById(R.id.scanningView),
                    view.findViewById(R.id.timeText));
        } else if (layoutId == R.layout.fragment_antivirus_result) {
            // The eleven child views are positional, so adding or moving one argument shifts every
            // later view into the wrong parameter; this fails at run time where the view types
            // differ and goes unnoticed where they match.
            return new ResultScreenBindingImpl(component,
                    view,
                    view.findViewById(R.id.adView),
                    view.findViewById(R.id.shadow),
                    view.findViewById(R.id.doneButton),
                    view.findViewById(R.id.bgGreen),
                    view.findViewById(R.id.iconSuccess),
                    view.findViewById(R.id.nativeAd),
                    view.findViewById(R.id.recommendationView),
                    view.findViewById(R.id.statisticResultList),
                    view.findViewById(R.id.resultResultList),
                    view.findViewById(R.id.textStatus),
                    view.findViewById(R.id.title));
        } else if (layoutId == R.layout.fragment_apps_monitoring) {
            // The included toolbar's root is passed through DataBindingUtil.bind, so
            // AppListBinding receives the toolbar's own binding object as its last argument rather
            // than a plain view.
            return new AppListBinding(component,
                    view,
                    view.findViewById(R.id.appsRecycler),
                    view.findViewById(R.id.clearSort),
                    view.findViewById(R.id.filterValue),
                    view.findViewById(R.id.horizontalScroll),
                    view.findViewById(R.id.progressBar),
                    view.findViewById(R.id.permissionsAction),
                    view.findViewById(R.id.sortValue),
                    DataBindingUtil.bind(view.findViewById(R.id.toolbarBinding)));
        } else if (layoutId == R.layout.fragment_apps_monitoring_details) {
            // The three detail blocks are included layouts, each turned into its own binding with
            // DataBindingUtil.bind, and they are interleaved with plain views in the constructor's
            // parameter order: firstDetails sits among the views, and secondDetails and
            // thirdDetails come last.
            return new AppDetailsScreenBinding(component,
                    view,
                    view.findViewById(R.id.appIcon),
                    view.findViewById(R.id.appIconBackground),
                    view.findViewById(R.id.appIconContainer),
                    view.findViewById(R.id.appName),
                    view.findViewById(R.id.appSettingsBtn),
                    view.findViewById(R.id.backBtn),
                    view.findViewById(R.id.clearCacheBtn),
                    view.findViewById(R.id.deleteAppBtn),
                    DataBindingUtil.bind(view.findViewById(R.id.firstDetails)),
                    view.findViewById(R.id.permissionsChips),
                    view.findViewById(R.id.permissionsTitle),
                    DataBindingUtil.bind(view.findViewById(R.id.secondDetails)),
                    DataBindingUtil.bind(view.findViewById(R.id.thirdDetails)));
        } else if (layoutId == R.layout.fragment_calibration_accelerometer) {
            return new FragmentCalibrationAccelerometerBinding(component, view);
        } else if (layoutId == R.layout.fragment_calibration_compass) {
            // The compass screen passes three child views in the order compassView, progressBar,
            // skipButton.
            return new SplashScreenBinding(component,
                    view,
                    view.findViewById(R.id.compassView),
                    view.findViewById(R.id.progressBar),
                    view.findViewById(R.id.skipButton));
        } else if (layoutId == R.layout.fragment_calibration_gyroscope) {
            // animationContainer is an included layout, so it is passed as its own binding, while
            // skipButton is passed as a plain view.
            return new SkipAnimationBinding(component,
                    view,
                    DataBindingUtil.bind(view.findViewById(R.id.animationContainer)),
                    view.findViewById(R.id.skipButton));
        } else if (layoutId == R.layout.fragment_calibration_light) {
            // myArcView is bound with DataBindingUtil.bind as an included layout and passed as a
            // binding object, not as the view itself.
            return new AnimationContainerBindingImpl(component,
                    view,
                    DataBindingUtil.bind(view.findViewById(R.id.myArcView)),
                    view.findViewById(R.id.skipButton));
        } else if (layoutId == R.layout.fragment_calibration_pixel_screen) {
            // The pixel screen's four child views go in the order colorView, skipButton,
            // positiveBtn, negativeBtn, which must match the constructor's parameters.
            return new ColorDialogBindingImpl(component,
                    view,
                    view.findViewById(R.id.colorView),
                    view.findViewById(R.id.skipButton),
                    view.findViewById(R.id.positiveBtn),
                    view.findViewById(R.id.negativeBtn));
        } else if (layoutId == R.layout.fragment_calibration_touch_screen) {
            // Eight child views are passed, with endButton last after progressDesc, following the
            // constructor's parameter order rather than the order of the ids' names.
            return new CalibrationBindingImpl(component,
                    view,
                    view.findViewById(R.id.rootLayout),
                    view.findViewById(R.id.title),
                    view.findViewById(R.id.drawingView),
                    view.findViewById(R.id.skipButton),
                    view.findViewById(R.id.startButton),
                    view.findViewById(R.id.progressBar),
                    view.findViewById(R.id.progressDesc),
                    view.findViewById(R.id.endButton));
        } else if (layoutId == R.layout.fragment_dashboard) {
            // The two included blocks, bottomSheet and extraAction, are bound first and passed
            // ahead of the four plain containers.
            return new DashboardBindingImpl(component,
                    view,
                    DataBindingUtil.bind(view.findViewById(R.id.bottomSheet)),
                    DataBindingUtil.bind(view.findViewById(R.id.extraAction)),
                    view.findViewById(R.id.container),
                    view.findViewById(R.id.frameLayout),
                    view.findViewById(R.id.mainFrame),
                    view.findViewById(R.id.mainScanBtnContainer));
        } else if (layoutId == R.layout.fragment_file_manager) {
            // The toolbar here is the included viewToolbar, bound to its own binding and passed
            // after the recycler view.
            return new SectionListBinding(component,
                    view,
                    view.findViewById(R.id.sectionRecyclerView),
                    DataBindingUtil.bind(view.findViewById(R.id.viewToolbar)));
        } else if (layoutId == R.layout.fragment_file_manager_details) {
            return new HomeScreenBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_info_battery) {
            // Ten child views come first, and the included toolbar's binding comes last.
            return new BatteryDetailBinding(component,
                    view,
                    view.findViewById(R.id.batteryView),
                    view.findViewById(R.id.copyBtn),
                    view.findViewById(R.id.energyRecycler),
                    view.findViewById(R.id.infoRecycler),
                    view.findViewById(R.id.level),
                    view.findViewById(R.id.openBatterySettingsBtn),
                    view.findViewById(R.id.recommendationView),
                    view.findViewById(R.id.shadowView),
                    view.findViewById(R.id.shareBtn),
                    view.findViewById(R.id.temperature),
                    DataBindingUtil.bind(view.findViewById(R.id.toolbar)));
        } else if (layoutId == R.layout.fragment_info_device) {
            // Follows the same pattern as the battery screen with fewer views, ending with the
            // bound toolbar include.
            return new CompactBatteryBinding(component,
                    view,
                    view.findViewById(R.id.copyBtn),
                    view.findViewById(R.id.infoRecycler),
                    view.findViewById(R.id.recommendationView),
                    view.findViewById(R.id.shareBtn),
                    DataBindingUtil.bind(view.findViewById(R.id.toolbar)));
        } else if (layoutId == R.layout.fragment_info_memory) {
            // Nine of these arguments are included layouts bound with DataBindingUtil.bind, and
            // storageItemFive comes after storageLayout rather than after storageItemFour, because
            // positions follow the constructor and not the numbering in the ids.
            return new MemoryInfoBinding(component,
                    view,
                    view.findViewById(R.id.rootLayout),
                    DataBindingUtil.bind(view.findViewById(R.id.ramItemOne)),
                    DataBindingUtil.bind(view.findViewById(R.id.ramItemTwo)),
                    view.findViewById(R.id.ramPercentage),
                    view.findViewById(R.id.ramProgressBar),
                    DataBindingUtil.bind(view.findViewById(R.id.storageItemOne)),
                    DataBindingUtil.bind(view.findViewById(R.id.storageItemTwo)),
                    DataBindingUtil.bind(view.findViewById(R.id.storageItemThree)),
                    DataBindingUtil.bind(view.findViewById(R.id.storageItemFour)),
                    view.findViewById(R.id.storageLayout),
                    DataBindingUtil.bind(view.findViewById(R.id.storageItemFive)),
                    view.findViewById(R.id.storagePercentage),
                    view.findViewById(R.id.storageProgressBar),
                    DataBindingUtil.bind(view.findViewById(R.id.storageItemSix)),
                    view.findViewById(R.id.storageUsageRecycler),
                    DataBindingUtil.bind(view.findViewById(R.id.toolbar)));
        } else if (layoutId == R.layout.fragment_info_wifi) {
            // The Wi-Fi screen's binding takes the root first and the component second.
            return new SpeedTestFragmentBindingImpl(view, component);
        } else if (layoutId == R.layout.fragment_intro) {
            // Six child views are passed; policyContainer comes last even though it holds the
            // policy check box and text passed just before it.
            return new IntroFragmentBindingImpl(component,
                    view,
                    view.findViewById(R.id.introTitleText),
                    view.findViewById(R.id.continueIntro),
                    view.findViewById(R.id.introRecyclerView),
                    view.findViewById(R.id.policyCheckBox),
                    view.findViewById(R.id.policyText),
                    view.findViewById(R.id.policyContainer));
        } else if (layoutId == R.layout.fragment_intro_progress) {
            return new IntroProgressBinding(component, view);
        } else if (layoutId == R.layout.fragment_junk) {
            return new JunkBinding(component, view);
        } else if (layoutId == R.layout.fragment_junk_details) {
            return new JunkDetailsBinding(component, view);
        } else if (layoutId == R.layout.fragment_junk_success) {
            // adView, bgGreen, doneButton and several other ids repeat names used by the antivirus
            // result screen; each findViewById searches only this layout's root, so the same id
            // name in two layouts does not clash.
            return new ResultPageBinding(component,
                    view,
                    view.findViewById(R.id.adView),
                    view.findViewById(R.id.bgGreen),
                    view.findViewById(R.id.doneButton),
                    view.findViewById(R.id.iconCenter),
                    view.findViewById(R.id.iconSuccess),
                    view.findViewById(R.id.junkResultList),
                    view.findViewById(R.id.nativeAd),
                    view.findViewById(R.id.recommendationView),
                    view.findViewById(R.id.title),
                    view.findViewById(R.id.subtitle),
                    view.findViewById(R.id.size));
        } else if (layoutId == R.layout.fragment_permission_intro) {
            // Twelve child views are passed, with the storage texts split between the
            // fourth-from-start and the last positions according to the constructor.
            return new StatisticsBinding(component,
                    view,
                    view.findViewById(R.id.actionBlock),
                    view.findViewById(R.id.actionBlockArrow),
                    view.findViewById(R.id.actionBlockIndicator),
                    view.findViewById(R.id.actionBlockTitle),
                    view.findViewById(R.id.freeStorage),
                    view.findViewById(R.id.lineView),
                    view.findViewById(R.id.permissionBlock),
                    view.findViewById(R.id.permissionBlockArrow),
                    view.findViewById(R.id.permissionBlockIndicator),
                    view.findViewById(R.id.skipButton),
                    view.findViewById(R.id.titleText),
                    view.findViewById(R.id.usedStorage));
        } else if (layoutId == R.layout.fragment_permission_intro_a) {
            // IntroBinding takes the component as its fourth argument, between skipButton and
            // permissionList, so neither the component-first nor the view-first pattern applies.
            return new IntroBinding(view,
                    view.findViewById(R.id.introLinks),
                    view.findViewById(R.id.skipButton),
                    component,
                    view.findViewById(R.id.permissionList));
        } else if (layoutId == R.layout.fragment_permission_request) {
            return new ListItemBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_policy) {
            // The policy body is looked up by policy_text, the only snake_case id in this chain;
            // the id name must match the layout exactly or the lookup returns null.
            return new PolicyBinding(component,
                    view,
                    view.findViewById(R.id.backBtn),
                    view.findViewById(R.id.policy_text),
                    view.findViewById(R.id.title));
        } else if (layoutId == R.layout.fragment_progress) {
            return new ProgressBinding(component, view);
        } else if (layoutId == R.layout.fragment_sensor_calibration) {
            // R.id.toolbar is looked up here as a plain view, not bound with DataBindingUtil.bind
            // as on the info screens, so this constructor expects a View in that position.
            return new SensorCalibrationBinding(component,
                    view,
                    view.findViewById(R.id.backBtn),
                    view.findViewById(R.id.buttonContainer),
                    view.findViewById(R.id.continueCalibration),
                    view.findViewById(R.id.sensorRecycler),
                    view.findViewById(R.id.skipButton),
                    view.findViewById(R.id.toolbar));
        } else if (layoutId == R.layout.fragment_splash) {
            // The splash screen passes appVersion, continueBtn and progressBar in that order.
            return new SplashFragmentBindingImpl(component,
                    view,
                    view.findViewById(R.id.appVersion),
                    view.findViewById(R.id.continueBtn),
                    view.findViewById(R.id.progressBar));
        } else if (layoutId == R.layout.item_app) {
            return new ItemAppBinding(component, view);
        } else if (layoutId == R.layout.item_app_ads) {
            return new ItemAppAdsBinding(component, view);
        } else if (layoutId == R.layout.item_apps_filter) {
            // The filter item and the filter header layouts use the same container and title id
            // names; the item also passes an indicator view, which the header lacks.
            return new IndicatorItemBinding(component,
                    view,
                    view.findViewById(R.id.indicator),
                    view.findViewById(R.id.container),
                    view.findViewById(R.id.title));
        } else if (layoutId == R.layout.item_apps_filter_header) {
            return new TitleItemBinding(component,
                    view,
                    view.findViewById(R.id.container),
                    view.findViewById(R.id.title));
        } else if (layoutId == R.layout.item_bar) {
            // A single bar item passes its date text and its bar view.
            return new DateBarBindingImpl(component,
                    view,
                    view.findViewById(R.id.date),
                    view.findViewById(R.id.bar));
        } else if (layoutId == R.layout.item_dashboard) {
            // Here the component is the last argument, after the five child views.
            return new AppSectionItemBinding(view,
                    view.findViewById(R.id.iconView),
                    view.findViewById(R.id.titleView),
                    view.findViewById(R.id.descriptionView),
                    view.findViewById(R.id.actionView),
                    view.findViewById(R.id.containerLayout),
                    component);
        } else if (layoutId == R.layout.item_data_setting) {
            return new ItemDataSettingBinding(component, view);
        } else if (layoutId == R.layout.item_energy_switch) {
            return new ToggleRowBindingImpl(component, view);
        } else if (layoutId == R.layout.item_file_manager_file) {
            // Only the container view is passed besides the root and the component.
            return new FileItemBinding(component,
                    view,
                    view.findViewById(R.id.container));
        } else if (layoutId == R.layout.item_file_manager_section) {
            // The component comes last again, after the icon, count, summary and root layout
            // views.
            return new CountItemBinding(view,
                    view.findViewById(R.id.icon),
                    view.findViewById(R.id.count),
                    view.findViewById(R.id.summary),
                    view.findViewById(R.id.rootLayout),
                    component);
        } else if (layoutId == R.layout.item_info) {
            // title, switchCompat and data go in that order; item_permission_a below passes title
            // and switchCompat too, but with container between them and details at the end.
            return new SwitchItemBinding(component,
                    view,
                    view.findViewById(R.id.title),
                    view.findViewById(R.id.switchCompat),
                    view.findViewById(R.id.data));
        } else if (layoutId == R.layout.item_intro) {
            // The intro item takes the root first and the component last, with four child views
            // between them.
            return new ActionCardBindingImpl(view,
                    view.findViewById(R.id.iconView),
                    view.findViewById(R.id.titleText),
                    view.findViewById(R.id.subtitleText),
                    view.findViewById(R.id.container),
                    component);
        } else if (layoutId == R.layout.item_intro_progress) {
            return new LoadingBindingImpl(component, view);
        } else if (layoutId == R.layout.item_link) {
            // The link row takes the root first, its three child views next, and the component
            // last.
            return new InfoRowBinding(view,
                    view.findViewById(R.id.icon),
                    view.findViewById(R.id.title),
                    view.findViewById(R.id.data),
                    component);
        } else if (layoutId == R.layout.item_permission) {
            // Five child views are passed, with openSettings between rootLayout and title,
            // following the constructor's parameter order.
            return new SettingsPromptBindingImpl(component,
                    view,
                    view.findViewById(R.id.details),
                    view.findViewById(R.id.indicator),
                    view.findViewById(R.id.rootLayout),
                    view.findViewById(R.id.openSettings),
                    view.findViewById(R.id.title));
        } else if (layoutId == R.layout.item_permission_a) {
            return new SwitchDetailBinding(component,
                    view,
                    view.findViewById(R.id.title),
                    view.findViewById(R.id.container),
                    view.findViewById(R.id.switchCompat),
                    view.findViewById(R.id.details));
        } else if (layoutId == R.layout.item_sensor) {
            // The two sensor item layouts map to differently named binding classes, each built
            // from only the component and the root.
            return new BaseSensorItemBindingImpl(component, view);
        } else if (layoutId == R.layout.item_sensor_result) {
            return new SensorItemBaseBindingImpl(component, view);
        } else if (layoutId == R.layout.item_storage_usage) {
            return new ImageCardBindingImpl(component, view);
        } else if (layoutId == R.layout.view_animation_container) {
            return new AnimationContainerBinding(component, view);
        } else if (layoutId == R.layout.view_app_details) {
            return new AppInfoViewModel(component, view);
        } else if (layoutId == R.layout.view_dashboard_bottomsheet) {
            return new DashboardBottomSheetBinding(component, view);
        } else if (layoutId == R.layout.view_dashboard_extra_action) {
            return new DashboardExtraActionBinding(component, view);
        } else if (layoutId == R.layout.view_memory_item) {
            // A memory row passes just its title and value views.
            return new TitleValueRowBinding(component,
                    view,
                    view.findViewById(R.id.title),
                    view.findViewById(R.id.value));
        } else if (layoutId == R.layout.view_toolbar) {
            // The shared toolbar layout passes backBtn, demoMode and title as plain views.
            return new ToolbarBindingImpl(component,
                    view,
                    view.findViewById(R.id.backBtn),
                    view.findViewById(R.id.demoMode),
                    view.findViewById(R.id.title));
        }
        // Any id not listed, including one from a layout without data binding, ends here, so
        // callers must be ready for a null binding.
        return null;
    }

    /**
     * This overload is for layouts inflated with several root views; it returns null whatever the
     * array holds, so only the single-root path above ever builds a binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of the app has a merge root.
        return null;
    }

    /**
     * Turns a layout tag into its layout id, and 0 means the tag is not known.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the table is touched, so the lookup below never gets a null
        // key.
        if (tag == null) {
            return 0;
        }
        // The table's values are cast to Integer, so a non-Integer value stored under a tag would
        // throw a ClassCastException here.
        Integer layoutId = (Integer) LayoutIdLookup.layoutIds.get(tag);
        // An absent entry gives null, which becomes 0 here instead of failing on unboxing; a found
        // Integer is unboxed and returned as it is.
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * Gives the name that goes with a BR id, for use wherever the library needs a readable name
     * for a bindable field.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The stored value is cast to String, so this returns whatever the table holds for that
        // id, and a non-String entry would throw a ClassCastException.
        return (String) DataBinderIds.bindingNames.get(localId);
    }

    /**
     * No other mappers are listed, so only the layouts in the chain above and the two lookup
     * tables are resolved through this mapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Collections.emptyList is immutable, so callers cannot add mappers to the returned list.
        return Collections.emptyList();
    }
}
