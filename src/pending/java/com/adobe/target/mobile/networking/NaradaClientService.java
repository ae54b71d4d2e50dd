package com.adobe.target.mobile.networking;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;

import androidx.annotation.Keep;
import androidx.core.app.NotificationCompat;

import com.adobe.target.mobile.core.Log;
import com.adobe.target.mobile.data.preferences.TargetPreferences;
import com.adobe.target.mobile.model.App;
import com.adobe.target.mobile.model.Device;
import com.adobe.target.mobile.resources.ResourceStrings;
import com.adobe.target.mobile.util.AppUtils;
import com.adobe.target.mobile.util.DeviceUtils;
import com.adobe.target.mobile.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketState;
import h.a.a.a;
import h.a.a.b;
import h.a.a.f_2;
import h.a.a.g_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NaradaClientService extends Service implements NaradaConnector {

  // Constants
  private static String DEEPLINK_AUTH_ACTION = "authMobileDeeplink";
  private static String RETURNING_AUTH_ACTION = "authMobile";

  // Target Mobile Preferences
  private static final TargetPreferences prefs = TargetPreferences.getInstance();

  // Networking
  private static Gson gson = new Gson();
  private static ExecutorService executor = Executors.newSingleThreadExecutor();
  private AuthData authData;
  private f_2 reconnectPolicy;
  private DeviceData deviceData;
  private g_2 socket;
  private g_2.k clientChannel;
  private g_2.k webClientChannel;
  private g_2.k tenantChannel;
  private g_2.k presenceChannel;
  private boolean clientSubscribed;
  private boolean presenceSubscribed;
  private String tenantId;
  private final IBinder binder = new LocalBinder();
  public static boolean skipForeground = false;
  private ArrayList<StateListener> stateListeners = new ArrayList<>();
  private ArrayList<OfferListener> offerListeners = new ArrayList<>();
  /**
   * Total time and tick interval are both 2000 ms, so onTick never does useful work. Only onFinish
   * matters, and it fires 2 s after start() unless a SELECTED message cancels the timer first.
   */
  private CountDownTimer selectionTimer =
      new CountDownTimer(2000, 2000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
          Log.i(logTag, "Timed out waiting for CHECK_SELECTED response");
          prefs.setSelected(false);
          changeState(ServiceState.DESELECTED);
        }
      };

  /**
   * tag for logging used to prefix Android log output
   */
  public String logTag = this.toString();

  /**
   * Message type set when publishing/consuming from Narada.
   */
  public enum MessageType {
    /**
     * Advertise message
     */
    AD,
    /**
     * Select message
     */
    SELECT,
    /**
     * Select acknowledge message
     */
    SELECT_ACK,
    /**
     * Check selected message
     */
    CHECK_SELECTED,
    /**
     * Selected message
     */
    SELECTED,
    /**
     * Deselect message
     */
    DESELECT,
    /**
     * Deselect acknowledge message
     */
    DESELECT_ACK,
    /**
     * Set of activities to push to the device
     */
    OFFER,
    /**
     * Metadata collected from SDK usage
     */
    METADATA,
    /**
     * Metadata request message
     */
    METADATA_REQUEST
  }

  /**
   * Narada service state
   */
  public enum ServiceState {
    /**
     * Connected state
     */
    CONNECTED,
    /**
     * Disconnected state
     */
    DISCONNECTED,
    /**
     * Select state
     */
    SELECT,
    /**
     * Selected state
     */
    SELECTED,
    /**
     * Deselected state
     */
    DESELECTED
  }

  /**
   * Interface to implement to register with and receive Narada service state updates.
   */
  public interface StateListener {

    /**
     * Called when the Narada service state has changed.
     *
     * @param state Updated Narada {@link ServiceState}
     */
    void onStateChanged(ServiceState state);
  }

  /**
   * Interface to implement to register for and receive Narada service events.
   */
  public interface OfferListener {

    /**
     * Called when Narada requests the captured app metadata.
     */
    void onMetadataRequest();

    /**
     * Called when an activity payload is received from Narada.
     * @param experienceIndex Index of activity to execute
     * @param offer Activity payload
     */
    void onOffer(int experienceIndex, JsonArray offer);
  }

  /**
   * Auth data sent to Narada when authenticating the socket.
   */
  @Keep
  private class AuthData {
    String clientId;
    String authToken;
    String tenantId;
    String imsOrgId;

    /**
     * Constructor for AuthData
     *
     * @param clientId Narada client id
     * @param authToken Authentication token
     * @param tenantId Narada tenant id
     * @param imsOrgId Experience Cloud IMS organization id
     */
    AuthData(String clientId, String authToken, String tenantId, String imsOrgId) {
      this.clientId = clientId;
      this.authToken = authToken;
      this.tenantId = tenantId;
      this.imsOrgId = imsOrgId;
    }
  }

  /**
   * Device data published to Narada.
   */
  @Keep
  private class DeviceData {
    String type = MessageType.AD.name();
    /**
     * Every field is read once, when the object is constructed. If the stored clientId changes, a
     * new DeviceData must be built, or the advertisement keeps the old id.
     */
    String clientId = prefs.getClientId();
    App appInfo = AppUtils.getAppInfo();
    Device deviceInfo = DeviceUtils.getDeviceInfo();
  }

  /**
   * Class for service binding.
   */
  public class LocalBinder extends Binder {
    /**
     * Returns a reference to the running NaradaClientService instance.
     *
     * @return NaradaClientService instance
     */
    public NaradaClientService getService() {
      return NaradaClientService.this;
    }
  }

  /**
   * Dispatches any offers received from Narada to all registered listeners.
   *
   * @param index Offer index of realized activity
   * @param offer Activity data
   */
  private void dispatchOffer(int index, JsonArray offer) {
    for (OfferListener listener : offerListeners) {
      listener.onOffer(index, offer);
    }
  }

  /**
   * Unsubscribes from the web client channel and notifies all registered listeners of the service
   * state change.
   *
   * @param newState New service state
   */
  private void changeState(ServiceState newState) {
    if (webClientChannel != null) {
      webClientChannel.c();
      // Nulling the field lets the next SELECT recreate the channel through
      // ensureWebClientChannel, using the name stored in preferences.
      webClientChannel = null;
    }
    notifyStateListeners(newState);
  }

  /**
   * Notifies all registered state listeners of a service state change.
   *
   * @param newState New service state
   */
  private void notifyStateListeners(ServiceState newState) {
    for (StateListener listener: stateListeners) {
      // Null listeners can be registered, since addStateListener accepts them, so they are skipped
      // here.
      if (listener != null) {
        listener.onStateChanged(newState);
      }
    }
  }

  /**
   * Persists the clientId sent by Narada.
   *
   * @param id ClientId
   */
  private void saveClientId(String id) {
    // The id must be non-null. Preferences are written only when the value actually changes.
    if (!id.equals(prefs.getClientId())) {
      prefs.setClientId(id);
    }
    // Rebuilt even when the id is unchanged, so the app and device info are read fresh for each
    // authenticated session.
    deviceData = new DeviceData();
  }

  /**
   * Needed for running as a foreground service on Android O & higher.
   */
  private void createNotificationChannel() {
    // Create the NotificationChannel, but only on API 26+ because
    // the NotificationChannel class is new and not in the support library
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationManager notificationManager =
          (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

      String channelName = AppUtils.getAppName(getApplicationContext());

      // The channel id is logTag, which comes from this instance's toString(). buildNotification
      // must use the same id or the notification has no channel on API 26+.
      NotificationChannel notificationChannel =
          new NotificationChannel(logTag, channelName, NotificationManager.IMPORTANCE_DEFAULT);
      notificationChannel.setDescription("Target Mobile notifications");
      // Register the channel with the system
      notificationManager.createNotificationChannel(notificationChannel);
    }
  }

  /**
   * Returns the configured Target Authoring Server (Narada) websocket connection URL.
   *
   * @return URL
   */
  private String resolveAuthoringUrl() {
    String authorizationUrl;
    // An explicitly stored authoring URL takes precedence over the config entry, and the default
    // is used only when both are absent.
    if (prefs.getAuthoringUrl() != null) {
      authorizationUrl = prefs.getAuthoringUrl();
    } else if (!Utils.isNullOrEmpty(prefs.getConfig())
        && prefs.getConfig().containsKey("target.authoringUrl")) {
      authorizationUrl = prefs.getConfig().get("target.authoringUrl");
    } else {
      Log.w(logTag, "Missing Target Authoring server URL, defaulting to US cluster!");
      authorizationUrl = "wss://authoring-us.example";
    }
    // This caps the logged prefix at 30 characters. A 45-character URL logs only its first 30; a
    // 20-character URL logs in full, and substring stays in range.
    int limit = Math.min(authorizationUrl.length(), 30);
    Log.i(logTag, "Target Authoring URL: " + authorizationUrl.substring(0, limit));
    return authorizationUrl + "/socketcluster/?nAuth=NARADA_AUTH_PLACEHOLDER";
  }

  /**
   * Builds the notification that appears in the dropdown when running as a foreground service.
   *
   * @return Notification
   */
  private Notification buildNotification() {
    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, logTag);
    builder.c(true);
    builder.b(getString(ResourceStrings.notification_title));
    builder.a((CharSequence) getString(ResourceStrings.notification_text));
    return builder.a();
  }

  /**
   * Subscribes to the client and presence channels.
   */
  private void subscribeChannels() {
    createChannels();

    // Handlers are attached only while clientSubscribed is false, and closeClientChannel resets
    // it. Once it is set, a repeat call only repeats the selection check or the advertisement.
    if (!clientSubscribed) {
      // Handle subscribe event
      clientChannel.a(
          new a() {
            @Override
            public void a(String name, Object error, Object data) {
              // A stored web client channel name means a selection may still be active from an
              // earlier session, so it is verified. Otherwise the device advertises itself on the
              // tenant channel.
              if (error == null) {
                Log.i(logTag, "Subscribed to client channel");
                clientSubscribed = true;
                if (prefs.getWebClientChannel() != null) {
                  sendCheckSelected();
                } else {
                  sendDeviceData();
                }
              } else {
                Log.e(logTag, "Error subscribing to client channel: " + error);
              }
            }
          });

      // Handle incoming messages
      clientChannel.a(
          new h.a.a.c_2.b() {
            @Override
            public void a(String name, Object data) {
              JsonObject json = Utils.parseJsonObject(data.toString());
              Log.i(logTag, "Got message: " + json);
              try {
                MessageType messageType = MessageType.valueOf(json.get("type").getAsString());
                switch (messageType) {
                  case SELECT:
                    prefs.setSelectedClientId(json.get("clientId").getAsString());
                    prefs.setSelected(true);
                    // The web client channel must exist before the SELECT_ACK goes out, because
                    // sendSelectAck sends nothing when webClientChannel is null. That also means
                    // listeners would never see the SELECT state.
                    ensureWebClientChannel();
                    sendSelectAck();
                    break;
                  case DESELECT:
                    prefs.setSelected(false);
                    sendDeselectAck();
                    break;
                  case SELECTED:
                    // A SELECTED reply of either value stops the timeout, so onFinish cannot undo
                    // a confirmed selection.
                    selectionTimer.cancel();
                    if (json.get("selected").getAsBoolean()) {
                      prefs.setSelected(true);
                      notifyStateListeners(ServiceState.SELECTED);
                    } else {
                      prefs.setSelected(false);
                      // The DESELECT_ACK callback is what moves listeners to DESELECTED and clears
                      // the selected client id.
                      sendDeselectAck();
                    }
                    break;
                  case OFFER:
                    dispatchOffer(json.get("experienceIndex").getAsInt(), json.get("offer").getAsJsonArray());
                    break;
                  case METADATA_REQUEST:
                    notifyMetadataRequest();
                    break;
                  default:
                    // Reached for the valid types this side only sends (AD, SELECT_ACK,
                    // CHECK_SELECTED, DESELECT_ACK, METADATA) if one arrives on the client
                    // channel.
                    Log.w(logTag, "Unknown message type");
                }
              } catch (Exception e) {
                // A missing field or a type name outside MessageType throws here. The message is
                // logged and dropped, and the handler keeps running.
                Log.e(logTag, "Error decoding received message: " + e.getMessage());
              }
            }
          });
    } else {
      if (prefs.getWebClientChannel() != null) {
        sendCheckSelected();
      } else {
        sendDeviceData();
      }
    }
    subscribePresence();
  }

  /**
   * Publishes ad data to the tenant channel.
   */
  private void sendDeviceData() {
    if (tenantChannel != null) {
      tenantChannel.a(gson.toJson(deviceData));
    }
  }

  /**
   * Subscribes to the presence channel.
   */
  private void subscribePresence() {
    if (!presenceSubscribed) {
      presenceChannel.a(
          new a() {
            @Override
            public void a(String name, Object error, Object data) {
              if (error == null) {
                Log.i(logTag, "Subscribed to presence channel " + presenceChannel.a());
                presenceSubscribed = true;
              } else {
                Log.e(logTag, "Error subscribing to presence channel: " + error);
              }
            }
          });
    }
  }

  /**
   * Sends a CHECK_SELECTED message on the web client channel and starts the selection timeout.
   */
  private void sendCheckSelected() {
    Log.i(logTag, "Sending CHECK_SELECTED");
    JsonObject message = new JsonObject();
    message.addProperty("type", MessageType.CHECK_SELECTED.name());
    message.addProperty("clientId", prefs.getClientId());

    if (webClientChannel != null) {
      webClientChannel.a(
          message,
          new a() {
            @Override
            public void a(String name, Object error, Object data) {
              if (error != null) {
                Log.w(logTag, "Error sending selection check: " + error);
              }
            }
          });
    } else {
      Log.w(logTag, "webClientChannel is null");
    }
    // The timer starts even when the check could not be sent. With no reply, the device falls back
    // to DESELECTED after 2 s.
    selectionTimer.start();
  }

  /**
   * Sends a SELECT_ACK message to Narada.
   */
  private void sendSelectAck() {
    JsonObject message = new JsonObject();
    message.addProperty("type", MessageType.SELECT_ACK.name());
    message.addProperty("clientId", prefs.getClientId());

    if (webClientChannel != null) {
      webClientChannel.a(
          message,
          new a() {
            @Override
            public void a(String name, Object error, Object data) {
              if (error == null) {
                // Notify listeners of the SELECT state
                notifyStateListeners(ServiceState.SELECT);
              } else {
                Log.e(logTag, "Error sending selection ack: " + error);
              }
            }
          });
    }
  }

  /**
   * Sends a DESELECT_ACK message to Narada.
   */
  private void sendDeselectAck() {
    JsonObject message = new JsonObject();
    message.addProperty("type", MessageType.DESELECT_ACK.name());
    message.addProperty("clientId", prefs.getClientId());

    if (webClientChannel != null) {
      webClientChannel.a(
          message,
          new a() {
            @Override
            public void a(String name, Object error, Object data) {
              // This runs whether or not the ack was delivered, so local state always ends
              // deselected.
              prefs.setSelectedClientId(null);
              changeState(ServiceState.DESELECTED);
              if (error == null) {
                Log.i(logTag, "Deselected");
              } else {
                Log.w(logTag, "Error sending deselection ack: " + error);
              }
            }
          });
    }
  }

  /**
   * Creates a new web client channel if one is not created already.
   */
  private void ensureWebClientChannel() {
    if (webClientChannel == null && prefs.getWebClientChannel() != null) {
      webClientChannel = socket.b(prefs.getWebClientChannel());
      Log.i(logTag, "WebClientChannel created: " + webClientChannel.a());
    }
  }

  /**
   * Creates the client, tenant, presence and web client channels with the configured names if
   * they are not created already.
   */
  private void createChannels() {
    if (clientChannel == null && prefs.getClientId() != null) {
      clientChannel = socket.b(prefs.getClientId());
      Log.i(logTag, "Client channel created: " + prefs.getClientId());
    }

    if (tenantChannel == null) {
      tenantChannel = socket.b(tenantId);
      Log.i(logTag, "Tenant channel created: " + tenantId);
    }

    if (presenceChannel == null) {
      // The presence channel name is the tenant id plus a suffix, e.g. tenant "demo" gives
      // "demo_PR". Each channel is created at most once until it is nulled.
      presenceChannel = socket.b(tenantId + "_PR");
      Log.i(logTag, "Presence channel created: " + tenantId + "_PR");
    }

    ensureWebClientChannel();
  }

  /**
   * Disconnects and cleans up all existing channels that were created.
   */
  private void disconnectChannels() {
    closeClientChannel();

    if (tenantChannel != null) {
      tenantChannel = null;
    }

    if (presenceChannel != null) {
      presenceChannel.c();
      presenceChannel = null;
      // Resetting the flag makes the next subscribePresence attach a fresh handler to the new
      // channel.
      presenceSubscribed = false;
    }
    changeState(ServiceState.DISCONNECTED);
  }

  /**
   * Closes and cleans up the client channel.
   */
  private void closeClientChannel() {
    if (clientChannel != null) {
      clientChannel.c();
      clientChannel = null;
      clientSubscribed = false;
    }
  }

  /**
   * Clears all existing state listeners.
   */
  private void clearStateListeners() {
      stateListeners.clear();
  }

  /**
   * Clears all existing offer listeners.
   */
  private void clearOfferListeners() {
    offerListeners.clear();
  }

  /**
   * Notifies offer listeners of generic metadata request.
   */
  private void notifyMetadataRequest() {
    for (OfferListener listener: offerListeners) {
      listener.onMetadataRequest();
    }
  }

  /**
   * Adds a new offer listener to the listener collection.
   *
   * @param offerListener Instance to register for offers and metadata requests
   */
  @Override
  public void addOfferListener(OfferListener offerListener) {
    // Adding the same listener twice is ignored, so each listener is notified once per event.
    if (!offerListeners.contains(offerListener)) {
      offerListeners.add(offerListener);
    }
  }

  /**
   * Adds a new state listener to the listener collection.
   *
   * @param stateListener Instance to register for state updates
   */
  @Override
  public void addStateListener(StateListener stateListener) {
    if (!stateListeners.contains(stateListener)) {
      stateListeners.add(stateListener);
    }
  }

  /**
   * Connects or reconnects the Narada socket.
   */
  @Override
  public void connectSocket() {
    if (socket != null) {
      socket.a(reconnectPolicy);
      // The static single-thread executor runs connects off the caller's thread, one at a time
      // across all instances of this service.
      executor.submit(
          new Runnable() {
            @Override
            public void run() {
              socket.a();
            }
          });
    }
  }

  /**
   * Sends metadata to Narada channel.
   *
   * @param metadata Metadata to send
   */
  @Override
  public void sendMetadata(JsonObject metadata) {
    // Metadata is sent only while selected, with an open socket and an existing web client
    // channel. In any other case it is dropped, not queued.
    if (prefs.isSelected()) {
      JsonObject message = new JsonObject();
      message.addProperty("type", MessageType.METADATA.name());
      message.addProperty("clientId", prefs.getClientId());
      message.add("data", metadata);
      if (isSocketOpen() && webClientChannel != null) {
        webClientChannel.a(message);
      }
    }
  }

  /**
   * Connects to Narada with the provided authToken.
   *
   * <p>The authToken is the deeplink token, or null to authenticate as a returning client with
   * the persisted clientId.
   *
   * @param authToken Authorization token
   */
  @Override
  public void connect(String authToken) {
    Log.i(logTag, "Connecting, deeplink: " + (authToken != null));
    // Only the first call builds the socket. Later calls do nothing while a socket exists, even
    // one that was disconnected, until shutdown nulls it.
    if (socket == null) {
      Map<String, String> targetConfig = prefs.getConfig();
      // Cannot proceed
      if (Utils.isNullOrEmpty(targetConfig)) {
        Log.e(logTag, "Cannot connect to Narada, as config data is null");
        return;
      }

      tenantId = targetConfig.get("target.clientCode");
      authData =
          new AuthData(
              prefs.getClientId(),
              authToken,
              tenantId,
              targetConfig.get("experienceCloud.org"));
      reconnectPolicy = new f_2();
      reconnectPolicy.a(2000);
      reconnectPolicy.b(30);

      // Create the socket for the authoring URL.
      socket = new g_2(resolveAuthoringUrl());

      socket.a(
          new b() {
            @Override
            public void a(g_2 socketClient, Map<String, List<String>> headers) {
              Log.i(logTag, "Connected");
            }

            @Override
            public void a(String token, g_2 socketClient) {
              Log.i(logTag, "onSetAuthToken");
              socketClient.c(token);
            }

            @Override
            public void a(g_2 socketClient, Boolean status) {
              if (status) {
                Log.i(logTag, "Socket authenticated");
                notifyStateListeners(ServiceState.CONNECTED);
                if (prefs.getWebClientChannel() != null) {
                  sendCheckSelected();
                }
              } else {
                Log.i(logTag, "Authentication required");
                if (socket != null) {
                  // The token passed to connect picks the action. A non-null token uses the
                  // deeplink flow, which returns a new clientId. A null token uses the returning
                  // flow with the persisted clientId.
                  if (authData.authToken != null) {
                    socket.b(
                        DEEPLINK_AUTH_ACTION,
                        gson.toJson(authData),
                        new a() {
                          @Override
                          public void a(String name, Object error, Object data) {
                            Log.i(logTag, "DEEPLINK AUTH: " + name + error + data);
                            if (name.equals(DEEPLINK_AUTH_ACTION)) {
                              // The deeplink response must carry the clientId. A success with no
                              // data is treated as a failure and shuts the service down.
                              if (error == null && data != null) {
                                // The new clientId must be saved before subscribeChannels runs.
                                // createChannels names the client channel from
                                // prefs.getClientId(), and the rebuilt DeviceData copies the same
                                // id.
                                saveClientId((String) data);
                                subscribeChannels();
                                notifyStateListeners(ServiceState.CONNECTED);
                              } else {
                                Log.e(logTag, "Deeplink auth error: " + error);
                                shutdown();
                              }
                            }
                          }
                        });
                  } else {
                    socket.b(
                        RETURNING_AUTH_ACTION,
                        gson.toJson(authData),
                        new a() {
                          @Override
                          public void a(String name, Object error, Object data) {
                            Log.i(logTag, "RETURNING AUTH: " + name + error + data);
                            if (name.equals(RETURNING_AUTH_ACTION)) {
                              if (error == null) {
                                // The clientId is unchanged here, but DeviceData is still built
                                // before subscribeChannels so sendDeviceData never publishes a
                                // null object.
                                deviceData = new DeviceData();
                                subscribeChannels();
                                notifyStateListeners(ServiceState.CONNECTED);
                              } else {
                                Log.e(logTag, "Returning auth error: " + error);
                                shutdown();
                              }
                            }
                          }
                        });
                  }
                }
              }
            }

            @Override
            public void a(g_2 socketClient, WebSocketException exception) {
              Log.e(logTag, "Connect error: " + exception.getMessage());
              if (reconnectPolicy.a()) {
                shutdown();
              }
            }

            @Override
            public void a(g_2 socketClient, WebSocketFrame serverFrame, WebSocketFrame clientFrame, boolean closedByServer) {
              Log.i(logTag, "Disconnected");
              // Selection does not outlive the connection. Clearing it also stops sendMetadata
              // from publishing until the device is selected again.
              prefs.setSelected(false);
              notifyStateListeners(ServiceState.DISCONNECTED);
            }
          });

      connectSocket();
    }
  }

  /**
   * Disconnects the socket.
   */
  @Override
  public void disconnect() {
    if (socket != null) {
      // The socket reference is kept, so connectSocket can reuse it. connect() will not rebuild
      // it.
      socket.b();
    }
  }

  /**
   * Checks if socket is open.
   *
   * @return true if socket state is equal to OPEN, otherwise false
   */
  public boolean isSocketOpen() {
    return (socket != null && socket.d() == WebSocketState.OPEN);
  }

  /**
   * Disconnects from and cleans up all existing channels and the socket, clears all listeners,
   * cancels the CountDownTimer and stops the service.
   */
  public void shutdown() {
    // Channels are torn down before the listeners are cleared, so registered listeners still
    // receive DISCONNECTED.
    disconnectChannels();

    if (socket != null) {
      socket.b();
      // Nulling the socket is what allows a later connect() to build a new one with fresh
      // AuthData.
      socket = null;
    }

    clearStateListeners();
    clearOfferListeners();
    // Cancelling stops a pending timeout from marking the device deselected after shutdown.
    selectionTimer.cancel();

    stopSelf();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }

  @Override
  public void onDestroy() {
    Log.i(logTag, "Destroyed");
    stopForeground(true);
    super.onDestroy();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    Log.i(logTag, "Started");
    // The channel has to be registered before startForeground posts the notification that refers
    // to it.
    createNotificationChannel();
    if (!skipForeground) {
      // Android rejects a foreground notification id of 0, so a fixed non-zero id is used.
      startForeground(1555, buildNotification());
    }
    // START_STICKY asks the system to recreate the service if it is killed.
    return START_STICKY;
  }

  @Override
  public boolean onUnbind(Intent intent) {
    // Unbinding tears everything down, including the socket and listeners, so the next bind starts
    // from a clean state.
    shutdown();
    return super.onUnbind(intent);
  }
}
