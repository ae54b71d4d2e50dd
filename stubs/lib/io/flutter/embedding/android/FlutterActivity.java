/* Stand-in for the Flutter embedding (io.flutter), which no registry here serves: only the members the
 * app calls. An activity that shows a cached engine. With no Dart UI, its screen shows the route the
 * engine was asked for and the entrypoint arguments; back pops that route, and as the Dart app is then
 * at its first route, the activity closes. */
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterActivity extends Activity {
    static final String EXTRA_CACHED_ENGINE_ID = "cached_engine_id";
    static final String EXTRA_DESTROY_ENGINE_WITH_ACTIVITY = "destroy_engine_with_activity";

    private FlutterEngine flutterEngine;

    public static CachedEngineIntentBuilder withCachedEngine(String cachedEngineId) {
        return new CachedEngineIntentBuilder(FlutterActivity.class, cachedEngineId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = cachedEngine(getIntent().getStringExtra(EXTRA_CACHED_ENGINE_ID));
        setContentView(createScreen(this, flutterEngine));
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    @Override
    public void onBackPressed() {
        flutterEngine.getNavigationChannel().popRoute();
        // This stub always calls super, so every back press finishes the activity. The real
        // FlutterActivity only sends popRoute to Dart and closes when the Dart side pops the
        // system navigator.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getIntent().getBooleanExtra(EXTRA_DESTROY_ENGINE_WITH_ACTIVITY, false)) {
            flutterEngine.destroy();
            FlutterEngineCache.getInstance().remove(getIntent().getStringExtra(EXTRA_CACHED_ENGINE_ID));
        }
    }

    static FlutterEngine cachedEngine(String engineId) {
        FlutterEngine engine = FlutterEngineCache.getInstance().get(engineId);
        if (engine == null) {
            throw new IllegalStateException("The requested cached FlutterEngine did not exist in the FlutterEngineCache: '" + engineId + "'");
        }
        return engine;
    }

    /** The plain screen of an engine: its route, then its entrypoint arguments if any. */
    static View createScreen(Context context, FlutterEngine engine) {
        LinearLayout screen = new LinearLayout(context);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setBackgroundColor(Color.WHITE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        screen.setPadding(padding, padding, padding, padding);
        TextView route = new TextView(context);
        route.setTextColor(Color.BLACK);
        route.setTextSize(20);
        route.setText(engine.getNavigationChannel().getInitialRoute());
        screen.addView(route);
        List<String> args = engine.getDartExecutor().getEntrypointArgs();
        if (args != null) {
            for (String arg : args) {
                TextView text = new TextView(context);
                text.setTextColor(Color.DKGRAY);
                text.setText(arg);
                screen.addView(text);
            }
        }
        return screen;
    }

    public static class CachedEngineIntentBuilder {
        private final Class<? extends FlutterActivity> activityClass;
        private final String cachedEngineId;
        private boolean destroyEngineWithActivity;

        public CachedEngineIntentBuilder(Class<? extends FlutterActivity> activityClass, String engineId) {
            this.activityClass = activityClass;
            this.cachedEngineId = engineId;
        }

        public CachedEngineIntentBuilder destroyEngineWithActivity(boolean destroyEngineWithActivity) {
            this.destroyEngineWithActivity = destroyEngineWithActivity;
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass)
                    .putExtra(EXTRA_CACHED_ENGINE_ID, cachedEngineId)
                    .putExtra(EXTRA_DESTROY_ENGINE_WITH_ACTIVITY, destroyEngineWithActivity);
        }
    }
}
