/*
 * Creates 27 SwitchProvider instances, indices 0 through 26, each bound to the shared ModuleHolder
 * and to this component, and keeps one in each public field. The field names do not tell what gets
 * built, because SwitchProvider.get decides that from the index alone. For example,
 * sessionProvider at index 0 yields app.progress2.ProgressViewModel, and dashboardProvider at
 * index 12 yields DashboardViewModel. The static createDatabase is the path SwitchProvider uses to
 * reach the Room database.
 */
package app.inject;

import android.content.Context;

import androidx.room.Room;

import app.data.queries.SensorRepository;
import app.data.queries.SensorRepositoryBuilder;
import com.utils.antivirustoolkit.data.DataBase;

public final class ServiceComponent implements cb.h_2, fb.a_2 {


    public final ModuleHolder holder;

    public ServiceComponent(ModuleHolder holder, ProviderFactory factory) {
        this.holder = holder;
        // this is handed out before the constructor finishes. SwitchProvider's constructor only
        // stores it, and createDatabase reads only holder, which is assigned on the line above, so
        // the order of these two lines matters.
        SwitchProvider switchProvider = new SwitchProvider(holder, this, 0);
        sessionProvider = switchProvider;
        SwitchProvider switchProvider2 = new SwitchProvider(holder, this, 1);
        storageProvider = switchProvider2;
        SwitchProvider switchProvider3 = new SwitchProvider(holder, this, 2);
        sensorProvider = switchProvider3;
        SwitchProvider switchProvider4 = new SwitchProvider(holder, this, 3);
        historyProvider = switchProvider4;
        SwitchProvider switchProvider5 = new SwitchProvider(holder, this, 4);
        cacheProvider = switchProvider5;
        SwitchProvider switchProvider6 = new SwitchProvider(holder, this, 5);
        settingsProvider = switchProvider6;
        SwitchProvider switchProvider7 = new SwitchProvider(holder, this, 6);
        alarmProvider = switchProvider7;
        SwitchProvider switchProvider8 = new SwitchProvider(holder, this, 7);
        scanProvider = switchProvider8;
        SwitchProvider switchProvider9 = new SwitchProvider(holder, this, 8);
        reportProvider = switchProvider9;
        SwitchProvider switchProvider10 = new SwitchProvider(holder, this, 9);
        eventProvider = switchProvider10;
        SwitchProvider switchProvider11 = new SwitchProvider(holder, this, 10);
        logProvider = switchProvider11;
        SwitchProvider switchProvider12 = new SwitchProvider(holder, this, 11);
        queueProvider = switchProvider12;
        SwitchProvider switchProvider13 = new SwitchProvider(holder, this, 12);
        dashboardProvider = switchProvider13;
        SwitchProvider switchProvider14 = new SwitchProvider(holder, this, 13);
        contextProvider = switchProvider14;
        SwitchProvider switchProvider15 = new SwitchProvider(holder, this, 14);
        syncProvider = switchProvider15;
        SwitchProvider switchProvider16 = new SwitchProvider(holder, this, 15);
        monitorProvider = switchProvider16;
        SwitchProvider switchProvider17 = new SwitchProvider(holder, this, 16);
        workerProvider = switchProvider17;
        SwitchProvider switchProvider18 = new SwitchProvider(holder, this, 17);
        permissionProvider = switchProvider18;
        SwitchProvider switchProvider19 = new SwitchProvider(holder, this, 18);
        requestProvider = switchProvider19;
        SwitchProvider switchProvider20 = new SwitchProvider(holder, this, 19);
        deviceProvider = switchProvider20;
        SwitchProvider switchProvider21 = new SwitchProvider(holder, this, 20);
        energyProvider = switchProvider21;
        SwitchProvider switchProvider22 = new SwitchProvider(holder, this, 21);
        animationProvider = switchProvider22;
        SwitchProvider switchProvider23 = new SwitchProvider(holder, this, 22);
        serviceProvider = switchProvider23;
        SwitchProvider switchProvider24 = new SwitchProvider(holder, this, 23);
        sizeProvider = switchProvider24;
        SwitchProvider switchProvider25 = new SwitchProvider(holder, this, 24);
        notificationProvider = switchProvider25;
        SwitchProvider switchProvider26 = new SwitchProvider(holder, this, 25);
        receiverProvider = switchProvider26;
        SwitchProvider switchProvider27 = new SwitchProvider(holder, this, 26);
        viewProvider = switchProvider27;
    }

    /**
     * One database per process, shared by all ServiceComponent instances; it is read and written
     * only inside createDatabase, which holds the class lock.
     */
    private static DataBase database;
    /**
     * The holder the cached database was built for, compared by reference, so a distinct
     * ModuleHolder object forces a rebuild even when its Context is the same.
     */
    private static ModuleHolder databaseHolder;

    /**
     * The first call builds a Room database instance named "AppDb" from the Context in
     * mediaModule.b; later calls from the same holder reuse it. allowMainThreadQueries stops Room from throwing when a query runs on the main
     * thread, so callers may query from UI code.
     */
    public static synchronized SensorRepository createDatabase(ServiceComponent component) {
        Context context = component.holder.mediaModule.b;
        SensorRepositoryBuilder builder = new SensorRepositoryBuilder();
        // Example: components A and B that share one holder both get the first database built. A
        // component C with another holder builds and caches a second one, and A's next call
        // rebuilds again because databaseHolder now points at C's holder.
        if (database == null || databaseHolder != component.holder) {
            database = (DataBase) Room.databaseBuilder(context, DataBase.class, "AppDb").allowMainThreadQueries().build();
            databaseHolder = component.holder;
        }
        // Each call makes a new builder and a new SensorRepository around the cached database, so
        // callers share the database but never a repository object.
        builder.database = database;
        SensorRepository create = new SensorRepository(builder, 0);
        return create;
    }

    public final SwitchProvider sessionProvider;

    /**
     * Index 1, which builds app.antivirus.AntivirusHolder from a repository and the Context.
     */
    public final SwitchProvider storageProvider;

    public final SwitchProvider sensorProvider;

    public final SwitchProvider historyProvider;

    public final SwitchProvider cacheProvider;

    public final SwitchProvider settingsProvider;

    public final SwitchProvider alarmProvider;

    public final SwitchProvider scanProvider;

    public final SwitchProvider reportProvider;

    public final SwitchProvider eventProvider;

    public final SwitchProvider logProvider;

    public final SwitchProvider queueProvider;

    public final SwitchProvider dashboardProvider;

    /**
     * Index 13, the only index that builds from the Context alone, producing FileDetailsViewModel.
     */
    public final SwitchProvider contextProvider;

    public final SwitchProvider syncProvider;

    public final SwitchProvider monitorProvider;

    public final SwitchProvider workerProvider;

    public final SwitchProvider permissionProvider;

    public final SwitchProvider requestProvider;

    public final SwitchProvider deviceProvider;

    public final SwitchProvider energyProvider;

    public final SwitchProvider animationProvider;

    /**
     * Index 22, which builds app.main.MainViewModel with a repository and the Context.
     */
    public final SwitchProvider serviceProvider;

    public final SwitchProvider sizeProvider;

    public final SwitchProvider notificationProvider;

    public final SwitchProvider receiverProvider;

    /**
     * Index 26, the highest case SwitchProvider.get handles; a 28th provider needs a new case
     * there and a matching key in AppComponent.
     */
    public final SwitchProvider viewProvider;
}
