/*
 * Keeps each balance widget instance showing either the signed-in member's cash and dream balances
 * or a sign-in prompt, and a tap opens navigation or sign-in to match. Update broadcasts that
 * carry SHOW_LAST_UPDATED or lack widget ids are handled in onReceive for all instances of this
 * provider. Other broadcasts reach onUpdate through the platform dispatch. onUpdate also compares
 * a stored app version with a fixed string: on a match with a logged-in session it requests a
 * member-info refresh, otherwise it stores the string. Balances come from current member info,
 * then cached info, then dashes.
 */
package com.fendatia.modules.widget.provider;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.fendatia.R;
import com.fendatia.modules.account.data.dao.result.CachedMemberInfo;
import com.fendatia.modules.account.data.dao.result.MemberInfo;
import com.fendatia.modules.account.signin.SignInActivity;
import com.fendatia.modules.home.navigation.NavigationActivity;

import app.manager.ManagerRegistry;
import greeting.AnalyticsDateFormatter;
import analytics.AnalyticsProvider;
import versioning.AppVersionStore;

public class BalanceInfoWidgetProvider extends AppWidgetProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // This action is handled here unless it is a system update carrying widget ids, which goes
        // through super.onReceive to onUpdate. Widget ids are looked up again rather than read from the intent.
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equalsIgnoreCase(action)
                && (intent.hasExtra("SHOW_LAST_UPDATED") || !intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS))) {
            // Defaults to false, so an update sent without the extra (and without ids) never shows
            // the last-updated line for live member info.
            boolean showLastUpdated = intent.getBooleanExtra("SHOW_LAST_UPDATED", false);

            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
            // Ids are taken from every placed instance of this provider, so one broadcast
            // refreshes them all.
            final int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getApplicationContext(), BalanceInfoWidgetProvider.class));

            if (appWidgetIds != null && appWidgetIds.length > 0) {
                updateWidgets(context, appWidgetManager, appWidgetIds, showLastUpdated);
            }
        } else {
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        String version = AppVersionStore.getVersion(context);

        updateWidgets(context, appWidgetManager, appWidgetIds, false);

        // Example: a stored 5.30.0 is a mismatch, so this call only saves 5.30.1; the next
        // onUpdate matches and, if logged in, asks for a member-info update.
        if ("5.30.1".equalsIgnoreCase(version)) {
            if (ManagerRegistry.getSessionManager().isLoggedIn()) {
                ManagerRegistry.getMemberManager().triggerMemberInfoUpdate(true);
            }
        } else {
            AppVersionStore.saveVersion(context, "5.30.1");
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds,
                               boolean showLastUpdated) {
        Intent intent;
        PendingIntent pendingIntent;

        // One RemoteViews is filled and pushed for each id; every pass sets the same fields the
        // same way, so all instances show the same content.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_balance_layout);

        // Every instance uses request code 123 with the same target, so they share one
        // PendingIntent whose extras FLAG_UPDATE_CURRENT replaces on each pass.
        int request_code = 123;
        for (int widgetId : appWidgetIds) {
            if (ManagerRegistry.getSessionManager().isLoggedIn()) {
                intent = NavigationActivity.getStartIntent(context);
                MemberInfo memberInfo = ManagerRegistry.getMemberManager().getCurrentMemberInfo();
                // Current member info may be null; showBalances then falls back to the cache.
                showBalances(context, views, memberInfo, showLastUpdated);
            } else {
                intent = SignInActivity.Companion.getStartIntent(context);
                showSignInPrompt(views);
            }

            // Marks the launch as coming from this widget.
            intent.putExtra("BALANCE_WIDGET", true);
            // CLEAR_TOP: if the target is already in the task, the activities above it are closed.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            pendingIntent = PendingIntent.getActivity(context, request_code, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            views.setOnClickPendingIntent(R.id.widget_balance_layout, pendingIntent);

            appWidgetManager.updateAppWidget(widgetId, views);
        }
    }

    private void showBalances(Context context, RemoteViews views, MemberInfo info, boolean showLastUpdated) {
        views.setViewVisibility(R.id.widget_balance_signInText, View.GONE);
        views.setViewVisibility(R.id.widget_balance_content, View.VISIBLE);

        if (info != null) {
            views.setTextViewText(R.id.label_balance_cashMiles, String.valueOf(info.getCashBalance()));
            views.setTextViewText(R.id.label_balance_dreamMiles, String.valueOf(info.getDreamBalance()));

            // Hidden first, then shown only when the flag is set and the cached date passes the
            // check in updateLastUpdated.
            views.setViewVisibility(R.id.content_widget_lastUpdated, View.GONE);
            if (showLastUpdated) {
                CachedMemberInfo cachedMemberInfo = ManagerRegistry.getMemberManager().getCachedMemberInfo();
                updateLastUpdated(context, views, cachedMemberInfo);
            }
        } else {
            // The cached fallback always tries the last-updated line, whatever showLastUpdated
            // says.
            CachedMemberInfo cachedMemberInfo = ManagerRegistry.getMemberManager().getCachedMemberInfo();
            if (cachedMemberInfo != null) {
                views.setTextViewText(R.id.label_balance_cashMiles, String.valueOf(cachedMemberInfo.getCashBalance()));
                views.setTextViewText(R.id.label_balance_dreamMiles, String.valueOf(cachedMemberInfo.getDreamBalance()));
                updateLastUpdated(context, views, cachedMemberInfo);
            } else {
                // With neither live nor cached info, the balances read as dashes.
                views.setTextViewText(R.id.label_balance_cashMiles, "---");
                views.setTextViewText(R.id.label_balance_dreamMiles, "---");

                views.setViewVisibility(R.id.content_widget_lastUpdated, View.GONE);
            }
        }
    }

    private void showSignInPrompt(RemoteViews views) {
        // Hides the balance block and the last-updated line so only the sign-in text remains.
        views.setViewVisibility(R.id.widget_balance_signInText, View.VISIBLE);
        views.setViewVisibility(R.id.widget_balance_content, View.GONE);
        views.setViewVisibility(R.id.content_widget_lastUpdated, View.GONE);
    }

    private void updateLastUpdated(Context context, RemoteViews views, CachedMemberInfo info) {
        if (info != null) {
            // The line shows only when compareDays returns a negative value for the cached date
            // against the current time; zero or positive hides it.
            int days = AnalyticsDateFormatter.compareDays(info.getDate(), System.currentTimeMillis());
            if (days < 0) {
                views.setTextViewText(R.id.label_widget_lastUpdated, context.getString(
                        R.string.balance_label_lastUpdated_format, AnalyticsDateFormatter.getLastSeenWidgetBalanceText(info.getDate())));

                views.setViewVisibility(R.id.content_widget_lastUpdated, View.VISIBLE);
            } else {
                views.setViewVisibility(R.id.content_widget_lastUpdated, View.GONE);
            }
        } else {
            views.setViewVisibility(R.id.content_widget_lastUpdated, View.GONE);
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);

        // Fires when the first instance is added; storing the version here means the following
        // onUpdate finds a match and, when logged in, requests a member-info update.
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(
                context.getString(R.string.paramValue_type_screenInteraction),
                context.getString(R.string.paramValue_category_widget),
                context.getString(R.string.paramValue_balanceWidgetAdd));

        // Store the current app version
        AppVersionStore.saveVersion(context, "5.30.1");
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);

        // Fires when the last instance is removed; the stored version is left as it is.
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(
                context.getString(R.string.paramValue_type_screenInteraction),
                context.getString(R.string.paramValue_category_widget),
                context.getString(R.string.paramValue_balanceWidgetRemove));
    }
}
