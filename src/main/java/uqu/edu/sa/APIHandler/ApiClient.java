/*
 * Each getter checks its own static field and, when it is null, calls build with a fixed prefix;
 * the base URL is fixed when the client is built, so a server or prefix change needs the field
 * nulled first. Every client shares one OkHttpClient, whose interceptor reads userToken on each
 * request, so a new token takes effect without rebuilding anything. Replies go through the
 * converters in the order they were added: scalars first, then the XML factory for @Root classes,
 * then lenient Gson. RxJava2 return types are supported, and Call callbacks are posted to the main
 * looper.
 */
package uqu.edu.sa.APIHandler;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;

import org.simpleframework.xml.Root;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Builds the Retrofit clients of the university's web services. All of them live on one server,
 * read from the system property "uqu.server" (default https://uqu.edu.sa), each family under its
 * own prefix. Each client is built on first use and kept in its static field; setting the field to
 * null (as logout does) makes the next call build it again.
 */
public class ApiClient {

    /**
     * Read only inside build, so it must be set before a client's first getter call, or that
     * client must be set to null again.
     */
    public static final String SERVER_PROPERTY = "uqu.server";
    private static final String DEFAULT_SERVER = "https://uqu.edu.sa";
    /**
     * The interceptor adds this header only when the request does not already have it, so a
     * per-call header set on a Retrofit method wins.
     */
    private static final String TOKEN_HEADER = "x-uqu-user-token";

    /**
     * Token of the logged-in user, sent with every request that does not carry one already.
     */
    public static String userToken = "";

    /**
     * A null field means not built yet; the getter that owns the field fills it on the next call.
     */
    public static Retrofit retrofit = null;
    public static Retrofit retrofitNotif = null;
    public static Retrofit retrofitDev = null;
    public static Retrofit retrofitDevToken = null;
    public static Retrofit retrofitoracel = null;
    public static Retrofit retrofitords = null;
    public static Retrofit retrofitCouncils = null;
    public static Retrofit retrofitEjada = null;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = build("/api/");
        }
        return retrofit;
    }

    public static Retrofit getClientOracle() {
        if (retrofitoracel == null) {
            retrofitoracel = build("/oracle/");
        }
        return retrofitoracel;
    }

    public static Retrofit getClientNotificationServer() {
        if (retrofitNotif == null) {
            retrofitNotif = build("/notif/");
        }
        return retrofitNotif;
    }

    public static Retrofit getClientCouncils() {
        if (retrofitCouncils == null) {
            retrofitCouncils = build("/councils/");
        }
        return retrofitCouncils;
    }

    public static Retrofit getClientEjada() {
        if (retrofitEjada == null) {
            retrofitEjada = build("/ejada/");
        }
        return retrofitEjada;
    }

    /**
     * Reads the answers whose class is an XML document (simple-xml's @Root, such as
     * TransactionResponse) as XML; every other answer is left to Gson.
     */
    private static final Converter.Factory XML_ANSWERS = new Converter.Factory() {
        private final Converter.Factory xml = SimpleXmlConverterFactory.create();

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Only plain classes are checked, so a parameterised type such as List<X> always falls
            // through; returning null makes Retrofit ask the next factory, Gson.
            return type instanceof Class && ((Class<?>) type).isAnnotationPresent(Root.class)
                    ? xml.responseBodyConverter(type, annotations, retrofit) : null;
        }
    };

    /** One HTTP client for every base path: the calls of a client that a 406 drops stay in its dispatcher. */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                Request request = chain.request();
                // The static field is copied once, so the check and the header use the same value
                // even if userToken is changed during the request.
                String token = userToken;
                if (token != null && !token.isEmpty() && request.header(TOKEN_HEADER) == null) {
                    request = request.newBuilder().header(TOKEN_HEADER, token).build();
                }
                return chain.proceed(request);
            })
            .build();

    private static Retrofit build(String prefix) {
        String server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        // Callbacks run on the main thread, as on a device.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Posting through the handler is what moves each Retrofit callback onto the main thread.
        Executor mainThread = mainHandler::post;
        // Order matters because Retrofit uses the first factory that accepts a type: scalars
        // catches String and primitive replies, and Gson goes last because it accepts every type.
        // Lenient mode lets Gson read slightly malformed JSON instead of failing.
        return new Retrofit.Builder()
                .baseUrl(server + prefix)
                .client(CLIENT)
                .callbackExecutor(mainThread)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(XML_ANSWERS)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
