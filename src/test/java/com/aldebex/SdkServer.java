/*
 * Starts MockWebServer once per JVM on the host and port of server_url from the main assets, so
 * the app's own Connect posts reach it. body() takes recorded requests in arrival order until one
 * matches the wanted path, keeping the others in skipped.
 */
package com.aldebex;

import static org.junit.Assert.assertNotNull;

import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

/** MockWebServer as the SDK server at server_url, from before the app starts to the end of the run. */
public class SdkServer {

	public static MockWebServer server;
	/** The paths that the last body() passed over. */
	public static final List<String> skipped = new ArrayList<String>();

	public static synchronized void start() throws Exception {
		if (server == null) {
			Properties config = new Properties();
			config.load(new FileInputStream("src/main/assets/multi_config.properties"));
			URL url = new URL(config.getProperty("server_url"));
			// Its dispatcher is then set to answer with an empty default response whenever none is
			// queued, so every post gets a reply.
			server = new MockWebServer();
			((QueueDispatcher) server.getDispatcher()).setFailFast(new MockResponse());
			server.start(InetAddress.getByName(url.getHost()), url.getPort());
		}
	}

	/** The body of the next post to path. */
	public static String body(String path) throws Exception {
		skipped.clear();
		while (true) {
			// Each wait is up to five seconds; assertNotNull fails the test when nothing arrives
			// in time.
			RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
			assertNotNull("no post to " + path, request);
			// Requests before the match are consumed here, so a later body() cannot see them.
			if (request.getPath().equals("/" + path)) {
				return request.getBody().readUtf8();
			}
			skipped.add(request.getPath());
		}
	}
}
