package com.weltatro.bus.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.ApplicationExitInfo;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.weltatro.bus.activities.utils.SharedPreferencesWrapper;
import com.weltatro.bus.storage.KeyValueStore;
import com.weltatro.cava.BisaIdentityObserver;
import com.weltatro.cava.BisaPlatformInfo;
import com.weltatro.cava.BisaPlatformSettings;
import com.weltatro.cava.UiMessageQueue;

import app.ui.ActivityRoute;
import app.ui.ActivityWatcher;
import app.ui.AttemptCounter;
import app.ui.AuthDialogManager;
import app.ui.Account;
import app.ui.BankIDLauncher;
import app.ui.BankIdBridge;
import app.ui.CachedIntegers;
import app.ui.CharDecoder;
import app.ui.Completion;
import app.ui.CryptoUtils;
import app.ui.DelayedRunnable;
import app.ui.EventQueueKt;
import app.ui.EventType;
import app.ui.FlagStore;
import app.ui.FutureHandle;
import app.ui.IntegrityTokens;
import app.ui.LabelDecoder;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;
import app.ui.LocaleManager2;
import app.ui.NameDecoder;
import app.ui.NativeHandle;
import app.ui.NotificationChannelHelper2;
import app.ui.NotificationIds;
import app.ui.ObserverFactory;
import app.ui.OrderStateListener;
import app.ui.PackageInfoProvider2;
import app.ui.PackageSignatureReader;
import app.ui.PathDecoder;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import app.ui.PropertyLoader;
import app.ui.SeedCache;
import app.ui.SeedGenerator;
import app.ui.SeedPool;
import app.ui.SeedSource;
import app.ui.SeedStore;
import app.ui.SeedTable;
import app.ui.SeededRandom;
import app.ui.Seeds;
import app.ui.SettingsRegistry;
import app.ui.StartupChecks;
import app.ui.StartupHooks;
import app.ui.StorageSettings;
import app.ui.StringCrypt;
import app.ui.StringCursor;
import app.ui.StringKeys;
import app.ui.StringMixer;
import app.ui.SystemBarsUtil;
import app.ui.TextDecoder;
import app.ui.TokenDecoder;
import app.ui.UpdateChecker;
import app.ui.ValueDecoder;
import app.ui.AppUpdateManager2;
import app.ui.VersionInfoReader;
import app.ui.WorkerThread;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.IntBinaryOperator;

import kotlin.Unit;

public class BankIDApplication extends Application implements DefaultLifecycleObserver {
    public static final long TIMEOUT = 3500L;

    public static Boolean cachedFlag;
    public static Boolean cachedFlagB;

    public static final String LABEL;

    public BankIDLauncher updateManager;
    public UiMessageQueue uiMessageQueue;
    public UpdateChecker appStateManager;
    public PropertyLoader deviceInfo;
    public KeyValueStore preferenceStore;
    public AttemptCounter settingsStore;
    public OrderStateListener orderListener;
    public FlagStore flagStore;
    public AuthDialogManager authDialogManager;
    public Account account;
    /** The identity's history that the history screen reads (the settings keep it on the account). */
    public wz.HistoryRepository historyRepository;
    public CompletableFuture<Unit> startupFuture;
    public PackageInfoProvider2 packageInfoProvider;
    public StorageSettings storageSettings;
    public LocaleManager2 localeManager;
    public Activity currentActivity;
    public Lifecycle processLifecycle;
    public boolean initialized;
    public SettingsRegistry pendingActions;

    public int taskId = -1;

    public AtomicInteger activeCounter = new AtomicInteger(0);

    public final Executor executor;
    public final Object lock;

    static {
        int seed = Seeds.next();
        LABEL = StringCrypt.decodePair("", (short) (seed ^ 0xc00), (short) (Seeds.next() ^ 0x2475));
    }

    public BankIDApplication() throws Throwable {
        short base = (short) (Seeds.next() ^ 0x3393);
        short step = (short) (Seeds.next() ^ 0x4036);
        Class<?> factoryClass = Class.forName(decode("", (index, value) ->
                ((base + base + index * step) ^ StringKeys.KEYS[index % StringKeys.KEYS.length]) + value));
        short offset = (short) (SeedSource.next() ^ 0x4f9f);
        Method factory = factoryClass.getDeclaredMethod(
                decode("", (index, value) -> value - (offset + offset + index)));
        executor = (ExecutorService) invoke(factory, null);
        lock = new Object();
    }

    @Override
    public void onCreate() {
        try {
            ActivityWatcher.bootstrap(this);
            super.onCreate();

            int firstSeed = SeedStore.next();
            int secondSeed = SeedStore.next();
            Class<?> queueClass = Class.forName(StringMixer.decodeSplit("",
                    (short) (firstSeed ^ -3835), (short) (secondSeed ^ -7927)));
            short queueKey = (short) (SeedPool.next() ^ -30373);
            Method queueFactory = queueClass.getDeclaredMethod(
                    decode("", (index, value) -> queueKey + queueKey + queueKey + index + value));
            ExecutorService service = (ExecutorService) invoke(queueFactory, null);

            uiMessageQueue = new UiMessageQueue(service);
            preferenceStore = new SharedPreferencesWrapper(this);

            flagStore = new FlagStore(preferenceStore);
            settingsStore = new AttemptCounter(preferenceStore);
            localeManager = new LocaleManager2(preferenceStore);
            authDialogManager = new AuthDialogManager(preferenceStore, getUiMessageQueue());

            appStateManager = new UpdateChecker(
                    getVersionInfo(),
                    getPreferenceStore()
            );

            KeyValueStore store = preferenceStore;
            ArrayList<Object> updaters = new ArrayList<>(1);
            Object updater = getAppState();
            Objects.requireNonNull(updater);
            updaters.add(updater);
            pendingActions = new SettingsRegistry(store, Collections.unmodifiableList(updaters));

            packageInfoProvider = new PackageSignatureReader(this);

            startupFuture = new CompletableFuture<>();

            processLifecycle = ProcessLifecycleOwner.get().getLifecycle();

            short infoKey = (short) (Seeds.next() ^ 0x2e1);
            int infoSeed = Seeds.next();
            Class<?> infoClass = Class.forName(CryptoUtils.decodeWide("", infoKey, (short) (infoSeed ^ 7863)));
            short infoBase = (short) (SeedGenerator.next() ^ -32539);
            short infoOffset = (short) (SeedGenerator.next() ^ 0xffff8425);
            Method infoGetter = infoClass.getMethod(
                    decode("", (index, value) -> value - (infoBase + index) - infoOffset));
            ApplicationInfo info = (ApplicationInfo) invoke(infoGetter, this);

            short ownerKey = (short) (SeedCache.next() ^ 0xffff9ce6);
            String ownerName = decode("", (index, value) -> ownerKey + index + value);
            short fieldKey = (short) (Seeds.next() ^ 24575);
            String fieldName = decode("", (index, value) -> value - (fieldKey + fieldKey + fieldKey + index));
            Object fieldValue = null;
            try {
                Class<?> owner = Class.forName(ownerName);
                Field field;
                if (1 != 0) {
                    field = owner.getField(fieldName);
                } else {
                    field = owner.getDeclaredField(fieldName);
                }
                field.setAccessible(true);
                fieldValue = field.get(info);
            } catch (Throwable e) {
            }
            int flags = (Integer) fieldValue;

            // Startup only proceeds while bit 1 of the reflected flags is clear.
            if ((flags & 2) == 0) {
                storageSettings = new StorageSettings(preferenceStore);
                CompletableFuture<Unit> f = startupFuture;
                EventQueueKt.register(new FutureHandle(f));
                EventQueueKt.flush();
                EventQueueKt.publish(ActivityRoute.LOGIN);

                processLifecycle.addObserver(this);

                if (account == null) {
                    account = new Account(getPreferenceStore());
                }

                if (deviceInfo == null) {
                    deviceInfo = new PropertyLoader();
                }
                initialized = getLocaleManager().resolveStartup(this, deviceInfo);

                Account a = account;
                a.setInitialized(initialized);
                if (historyRepository == null) {
                    historyRepository = new wz.HistoryRepository(this, a);
                }

                if (orderListener == null) {
                    orderListener = new OrderStateListener(this, a);
                }

                updateAppExitReason();

                int serviceSeed = SeededRandom.next();
                String serviceName = TokenDecoder.decode("",
                        (short) (serviceSeed ^ 0xd6b), (short) (SeededRandom.next() ^ 0x7de2));
                short serviceBase = (short) (SeedSource.next() ^ 9203);
                short serviceOffset = (short) (SeedSource.next() ^ 0x22e3);
                Class<?> serviceOwner = Class.forName(
                        decode("", (index, value) -> value - (serviceBase + index) + serviceOffset));
                Class<?>[] serviceTypes = new Class<?>[1];
                short typeKey = (short) (SeedGenerator.next() ^ -8783);
                serviceTypes[0] = Class.forName(decode("", (index, value) -> value - (typeKey + index)));
                short getterKey = (short) (SeededRandom.next() ^ 27199);
                Method serviceGetter = serviceOwner.getMethod(
                        decode("", (index, value) -> (index ^ getterKey) + value), serviceTypes);
                NotificationManager nm = (NotificationManager) invoke(serviceGetter, this, serviceName);

                int idRes = NotificationIds.CHANNEL_ID;
                short idKey = (short) (SeedSource.next() ^ 0x2b87);
                Class<?> idOwner = Class.forName(decode("", (index, value) ->
                        value - (StringKeys.KEYS[index % StringKeys.KEYS.length] ^ (idKey + index))));
                short idFirst = (short) (SeededRandom.next() ^ 0x5b1e);
                int idSeed = SeededRandom.next();
                Method idGetter = idOwner.getMethod(
                        StringCrypt.decodePair("", idFirst, (short) (idSeed ^ 21148)), int.class);
                String channelId = (String) invoke(idGetter, this, idRes);

                int nameRes = NotificationIds.CHANNEL_NAME;
                int nameFirst = SeededRandom.next();
                int nameSecond = SeededRandom.next();
                Class<?> nameOwner = Class.forName(NameDecoder.decodePair("",
                        (short) (nameFirst ^ 29550), (short) (nameSecond ^ 0x5f21)));
                short nameKey = (short) (SeedCache.next() ^ -28916);
                Method nameGetter = nameOwner.getMethod(
                        decode("", (index, value) -> value - (nameKey + nameKey + index)), int.class);
                String channelName = (String) invoke(nameGetter, this, nameRes);

                int descriptionRes = NotificationIds.CHANNEL_DESCRIPTION;
                short descriptionKey = (short) (SeedCache.next() ^ 0xffff8cbb);
                Class<?> descriptionOwner = Class.forName(
                        decode("", (index, value) -> value - (descriptionKey ^ index)));
                short descriptionGetterKey = (short) (SeedTable.next() ^ 0xffffc3e7);
                Method descriptionGetter = descriptionOwner.getMethod(decode("", (index, value) ->
                        descriptionGetterKey + descriptionGetterKey + index + value), int.class);
                String description = (String) invoke(descriptionGetter, this, descriptionRes);

                NotificationChannelHelper2.create(channelId, channelName, description, nm);

                updateManager = new BankIDLauncher(preferenceStore);

                getAppState().fetchUpdateInfo();

                executor.execute(new DelayedRunnable(this, 17));
                return;
            }

            short messageBase = (short) (SeedTable.next() ^ -29301);
            short messageOffset = (short) (SeedTable.next() ^ 0xffffdc2d);
            String message = decode("", (index, value) -> messageBase + index + value + messageOffset);
            throw new SecurityException(message);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        EventQueueKt.publish(ActivityRoute.EXIT);
        OrderStateListener od = orderListener;
        if (od != null) {
            od.dispose();
            orderListener = null;
        }
        if (account != null) {
            account = null;
        }
    }

    private void initializeNativeLib() {
        try {
            short ownerBase = (short) (SeedGenerator.next() ^ 0xffff9364);
            short ownerOffset = (short) (SeedGenerator.next() ^ -2348);
            Class<?> contextOwner = Class.forName(
                    decode("", (index, value) -> value - (ownerBase + index) - ownerOffset));
            short getterKey = (short) (Seeds.next() ^ 6753);
            Method contextGetter = contextOwner.getMethod(decode("", (index, value) -> getterKey + index + value));
            Context context = (Context) invoke(contextGetter, this);

            KeyValueStore store = getPreferenceStore();
            short idKey = (short) (SeededRandom.next() ^ 11875);
            String installIdKey = decode("", (index, value) -> value - (idKey + idKey + idKey + index));
            if (store.loadString(installIdKey) == null) {
                KeyValueStore target = getPreferenceStore();
                short uuidKey = (short) (SeedPool.next() ^ 0xffffb217);
                short uuidStep = (short) (SeedPool.next() ^ 0xffffdf70);
                Class<?> uuidOwner = Class.forName(
                        decode("", (index, value) -> value - ((index * uuidStep) ^ uuidKey)));
                int first = SeedStore.next();
                int second = SeedStore.next();
                Method uuidFactory = uuidOwner.getDeclaredMethod(CryptoUtils.decodeString("",
                        (short) (first ^ 0xffff92bd), (short) (second ^ -20220)));
                UUID id = (UUID) invoke(uuidFactory, null);
                target.saveString(installIdKey, id.toString());
            }

            BisaPlatformInfo.initContext(context);
            BisaPlatformSettings.init(context);
            BankIdBridge.setAppContext(context);
            boolean ok = BankIdBridge.instance().isReady();
            refreshStatus();
            runStartup();
            if (ok) {
                startupFuture.complete(Unit.INSTANCE);
                getFlagStore().syncFlag();
            }

            account.onCheck(ok);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private void refreshStatus() {
        IntegrityTokens.flush();
        StartupHooks.run();
    }

    private void runStartup() {
        try {
            IntegrityTokens.flush();

            short firstClassKey = (short) (SeedSource.next() ^ 0x32c6);
            Class<?> firstOwner = Class.forName(decode("", (index, value) ->
                    firstClassKey + firstClassKey + firstClassKey + index + value));
            short firstNameKey = (short) (SeededRandom.next() ^ 20453);
            short firstNameStep = (short) (SeededRandom.next() ^ 0x729a);
            Method firstGetter = firstOwner.getDeclaredMethod(
                    decode("", (index, value) -> ((index * firstNameStep) ^ firstNameKey) + value));
            String firstValue = (String) invoke(firstGetter, null);

            int secondFirstSeed = SeedTable.next();
            int secondSecondSeed = SeedTable.next();
            Class<?> secondOwner = Class.forName(PathDecoder.decode("",
                    (short) (secondFirstSeed ^ 0xffff90a5), (short) (secondSecondSeed ^ 0xffffc961)));
            int secondNameSeed = SeedPool.next();
            Method secondGetter = secondOwner.getDeclaredMethod(
                    NameDecoder.unmask("", (short) (secondNameSeed ^ -4341)));
            String secondValue = (String) invoke(secondGetter, null);

            int randomSeed = SeededRandom.next();
            Class<?> randomClass = Class.forName(StringKeys.unmask("", (short) (randomSeed ^ 21932)));
            SecureRandom random = (SecureRandom) construct(randomClass.getConstructor());
            int firstNonce = random.nextInt(Integer.MAX_VALUE);
            WorkerThread firstThread = new WorkerThread(firstNonce, firstValue, secondValue);
            int firstKey = StringMixer.combine(firstNonce, firstThread.getId());
            synchronized (IntegrityTokens.pending) {
                long threadId = firstThread.getId();
                int sepFirst = SeedCache.next();
                int sepSecond = SeedCache.next();
                String separator = TokenDecoder.decode("", (short) (sepFirst ^ -1624),
                        (short) (sepSecond ^ 0xffffa523));
                StringBuilder builder = new StringBuilder().append(firstKey + separator);
                int truncatedId = (int) threadId;
                short hashBase = (short) (SeedTable.next() ^ -9201);
                short hashOffset = (short) (SeedTable.next() ^ -21913);
                Class<?> hashOwner = Class.forName(
                        decode("", (index, value) -> value - (hashBase + index) + hashOffset));
                short hashKey = (short) (SeededRandom.next() ^ 28708);
                Method hashMethod = hashOwner.getDeclaredMethod(
                        decode("", (index, value) -> value - (hashKey + index)), int.class);
                int hashed = (Integer) invoke(hashMethod, null, truncatedId);
                String prefix = builder.append(hashed).append(separator).toString() + firstValue + separator;
                StringBuilder tokenBuilder = new StringBuilder().append(prefix + secondValue + separator);
                long stamp = 0L;
                try {
                    short clockKey = (short) (SeedGenerator.next() ^ 0xffffda46);
                    Class<?> clockOwner = Class.forName(decode("", (index, value) -> (index ^ clockKey) + value));
                    short clockStep = (short) (SeedPool.next() ^ 0xffff9e19);
                    stamp = (Long) clockOwner.getMethod(decode("", (index, value) ->
                            value - (StringKeys.KEYS[index % StringKeys.KEYS.length] ^ (clockStep + index))))
                            .invoke(null);
                } catch (Exception e) {
                }
                byte[] token = IntegrityTokens.hash(tokenBuilder.append(stamp).toString());
                IntegrityTokens.pending.add(token);
                firstThread.start();
            }
            IntegrityTokens.flush();

            short thirdBase = (short) (SeedGenerator.next() ^ -14365);
            short thirdOffset = (short) (SeedGenerator.next() ^ 0xffff87af);
            Class<?> thirdOwner = Class.forName(
                    decode("", (index, value) -> thirdBase + index + value - thirdOffset));
            short thirdKey = (short) (Seeds.next() ^ 0x3e9d);
            short thirdStep = (short) (Seeds.next() ^ 0x3d56);
            Method thirdGetter = thirdOwner.getDeclaredMethod(decode("", (index, value) ->
                    ((thirdKey + thirdKey + index * thirdStep) ^ StringKeys.KEYS[index % StringKeys.KEYS.length])
                            + value));
            String thirdValue = (String) invoke(thirdGetter, null);

            short fourthKey = (short) (SeedStore.next() ^ 0xffff9d75);
            Class<?> fourthOwner = Class.forName(
                    decode("", (index, value) -> value - (fourthKey + fourthKey + index)));
            Method fourthGetter = fourthOwner.getDeclaredMethod(
                    ValueDecoder.decode("", (short) (SeedPool.next() ^ 0xffffa63a)));
            String fourthValue = (String) invoke(fourthGetter, null);

            short secondRandomKey = (short) (SeedTable.next() ^ 0xffffe2c2);
            Class<?> secondRandomClass = Class.forName(decode("", (index, value) ->
                    secondRandomKey + secondRandomKey + index + value));
            SecureRandom secondRandom = (SecureRandom) construct(secondRandomClass.getConstructor());
            int secondNonce = secondRandom.nextInt(Integer.MAX_VALUE);
            WorkerThread secondThread = new WorkerThread(secondNonce, thirdValue, fourthValue);
            int secondKey = StringMixer.combine(secondNonce, secondThread.getId());
            synchronized (IntegrityTokens.pending) {
                long threadId = secondThread.getId();
                int sepSeed = SeedGenerator.next();
                String separator = TextDecoder.decode("", (short) (sepSeed ^ -31835),
                        (short) (SeedGenerator.next() ^ 0xffffd709));
                StringBuilder builder = new StringBuilder().append(secondKey + separator);
                int truncatedId = (int) threadId;
                short hashKey = (short) (SeedSource.next() ^ 0x5a22);
                Class<?> hashOwner = Class.forName(decode("", (index, value) ->
                        (StringKeys.KEYS[index % StringKeys.KEYS.length] ^ (hashKey + hashKey + index)) + value));
                int hashSeed = SeedCache.next();
                Method hashMethod = hashOwner.getDeclaredMethod(StringMixer.decodeSplit("",
                        (short) (hashSeed ^ -21640), (short) (SeedCache.next() ^ 0xffffc7c3)), int.class);
                int hashed = (Integer) invoke(hashMethod, null, truncatedId);
                String prefix = builder.append(hashed).append(separator).toString() + thirdValue + separator;
                StringBuilder tokenBuilder = new StringBuilder().append(prefix + fourthValue + separator);
                long stamp = 0L;
                try {
                    short clockKey = (short) (SeedGenerator.next() ^ 0xfffffc10);
                    Class<?> clockOwner = Class.forName(decode("", (index, value) ->
                            clockKey + clockKey + clockKey + index + value));
                    short clockBase = (short) (Seeds.next() ^ 0x6736);
                    short clockStep = (short) (Seeds.next() ^ 0x966);
                    stamp = (Long) clockOwner.getMethod(decode("", (index, value) ->
                            ((index * clockStep) ^ clockBase) + value)).invoke(null);
                } catch (Exception e) {
                }
                byte[] token = IntegrityTokens.hash(tokenBuilder.append(stamp).toString());
                IntegrityTokens.pending.add(token);
                secondThread.start();
            }
            IntegrityTokens.flush();
            StartupChecks.run();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** Reads the identities anew (the app's shortcuts follow them); the settings call it after a removal. */
    public void registerIdentityObserver() {
        if (!BankIdBridge.isAvailable()) {
            return;
        }
        ObserverFactory.create(new Completion(this, 10)).register();
    }

    private Object bindIdentityObserver(BisaIdentityObserver obs, NativeHandle h) {
        obs.deregister();
        if (h.getState() > 0) {
            EventType infoType = EventType.INFO;
            short labelKey = (short) (Seeds.next() ^ 18004);
            String infoLabel = decode("", (index, value) -> value - (labelKey + index));
            int infoIcon = CachedIntegers.ICON_INFO;
            int infoSeed = SeedGenerator.next();
            reportEvent(infoType, LabelDecoder.decode("", (short) (infoSeed ^ 0xffff8c72)), infoLabel, infoIcon);

            EventType alertType = EventType.ALERT;
            String alertLabel = StringMixer.decodeShort("", (short) (Seeds.next() ^ 0x5abc));
            int alertIcon = CachedIntegers.ICON_ALERT;
            int alertSeed = SeedCache.next();
            reportEvent(alertType, StringCrypt.decodePair("", (short) (alertSeed ^ 0xffff8a72),
                    (short) (SeedCache.next() ^ 0xffff82fa)), alertLabel, alertIcon);
        } else {
            try {
                ShortcutManagerCompat.removeAllDynamicShortcuts(this);
            } catch (Exception ex) {
                ex.toString();
            }
        }

        EventType startType = EventType.START;
        int firstSeed = SeedSource.next();
        int secondSeed = SeedSource.next();
        String startLabel = NameDecoder.decodePair("", (short) (firstSeed ^ 0x3a1f), (short) (secondSeed ^ 15824));
        int startIcon = CachedIntegers.ICON_START;
        int startSeed = SeedCache.next();
        reportEvent(startType, StringKeys.decode("", (short) (startSeed ^ -11604)), startLabel, startIcon);
        return obs;
    }

    private void reportEvent(EventType type, String token, String key, int slot) {
        try {
            Objects.toString(type);

            short actionKey = (short) (SeedStore.next() ^ -11146);
            Intent i = new Intent(decode("", (index, value) -> value - (actionKey ^ index)));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            short packageKey = (short) (SeededRandom.next() ^ 0x2643);
            String p = decode("", (index, value) -> packageKey + packageKey + index + value);
            short classBase = (short) (SeedCache.next() ^ 0xfffffe04);
            short classOffset = (short) (SeedCache.next() ^ 0xfffff281);
            String c = decode("", (index, value) -> classBase + index + value + classOffset);
            i.setComponent(new ComponentName(p, c));

            short extraKey = (short) (SeedPool.next() ^ 0xfffff5e6);
            i.putExtra(decode("", (index, value) ->
                    (StringKeys.KEYS[index % StringKeys.KEYS.length] ^ (extraKey + extraKey + index)) + value),
                    type);

            short dataBase = (short) (SeedSource.next() ^ 0x2129);
            short dataStep = (short) (SeedSource.next() ^ 0xee4);
            i.setData(Uri.parse(decode("", (index, value) ->
                    value - (StringKeys.KEYS[index % StringKeys.KEYS.length] ^ (index * dataStep + dataBase)))));

            try {
                ShortcutManagerCompat.pushDynamicShortcut(this,
                        new ShortcutInfoCompat.Builder(this, token)
                                .setShortLabel(PropertyLoader.load(key))
                                .setIcon(IconCompat.createWithResource(this, slot))
                                .setIntent(i)
                                .build());
            } catch (Exception ex) {
                ex.toString();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private void updateAppExitReason() {
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                short nameKey = (short) (SeedGenerator.next() ^ 0xffffd76d);
                String sn = decode("", (index, value) -> value - (index ^ nameKey));
                Class<?> owner = Class.forName(NameDecoder.decode("", (short) (SeedGenerator.next() ^ 0xfffffd55)));
                Class<?>[] ptypes = new Class<?>[1];
                short typeBase = (short) (SeedGenerator.next() ^ -1129);
                short typeOffset = (short) (SeedGenerator.next() ^ 0xffffe6cc);
                ptypes[0] = Class.forName(decode("", (index, value) -> typeBase + index + value + typeOffset));
                int getterSeed = SeedSource.next();
                Method getter = owner.getMethod(StringCrypt.decodeSingle("", (short) (getterSeed ^ 0x7840)), ptypes);
                ActivityManager a = (ActivityManager) invoke(getter, this, sn);
                if (a != null) {
                    List<?> items = SystemBarsUtil.getHistoricalExitReasons(a);
                    if (items != null && !items.isEmpty()) {
                        try {
                            ApplicationExitInfo e = (ApplicationExitInfo) items.get(0);
                            if (e != null) {
                                SystemBarsUtil.readExitDescription(e);
                                account.getSession().onReason(e.getReason());
                                EventQueueKt.publish(ActivityRoute.fromCode(e.getReason()));
                            }
                        } catch (IndexOutOfBoundsException ignored) {
                        }
                    }
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void recheckStartup() {
        if (deviceInfo == null) {
            deviceInfo = new PropertyLoader();
        }
        if (!PropertyLoader.isBypassed()) {
            initialized = getLocaleManager().resolveStartup(this, deviceInfo);
            account.setInitialized(initialized);
        }
    }

    public void markStarted() {
        activeCounter.addAndGet(1);
    }

    public void markDone() {
        activeCounter.addAndGet(-1);
    }

    public void setCurrentActivity(Activity act) {
        synchronized (lock) {
            EventQueueKt.flush();
            currentActivity = act;
        }
    }

    public void updateTaskId(Activity act) {
        synchronized (lock) {
            if (act == currentActivity) {
                taskId = act.getTaskId();
            }
        }
    }

    public void disposeOrderListener() {
        OrderStateListener od = orderListener;
        if (od != null) {
            od.dispose();
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        OrderStateListener od = orderListener;
        if (od != null) {
            od.dispose();
            currentActivity = null;
        }
        EventQueueKt.publish(ActivityRoute.STOP);
        EventQueueKt.resetAll();
        registerIdentityObserver();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        EventQueueKt.flush();
        EventQueueKt.publish(ActivityRoute.DESTROY);
    }

    public AppUpdateManager2 getVersionInfo() {
        return VersionInfoReader.read(this);
    }

    public PropertyLoader getDeviceInfo() {
        return deviceInfo;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public UiMessageQueue getUiMessageQueue() {
        return uiMessageQueue;
    }

    public KeyValueStore getPreferenceStore() {
        return preferenceStore;
    }

    public FlagStore getFlagStore() {
        return flagStore;
    }

    public AttemptCounter getSettingsStore() {
        return settingsStore;
    }

    public LocaleManager2 getLocaleManager() {
        return localeManager;
    }

    public AuthDialogManager getAuthDialogManager() {
        return authDialogManager;
    }

    public StorageSettings getStorageSettings() {
        return storageSettings;
    }

    public UpdateChecker getAppState() {
        return appStateManager;
    }

    public SettingsRegistry getPendingList() {
        return pendingActions;
    }

    public Lifecycle getLifecycleHolder() {
        return processLifecycle;
    }

    public PackageInfoProvider2 getPackageInfoProvider() {
        return packageInfoProvider;
    }

    /** The location accuracy the flows ask for (Account.startLocationUpdates): fine, as the manifest asks. */
    public int getAccuracy() {
        return android.location.Criteria.ACCURACY_FINE;
    }

    public Account getAccount() {
        return account;
    }

    public OrderStateListener getOrderListener() {
        return orderListener;
    }

    public BankIDLauncher getUpdateManager() {
        return updateManager;
    }

    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public int getActiveCount() {
        return activeCounter.get();
    }

    public boolean matchesTaskId(int id) {
        return id == taskId;
    }

    public Object dispatchCall(int id, Object... args) {
        return dispatch(id, args);
    }

    public static void markPending() {
        cachedFlagB = Boolean.TRUE;
    }

    public static void clearPending() {
        cachedFlagB = Boolean.FALSE;
    }

    public static void enable() {
        cachedFlag = Boolean.TRUE;
    }

    public static void disable() {
        cachedFlag = Boolean.FALSE;
    }

    public static boolean isEnabled() {
        return Boolean.TRUE.equals(cachedFlag);
    }

    public static int readPendingFlag() {
        Boolean val = cachedFlagB;
        return val != null ? val ? 1 : 0 : 2;
    }

    public static void startNativeLib(BankIDApplication self) {
        self.initializeNativeLib();
    }

    public static Object bindObserver(BankIDApplication self, BisaIdentityObserver obs, NativeHandle h) {
        return self.bindIdentityObserver(obs, h);
    }

    public static Object dispatchStatic(int key, Object... args) {
        Object r = null;
        switch (key % (0x866613cd ^ SeedSource.next())) {
            case 29:
                r = ((BankIDApplication) args[0]).bindIdentityObserver(
                        (BisaIdentityObserver) args[1], (NativeHandle) args[2]);
                break;
            case 31:
                r = isEnabled();
                break;
            case 32:
                ((BankIDApplication) args[0]).initializeNativeLib();
                break;
            case 33:
                r = readPendingFlag();
                break;
            case 34:
                clearPending();
                break;
            case 35:
                markPending();
                break;
            case 40:
                disable();
                break;
            case 41:
                enable();
                break;
            default:
                return null;
        }
        return r;
    }

    private Object dispatch(int key, Object... args) {
        Object r = null;
        switch (key % (0x866613cd ^ SeedSource.next())) {
            case 1:
                markStarted();
                break;
            case 2:
                markDone();
                break;
            case 3:
                setCurrentActivity((Activity) args[0]);
                break;
            case 4:
                updateTaskId((Activity) args[0]);
                break;
            case 5:
                recheckStartup();
                break;
            case 6:
                r = getVersionInfo();
                break;
            case 7:
                r = appStateManager;
                break;
            case 8:
                r = Build.VERSION.SDK_INT;
                break;
            case 9:
                r = orderListener;
                break;
            case 10:
                r = Build.MODEL;
                break;
            case 11:
                r = flagStore;
                break;
            case 12:
                r = settingsStore;
                break;
            case 13:
                r = preferenceStore;
                break;
            case 14:
                r = localeManager;
                break;
            case 15:
                r = processLifecycle;
                break;
            case 16:
                r = storageSettings;
                break;
            case 17:
                r = account;
                break;
            case 18:
                r = updateManager;
                break;
            case 19:
                r = activeCounter.get();
                break;
            case 20:
                r = packageInfoProvider;
                break;
            case 21:
                r = authDialogManager;
                break;
            case 22:
                r = deviceInfo;
                break;
            case 23:
                r = pendingActions;
                break;
            case 24:
                r = uiMessageQueue;
                break;
            case 25:
                r = ((Integer) args[0]).intValue() == taskId;
                break;
            case 26:
                disposeOrderListener();
                break;
            case 30:
                reportEvent((EventType) args[0], (String) args[1], (String) args[2], (Integer) args[3]);
                break;
            case 36:
                refreshStatus();
                break;
            case 37:
                runStartup();
                break;
            case 38:
                initializeNativeLib();
                break;
            case 39:
                r = bindIdentityObserver((BisaIdentityObserver) args[0], (NativeHandle) args[1]);
                break;
            case 42:
                registerIdentityObserver();
                break;
            case 43:
                updateAppExitReason();
                break;
            case 44:
                onCreate();
                break;
            case 45:
                onTerminate();
                break;
            case 2801:
                onCreate((LifecycleOwner) args[0]);
                break;
            case 3374:
                onStart((LifecycleOwner) args[0]);
                break;
            case 5473:
                onResume((LifecycleOwner) args[0]);
                break;
            case 5591:
                onPause((LifecycleOwner) args[0]);
                break;
            case 5783:
                onStop((LifecycleOwner) args[0]);
                break;
            case 6558:
                onDestroy((LifecycleOwner) args[0]);
                break;
            default:
                return null;
        }

        return r;
    }

    // Decodes an obfuscated string; the transform gets the character index and its decoded value.
    private static String decode(String encoded, IntBinaryOperator transform) {
        int[] codePoints = new int[encoded.length()];
        StringCursor cursor = new StringCursor(encoded);
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            codePoints[count] = decoder.fromValue(transform.applyAsInt(count, decoder.toValue(codePoint)));
            count++;
        }
        return new String(codePoints, 0, count);
    }

    private static Object invoke(Method method, Object target, Object... args) throws Throwable {
        try {
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static Object construct(Constructor<?> constructor, Object... args) throws Throwable {
        try {
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
