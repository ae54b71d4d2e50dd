/*
 * Runs a bound Android service that talks to a local WebSocket endpoint in place of the Narada
 * link, turning its events into listener calls and preference updates. The constructor builds the
 * socket through connect; startSocket or connectAsync then hands it the shared single-thread
 * executor. Incoming text is parsed as JSON and routed by its type to offer or metadata listeners,
 * or to the selected flag and client id in the shared TargetPreferences. Error callbacks close and
 * drop the socket, after which each socket call here does nothing. Bound clients reach the
 * instance through LocalBinder.
 */
package com.adobe.target.mobile.networking;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.adobe.target.mobile.storage.preferences.TargetPreferences;
import com.adobe.target.mobile.util.Utils;
import com.adobe.target.mobile.core.Log;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.g0;
import com.neovisionaries.ws.client.k0;
import com.neovisionaries.ws.client.l0;
import com.neovisionaries.ws.client.n0;
import com.neovisionaries.ws.client.p0;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A fake Narada client that connects to an artificial local server.
 * It is meant to serve as a simulator of Narada
 */

public final class SimulatedNaradaClient extends Service implements n0, NaradaConnector {
    /**
     * Static, so it is shared by every instance; open, close, SELECT, SELECTED and DESELECT events
     * write to it, and sendMetadata reads the client id from it.
     */
    private static final TargetPreferences clientSession = TargetPreferences.getInstance();
    @SuppressWarnings("HardCodedStringLiteral")
    private static ExecutorService sendExecutor = Executors.newSingleThreadExecutor();
    /**
     * Returned unchanged from every onBind call.
     */
    private final IBinder binder;
    private List<NaradaClientService.OfferListener> messageListeners;
    private List<NaradaClientService.StateListener> stateListeners;

    /**
     * Set from toString() inside connect before any logging, so every log line carries this
     * instance's tag.
     */
    public String logTag;
    /**
     * Stays null when creation fails or after an error; each method that touches it checks for
     * null first.
     */
    private g0 webSocket;

    /**
     * Connecting in the constructor means the listener lists and socket exist before any caller
     * can add listeners.
     */
    public SimulatedNaradaClient() {
        Gson gson = new Gson();
        binder = new LocalBinder();
        @SuppressWarnings("HardCodedStringLiteral")
        String sQConfig = "ws://10.0.2.2:8080/vec";
        connect(sQConfig);
    }

    /**
     * Calls each message listener in the order added; when reached from the text handler, an
     * exception from a listener stops the loop and is caught and logged there.
     */
    private void dispatchOffer(final int experienceIndex, final JsonArray offer) {
        for (final NaradaClientService.OfferListener listener : messageListeners) {
            listener.onOffer(experienceIndex, offer);
        }
    }

    /**
     * State listeners are called in registration order on the caller's thread.
     */
    private void dispatchState(final NaradaClientService.ServiceState state) {
        for (final NaradaClientService.StateListener listener : stateListeners) {
            listener.onStateChanged(state);
        }
    }

    /**
     * Creates the listener lists and the WebSocket for the given URL.
     *
     * @param socketUrl - URL of the Narada Web Socket.
     */
    private void connect(final String socketUrl) {
        // The lists are made here rather than at declaration, so connect must run before any add
        // or dispatch; the constructor ensures that.
        this.messageListeners = new ArrayList<>();
        this.stateListeners = new ArrayList<>();
        logTag = toString();
        try {
            // An IOException here leaves webSocket null, so the service still starts but every
            // later socket call does nothing.
            webSocket = new k0().a(socketUrl);
        } catch (IOException e) {
            Log.error(logTag, "Failed to instantiate Websocket on URL=" + socketUrl);
            webSocket = null;
        }
    }

    /**
     * Order matters: closeSocket still needs the reference, which is dropped only afterwards; only
     * the constructor runs connect, so this instance never gets a new socket.
     */
    private void handleSocketError() {
        Log.error(logTag, "WebSocket connection exited due to error.");
        closeSocket();
        webSocket = null;
    }

    private void notifyMetadataRequested() {
        for (final NaradaClientService.OfferListener listener : messageListeners) {
            listener.onMetadataRequest();
        }
    }

    /**
     * Open the connection to Narada asynchronously.
     */
    @Override
    public void connectAsync() {
        // Skips the call when there is no socket or when webSocket.p() is already true; unlike
        // startSocket it passes only the executor, not this instance.
        if (webSocket != null && !webSocket.p()) {
            webSocket.a(sendExecutor);
        }
    }

    /**
     * Add a listener to receive new messages from Narada
     *
     * @param listener - a listener
     */
    @Override
    public void addMessageListener(NaradaClientService.OfferListener listener) {
        // Duplicates are judged by equals, so adding the same listener twice keeps one entry.
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    /**
     * Add a listener to receive new state notifications from Narada
     *
     * @param listener - a listener
     */
    @Override
    public void addStateListener(NaradaClientService.StateListener listener) {
        // Same duplicate rule as message listeners.
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    @Override
    public void sendMetadata(final JsonObject metadata) {
        // When the socket is missing or p() is false, the metadata is dropped silently. Example
        // payload: {"type":"METADATA","clientId":"FAKE_LOCALHOST_ID","data":{...}} until a SELECT
        // message replaces the id.
        if (webSocket != null && webSocket.p()) {
            final JsonObject json = new JsonObject();
            json.addProperty("type", NaradaClientService.MessageType.METADATA.name());
            json.addProperty("clientId", clientSession.getClientId());
            json.add("data", metadata);
            webSocket.c(json.toString());
        }
    }

    @Override
    public void a(g0 websocket, WebSocketException cause) {
        // Every overload that receives a WebSocketException or a Throwable goes to
        // handleSocketError, whatever frame or data it also gets.
        handleSocketError();
    }

    @Override
    public void a(g0 websocket, WebSocketException cause, l0 frame) {
        handleSocketError();
    }

    @Override
    public void a(g0 websocket, WebSocketException cause, List<l0> frames) {
        handleSocketError();
    }

    @Override
    public void a(g0 websocket, WebSocketException cause, byte[] data) {
        handleSocketError();
    }

    @Override
    public void a(g0 websocket, l0 frame) {
    }

    @Override
    public void a(g0 websocket, l0 serverCloseFrame, l0 clientCloseFrame, boolean closedByServer) {
        // The selected flag is cleared before listeners hear DESELECTED and then DISCONNECTED, so
        // they read the updated preference.
        clientSession.setSelected(false);
        dispatchState(NaradaClientService.ServiceState.DESELECTED);
        dispatchState(NaradaClientService.ServiceState.DISCONNECTED);
    }

    @Override
    public void a(g0 websocket, p0 state) {
    }

    @Override
    public void a(g0 websocket, String text) {
        // The whole parsed message is logged before any field is decoded.
        JsonObject message = Utils.parseJson(text);
        Log.debug(logTag, "Got message: " + message);
        // Besides a missing property, a wrong JSON kind or a type string with no matching
        // MessageType constant (valueOf throws IllegalArgumentException) also lands in the catch
        // and is only logged.
        try {
            NaradaClientService.MessageType type;
            type = NaradaClientService.MessageType.valueOf(message.get("type").getAsString());
            switch (type) {
                case OFFER:
                    // Example: {"type":"OFFER","experienceIndex":2,"offer":[...]} calls onOffer(2,
                    // that array) on each message listener.
                    dispatchOffer(message.get("experienceIndex").getAsInt(),
                            message.get("offer").getAsJsonArray());
                    break;
                case METADATA_REQUEST:
                    notifyMetadataRequested();
                    break;
                case SELECT:
                    // The server-chosen id replaces the stored one before the flag is set, so
                    // later sendMetadata calls carry it.
                    clientSession.setClientId(message.get("clientId").getAsString());
                    clientSession.setSelected(true);
                    break;
                case DESELECT:
                    clientSession.setSelected(false);
                    break;
                case SELECTED:
                    // Copies the boolean straight into the flag; a missing selected property
                    // throws and is logged by the catch.
                    boolean isSelected = message.get("selected").getAsBoolean();
                    if (isSelected) {
                        clientSession.setSelected(true);
                    } else {
                        clientSession.setSelected(false);
                    }
                    break;
                default:
                    // Reached only by constants that parse but have no case here, such as
                    // METADATA.
                    Log.warn(logTag, "Unknown message type");
            }
        } catch (Exception e) {
            // that JSON property might not exist on the message
            Log.error(logTag, "Error decoding received message: " + e.getMessage());
        }
    }

    @Override
    public void a(g0 websocket, String text, List<String[]> extension) {
    }

    @Override
    public void a(g0 websocket, Throwable cause) {
        handleSocketError();
    }

    @Override
    public void a(g0 websocket, Map<String, List<String>> headers) {
        // Listeners get CONNECTED then SELECTED before the preferences change, so a listener
        // reading them during either call sees the previous flag and id.
        dispatchState(NaradaClientService.ServiceState.CONNECTED);
        dispatchState(NaradaClientService.ServiceState.SELECTED);
        clientSession.setSelected(true);
        clientSession.setClientId("FAKE_LOCALHOST_ID");
    }

    @Override
    public void a(g0 websocket, byte[] binary) {
    }

    @Override
    public void startSocket(String naradaWebSocketUrl) {
        // The argument is not used. Like connectAsync, this does nothing when webSocket is null.
        if (this.webSocket == null) {
            return;
        }
        // Passes this instance to the socket first and then the executor; connectAsync makes only
        // the second call.
        this.webSocket.a(this);
        this.webSocket.a(sendExecutor);
    }

    @Override
    public void closeSocket() {
        // Does nothing when the socket is null or p() is false.
        if (webSocket != null && webSocket.p()) {
            webSocket.c();
        }
    }

    @Override
    public void b(g0 websocket, WebSocketException cause) {
        handleSocketError();
    }

    @Override
    public void b(g0 websocket, WebSocketException cause, l0 frame) {
        handleSocketError();
    }

    @Override
    public void b(g0 websocket, WebSocketException cause, byte[] frame) {
        handleSocketError();
    }

    @Override
    public void b(g0 websocket, l0 frame) {

    }

    /**
     * Called from onUnbind; it only closes the socket and keeps the reference.
     */
    public void stop() {
        closeSocket();
    }

    @Override
    public void c(g0 websocket, l0 frame) {

    }

    @Override
    public void d(g0 websocket, l0 frame) {

    }

    @Override
    public void e(g0 websocket, l0 frame) {

    }

    @Override
    public void f(g0 websocket, l0 frame) {

    }

    @Override
    public void g(g0 websocket, l0 frame) {

    }

    @Override
    public void h(g0 websocket, l0 frame) {

    }

    @Override
    public void i(g0 websocket, l0 frame) {

    }

    @Override
    public void j(g0 websocket, l0 frame) {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        Log.debug(logTag, "Destroyed");
        // Passing true also removes any foreground notification.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.debug(logTag, "Started");
        // START_STICKY asks Android to recreate the service after the system kills it, without
        // redelivering the intent.
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Closing on unbind ends the connection once a client unbinds, even though the service
        // object may live on.
        stop();
        return super.onUnbind(intent);
    }

    /**
     * Hands same-process binders the running instance so they can call its methods directly.
     */
    public class LocalBinder extends Binder {
        public SimulatedNaradaClient getService() {
            return SimulatedNaradaClient.this;
        }
    }

}
