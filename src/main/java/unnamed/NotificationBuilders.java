/*
 * Extends Notification.Builder so that every setter returns the subclass type, letting one chain
 * mix framework setters with the extra ones added here. Four values (sort order, group key, count
 * and tag) live only on this builder, and the shown code never hands them to the framework. The
 * small icon overloads call the framework first and then record their arguments, so the resource
 * id, level and Icon can be read back through getters. Every other override passes straight to
 * super and returns this.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Person;
import android.content.Context;
import android.content.LocusId;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;

/**
 * Holds no state of its own and only encloses the builder class.
 */
public class NotificationBuilders {

    /**
     * Instances are mutable and every setter returns the same object, so a chain builds up one
     * shared state.
     */
    public static class ExtendedNotificationBuilder extends Notification.Builder {
        /**
         * Set only through setSortOrder and unrelated to setSortKey, which goes to the framework
         * and leaves this field as it was.
         */
        private int sortOrder;
        /**
         * Separate from setGroup, which forwards to the framework without touching this field, so
         * the two can hold different keys.
         */
        private String groupKey;
        /**
         * Written by both int setSmallIcon overloads; stays 0 if only the Icon overload is ever
         * called.
         */
        private int smallIconRes;
        /**
         * Written only by the two-argument overload; the one-argument int overload keeps whatever
         * level was recorded before it.
         */
        private int smallIconLevel;
        /**
         * Written only by the Icon overload; the int overloads never clear it, so this field and
         * smallIconRes can both be set at once.
         */
        private Icon smallIcon;
        /**
         * Kept apart from setNumber, which forwards to the framework without changing this field.
         */
        private int count;
        private String tag;

        /**
         * Each getter returns what this class's own setters last stored, or 0 or null when the
         * matching setter was never called.
         */
        public int getSortOrder() {
            return sortOrder;
        }

        public int getSmallIconRes() {
            return smallIconRes;
        }

        public int getSmallIconLevel() {
            return smallIconLevel;
        }

        public Icon getSmallIcon() {
            return smallIcon;
        }

        public ExtendedNotificationBuilder setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
            return this;
        }

        public String getTag() {
            return tag;
        }

        public ExtendedNotificationBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public int getCount() {
            return count;
        }

        public ExtendedNotificationBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        public String getGroupKey() {
            return groupKey;
        }

        public ExtendedNotificationBuilder setGroupKey(String groupKey) {
            this.groupKey = groupKey;
            return this;
        }

        /**
         * The covariant return type keeps a chain typed as ExtendedNotificationBuilder, so setTag
         * or setCount can follow any framework call; each override below repeats this pattern.
         */
        @Override
        public ExtendedNotificationBuilder extend(Notification.Extender extender) {
            super.extend(extender);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setOngoing(boolean ongoing) {
            super.setOngoing(ongoing);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setRemoteInputHistory(CharSequence[] text) {
            super.setRemoteInputHistory(text);
            return this;
        }

        /**
         * Marked deprecated to match the framework method, so callers still see the warning when
         * they call through this subclass.
         */
        @Override
        @Deprecated
        public ExtendedNotificationBuilder setVibrate(long[] pattern) {
            super.setVibrate(pattern);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setProgress(int max, int progress, boolean indeterminate) {
            super.setProgress(max, progress, indeterminate);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setContentText(CharSequence text) {
            super.setContentText(text);
            return this;
        }

        /**
         * Changes only the framework's number; getCount still returns the value given to setCount.
         */
        @Override
        public ExtendedNotificationBuilder setNumber(int number) {
            super.setNumber(number);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setLargeIcon(Icon icon) {
            super.setLargeIcon(icon);
            return this;
        }

        @Override
        @Deprecated
        public ExtendedNotificationBuilder addAction(int icon, CharSequence title, PendingIntent intent) {
            super.addAction(icon, title, intent);
            return this;
        }

        /**
         * Forwards to the framework only; getSortOrder is not affected.
         */
        @Override
        public ExtendedNotificationBuilder setSortKey(String sortKey) {
            super.setSortKey(sortKey);
            return this;
        }

        @Override
        @Deprecated
        public ExtendedNotificationBuilder setSound(Uri sound, int streamType) {
            super.setSound(sound, streamType);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setGroupAlertBehavior(int groupAlertBehavior) {
            super.setGroupAlertBehavior(groupAlertBehavior);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setCategory(String category) {
            super.setCategory(category);
            return this;
        }

        /**
         * super runs first and then the resource id is recorded; smallIconLevel and smallIcon keep
         * their earlier values.
         */
        @Override
        public ExtendedNotificationBuilder setSmallIcon(@DrawableRes int icon) {
            super.setSmallIcon(icon);
            smallIconRes = icon;
            return this;
        }

        @Override
        @Deprecated
        public ExtendedNotificationBuilder setDefaults(int defaults) {
            super.setDefaults(defaults);
            return this;
        }

        @Override
        @Deprecated
        public ExtendedNotificationBuilder setSound(Uri sound) {
            super.setSound(sound);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setChannelId(String channelId) {
            super.setChannelId(channelId);
            return this;
        }

        @Override
        @Deprecated
        public ExtendedNotificationBuilder setPriority(int pri) {
            super.setPriority(pri);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setChronometerCountDown(boolean countDown) {
            super.setChronometerCountDown(countDown);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setContentIntent(PendingIntent intent) {
            super.setContentIntent(intent);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setSubText(CharSequence text) {
            super.setSubText(text);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setCustomBigContentView(RemoteViews contentView) {
            super.setCustomBigContentView(contentView);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setWhen(long when) {
            super.setWhen(when);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setShortcutId(String shortcutId) {
            super.setShortcutId(shortcutId);
            return this;
        }

        @Override
        @Deprecated
        public ExtendedNotificationBuilder setLights(@ColorInt int argb, int onMs, int offMs) {
            super.setLights(argb, onMs, offMs);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setBadgeIconType(int icon) {
            super.setBadgeIconType(icon);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setDeleteIntent(PendingIntent intent) {
            super.setDeleteIntent(intent);
            return this;
        }


        @Override
        public ExtendedNotificationBuilder setShowWhen(boolean show) {
            super.setShowWhen(show);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setBubbleMetadata(Notification.BubbleMetadata data) {
            super.setBubbleMetadata(data);
            return this;
        }

        /**
         * Replaces the framework builder's extras, unlike addExtras further down, which merges
         * into them.
         */
        @Override
        public ExtendedNotificationBuilder setExtras(Bundle extras) {
            super.setExtras(extras);
            return this;
        }

        /**
         * Records the Icon after super; smallIconRes is left as it was, so getSmallIconRes may
         * still report an earlier resource.
         */
        @Override
        public ExtendedNotificationBuilder setSmallIcon(Icon icon) {
            super.setSmallIcon(icon);
            smallIcon = icon;
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setPublicVersion(Notification n) {
            super.setPublicVersion(n);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setLargeIcon(Bitmap b) {
            super.setLargeIcon(b);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setStyle(Notification.Style style) {
            super.setStyle(style);
            return this;
        }

        @Override
        @Deprecated
        public ExtendedNotificationBuilder setSound(Uri sound, AudioAttributes audioAttributes) {
            super.setSound(sound, audioAttributes);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setVisibility(int visibility) {
            super.setVisibility(visibility);
            return this;
        }


        @Override
        public ExtendedNotificationBuilder setCustomHeadsUpContentView(RemoteViews contentView) {
            super.setCustomHeadsUpContentView(contentView);
            return this;
        }

        @Override
        @Deprecated
        public ExtendedNotificationBuilder setContentInfo(CharSequence info) {
            super.setContentInfo(info);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setGroupSummary(boolean isGroupSummary) {
            super.setGroupSummary(isGroupSummary);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setFullScreenIntent(PendingIntent intent, boolean highPriority) {
            super.setFullScreenIntent(intent, highPriority);
            return this;
        }

        /**
         * Forwards the key to the framework only; getGroupKey keeps returning what setGroupKey
         * stored.
         */
        @Override
        public ExtendedNotificationBuilder setGroup(String groupKey) {
            super.setGroup(groupKey);
            return this;
        }

        /**
         * Replaces the whole action list, whereas addAction appends one action per call.
         */
        @Override
        public ExtendedNotificationBuilder setActions(Notification.Action... act) {
            super.setActions(act);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setContentTitle(CharSequence title) {
            super.setContentTitle(title);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setAllowSystemGeneratedContextualActions(boolean allowed) {
            super.setAllowSystemGeneratedContextualActions(allowed);
            return this;
        }


        @Override
        public ExtendedNotificationBuilder setCustomContentView(RemoteViews contentView) {
            super.setCustomContentView(contentView);
            return this;
        }

        /**
         * Merges into the existing extras, and keys already present are overwritten by the new
         * bundle.
         */
        @Override
        public ExtendedNotificationBuilder addExtras(Bundle extras) {
            super.addExtras(extras);
            return this;
        }


        @Override
        public ExtendedNotificationBuilder addAction(Notification.Action action) {
            super.addAction(action);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setColor(int argb) {
            super.setColor(argb);
            return this;
        }

        /**
         * Records both arguments after super; for example setSmallIcon(r, 3) makes getSmallIconRes
         * return r and getSmallIconLevel return 3, and the level stays 3 until the next
         * two-argument call.
         */
        @Override
        public ExtendedNotificationBuilder setSmallIcon(@DrawableRes int icon, int level) {
            super.setSmallIcon(icon, level);
            smallIconRes = icon;
            smallIconLevel = level;
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setColorized(boolean colorize) {
            super.setColorized(colorize);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setLocalOnly(boolean localOnly) {
            super.setLocalOnly(localOnly);
            return this;
        }


        @Override
        @Deprecated
        public ExtendedNotificationBuilder setContent(RemoteViews views) {
            super.setContent(views);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setAutoCancel(boolean autoCancel) {
            super.setAutoCancel(autoCancel);
            return this;
        }


        @Override
        public ExtendedNotificationBuilder setSettingsText(CharSequence text) {
            super.setSettingsText(text);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder addPerson(Person person) {
            super.addPerson(person);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setTicker(CharSequence tickerText) {
            super.setTicker(tickerText);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setOnlyAlertOnce(boolean onlyAlertOnce) {
            super.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setTimeoutAfter(long durationMs) {
            super.setTimeoutAfter(durationMs);
            return this;
        }


        @Override
        @Deprecated
        public ExtendedNotificationBuilder setTicker(CharSequence tickerText, RemoteViews views) {
            super.setTicker(tickerText, views);
            return this;
        }

        @Override
        public ExtendedNotificationBuilder setUsesChronometer(boolean b) {
            super.setUsesChronometer(b);
            return this;
        }


        @Override
        public ExtendedNotificationBuilder setLocusId(LocusId locusId) {
            super.setLocusId(locusId);
            return this;
        }


        @Override
        public ExtendedNotificationBuilder addPerson(String uri) {
            super.addPerson(uri);
            return this;
        }

        /**
         * The framework has this channel form only from API level 26, hence the annotation; the
         * channel id goes to the framework and is not kept here.
         */
        @RequiresApi(api = 26)
        public ExtendedNotificationBuilder(Context context, String channelId) {
            super(context, channelId);
        }

        /**
         * Leaves the channel unset; on API 26 and later the system needs a channel set through
         * setChannelId before it shows the notification.
         */
        public ExtendedNotificationBuilder(Context context) {
            super(context);
        }
    }
}
