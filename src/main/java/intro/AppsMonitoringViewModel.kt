package intro

/** Marks the intro screen as the host that the intro adapters and scrollers work with. */
interface AppsMonitoringViewModel
