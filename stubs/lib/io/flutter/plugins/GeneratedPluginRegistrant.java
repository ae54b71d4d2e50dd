/* Stand-in for the plugin registrant that the Flutter tool generates from the Dart module's pubspec
 * (the Dart module is not in this tree): the module's one Android plugin, the app's own
 * EncryptionPlugin. FlutterEngine calls it for each new engine. */
package io.flutter.plugins;

import app.encryption.EncryptionPlugin;
import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new EncryptionPlugin());
    }
}
