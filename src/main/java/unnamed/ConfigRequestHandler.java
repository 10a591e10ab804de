/*
 * Holds one of many unrelated small behaviours in a single class, picked by the integer kind that
 * each constructor sets, with two untyped slots, primary and secondary, carrying that behaviour's
 * state. Interface methods such as onError, runTask and dispatchResult switch on kind and cast the
 * slots to the types that constructor stored, so calling a method on an instance built for another
 * kind fails with a ClassCastException. Other kinds back recycler-style holder bookkeeping, an
 * MPEG-like byte-stream timestamp search, retry scheduling for trigger URIs, and registries of
 * constructors and wrappers. recordResponse turns a hex string into bytes, decrypts it with AES
 * and parses it as JSON, then writes the settings into the default MmkvStore before reporting the
 * force-update result to a callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.ViewGroup;

import arrow.spaces.app.MainApp;

import com.v2ray.ang.handler.MmkvManager;
import com.vprivnet.qp.R;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

import libv2ray.OnInitMeDone;

import org.json.JSONObject;

/**
 * One class implements every callback interface so that a single object can stand in for whichever
 * role its kind selects; the interfaces it answers correctly depend on how the instance was
 * constructed.
 */
public final class ConfigRequestHandler implements OnInitMeDone, TimestampSearcher,
        ConnectionFailedListener, LoadErrorListener, RunnableTask, TouchForwarder, FutureCallback,
        AdRequester, EventDispatch, BufferResetter, ValueProvider {

  /**
   * Selector read by the switching methods; values seen here include 0, 3, 5, 6, 9, 11, 13, 14,
   * 15, 17, 18, 19, 22, 26 and 27, and any other value reaches the default branches.
   */
  public final int kind;
  /**
   * Holds the first piece of per-kind state, such as Resources, a HolderRecordMap, a map or a
   * listener, depending on the constructor used.
   */
  public final Object primary;
  /**
   * Holds the second piece of per-kind state, which various methods cast to a dispatcher, a
   * ByteReader, a map, an Activity or a String.
   */
  public final Object secondary;

  /**
   * Keeps Resources and the package that owns a known string resource, so getStringResource
   * resolves names inside that package.
   */
  public ConfigRequestHandler(MainApp inst) {
    this.kind = 0;
    this.primary = inst.getResources();
    this.secondary = ((Resources) this.primary)
            .getResourcePackageName(R.string.common_google_play_services_unknown_issue);
  }

  /**
   * Wires a provider graph: the host and client factories both receive the same e and f providers
   * and the same ValueFactory context, so they are built from shared inputs; primary ends up as
   * the loader provider and secondary as the client provider.
   */
  public ConfigRequestHandler(DependencyGraph config, Context context, String str) {
    this.kind = 14;
    ValueFactory ctx = ValueFactory.of(context);

    CachingProvider base = config.baseProvider;
    CachingProvider extra = config.extraProvider;

    SessionFactory c = new SessionFactory(ctx, base, extra, 1);
    CachingProvider e = CachingProvider.cached(new MappedFactory(base, 7));
    CachingProvider f = CachingProvider.cached(FadeHelper.DEFAULT);

    CachingProvider p = config.configProvider;
    ValueFactory configuration = config.contextFactory;
    CachingProvider host = CachingProvider.cached(new HostFactory(ctx, p, configuration, c, e, f));
    this.primary = CachingProvider.cached(new LoaderFactory(host, e, f, 1));

    ValueFactory name = ValueFactory.ofValue(str);
    SharedDependency shared = config.sharedDependency;
    CachingProvider d = config.callbackProvider;
    CachingProvider logger = config.loggerProvider;
    ClientFactory clientFactory = new ClientFactory(name, host, ctx, e, f, shared, d, logger);
    this.secondary = CachingProvider.cached(clientFactory);
  }

  /**
   * Generic constructor for kinds whose slots are supplied directly, such as the request
   * dispatcher, the terms chain and the client-callback kinds.
   */
  public ConfigRequestHandler(int i, Object m, Object midTerms) {
    this.kind = i;
    this.primary = m;
    this.secondary = midTerms;
  }

    /**
     * Same as the generic constructor, except that the argument order is swapped: the first
     * argument becomes secondary and the second becomes primary.
     */
    public ConfigRequestHandler(Object second, Object first, int i, boolean flag) {
      this.kind = i;
      this.secondary = second;
      this.primary = first;
    }

    /**
     * Pairs a CryptoInfo with a fresh pattern of zero encrypted and zero skipped blocks.
     */
    public ConfigRequestHandler(MediaCodec.CryptoInfo cryptoInfo) {
        kind = 27;
      this.primary = cryptoInfo;
      this.secondary = new MediaCodec.
          CryptoInfo.Pattern(0, 0);
    }

    /**
     * Keeps the request source and starts with an empty map.
     */
    public ConfigRequestHandler(RequestSource request) {
      this.kind = 9;
      this.secondary = request;
      this.primary = new HashMap<>();
    }

    /**
     * Picks the slot contents from the kind: 5 gets a 512-byte growable buffer with a
     * DataOutputStream writing into it, 26 gets two empty HashMaps, and every other value gets the
     * holder map and id array used by setCallback, takeCallback and removeCallback.
     */
    public ConfigRequestHandler(int i) {
      this.kind = i;
      int i2 = kind;
      if (i2  == 5) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
          primary = byteArrayOutputStream;
          secondary = new DataOutputStream(byteArrayOutputStream);
      } else if (i2 == 26){
        this.primary = new HashMap<>();
        this.secondary = new HashMap<>();
      } else {
        this.primary = new HolderRecordMap(0);
        this.secondary = new IdSparseArray();
      }
    }

    /**
     * Pairs the timestamp mapper with a reusable ByteReader that seekPosition refills on each
     * call.
     */
    public ConfigRequestHandler(TimestampMapper timestampMapper) {
      this.kind = 6;
      this.primary = timestampMapper;
      this.secondary = new ByteReader();
    }


    /**
     * The ConcurrentHashMap receives request parameters through putNonEmpty, and secondary
     * supplies the executor used by submitTask.
     */
    public ConfigRequestHandler (PurchaseHandler inAppPurchaseCallback) {
      this.kind = 18;
      this.secondary = inAppPurchaseCallback;
      this.primary = new ConcurrentHashMap<>();
    }

    /**
     * Copies both registry maps, so later registrations change only this instance and not the
     * snapshot.
     */
    public ConfigRequestHandler(RegistrySnapshot registrySource) {
    this.kind = 26;
    this.primary = new HashMap<>(registrySource.constructors);
    this.secondary = new HashMap<>(registrySource.wrappers);
  }

    public ConfigRequestHandler(UpdateScheduler scheduler, WorkDispatcher dispatcher) {
      this.kind = 3;
      this.primary = scheduler;
      this.secondary = dispatcher;
    }
  
  private void ignoreError(Throwable throwable) {
  }

  /**
   * For kinds 13, 15, 17 and 19 the error goes to a listener, the client or is ignored; any other
   * kind treats primary as a failed request in a dispatch queue.
   */
  @Override
    public void onError(Throwable error) {
      BinderProxy connection;
      ErrorStatus params;
      switch (this.kind) {
        case 13 -> ((RunnableTask) secondary).runTask();
        case 15 -> {
          TermsListener userWithTerms = (TermsListener) this.primary;
          userWithTerms.onFailure(error);
          TermsChecker middleman = (TermsChecker) secondary;

          // After the listener hears of the failure, the checker is handed to a background task.
          AdExecutors.BACKGROUND.execute(new IndexedRunnable(11, middleman));
        }

        case 17 -> {
          return;
        }

        // Reports the failure over the binder to the client with transaction code 2; a
        // RemoteException is only logged, so the caller never sees it.
        case 19 -> {
          try {
            connection = (ClientCallbackProxy) this.secondary;
            params = ErrorMapper.toStatus(error);
            String errorMessage = error.getMessage();
            // Uses the mapped status message only when the throwable has no text of its own, so
            // the client always gets a non-empty description where one exists.
            if (TextChecks.isEmptyText(errorMessage)) {
              errorMessage = params.message;
            } else {
              errorMessage = error.getMessage();
            }

            ErrorInfo errorInfo = new ErrorInfo(
                errorMessage,
                params.code
            );
            Parcel data = connection.obtainParcel();
            ParcelUtils.writeParcelable(data, errorInfo);

            connection.transactAsync(data, 2);
          } catch (RemoteException e) {
            AdLogger.error("Service can't call client", e);
          }
        }

        default -> {
          RequestDispatcher midTerms = (RequestDispatcher) this.secondary;

          // Locks the dispatcher so that removing the failed request and choosing the next one
          // happen as one step with respect to dispatchResult.
          synchronized (midTerms) {
            final AdRequest request = (AdRequest) this.primary;
            RequestQueue requestQueue = (RequestQueue) midTerms.queue;

            requestQueue.remove(request);
            AdRequest next = requestQueue.next();

            // A request with flushAll drains the whole queue after a failure, dispatching every
            // remaining request in turn; otherwise at most one request is started. For example,
            // with three queued, flushAll dispatches all three and the plain case dispatches one.
            if (request.flushAll) {
              while (next != null) {
                midTerms.dispatch(next);
                next = ((RequestQueue) midTerms.queue).next();
              }
            } else if (next != null) {
              midTerms.dispatch(next);
            }
          }
        }

      }
    }

  /**
   * Ignores the reason and fails the pending result with a generic message, holding the state lock
   * so that no other holder of that lock completes it at the same time.
   */
  @Override
  public void failConnection(ConnectionResult reason) {
    final ConnectionState state = (ConnectionState) secondary;
    synchronized (state.lock) {
      ((PendingResult) primary).setException(new RuntimeException("Connection failed."));
    }
  }

  @Override
  public void runTask() {
    final int i = kind;
    final Object p = primary;
    final Object s = this.secondary;
    switch (i) {
      // Rejects the engine future before releasing the handle, so waiters see the exception even
      // if release throws.
      case 11 -> {
        AdLogger.debug("callJs > getEngine: Promise rejected");
        JsEngineException exception = new JsEngineException("Unable to obtain a JavascriptEngine.");
        SettableResult engineSettable = (SettableResult) p;
        engineSettable.setException(exception);
        ((JsEngineHandle) s).release();
      }

      // Sends the callback binder to the connected service as a one-way transaction with code 1.
      case 22 -> {
        final ServiceConnector connector = (ServiceConnector) p;
        ResultCallbackBinder networkEndpointUtils = (ResultCallbackBinder) s;
        BinderProxy connection = (ServiceProxy) connector.service;

        Parcel parcel = connection.obtainParcel();
        ParcelUtils.writeBinder(parcel, networkEndpointUtils);

        connection.transactAsync(parcel, 1);
      }

      default -> {
        // Store the URI source and timestamp, then persist all stored sources.
        MeasurementRuntime runtime = (MeasurementRuntime) ((TriggerUriManager) s).runtime;
        PersistedState state = runtime.persistedState;

        // The runtime state is checked before the sources are read and again before they are
        // written back.
        MeasurementRuntime.checkState(state);

        // The sparse array is updated in place, so the new entry is visible through the state even
        // before the bundle is saved.
        SparseArray<Long> l1 = state.uriSources();

        l1.put(((UriTrigger) p).source, ((UriTrigger) p).timestamp);

        PersistedState state2 = runtime.persistedState;
        MeasurementRuntime.checkState(state2);

        // Flattens the sparse array into parallel arrays in key order; for example, entries
        // {3→100, 7→200} become uriSources [3, 7] and uriTimestamps [100, 200].
        int[] uriSources = new int[l1.size()];
        long[] uriTimestamps = new long[l1.size()];

        for (int i2 = 0; i2 < l1.size(); i2++) {
          uriSources[i2] = l1.keyAt(i2);
          uriTimestamps[i2] = l1.valueAt(i2);
        }
        Bundle bundle = new Bundle();
        bundle.putIntArray("uriSources", uriSources);
        bundle.putLongArray("uriTimestamps", uriTimestamps);

        // The whole set is rewritten on every call, not just the new entry.
        state2.uriStore.set(bundle);
      }

    }
  }

  /**
   * Scans at most 20000 bytes ahead of the reader for start code 442 packets, reads their clock
   * values, and returns a result that tells the caller whether the target time lies before, inside
   * or after this window.
   */
  @Override
    public SearchResult seekPosition(PositionInput dataReader, long timeUs) {
      long startPosition = dataReader.getPosition();
      // Clamps the window to the bytes left in the input; for example, 5000 bytes remaining gives
      // a 5000-byte peek.
      int scrBytesToRead = (int) Math.min(20000L, dataReader.getLength() - startPosition);
      ByteReader buffer = (ByteReader) secondary;

      buffer.reset(scrBytesToRead);
      // Peeks rather than reads, so the reader's position is unchanged and the caller decides
      // where to seek.
      dataReader.peekFully(buffer.data, 0, scrBytesToRead);
      int lastPacketEndOffset = -1;
      int packetStartOffset = -1;

      // This constant marks "no clock value seen yet" in every comparison below.
      long scrBasePositionUs = -9223372036854775807L;

      while (buffer.bytesLeft() >= 4) {
        // Resynchronises one byte at a time until a 442 start code is found, so garbage between
        // packets is skipped.
        if (StartCodes.peekInt(buffer.position, buffer.data) != 442) {
          buffer.skipBytes(1);
          continue;
        }
        buffer.skipBytes(4);
        long scrTimeUs = ScrReader.readScr(buffer);
        if (scrTimeUs != -9223372036854775807L) {
          long scrPositionUsBase = ((TimestampMapper) primary).toUs(scrTimeUs);
          // The first clock past the target means the target lies before this window (result -1
          // with that time); a later one means the previous packet is the best position (result 0
          // at its start).
          if (scrPositionUsBase > timeUs) {
            if (scrBasePositionUs == -9223372036854775807L) {
              return new SearchResult(-1, scrPositionUsBase, startPosition);
            }

            return new SearchResult(0, -9223372036854775807L, startPosition + packetStartOffset);
          }

          scrBasePositionUs = scrPositionUsBase;
          packetStartOffset = buffer.position;

          // Stops as soon as a clock lies within 100000 microseconds before the target; for
          // example, a target of 5000000 and a clock of 4950000 give 5050000 > 5000000, so that
          // packet's offset is returned.
          if (100000L + scrBasePositionUs > timeUs) {
            return new SearchResult(0, -9223372036854775807L, startPosition + packetStartOffset);
          }
        }

        // Any truncated structure below jumps to the end of the window, so the outer loop ends and
        // leftover bytes are not parsed.
        int nextStartCodeOffset = buffer.limit;
        skipPacket: {
          if (buffer.bytesLeft() < 10) {
            buffer.setPosition(nextStartCodeOffset);
          } else {
            buffer.skipBytes(9);
            // Only the low three bits of this byte give the number of stuffing bytes to skip, so
            // at most 7 are skipped.
            int stuffingLength = buffer.readUnsignedByte() & 7;
            if (buffer.bytesLeft() < stuffingLength) {
              buffer.setPosition(nextStartCodeOffset);
            } else {
              buffer.skipBytes(stuffingLength);
              if (buffer.bytesLeft() >= 4) {
                // An optional 443 block is skipped whole using its two-byte length.
                if (StartCodes.peekInt(buffer.position, buffer.data) == 443) {
                  buffer.skipBytes(4);
                  int systemHeaderLength = buffer.readUnsignedShort();
                  if (buffer.bytesLeft() < systemHeaderLength) {
                    buffer.setPosition(nextStartCodeOffset);
                    break skipPacket;
                  }

                  buffer.skipBytes(systemHeaderLength);
                }

                while (buffer.bytesLeft() >= 4) {
                  int peekedStartCode = StartCodes.peekInt(buffer.position, buffer.data);
                  // Skips the following packets that have a 00 00 01 prefix, each by its two-byte
                  // length, until the next 442 or 441 code or a byte run without that prefix.
                  if (peekedStartCode == 442 || peekedStartCode == 441 || peekedStartCode >>> 8 != 1) {
                    break;
                  }

                  buffer.skipBytes(4);
                  if (buffer.bytesLeft() < 2) {
                    buffer.setPosition(nextStartCodeOffset);
                    break;
                  }
                  int packetLength = buffer.readUnsignedShort();
                  // Clamps the jump to the window limit so that a length running past the buffer
                  // cannot move the position outside it.
                  buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
                }
              } else {
                buffer.setPosition(nextStartCodeOffset);
              }
            }
          }
        }

        // Remembers where the last fully walked packet ended, for the -2 result below.
        lastPacketEndOffset = buffer.position;
      }

      // Every clock seen was below the target, so the caller should continue after the last packet
      // with result -2; NONE means no clock was found at all.
      if (scrBasePositionUs != -9223372036854775807L) {
        return new SearchResult(
            -2,
            scrBasePositionUs,
            startPosition + lastPacketEndOffset);
      }
      return SearchResult.NONE;
    }

  /**
   * Reuses the record for this holder or obtains one from the pool, then stores the post info and
   * sets bit 8, which takeCallback with flag 8 later consumes.
   */
  public void setCallback(ItemHolder key, HolderInfo callback) {
    final HolderRecordMap map = (HolderRecordMap) primary;

    HolderRecord info = (HolderRecord) map.get(key);
    if (info == null) {
      info = HolderRecord.obtain();
      map.put(key, info);
    }
    info.postInfo = callback;
    info.flags |= 1 << 3;
  }

  @Override
  public void dispatchTouch(MotionEvent motionEvent) {
    // Forwards the event with a null view argument, so the delegate must not depend on the view
    // parameter.
    NativeViewDelegate view1 = (NativeViewDelegate) this.primary;
    view1.onTouch(null, motionEvent);
  }

  @Override
  public void needUpdateGit(){
    final InitListenerHost host = (InitListenerHost) primary;
    AppLog.info("cache expire | failure");
    // Runs the init callbacks on the main thread, so the caller's thread never touches them
    // directly.
    MainHandlers.main().post(new CallbackRunnable((NativeInitCallbacks) host.callbacks, 0));
  }

  /**
   * Returns null when no string of that name exists in the package captured at construction,
   * because getIdentifier returns 0 for unknown names.
   */
  public String getStringResource(String str) {
    int id = ((Resources) primary).getIdentifier(str,
        "string",
        (String) secondary);

    if (id == 0) return null;
    return ((Resources) primary).getString(id);
  }


  /**
   * Clicks at most once: keys are tried in list order and the first one with a mapped asset view
   * triggers a click on the secondary ViewGroup; a null map means nothing is clicked.
   */
  @Override
    public void clickIfMapped() {
      final KeyList a = ClickableKeys.KEYS;
      NativeViewDelegate view = (NativeViewDelegate) this.primary;
      Map l = view.assetViews();
      if (l == null) return;

      int size = a.count;

      // Loop that checks for a key;
      // if it finds one, immediately performs a click and exits the method:
      for (int i = 0; i < size; ++i) {
        String key = (String) a.get(i);
        if (l.get(key) == null) continue;
        view.onClick((ViewGroup) this.secondary);
        return;
      }
    }

    /**
     * Sorts the failure into three outcomes through a: 1 retries soon, 2 retries with doubling
     * delay and 3 drops the URI. The default of 2 applies when the retry feature is off, the
     * message is null or the error matches no rule.
     */
    public void scheduleRetry(Throwable th) {
      final UriTrigger trigger = (UriTrigger) this.primary;
      TriggerUriManager thisSave = (TriggerUriManager) this.secondary;
      thisSave.ensureWorkerThread();
      // Clears the in-progress flag first, so the next registration can start whichever branch is
      // taken.
      thisSave.registrationInProgress = false;

      int a = 2;
      MeasurementRuntime runtime = (MeasurementRuntime) thisSave.runtime;
      FeatureConfig config = runtime.config;

      EventLogger logger = runtime.logger;

      if (config.isEnabled(null, FeatureFlags.TRIGGER_RETRY)) {
        String message = th.getMessage();
        thisSave.backgroundRestricted = false;
        if (message != null) {
          // State errors, collected-object errors and unavailable-service errors count as quickly
          // retriable; the "Background" flag is recorded for callers that check
          // backgroundRestricted.
          if (th instanceof IllegalStateException || message.contains("garbage collected") ||
                  th.getClass().getSimpleName().equals("ServiceUnavailableException")) {
            a = 1;
            if (message.contains("Background")) {
              thisSave.backgroundRestricted = true;
            }
          } else if (th instanceof SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
            a = 3;
          }
        }
      }


      // Maps a to zero-based branches: 0 re-queues with the delay reset, 1 re-queues with backoff,
      // and anything else drops.
      int a2 = a - 1;
      if (a2 == 0) {
        MeasurementRuntime.checkLogger(logger);
        logger.warning.log("registerTriggerAsync failed with retriable error. Will try later. App ID, throwable",
            EventLogger.wrap(runtime.identity().appId()), EventLogger.wrap(th.toString()));
        thisSave.retryDelaySeconds = 1;
        thisSave.pendingUris().add(trigger);
      } else if (a2 != 1) {
        MeasurementRuntime.checkLogger(logger);
        logger.error.log("registerTriggerAsync failed. Dropping URI. App ID, Throwable",
            EventLogger.wrap(runtime.identity().appId()), th);
        // Calls runTask on this same instance, whose default branch saves the trigger's source and
        // timestamp, before the next URI is processed.
        runTask();
        thisSave.retryDelaySeconds = 1;
        thisSave.processNext();
      } else {
        thisSave.pendingUris().add(trigger);
        // Once the delay passes the configured maximum it resets to 1 and no retry is scheduled;
        // the URI waits in the pending list for another trigger.
        if (thisSave.retryDelaySeconds > ((Integer) FeatureFlags.MAX_RETRY_DELAY.get(null)).intValue()) {
          thisSave.retryDelaySeconds = 1;
          MeasurementRuntime.checkLogger(logger);
          logger.warning.log("registerTriggerAsync failed. May try later. App ID, throwable",
              EventLogger.wrap(runtime.identity().appId()), EventLogger.wrap(th.toString()));
        } else {
          MeasurementRuntime.checkLogger(logger);
          logger.warning.logDetailed("registerTriggerAsync failed. App ID, delay in seconds, throwable",
              EventLogger.wrap(runtime.identity().appId()),
              EventLogger.wrap(String.valueOf(thisSave.retryDelaySeconds)), EventLogger.wrap(th.toString()));
          // Creates the delayed task lazily and reuses it afterwards, so repeated failures
          // reschedule one task rather than stacking new ones.
          DelayedTask retryTask = thisSave.retryTask;
          if(retryTask==null) {
            retryTask = new DelayedTask(thisSave, runtime, 1, false);
            thisSave.retryTask = retryTask;
          }

          // Schedules the retry after the current delay in milliseconds and then doubles it, so
          // successive failures wait 1, 2, 4, 8 seconds and so on until the cap check above resets
          // it.
          retryTask.schedule((long)thisSave.retryDelaySeconds* 1000L);
          thisSave.retryDelaySeconds *= 2;
        }
      }
    }
    /**
     * Completes the result with null instead of an exception, so waiters resume normally and must
     * treat null as a load failure.
     */
    @Override
    public void onLoadError(LoadError loadError) {
      String str = loadError.toString();
      AdLogger.warn("Failed to load URL: " + (String) this.secondary
              + "\n" + str);

      ((LoadResult) primary).set(null);
    }

    /**
     * Points the reader at an empty array, so it reports no bytes left afterwards.
     */
    @Override
    public void writeSilence() {
      byte[] bArr = EmptyArrays.EMPTY_BYTES;
      int length = bArr.length;
      ((ByteReader) this.secondary)
              .resetTo(0, bArr);
    }

    /**
     * Returns and clears the pre info (flag 4) or the post info (flag 8); a missing record or
     * unset flag gives null. For example, with flags 12, taking 8 returns postInfo and leaves
     * flags at 4, so the record stays.
     */
    public HolderInfo takeCallback(ItemHolder key, int flag) {
    HolderRecordMap map = (HolderRecordMap) primary;

      HolderInfo callback2;

      int index = map.indexOfKey(key);
      if (index >= 0) {
        HolderRecord info = (HolderRecord) map.valueAt(index);
        if (info != null && (info.flags & flag) != 0) {

          info.flags &= ~flag;
          if (flag == 4) {
            callback2 = info.preInfo;
          } else {
            if (flag == 8) {
              callback2 = info.postInfo;
            } else {
              // Any flag other than 4 or 8 is rejected here after its bits have already been
              // cleared from the record.
              Errors.illegalArgument("Must provide flag PRE or POST");
              return null;
            }
          }

          // If no flags left, we can release the entry.
          if ((info.flags & (4|8)) == 0) {
            // The record goes back to the pool with every field reset, so a later obtain never
            // sees stale info.
            map.removeAt(index);
            info.flags = 0;
            info.preInfo = null;
            info.postInfo = null;
            HolderRecord.POOL.release(info);
          }
          return callback2;
        }
      }

      return null;
    }

    /**
     * Passes the stored source and payload to the target, together with the throwable held in
     * secondary, which may be null.
     */
    @Override
    public void deliverResult(Object target) {

      EventRecord configbase = (EventRecord) this.primary;
      ((StateListener) target).onStateChanged((EventSource) configbase.source, configbase.payload,
              (Throwable) this.secondary);
    }

    /**
     * Clears only bit 1 and never releases the record, unlike takeCallback.
     */
    public void clearPreFlag(ItemHolder key) {
    HolderRecordMap map = (HolderRecordMap) primary;

      HolderRecord info = (HolderRecord) map.get(key);
      if (info == null) return;
      info.flags &= ~1;
    }

    /**
     * Removes the holder from both structures: the id array by identity and the record map by key.
     */
    public void removeCallback(ItemHolder key) {
      IdSparseArray viewTransitions = (IdSparseArray) this.secondary;

      int i = viewTransitions.size() - 1;
      // Searches from the end by reference equality, because the array is indexed by id and not by
      // holder; its cost grows with the number of entries.
      while (i >= 0 && key != viewTransitions.valueAt(i)) {
        i--;
      }
      if (i >= 0) {
        Object o = viewTransitions.values[i];
        Object obj2 = ArraySentinels.DELETED;
        if (o != obj2) {
          // Marks the slot deleted and flags the array for lazy compaction instead of shifting
          // entries now.
          viewTransitions.values[i] = obj2;
          viewTransitions.garbage = true;
        }
      }

    HolderRecord info = (HolderRecord) ((HolderRecordMap) primary).remove(key);
      if (info != null) {
        info.flags = 0;
        info.preInfo = null;
        info.postInfo = null;
        HolderRecord.POOL.release(info);
      }
    }

    /**
     * Wraps the work with this handler so that the runnable can reach the scheduler later, then
     * runs it on the dispatcher's executor.
     */
    public void scheduleTask(WorkItem work, WorkCallback executor) {
      Objects.requireNonNull(work);
      WorkDispatcher worker = (WorkDispatcher) secondary;
      WorkRunnable checkLogInTask = new WorkRunnable(this, work, executor, 5);

      ((TaskExecutor) ((ExecutorHolder) worker).executor).execute(checkLogInTask);
    }

    /**
     * Builds a delayed-work task with the minimum update time in seconds and hands it to the same
     * executor as scheduleTask.
     */
    public void scheduleDelayed(WorkItem fcmMessageHandler, int minUpdateTimeSeconds) {
      Objects.requireNonNull(fcmMessageHandler);
      WorkDispatcher worker = (WorkDispatcher) secondary;
      UpdateScheduler scheduler = (UpdateScheduler) primary;
      DelayedWork task = new DelayedWork(scheduler, fcmMessageHandler, false, minUpdateTimeSeconds);

      ((TaskExecutor) ((ExecutorHolder) worker).executor).execute(task);
    }

    /**
     * Each parameter passes through putNonEmpty, so missing or empty fields are left out of the
     * map.
     */
    public void putRequestParams(AdRequest request) {
      putNonEmpty("aai", request.aai);
      putNonEmpty("request_id", request.requestId);
      putNonEmpty("ad_format", AdRequest.formatToString(request.format));
    }

    public void submitTask() {
      ((PurchaseHandler) secondary).executor.execute(new HandlerRunnable(this, 0));
    }

    /**
     * Runs the source task on the executor and forwards its outcome to the consumer through a
     * listener on that same executor.
     */
    public void chainCallback(ResultConsumer callbackProxy) {
    ValueSource source = (ValueSource) this.primary;
    SourceTask task = new SourceTask(9, source);

      AdExecutor executor = (AdExecutor) this.secondary;
      ChainableFuture failureChainedFuture = executor.submit(task);
      ForwardingCallback forwarder = new ForwardingCallback(1, callbackProxy);

      failureChainedFuture.addListener(new FutureListener(0, failureChainedFuture, forwarder), executor);
    }

    /**
     * Keys entries by key class and primitive class; a new key is stored, and re-registering a key
     * passes only when the exact same instance is given, while an equal but distinct entry throws.
     */
    public void registerConstructor(ConstructorEntry constructor) throws GeneralSecurityException {
    if (constructor == null) {
      NullChecks.fail("primitive constructor must be non-null");
      return;
    }

      ConstructorKey key = new ConstructorKey(constructor.keyClass, constructor.primitiveClass);

    HashMap map = (HashMap) this.primary;
    if (!map.containsKey(key)) {
      map.put(key, constructor);
      return;
    }

      ConstructorEntry existing = (ConstructorEntry) map.get(key);
      if (!existing.equals(constructor) || constructor != existing) {
        throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: " + key.toString());
      }
    }

    @Override
    public void recordError(String s) {
      String cat = s;
      InitListenerHost host = (InitListenerHost) primary;
      AppLogger logger = AppLog.LOGGER;
      cat = "NativeErr: ".concat(cat);
      AppLog.log(cat);

      // Posts the native error to the callbacks on the main thread, after it has been logged with
      // a prefix on the calling thread.
      Handler h = MainHandlers.main();
      NativeInitCallbacks callbacks = (NativeInitCallbacks) host.callbacks;

      h.post(new PairRunnable(25, callbacks, s));
    }

    /**
     * Matches on the string hash and then confirms with equals, so a different string with the
     * same hash is ignored; codes other than done, info and error are dropped.
     */
    @Override
    public void recordLog(String code, String params) {
      String cat = code;
      Objects.requireNonNull(cat);
      Objects.requireNonNull(params);
      switch (cat.hashCode()) {
        case 3089282:
          if (!cat.equals("done")) {
            break;
          }

          NativeLog.done(params);
          return;
        case 3237038:
          if (!cat.equals("info")) {
            break;
          }

          NativeLog.info(params);
        case 96784904:
          if (!cat.equals("error")) {
            break;
          }

          NativeLog.error(params);
        default:
      }
    }

    /**
     * Turns a hex string into bytes, decrypts them with AES in CBC mode, parses the result as
     * JSON, saves the settings and reports whether a forced update is required. Any error in
     * decoding, decryption or parsing propagates, and nothing is stored.
     */
    @Override
    public void recordResponse(String s) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
      Objects.requireNonNull(s);
      InitListenerHost host = (InitListenerHost) primary;
      Activity a = (Activity) secondary;
      AppLogger logger = AppLog.LOGGER;
      HexFormatSpec format = HexFormatSpec.DEFAULT_FORMAT;
      int[] digitTable = HexParsing.DIGIT_VALUES;

      // Decode the hex-encoded response body.
      int length = s.length();
      RangeChecks.checkBounds(0, length, s.length());
      byte[] encrypted;
      decode: {
        // An empty input gives an empty byte array, which doFinal then rejects because it has no
        // padding block.
        if (length == 0) {
          encrypted = new byte[0];
        } else {
          ByteFormatSpec bytesFormat = format.bytes;
          // Fast path for plain formats: two hex digits per byte with no separators. For an odd
          // length encrypted stays null and the general parser below runs instead.
          if (bytesFormat.isSimple) {
            encrypted = null;
            if (bytesFormat.isPlain) {
              if ((length & 1) == 0) {
                int size = length >> 1;
                encrypted = new byte[size];
                int index = 0;
                for (int i = 0; i < size; i++) {
                  encrypted[i] = HexParsing.parseByteAt(index, s);
                  index += 2;
                }
              }
            } else {
              long total = length;
              int size = (int) (total / 2L);
              if (size * 2L == total) {
                encrypted = new byte[size];
                int last = size - 1;
                int index = 0;
                // The final byte is parsed outside the loop, so the loop covers bytes 0 through
                // size-2 and the last pair is read once after it.
                for (int i = 0; i < last; i++) {
                  encrypted[i] = HexParsing.parseByteAt(index, s);
                  index += 2;
                }
                encrypted[last] = HexParsing.parseByteAt(index, s);
              }
            }
            if (encrypted != null) {
              break decode;
            }
          }
          // General path, which sizes the output from the input length while allowing for line and
          // group separators, then trims the array to the bytes actually parsed.
          boolean ignoreCase = bytesFormat.ignoreCase;
          if (length <= 0) {
            Errors.illegalArgument("Failed requirement.");
            return;
          }
          long total = length;
          long lineCount = HexParsing.chunkCount(1, total, 4294967294L);
          long rest = total - 4294967295L * lineCount;
          long groupCount = HexParsing.chunkCount(2, rest, 4294967294L);
          long remaining = rest - 4294967296L * groupCount;
          long byteCount = HexParsing.chunkCount(0, remaining, 2L);
          int capacity = (int) (groupCount * 2147483647L + lineCount * 2147483647L + byteCount
                  + (remaining - 2L * byteCount > 0L ? 1 : 0));
          byte[] parsed = new byte[capacity];
          int index = 0;
          int count = 0;
          int inLine = 0;
          int inGroup = 0;
          while (index < length) {
            // With a maximum of Integer.MAX_VALUE bytes per line and per group, these separator
            // branches are reached only after that many bytes, so ordinary input is parsed as
            // unbroken pairs.
            if (inLine == Integer.MAX_VALUE) {
              if (s.charAt(index) == '\r') {
                int next = index + 1;
                if (next < length && s.charAt(next) == '\n') {
                  index += 2;
                } else {
                  index = next;
                }
              } else {
                if (s.charAt(index) != '\n') {
                  throw new NumberFormatException(Texts.builder("Expected a new line at index ", index, ", but was ")
                          .append(s.charAt(index)).toString());
                }
                index++;
              }
              inLine = 0;
              inGroup = 0;
            } else if (inGroup == Integer.MAX_VALUE) {
              for (int k = 0; k < 2; k++) {
                if (!Checks.charsMatch("  ".charAt(k), s.charAt(index + k), ignoreCase)) {
                  int end = 2 + index;
                  String found = s.substring(index, end <= length ? end : length);
                  throw new NumberFormatException("Expected group separator \"  \" at index " + index
                          + ", but was " + found);
                }
              }
              index += 2;
              inGroup = 0;
            }
            inLine++;
            inGroup++;
            // A lone trailing digit throws; for example, "abc" parses "ab", then index 2 leaves
            // one character and NumberFormatException is raised.
            if (length - 2 < index) {
              String found = s.substring(index, length);
              throw new NumberFormatException("Expected exactly 2 hexadecimal digits at index " + index
                      + ", but was \"" + found + "\" of length " + (length - index));
            }
            parsed[count] = HexParsing.parseByteAt(index, s);
            index += 2;
            count++;
          }
          encrypted = count == capacity ? parsed : Arrays.copyOf(parsed, count);
        }
      }

      Charset charset = kotlin.text.Charsets.UTF_8;

      // The key and IV are fixed byte strings from literals encoded as UTF-8, so every response
      // must have been encrypted with exactly these values.
      SecretKeySpec secretKeySpec = new SecretKeySpec("AES_KEY_PLACEHOLDER_32_BYTES_000"
              .getBytes(charset), "AES");

      IvParameterSpec iv = new IvParameterSpec("IV_PLACEHOLDER16"
              .getBytes(charset));

      Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");

      c.init(Cipher.DECRYPT_MODE, secretKeySpec, iv);


      // PKCS5 padding is checked here; wrong key data or truncated input raises
      // BadPaddingException or IllegalBlockSizeException.
      byte[] decrypted = c.doFinal(encrypted);
      Objects.requireNonNull(decrypted);
      String str = new String(decrypted, charset);

      Json json = Json.Default;
      SerializersModule module = json.getSerializersModule();
      ConfigBean.Companion companion = ConfigBean.Companion;
      ConfigBean configBean = (ConfigBean) json.decodeFromString(companion.serializer(), str);

      AppLogger logger2 = AppLog.LOGGER;
      Objects.requireNonNull(configBean);
      json.encodeToString(companion.serializer(), configBean);

      String domains = configBean.domains;

      // Each setting below is written straight to the default store under its own key, with no
      // transaction, so a failure part way leaves the earlier keys written.
      MmkvStore.defaultMmkv().n("DOMAINS_BEAN", domains);
      AppSettings settings = configBean.settings;


      ConfigResultCallback callback = new ConfigResultCallback(host, configBean, a, 1);

      MmkvManager.INSTANCE.encodeSettings("pref_use_hev_tunnel_v2",
              Boolean.parseBoolean(settings.useHevTunnel)
      );

      // This flag is true only when forceUpdate equals "on1", while the callback at the end tests
      // for "on".
      MmkvStore.defaultMmkv().p("IS_FORCE_UPDATE_AVAILABLE",
              TextChecks.areEqual(settings.forceUpdate, "on1")
      );

      MmkvStore.defaultMmkv().p(
              "IS_SPLASH_ADS_ON",

              !TextChecks.areEqual(settings.splashAdsType, "off"));

      MmkvStore.defaultMmkv().n("SPLASH_ADS_TYPE", settings.splashAdsType);

      MmkvStore.defaultMmkv().n("MAIN_ADS_TYPE", settings.mainAdsType);

      MmkvStore.defaultMmkv().n("SMART_ADS_MODE", settings.smartAdsMode);

      MmkvStore.defaultMmkv().n("NEW_CORE_MODE", settings.newCoreMode);

      // The main ads flag accepts either "on2" or "on".
      MmkvStore.defaultMmkv().p(
              "IS_MAIN_ADS_ON",
              TextChecks.areEqual(settings.mainAdsState, "on2") || TextChecks.areEqual(settings.mainAdsState, "on")
      );

      MmkvStore.defaultMmkv().p(
              "IS_OPTIONAL_UPDATE_AVAILABLE",
              TextChecks.areEqual(settings.optionalUpdate, "true")
      );

      // Two separate time keys, for main and splash ads, are stored from two separate settings.
      MmkvStore.defaultMmkv().k(settings.timeToShowMainAds, "TIME_TO_SHOW_MAIN_ADS");

      MmkvStore.defaultMmkv().k(settings.timeToShowSplashAds, "TIME_TO_SHOW_SPLASH_ADS");

      MmkvStore.defaultMmkv().n("APP_ID_FOR_ADS",
              settings.appIdForAds
      );

      MmkvStore.defaultMmkv().n("APP_PACKAGE_NAME_FOR_UPDATES", settings.updatePackageName);


      MmkvStore.defaultMmkv().n("AD_UNIT_BEFORE_CONNECT", settings.adUnitBeforeConnect);

      MmkvStore.defaultMmkv().n("AD_UNIT_SPLASH", settings.adUnitSplash);

      MmkvStore.defaultMmkv().n("AD_UINT_BANNER", settings.adUnitBanner);

      MmkvStore.defaultMmkv().n("AD_UNIT_REWARDED", settings.adUnitRewarded);

      MmkvStore.defaultMmkv().n("DIRECT_ADS_AD_UNIT_BEFORE_CONNECT", settings.directAdUnitBeforeConnect);

      MmkvStore.defaultMmkv().n("DIRECT_ADS_AD_UNIT_BANNER", settings.directAdUnitBanner);

      MmkvStore.defaultMmkv().n("DIRECT_ADS_AD_UNIT_REWARDED", settings.directAdUnitRewarded);


      // Debug builds use a fixed connect time of 20.
      MmkvStore.defaultMmkv()
              .k(
                      Boolean.parseBoolean(AppLog.getBuildValue("isDebug").toString())
                              ? 20
                              : settings.vpnConnectTime
                      ,
                      "USER_VPN_CONNECT_TIME_MAIN"
              );

      // Stores the same connect-time value as the previous entry under the earned key.
      MmkvStore.defaultMmkv()
              .k(
                      Boolean.parseBoolean(AppLog.getBuildValue("isDebug").toString())
                              ? 20
                              : settings.vpnConnectTime,
                      "USER_VPN_CONNECT_TIME_EARNED"
              );


      MmkvStore.defaultMmkv().k(settings.leftAppDisconnectTime, "USER_LEFT_APP_DISCONNECT_TIME");


      MmkvStore.defaultMmkv().p(
              "IS_ADS_IMMERSIVE_MODE_ENABLED",
              TextChecks.areEqual(settings.immersiveMode, "true")
      );

      MmkvStore.defaultMmkv()
              .p(
                      "IS_USER_ACTION_REQUIRED_AFTER_SHOW",
                      TextChecks.areEqual(settings.userActionRequiredAfterShow, "true")
              );

    MmkvStore.defaultMmkv().l(settings.firebaseFetchTimeout, "FIREBASE_FETCH_TIMEOUT");
      MmkvStore.defaultMmkv().p(
              "IS_MAIN_SPLIT_TUNNELING_ON",
              Boolean.parseBoolean(settings.mainSplitTunneling)
      );
      MmkvStore.defaultMmkv().p("IS_SPL_SPLIT_TUNNELING_ON", Boolean.parseBoolean(settings.splSplitTunneling));

      MmkvStore.defaultMmkv().n("REWARDED_ADS_SHOW_LOCATION", settings.rewardedAdsShowLocation);

      AdUnitIds admobSpl = settings.smartSplashAdmobUnits;


    // getClass() throws NullPointerException when the splash unit ids are missing, before anything
    // is serialised.
    admobSpl.getClass();
      SerializersModule moduleSpl = json.getSerializersModule();
      AdUnitIds.Companion unitsCompanion = AdUnitIds.Companion;
      // Both unit-id objects are stored as JSON text made with the same serializer, so readers
      // must decode that JSON.
      String splashUnitsJson = json.encodeToString(unitsCompanion.serializer(), admobSpl);

      AdUnitIds admobBc = settings.smartBcAdmobUnits;
      Objects.requireNonNull(admobBc);
      SerializersModule moduleBc = json.getSerializersModule();
      String bcUnitsJson = json.encodeToString(unitsCompanion.serializer(), admobBc);

      MmkvStore.defaultMmkv().n("SMART_SPLASH_ADMOB_UNIT_IDS", splashUnitsJson);

      MmkvStore.defaultMmkv().n("SMART_BC_ADMOB_UNIT_IDS", bcUnitsJson);

      // Text fields are parsed with Boolean.parseBoolean, so any value other than a
      // case-insensitive "true" gives false.
      boolean timerCountDown = Boolean.parseBoolean(settings.timerCountDown);
      MmkvStore.defaultMmkv().p("IS_TIMER_COUNT_DOWN", timerCountDown);


      // The callback receives TRUE only when forceUpdate is exactly "on", and it runs after all
      // settings have been stored.
      if (TextChecks.areEqual(
              settings.forceUpdate,
              "on"
      )) {
        callback.onResult(Boolean.TRUE);
      } else {
        callback.onResult(Boolean.FALSE);
      }

    }


    /**
     * Skips null or empty keys and values; this matters because ConcurrentHashMap rejects nulls.
     */
    public void putNonEmpty(String str, String str2) {
      if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
        ((ConcurrentHashMap) this.primary).put(str, str2);
      }
    }

    /**
     * Looks the object up in the secondary map, and a missing mapping throws instead of returning
     * null.
     */
    public Enum toEnum(Object obj) throws GeneralSecurityException {
      Object obj2 = ((Map) this.secondary).get(obj);
      if (obj2 == null) {
        throw new GeneralSecurityException("Unable to convert object enum: " + obj);
      }
      return (Enum) obj2;
    }

    /**
     * Selects the class key from the wrapper's kind: 0 and 1 have their own classes and every
     * other value shares the fallback class.
     */
    public void registerWrapper(WrapperEntry wrapper) throws GeneralSecurityException {

      HashMap wrappers = (HashMap) this.secondary;

      Class cls;
      switch (wrapper.kind) {
        case 0:
          cls = BasePrimitive.class;
          break;
        case 1:
          cls = SecondaryPrimitive.class;
          break;
        default:
          cls = FallbackPrimitive.class;
          break;
      }


      if (wrappers.containsKey(cls)) {
        WrapperEntry existing = (WrapperEntry) wrappers.get(cls);
        // A duplicate is accepted only when the stored and new wrappers are equal in both
        // directions; an equal duplicate changes nothing.
        if (!existing.equals(wrapper) || !wrapper.equals(existing)) {

          throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type" + cls.toString());
        }

      } else {
        wrappers.put(cls, wrapper);
      }
    }

    /**
     * Mirror of toEnum, but looking up the primary map; a missing mapping throws.
     */
    public Object toProtoEnum(Enum protoEnum) throws GeneralSecurityException {
      Object value = ((Map) this.primary).get(protoEnum);
      if (value != null) {
        return value;
      }
      throw new GeneralSecurityException("Unable to convert proto enum: " + protoEnum);
    }

    /**
     * Starts the request task with the stored context and string plus the given argument, and
     * returns SUCCESS without waiting, so the result does not reflect the request's outcome.
     */
    @Override
    public RequestStatus requestAds(String str) {
      FrequencyPolicy policy = FrequencyManager.DEFAULT_POLICY;
      FrequencyManager freqManager = AdServices.INSTANCE.frequency;
      AdRequestTask freqLimitInterceptor = new AdRequestTask
              ((Context) primary,
                      (String) secondary,
                      str,
                      null);

      freqLimitInterceptor.start();
      return RequestStatus.SUCCESS;
    }

  @Override
  public JSONObject getPrimaryJson() {
    NativeViewDelegate view = (NativeViewDelegate) primary;
    return view.primaryJson();
  }

  @Override
  public JSONObject getSecondaryJson() {
    NativeViewDelegate view = (NativeViewDelegate) primary;
    return view.secondaryJson();
  }

  @Override
  public Object create() {
    EngineConfig engineConfig = (EngineConfig) ((ConfigSupplier) primary).obtain();
    Handler handler = MainHandlers.main();
    Checks.checkNotNull(handler);
    TimeSource timeSource = ((ClockSource) secondary).clock();
    return new EngineBundle(engineConfig, handler, timeSource);
  }

  @Override
  public void dispatchResult(Object result) {
      switch (this.kind) {
        case 13 -> ((ResultSink) this.primary).accept(result);
        // Runs each terms future one after another: a failure from the earlier step is first
        // caught by the fallback function, then the next TermsStep is chained, so the steps run
        // strictly in list order.
        case 15 -> {
          TermsResult connection = ((TermsResult) result);
          List n1 = connection.items;

          TermsListener userWithTerms = (TermsListener) primary;

          TermsChecker middleman = (TermsChecker) secondary;

          AdExecutor frontend = (AdExecutor) middleman.executor;
          // A null or empty item list skips the chain and notifies the listener directly on the
          // executor.
          if (n1 == null || n1.isEmpty()) {
            frontend.execute(new ListenerRunnable(userWithTerms, 0));
          } else {
            ChainableFuture set = CompletedFuture.NULL_RESULT;

            for (ChainableFuture terms : (List<ChainableFuture>) n1) {
              set = FutureChains.transformAsync(
                      FutureChains.catching(set, Throwable.class, new FallbackFunction(4, userWithTerms), frontend),
                      new TermsStep(middleman, userWithTerms, terms, 1), frontend);
            }

            CompletionCallback lambda = new CompletionCallback(middleman, userWithTerms, 14, false);

            ChainableFuture successFuture = set;
            successFuture.addListener(new FutureListener(0, successFuture, lambda), frontend);
          }
        }
        // Registers the handler under the name held in secondary on the bridge this call delivers.
        case 17 -> {
          JsBridge bridge = ((JsBridge) result);

          bridge.addHandler((String)secondary,
              (JsHandler) primary);
        }
        // Sends the string and the parcelable to the client with transaction code 1; a
        // RemoteException is only logged.
        case 19 -> {
          String connection = (String) result;
          try {
            BinderProxy proxy = (ClientCallbackProxy) this.secondary;
            ResultParcel king = (ResultParcel) this.primary;

            Parcel data = proxy.obtainParcel();

            data.writeString(connection);

            ParcelUtils.writeParcelable(data, king);

            proxy.transactAsync(data, 1);
          } catch (RemoteException e) {
            AdLogger.error("Service can't call client", e);
          }
        }

        default -> {
          final RequestDispatcher midTerms = (RequestDispatcher) this.secondary;
          AdResponse params = (AdResponse) result;

          // Completes the finished request and starts at most one queued request, holding the same
          // lock as the failure path in onError.
          synchronized(midTerms) {
            RequestQueue requestQueue = (RequestQueue) midTerms.queue;

            requestQueue.complete(params, (AdRequest) this.primary);

            AdRequest next = requestQueue.next();

            if (next != null) {
              midTerms.dispatch(next);
            }
          }
        }
      }
    }
}
