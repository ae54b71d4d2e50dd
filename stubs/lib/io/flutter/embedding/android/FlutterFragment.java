/* Stand-in for the Flutter embedding (io.flutter), which no registry here serves: only the members the
 * app calls. A fragment that shows a cached engine, as FlutterActivity does. Back presses stay with the
 * activity, as a Dart app at its first route hands them back; onBackPressed() sends popRoute to Dart. */
package io.flutter.embedding.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterFragment extends Fragment {
    private static final String ARG_CACHED_ENGINE_ID = "cached_engine_id";
    private static final String ARG_DESTROY_ENGINE_WITH_FRAGMENT = "destroy_engine_with_fragment";

    private FlutterEngine flutterEngine;

    public static CachedEngineFragmentBuilder withCachedEngine(String engineId) {
        return new CachedEngineFragmentBuilder(engineId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        flutterEngine = FlutterActivity.cachedEngine(requireArguments().getString(ARG_CACHED_ENGINE_ID));
        return FlutterActivity.createScreen(requireContext(), flutterEngine);
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public void onBackPressed() {
        if (flutterEngine != null) flutterEngine.getNavigationChannel().popRoute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (flutterEngine != null && requireArguments().getBoolean(ARG_DESTROY_ENGINE_WITH_FRAGMENT)) {
            flutterEngine.destroy();
            FlutterEngineCache.getInstance().remove(requireArguments().getString(ARG_CACHED_ENGINE_ID));
        }
    }

    public static class CachedEngineFragmentBuilder {
        private final String engineId;
        private boolean destroyEngineWithFragment;

        CachedEngineFragmentBuilder(String engineId) {
            this.engineId = engineId;
        }

        public CachedEngineFragmentBuilder destroyEngineWithFragment(boolean destroyEngineWithFragment) {
            this.destroyEngineWithFragment = destroyEngineWithFragment;
            return this;
        }

        public CachedEngineFragmentBuilder shouldAutomaticallyHandleOnBackPressed(boolean handle) {
            // Back presses stay with the activity (see the note at the top).
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterFragment> T build() {
            FlutterFragment fragment = new FlutterFragment();
            Bundle args = new Bundle();
            args.putString(ARG_CACHED_ENGINE_ID, engineId);
            args.putBoolean(ARG_DESTROY_ENGINE_WITH_FRAGMENT, destroyEngineWithFragment);
            fragment.setArguments(args);
            return (T) fragment;
        }
    }
}
