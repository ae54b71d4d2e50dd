/*
 * Redraws each barcode widget instance according to the session. A signed-in user sees the
 * collector number as formatted text and as a UPC-A barcode, and a tap opens the digital loyalty
 * card with its parent activities beneath it. A signed-out user sees a sign-in prompt, and a tap
 * opens sign-in. Adding the first instance and removing the last each fire an analytics tag.
 */
package com.fendatia.modules.widget.provider;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.TaskStackBuilder;

import com.fendatia.R;
import com.fendatia.modules.account.card.DigitalLoyaltyCardActivity;
import com.fendatia.modules.account.signin.SignInActivity;
import com.google.zxing.BarcodeFormat;

import app.account.card.AccountFormatter;
import analytics.AnalyticsProvider;
import app.manager.ManagerRegistry;
import barcode.BarcodeGenerator;

public class BarcodeWidgetProvider extends AppWidgetProvider {

    @Override
    @SuppressLint("UnspecifiedImmutableFlag")
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intent intent;
        PendingIntent pendingIntent;
        // Used only for the signed-out PendingIntent; the card path asks TaskStackBuilder for
        // request code 0.
        int request_code = 456;
        for (int widgetId : appWidgetIds) {
            // A new RemoteViews per id, so visibility and image start from the layout's defaults
            // on every pass.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_barcode_layout);

            TaskStackBuilder taskAndroidBuilder = TaskStackBuilder.create(context);

            if (ManagerRegistry.getSessionManager().isLoggedIn()) {
                intent = DigitalLoyaltyCardActivity.Companion.getStartIntent(context);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("BARCODE_WIDGET", true);

                // addParentStack adds the parent activities declared for the card screen, so Back
                // from it leads to them rather than out of the app.
                taskAndroidBuilder.addParentStack(DigitalLoyaltyCardActivity.class);
                taskAndroidBuilder.addNextIntent(intent);

                // Request code 0 with FLAG_UPDATE_CURRENT: every signed-in instance shares one
                // PendingIntent, refreshed with the latest intent.
                pendingIntent = taskAndroidBuilder.getPendingIntent(0,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                showBarcode(views, ManagerRegistry.getSessionManager().getCollectorNumber(), context);
            } else {
                intent = SignInActivity.Companion.getStartIntent(context);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("BARCODE_WIDGET", true);

                pendingIntent = PendingIntent.getActivity(context, request_code, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                showSignInPrompt(views);
            }

            // The whole widget layout is the tap target in both states.
            views.setOnClickPendingIntent(R.id.widget_barcode_layout, pendingIntent);

            appWidgetManager.updateAppWidget(widgetId, views);
        }
    }

    private void showBarcode(RemoteViews views, String collectorNumber, Context context) {
        // Show the Barcode layout
        views.setViewVisibility(R.id.widget_barcode_signInText, View.GONE);
        views.setViewVisibility(R.id.widget_barcode_content, View.VISIBLE);

        views.setTextViewText(R.id.label_widget_collectorNumber, AccountFormatter.formatAccountNumber(collectorNumber));

        Resources resources = context.getResources();
        // Pixel sizes come from dimension resources, so the bitmap matches the screen density.
        int barcodeWidth = resources.getDimensionPixelSize(R.dimen.widget_barcode_width);
        int barcodeHeight = resources.getDimensionPixelSize(R.dimen.widget_barcode_height);

        Bitmap barcodeBitmap = encodeBarcode(collectorNumber, barcodeWidth, barcodeHeight);
        // On a null bitmap the image view keeps the layout's own image, while the number text
        // above still shows.
        if (barcodeBitmap != null) {
            views.setImageViewBitmap(R.id.image_widget_barcode, barcodeBitmap);
        }
    }

    private void showSignInPrompt(RemoteViews views) {
        views.setViewVisibility(R.id.widget_barcode_signInText, View.VISIBLE);
        // Hides the barcode block, leaving only the sign-in text.
        views.setViewVisibility(R.id.widget_barcode_content, View.GONE);
    }

    private Bitmap encodeBarcode(String message, int width, int height) {
        // Null when the number can't be encoded as UPC-A.
        return BarcodeGenerator.createBarcodeImage(width, height, message, BarcodeFormat.UPC_A);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);

        // Fired when the first card widget is placed.
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(
                context.getString(R.string.paramValue_type_screenInteraction),
                context.getString(R.string.paramValue_category_widget),
                context.getString(R.string.paramValue_cardWidgetAdd));
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);

        // Fired when the last card widget is removed.
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(
                context.getString(R.string.paramValue_type_screenInteraction),
                context.getString(R.string.paramValue_category_widget),
                context.getString(R.string.paramValue_cardWidgetRemove));
    }
}
