/*
 * Flutter activity that, while configuring the engine, binds two method channels on the engine's
 * binary messenger: push service and consent manager. Each channel gets a FlutterChannelHandler
 * built with this activity and a different integer, 0 for push and 1 for consent.
 */
package com.fendatia

import activity.BaseFlutterActivity
import callbacks.FlutterChannelHandler
import channel.PlatformMethodChannel
import engine.FlutterEngineHandle

class MainActivity :  BaseFlutterActivity() {
    private val pushChannelName = "com.fendatia.flutter.channel.push_service"
    private val setPushTokenMethod = "setPushToken"
    private val setPushOpenedMethod = "setPushOpened"

    override fun configureFlutterEngine(flutterEngine: FlutterEngineHandle) {
        super.configureFlutterEngine(flutterEngine)

        PlatformMethodChannel(flutterEngine.dartExecutor.binaryMessenger, pushChannelName).setMethodCallHandler(
            FlutterChannelHandler(this, 0)
        )
        PlatformMethodChannel(flutterEngine.dartExecutor.binaryMessenger, "com.fendatia.flutter.channel.consentManager").setMethodCallHandler(
            FlutterChannelHandler(this, 1)
        )
    }

}
