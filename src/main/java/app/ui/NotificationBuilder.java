/*
 * Turns a TextCompat into a platform Notification. The constructor copies the source
 * notification's fields and the compat data onto a Notification.Builder. It adds actions, people,
 * custom views, option bundles and API-gated settings, and applies channel and silent-mode
 * overrides last. Actions go through addAction, which copies their extras and adds flag entries
 * before attaching them. build() lets the style change the builder, builds, then overlays
 * style-made views and compat extras on the result; buildPlatform() builds with no styling.
 */
package app.ui;

import android.app.Notification;
import android.app.RemoteInput;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.List;

import app.ui._u1ad5u1ad3;

public
class NotificationBuilder implements NotificationBuilderSource
//  管理 android.app.Notification 构建的全套工作流
//  封装了各系统版本的适配逻辑
{
    /**
     * Set from data.context in the constructor and used to convert the large icon to a platform
     * Icon; getContext returns this same reference.
     */
    public final Context context;
    //  持有的 Context 上下文引用

    public final Notification.Builder notificationBuilder;
    //  Android 系统底层的 Notification.Builder

    public final List<Bundle> actionBundles;

    /**
     * Copied from the matching TextCompat fields during construction; build() reads views from
     * data and the style rather than from these fields.
     */
    public RemoteViews contentView, bigContentView, headsUpContentView;
    //  自定义 UI 视图引用：标准视图、展开视图、悬浮通知视图

    public final TextCompat data;
    //  原始通知实体数据 (作为构建的数据源)

    public int groupAlertBehavior;
    //  分组提醒行为

    public final Bundle extras = new Bundle();
    //  构建用的 Extras Bundle 容器

    ;

    /**
     * Everything is applied in one pass, so later calls on the same builder override earlier ones.
     * The channel-id reset and the silent block near the end win over the sound, defaults, lights
     * and vibration set at the top.
     */
    public NotificationBuilder(
            final TextCompat data // 传入原始通知数据
    )
    {
        this.actionBundles = new ArrayList<Bundle>();
        //  初始化动作列表
        this.data = data;
        //  保存引用
        context = data.context;
        //  保存 Context 引用
        //  通过 NotificationBuilderHelper2 创建原生实例
        this.notificationBuilder = NotificationBuilderHelper2.createBuilder(
                this.context, // context  
                data.channelId // channelId 
        );

        //  ████████████████████████████████████████
        //  ██ 把 TextCompat 数据应用到 NotificationBuilder
        //  ████████████████████████████████████████
        final Notification notification = data.
                notification;

        // Each boolean is tested by masking notification.flags. For example, flags 0x12
        // (FLAG_ONGOING_EVENT 0x2 plus FLAG_AUTO_CANCEL 0x10) gives ongoing and auto-cancel true
        // and only-alert-once false. FLAG_HIGH_PRIORITY also decides whether the full-screen
        // intent is marked high priority.
        this.notificationBuilder
                //  设置时间戳
                .setWhen(notification.when)
                //  设置通知小图标
                .setSmallIcon(
                        //  资源 ID
                        notification.icon,
                        //  图标级别
                        notification.iconLevel
                )
                //  设置自定义内容视图
                .setContent(
                        notification.contentView
                )
                //  设置滚动提示文字
                .setTicker(
                        notification.tickerText,
                        data.tickerView
                )
                //  设置震动模式 
                .setVibrate(
                        notification.vibrate
                )
                //  灯光设置， 以毫秒闪烁
                .setLights(
                        //  颜色
                        notification.ledARGB,
                        //  亮起时长
                        notification.ledOnMS,
                        //  熄灭时长
                        notification.ledOffMS
                )
                //  常驻通知： 通知将不能被用户滑动清除
                .setOngoing(
                        (notification.flags & Notification.FLAG_ONGOING_EVENT) != 0
                )
                //  只提醒一次
                .setOnlyAlertOnce(
                        (notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0
                )
                //  标志，点击时通知消失
                .setAutoCancel(
                        (notification.flags & Notification.FLAG_AUTO_CANCEL) != 0
                )
                //  默认值
                .setDefaults(notification.defaults)
                //  大标题
                .setContentTitle(data.contentTitle)
                //  文字
                .setContentText(data.contentText)
                //  补充信息文字 
                .setContentInfo(data.contentInfo)
                //  设置 PendingIntent
                .setContentIntent(data.contentIntent)
                //  删除通知 PendingIntent
                .setDeleteIntent(
                        notification.deleteIntent
                )
                //  设置全屏意图
                .setFullScreenIntent(
                        data.fullScreenIntent,
                        (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0
                )
                //  通知显示数字
                .setNumber(data.number)
                //  设置进度条信息
                .setProgress(
                        data.progress,
                        data.progressMax,
                        //  是否不确定进度
                        data.progressIndeterminate
                );

        //  ████████████████████████████████████████
        //  ██ LARGE ICON 配置大图标
        //  ████████████████████████████████████████

        //  设置大图标 
        IconHelper.
                setLargeIcon(this.notificationBuilder
                        //  将IconCompat转换为原生对象
                        , data.largeIcon == null ? null : data.largeIcon.toIcon(this.context));


        //  ████████████████████████████████████████
        //  ██ SUBTEXT / CHRONOMETER / PRIORITY
        //  ████████████████████████████████████████

        //  小标题
        this.notificationBuilder.
                setSubText(data.subText)
                //  显示计时器
                .setUsesChronometer(data.usesChronometer)
                //  设置优先级 ( priority )
                .setPriority(data.priority);

         //  ████████████████████████████████████████
         //  ██ ACTIONS & EXTRAS 动作 和 扩展数据
         //  ████████████████████████████████████████

        final NotificationStyleBase style = data.style;
        // An ActionsStyle supplies the whole action list, so data.actions is not read in that
        // case. Otherwise data.actions must be non-null or the for-each loop throws.
        if (style instanceof ActionsStyle)
            //  添加样式提供的动作
        {
            final ArrayList<BundleSource> actions = ((ActionsStyle) style).getActions();
            for (final BundleSource
                    action : actions
            )
                this.addAction(
                        action
                );
        } else {
            final ArrayList<BundleSource> actions = data.actions;

            //  添加所有动作
            for (final BundleSource
                    action : actions
            )
                this.addAction(
                        action
                );
        }


        // Entries of data.extras are copied into this.extras; a null source leaves it empty.
        if (data.extras != null)
            this.extras.putAll(
                    data.extras
            );

        this.contentView = data.contentView;
        this.bigContentView = data.bigContentView;
        this.notificationBuilder.
                //  是否显示时间戳
                setShowWhen(data.showWhen);


        CompatSetters.setColorized(this.notificationBuilder, data.colorized);
        CompatSetters.setCategory(this.notificationBuilder, data.category);
        CompatSetters.setColor(this.notificationBuilder, data.color);
        CompatSetters.setVisibility(this.notificationBuilder, data.visibility);
        // Kept in a field because the silent branch below may replace it and then pass the new
        // value to the builder again.
        this.groupAlertBehavior = data.groupAlertBehavior;
        BuilderSetters.setShortcutId(this.notificationBuilder, data.shortcutId);

        BuilderSetters.setSortKey(this.notificationBuilder, data.sortKey);

        //  设置群组信息
        BuilderSetters.setGroupKey(
                this.notificationBuilder, data.groupKey
        );
        BuilderSetters.setGroupSummary(
                this.notificationBuilder, data.groupSummary
        );

        // Sound and audio attributes come from the source notification; the channel-id and silent
        // blocks below may clear the sound again.
        BuilderSetters.setSound(
                this.notificationBuilder,
                //  声音
                notification.sound,
                //  音频属性
                notification.audioAttributes
        );

        // Each person key is added on its own; a null or empty list adds none.
        if (data.peopleKeys != null && !data.peopleKeys.isEmpty()) {
            for (final String personKey : data.peopleKeys) {
                BuilderSetters.addPersonKey(this.notificationBuilder, personKey);
            }
        }

        this.headsUpContentView = data.headsUpContentView;

        // Options are stored as a Bundle of per-option Bundles under two derived keys, both in
        // data's extras cache and, through a copy, in this.extras. With no options nothing is
        // written.
        if (data.options.size() > 0) {
            final Bundle extras = data.getExtrasCache();

            //  解码 extras 中的键
            final short extrasKeySeed = (short) (SeedSource.nextSeed() ^ 0xffff9033);
            final int[] extrasKeyChars = new int["".length()];
            final CodePointReader extrasKeyReader = new CodePointReader("");
            int extrasKeyLength = 0;
            while (extrasKeyReader.hasNext()) {
                final int codePoint = extrasKeyReader.nextCodePoint();
                final CharCodec codec = CharCodec.of(codePoint);
                extrasKeyChars[extrasKeyLength] = codec.encode((extrasKeySeed ^ extrasKeyLength) + codec.decode(codePoint));
                extrasKeyLength++;
            }
            final String extrasKey = new String(extrasKeyChars, 0, extrasKeyLength);
            // An existing options bundle is reused so entries under other keys survive; otherwise
            // a fresh Bundle is started.
            Bundle optionsBundle = extras.getBundle(extrasKey);

            if (optionsBundle == null)
                optionsBundle = new Bundle();

            // The copy is shallow and taken before the new options are added. Afterwards both
            // receive the same optionBundle but stay separate top-level bundles.
            final Bundle optionsBundleCompat = new Bundle(optionsBundle);
            final Bundle optionBundle = new Bundle();

            // Each option becomes its own Bundle keyed by its index as a string; two options give
            // keys "0" and "1".
            for (int i = 0; i < data.options.size(); i++) {
                optionBundle.putBundle(

                        Integer.toString(i),
                        OptionBundleHelper.toBundle(data.options.get(i))
                );
            }

            //  解码选项集合的键
            final short optionsKeySeed = (short) (SeedProvider.nextSeed() ^ 0xffffb568);
            // The options key is derived like the extras key, but it subtracts a per-position
            // value taken cyclically from StringCrypt.keys.
            final int[] optionsKeyChars = new int["".length()];
            final CodePointReader optionsKeyReader = new CodePointReader("");
            int optionsKeyLength = 0;
            while (optionsKeyReader.hasNext()) {
                final int codePoint = optionsKeyReader.nextCodePoint();
                final CharCodec codec = CharCodec.of(codePoint);
                // Java precedence binds + before ^, so the subtracted value is keys[i] ^ (seed +
                // i), not (keys[i] ^ seed) + i.
                optionsKeyChars[optionsKeyLength] = codec.encode(codec.decode(codePoint)
                        - (StringCrypt.keys[optionsKeyLength % StringCrypt.keys.length] ^ optionsKeySeed + optionsKeyLength));
                optionsKeyLength++;
            }
            final String
                    optionsKey = new String(optionsKeyChars, 0, optionsKeyLength);
            // The same optionBundle object is put under optionsKey in both parents.
            optionsBundle.putBundle(optionsKey, optionBundle);
            optionsBundleCompat.putBundle(optionsKey, optionBundle);

            // The updated bundle goes back into data's extras cache and the compat copy into
            // this.extras, both under extrasKey.
            data.getExtrasCache().putBundle(extrasKey, optionsBundle);
            this.extras.putBundle(extrasKey, optionsBundleCompat);
        }

        // Replaces the icon set from notification.icon at the top, but only when a compat small
        // icon is given.
        if (data.smallIcon != null)
            IconHelper
                    .setSmallIcon(this.notificationBuilder, data.smallIcon);

        // The builder's extras come from data.extras; this.extras is not passed here.
        this.notificationBuilder.
                setExtras(data.extras);

        RemoteViewsHelper
                .setBadgeIconType(this.notificationBuilder, data.badgeIcon);

        // Each custom view is pushed to the builder only when non-null, so a missing view leaves
        // the builder's earlier content untouched.
        if (data.contentView != null)
            RemoteViewsHelper.setCustomContentView(this.notificationBuilder, data.contentView);

        if (data.bigContentView != null)
            RemoteViewsHelper.setCustomBigContentView(this.notificationBuilder, data.bigContentView);

        if (data.headsUpContentView != null)
            RemoteViewsHelper.setCustomHeadsUpContentView(this.notificationBuilder, data.headsUpContentView);

        NotificationBuilderHelper2.
                setIconType(this.notificationBuilder, data.iconType);

        NotificationBuilderHelper2.
                setSettingsText(this.notificationBuilder, data.settingsText);

        NotificationBuilderHelper2.
                setGroupName(this.notificationBuilder, data.groupName);

        NotificationBuilderHelper2.
                setTimeoutAfter(this.notificationBuilder, data.timeoutAfter);

        NotificationBuilderHelper2.
                setGroupAlertBehavior(this.notificationBuilder, data.groupAlertBehavior);

        // The badge flag is applied only when data.localOnly is true.
        if (data.localOnly)
            NotificationBuilderHelper2
                    .setBadgeFlag(this.notificationBuilder, data.badgeFlag);

        // With a non-empty channel id, sound, defaults, lights and vibration are reset on the
        // builder, undoing the values copied from the notification above.
        if (!TextUtils.isEmpty(data.channelId))
            this.notificationBuilder
                    .setSound(null).setDefaults(0) //  清除默认通知配置
                    .setLights(0, 0, 0) //  关闭 LED 灯光
                    .setVibrate(null); //  清除震动模式

        // data.people must be non-null; each person is converted to the platform type before being
        // added.
        for (final PersonCompat person : data.people)
            BuilderHelper.addPerson(
                    this.notificationBuilder,
                    person.toAndroidPerson() //  获取平台person对象 
            );

        // Bubble settings and the locus id are set only on API 29 (Q) and up, and a null locusId
        // is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BubbleHelper.setAllowBubbles(this.notificationBuilder, data.allowBubbles);
            BubbleHelper.setBubbleMetadata(this.notificationBuilder, BubbleConverter.toPlatform(data.bubbleMetadata));
            if (data.locusId != null)
                BubbleHelper.setLocusId(this.notificationBuilder, data.locusId.toLocusId());
        }

        // Set only on API 31 and up and only when non-zero, so zero leaves the builder untouched.
        if (Build.VERSION.SDK_INT >= 31) {
            if (data.foregroundBehavior != 0)
                ForegroundHelper.setForegroundBehavior(this.notificationBuilder, data.foregroundBehavior);
        }
        // Extra flags are applied only on API 36 and up.
        if (Build.VERSION.SDK_INT >= 36)
            ExtraFlagsHelper.setExtraFlags(this.notificationBuilder, data.extraFlags);

        //  ███▓▒▒░░░░░▄▄▄▄▄▄░░  静默通知：清除声音与震动
        if (data.silent) {
            // Silent mode picks GROUP_ALERT_CHILDREN when data.visibility is true and
            // GROUP_ALERT_SUMMARY otherwise, replacing the value applied earlier.
            this.groupAlertBehavior = 
               data.visibility ?
               Notification.GROUP_ALERT_CHILDREN :
               Notification.GROUP_ALERT_SUMMARY;
         
            this.notificationBuilder.
                    setVibrate(null);
            this.notificationBuilder.
                    setSound(null);

            // Clears the DEFAULT_SOUND and DEFAULT_VIBRATE bits in place on the source
            // notification itself; for example, defaults 7 (sound 1, vibrate 2, lights 4) becomes
            // 4. Because setDefaults runs after the channel-id reset, this masked value replaces
            // the 0 set there.
            notification.defaults &= ~(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
            this.notificationBuilder.
                    setDefaults(notification.defaults);

            // A category is set only when none was given, from a string decoded with two seeds.
            if (TextUtils.isEmpty(data.category))
                CompatSetters.setCategory(
                        this.notificationBuilder
                        , StringCipher.decode(
                                "",
                                (short) (SeedFactory.nextSeed() ^ 0x6ede),
                                (short) (SeedFactory.nextSeed() ^ 0x3eaa)
                        )
                );

            // Re-applied so the silent choice overrides the one set from data.groupAlertBehavior.
            NotificationBuilderHelper2
                    .setGroupAlertBehavior(this.notificationBuilder, this.groupAlertBehavior);
        }
    }

    /**
     * Builds a platform action from the compat action and appends it to notificationBuilder. Its
     * extras Bundle gets three flag entries under derived keys and is handed to the action builder
     * before buildAction runs.
     */
    private void addAction(
            final BundleSource action
    )//  添加动作
    {
        //  获取图标
        IconCompat icon = action.getIcon();
        //  创建建造器 - 设置图标、标题、动作意图
        final Notification.Action.Builder actionBuilder = IconHelper.createBuilder(
                icon == null ? null : icon.toIcon(),
                //  标题和动作意图
                action.getTitle(), action.getActionIntent());

        //  添加远程输入
        if (action.getRemoteInputs() != null) {
            // Remote inputs are converted as a group, then each is added to the action builder; a
            // null list adds none.
            for (final RemoteInput
                    //  远程输入
                    remoteInput :
                    RemoteInputItem.
                            toRemoteInputs(
                                    //  转化远程输入
                                    action.getRemoteInputs())) {
                CompatSetters.addRemoteInput(
                        actionBuilder,
                        remoteInput
                );
            }
        }

        //  初始化附加字段
        final Bundle bundle;
        // The action's extras are shallow-copied, so the flag keys added below do not land in the
        // action's own Bundle.
        if (action.getExtras() != null) {
            bundle = new Bundle(action.getExtras());
        } else {
            bundle =
                    new Bundle();
        }

        //  写入是否允许生成回复
        final short keySeed = (short) (SeedGenerator.nextSeed() ^ 0xffffef32);
        final short keyStep = (short) (SeedGenerator.nextSeed() ^ 0xffffe2f3);
        // The boolean key is derived per code point like the option keys, adding keys[i] ^ (2·seed
        // + i·step), because + and * bind before ^.
        final int[] keyChars = new int["".length()];
        final CodePointReader keyReader = new CodePointReader("");
        int keyLength = 0;
        while (keyReader.hasNext()) {
            final int codePoint = keyReader.nextCodePoint();
            final CharCodec codec = CharCodec.of(codePoint);
            final int value = codec.decode(codePoint);
            keyChars[keyLength] = codec.encode((StringCrypt.keys[keyLength % StringCrypt.keys.length] ^ keySeed + keySeed + keyLength * keyStep) + value);
            keyLength++;
        }
        String booleanKey = new String(keyChars, 0, keyLength);
        // The allow-generated-replies value is written both into the extras and onto the action
        // builder, so the two agree.
        bundle.putBoolean(booleanKey, action.getAllowGeneratedReplies());

        RemoteViewsHelper.
                setAllowGeneratedReplies(actionBuilder, action.getAllowGeneratedReplies());

        //  写入语义动作
        bundle.putInt(
                StringCrypt.decode(
                        "", (short) (SeedSource.nextSeed() ^ 0xffffb761)), action.getSemanticAction()
        );

        //  设置语义动作
        BuilderHelper.setSemanticAction(actionBuilder, action.getSemanticAction());

        // The contextual flag needs API 29 (Q); the foreground action behavior below needs API 31.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            BubbleHelper.setContextual(actionBuilder, action.isContextual());

        if (Build.VERSION.SDK_INT >= 31)
            ForegroundHelper.setForegroundActionBehavior(actionBuilder, action.getForegroundBehavior());

        final String
                requiredKey = StringDecoder.decode("", (short) (SeedSupplier.nextSeed() ^ 0x748d));
        bundle.putBoolean(requiredKey, action.isAuthenticationRequired());

        CompatSetters.addExtras(
                actionBuilder, bundle
        );

        // buildAction finishes the action builder after its extras were added, and the result is
        // appended to notificationBuilder.
        CompatSetters.addAction(
                this.notificationBuilder,
                CompatSetters.buildAction(
                        actionBuilder
                )
        );
    }

    /**
     * Works in place on the given notification: sound and vibration pattern become null, and only
     * the sound and vibrate default bits are cleared, so a lights bit survives.
     */
    private void clearSoundVibrationDefaults(final Notification notification) //  清除声音，震动默认
    {
        notification.sound = null;

        notification.vibrate = null;

        notification.defaults &= ~(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);

    }

    /**
     * Returns null for a null list, otherwise a new list with one getKey() result per person in
     * input order; an empty input gives an empty list.
     */
    public static List<String>
    toKeyList(
            final List<PersonCompat> people
            //  人物集合
    )//  返回各人物的键
    {
        if (people == null)
            //  没有人物
            return null;

        final ArrayList keyList = new ArrayList<String>(
                people.size()
        );

        for (final PersonCompat person : people)
            keyList.add(

                    person.getKey()
            );

        return keyList;
    }

    /**
     * When either list is null, the other list itself is returned, not a copy, so two nulls give
     * null. Otherwise keyList1 then keyList2 go through the _u1ad5u1ad3 collection, sized to the
     * combined count, into a new ArrayList.
     */
    public static List<String>
    mergeLists(
            final List<String> keyList1,
            final List<String> keyList2
    )//  返回一个包含两个列表中所有元素的列表
    //  该列表不包含重复项
    {
        //  第一个列表为空时返回第二个
        if (keyList1 == null)
            return keyList2;

        //  第二个列表为空时返回第一个
        if (keyList2 == null)
            return keyList1;

        final int totalSize = keyList1.size() + keyList2.size();
        //  计算总大小

        final _u1ad5u1ad3 keySet = new _u1ad5u1ad3<String>(totalSize);
        //  去重用的集合

        keySet.addAll(
                //  添加 keyList1 的键
                keyList1
        );

        keySet.addAll(
                //  添加 keyList2 的键
                keyList2
        );
        return new ArrayList<String>(keySet);
        //  返回结果列表
    }

    public Context getContext()
    //  获取上下文
    {
        return this.context;
    }

    @Override
    public Notification.Builder getBuilder()
    //  获取建构器
    {
        return this.notificationBuilder;
    }

    /**
     * Builds straight from notificationBuilder without calling the style, so style-made views and
     * compat extras are absent.
     */
    public Notification buildPlatform()
    //  构建平台通知
    {
        return this.notificationBuilder.build();
    }

    /**
     * Order matters: style.apply runs before the platform build so its builder changes are
     * included, while views and extras are written onto the built Notification afterwards.
     */
    public Notification build()
    //  应用样式并构建通知
    {
        final NotificationStyleBase style = this.data.style;
        //  获取样式

        //  Style apply 变换
        if (style != null)
            style.apply(this);

        //  Style 生成 RemoteViews 内容视图
        RemoteViews remoteViews = style != null ? style.makeContentView(this) : null;

        //  调用系统平台的构件进行构建完成
        final Notification notification = this.buildPlatform();

        //  如果有自定义内容视图
        if (remoteViews != null)
            //  用 style 生成的视图
            notification.contentView = remoteViews;
        else if (this.data.contentView != null)
            //  否则用原始视图
            notification.contentView = this.data.contentView;

        //  样式有效
        if (style != null) {
            // Big and heads-up views are replaced only when the style returns one; a null result
            // keeps what the platform build produced.
            remoteViews = style.makeBigContentView(
                    //  展开状态是 style 视图
                    this
            );

            if (remoteViews != null)
                //  写入展开状态
                notification.bigContentView = remoteViews;
        }

        //  样式有效
        if (style != null) {
            remoteViews = this.data.style.makeHeadsUpContentView(this);
            if (remoteViews != null)
                notification.headsUpContentView = remoteViews;
        }

        //  样式有效
        if (style != null) {
            //  系统获取 extras
            final Bundle extras = NotificationExtras.getExtras(notification);
            //  合并额外数据
            if (extras != null)
                style.addCompatExtras(extras);
        }

        // Returns the built Notification, whose extras may now hold the style's compat entries.
        return notification;
    }
}
