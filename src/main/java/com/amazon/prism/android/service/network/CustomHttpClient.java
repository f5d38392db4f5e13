/*
 * Sends requests described by SimpleHttpRequest through one OkHttpClient and wraps each reply in a
 * SimpleHttpResponse, recording a success or failure metric for every call. The public execute
 * overloads build a metric event named after the caller's event plus "/network" and pass it to the
 * private execute. That method checks connectivity, starts the timer, converts the request with
 * makeRequest and runs it synchronously. A 2xx status is returned to the caller; any other status,
 * or any exception on the way, becomes a ServiceError that is recorded and then thrown.
 */
package com.amazon.prism.android.service.network;

import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.ObjectMapper;
import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.cloudservices.ServiceError;
import com.amazon.prism.android.service.cloudservices.SubErrorCodes;
import com.amazon.prism.android.service.exceptions.NetworkNotConnectedException;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * A custom simple HTTP client with metrics collection.
 */
public class CustomHttpClient {
    /**
     * Tag for the HTTP logging lines written through Logg.
     */
    private static final String TAG = CustomHttpClient.class.getSimpleName();
    /**
     * Appended to every event name, so an event "login" is recorded as "login/network".
     */
    private static final String EVENT_SUFFIX = "/network";
    /**
     * Each of the three timeouts allows 60 seconds before OkHttp fails the call with an
     * IOException, which execute reports as NETWORK_IO.
     */
    private static final int READ_TIMEOUT_SEC = 60;
    private static final int WRITE_TIMEOUT_SEC = 60;
    private static final int CONNECT_TIMEOUT_SEC = 60;
    /**
     * Used for every non-GET body; it already names a charset, so the fallback branch in
     * makeRequest is not taken for it.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Built once per instance in the constructor and shared by every call made through this
     * object.
     */
    private OkHttpClient client;
    private NetworkManager networkManager;
    private ObjectMapper mapper;
    private MetricsRecorder metricsRecorder;

    public CustomHttpClient(MetricsRecorder metricsRecorder, ObjectMapper mapper, NetworkManager networkManager) {
        this.networkManager = networkManager;
        this.client = buildClient();
        this.metricsRecorder = metricsRecorder;
        this.mapper = mapper;
    }

    /**
     * Interceptors run in the order added, so GzipInterceptor wraps the logging interceptor. The
     * logger therefore sees the request after Accept-Encoding is set and the response before it is
     * decompressed.
     */
    private static OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder = builder.readTimeout(READ_TIMEOUT_SEC, TimeUnit.SECONDS);
        builder = builder.writeTimeout(WRITE_TIMEOUT_SEC, TimeUnit.SECONDS);
        builder = builder.connectTimeout(CONNECT_TIMEOUT_SEC, TimeUnit.SECONDS);
        builder = builder.addInterceptor(new GzipInterceptor());

        // Full bodies are logged at verbose level only when debug logging is on; otherwise the
        // level is NONE and nothing about the exchange is logged.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(s -> Logg.v(TAG, s));
        if (Logg.isDebugLoggable()) {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        builder = builder.addInterceptor(loggingInterceptor);

        return builder.build();
    }

    /**
     * Simple blocking executor for the http request.
     * @param simpleHttpRequest http request
     * @return the http response
     * @throws ServiceError exceptions
     */
    public SimpleHttpResponse execute(SimpleHttpRequest simpleHttpRequest, String eventName) throws ServiceError {
        // The metric name is eventName plus "/network", for example "sync" becomes "sync/network".
        return execute(simpleHttpRequest, MetricEventCreator.create(eventName + EVENT_SUFFIX));
    }

    /**
     * Simple blocking executor for the http request.
     * @param simpleHttpRequest http request
     * @return the http response
     * @throws ServiceError exceptions
     */
    public SimpleHttpResponse execute(SimpleHttpRequest simpleHttpRequest, String eventName, String subCode)
            throws ServiceError {
        // Same as the two-argument form, but the sub code is also passed to MetricEventCreator.
        return execute(simpleHttpRequest, MetricEventCreator.create(eventName + EVENT_SUFFIX, subCode));
    }

    /**
     * Blocking executor for the simple http request returning a simple http response object. Metrics are also recorded.
     * @param simpleHttpRequest simple http request generated from the {@link SimpleHttpRequest.Builder}.
     * @param metricEvent a {@link PrismMetricEvent}
     * @return the parsed simple http response.
     * @throws ServiceError exceptions
     */
    private SimpleHttpResponse execute(SimpleHttpRequest simpleHttpRequest, PrismMetricEvent metricEvent)
            throws ServiceError {
        SimpleHttpResponse out;
        ServiceError serviceError;
        try {
            // Connectivity is checked before the timer starts. An offline device fails fast with a
            // 503 NETWORK_NOT_CONNECTED error and sends nothing.
            boolean isConnected = networkManager.isConnected();
            if (!isConnected) {
                throw new NetworkNotConnectedException("Not making network call as network is not connected.");
            }

            metricEvent.startTimer();

            Request request = makeRequest(simpleHttpRequest);
            Call call = client.newCall(request);

            // Blocks the calling thread until the response arrives. Connection failures and
            // timeouts throw IOException here, as does GzipInterceptor for a gzipped non-2xx
            // response.
            Response response = call.execute();

            // The response stays open; on success the caller owns it through the returned
            // SimpleHttpResponse and must close it.
            out = new SimpleHttpResponse(response, mapper);

            // Only 200 to 299 counts as success; for example 204 succeeds, while 304 or 404 goes
            // on to error parsing.
            if (!out.isErrorResponse()) {
                metricEvent.stopTimer();
                metricsRecorder.recordSuccess(metricEvent);
                return out;
            }

            // The error body is parsed into a ServiceError that carries the HTTP status code, then
            // recorded and thrown below.
            serviceError = out.parseErrorResponseBody();
        } catch (JsonProcessingException e) {
            serviceError = new ServiceError(
                    500,
                    SubErrorCodes.REQUEST_PARSING,
                    "Error in converting request body to string: " + e.getMessage(),
                    e);
        } catch (IOException e) {
            serviceError = new ServiceError(500, SubErrorCodes.NETWORK_IO,
                    "Error in getting response from server: " + e.getMessage(), e);
        } catch (NetworkNotConnectedException e) {
            serviceError = new ServiceError(503, SubErrorCodes.NETWORK_NOT_CONNECTED, "Not making network"
                    + " call as network is not connected.", null);
        } catch (Exception e) {
            serviceError = new ServiceError(500, SubErrorCodes.UNKNOWN_EXCEPTION,
                    e.getMessage(), e);
        }

        // Every failure path removes the timer instead of stopping it, including the offline case
        // where it was never started.
        metricEvent.removeTimer();
        metricsRecorder.recordFailure(metricEvent, serviceError);

        throw serviceError;
    }

    /**
     * Turns the SimpleHttpRequest into an OkHttp Request: resolves the URL, adds a JSON body for
     * non-GET methods, then copies the headers.
     */
    private Request makeRequest(SimpleHttpRequest simpleHttpRequest) throws IOException {
        Request.Builder requestBuilder = new Request.Builder();
        String url = simpleHttpRequest.getUrl();

        if (url == null) {
            throw new NullPointerException("url == null");
        }

        if (url.regionMatches(true, 0, "ws:", 0, 3)) {
            url = "http:" + url.substring(3);
        } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
            url = "https:" + url.substring(4);
        }

        // Null means the string is not a valid http or https URL, which becomes an
        // IllegalArgumentException.
        HttpUrl httpUrl = HttpUrl.parse(url);

        if (httpUrl == null) {
            throw new IllegalArgumentException("unexpected url: " + url);
        }

        requestBuilder = requestBuilder.url(httpUrl);

        // GET requests get no body and keep the builder's default GET method. Every other method
        // sends the DTO serialised to JSON.
        if (!simpleHttpRequest.getMethod().equals(HttpMethod.GET)) {
            String requestBody = mapper.writeValueAsString(simpleHttpRequest.getBody());

            // read in raw bytes. Since there isnt guarantee of charset, we default it to utf.
            MediaType contentType = JSON;

            // The charset comes from the content type. UTF-8 is used, and appended to the type,
            // only when the type names no charset.
            Charset charset = Util.UTF_8;
            if (contentType != null) {
                charset = contentType.charset();
                if (charset == null) {
                    charset = Util.UTF_8;
                    contentType = MediaType.parse(contentType + "; charset=utf-8");
                }
            }

            // Encoding once gives the exact byte count used as the body length.
            byte[] contentBytes = requestBody.getBytes(charset);
            int contentLength = contentBytes.length;

            RequestBody body = RequestBody.create(contentType, contentBytes, 0, contentLength);
            requestBuilder = requestBuilder.method(simpleHttpRequest.getMethod().name(), body);
        }

        // Headers are applied last. GzipInterceptor later replaces any Accept-Encoding value given
        // here.
        Map<String, String> headers = simpleHttpRequest.getHeaders();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            String header = entry.getKey();
            String value = entry.getValue();
            requestBuilder.addHeader(header, value);
        }

        return requestBuilder.build();
    }
}
