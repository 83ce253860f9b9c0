package com.lw.commonsdk.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.lw.commonsdk.contracts.presemters.WatchFacePresenter;
import com.lw.commonsdk.entities.CountryEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import vendorapi.VendorApiServer;

/** The cached country picks the API host; the stand-in reports the Host each call names. */
@RunWith(RobolectricTestRunner.class)
public class RemoteDataStoreTest {
    private VendorApiServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = new VendorApiServer(new File("stubs/vendorapi/watch_faces.json"), 0);
        // The URL is built from the port the server reports, so the test does not depend on a
        // fixed port.
        System.setProperty("vendor.api.url", "http://127.0.0.1:" + mServer.getPort());
    }

    @After
    public void tearDown() throws Exception {
        mServer.stop();
        System.clearProperty("vendor.api.url");
        CacheDoubleUtils.getInstance().remove("country_info");
        // Removing the cached country and clearing the WebApi keep the last host from leaking into
        // later tests.
        newProcess();
    }

    @Test
    public void cachedCountryPicksTheHost() throws Exception {
        int[] proxies = {4, 5, 6, 1};
        // Paired by index with proxies: request proxy 4 gives api-china, 5 api-europe, 6 api-india
        // and 1 the plain api host.
        String[] hosts = {"api-china", "api-europe", "api-india", "api"};
        for (int i = 0; i < proxies.length; i++) {
            CountryEntity country = new CountryEntity();
            country.setRequestProxy(proxies[i]);
            CacheDoubleUtils.getInstance().put("country_info", country);
            // Without this reset the WebApi built for the previous country would be reused and
            // every request would go to its host.
            newProcess();
            RemoteDataStore.getInstance().getDialClassify(JsonUtil.getRequestBody(new WatchFacePresenter().getJson(1, 1)))
                    .blockingFirst();
            assertEquals(hosts[i] + ".vendor.example", mServer.getLastHost());
        }
        CacheDoubleUtils.getInstance().remove("country_info");
        newProcess();
        // With no cached country the download goes to the plain api host, and the bytes must equal
        // the font file the server serves.
        byte[] font = RemoteDataStore.getInstance().downloadFile("file/share_font.ttf").blockingFirst().bytes();
        assertEquals("api.vendor.example", mServer.getLastHost());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/vendorapi/file/share_font.ttf")), font);
    }

    /** RemoteDataStore builds its WebApi once per process: forget it, as a new process would. */
    private static void newProcess() throws Exception {
        Field webApi = RemoteDataStore.class.getDeclaredField("mWebApi");
        // setAccessible lets the private field be written; set(null, null) works because the field
        // is static and needs no instance.
        webApi.setAccessible(true);
        webApi.set(null, null);
    }
}
