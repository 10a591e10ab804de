/*
 * Robolectric tests of the v2ray layer. MmkvManager stores and clears server configs.
 * MainViewModel's real-ping test selects a server that answers or posts -1. V2RayServiceManager
 * starts and stops V2RayVpnService while the view model's isRunning follows it. Reachability is
 * simulated with local sockets: one kept listening and one on a port just freed.
 */
package com.v2ray.ang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.v2ray.ang.dto.ServerConfig;
import com.v2ray.ang.handler.MmkvManager;
import com.v2ray.ang.handler.V2RayServiceManager;
import com.v2ray.ang.service.V2RayVpnService;
import com.v2ray.ang.viewmodel.MainViewModel;

import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class VpnLayerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Binds port 0 to get a free port and closes the socket on return, so connections to that port
     * are expected to be refused.
     */
    private static int closedPort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * Runs the ping test, then waits up to 500 rounds of 10 ms, about five seconds, idling the
     * main looper each round, for selectServerAction to post. Returns null if nothing is ever
     * posted.
     */
    private static Integer pingResult(MainViewModel model) throws Exception {
        model.setUserRequestForConnect(true);
        model.testAllRealPing();
        for (int i = 0; i < 500 && model.getSelectServerAction().getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return model.getSelectServerAction().getValue();
    }

    @Test
    public void serversStoredAreReadBackAndRemoveAllEmptiesTheStore() {
        ServerConfig germany = new ServerConfig("Germany", "127.0.0.1", 443, "{}");
        String guid = MmkvManager.INSTANCE.encodeServerConfig(germany);
        String guid2 = MmkvManager.INSTANCE.encodeServerConfig(new ServerConfig("France", "127.0.0.2", 80, ""));
        // decodeServerList returns the guids in the order the servers were stored.
        assertEquals(Arrays.asList(guid, guid2), MmkvManager.INSTANCE.decodeServerList());
        assertEquals(germany, MmkvManager.INSTANCE.decodeServerConfig(guid));

        // removeAllServer returns how many servers it deleted, here both of them.
        assertEquals(2, MmkvManager.INSTANCE.removeAllServer());
        assertEquals(0, MmkvManager.INSTANCE.decodeServerList().size());
        assertNull(MmkvManager.INSTANCE.decodeServerConfig(guid));
    }

    @Test
    public void pingTestSelectsTheServerThatAnswersOrPostsMinusOne() throws Exception {
        // The listening socket stays open through the first ping so the Open server answers;
        // leaving the try block closes it.
        try (ServerSocket listening = new ServerSocket(0)) {
            MmkvManager.INSTANCE.encodeServerConfig(new ServerConfig("Closed", "127.0.0.1", closedPort(), ""));
            String open = MmkvManager.INSTANCE.encodeServerConfig(
                    new ServerConfig("Open", "127.0.0.1", listening.getLocalPort(), ""));
            assertNotEquals(Integer.valueOf(-1), pingResult(new MainViewModel(app)));
            // The server that answered becomes the selected one.
            assertEquals(open, MmkvManager.INSTANCE.getSelectServer());
        }
        MmkvManager.INSTANCE.removeAllServer();
        // With only a refused server left, the result is -1 and no server is selected.
        MmkvManager.INSTANCE.encodeServerConfig(new ServerConfig("Closed", "127.0.0.1", closedPort(), ""));
        assertEquals(Integer.valueOf(-1), pingResult(new MainViewModel(app)));
        assertNull(MmkvManager.INSTANCE.getSelectServer());
    }

    @Test
    public void startingTheServiceTurnsIsRunningTrueAndStoppingFalse() {
        String guid = MmkvManager.INSTANCE.encodeServerConfig(new ServerConfig("Japan", "127.0.0.1", 443, "{}"));
        // The stored server is made the selected one before the view model is built.
        MmkvManager.INSTANCE.setSelectServer(guid);
        MainViewModel model = new MainViewModel(app);
        // Listening starts before the service runs, so the view model can observe both changes of
        // state.
        model.startListenBroadcast();
        assertEquals(false, model.isRunning().getValue());

        V2RayServiceManager.INSTANCE.startVService(app);
        // startVService only requests a start. The shadow records the intent, and the service is
        // then built from that intent by hand.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(V2RayVpnService.class.getName(), started.getComponent().getClassName());
        ServiceController<V2RayVpnService> service =
                Robolectric.buildService(V2RayVpnService.class, started).create().startCommand(0, 1);
        // Idling lets state updates posted to the main looper reach the view model.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, model.isRunning().getValue());

        V2RayServiceManager.INSTANCE.stopVService(app);
        assertEquals(started.getComponent(), shadowOf(app).getNextStoppedService().getComponent());
        // stopVService only records a stop request; destroying the controller performs the
        // teardown that must turn isRunning false.
        service.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, model.isRunning().getValue());
    }
}
